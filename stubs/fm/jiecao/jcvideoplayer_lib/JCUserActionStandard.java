// Stand-in for JieCao video player's JCUserActionStandard (fm.jiecao.jcvideoplayer_lib).
package fm.jiecao.jcvideoplayer_lib;

public interface JCUserActionStandard extends JCUserAction {
}
