// Stand-in for multidex's MultiDexApplication: the JVM needs no secondary dex files, so it is a
// plain Application.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
