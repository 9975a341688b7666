package cn.ixtelix.miaohong.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Timestamps here are in seconds since the epoch. Parse methods return null for values below
 * AGE_NULL.
 */
public class DateParser {

	public static long AGE_NULL = -2209017600L;

	public static String parseSimpleChatDate(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		long now = new Date().getTime() / 1000;

		// Whole days since the epoch by integer division (86400 s a day), so day boundaries are
		// UTC, not local midnight.
		int d = (int) (date / 60 / 60 / 24);
		int n = (int) (now / 60 / 60 / 24);
		int offset = n - d;

		String t;
		// Within a week: the same day shows HH:mm, one day shows 昨天, and 2 to 7 shows "N天前". Older
		// dates show M-d this year, else yyyy-M-d.
		if (offset <= 7) {
			if (offset == 0) {
				t = getTime(date);
			} else if (offset == 1) {
				t = "昨天";
			} else {
				t = offset + "天前";
			}
		} else {
			Calendar calendar = DateUtils.getCalendar(date);
			Calendar nowCalendar = DateUtils.getCalendar(now);

			int year = calendar.get(Calendar.YEAR);
			int curYear = nowCalendar.get(Calendar.YEAR);

			if (curYear == year) {
				t = getDate(date);
			} else {
				t = getFullDate(date);
			}
		}

		return t;
	}

	/**
	 * Uses local calendar year and day of year. Today shows HH:mm, earlier this year shows M-d
	 * HH:mm, and other years show yyyy-M-d.
	 */
	public static String parseChatDate(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		Calendar calendar_date = DateUtils.getCalendar(date);
		Calendar calendar_now = DateUtils.getCalendar();

		String t;
		int curYear = calendar_now.get(Calendar.YEAR);
		int year = calendar_date.get(Calendar.YEAR);

		if (year == curYear) {
			int curDate = calendar_now.get(Calendar.DAY_OF_YEAR);
			int dayDate = calendar_date.get(Calendar.DAY_OF_YEAR);
			if (curDate == dayDate) {
				t = getTime(date);
			} else {
				t = getDateTime(date);
			}
		} else {
			t = getFullDate(date);
		}
		return t;
	}

	public static String parseSimplePostDate(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		long now = new Date().getTime() / 1000;

		String t;

		// Minutes elapsed, truncated. Anything up to 9, including negative values from future
		// timestamps, shows 刚刚.
		int m = (int) ((now - date) / 60);
		if (m <= 9) {
			t = "刚刚";
		} else {
			Calendar calendar_date = DateUtils.getCalendar(date);
			Calendar calendar_now = DateUtils.getCalendar(now);

			int curYear = calendar_now.get(Calendar.YEAR);
			int year = calendar_date.get(Calendar.YEAR);

			if (year == curYear) {
				int curDate = calendar_now.get(Calendar.DAY_OF_YEAR);
				int date_d = calendar_date.get(Calendar.DAY_OF_YEAR);
				if (curDate == date_d) {
					// Same local day: under an hour shows minutes, otherwise whole hours, e.g. m =
					// 135 gives 2小时前.
					if (m <= 59) {
						t = m + "分钟前";
					} else {
						int h = m / 60;
						t = h + "小时前";
					}
				} else {
					t = getDate(date);
				}
			} else {
				t = getFullDate(date);
			}
		}

		return t;
	}

	public static String parsePostDate(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		long now = new Date().getTime() / 1000;

		String t;

		Calendar calendar_date = DateUtils.getCalendar(date);
		Calendar calendar_now = DateUtils.getCalendar(now);

		int curYear = calendar_now.get(Calendar.YEAR);
		int year = calendar_date.get(Calendar.YEAR);

		if (year == curYear) {
			t = getDateTime(date);
		} else {
			t = getFullDateTime(date);
		}

		return t;
	}

	public static String parseAge(long date) {
		String age = parseSimpleAge(date);
		return (age == null) ? null : age + "岁";
	}

	/**
	 * Whole years: the year difference, minus one if this year's birthday has not come yet. Month
	 * is checked first, then day.
	 */
	public static String parseSimpleAge(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		Calendar dateCal = DateUtils.getCalendar(date);
		Calendar nowCal = DateUtils.getCalendar();

		// Month is 0 based so just leave it.
		int dob_year = dateCal.get(Calendar.YEAR);
		int dob_month = dateCal.get(Calendar.MONTH);

		int cur_year = nowCal.get(Calendar.YEAR);
		int cur_month = nowCal.get(Calendar.MONTH);

		int age = cur_year - dob_year;

		if (cur_month < dob_month) {
			age--;
		} else {
			int dob_day = dateCal.get(Calendar.DAY_OF_MONTH);
			int cur_day = nowCal.get(Calendar.DAY_OF_MONTH);
			if (cur_month == dob_month && cur_day < dob_day) {
				age--; // Birthday this month, has not come yet.
			}
		}
		return String.valueOf(age);
	}

	public static String parseBirth(long date) {
		return date < AGE_NULL ? null : getFullDate(date);
	}

	public static String parsePersonalPostDatePrimary(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		Calendar dateCal = DateUtils.getCalendar(date);
		Calendar nowCal = DateUtils.getCalendar();

		int dob_year = dateCal.get(Calendar.YEAR);
		int cur_year = nowCal.get(Calendar.YEAR);

		// Pairs with the secondary line: this year gives M-d here, other years give yyyy.
		return dob_year == cur_year ? getDate(date) : getYear(date);
	}

	public static String parsePersonalPostDateSecondary(long date) {
		if (date < AGE_NULL) {
			return null;
		}
		Calendar dateCal = DateUtils.getCalendar(date);
		Calendar nowCal = DateUtils.getCalendar();

		int dob_year = dateCal.get(Calendar.YEAR);
		int cur_year = nowCal.get(Calendar.YEAR);

		// This year gives HH:mm, other years give M-d.
		return dob_year == cur_year ? getTime(date) : getDate(date);
	}

	/**
	 * 用时间戳来获取时间，格式为 "M-d"
	 */
	private static String getDate(long date) {
		// Seconds times 1000 gives the milliseconds SimpleDateFormat expects. The default time
		// zone and locale apply.
		SimpleDateFormat sdf = new SimpleDateFormat("M-d");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "yyyy-M-d"
	 */
	public static String getFullDate(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "yyyy"
	 */
	private static String getYear(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "HH:mm"
	 */
	public static String getTime(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "M-d HH:mm"
	 */
	private static String getDateTime(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("M-d HH:mm");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "yyyy-M-d HH:mm"
	 */
	public static String getFullDateTime(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "MM-dd-yyyy HH:mm"
	 */
	public static String getFullDateTimeMDY(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm");
		return sdf.format(date * 1000);
	}

	/**
	 * 用时间戳来获取时间，格式为 "yyyy年M月"
	 */
	public static String getDateChinese(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月");
		return sdf.format(date * 1000);
	}


	/**
	 * yyyy.M
     */
	public static String getMonth(long date) {
		// Zero means unset here, separate from the AGE_NULL check.
		if (date == 0) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M");
		return sdf.format(date * 1000);
	}

	/**
	 * yyyy.M, yyyy.M-M or yyyy-yyyy
     */
	public static String getMonthRange(long month_from, long month_to) {
		// Either end zero means unset. Same year and month gives "2015.3". Same year gives
		// "2015.3-7". Different years give only years, "2014-2016".
		if (month_from == 0 || month_to == 0) {
			return null;
		}

		Calendar from = DateUtils.getCalendar(month_from);
		Calendar to = DateUtils.getCalendar(month_to);

		int fromYear = from.get(Calendar.YEAR);
		int toYear = to.get(Calendar.YEAR);

		String result;
		if (fromYear == toYear) {
			int fromMonth = from.get(Calendar.MONTH) + 1;//month is 0-based, so plus one to match readable form.
			int toMonth = to.get(Calendar.MONTH) + 1;
			if (fromMonth == toMonth) {
				result = fromYear + "." + fromMonth;
			} else {
				result = fromYear + "." + fromMonth + "-" + toMonth;
			}
		} else {
			result = fromYear + "-" + toYear;
		}
		return result;
	}

}
