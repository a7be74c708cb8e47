// Stand-in for Android-Pickers (cn.addapp.pickers.listeners.OnItemPickListener), which is not served:
// told the item the user confirmed in a picker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
