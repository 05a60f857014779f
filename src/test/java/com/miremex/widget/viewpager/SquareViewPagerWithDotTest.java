/*
 * Checks that SquareViewPagerWithDot, given one image URL and then three, can still be swiped. A
 * leftward drag on its inner RecyclerView must leave the pager on a whole page.
 */
package com.miremex.widget.viewpager;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.miremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SquareViewPagerWithDotTest {

    @Test
    public void severalImagesAfterASingleOneCanBeSwiped() {
        SquareViewPagerWithDot view = new SquareViewPagerWithDot(RuntimeEnvironment.getApplication());
        // Setting a single image first is the case under test: the later three-image list must
        // still swipe.
        view.setImageUrls(Collections.singletonList("http://127.0.0.1:1/a.jpg"));
        view.setImageUrls(Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/c.jpg"));
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 480);
        RecyclerView pager = (RecyclerView) view.findViewById(R.id.pager);

        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 200, 0));
        // The finger moves 300 px left across a 480 px wide pager.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 200, 0));

        // The second laid-out child flush at left 0 shows the pager came to rest on a full page.
        assertEquals(0, pager.getChildAt(1).getLeft());
    }
}
