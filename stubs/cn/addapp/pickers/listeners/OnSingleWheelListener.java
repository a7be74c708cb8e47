// Stand-in for Android-Pickers (cn.addapp.pickers.listeners.OnSingleWheelListener), which is not served:
// told each item a single picker wheel stops on.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
