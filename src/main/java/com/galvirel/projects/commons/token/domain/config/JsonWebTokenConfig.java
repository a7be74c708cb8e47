/*
 * Holds the token issuer and HMAC signing secret, bound from the jwt.issuer and jwt.sign
 * properties. The placeholders have no default, so Spring needs both properties; the field
 * initializers apply only when built directly.
 */
package com.galvirel.projects.commons.token.domain.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Data
@NoArgsConstructor
@AllArgsConstructor
public class JsonWebTokenConfig {

    /**
     * iss 该JWT的签发者
     */
    @Value("${jwt.issuer}")
    private String issuer = "ExampleIssuer";
    /**
     * sign 签名密钥
     */
    @Value("${jwt.sign}")
    private String sign = "<jwt-sign-secret>";

}
