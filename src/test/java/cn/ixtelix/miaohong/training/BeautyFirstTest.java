package cn.ixtelix.miaohong.training;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.ui.activity.anim.AINoteActivity;
import cn.ixtelix.miaohong.ui.activity.test.BeautyFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * H10: the first training. Labels (POST task/label, two needed) lead through AINoteActivity to the
 * result page and the photo test; a wrong guess offers retraining (GET task/reset), which rates the
 * pictures again (GET / POST task/pic) and ends the training.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyFirstTest {

    @Test
    public void labelsTestAndRetrainEndTheFirstTraining() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn("13981000006");
        final Activity first = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BeautyFirstActivity.class));
        // Nothing in the app posts type 3 (the start page that leads to the labels): post it here.
        RxBus.getDefault().post(new BeautyEvent(3));
        AppDriver.idle();
        AppDriver.click(AppDriver.view(first, R.id.img_start));
        AppDriver.click(AppDriver.view(first, R.id.btn_finish));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        Steps.tap(first, "萝莉");
        AppDriver.click(AppDriver.view(first, R.id.btn_finish));
        assertEquals("需要选择两个标签", ShadowToast.getTextOfLatestToast());
        Steps.tap(first, "清纯");
        AppDriver.click(AppDriver.view(first, R.id.btn_finish));

        final Activity note = AppDriver.next();
        assertTrue(note instanceof AINoteActivity);
        Steps.play(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return note.isFinishing();
            }
        });
        assertTrue(AppDriver.screen(first).contains("审美训练"));
        AppDriver.click(AppDriver.view(first, R.id.btn_test));
        AppDriver.click(AppDriver.view(first, R.id.btn_wrong));
        assertTrue(AppDriver.screen(first).contains("糟糕"));

        AppDriver.click(AppDriver.view(first, R.id.btn_train));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView pager = first.findViewById(R.id.viewpager);
                return pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4;
            }
        });
        for (int i = 0; i < 4; i++) {
            AppDriver.click(AppDriver.view(first, R.id.btn_perfect));
        }
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.isFinishing();
            }
        });
        assertEquals("训练成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
    }
}
