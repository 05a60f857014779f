package com.miremex.shareorder.jmodimage.util;

import com.miremex.common.util.GlobalContext;

/**
 * The path is built once, when this class first loads, and ends with a slash so file names can
 * follow.
 */
public class ModImageConst {
    /** Folder for edited images, in the app's cache; emptied at every start. */
    public static String MOD_IMG_SAVE_DIR = GlobalContext.getInstance().getCacheDirPath() + "/modimage/";
}
