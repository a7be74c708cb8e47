package com.zalleza.baopin.ui.login.bean;

/**
 * Data of the form login reply. No caller reads any of its members.
 */
public class Tokenbean {
}
