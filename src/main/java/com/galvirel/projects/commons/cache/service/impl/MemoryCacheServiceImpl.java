/*
 * Keeps cached values in a ConcurrentHashMap together with their expiry time and serves them until
 * that time passes. It is registered only when RedisCacheCondition does not match, through the
 * inverted condition below. Expiry is checked on read: getValue drops an entry it finds expired.
 */
package com.galvirel.projects.commons.cache.service.impl;

import com.galvirel.projects.commons.cache.condition.RedisCacheCondition;
import com.galvirel.projects.commons.cache.service.CacheService;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.stereotype.Service;

/**
 * @Description: 内存缓存，没有配置 Redis 时使用
 */
@Service
@Conditional(MemoryCacheServiceImpl.NoRedisCacheCondition.class)
public class MemoryCacheServiceImpl<K, V> implements CacheService<K, V> {

    /**
     * 键 -> (值, 过期时间)
     */
    private final Map<K, Map.Entry<V, Long>> values = new ConcurrentHashMap<>();

    @Override
    public void cacheValue(K key, V value, long expiresAt) {
        values.put(key, new AbstractMap.SimpleImmutableEntry<>(value, expiresAt));
    }

    @Override
    public V getValue(K key) {
        Map.Entry<V, Long> valueAndExpiry = values.get(key);
        if (valueAndExpiry == null) {
            return null;
        }
        // An expiry equal to the current millisecond already counts as expired.
        if (valueAndExpiry.getValue() <= System.currentTimeMillis()) {
            // The two-argument remove deletes only this exact entry, so a value stored again for
            // the key meanwhile survives.
            values.remove(key, valueAndExpiry);
            return null;
        }
        return valueAndExpiry.getKey();
    }

    static class NoRedisCacheCondition extends RedisCacheCondition {
        @Override
        public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
            return !super.matches(context, metadata);
        }
    }
}
