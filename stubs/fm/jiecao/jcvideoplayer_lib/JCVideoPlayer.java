// Stand-in for the JieCao video player (fm.jiecao.jcvideoplayer_lib.JCVideoPlayer), which is built on the
// support library: a plain player over Android's VideoView, one playing at a time. It reports start and
// completion to the JCUserAction set; it has no tiny or separate full-screen window.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    static JCUserAction userAction;
    static JCVideoPlayer current;
    protected final VideoView videoView;
    protected String url;
    protected int screen;
    protected Object[] objects = new Object[0];

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(mp -> onEvent(JCUserAction.ON_AUTO_COMPLETE));
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.screen = screen;
        this.objects = objects;
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startVideo() {
        releaseAllVideos();
        current = this;
        onEvent(JCUserAction.ON_CLICK_START_ICON);
        videoView.start();
    }

    void onEvent(int type) {
        if (userAction != null) {
            userAction.onEvent(type, url, screen, objects);
        }
    }

    public static void setJcUserAction(JCUserAction action) {
        userAction = action;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }

    /** True when a full-screen window was closed; this stand-in plays in place, so there is none. */
    public static boolean backPress() {
        return false;
    }
}
