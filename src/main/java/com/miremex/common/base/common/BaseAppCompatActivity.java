/*
 * Registers every screen with AppManager for its lifetime and routes the net-error, empty and
 * loading hints to mHintViewHelperController. Each toggle shows or hides one hint and does nothing
 * until a subclass sets the controller.
 */
package com.miremex.common.base.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.miremex.library.AppManager;
import com.miremex.widget.hintview.HintViewHelperController;

/** Base of the app's screens: registers with AppManager and drives the hint views. */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    protected HintViewHelperController mHintViewHelperController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added on create and removed on destroy, so AppManager follows the screens between those
        // two points.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy runs.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void toggleNetErrorViewVisiable(boolean show, View.OnClickListener retryListener) {
        // Without a controller the call is ignored rather than failing; the same holds for the two
        // toggles below.
        if (mHintViewHelperController == null) {
            return;
        }
        if (show) {
            mHintViewHelperController.showNetError(retryListener);
        } else {
            mHintViewHelperController.hideNetError();
        }
    }

    protected void toggleEmptyViewVisiable(boolean show, String mainTitle, String subTitle, int iconRes,
                                           String buttonTitle, View.OnClickListener buttonListener) {
        if (mHintViewHelperController == null) {
            return;
        }
        if (show) {
            mHintViewHelperController.showEmpty(mainTitle, subTitle, iconRes, buttonTitle, buttonListener);
        } else {
            mHintViewHelperController.hideEmpty();
        }
    }

    protected void toggleLoadingViewVisiable(boolean show) {
        if (mHintViewHelperController == null) {
            return;
        }
        if (show) {
            mHintViewHelperController.showLoading();
        } else {
            mHintViewHelperController.hideLoading();
        }
    }
}
