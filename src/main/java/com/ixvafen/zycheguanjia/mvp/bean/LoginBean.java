package com.ixvafen.zycheguanjia.mvp.bean;

/**
 * The data of a login reply. accounttype "0" is a device account, whose username is the device's
 * sn; any other value is a partner account.
 */
public class LoginBean {
    private String accounttype;
    private String username;
    private int id;
    private int partnerid;
    private String onlyPushFollow;
    private String useraccount;

    public String getAccounttype() {
        return accounttype;
    }

    public String getUsername() {
        return username;
    }

    public int getId() {
        return id;
    }

    public int getPartnerid() {
        return partnerid;
    }

    public String getOnlyPushFollow() {
        return onlyPushFollow;
    }

    public String getUseraccount() {
        return useraccount;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "accounttype='" + accounttype + '\'' +
                ", username='" + username + '\'' +
                ", id=" + id +
                ", partnerid=" + partnerid +
                ", onlyPushFollow='" + onlyPushFollow + '\'' +
                ", useraccount='" + useraccount + '\'' +
                '}';
    }
}
