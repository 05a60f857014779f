// Stand-in for appcompat-v7's AppCompatDelegate: createView returns null, so the inflater makes
// the framework view for the name.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AppCompatDelegate {
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }
}
