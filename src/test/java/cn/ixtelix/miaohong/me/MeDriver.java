package cn.ixtelix.miaohong.me;

import cn.ixtelix.miaohong.AppDriver;

/**
 * Start of every test in this package: backend up, signed out, then signed in as a new user.
 */
class MeDriver {

    static void signIn(String phone) throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        if (phone != null) {
            AppDriver.signedIn(phone);
        }
    }
}
