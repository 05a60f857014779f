// Stand-in for the design library's AppBarLayout (not served); see the class comment.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the design library's AppBarLayout: a vertical bar; with no scrolling parent here,
 * collapsing just moves it up out of sight.
 */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // animate is ignored; the library animates.
        setTranslationY(expanded ? 0 : -getHeight());
    }
}
