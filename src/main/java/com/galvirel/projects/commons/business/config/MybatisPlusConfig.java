/*
 * Registers the MyBatis-Plus optimistic lock interceptor as a Spring bean, so updates on entities
 * with a @Version field, such as the version in BaseEntity, check that version and then raise it.
 */
package com.galvirel.projects.commons.business.config;

import com.baomidou.mybatisplus.extension.plugins.OptimisticLockerInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 *      mybatis-plus配置类
 *      插件：乐观锁
 * </p>
 *
 */
@Configuration
public class MybatisPlusConfig {

    /**
     * 乐观锁插件
     * @return OptimisticLockerInterceptor
     */
    @Bean
    public OptimisticLockerInterceptor optimisticLockerInterceptor(){
        return new OptimisticLockerInterceptor();
    }
}
