/*
 * Creates an instance of the given class through its no-argument constructor and, when the result
 * is a BaseEntity and init is requested, calls its initialization(); the two public methods differ
 * only in that flag.
 */
package com.galvirel.projects.commons.business.domain.factory;

import com.galvirel.projects.commons.business.domain.entity.BaseEntity;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class BaseEntityFactory <T>{

    private static <T> T generateObject(Class<T> clazz, boolean init) {
        T object = null;
        try {
            object = clazz.newInstance();
        } catch (Exception e) {
            // Any exception thrown while instantiating yields null instead of propagating, so
            // callers must check for null.
            return null;
        }
        // Objects that are not BaseEntity instances are returned uninitialised even when init is
        // true.
        if (init && object instanceof BaseEntity) {
            ((BaseEntity) object).initialization();
        }
        return object;
    }

    public static <T> T generateObjectWithInit(Class<T> clazz) {
        return generateObject(clazz, true);
    }

    public static <T> T generateObjectWithOutInit(Class<T> clazz) {
        return generateObject(clazz, false);
    }
}
