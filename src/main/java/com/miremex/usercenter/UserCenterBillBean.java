/*
 * Builds one user-centre menu cell by inflating a layout with an icon, a title and a badge. It
 * keeps the shown values in fields next to the views. Each setter writes its field and its view
 * together, while the text color is applied only in getView. The constructors chain, so every one
 * inflates first and then sets the image, title and badge count.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.widget.hintview.BadgeView;

public class UserCenterBillBean {
    private Context context;
    private View view;
    private ImageView iv;
    private TextView tvTitle;
    private BadgeView tvNewEventCount;
    private String title;
    private int imageRes;
    private int newEventCount;
    private int textColor;
    private int menuType;

    /**
     * Takes a color resource id and only stores it; getView applies it, and 0 keeps the layout's
     * color.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public UserCenterBillBean(Context context, int imageRes, String title) {
        // The badge count defaults to 0, and menuType stays 0 unless the five-argument constructor
        // sets it.
        this(context, imageRes, title, 0);
    }

    public UserCenterBillBean(Context context, int imageRes, String title, int newEventCount) {
        this.context = context;
        // initView must come before the setters, which write into the views it finds.
        initView();
        setImageRes(imageRes);
        setTitle(title);
        setNewEventCount(newEventCount);
    }

    public UserCenterBillBean(Context context, int imageRes, String title, int newEventCount, int menuType) {
        this(context, imageRes, title, newEventCount);
        this.menuType = menuType;
    }

    private void initView() {
        // Inflated with a null parent, so the caller adds the view to a container itself.
        this.view = LayoutInflater.from(context).inflate(R.layout.item_usercenter_bill, null);
        iv = (ImageView) view.findViewById(R.id.iv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvNewEventCount = (BadgeView) view.findViewById(R.id.tv_newEventCount);

    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        iv.setImageResource(imageRes);
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setNewEventCount(int newEventCount) {
        this.newEventCount = newEventCount;
        tvNewEventCount.setBadgeCount(newEventCount);
    }

    public int getNewEventCount() {
        return newEventCount;
    }

    public View getView() {
        // The color is applied on each getView call, so one set after the view is shown takes
        // effect only when getView is called again.
        if (textColor != 0) {
            tvTitle.setTextColor(context.getResources().getColor(textColor));
        }
        return view;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getTitle() {
        return title;
    }
}
