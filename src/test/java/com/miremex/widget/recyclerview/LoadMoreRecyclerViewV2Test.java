/*
 * Checks that LoadMoreRecyclerViewV2 calls its load-more listener exactly once when a drag ends at
 * the bottom, and that the footer text follows the loading state. fill lays out 30 rows of 50 px,
 * plus a footer, in a 300 px window. drag sends down, move and up events that move the finger up
 * by dy. footer reads the last laid-out child, which is the footer only once the list has reached
 * its end.
 */
package com.miremex.widget.recyclerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewV2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LoadMoreRecyclerViewV2 view = new LoadMoreRecyclerViewV2(context);
    /**
     * Counts listener calls. JUnit builds a new instance per test, so this starts at 0 each time.
     */
    private int asked;

    @Test
    public void asksOnceWhenADragEndsAtTheBottomAndTheFooterFollows() {
        fill(0);

        // 100 px of 1500 px of rows is far from the bottom, so no request.
        drag(100);
        assertEquals(0, asked);
        // 5000 px exceeds anything scrollable (1500 px of rows plus the footer, minus the 300 px
        // window), so the drag ends at the bottom.
        drag(5000);
        assertEquals(1, asked);
        assertEquals("正在加载…", footer());
        // While loading, a further drag must not ask again.
        drag(100);
        assertEquals(1, asked);
        view.onLoadingFaild();
        assertEquals("加载失败，上拉重试", footer());
        view.onLoadingComplete();
        // After onLoadingNoMore, even a drag that ends at the bottom must not ask.
        view.onLoadingNoMore();
        assertEquals("没有更多了", footer());
        drag(100);
        assertEquals(1, asked);
    }

    @Test
    public void asksWhenAListPlacedBelowATitleReachesItsBottom() {
        // The list is laid out 100 px down in its parent, so the bottom must be detected when its
        // top is not 0.
        fill(100);
        drag(5000);
        assertEquals(1, asked);
    }

    /** Thirty rows and a footer in a list 300 px high whose top is at {@code top} in its parent. */
    private void fill(int top) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add("商品" + i);
        }
        CommonBaseRecyclerAdapter<String> adapter = new CommonBaseRecyclerAdapter<String>(context, rows) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(context);
                // 50 px rows make 30 rows 1500 px tall, five times the view's height.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
                ((TextView) holder.itemView).setText(item);
            }
        };
        // Adds the footer row after the 30 data rows. footer() reads its text_footer.
        adapter.setIsAddFooter(true);
        view.setAdapter(adapter);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setOnLoadMoreListener(() -> asked++);
        // The view is never attached to a window, so it is measured and laid out by hand. Without
        // layout it has no children to scroll.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, top, 480, top + 300);
    }

    private void drag(int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        // y falls by dy, so the finger moves up and the content scrolls toward its end.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - dy, 0));
    }

    private String footer() {
        View last = view.getChildAt(view.getChildCount() - 1);
        return ((TextView) last.findViewById(R.id.text_footer)).getText().toString();
    }
}
