/*
 * Binds a list of received-review records to rows showing the item title, review text, time,
 * reviewer nickname, item image and reviewer avatar. The list object passed in is held by
 * reference, not copied, so the owner can change it and call notifyDataSetChanged to refresh. In
 * each row, a leading run of @mentions in the review text is drawn in the nickname colour.
 */
package com.miremex.usercenter.review;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserReceiveReviewModelV34;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserReceiveReviewAdapterV34 extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;

    private ArrayList<UserReceiveReviewModelV34> item;

    int nicknamecolor;
    //昵称颜色

    public UserReceiveReviewAdapterV34(Context context,ArrayList<UserReceiveReviewModelV34> item) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.item = item;
        // The colour is resolved once here and reused for every row's mention span.
        nicknamecolor = context.getResources().getColor(R.color.xiaomi);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, but getItem and getView still index the list directly.
        return item != null ? item.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_myreceive_review_v34, null);
            holder = new ViewHolder();
            holder.infotitle = (TextView) convertView.findViewById(R.id.tv_commodity);
            holder.content = (TextView) convertView.findViewById(R.id.tv_review_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_username);
            holder.ivCommodity = (ImageView) convertView.findViewById(R.id.iv_commodity);
            holder.ivUserHead = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.infotitle.setText(item.get(position).getInfotitle());

        String reviewcontent = item.get(position).getReviewcontent();
        // The HTML is rendered first, so the regex and span offsets refer to the displayed text,
        // not the raw markup.
        SpannableString s = new SpannableString(Html.fromHtml(reviewcontent));
        // Matches only at the very start of the text: one or more "@name " groups, each name 2 to
        // 16 letters, digits, underscores or CJK ideographs, with exactly one trailing space. For
        // "@ab_1 @cd hi", the match covers "@ab_1 @cd " (0 to 10). "@a hi" is not matched because
        // its name has only one character.
        Pattern p = Pattern.compile("^(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
        Matcher m = p.matcher(s);
        // Because of the ^ anchor without MULTILINE, find succeeds at most once, so this loop
        // colours a single span or none.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(nicknamecolor), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.content.setText(s);
        holder.time.setText(TimeFormatUtil.FormatTimeWithT(item.get(position).getReviewtime()));
        holder.nickname.setText(item.get(position).getNickname());

        // Both images go through the shared loader, which is given the row's recycled ImageView
        // each time.
        ImageLoader.getImageLoader(context).loadImage(item.get(position).getInfoimage(), holder.ivCommodity);
        ImageLoader.getImageLoader(context).loadImage(item.get(position).getUserHeadImage(), holder.ivUserHead);


        return convertView;
    }

    public static class ViewHolder {
        public TextView infotitle;
        public TextView content;
        public TextView time;
        public TextView nickname;
        public ImageView ivCommodity;
        public ImageView ivUserHead;
    }

}
