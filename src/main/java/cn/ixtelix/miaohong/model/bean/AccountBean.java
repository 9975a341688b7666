/*
 * Login result holding the session token, its expiry value and the signed-in user; token and user
 * can be replaced after creation, expire cannot.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * 登陆的内容
 */

public class AccountBean {
    private long expire;
    private String token;
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public long getExpire() {
        return expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
