/*
 * Drives the image zoom screen from open to close. It opens with an image URL on a local address
 * that nothing here serves, so the test sets an 8×8 bitmap into the image view by hand. It then
 * presses save and expects exactly one .jpg in the picture folder under the SD path. Last, it
 * presses back and expects the activity to finish.
 */
package com.miremex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.library.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageZoomDialogTest {
    @Test
    public void opensSavesTheImageAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomDialog.class).putExtra("img_url", "http://127.0.0.1:1/a.jpg");
        ImageZoomDialog act = Robolectric.buildActivity(ImageZoomDialog.class, intent).setup().get();
        ((ImageView) act.findViewById(R.id.imagezoomdialog_image)).setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        act.findViewById(R.id.btn_save).performClick();
        // listFiles returns null when the folder does not exist. If the save never creates the
        // folder, the test fails here with a NullPointerException instead of a count mismatch.
        File[] saved = new File(PathUtil.getSDPath() + "Miremex/Picture/").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        act.findViewById(R.id.back_iv).performClick();
        assertTrue(act.isFinishing());
    }
}
