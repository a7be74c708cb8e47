/*
 * Routes a failed request's message and code: the token-expired, token-invalid and token-empty
 * codes send the user to the login page when a view controller was given, and every other case
 * reaches the subclass's onRespone.
 */
package com.zalleza.baopin.Request.base;

import com.zalleza.baopin.Activity.Common.IViewController;
import com.zalleza.baopin.Config.Constants;

public abstract class FailuredListener {
    private IViewController viewController;


    public IViewController getViewController() {
        return viewController;
    }


    /**
     * Creates a new instance of FailuredListener.
     *
     */
    public FailuredListener(IViewController pViewController) {
        this.viewController = pViewController;
    }

    /**
     * Creates a new instance of FailuredListener.
     *
     */
    public FailuredListener() {

    }

    /**
     * When login is needed and a controller exists, onRespone is not called at all; the
     * no-argument constructor leaves the controller null, so token failures fall through to
     * onRespone.
     */
    public void handleResponse(String msg, int code) {
        boolean isNeedLogin = preRespone(msg, code);
        if (isNeedLogin) {
            if (viewController != null) {
                viewController.gotoLoginPage("other");
            } else {
                onRespone(msg, code);
            }
        } else {
            onRespone(msg, code);
        }
    }

    /**
     * Public and non-final, so a subclass can change which codes trigger the login redirect.
     */
    public boolean preRespone(String msg, int code) {
        if (code == Constants.Response.RESPONSE_CODE_TOKEN_EXPIRE || code == Constants.Response.RESPONSE_CODE_TOKEN_INVALID || code == Constants.Response.RESPONSE_CODE_TOKEN_EMPTY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onRespone the failed msg.
     *
     * @param msg  the msg.
     */
    public abstract void onRespone(String msg, int code);
}
