/*
 * Boots the Spring application, whose component scan from this package picks up the MyBatis-Plus
 * configuration and fill handler below it.
 */
package com.galvirel.projects.commons;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * @description: 启动类
 */
@SpringBootApplication
public class CjwyCommonsApplication {

    public static void main(String[] args) {
        SpringApplication.run(CjwyCommonsApplication.class,args);
    }
}
