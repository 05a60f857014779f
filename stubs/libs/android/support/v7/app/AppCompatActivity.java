// Stand-in for appcompat-v7's AppCompatActivity: a support-v4 FragmentActivity with a delegate
// that leaves view creation to the framework.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private final AppCompatDelegate delegate = new AppCompatDelegate();

    public AppCompatDelegate getDelegate() {
        return delegate;
    }
}
