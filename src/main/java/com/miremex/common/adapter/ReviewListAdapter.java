/*
 * Fills a ListView with reviews. Each row shows the nickname (plus the replied-to nickname, if
 * any) as colored HTML, the time, a floor label, the text with @mentions colored, the avatar, and
 * a numbered list of replies inflated into a nested layout. Rows are recycled through a ViewHolder
 * kept in the view's tag, so every view is reset on each bind.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.TimeFormatUtil;
import com.miremex.library.model.ReplyModel;
import com.miremex.library.model.ReviewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReviewListAdapter extends BaseAdapter {

    private ArrayList<ReviewModel>item;
    private LayoutInflater layoutInflater;
    int nicknamecolor;
    private Context mContext;
    public ReviewListAdapter(Context context,ArrayList<ReviewModel>item){
        this.layoutInflater = LayoutInflater.from(context);
        this.item = item;
        this.nicknamecolor = context.getResources().getColor(R.color.xiaomi);
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return item!=null?item.size():0;
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a review when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A row is inflated only when there is no view to recycle. Its child views are looked up
        // once and stored as the tag, so reused rows skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_reviewlsit, null);
            viewHolder = new ViewHolder();
            viewHolder.nickname = (TextView) convertView.findViewById(R.id.review_nickname_tv);
            viewHolder.time = (TextView) convertView.findViewById(R.id.review_time_tv);
            viewHolder.content = (TextView) convertView.findViewById(R.id.review_content_tv);
            viewHolder.imageView = (CircleImageView) convertView.findViewById(R.id.review_headimg);
            viewHolder.reviewFloor = (TextView) convertView.findViewById(R.id.review_floor_tv);
            viewHolder.reply_layout=(LinearLayout) convertView.findViewById(R.id.reply_layout_reviewlist);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReviewModel reviewModel = item.get(position);
        String nickNameHtml = "<font color=\""+mContext.getResources().getColor(R.color.nicknamecolor)+"\">"
                +reviewModel.getNickName() +"</font>";

        // When the review answers another user, the markup becomes nickname, a grey 回复 separator,
        // then the floor nickname, all parsed together by Html.fromHtml below.
        if(!TextUtils.isEmpty(reviewModel.getFloorNickname())){
            String reply = "<font color=\""+mContext.getResources().getColor(R.color.miremex_grey)+"\">"
                    +" 回复 "+"</font>";
            nickNameHtml+=reply+"<font color=\""+mContext.getResources().getColor(R.color.nicknamecolor)+"\">"
                    +reviewModel.getFloorNickname() +"</font>";
        }
        viewHolder.nickname.setText(Html.fromHtml(nickNameHtml));
        viewHolder.time.setText(TimeFormatUtil.FormatTime(reviewModel.getReviewTime()));
        // Floor "0" shows no floor; getReviewFloor must not be null.
        if (!reviewModel.getReviewFloor().equals("0"))
            viewHolder.reviewFloor.setText(reviewModel.getReviewFloor());
        else
            viewHolder.reviewFloor.setText("");
        String reviewcontent = reviewModel.getReviewContent();
        SpannableString s = new SpannableString(reviewcontent);
        // Matches one or more consecutive mentions, each an @ followed by 2 to 16 letters, digits,
        // underscores or CJK ideographs and then a space. For "@tom @amy hi" one match spans 0 to
        // 10, while "@a hi" is not matched.
        Pattern p = Pattern.compile( "(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
         Matcher m = p.matcher(s) ;
        while(m.find()){
            int start = m.start() ;
            int end = m.end();
            s.setSpan( new ForegroundColorSpan(nicknamecolor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           }

        viewHolder.content.setText(s);
        String imageUrl = reviewModel.getUserHeadImage();
            ImageLoader.getImageLoader(mContext).loadImage(imageUrl,viewHolder.imageView);

        //添加回复
        viewHolder.reply_layout.setVisibility(View.GONE);
        // Recycled rows still hold the previous review's replies, so the layout is hidden and
        // emptied first. It becomes visible again only if this review has at least one reply.
        viewHolder.reply_layout.removeAllViews();
        if(reviewModel.getReplyList()!=null&&reviewModel.getReplyList().size()>0){
            int num = 1;
            for(ReplyModel replyModel:reviewModel.getReplyList()){
                View view = layoutInflater.inflate(R.layout.item_replylist,null);
                TextView replycontent = (TextView) view.findViewById(R.id.replycontent_tv);
                TextView replynum = (TextView) view.findViewById(R.id.replynum_tv);
                // Replies are numbered from 1 in list order.
                replynum.setText((num++)+"");
                // The Spanned from Html.fromHtml is joined as plain text, dropping its own markup,
                // before the whole string is parsed again on the next line.
                String html = "<font color=\"#2bb8aa\">"+ replyModel.getFloorNickname()+"</font>"
                        +"<font color=\"#979595\">："+Html.fromHtml(replyModel.getFloorReviewContent())+"</font>";
                // Spans from the parsed HTML are kept in the SpannableString and mention spans are
                // added on top, so a mention inside the nickname part is colored too.
                SpannableString s2 = new SpannableString(Html.fromHtml(html));
                Pattern p2 = Pattern.compile( "(@[a-zA-Z\\d_\\u4e00-\\u9fa5]{2,16} )+");
                Matcher m2 = p2.matcher(s2) ;
                while(m2.find()){
                    int start = m2.start() ;
                    int end = m2.end();
                    s2.setSpan( new ForegroundColorSpan(nicknamecolor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replycontent.setText(s2);
                viewHolder.reply_layout.addView(view);

            }
            viewHolder.reply_layout.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    /**
     * Caches one row's child views; it is stored as the row's tag.
     */
    private static class ViewHolder
    {
        public TextView nickname;
        public TextView time;
        public TextView content;
        public TextView reviewFloor;
        public CircleImageView imageView;
        public LinearLayout reply_layout;
    }
}
