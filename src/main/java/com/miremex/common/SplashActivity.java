package com.miremex.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Launcher: opens the push tags on the first run, else the main screen, and closes. */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first run picks push tags first; PushSubActivity opens the main screen when it closes.
        boolean first = new com.miremex.common.util.push.PushUtil(this).isFirstTime();
        startActivity(new Intent(this, first ? com.miremex.usercenter.PushSubActivity.class : MainActivity.class));
        // Finished so that going back from the next screen does not return here.
        finish();
    }
}
