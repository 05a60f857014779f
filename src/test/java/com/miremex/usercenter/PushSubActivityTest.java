/*
 * Follows a first start, with PushUtil's first-time flag left untouched. The splash leads to the
 * push-tag screen, whose grid offers nine tags. Picking two updates the count label, and the
 * finish button returns RESULT_OK and saves both tags through PushUtil. Tearing that screen down
 * leads on to MainActivity, and a second splash now skips the tags and goes straight to
 * MainActivity.
 */
package com.miremex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.SplashActivity;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushSubActivityTest {
    @Test
    public void firstStartShowsTagsSavesTheChoiceAndGoesHome() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PushSubActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PushSubActivity> c = Robolectric.buildActivity(PushSubActivity.class, next).setup();
        PushSubActivity act = c.get();
        GridView grid = (GridView) act.findViewById(R.id.gridview_pushsub);
        assertEquals(9, grid.getAdapter().getCount());
        // performItemClick takes a view, a position and an id. The view can be null here, and
        // clicking positions 0 and 2 selects two different tags.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        // The label reads selected out of total, so two picks from nine give 2/9.
        assertEquals("2/9", ((TextView) act.findViewById(R.id.selectcount_tv_pushsub)).getText().toString());
        act.findViewById(R.id.finish_bn_pushsub).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(2, new PushUtil(act).getPushTagSet().size());
        // Another test's main screen may still be alive; then that one is the screen that follows.
        boolean hadMain = AppManager.getAppManager().isActivityExist(MainActivity.class);
        // The next started activity is read only after the full pause, stop and destroy sequence.
        c.pause().stop().destroy();
        if (!hadMain) {
            assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }

        // Once a choice has been saved, a new splash starts MainActivity instead of the tag
        // screen.
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
