/*
 * Read-only holder of version, apk URL and message strings, plus a forceUpdate flag held as an int
 * rather than a boolean.
 */
package cn.ixtelix.miaohong.model.bean;

public class UpdateBean {
    private String version;
    private String apkUrl;
    private int forceUpdate;
    private String message;

    public String getVersion() {
        return version;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getMessage() {
        return message;
    }
}
