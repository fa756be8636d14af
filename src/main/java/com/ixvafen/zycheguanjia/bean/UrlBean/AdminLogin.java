/*
 * Login response for an admin (member) account that adds account, user, partner, push-scope and
 * session fields to BaseBean, with no accessors declared here.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 管理员（成员账号）登录
 */
public class AdminLogin extends BaseBean {

    private String accounttype;
    private String username;
    private int id;
    private int partnerid;
    private String onlyPushFollow;
    private String useraccount;
    private String session;
}
