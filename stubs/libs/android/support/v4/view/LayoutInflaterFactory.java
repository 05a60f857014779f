// Stand-in for support-v4's LayoutInflaterFactory (added after 19.1.0).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface LayoutInflaterFactory {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
