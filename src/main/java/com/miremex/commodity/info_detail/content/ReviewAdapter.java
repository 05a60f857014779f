/*
 * Adapter for the short post list on the item detail page. Its rows come from an InfoReview model.
 * setList copies up to the first 5 non-null results into a new list and redraws. Each row shows
 * the poster's avatar, nickname, post time and text. A row whose user is missing gets an empty
 * nickname and a null image URL.
 */
package com.miremex.commodity.info_detail.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The last posts of an item on the detail page (at most 5): avatar, nickname, time and text.
 */
public class ReviewAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null: the constructor and setList both put an empty list in place of a missing one.
     */
    private List<InfoDetailModelV32.InfoReview.InfoReviewResult> list;

    public ReviewAdapter(Context context, List<InfoDetailModelV32.InfoReview.InfoReviewResult> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<InfoDetailModelV32.InfoReview.InfoReviewResult>() : list;
    }

    public void setList(InfoDetailModelV32.InfoReview infoReview) {
        // Each call starts a new list, so rows from the last call never mix with the new ones.
        list = new ArrayList<>();
        if (infoReview.getResult() != null) {
            for (InfoDetailModelV32.InfoReview.InfoReviewResult r : infoReview.getResult()) {
                // Null entries are skipped and do not count toward the 5. Example: with 7 results
                // where index 1 is null, the kept rows are indices 0, 2, 3, 4 and 5.
                if (r != null && list.size() < 5) {
                    list.add(r);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InfoDetailModelV32.InfoReview.InfoReviewResult getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since a post has no id in this model here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and every field is set again below so no old data is left.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_info_review, parent, false);
        }
        InfoDetailModelV32.InfoReview.InfoReviewResult r = getItem(position);
        InfoDetailModelV32.InfoReview.InfoReviewResult.ReviewUser user = r.getUser();
        ((TextView) convertView.findViewById(R.id.tv_review_nickname)).setText(user == null ? "" : user.getStrNickName());
        ((TextView) convertView.findViewById(R.id.tv_review_time)).setText(TimeFormatUtil.FormatTimeWithT(r.getDtReviewTime()));
        ((TextView) convertView.findViewById(R.id.tv_review_content)).setText(r.getStrReviewContent());
        // A missing user passes a null URL to the image loader.
        ImageLoader.getImageLoader(context).loadImage(user == null ? null : user.getStrHeadImage(),
                (ImageView) convertView.findViewById(R.id.iv_review_head));
        return convertView;
    }
}
