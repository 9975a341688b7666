/*
 * A countdown widget that shows hours, minutes and seconds in three TextViews from an inflated
 * layout. setTime loads the four counters, redraws them and restarts a one-second Handler tick.
 * Each tick calls computeTime, which borrows down the chain from seconds to minutes, hours and
 * days, and the tick is scheduled again only while that succeeds and run is still true. dealTime
 * works out the gap between two times of day and passes it to setTime.
 */
package cn.ixtelix.miaohong.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtelix.miaohong.R;

import java.util.Date;

public class TimeTextView extends LinearLayout{


    private TextView mHour;
    private TextView mMin;
    private TextView mMse;
    private Context mContext;

    /**
     * No member sets run back to true, so after stopComputeTime this view stops ticking for good.
     */
    private boolean run = true;

    /**
     * days is never shown on screen, but computeTime uses it to decide when the countdown ends.
     */
    private long days,hours, minutes, seconds ;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view. Only
     * message 0 is handled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // computeTime 返回 false 表示倒计时结束
                    if (run && computeTime()) {
                        setUi();
                        // A new tick is queued only after a successful step, so at most one chain
                        // of delayed messages runs at a time.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
        this.mContext = context;
        inflateLayout();
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflateLayout();
    }

    @SuppressLint("NewApi")
    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflateLayout();
    }
    private void inflateLayout() {
        // findViewById searches the subtree added here, which is why the lookups must come after
        // addView.
        addView(LayoutInflater.from(mContext).inflate(R.layout.widget_time_text, null));
        mHour = (TextView) findViewById(R.id.txt_hour);
        mMin = (TextView) findViewById(R.id.txt_minute);
        mMse = (TextView) findViewById(R.id.txt_second);
    }

    public void dealTime(Date newtime, Date time) {
        long hours_new = newtime.getHours();// 时
        long minutes_new = newtime.getMinutes();// 分
        long second_new = newtime.getSeconds();// 秒

        long hours_now = time.getHours();// 时
        long minutes_now = time.getMinutes();// 分
        long second_now = time.getSeconds();// 秒

        // Only the time-of-day fields are compared, and the dates are ignored. A negative gap
        // wraps to the next day: for new 01:00:00 and now 23:30:00, (1-23)*3600 + (0-30)*60 =
        // -81000, plus 86400 gives 5400, which is 1 h 30 min 0 s.
        long diff = (hours_new - hours_now) * 3600 + (minutes_new - minutes_now) * 60 + (second_new - second_now);
        if (diff < 0) {
            diff += 24 * 3600;
        }
        long hours = diff / 3600;
        long minutes = diff % 3600 / 60;
        long second = diff % 60;

        String dayStr = String.valueOf(1);
        String hoursStr = timeStrFormat(String.valueOf(hours));
        String minutesStr = timeStrFormat(String.valueOf(minutes));
        String secondStr = timeStrFormat(String.valueOf(second));

        setTime(dayStr, hoursStr, minutesStr, secondStr);
    }

    /**
     * 小于10的数字前面加上0
     *
     * @param time
     * @return
     */
    private static String timeStrFormat(String time) {
        // Only single-character strings get a leading zero: "7" becomes "07", while "12" and ""
        // are left unchanged.
        switch (time.length()) {
            case 1:
                time = "0" + time;
                break;
            default:
                break;
        }
        return time;
    }

    /**
     * 设置时间
     *
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    public void setTime(String day, String hour, String minute, String second) {

        // A null or empty part becomes 0; a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        if (TextUtils.isEmpty(day)) {
            this.days = 0;
        } else {
            this.days = Long.parseLong(day);
        }

        if (TextUtils.isEmpty(hour)) {
            this.hours = 0;
        } else {
            this.hours = Long.parseLong(hour);
        }
        if (TextUtils.isEmpty(minute)) {
            this.minutes = 0;
        } else {
            this.minutes = Long.parseLong(minute);
        }
        if (TextUtils.isEmpty(second)) {
            this.seconds = 0;
        } else {
            this.seconds = Long.parseLong(second);
        }
        setUi();
        // Removing any pending tick first stops repeated setTime calls from stacking into several
        // ticks per second.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void setUi() {
        // Values are written as plain numbers with String.valueOf.
        mHour.setText(String.valueOf(hours));
        mMin.setText(String.valueOf(minutes));
        mMse.setText(String.valueOf(seconds));
    }

    /**
     * Borrowing example: 1:00:00 becomes 0:59:59. From days 0 at 0:00:00, every field rolls over
     * until days reaches -1 and false is returned; the fields are left at 23:59:59, but the
     * handler neither redraws nor reschedules.
     */
    private boolean computeTime() {
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                hours--;
                if (hours < 0) {
                    hours = 23;
                    days--;
                    if (days < 0) {
                        // 倒计时结束
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void stopComputeTime() {
        // A tick that is already queued still arrives, but with run false it neither updates the
        // display nor schedules another.
        run = false;
    }

}
