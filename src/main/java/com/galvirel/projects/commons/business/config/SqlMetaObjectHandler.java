/*
 * Acts as the Spring-managed MyBatis-Plus fill handler. On insert it supplies a creation time, a
 * zero status and a zero version. On update it supplies a modification time, matching the fill
 * settings declared on the fields of BaseEntity.
 */
package com.galvirel.projects.commons.business.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * <p>
 *      sql 元对象处理器
 *      保证创建、更新操作自动填充操作
 * </p>
 *
 */
@Component
public class SqlMetaObjectHandler implements MetaObjectHandler {
    private static final Logger log = LoggerFactory.getLogger(SqlMetaObjectHandler.class);
    public SqlMetaObjectHandler(){
    }
    @Override
    public void insertFill(MetaObject metaObject) {
        log.info("start insert fill gmt_create ....");
        // Each value goes through the library's fillStrategy keyed by the Java property name, not
        // the column name, so a renamed entity field must be renamed here too.
        fillStrategy(metaObject,"gmtCreate",LocalDateTime.now());
        fillStrategy(metaObject,"status",0);
        fillStrategy(metaObject,"version",0);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        log.info("start update fill gmt_modify....");
        fillStrategy(metaObject,"gmtModify",LocalDateTime.now());
    }
}
