/*
 * Holds the web-authorization token response, and inherits errcode and errmsg so that errors and
 * successes share one type. Lombok generates the accessors and constructors. The two methods let a
 * caller stamp createTime and store the request's state after the object is built.
 */
package com.galvirel.projects.commons.wx.pubnum.domain.vo.auth.response;

import com.galvirel.projects.commons.wx.pubnum.domain.entity.ResponseByWxPubNumBaseEntity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 网页授权拉取用户信息
 * <p>
 * 1、第一步：用户同意授权，获取code
 * 2、第二步：通过code换取网页授权access_token（与基础支持中的access_token不同）
 * 3、第三步：刷新access_token（如果需要）
 * 4、第四步：拉取用户信息(需scope为 snsapi_userinfo)
 * 5、附：检验授权凭证（access_token）是否有效
 * -------------------------------------------------------------------
 * 公众号可以使用snsapi_base（不弹出授权页面，直接跳转，只能获取用户openid），
 * snsapi_userinfo（弹出授权页面，可通过openid拿到昵称、性别、所在地。并且，即使在未关注的情况下，只要用户授权，也能获取其信息）两种方式主动并获取用户信息
 * -------------------------------------------------------------------
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthAccessTokenVO extends ResponseByWxPubNumBaseEntity {
    /**
     * 网页授权接口调用凭证,注意：此access_token与基础支持的access_token不同
     */
    private String accessToken;
    /**
     * access_token接口调用凭证超时时间，单位（秒）
     */
    private Long   expiresIn;
    /**
     * 用户唯一标识，请注意，在未关注公众号时，用户访问公众号的网页，也会产生一个用户和公众号唯一的OpenID
     */
    private String openid;
    /**
     * 用户刷新access_token
     */
    private String refreshToken;
    /**
     * 用户授权的作用域，使用逗号（,）分隔
     */
    private String scope;
    /**
     * 授权请求的state参数
     */
    private String state;
    /**
     * 获取授权Token成功后的时间
     */
    private Long   createTime;


    /**
     * 记录获取授权Token成功后的时间
     */
    public void recordCreateTime(){
        // Epoch milliseconds, while expiresIn is in seconds, so any expiry check must convert
        // units; for example, expiresIn 7200 expires at createTime + 7,200,000.
        this.createTime = System.currentTimeMillis();
    }

    /**
     * 保存state参数
     */
    public void saveState(String state) {
        // Has the same effect as the Lombok-generated setState, and replaces any earlier value,
        // including with null.
        this.state = state;
    }
}
