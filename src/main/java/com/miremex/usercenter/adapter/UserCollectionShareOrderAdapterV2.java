/*
 * Shows collected share-order posts in a RecyclerView, each row with a square post image, the
 * poster's avatar, the nickname and a formatted time. The holder sizes the image once when it is
 * created, and setData fills the views on each bind. A long press on a row is forwarded with its
 * bean and position to an optional listener.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.bean.usercenter.CollectionShareOrderBean;
import com.miremex.common.inter.OnItemLongClickListener;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.library.TimeFormatUtil;

import java.util.List;

public class UserCollectionShareOrderAdapterV2 extends CommonBaseRecyclerAdapter<CollectionShareOrderBean> {

    /**
     * Supplies the screen width and the context for the dp conversion that sizes each row's image.
     */
    GlobalContext globalContext = GlobalContext.getInstance();

    private OnItemLongClickListener<CollectionShareOrderBean> longClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener<CollectionShareOrderBean> longClickListener) {
        this.longClickListener = longClickListener;
    }

    public UserCollectionShareOrderAdapterV2(Context mContext, List<CollectionShareOrderBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new UserCollectionShareOrderViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_usercollectionshareorder, parent, false));
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, final int position, final CollectionShareOrderBean collectionShareOrderBean) {
        UserCollectionShareOrderViewHolder userCollectionShareOrderViewHolder = (UserCollectionShareOrderViewHolder) holder;
        userCollectionShareOrderViewHolder.setData(collectionShareOrderBean);
        // The handler is replaced on each bind, so it always reports the bean and position this
        // row was last bound with.
        userCollectionShareOrderViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener!=null){
                    longClickListener.onItemLongClick(collectionShareOrderBean,position);
                }
                // Returning false leaves the long press unconsumed by this handler, even when the
                // listener was called.
                return false;
            }
        });
    }

    class UserCollectionShareOrderViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgae_iv_collectionshareorder;
        public ImageView avatar_collectionshareorder;
        public TextView nickname_tv_collectionshareorder;
        public TextView time_tv_collectionshareorder;

        public UserCollectionShareOrderViewHolder(View itemView) {
            super(itemView);
            imgae_iv_collectionshareorder = (ImageView) itemView.findViewById(R.id.imgae_iv_collectionshareorder);
            avatar_collectionshareorder = (ImageView) itemView.findViewById(R.id.avatar_collectionshareorder);
            nickname_tv_collectionshareorder = (TextView) itemView.findViewById(R.id.nickname_tv_collectionshareorder);
            time_tv_collectionshareorder = (TextView) itemView.findViewById(R.id.time_tv_collectionshareorder);
            // The image is made square, half the screen width minus a 10 dp margin. For example, a
            // 1080 px screen and a dip2px result of 30 give 540 - 30 = 510 px on each side.
            int ScreenWidth = globalContext.getScreenWidth();
            int imageViewSize = ScreenWidth / 2 - DensityUtil.dip2px(globalContext, 10);
            // Runs once per holder, so recycled rows keep the same size without setting it again.
            imgae_iv_collectionshareorder.setLayoutParams(new LinearLayout.LayoutParams(imageViewSize, imageViewSize));
        }

        public void setData(CollectionShareOrderBean collectionShareOrderBean) {
            // The chained call uses the loader that loadImage returns to load the avatar into the
            // second view.
            ImageLoader.getImageLoader(mContext).loadImage(collectionShareOrderBean.getInfoImage(), imgae_iv_collectionshareorder)
                    .loadImage(collectionShareOrderBean.getPostHeadImage(),avatar_collectionshareorder);
            nickname_tv_collectionshareorder.setText(collectionShareOrderBean.getPostNickName());
            // The leading empty string makes the argument text even if FormatTime returns a
            // non-string value.
            time_tv_collectionshareorder.setText(""+ TimeFormatUtil.FormatTime(collectionShareOrderBean.getInfoTime()));
        }

    }
}
