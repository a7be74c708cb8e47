// Stand-in for JieCao video player's JCUserAction (fm.jiecao.jcvideoplayer_lib): player events to a listener.
package fm.jiecao.jcvideoplayer_lib;

public interface JCUserAction {
    int ON_CLICK_START_ICON = 0;
    int ON_AUTO_COMPLETE = 6;

    void onEvent(int type, String url, int screen, Object... objects);
}
