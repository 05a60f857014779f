/*
 * Loads images into views. Most methods pass a URL or resource ID to Picasso with RGB_565 decoding
 * and skip null or blank input. loadGifImage instead downloads the bytes with OkHttp on a new
 * thread, passes them through a Handler to the calling thread, and decodes them there as a GIF.
 * One instance is shared through getImageLoader, and each load method returns that static field
 * rather than this.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miremex.R;
import com.miremex.widget.imageview.ImageViewPlus;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ImageLoader {
    private Context context;

    private static ImageLoader imageLoader=null;
    OkHttpClient client=new OkHttpClient();

    public static ImageLoader getImageLoader(Context context){
        if(null==imageLoader){
            synchronized (ImageLoader.class){
                if(null==imageLoader){
                    imageLoader=new ImageLoader(context);
                }
            }

        }
        return imageLoader;
    };
    public ImageLoader(Context context) {
        this.context = context;
    }

    public ImageLoader loadImage(String url, ImageView imageView){
      // RGB_565 uses two bytes per pixel with no alpha. The URL is checked after trimming, so
      // whitespace-only text is skipped.
      if(null!=url&&!(TextUtils.isEmpty(url.trim())))  Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).error(R.drawable.list_image_error) .into(imageView);
        return imageLoader;
    }
    public  ImageLoader loadImagePlus(String url, ImageView imageViewPlus){
        if(!TextUtils.isEmpty(url)){
            ImageViewPlus imageViewPlus1=(ImageViewPlus)imageViewPlus;
        }
        return imageLoader;
    }
    public ImageLoader loadImageWithPlaceholderImage(String url,int placeHolderImageId,ImageView imageView){
        if(null!=url&&!(TextUtils.isEmpty(url.trim())))Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).placeholder(placeHolderImageId).into(imageView);
        return imageLoader;
    }
    public ImageLoader loadImageNoCache(String url, ImageView imageView){
        // Differs from loadImage only by having no error drawable; no cache option is set on the
        // request.
        if(null!=url&&!(TextUtils.isEmpty(url.trim())))Picasso.with(context)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                    .into(imageView);

        return imageLoader;
    }

    public ImageLoader loadImageWithSize(String url,ImageView imageView,int Width,int Height){
        // centerInside fits the image within the box and keeps its aspect: 400x200 into 100x100
        // scales by min(100/400, 100/200) = 0.25, giving 100x50.
        if(null!=url&&!(TextUtils.isEmpty(url.trim())))Picasso.with(context)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .resize(Width,Height)
                .centerInside()
                .into(imageView);

        return imageLoader;
    }
    public ImageLoader loadImageWithDimenSize(String url,ImageView imageView,int DimenWidth,int DimenHeight){
        // Both sizes are dimension resource IDs, which Picasso resolves to pixels before the same
        // fit as loadImageWithSize.
        if(null!=url&&!(TextUtils.isEmpty(url.trim())))Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).resizeDimen(DimenWidth, DimenHeight).centerInside().into(imageView);

        return imageLoader;
    }
    public ImageLoader loadImage(int resID,ImageView imageView){
        // 0 is never a valid resource ID, so it is taken to mean no image.
        if(0!=resID) Picasso.with(context).load(resID).noFade().into(imageView);
        return imageLoader;
    }

     /**
      * Blocks until the whole body is read, so it must run off the main thread, where Android
      * rejects network calls.
      */
     byte[] getImage(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();

        Response response = client.newCall(request).execute();
        return response.body().bytes();
    }

    public ImageLoader loadGifImage(final String url, final GifImageView gifView) {

        // Built without a Looper argument, so it binds to the calling thread's Looper; the caller
        // needs one, normally the main thread, where handleMessage then updates the view.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try
                {
                    byte[] byteArrayData=(byte[]) msg.obj;
                    GifDrawable gifDrawable = new GifDrawable(byteArrayData);
                    gifView.setImageDrawable(gifDrawable);

                } catch (IOException e)
                {
                    // 不是有效的 GIF 时按普通图片加载
                    e.printStackTrace();
                    // This fallback makes Picasso fetch the URL a second time.
                    loadImage(url,gifView);

                }
            }
        };

        if (!TextUtils.isEmpty(url)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        byte[] drawableData = getImage(url);

                        Message message = handler.obtainMessage();
                        message.obj = drawableData;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A failed download only prints the trace, so no message is sent and the
                        // view keeps what it had.
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Returns before the download finishes; the drawable is set later on the Handler's thread.
        return imageLoader;
    }

    public static void resumeTag(Context context) {
        Picasso.with(context).resumeTag(context);
    }
    public static void pauseTag(Context context) {
        // Holds Picasso requests tagged with this context until resumeTag is called with the same
        // context.
        Picasso.with(context).pauseTag(context);
    }

}
