/*
 * Builds a tab button in code: a RelativeLayout holding a centred vertical LinearLayout with a
 * 20dp icon above a 10sp title, and a BadgeView placed at its top right. Every constructor reads
 * the styled attributes first and then builds the views from those fields, so initAttrs has to run
 * before initView. setSelectState swaps the icon and text colour between the normal and selected
 * pairs, and setBadgeCount forwards the count to the badge.
 */
package com.miremex.widget.tabButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.DensityUtil;
import com.miremex.widget.hintview.BadgeView;

/*************自定义TabButton*****************/
public class TabButton extends RelativeLayout {
    /**
     * Given a fixed id in initView so that the badge can be positioned RIGHT_OF it.
     */
    private LinearLayout linearLayout;    //自身布局(包括图片和文字)
    private ImageView tabImage_iv;    //图片控件
    private TextView tabTitle_tv;    //文字控件
    private BadgeView badgeView;

    private Context mContext;
    private int imageResId = 0;    //图片id
    private int imageSelectedResId = 0;    //选中时图片id
    /**
     * These initial values are replaced in initAttrs; when an attribute is missing, the colour
     * becomes opaque black.
     */
    private int textColorId = 0x00FFFFFF;    //文字颜色id
    private int textSelectedColorId = 0x00FFFFFF;    //选中时文字颜色id
    /**
     * Overwritten by ta.getString, which returns null when the tabTitle attribute is absent.
     */
    private String tabTitle = "";    //设置文字内容
    //上面为属性定义


    public TabButton(Context context) {
        // No attributes: the icon and colours take initAttrs' defaults.
        this(context, null);

    }

    /**
     * Passes defStyle 0; the three-argument constructor does the same work with the caller's
     * style.
     */
    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        initAttrs(attrs);
        initView(context);
    }

    public TabButton(Context context, AttributeSet attrs, int defStylr) {
        super(context, attrs, defStylr);
        mContext = context;
        initAttrs(attrs);
        initView(context);
    }

    private void initAttrs(AttributeSet attrs) {
        // With null attrs, each getter below falls back to its default value.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.TabButton);

        tabTitle = ta.getString(R.styleable.TabButton_tabTitle);
        // Both the normal and the selected icon fall back to R.drawable.home.
        imageResId = ta.getResourceId(R.styleable.TabButton_imageSrc, R.drawable.home);

        imageSelectedResId = ta.getResourceId(R.styleable.TabButton_imageSelectedSrc, R.drawable.home);
        textColorId = ta.getColor(R.styleable.TabButton_textColor, 0xFF000000);
        textSelectedColorId = ta.getColor(R.styleable.TabButton_textSelectedColor, 0xFF000000);
        // Every value has already been copied into a field before the TypedArray is recycled.
        ta.recycle();
    }

    private void initView(Context context) {
        mContext = context;
        //初始化布局
        linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams llLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(llLayoutParams);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setId(R.id.tabbutton_llyaout);

        //设置图片
        tabImage_iv = new ImageView(context);
        // A 20dp square icon, converted to pixels for the current density.
        int tagImageSize = DensityUtil.dip2px(context, 20);
        LinearLayout.LayoutParams tabImageLayoutParams = new LinearLayout.LayoutParams(tagImageSize, tagImageSize);
        int tabImagePadding = DensityUtil.dip2px(context, 0);
        tabImage_iv.setPadding(tabImagePadding, 0, tabImagePadding, 0);
        tabImage_iv.setImageResource(imageResId);
        tabImage_iv.setLayoutParams(tabImageLayoutParams);
        tabImage_iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tabImage_iv.setId(R.id.tabbutton_iamgeview);
        linearLayout.addView(tabImage_iv);

        //设置文字
        tabTitle_tv = new TextView(context);
        LinearLayout.LayoutParams tabTitleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 3dp gap between the icon and the title.
        tabTitleLayoutParams.setMargins(0, DensityUtil.dip2px(mContext, 3), 0, 0);

        tabTitle_tv.setTextColor(textColorId);
        // The unit is sp, the TextView default.
        tabTitle_tv.setTextSize(10);
        tabTitle_tv.setText(tabTitle);
        tabTitle_tv.setLayoutParams(tabTitleLayoutParams);
        linearLayout.addView(tabTitle_tv);

        //设置bardgeview
        badgeView = new BadgeView(context);
        RelativeLayout.LayoutParams badgeViewParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The badge is pinned to the top and to the right of the LinearLayout; the -10dp left
        // margin pulls it back so it overlaps the content's right edge.
        badgeViewParams.addRule(RelativeLayout.RIGHT_OF, R.id.tabbutton_llyaout);

        badgeViewParams.setMargins(DensityUtil.dip2px(mContext, -10), DensityUtil.dip2px(mContext, 2),
                DensityUtil.dip2px(mContext, 0), 0);
        badgeView.setLayoutParams(badgeViewParams);


        // The badge is added last so it draws over the icon and text.
        addView(linearLayout);
        addView(badgeView);

    }

    public void setBadgeCount(int count) {
        badgeView.setBadgeCount(count);
    }

    /**
     * A null Boolean throws when unboxed. true applies the selected icon and colour; false
     * restores the normal ones.
     */
    public void setSelectState(Boolean state) {
        if (state) {
            tabTitle_tv.setTextColor(textSelectedColorId);
            tabImage_iv.setImageResource(imageSelectedResId);
        } else {
            tabImage_iv.setImageResource(imageResId);
            tabTitle_tv.setTextColor(textColorId);
        }
    }


}
