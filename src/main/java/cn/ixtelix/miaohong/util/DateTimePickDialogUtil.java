package cn.ixtelix.miaohong.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date picker for a birthday. Dates go in and out as "year/month/day" with a 1-based month and
 * no leading zeros, e.g. "1990/1/1".
 */
public class DateTimePickDialogUtil {

    public interface onDateChooseListener {
        void onDateChoose(String date);
    }

    private onDateChooseListener listener;
    private Activity activity;
    private String initDateTime;

    public DateTimePickDialogUtil(onDateChooseListener listener, Activity activity, String initDateTime) {
        this.listener = listener;
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    /**
     * Opens the picker at the initial date; the chosen date is written into inputDate and handed
     * to the listener.
     */
    public void dateTimePicKDialog(final TextView inputDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH), day = calendar.get(Calendar.DAY_OF_MONTH);
        String[] data = initDateTime == null ? new String[0] : initDateTime.trim().split("\\D+");
        if (data.length >= 3) {
            year = Integer.parseInt(data[0]);
            month = Integer.parseInt(data[1]) - 1;
            day = Integer.parseInt(data[2]);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                String date = y + "/" + (m + 1) + "/" + d;
                inputDate.setText(date);
                listener.onDateChoose(date);
            }
        }, year, month, day);
        dialog.show();
    }
}
