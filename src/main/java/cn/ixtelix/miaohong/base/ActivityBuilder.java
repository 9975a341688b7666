package cn.ixtelix.miaohong.base;

import android.content.Context;
import android.content.Intent;

/**
 * Base of a screen's Builder: the subclass fills the intent's extras in create, start opens it.
 */
public abstract class ActivityBuilder {
    private final Context context;

    public ActivityBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract Intent create();

    public void start() {
        context.startActivity(create());
    }
}
