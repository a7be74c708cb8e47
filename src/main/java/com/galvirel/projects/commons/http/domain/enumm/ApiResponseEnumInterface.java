package com.galvirel.projects.commons.http.domain.enumm;

/**
 * @Description: 接口响应枚举
 */
public interface ApiResponseEnumInterface {

    /**
     * 响应信息
     */
    String getMessage();
}
