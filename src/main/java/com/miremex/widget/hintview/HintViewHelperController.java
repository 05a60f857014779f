/*
 * Tracks in current whichever view now fills the content view's slot, and routes every show and
 * hide through that field. Each hint view is inflated on its first use and then reused, so later
 * calls only refresh its text, icon and listeners. The hide methods return the content view only
 * when the view they name is the one showing.
 */
package com.miremex.widget.hintview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;

/**
 * Puts a loading, empty or net-error view in the place of the content view (same parent, index
 * and layout params) and puts the content view back.
 */
public class HintViewHelperController {
    private final View contentView;
    private View current;
    private View loadingView;
    private View emptyView;
    private View netErrorView;

    public HintViewHelperController(View contentView) {
        this.contentView = contentView;
        // current must stay attached to the parent, because show finds the slot through it.
        current = contentView;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = inflate(R.layout.view_hint_loading);
        }
        show(loadingView);
    }

    /** Icon 0 and an empty subtitle or button title leave those parts out. */
    public void showEmpty(String title, String subTitle, int iconRes, String buttonTitle, View.OnClickListener buttonListener) {
        if (emptyView == null) {
            emptyView = inflate(R.layout.view_hint_empty);
        }
        ImageView icon = (ImageView) emptyView.findViewById(R.id.icon_hint_empty);
        icon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        // An icon of 0 clears the image as well as hiding it.
        icon.setImageResource(iconRes);
        ((TextView) emptyView.findViewById(R.id.title_hint_empty)).setText(title);
        setText((TextView) emptyView.findViewById(R.id.subtitle_hint_empty), subTitle);
        Button button = (Button) emptyView.findViewById(R.id.button_hint_empty);
        setText(button, buttonTitle);
        button.setOnClickListener(buttonListener);
        show(emptyView);
    }

    public void showNetError(View.OnClickListener retryListener) {
        if (netErrorView == null) {
            netErrorView = inflate(R.layout.view_hint_neterror);
        }
        netErrorView.findViewById(R.id.retry_hint_neterror).setOnClickListener(retryListener);
        show(netErrorView);
    }

    public void hideLoading() {
        hide(loadingView);
    }

    public void hideEmpty() {
        hide(emptyView);
    }

    public void hideNetError() {
        hide(netErrorView);
    }

    private void restore() {
        show(contentView);
    }

    private void hide(View view) {
        // Hiding a view that is not showing does nothing, so hideLoading after showEmpty leaves
        // the empty view up.
        if (view != null && view == current) {
            restore();
        }
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // If current has no parent yet, nothing is swapped and current stays as it is.
        if (view == current || parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        // The hint takes the content view's layout params because views inflated with a null root
        // lose the params of their XML root.
        parent.addView(view, index, contentView.getLayoutParams());
        current = view;
    }

    private View inflate(int layout) {
        return LayoutInflater.from(contentView.getContext()).inflate(layout, null);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
