/*
 * Business exception for a rejected token, built either from an API response enum or with a fixed
 * default message.
 */
package com.galvirel.projects.commons.token.domain.exception;

import com.galvirel.projects.commons.http.domain.enumm.ApiResponseEnumInterface;
import com.galvirel.projects.commons.http.exception.BusinessException;

public class InvalidTokenException extends BusinessException {

    public InvalidTokenException(ApiResponseEnumInterface arei) {
        super(arei);
    }

    public InvalidTokenException(){
        super("无效 Token");
    }
}
