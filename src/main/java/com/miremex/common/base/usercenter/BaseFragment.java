/*
 * onAttach caches the app helpers and the user info. onCreateView returns a bare FrameLayout and
 * fills it at once from getLayoutID, or later when the subclass calls setContentLayout. The hint
 * controller is bound to the content view added last, and the show methods need it set.
 */
package com.miremex.common.base.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.UserDataUtil;
import com.miremex.widget.hintview.HintViewHelperController;

/**
 * Base of the user-centre fragments: a frame holding getLayoutID(), or, when that is 0, the
 * layout given later to setContentLayout; loading, empty and net-error views over it.
 */
public abstract class BaseFragment extends Fragment {
    public AppDataHelper appDataHelper;
    protected GlobalContext appUtil;
    protected UserInfoModel userInfoModel;
    protected UserDataUtil userDataUtil;
    private FrameLayout frame;
    private HintViewHelperController hintViewHelperController;

    public abstract int getLayoutID();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appDataHelper = AppDataHelper.getAppDataHelper(activity);
        appUtil = GlobalContext.getInstance();
        userDataUtil = UserDataUtil.getInstance(activity);
        // Read once at attach; this class never reads it again.
        userInfoModel = userDataUtil.getUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frame = new FrameLayout(getActivity());
        if (getLayoutID() != 0) {
            setContentLayout(getLayoutID());
        }
        return frame;
    }

    /**
     * Must follow onCreateView, since frame is null before it. Each call adds another view without
     * removing earlier ones and moves the hint controller to the newest view.
     */
    public void setContentLayout(int layoutID) {
        View content = LayoutInflater.from(getActivity()).inflate(layoutID, frame, false);
        frame.addView(content);
        hintViewHelperController = new HintViewHelperController(content);
    }

    /**
     * With getLayoutID returning 0 and no setContentLayout call, the controller is still null
     * here.
     */
    public void showLoadingBar() {
        hintViewHelperController.showLoading();
    }

    public void showEmptyView(String mainTitle, String subTitle, int iconRes) {
        hintViewHelperController.showEmpty(mainTitle, subTitle, iconRes, null, null);
    }

    public void showNetErrorView() {
        // The listener calls clickNetErrorBn rather than hiding the view directly, so subclass
        // overrides run on retry.
        hintViewHelperController.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNetErrorBn();
            }
        });
    }

    /** The net-error view's retry: puts the content back; subclasses then load again. */
    public void clickNetErrorBn() {
        hintViewHelperController.hideNetError();
    }
}
