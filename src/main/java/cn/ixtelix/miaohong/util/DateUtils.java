package cn.ixtelix.miaohong.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * getDate(long) here takes milliseconds. The other timestamp methods take seconds.
 */
public class DateUtils {

	private static final long ONE_MINUTE = 60000L;
	private static final long ONE_HOUR = 3600000L;

	private static final String ONE_SECOND_AGO = "秒前";
	private static final String ONE_MINUTE_AGO = "分钟前";
	private static final String ONE_HOUR_AGO = "小时前";

	public static Calendar getCalendar(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(date.getTime());
		return calendar;
	}

	public static Calendar getCalendar(long seconds) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(seconds * 1000);
		return calendar;
	}

	public static Calendar getCalendar() {
		return new GregorianCalendar();
	}

	public static int getYearNow() {
		Calendar calendar = getCalendar();
		return calendar.get(Calendar.YEAR);
	}

    /**
     * True when both fall on the same calendar day in the default time zone.
     */
    public static boolean isTimeToday(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp*1000);
        return date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && date.get(Calendar.MONTH) == today.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    public static String getDate(long time) {
        Date d= new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM/dd/yyyy");
        return sf.format(d);
    }

	/**
	 * Thresholds are in milliseconds. Under a minute shows seconds (at least 1, also for future
	 * times), under 45 minutes shows minutes, under 24 hours shows hours (90 minutes gives 1小时前),
	 * under 48 hours shows 昨天, otherwise yyyy-MM-dd.
	 */
	public static String getTimeLong(long time){
		Date date = new Date(time * 1000);
		long duration = new Date().getTime() - date.getTime();
		String result;
		if (duration < ONE_MINUTE) {
			long seconds = toSeconds(duration);
			result = (seconds <=0 ? 1 : seconds) + ONE_SECOND_AGO;
		} else if (duration < ONE_MINUTE * 45) {
			long minutes = toMinutes(duration);
			result = (minutes ==0 ? 1 : minutes) + DateUtils.ONE_MINUTE_AGO;
		}else if (duration < ONE_HOUR * 24) {
			long hours = toHours(duration);
			result = (hours ==0 ? 1 : hours) + ONE_HOUR_AGO;
		}else if(duration < ONE_HOUR * 48){
			result = "昨天";
		}else{
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			result = sf.format(date);
		}
		return result;
	}

	public static String getTimeLong2(long time){
		Date date = new Date(time * 1000);
		long duration = new Date().getTime() - date.getTime();
		String result;

		// Under 24 hours shows clock time even when that time fell on the previous calendar day.
		if(duration < ONE_HOUR * 24){
			SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
			result = sf.format(date);
		}else if(duration < ONE_HOUR * 48){
			result = "1天前";
		}else {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			result = sf.format(date);
		}
		return result;
	}

	/**
	 * Same as getTimeLong up to 24 hours. Beyond that it shows month, day and time instead of 昨天
	 * or a year.
	 */
	public static String getTimeLong3(long time){
		Date date = new Date(time * 1000);
		long duration = new Date().getTime() - date.getTime();
		String result;
		if (duration < ONE_MINUTE) {
			long seconds = toSeconds(duration);
			result = (seconds <=0 ? 1 : seconds) + "秒前";
		} else if (duration < ONE_MINUTE * 45) {
			long minutes = toMinutes(duration);
			result = (minutes ==0 ? 1 : minutes) + ONE_MINUTE_AGO;
		}else if (duration < ONE_HOUR * 24) {
			long hours = toHours(duration);
			result = (hours ==0 ? 1 : hours) + ONE_HOUR_AGO;
		}else {
			SimpleDateFormat sf = new SimpleDateFormat("MM月dd日 HH:mm");
			result = sf.format(date);
		}
		return result;
	}

	/**
	 * Millisecond conversions that truncate toward zero at each step.
	 */
	private static long toSeconds(long date) {
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	private static long toDays(long date) {
		return toHours(date) / 24L;
	}

	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}

	private static long toYears(long date) {
		return toMonths(date) / 365L;
	}

}
