package com.zalleza.baopin.service;

import cn.jpush.android.service.JCommonService;

/**
 * 服务类
 */
public class PushService extends JCommonService {

}
