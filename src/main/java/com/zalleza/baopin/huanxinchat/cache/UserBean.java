package com.zalleza.baopin.huanxinchat.cache;

/**
 * Chat user data of getHxInfo. No caller reads any of its members.
 */
public class UserBean {
}
