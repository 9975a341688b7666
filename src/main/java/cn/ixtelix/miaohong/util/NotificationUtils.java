/*
 * Posts system notifications. notify builds each one with the app icon, title, text, ticker,
 * auto-cancel and the current time, then adds lights, plus vibration and sound when SettingManager
 * reports them as on. The conversation helpers turn an EMMessage into a one-line preview and use
 * the conversation id's hashCode as the notification id. A newer message from the same
 * conversation therefore replaces the earlier notification, and clearNotification given the same
 * id string removes it.
 */
package cn.ixtelix.miaohong.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ConversationModel;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.ConversationCache;
import cn.ixtelix.miaohong.model.db.SettingManager;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class NotificationUtils {

    public static void notify(Context context, CharSequence title, CharSequence content, CharSequence ticker, int id) {
        notify(context, title, content, ticker, id, null);
    }

    public static void notify(Context context, CharSequence title, CharSequence content, CharSequence ticker, int id, Bitmap largeIcon) {
        NotificationCompat.Builder builder = createBuilder(context, title, content, ticker);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        // Lights are always on, and each of the other two is added only when its setting equals 1;
        // for example, vibrate 1 and sound 0 gives DEFAULT_LIGHTS | DEFAULT_VIBRATE.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (SettingManager.getVibrate(context) == 1) defaults |= Notification.DEFAULT_VIBRATE;
        if (SettingManager.getSound(context) == 1) defaults |= Notification.DEFAULT_SOUND;
        builder.setDefaults(defaults);
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        getNotificationManager(context).notify(id, builder.build());
    }

    /**
     * Auto-cancel removes the notification when it is tapped, and setWhen stamps it with the
     * posting time.
     */
    private static NotificationCompat.Builder createBuilder(Context context, CharSequence title, CharSequence content, CharSequence ticker) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
    }

    public static void notifyUserConversation(Context context, ConversationModel model, UserModel user) {
        final String cid = model.getConversationId();
        int unread = ConversationCache.getNotice(cid);
        String name = user.getName();
        String simpleMessage = toSimpleMessage(model.getMessage());
        // The ticker is built before the unread prefix is added, so it never carries a count.
        String ticker = name + ":" + simpleMessage;
        // With two or more unread messages, the text gains a prefix: "[", the count text from
        // ConversationHelper.getNoticeText, then "条]", followed by the preview.
        if (unread > 1) simpleMessage = "[" + ConversationHelper.getNoticeText(unread) + "条]" + simpleMessage;
        notify(context, name, simpleMessage, ticker, cid.hashCode());
    }

    public static void notifyAIConversation(Context context, ConversationModel model) {
        final String cid = model.getConversationId();
        String name = "秒红";
        String simpleMessage = toSimpleMessage(model.getMessage());
        // The AI conversation uses a fixed title and ticker and shows no unread count.
        String ticker = "有AI在跟你聊天哦~";
        notify(context, name, simpleMessage, ticker, cid.hashCode());
    }

    public static void clearNotification(Context context, String id) {
        // The id must be the same conversation id string used when posting, since only its
        // hashCode is matched.
        getNotificationManager(context).cancel(id.hashCode());
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String toSimpleMessage(EMMessage message) {
        String content;
        // A text message shows its own body; each other known type becomes a bracketed label, and
        // any type not listed becomes "[未知类型]".
        switch (message.getType()) {
            case TXT:
                // The TXT case assumes the body is an EMTextMessageBody; any other body type would
                // fail this cast.
                EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                content = txtBody.getMessage();
                break;
            case IMAGE:
                content = "[图片]";
                break;
            case VOICE:
                content = "[语音]";
                break;
            case LOCATION:
                content = "[位置]";
                break;
            case VIDEO:
                content = "[视频]";
                break;
            case FILE:
                content = "[文件]";
                break;
            default:
                content = "[未知类型]";
                break;
        }
        return content;
    }
}
