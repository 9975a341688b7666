/*
 * Drives the home tab's AI assistant popup under Robolectric and checks which activity each
 * scripted option starts. The helpers all work on the popup's chat RecyclerView. shown idles the
 * main looper and then searches that list from the newest entry back. click taps whatever shown
 * finds. started takes the next started intent from the application shadow and asserts its class.
 * Each started call consumes one intent, so the options must be checked in the order they are
 * tapped. The menu buttons must also be tapped before their option views exist.
 */
package cn.ixtelix.miaohong.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.ui.activity.BeautyTestActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.home.ArticleH5Activity;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AI assistant popup on the home tab walks its script: intro → menu → articles (GET
 * task/article → ArticleH5Activity), hot topic (POST post/getTheme → TopicActivity), beauty test,
 * daily training.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    @Test
    public void assistantScriptOpensItsPages() throws Exception {
        // A trained member is needed because without today's rating matchData answers 405 and the
        // home tab shows the training prompt instead of cards.
        Home.member("13966000004", true);
        MainActivity main = Home.home();
        // Waiting for the first card makes sure the home tab has finished loading before the
        // assistant icon is tapped.
        Home.cards();
        AppDriver.click(main, R.id.iv_ai_chat);
        assertTrue(Home.popup().isShowing());
        // Declared final because the anonymous Callables below read it.
        final RecyclerView chat = (RecyclerView) Home.popup().getContentView().findViewById(R.id.rv_content);
        click(chat, R.id.btn_intro_confirm);

        click(chat, R.id.btn_menu2);
        // The question link is filled in asynchronously, so the test polls until it shows with its
        // expected text rather than tapping an empty placeholder.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View link = shown(chat, R.id.tv_option2_q1);
                return link != null && ((TextView) link).getText().toString().equals("第一次约会要注意什么>>");
            }
        });
        click(chat, R.id.tv_option2_q1);
        Intent opened = started(ArticleH5Activity.class);
        // The URL doubles as the assertion message, so a failure prints the address that was
        // actually opened.
        assertTrue(opened.getStringExtra("URL"), opened.getStringExtra("URL").endsWith("/articles/0"));

        click(chat, R.id.btn_menu4);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(chat, R.id.card_option4) != null;
            }
        });
        // The title is read before the tap so it can be compared with the ThemeBean that
        // TopicActivity receives as its "DATA" extra.
        String title = ((TextView) shown(chat, R.id.tv_option4_title)).getText().toString();
        click(chat, R.id.card_option4);
        ThemeBean theme = started(TopicActivity.class).getParcelableExtra("DATA");
        assertEquals(title, theme.getTitle());

        // These two options are tapped right after their menu buttons, with no waitFor; shown's
        // idle is the only step between them.
        click(chat, R.id.btn_menu1);
        click(chat, R.id.card_option1);
        started(BeautyTestActivity.class);
        click(chat, R.id.btn_menu5);
        click(chat, R.id.card_option5);
        started(AIDailyTrainActivity.class);
        click(chat, R.id.iv_option5_back);
        assertTrue(!Home.popup().isShowing());
    }

    /** The shown view with this id in the newest entry of the chat that has one, or null. */
    private static View shown(RecyclerView chat, int id) {
        AppDriver.idle();
        // Walking from the last child to the first finds the newest chat entry first, since
        // earlier replies can hold views with the same id.
        for (int i = chat.getChildCount() - 1; i >= 0; i--) {
            View v = chat.getChildAt(i).findViewById(id);
            // isShown is false when the view or any ancestor is hidden, so hidden copies of an id
            // are skipped.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void click(RecyclerView chat, int id) {
        AppDriver.click(shown(chat, id));
    }

    private static Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, and gives null when nothing was
        // started, in which case getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
