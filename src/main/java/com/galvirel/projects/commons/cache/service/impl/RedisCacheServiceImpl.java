/*
 * Stores string values in Redis through StringRedisTemplate and leaves expiry to Redis itself; it
 * is registered only when RedisCacheCondition matches.
 */
package com.galvirel.projects.commons.cache.service.impl;

import com.galvirel.projects.commons.cache.condition.RedisCacheCondition;
import com.galvirel.projects.commons.cache.service.CacheService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Conditional;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * @Description: Redis 缓存，配置了 Redis 时使用
 */
@Service
@Conditional(RedisCacheCondition.class)
public class RedisCacheServiceImpl implements CacheService<String, String> {

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public void cacheValue(String key, String value, long expiresAt) {
        stringRedisTemplate.opsForValue().set(key, value);
        // Redis deletes the key at the given time; a time already past removes it at once.
        stringRedisTemplate.expireAt(key, new Date(expiresAt));
    }

    @Override
    public String getValue(String key) {
        // Returns null for a key that is missing or has expired.
        return stringRedisTemplate.opsForValue().get(key);
    }
}
