/*
 * A full-screen activity that shows one zoomable image whose URL arrives in the "img_url" intent
 * extra. Tapping the photo or the area around it closes the screen. A long press opens a
 * save/cancel menu, and the save button saves directly. Both save paths use the same routine,
 * which turns the displayed drawable into a JPEG on external storage. EventUtil is told about each
 * pause and resume.
 */
package com.miremex.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.miremex.R;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.PathUtil;
import com.miremex.library.widget.RoundProgressBar;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageZoomDialog extends Activity
{
    private Button backiv;
    private PhotoView imgView;
    private RoundProgressBar pb;
    /**
     * Holds the bitmap made from the drawable at the last save attempt.
     */
    private Bitmap bitmap;
    private Button btnSave;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_zoom);
        initView();
        // initView must run first because initData loads into the imgView it finds.
        initData();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        EventUtil.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        EventUtil.onResume(this);
    }
    
    private void initView()
    {
        pb = (RoundProgressBar) findViewById(R.id.ProgressBar_imagezoom);
        backiv = (Button) findViewById(R.id.back_iv);
        backiv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        imgView = (PhotoView) findViewById(R.id.imagezoomdialog_image);
        btnSave = (Button) findViewById(R.id.btn_save);

        // The photo-tap and view-tap handlers both finish, so a tap on the image or on the empty
        // area around it closes the screen.
        imgView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        imgView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
        imgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showItemDialog();
                // Returning false leaves the long click unconsumed after the menu is shown.
                return false;
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    
    }

    private void saveImage() {
        // If the view has no drawable yet, nothing happens and no toast appears. If a drawable
        // exists but cannot be converted, the user is told to wait until loading finishes.
        if(imgView.getDrawable() != null)
        {
            bitmap = BitmapUtil.drawableToBitmap(imgView.getDrawable());
            if (bitmap != null) {
                try {
                    // Files go in the Miremex/Picture folder under the SD path, each with a new
                    // temp name, so earlier saves are never overwritten.
                    String saveImagePath =PathUtil.getSDPath() + "Miremex/Picture/";
                    // The bitmap is written at quality 100, and the toast shows the folder, not
                    // the file name.
                    ImageUtils.saveImageToSD(this, saveImagePath + ImageUtils.getTempFileName() + ".jpg", bitmap, 100);
                    UIHelper.ToastMessage(this, "保存成功,路径：" + saveImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    UIHelper.ToastMessage(this, "保存失败");
                }
            }
            else
            {
                UIHelper.ToastMessage(this, "图片加载完成后才能保存");
            }
        }
    }

    public void showItemDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{ "保存", "取消" }
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is "保存" (save) and index 1 is "取消" (cancel). Either choice then
                        // cancels the dialog.
                        switch (which) {
                            case 0:
                                saveImage();
                                break;
                            case 1:
                                break;
                        }
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
    }
    
    private void initData()
    {
        String imgURL = getIntent().getStringExtra("img_url");
        // The image is fetched through loadImageNoCache, so this screen does not use the image
        // cache.
        ImageLoader.getImageLoader(this).loadImageNoCache(imgURL, imgView);
    }
}
