package cn.ixtelix.miaohong.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives JPush's custom messages and hands each, with its extras, to NotificationService.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, NotificationService.class).putExtras(intent));
    }
}
