package com.zalleza.baopin.ui.login.bean;

/**
 * Reply of the form login getLogin1. No caller reads any of its members.
 */
public class Loginbean {
}
