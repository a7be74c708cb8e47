/*
 * Carries the user data written into a token: the id becomes jti, the user name sub, the nickname
 * aud, and roles and extra become claims of those names. Blank or empty values are left out.
 */
package com.galvirel.projects.commons.token.domain.entity;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TokenBodyEntity {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 头像地址
     */
    private String headImgUrl;

    /**
     * 用户角色
     */
    private List<TokenRoleEntity> roles;

    /**
     * 附加字段
     */
    private Map<String,Object> extra;


}
