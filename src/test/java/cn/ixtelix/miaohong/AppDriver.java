package cn.ixtelix.miaohong;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.util.Utils;

import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import backend.BackendServer;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a person would: starts the backend stand-in at the address
 * that the miaohong.host setting names, opens the manifest's launcher activity, follows the
 * activities that screens start, and reads what a screen shows.
 */
public class AppDriver {
    private static BackendServer server;

    public static synchronized void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(URI.create(System.getProperty("miaohong.host")).getPort());
        }
    }

    /**
     * Signs out, so that the app's process-wide state (kept in statics across tests) starts as on
     * a fresh install.
     */
    public static void fresh() {
        Utils.signout(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // ButterKnife blocks clicks until a posted task runs; a test that ends first leaves it so.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // A new process has a new event bus: screens left open by earlier tests no longer hear it.
        ReflectionHelpers.setStaticField(RxBus.class, "defaultInstance", null);
    }

    /** As newUserSignedIn, for a user who has had the first training. */
    public static AccountBean signedIn(String phone) throws Exception {
        AccountBean account = newUserSignedIn(phone);
        AccountManager.setNewUser(RuntimeEnvironment.getApplication());
        return account;
    }

    /**
     * Runs step while the requests that the app sends wait in held, unsent (each runs the request
     * and hands its answer on), and returns what step returns.
     */
    public static <T> T holdingRequests(final List<Runnable> held, Callable<T> step) throws Exception {
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable request) {
                        held.add(request);
                    }
                });
            }
        });
        try {
            return step.call();
        } finally {
            RxJavaHooks.setOnIOScheduler(io);
        }
    }

    /**
     * Registers a new account by phone through the app's API and keeps its session as the sign-in
     * screen does (AccountManager, then the IM login), so that a test can open any screen as a
     * signed-in user.
     */
    public static AccountBean newUserSignedIn(String phone) throws Exception {
        RetrofitHelper api = new RetrofitHelper();
        api.getVcode(phone).toBlocking().single();
        AccountBean account = api.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single();
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.CellSignin(app, "token " + account.getToken(), account.getUser());
        final boolean[] done = {false};
        EMClient.getInstance().login(AccountManager.getKeyUid(app), AccountManager.getEasemobPwd(app), new EMCallBack() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        return account;
    }

    public static String token() {
        return AccountManager.getKeyToken(RuntimeEnvironment.getApplication());
    }

    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, info.activityInfo.name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the screen to start another activity, then opens that one. */
    public static Activity next() throws Exception {
        return start(started());
    }

    /** Waits for the screen to start another activity and returns its intent, not opened. */
    public static Intent started() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Runs the main looper and lets background requests finish until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits until the screen shows the text; a timeout says what it showed instead. */
    public static void await(final Activity activity, final String text) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return screen(activity).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + screen(activity) + " / "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Steps the clock frame by frame until done: a pull-to-refresh header scrolls by the clock, and
     * idling a standing clock runs it forever.
     */
    public static void frames(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /**
     * Clicks, then idles: ButterKnife's debouncing listener takes the next click only after the
     * main looper has run.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(view(activity, id));
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The activity's name and the texts of its shown views, in layout order. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(" | ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
