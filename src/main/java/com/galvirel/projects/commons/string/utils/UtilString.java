/*
 * Static helper with no instances, returning a random UUID's standard string form.
 */
package com.galvirel.projects.commons.string.utils;

import java.util.UUID;

public class UtilString {

    /**
     * 随机 UUID
     */
    public static String randomUUID() {
        return UUID.randomUUID().toString();
    }

    private UtilString() {}
}
