/*
 * Base payload for WeChat responses: subclasses inherit errcode and errmsg, with accessors and
 * constructors generated by Lombok.
 */
package com.galvirel.projects.commons.wx.pubnum.domain.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 微信公众号响应通用基础实体
 * 错误时微信会返回错误码等信息，JSON数据包示例如下（该示例为AppID无效错误）:
 * {"errcode":40013,"errmsg":"invalid appid"}
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResponseByWxPubNumBaseEntity {
    private long errcode;
    private String errmsg;
}
