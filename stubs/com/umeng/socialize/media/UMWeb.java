// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMWeb), which is not served: a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The share sheet takes text only, so the picture is not sent. */
    public void setThumb(UMImage thumb) {
    }
}
