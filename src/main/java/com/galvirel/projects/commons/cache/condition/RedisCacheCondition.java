/*
 * Spring condition that matches when the environment defines a Redis host or port property, so
 * anything guarded by it is registered only when Redis is configured; it logs the outcome on each
 * evaluation.
 */
package com.galvirel.projects.commons.cache.condition;

import cn.hutool.core.util.StrUtil;

import com.galvirel.projects.commons.cache.constant.CacheConstant;

import lombok.extern.slf4j.Slf4j;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class RedisCacheCondition implements Condition {
    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        final boolean alone = isAlone(context.getEnvironment());
        log.info("RedisCacheCondition [是否配置了Redis] {}", alone ? "没有配置" : "配置了");
        return !alone;
    }

    private boolean isAlone(Environment environment) {
        // isAllEmpty is true only when both values are null or empty, so setting just the host or
        // just the port is enough for matches to return true.
        return StrUtil.isAllEmpty(
                environment.getProperty(CacheConstant.getREDIS_YML_CONFIG_HOST_KEY()),
                environment.getProperty(CacheConstant.getREDIS_YML_CONFIG_PORT_KEY()));
    }
}
