/*
 * Holds process-wide state that onCreate sets up: the static instance and injection graph that
 * screens read, plus a set of live activities. The base screens add themselves to that set on
 * create and remove themselves on destroy, and exitApp finishes whatever is left in it.
 */
package cn.ixtelix.miaohong.app;

import android.app.Activity;
import android.app.Application;

import cn.ixtelix.miaohong.di.component.AppComponent;
import cn.ixtelix.miaohong.di.component.DaggerAppComponent;
import cn.ixtelix.miaohong.di.module.AppModule;
import cn.ixtelix.miaohong.util.ImageLoaderHelper;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * The application: builds the app-wide injection graph, starts the loaders the screens use and
 * keeps the open activities so that exitApp can close them all.
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null to any code that reads it earlier.
     */
    private static App instance;
    private static AppComponent appComponent;

    /**
     * Created on the first addActivity call; as a HashSet it keeps one entry even if the same
     * activity is added twice.
     */
    private Set<Activity> allActivities;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The graph is built once per process here, and getAppComponent returns null until this
        // line has run.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        ImageLoaderHelper.init(this);
        JPushInterface.init(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity act) {
        if (allActivities == null) {
            allActivities = new HashSet<>();
        }
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        if (allActivities != null) {
            allActivities.remove(act);
        }
    }

    /**
     * Closes every open activity, then ends the process.
     */
    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                // Looping over a copy keeps the loop independent of removeActivity changing the
                // live set while activities finish.
                for (Activity act : new HashSet<>(allActivities)) {
                    act.finish();
                }
            }
        }
        // Ends the process whether or not the finished activities have reached onDestroy yet.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
