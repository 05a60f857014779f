package com.miremex.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image file helpers.
 */
public class ImageUtils {
    /**
     * Writes the bitmap as a JPEG to the path (making its folders) and tells the media scanner.
     */
    public static void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality) throws IOException {
        File file = new File(filePath);
        // filePath must have a parent folder. If mkdirs fails, opening the stream throws.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
        // The broadcast goes out only after close, so the scanner sees the finished file.
        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * A file name from the current time, e.g. "IMG_20160301_123045_123".
     */
    public static String getTempFileName() {
        // Locale.CHINA keeps the digits ASCII whatever the device locale. Two calls in the same
        // millisecond give the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }
}
