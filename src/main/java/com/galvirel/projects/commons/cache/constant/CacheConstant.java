/*
 * Holds the property keys for the Redis host and port, exposed through Lombok-generated static
 * getters; the private constructor blocks outside instantiation.
 */
package com.galvirel.projects.commons.cache.constant;

import lombok.Data;
import lombok.Getter;

@Data
public class CacheConstant {

    @Getter
    private static final String REDIS_YML_CONFIG_HOST_KEY = "spring.redis.host";

    @Getter
    private static final String REDIS_YML_CONFIG_PORT_KEY = "spring.redis.port";

    private CacheConstant() {}
}
