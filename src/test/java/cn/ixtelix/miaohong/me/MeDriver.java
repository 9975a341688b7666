package cn.ixtelix.miaohong.me;

import cn.ixtelix.miaohong.AppDriver;

import java.lang.reflect.Field;

/**
 * Start of every test in this package: backend up, signed out, then signed in as a new user.
 */
class MeDriver {

    static void signIn(String phone) throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        // ButterKnife ignores clicks until the main looper re-enables them; a test that ended
        // right after a click leaves them off in this shared sandbox.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (phone != null) {
            AppDriver.signedIn(phone);
        }
    }
}
