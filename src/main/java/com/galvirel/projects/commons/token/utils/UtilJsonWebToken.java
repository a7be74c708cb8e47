/*
 * Issues, reads and checks HMAC256-signed JWTs for a user and keeps the latest token per user in a
 * cache keyed by user id. generateToken signs the claims and caches the token. verifyToken accepts
 * a token only if it equals the cached one and its signature and times verify. The read-only
 * getters decode claims without any check. All methods are static but use config and cache fields
 * that Spring injects into the bean instance, so the bean must be created before any call.
 */
package com.galvirel.projects.commons.token.utils;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.galvirel.projects.commons.cache.service.CacheService;
import com.galvirel.projects.commons.string.utils.UtilString;
import com.galvirel.projects.commons.token.domain.config.JsonWebTokenConfig;
import com.galvirel.projects.commons.token.domain.entity.TokenBodyEntity;
import com.galvirel.projects.commons.token.domain.entity.TokenRoleEntity;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class UtilJsonWebToken {

    /**
     * The user id is appended to this prefix, giving each user one cache key for the token last
     * issued to them.
     */
    private static final String TOKEN_PREFIX = "login:token:";

    /**
     * Static so the static methods can reach it; it stays null until Spring calls setCacheService,
     * and any earlier call throws a NullPointerException.
     */
    private static CacheService<String, String> cacheService;

    private static JsonWebTokenConfig jsonWebTokenConfig;

    public static String generateToken(TokenBodyEntity tbe){
        // The default lifetime is two hours from now, converted through the system time zone.
        return generateToken(tbe, Date.from(LocalDateTime.now().plusHours(2L).atZone(ZoneId.systemDefault()).toInstant()));
    }

    public static String generateToken(TokenBodyEntity tbe, Date expiresAt){
        return generateToken(tbe,expiresAt,null);
    }

    /**
     * A null or blank sign falls back to the configured secret; verifyToken needs the same secret
     * to accept the token.
     */
    public static String generateToken(TokenBodyEntity tbe, Date expiresAt, String sign){

        // One timestamp serves both iat and nbf, so the token is usable from the moment it is
        // issued.
        Date date = new Date();
        // The random key id makes every token distinct. Two tokens for the same user and expiry
        // still differ, so only the cached one passes verifyToken.
        JWTCreator.Builder builder = JWT.create()
                // iss 该JWT的签发者，是否使用是可选的
                .withIssuer(jsonWebTokenConfig.getIssuer())
                // iat 在什么时候签发的(UNIX时间)，是否使用是可选的
                .withIssuedAt(date)
                // exp 什么时候过期，这里是一个Unix时间戳，是否使用是可选的
                .withExpiresAt(expiresAt)
                // nbf 在此之前是不可用的
                .withNotBefore(date)
                // kid：随机生成的密钥标识
                .withKeyId(UtilString.randomUUID());

        // sub 该JWT面向的用户，是否使用是可选的
        String userName = tbe.getUserName();
        if(StrUtil.isNotBlank(userName)){
            builder.withSubject(userName);
        }

        //aud 接收该JWT的一方，是否使用是可选的
        String nickName = tbe.getNickName();
        if(StrUtil.isNotBlank(nickName)){
            builder.withAudience(nickName);
        }

        // jti 存放用户id
        String userId = tbe.getUserId();
        if(StrUtil.isNotBlank(userId)){
            builder.withJWTId(userId);
        }

        Map<String, Object> extra = tbe.getExtra();
        if(CollectionUtil.isNotEmpty(extra)){
            builder.withClaim("extra",extra);
        }

        List<TokenRoleEntity> roles = tbe.getRoles();
        if(CollectionUtil.isNotEmpty(roles)){
            // Roles go in as a list of property maps, since the claim builder takes maps and lists
            // rather than arbitrary beans; getRoles turns them back into objects.
            builder.withClaim("roles",roles.stream().map(BeanUtil::beanToMap).collect(Collectors.toList()));
        }

        // 未指定签名密钥时使用配置中的密钥
        if(StrUtil.isBlank(sign)){
            sign = jsonWebTokenConfig.getSign();
        }

        String token = builder.sign(Algorithm.HMAC256(sign));

        // A later token for the same user is stored under this same key.
        String key = TOKEN_PREFIX + userId;

        // The cache receives the absolute expiry as epoch milliseconds, not a duration.
        long expires = expiresAt.getTime();
        cacheService.cacheValue(key, token, expires);

        log.info("[generateToken] -> [生成 Token] key {} time: {}s",key, expires);

        return token;
    }


    /**
     * Only splits and Base64-decodes the token, throwing JWTDecodeException if it is malformed.
     * Signature and expiry are not checked, so the getters below read claims from any well-formed
     * token.
     */
    public static DecodedJWT parseToken(String token) {
        return JWT.decode(token);
    }

    public static String getUserIdByToken(String token){
        return parseToken(token).getId();
    }

    public static String getUserName(String token){
        return parseToken(token).getSubject();
    }

    public static String getUserNickName(String token){
        // aud is a list; the nickname is stored as its single first entry.
        return CollectionUtil.getFirst(parseToken(token).getAudience());
    }

    public static Map<String,Object> getExtra(String token){
        return parseToken(token).getClaim("extra").asMap();
    }

    public static List<TokenRoleEntity> getRoles(String token){
        return parseToken(token).getClaim("roles").asList(TokenRoleEntity.class);
    }


    public static boolean verifyToken(String token){
        return verifyToken(token, null);
    }

    /**
     * Decodes to get the user id, compares the token with the one cached for that user, then
     * verifies signature and times. Any failure returns false rather than throwing.
     */
    public static boolean verifyToken(String token, String sign) {

        String userIdByToken;
        try {
            userIdByToken = getUserIdByToken(token);
        } catch (JWTDecodeException e) {
            log.error("[verifyToken] -> [Token 异常] ",e);
            return false;
        }

        // Rejects tokens that are well signed but differ from the cached one, for example an older
        // token after the user was issued a new one.
        String cacheToken = cacheService.getValue(TOKEN_PREFIX + userIdByToken);

        if(StrUtil.isBlank(cacheToken) || !cacheToken.equals(token)){
            return false;
        }

        // 未指定签名密钥时使用配置中的密钥
        if(StrUtil.isBlank(sign)){
            sign = jsonWebTokenConfig.getSign();
        }

        // No issuer or other claim is required. The verifier checks the HMAC256 signature plus the
        // exp, nbf and iat times.
        JWTVerifier jwtVerifier = JWT.require(Algorithm.HMAC256(sign)).build();

        try {
            jwtVerifier.verify(token);
            return true;
        } catch (JWTVerificationException e) {
            log.error("[verifyToken] -> [Token 异常] ",e);
            return false;
        }

    }

    /**
     * Setter injection on the Spring bean copies the config into the static field the static
     * methods read.
     */
    @Resource
    public void setJsonWebTokenConfig(JsonWebTokenConfig jwtc) {
        UtilJsonWebToken.jsonWebTokenConfig = jwtc;
    }

    @Resource
    public void setCacheService(CacheService<String, String> cs) {
        UtilJsonWebToken.cacheService = cs;
    }
}
