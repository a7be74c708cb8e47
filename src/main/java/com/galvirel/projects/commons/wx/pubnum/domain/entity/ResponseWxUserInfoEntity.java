package com.galvirel.projects.commons.wx.pubnum.domain.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 微信普通用户个人信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResponseWxUserInfoEntity extends ResponseByWxPubNumBaseEntity {
    /**
     * 用户所在城市
     */
    private String  city;
    /**
     * 用户所在国家
     */
    private String  country;
    /**
     * 用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
     */
    private String  headimgurl;
    /**
     * 普通用户昵称
     */
    private String  nickname;
    /**
     * 普通用户的标识，对当前公众号唯一
     */
    private String  openid;
    /**
     * 用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）
     */
    private List<String> privilege;
    /**
     * 用户所在省份
     */
    private String province;
    /**
     * 普通用户性别，1为男性，2为女性
     */
    private String sex;
    /**
     * 用户统一标识。针对一个微信开放平台账号下的应用，同一用户的unionid是唯一的。
     */
    private String unionid;
}
