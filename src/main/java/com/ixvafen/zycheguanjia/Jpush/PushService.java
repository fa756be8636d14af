package com.ixvafen.zycheguanjia.Jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JPush服务
 */
public class PushService extends JCommonService {
}
