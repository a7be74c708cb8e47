/*
 * Unchecked exception whose message comes either straight from the caller or from a response
 * enum's getMessage().
 */
package com.galvirel.projects.commons.http.exception;

import com.galvirel.projects.commons.http.domain.enumm.ApiResponseEnumInterface;

/**
 * @Description: 业务异常
 */
public class BusinessException extends RuntimeException {

    public BusinessException(ApiResponseEnumInterface arei) {
        super(arei.getMessage());
    }

    public BusinessException(String message) {
        super(message);
    }
}
