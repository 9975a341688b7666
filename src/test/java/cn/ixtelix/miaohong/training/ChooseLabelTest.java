package cn.ixtelix.miaohong.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.ChooseLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking profile labels as EditActivity opens the screen (DATA = current labels), and taking
 * one back out of the chosen row; "保存" sends them (POST user/userInfo {tag}) and hands them back;
 * nothing picked is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseLabelTest {

    @Test
    public void pickedLabelsAreSaved() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean account = AppDriver.signedIn("13981000002");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DATA", new ArrayList<String>());
        final Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChooseLabelActivity.class).putExtras(bundle));
        Steps.tap(screen, "保存");
        assertEquals("标签不能为空", ShadowToast.getTextOfLatestToast());

        Steps.tap(screen, "挚爱火锅");
        Steps.tap(screen, "文艺");
        Steps.tap(screen, "游乐场");
        // The chosen row comes first: a tap there takes the label back out.
        Steps.tap(screen, "文艺");
        Steps.tap(screen, "保存");
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList("挚爱火锅", "游乐场"), shadow.getResultIntent().getStringArrayListExtra("DATA"));
        assertEquals(Arrays.asList("挚爱火锅", "游乐场"), new RetrofitHelper()
                .getUserInfo(AppDriver.token(), account.getUser().getUid()).toBlocking().single().getTag());
    }
}
