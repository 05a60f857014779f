/*
 * An immutable holder of share data. The two public constructors choose the image source, by url
 * with imageResId 0 or by drawable id with imageUrl null, and both go through the private
 * constructor.
 */
package com.miremex.common.bean;

/** What to share: link, image (url or drawable), text and title. */
public class ShareBean {
    private final String url;
    private final String imageUrl;
    /**
     * 0 when the instance was built with an image url.
     */
    private final int imageResId;
    private final String content;
    private final String title;

    public ShareBean(String url, String imageUrl, String content, String title) {
        this(url, imageUrl, 0, content, title);
    }

    public ShareBean(String url, int imageResId, String content, String title) {
        this(url, null, imageResId, content, title);
    }

    private ShareBean(String url, String imageUrl, int imageResId, String content, String title) {
        this.url = url;
        this.imageUrl = imageUrl;
        this.imageResId = imageResId;
        this.content = content;
        this.title = title;
    }

    public String getUrl() { return url; }
    public String getImageUrl() { return imageUrl; }
    public int getImageResId() { return imageResId; }
    public String getContent() { return content; }
    public String getTitle() { return title; }
}
