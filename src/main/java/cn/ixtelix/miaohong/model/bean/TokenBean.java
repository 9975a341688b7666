/*
 * Read-only holder of a single token string.
 */
package cn.ixtelix.miaohong.model.bean;

public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
