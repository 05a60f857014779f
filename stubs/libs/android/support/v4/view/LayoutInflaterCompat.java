// Stand-in for support-v4's LayoutInflaterCompat (added after 19.1.0): setFactory over the
// framework's LayoutInflater.setFactory2.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Wraps the factory as a Factory2; the parentless overload passes a null parent.
 */
public class LayoutInflaterCompat {
    public static void setFactory(LayoutInflater inflater, final LayoutInflaterFactory factory) {
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return factory.onCreateView(parent, name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return factory.onCreateView(null, name, context, attrs);
            }
        });
    }
}
