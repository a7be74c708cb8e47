/*
 * Pairs a role id with its name; in a token each role is stored as a map of these two properties
 * and read back into this type.
 */
package com.galvirel.projects.commons.token.domain.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TokenRoleEntity {

    /**
     * 角色ID
     */
    private String roleId;

    /**
     * 角色名称
     */
    private String roleName;
}
