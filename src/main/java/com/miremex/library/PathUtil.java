package com.miremex.library;

import android.os.Environment;

/**
 * Storage paths.
 */
public class PathUtil {
    /** The external storage folder, ending with "/". */
    public static String getSDPath() {
        // The trailing "/" lets callers append a file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
