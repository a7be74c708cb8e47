// Stand-in for JieCao video player's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib): the player with
// a thumbnail, a top bar holding back button and title, and a full-screen button.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the thumbnail, top bar and full-screen button in code, but gives the back and full-screen
 * buttons no click listeners, unlike the library player, where they leave and enter full screen.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public ImageView fullscreenButton;
    public ImageView backButton;
    public ViewGroup topContainer;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        titleTextView = new TextView(context);
        top.addView(backButton);
        top.addView(titleTextView);
        topContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
        return super.setUp(url, screen, objects);
    }

    @Override
    public void startVideo() {
        thumbImageView.setVisibility(GONE);
        super.startVideo();
    }
}
