package com.galvirel.projects.commons.cache.service;

/**
 * @Description: 缓存服务
 */
public interface CacheService<K, V> {

    /**
     * 缓存值
     * @param expiresAt 过期时间（毫秒时间戳），到期后取不到该值
     */
    void cacheValue(K key, V value, long expiresAt);

    /**
     * 取缓存值，不存在或已过期时返回 null
     */
    V getValue(K key);
}
