/*
 * Every subclass view is built the same way: the base layout is inflated, the subclass layout is
 * inserted as its first child, and a hint controller is bound to that content. Four conditions
 * feed into updateVisible: view ready, resumed, user-visible hint and not hidden. Lifecycle, pager
 * and tab callbacks each update them, and a subclass callback fires only when the combined result
 * flips.
 */
package com.miremex.common.base.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.util.UserDataUtil;
import com.miremex.widget.hintview.HintViewHelperController;

/**
 * Base of the app's fragments: puts getContentViewLayoutID() over a back-to-top button, injects
 * the views and runs initViewsAndEvents(). After that onFirstUserVisible() runs the first time
 * the user sees the fragment, then onUserVisible()/onUserInvisible() each time it is shown or left
 * (pager page, shown/hidden tab, or the activity resumed/paused).
 */
public abstract class BaseFragmentV2 extends Fragment {
    protected Context mContext;
    protected UserDataUtil userDataUtil;
    protected View contentView;
    protected ImageView backTopIv;
    private HintViewHelperController hintViewHelperController;
    /**
     * viewReady and shownBefore are private and only ever set to true, so onFirstUserVisible runs
     * at most once per instance. shown holds the last combined result that updateVisible compares
     * against.
     */
    private boolean viewReady, resumed, shown, shownBefore;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        userDataUtil = UserDataUtil.getInstance(activity);
    }

    /** support-v4 19.1.0 has no Fragment.getContext(). */
    public Context getContext() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_base_v2, container, false);
        contentView = inflater.inflate(getContentViewLayoutID(), root, false);
        // Index 0 puts the subclass content beneath the base layout's own children, so the
        // back-to-top button draws over it.
        root.addView(contentView, 0);
        backTopIv = (ImageView) root.findViewById(R.id.backtop_iv_basefragment);
        hintViewHelperController = new HintViewHelperController(contentView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before initViewsAndEvents, so annotated view fields are already set when
        // the subclass uses them.
        ButterKnife.inject(this, view);
        initViewsAndEvents();
        // The flag is raised only after initialisation, so no visibility callback reaches a
        // subclass whose views are not wired yet.
        viewReady = true;
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager may call this before the view exists. viewReady is false then, and the visible
        // state is picked up later by onViewCreated or onResume.
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisible();
    }

    private void updateVisible() {
        boolean now = viewReady && resumed && getUserVisibleHint() && !isHidden();
        // Example: the first tab is shown and resumed, giving now=true and shown=false, so
        // onFirstUserVisible runs. onPause then gives onUserInvisible, and the next onResume gives
        // onUserVisible. Repeated calls with no change stop here.
        if (now == shown) {
            return;
        }
        shown = now;
        if (!now) {
            onUserInvisible();
        } else if (shownBefore) {
            onUserVisible();
        } else {
            shownBefore = true;
            onFirstUserVisible();
        }
    }

    /** The child fragment manager, for fragments placed inside this one. */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    public ImageView getBackTopIv() {
        return backTopIv;
    }

    /** Shows the hint views in place of view instead of the content view. */
    protected void setCustomHintView(View view) {
        // Must be called after onCreateView, which would otherwise overwrite this controller with
        // one bound to contentView.
        hintViewHelperController = new HintViewHelperController(view);
    }

    /**
     * The show and hide methods need the controller that onCreateView sets; before that call the
     * field is null.
     */
    public void showLoadingBar() {
        hintViewHelperController.showLoading();
    }

    public void hideLoadingBar() {
        hintViewHelperController.hideLoading();
    }

    public void showEmptyView() {
        hintViewHelperController.showEmpty("暂无数据", "", R.drawable.icon_zhaobudaoshangpin, null, null);
    }

    public void showNetErrorView(View.OnClickListener onClickListener) {
        hintViewHelperController.showNetError(onClickListener);
    }
}
