// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMCallBack): the served SDK needs native libraries
// built only for Android devices, so it cannot run here. Told how a call went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
