/*
 * Checks the cold start on a run that is not the first. The splash screen must launch
 * MainActivity, and MainActivity, built from the intent the splash sent, must show each of the
 * four tab titles somewhere in its window. PushUtil's first-time flag is cleared before the splash
 * starts, because that flag decides which screen comes next.
 */
package com.miremex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.miremex.common.util.push.PushUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void splashOpensMainWithTheFourTabs() {
        // Not the first run: the first one opens the push tags (PushSubActivityTest).
        new PushUtil(RuntimeEnvironment.getApplication()).setIsFirstTime(false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives MainActivity the same extras the splash set, so
        // the test checks the screen the splash actually asked for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (String title : new String[]{"首页", "分类", "购物车", "我的"}) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT searches the whole decor view tree, so a title is found
            // wherever the tab bar places it. The title is also the assertion message, so a
            // failure names the missing tab.
            main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            assertFalse(title, found.isEmpty());
        }
    }
}
