// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage), which is not served: a picture
// shared with a link. The stand-in share sheet sends text only.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
