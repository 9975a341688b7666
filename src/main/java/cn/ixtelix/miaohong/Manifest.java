/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package cn.ixtelix.miaohong;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.ixtelix.miaohong.permission.JPUSH_MESSAGE";
    }
}
