/*
 * Fragment showing a process description built from FAQ entries of type 1, plus a grid of may-like
 * items. Both requests are created in initViewsAndEvents but only fired on first visibility, so
 * nothing loads until the fragment is shown. FAQ results fill the image, title and content views
 * through loadData. May-like results replace the grid adapter, and tapping a grid item opens that
 * item's detail screen. The FAQ listener is closed in onDestroy.
 */
package com.miremex.commodity.info_detail;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.info_detail.net.GetFaqMessagesByType;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.common.util.nfts.net.impl.GetMayLikeInfoListNetData;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.widget.MyScrollGridView;

import java.util.List;

public class HaitaoLiuchengFragment extends BaseFragmentV2 {


    @InjectView(R.id.iv_liucheng)
    ImageView iv;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_intro_content)
    TextView tvContent;
    @InjectView(R.id.gv_guess_you_like)
    MyScrollGridView gvGuessYouLike;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_info_detail_v4_haitao_liucheng;
    }

    GetFaqMessagesByType getData;
    GetMayLikeInfoListNetData getMayLikeInfoListNetData;

    @Override
    protected void initViewsAndEvents() {
        // Type 1 is fixed here, unlike the FAQ list fragment, whose type can be set.
        getData = new GetFaqMessagesByType(getContext(), 1);
        getMayLikeInfoListNetData = new GetMayLikeInfoListNetData(mContext);
        getData.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<FaqMessagesModel>() {
            @Override
            public void onRefreshNoMore() {
                Log.d("", "on?: ");
                // An empty FAQ result switches to the empty view.
                showEmptyView();
            }

            @Override
            public void onRefreshTimeout() {
                Log.d("", "onRefreshTimeout: ");
            }

            @Override
            public void onRefreshSuccess(List<FaqMessagesModel> faqMessagesModels) {
                // Null or empty lists are ignored, which leaves the loading bar shown. The catch
                // keeps a short or malformed list from crashing the callback.
                if (faqMessagesModels != null && faqMessagesModels.size() > 0) {
                    hideLoadingBar();
                    try{
                        loadData(faqMessagesModels);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onLoadMoreNoMore() {
                Log.d("", "on?: ");
            }

            @Override
            public void onLoadMoreSuccess(List<FaqMessagesModel> faqMessagesModels) {
                Log.d("", "on?: ");
            }

            @Override
            public void onLoadMoreTimeout() {
                Log.d("", "on?: ");
            }

            @Override
            public void onComplete() {
                Log.d("", "onComplete: ");
            }
        });
        // Keeps the grid from taking focus when its adapter is set.
        gvGuessYouLike.setFocusable(false);
        gvGuessYouLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The may-like source type is passed to the detail screen with the chosen item's ID and type.
                InfoListModel infoListModel = (InfoListModel) parent.getAdapter().getItem(position);
                UIHelper.showInfoDetailActivity(getContext(), infoListModel.getInfoID(), infoListModel.getInfoType(), OrderSourceUtil.SourceType.MAYLIKE);
                EventUtil.onEvent(getContext(), EventUtil.EventID.CommodityMayLikeClick);
            }
        });
    }

    List<InfoListModel> maylikeList;
    MultiColumnListAdapter adapter;

    /**
     * Uses two entries by position: the first supplies only the image and the second the title and
     * content. With fewer than two entries this throws, and the caller catches it.
     */
    private void loadData(List<FaqMessagesModel> faqMessagesModels) {
        /*获取图片*/
        ImageLoader.getImageLoader(getContext()).loadImage(faqMessagesModels.get(0).
                getQuestionImage(), iv);
        tvTitle.setText(faqMessagesModels.get(1).getQuestionTitle());
        String str = faqMessagesModels.get(1).getQuestionContent();
        if (str != null) {
            // HTML line breaks in the content become CRLF so the plain TextView shows them as line
            // breaks, e.g. "a<br/>b" shows on two lines.
            str = str.replaceAll("<br/>", "\r\n");
        }
        tvContent.setText(str);
    }


    @Override
    protected void onFirstUserVisible() {
        showLoadingBar();
        getData.refresh();
        getMayLike(0);
    }

    public void getMayLike(int infoId) {

        // The request is issued before its listener is attached. Each success builds a new adapter
        // over the returned list instead of updating the old one.
        getMayLikeInfoListNetData.refresh(infoId, 0, 0, 32, "", "");
        getMayLikeInfoListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                // A null result leaves the grid as it was, and timeout and empty results are
                // ignored.
                if (o != null) {
                    maylikeList = (List<InfoListModel>) o;
                    adapter = new MultiColumnListAdapter(getContext(), maylikeList);
                    gvGuessYouLike.setAdapter(adapter);
                }
            }

            @Override
            public void onRefreshListDataTimeOut() {

            }

            @Override
            public void onRefreshListDataEmpty() {

            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the FAQ request's listener is closed here.
        getData.closeListener();
    }
}
