/*
 * Holds constants for saving pictures: a PNG extension with matching compression format, a crop
 * cache folder under external storage, and a size of 600.
 */
package com.miremex.shareorder.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class ShareOrderConst {
    public static final String IMAGE_EXT = ".png";
    public static final Bitmap.CompressFormat BITMAP_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    public static final String CROP_IMAGE_CACHE_FILE_PATH = Environment.getExternalStorageDirectory().getPath()+ File.separator+"cropCache";
    public static final int SAVE_PICTURE_SIZE=600;
}
