/*
 * Starts the Spring Boot application twice, once plain and once with a Redis host, and checks
 * which CacheService gets wired and how UtilJsonWebToken behaves against it. The first run checks
 * that tokens carry their claims back and fail under another key. It also checks that a token is
 * displaced when the same user gets a newer one, even an expired one. The second run reads the
 * cached entry straight from Redis to check its key and lifetime, then checks that a past expiry
 * hides a cached value.
 */
package com.galvirel.projects.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baomidou.mybatisplus.extension.plugins.OptimisticLockerInterceptor;
import com.galvirel.projects.commons.cache.service.CacheService;
import com.galvirel.projects.commons.cache.service.impl.MemoryCacheServiceImpl;
import com.galvirel.projects.commons.cache.service.impl.RedisCacheServiceImpl;
import com.galvirel.projects.commons.token.domain.entity.TokenBodyEntity;
import com.galvirel.projects.commons.token.domain.entity.TokenRoleEntity;
import com.galvirel.projects.commons.token.utils.UtilJsonWebToken;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;

public class CjwyCommonsApplicationTest {

    /**
     * One user body shared by both tests, with one role and one extra entry, so the claims read
     * back can be compared with its getters.
     */
    private final TokenBodyEntity body = new TokenBodyEntity("commons-test-user", "zhang", "Zhang San", null,
            Collections.singletonList(new TokenRoleEntity("r1", "admin")), Collections.singletonMap("level", "gold"));

    @Test
    public void withoutRedisTheTokensLiveInMemory() {
        try (ConfigurableApplicationContext context = SpringApplication.run(CjwyCommonsApplication.class)) {
            assertTrue(context.getBean(CacheService.class) instanceof MemoryCacheServiceImpl);
            assertNotNull(context.getBean(OptimisticLockerInterceptor.class));

            String token = UtilJsonWebToken.generateToken(body);
            assertTrue(UtilJsonWebToken.verifyToken(token));
            // The same token checked against a different key fails, so verification depends on the
            // signing key.
            assertFalse(UtilJsonWebToken.verifyToken(token, "another key"));
            assertEquals("commons-test-user", UtilJsonWebToken.getUserIdByToken(token));
            assertEquals("zhang", UtilJsonWebToken.getUserName(token));
            assertEquals("Zhang San", UtilJsonWebToken.getUserNickName(token));
            assertEquals(body.getExtra(), UtilJsonWebToken.getExtra(token));
            assertEquals(body.getRoles(), UtilJsonWebToken.getRoles(token));
            assertFalse(UtilJsonWebToken.verifyToken("not a token"));

            // a new login supersedes the earlier token, though it is still signed and unexpired
            String again = UtilJsonWebToken.generateToken(body);
            assertTrue(UtilJsonWebToken.verifyToken(again));
            assertFalse(UtilJsonWebToken.verifyToken(token));
            token = again;

            // no nickname, no audience
            TokenBodyEntity nameless = new TokenBodyEntity("commons-test-nameless", "li", " ", null, null, null);
            // A blank nickname comes back as null rather than as a space.
            assertNull(UtilJsonWebToken.getUserNickName(UtilJsonWebToken.generateToken(nameless)));

            // an expired token for the same user replaces the cache entry, which then expires
            String expired = UtilJsonWebToken.generateToken(body, new Date(System.currentTimeMillis() - 1000));
            assertFalse(UtilJsonWebToken.verifyToken(expired));
            assertFalse(UtilJsonWebToken.verifyToken(token));
        }
    }

    @Test
    public void withRedisTheTokensLiveInRedis() {
        try (ConfigurableApplicationContext context =
                SpringApplication.run(CjwyCommonsApplication.class, "--spring.redis.host=127.0.0.1")) {
            CacheService<String, String> cache = context.getBean(CacheService.class);
            assertTrue(cache instanceof RedisCacheServiceImpl);
            StringRedisTemplate redis = context.getBean(StringRedisTemplate.class);

            String token = UtilJsonWebToken.generateToken(body);
            assertTrue(UtilJsonWebToken.verifyToken(token));
            // StringRedisTemplate.getExpire returns seconds, so the entry lives up to 7200
            // seconds; the lower bound of 7000 allows for time passed since it was written.
            long ttl = redis.getExpire("login:token:commons-test-user");
            assertTrue(ttl > 7000 && ttl <= 7200);
            redis.delete("login:token:commons-test-user");
            // With the Redis entry deleted, a token that is still signed and unexpired no longer
            // verifies.
            assertFalse(UtilJsonWebToken.verifyToken(token));

            // An expiry time one millisecond in the past makes the value unreadable at once.
            cache.cacheValue("commons-test-key", "v", System.currentTimeMillis() - 1);
            assertNull(cache.getValue("commons-test-key"));
        }
    }
}
