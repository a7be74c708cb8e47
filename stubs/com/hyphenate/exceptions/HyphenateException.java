// Stand-in for the Hyphenate IM SDK (com.hyphenate.exceptions.HyphenateException): the served SDK needs
// native libraries built only for Android devices, so it cannot run here.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
