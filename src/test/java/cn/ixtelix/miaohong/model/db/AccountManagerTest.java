/*
 * Checks how AccountManager keeps a session for a phone sign-in and for a Weixin sign-in, and what
 * signing out clears and what it leaves. setUp signs out first, so each test begins with no
 * session.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;

import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    /**
     * A user with uid u7 and sex 1, parsed by Gson in both tests.
     */
    private static final String USER = "{\"uid\":\"u7\",\"name\":\"Ann\",\"sex\":1,\"phone\":\"13800000000\"}";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AccountManager.signout(context);
    }

    @Test
    public void phoneSessionIsKeptUntilSignOut() {
        assertFalse(AccountManager.isSignin(context));
        // A phone sign-in keeps the token string exactly as given, prefix included.
        AccountManager.CellSignin(context, "token abc", new Gson().fromJson(USER, UserBean.class));
        assertTrue(AccountManager.isSignin(context));
        assertEquals("token abc", AccountManager.getKeyToken(context));
        // The Easemob password is the fixed prefix "ixtelix" followed by the uid, so u7 gives
        // "ixtelixu7".
        assertEquals("ixtelix" + "u7", AccountManager.getEasemobPwd(context));
        assertFalse(AccountManager.isWeixin(context));
        // the match defaults to the other gender
        assertEquals(0, AccountManager.getMatchParam(context).getSex());

        // The new-user flag is set before sign-out and survives it, while the uid is cleared to
        // null.
        AccountManager.setNewUser(context);
        AccountManager.signout(context);
        assertFalse(AccountManager.isSignin(context));
        assertNull(AccountManager.getKeyUid(context));
        assertTrue(AccountManager.isNewUser(context));
    }

    @Test
    public void weixinSessionPrefixesTheToken() {
        // The token in the JSON has no prefix; a Weixin sign-in stores it as "token xyz".
        AccountBean account = new Gson().fromJson("{\"token\":\"xyz\",\"user\":" + USER + "}", AccountBean.class);
        AccountManager.WeixinSignin(context, account);
        assertEquals("token xyz", AccountManager.getKeyToken(context));
        assertTrue(AccountManager.isWeixin(context));
        assertEquals("u7", AccountManager.getKeyUid(context));
    }
}
