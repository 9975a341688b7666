/*
 * Opens feedback from the settings screen and presses its send button, the first child of the
 * header's right-hand group, twice. With empty text it must be refused with a toast while the form
 * stays open. With text, the form must close once the server has answered.
 */
package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.activity.FeedbackActivity;
import cn.ixtelix.miaohong.ui.activity.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings → feedback → POST user/sugestion; an empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsFeedbackAndRefusesAnEmptyOne() throws Exception {
        MeDriver.signIn("13950000701");
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        AppDriver.view(settings, R.id.btn_feedback).performClick();
        final Activity form = AppDriver.next();
        assertTrue(form instanceof FeedbackActivity);
        ViewGroup right = AppDriver.view(form, R.id.vg_right);

        right.getChildAt(0).performClick();
        // Idles so the toast posted by the click is showing before it is read.
        AppDriver.idle();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) AppDriver.view(form, R.id.et_feedback)).setText("希望多一些话题");
        right.getChildAt(0).performClick();
        // The form closes only after the request returns, so the test polls instead of idling
        // once.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
    }
}
