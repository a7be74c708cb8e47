/*
 * Declares one method that returns an array of key-name strings.
 */
package com.zalleza.baopin.model;

public interface LFModel {
    String[] replaceKeyFromPropertyName();
}
