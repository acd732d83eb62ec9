/*
 * Converts between timestamps, Calendar fields and display strings. Many methods accept seconds or
 * milliseconds, chosen by an isSeconds flag or by treating exactly-10-digit values as seconds, and
 * multiply by 1000 before building a Date or Calendar. Calendar work uses the default time zone,
 * and formatters are created per call, so the methods share no mutable state beyond the public
 * non-final arrays and MILLIS_PER_DAY. getFriendlyTime chains the smaller helpers:
 * calendarDaysBetween picks the day label, isAm and getDayOfWeek with getWeekdayName build the
 * prefix, and formatTime renders the clock. The int constants YEAR through SECOND equal
 * java.util.Calendar field numbers, so they can be passed as shiftType.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类
 */
public class DataTimeUtils {

    // 常量定义（时间单位类型）
    /** 年 */
    public static final int YEAR = 1;
    /** 月 */
    public static final int MONTH = 2;
    /** 年里的第几天 */
    public static final int DAY_OF_YEAR = 6;
    /** 小时 */
    public static final int HOUR = 10;
    /** 分钟 */
    public static final int MINUTE = 12;
    /** 秒 */
    public static final int SECOND = 13;

    // 日期文本表示常量
    /** 今天 */
    public static final String TODAY = "今天";
    /** 昨天 */
    public static final String YESTERDAY = "昨天";
    /** 明天 */
    public static final String TOMORROW = "明天";
    /** 前天 */
    public static final String DAY_BEFORE_YESTERDAY = "前天";
    /** 后天 */
    public static final String DAY_AFTER_TOMORROW = "后天";

    // 星期文本表示常量
    /** 星期日 */
    public static final String SUNDAY = "星期日";
    /** 星期一 */
    public static final String MONDAY = "星期一";
    /** 星期二 */
    public static final String TUESDAY = "星期二";
    /** 星期三 */
    public static final String WEDNESDAY = "星期三";
    /** 星期四 */
    public static final String THURSDAY = "星期四";
    /** 星期五 */
    public static final String FRIDAY = "星期五";
    /** 星期六 */
    public static final String SATURDAY = "星期六";

    // 日期格式常量（用于SimpleDateFormat）
    /** 日期时间格式：yyyy-MM-dd HH:mm:ss */
    public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    /** 日期时间格式：yyyy-MM-ddHH:mm:ss.SSS */
    public static final String FORMAT_DATETIME_MILLIS = "yyyy-MM-ddHH:mm:ss.SSS";
    /** 年月格式：yyyy年MM月 */
    public static final String FORMAT_YEAR_MONTH_CN = "yyyy年MM月";
    /** 月日格式：MM月dd日 */
    public static final String FORMAT_MONTH_DAY_CN = "MM月dd日";
    /** 时间格式：HH:mm:ss */
    public static final String FORMAT_TIME_SECONDS = "HH:mm:ss";
    /** 日期格式：yyyy-MM-dd */
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    /** 日期时间格式：yyyy/M/d H:mm:ss */
    public static final String FORMAT_DATETIME_SLASH = "yyyy/M/d H:mm:ss";
    /** 日期格式：yyyy年-MM月-dd日 */
    public static final String FORMAT_DATE_CN_DASH = "yyyy年-MM月-dd日";
    /** 日期时间格式：yyyy-MM-dd HH:mm */
    public static final String FORMAT_DATETIME_MINUTE = "yyyy-MM-dd HH:mm";
    /** 日期格式：yyyy年MM月dd日 */
    public static final String FORMAT_DATE_CN_FULL = "yyyy年MM月dd日";
    /** 时间格式：HH:mm */
    public static final String FORMAT_TIME_MINUTE = "HH:mm";
    /** 分隔符数组：冒号 */
    public static String[] TIME_SEPARATORS = {":"};
    /** 分隔符数组：横线 */
    public static String[] DATE_SEPARATORS = {"-"};
    /** 中文时间单位数组：时、分、秒 */
    public static String[] TIME_UNITS_CN = {"时", "分", "秒"};
    /** 月格式：M */
    public static final String FORMAT_MONTH = "M";
    /** 日格式：d */
    public static final String FORMAT_DAY = "d";
    /** 年格式：yyyy */
    public static final String FORMAT_YEAR = "yyyy";
    /** 年月格式：yyyy-M */
    public static final String FORMAT_YEAR_MONTH = "yyyy-M";
    /** 月日格式：MM-dd */
    public static final String FORMAT_MONTH_DAY = "MM-dd";
    /** 日期格式（不补零）：yyyy-M-d */
    public static final String FORMAT_DATE_NO_PAD = "yyyy-M-d";
    /** 带秒的日期时间格式（中文）：yyyy年MM月dd日HH:mm:ss */
    public static final String FORMAT_DATETIME_CN = "yyyy年MM月dd日HH:mm:ss";
    /** 月格式（补零）：MM */
    public static final String FORMAT_MONTH_2 = "MM";
    /** 日格式（补零）：dd */
    public static final String FORMAT_DAY_2 = "dd";
    /** 日期格式：yyyy-MM-dd */
    public static final String FORMAT_DATE_ALT = "yyyy-MM-dd";
    /** 月日时间格式：MM.dd HH:mm */
    public static final String FORMAT_MD_TIME_DOT = "MM.dd HH:mm";
    /** 月日中文格式：MM月dd日 HH:mm */
    public static final String FORMAT_MD_TIME_CN = "MM月dd日 HH:mm";
    /** 日月中文格式：dd/MM月 */
    public static final String FORMAT_DAY_MONTH_CN = "dd/MM月";
    /** 12小时制日期时间格式：yyyy-MM-dd hh:mm */
    public static final String FORMAT_DATETIME_12H = "yyyy-MM-dd hh:mm";
    /** 12小时制时间格式：hh:mm */
    public static final String FORMAT_TIME_12H = "hh:mm";
    /** 点分隔的日期格式：yyyy.MM.dd */
    public static final String FORMAT_YMD_DOT = "yyyy.MM.dd";
    /** 点分隔的月日格式：MM.dd */
    public static final String FORMAT_MD_DOT = "MM.dd";

    // 毫秒转时间单位常量
    /** 每天的毫秒数 */
    public static long MILLIS_PER_DAY = 1000 * 60 * 60 * 24L;

    /**
     * 判断时间是否与当前时间为同一天
     *
     * @param millis 要判断的时间
     * @param isSeconds 是否是秒转时间（true：时间单位为秒）
     * @return 是否是同一天
     */
    public static boolean isSameDay(long millis, boolean isSeconds) {
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendarInputTime = Calendar.getInstance();
        // The input is scaled by 1000 only when isSeconds is true. The result is true when both
        // year and day of year match the current clock, so the same calendar day one year apart
        // gives false.
        calendarInputTime.setTime(
                new Date(millis * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
        return calendarNow.get(Calendar.YEAR) == calendarInputTime.get(Calendar.YEAR)
                && calendarInputTime.get(Calendar.DAY_OF_YEAR)
                - calendarNow.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * 时间格式化
     * @param timeStamp 时间戳
     * @param format 格式
     * @param isSeconds 是否是秒转时间（true：时间单位为秒、false：时间单位为毫秒）
     * @return 格式化后的时间
     */
    public static String formatTime(long timeStamp, String format, boolean isSeconds) {
        // A fresh formatter is built per call, so no SimpleDateFormat instance is shared between
        // callers. Locale.CHINA fixes the wording of any text-producing pattern letters.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(timeStamp * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
    }

    /**
     * 格式化时间戳，10位时间戳按秒处理
     * @param timeStamp
     * @param format
     * @return
     */
    public static String formatTimestamp(long timeStamp, String format) {
        Date d;
        // The unit is guessed from the decimal length. Exactly 10 digits (1000000000 to
        // 9999999999) means seconds. Any other length, such as a 13-digit millisecond stamp, is
        // taken as milliseconds.
        if (String.valueOf(timeStamp).length() == 10) {
            d = new Date(timeStamp * DateUtils.SECOND_IN_MILLIS);
        } else {
            d = new Date(timeStamp);
        }
        SimpleDateFormat       sf = new SimpleDateFormat(format, Locale.CHINA);
        return sf.format(d);
    }

    public static String formatSeconds(long timeStamp, String format) {
        // timeStamp is always taken as seconds here, while formatMillis passes it to Date
        // unscaled.
        Date d = new Date(timeStamp * DateUtils.SECOND_IN_MILLIS);
        SimpleDateFormat       sf = new SimpleDateFormat(format, Locale.CHINA);
        return sf.format(d);
    }


    public static String formatMillis(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat       sf = new SimpleDateFormat(format, Locale.CHINA);
        return sf.format(d);
    }

    /**
     * 获取时间相对当前时间几天前或几天后的文字表示
     *
     * @param dayOffset 天数偏移量
     * @param calendar 日历对象
     * @return 文字描述
     */
    private static String getRelativeDayName(int dayOffset, Calendar calendar) {
        // Offsets -2 to 2 get relative labels. Any other offset falls back to the weekday of
        // calendar, where Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        switch (dayOffset) {
            case -2:
                return DAY_BEFORE_YESTERDAY;
            case -1:
                return YESTERDAY;
            case 0:
                return TODAY;
            case 1:
                return TOMORROW;
            case 2:
                return DAY_AFTER_TOMORROW;
            default:
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        return SUNDAY;
                    case 2:
                        return MONDAY;
                    case 3:
                        return TUESDAY;
                    case 4:
                        return WEDNESDAY;
                    case 5:
                        return THURSDAY;
                    case 6:
                        return FRIDAY;
                    case 7:
                        return SATURDAY;
                    default:
                        // Not reached for a valid Calendar. It returns null where getWeekdayName
                        // returns an empty string.
                        return null;
                }
        }
    }

    /**
     * 某个时间shift往前 or 往后 一段时间
     *
     * @param originTime 原时间
     * @param shiftLength shift的长度
     * @param shiftType shift的类型,天/小时/分/分钟等
     * @param isAhead 是否往前 true：往前 false：往后
     * @param isSeconds 是否是秒级时间
     */
    public static long shiftTime(long originTime, int shiftLength, int shiftType,
                                 boolean isAhead,
                                 boolean isSeconds) {
        Calendar calendar = Calendar.getInstance();
        // shiftType is a Calendar field number; the class constants YEAR, MONTH, DAY_OF_YEAR,
        // HOUR, MINUTE and SECOND equal those numbers.
        calendar.setTimeInMillis(originTime * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1));
        if (isAhead) {
            // set relies on the lenient default Calendar to carry overflow into larger fields. At
            // 11 PM, HOUR reads 11; shifting forward by 2 sets 13, which rolls over to 1 AM the
            // next day.
            calendar.set(shiftType, calendar.get(shiftType) - shiftLength);
        } else {
            calendar.set(shiftType, calendar.get(shiftType) + shiftLength);
        }
        // The return value is in milliseconds even when isSeconds was true, so callers working in
        // seconds must divide by 1000.
        return calendar.getTime().getTime();
    }

    /**
     * 获取语义化的时间描述
     *
     * @param timeStamp 要转化的时间戳
     * @param isSeconds true 代表timeStamp 的单位是 s，反之是 ms
     * @return string
     */
    public static String getFriendlyTime(long timeStamp, boolean isSeconds) {
        // second is the elapsed time in whole seconds from the stamp to now. A stamp in the future
        // gives a negative value, which skips every branch and returns 刚刚.
        long      currentMills   = Calendar.getInstance().getTimeInMillis();
        long      second         = (currentMills - timeStamp * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1))
                / DateUtils.SECOND_IN_MILLIS;
        // Thresholds are checked from largest to smallest, in seconds. More than 365 days shows
        // the full date, more than 7 days shows month and day, and more than 1 day looks at
        // calendar days.
        if (second > 365 * DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            return formatTime(timeStamp, "yyyy-MM-dd HH:mm", isSeconds);
        } else if (second > DateUtils.WEEK_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            return formatTime(timeStamp, "MM月dd日 HH:mm", isSeconds);
        } else if (second > DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            // The calendar-day difference also counts across a year boundary.
            if (calendarDaysBetween(timeStamp * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1), currentMills) == 1) {
                return "昨天" + (isAm(timeStamp, isSeconds) ? "早上" : "下午") + formatTime(timeStamp, "hh:mm", isSeconds);
            } else if (calendarDaysBetween(timeStamp * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1), currentMills) == 2) {
                return "前天" + (isAm(timeStamp, isSeconds) ? "早上" : "下午") + formatTime(timeStamp, "hh:mm", isSeconds);
            } else if (calendarDaysBetween(timeStamp * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1), currentMills) > 2) {
                // Three or more calendar days back, within the one-week window, show the weekday
                // name, then 早上 or 下午, then a 12-hour clock, so 14:30 renders as 下午02:30.
                return getWeekdayName(getDayOfWeek(timeStamp, isSeconds)) + (isAm(timeStamp, isSeconds) ?
                        "早上" : "下午") + formatTime(timeStamp, "hh:mm",
                        isSeconds);
            }
        }
        // 天数差为0时继续按小时判断
        if (second > DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            // More than an hour old gives 今天 when the stamp shares today's date, otherwise 昨天,
            // such as a stamp from 23:00 seen at 01:00.
            if (isSameDay(timeStamp, isSeconds)) {
                return "今天" + (isAm(timeStamp, isSeconds) ? "早上" : "下午") + formatTime(timeStamp, "hh:mm", isSeconds);
            } else {
                return "昨天" + (isAm(timeStamp, isSeconds) ? "早上" : "下午") + formatTime(timeStamp, "hh:mm", isSeconds);
            }
        } else if (second > DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            // Whole minutes, truncated: 150 seconds gives 2分钟前.
            return second / (DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) + "分钟前";
        } else if (second > 1) {
            // Exactly 60 seconds still reads 60秒前, because the minute branch needs more than 60.
            // Only 0 or 1 second falls through to 刚刚.
            return second + "秒前";
        }
        return "刚刚";
    }

    /**
     * Counts calendar-day boundaries between two millisecond instants in the default time zone,
     * rather than 24-hour spans. Starting from the day-of-year difference, it adds the length of
     * each year the earlier date passes through. Earlier on day 365 of a 365-day year and later on
     * day 1 of the next gives 1 - 365 + 365 = 1. If earlierMillis lies in a later year, the loop
     * does not run and the result can be negative.
     */
    private static int calendarDaysBetween(long earlierMillis, long laterMillis) {
        Calendar earlier = Calendar.getInstance();
        earlier.setTimeInMillis(earlierMillis);
        Calendar later = Calendar.getInstance();
        later.setTimeInMillis(laterMillis);
        int days = later.get(Calendar.DAY_OF_YEAR) - earlier.get(Calendar.DAY_OF_YEAR);
        while (earlier.get(Calendar.YEAR) < later.get(Calendar.YEAR)) {
            // getActualMaximum reads the earlier calendar's year before it is advanced, so a leap
            // year adds 366.
            days += earlier.getActualMaximum(Calendar.DAY_OF_YEAR);
            earlier.add(Calendar.YEAR, 1);
        }
        return days;
    }

    /**
     * 获取到当前时间的string
     *
     * @return currentTimeStr 当前时间
     */
    public static String getNowTimeString() {
        long currentTime = System.currentTimeMillis();
        // Concatenation gives the millisecond count as a decimal string.
        return currentTime + "";
    }

    /**
     * 返回当前的时间
     * @return 当前时间
     */
    public static long getNowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取时间相对当前时间多少天前的文字描述
     *
     * @param nowDayTime 要获取的时间
     * @param dateFormat 时间格式
     * @return 文字描述
     */
    public static String getRelativeDayLabel(String nowDayTime, String dateFormat) {
        Calendar today      = Calendar.getInstance();
        Calendar nowDayTimeCalendar = Calendar.getInstance();
        // df uses the default locale. It must parse both the yyyy-MM-dd text of today and
        // nowDayTime; any ParseException returns null.
        DateFormat   df           = new SimpleDateFormat(dateFormat);
        try {
            today.setTime(df.parse(formatCurrentDate("yyyy-MM-dd")));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            nowDayTimeCalendar.setTime(df.parse(nowDayTime));
            nowDayTimeCalendar.set(Calendar.HOUR, 0);
            nowDayTimeCalendar.set(Calendar.MINUTE, 0);
            nowDayTimeCalendar.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // The millisecond gap is divided by one day and truncated toward zero. A date two days
        // ahead gives 2 and maps to 后天, while a date ten days back falls to its weekday name.
        long intervalMilli  = nowDayTimeCalendar.getTimeInMillis() - today.getTimeInMillis();
        int  xcts           = (int) (intervalMilli / (24 * 60 * 60 * 1000));

        return getRelativeDayName(xcts, nowDayTimeCalendar);
    }

    /**
     * 判断long1是否小于long2，null按0处理
     * @param long1
     * @param long2
     */
    public static boolean isLessThan(Long long1, Long long2) {
        long result;
        try {
            // A null argument counts as 0, so isLessThan(null, 5) is true and isLessThan(null,
            // null) is false.
            result = long1 == null ? 0 : long1;
            long result1 = long2 == null ? 0 : long2;
            return result < result1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 联合一天里的某个时间
     * @param day
     * @param time
     * @return
     */
    public static long combineDateAndTime(long day, long time, boolean second) {
        Calendar calendar1 = Calendar.getInstance();
        // Both inputs share one unit, chosen by second. Only year, month and day of month are kept
        // from day.
        calendar1.setTimeInMillis(day * (second ? 1000 : 1));
        int year     = calendar1.get(Calendar.YEAR);
        int month    = calendar1.get(Calendar.MONTH);
        int dayOfMon = calendar1.get(Calendar.DAY_OF_MONTH);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time * (second ? 1000 : 1));
        // Only hour of day and minute are taken from time, so a time of 08:30:45 contributes
        // 08:30.
        int hour   = calendar2.get(Calendar.HOUR_OF_DAY);
        int minute = calendar2.get(Calendar.MINUTE);

        // Fields are cleared first, so seconds and milliseconds are zero.
        Calendar calendarResult = Calendar.getInstance();
        calendarResult.clear();
        calendarResult.set(year, month, dayOfMon, hour, minute);
        long result = calendarResult.getTimeInMillis();
        // The result is returned in the same unit as the inputs, divided back to seconds when
        // second is true.
        return second ? result / 1000 : result;
    }




    /**
     * 计算从startTime到endime的天数，算头算尾
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 天数
     */
    public static long countDaysBetween(long startTime, long endTime) {
        // Exactly 10-digit values are scaled from seconds to milliseconds, so the two arguments
        // may use different units.
        if (String.valueOf(startTime).length() == 10) {
            startTime *= 1000;
        }
        if (String.valueOf(endTime).length() == 10) {
            endTime *= 1000;
        }

        // Integer division truncates partial days, then 1 is added so both ends count. Two
        // instants 36 hours apart give 36 / 24 = 1, plus 1, which is 2; equal times give 1.
        return (endTime - startTime) / MILLIS_PER_DAY + 1;
    }


    public static String formatDuration(long second) {
        String duration;
        // Leftover seconds below a minute are dropped in every branch. 90061 seconds is 1 day, 1
        // hour and 1 minute, so it prints 01天01时01分.
        if (second < 60 * 60) {
            //小于一小时
            duration = String.format("00天00时%02d分", second / 60);
        } else if (second < 60 * 60 * 24) {
            //小于一天
            duration = String.format("00天%02d时%02d分", second / 60 / 60, second % (60 * 60) / 60);
        } else {
            // %02d is only a minimum width, so 100 or more days print in full, such as 120天.
            duration = String.format("%02d天%02d时%02d分", second / (60 * 60 * 24), second % (60 * 60 * 24) / (60 * 60), second % (60 * 60 * 24) % (60 * 60) / 60);
        }
        return duration;
    }

    /**
     * 计算两个时间相差的天数，仅计算同一年
     *
     * @param originTime 原时间
     * @param latterTime 后续时间
     * @param isSeconds 是否是以秒为单位的时间（true：时间单位为秒、false：时间单位为毫秒）
     * @return 时间差的天数
     */
    public static int getDayOfYearDiff(long originTime, long latterTime, boolean isSeconds) {
        Calendar originCalendar = Calendar.getInstance();
        originCalendar.setTime(
                new Date(originTime * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
        Calendar latterCalendar = Calendar.getInstance();
        latterCalendar.setTime(
                new Date(latterTime * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
        // Stamps in different years return 0 rather than a day count. Within one year, Math.abs
        // makes the argument order irrelevant.
        return originCalendar.get(Calendar.YEAR) == latterCalendar.get(Calendar.YEAR)
                ? Math.abs(latterCalendar.get(Calendar.DAY_OF_YEAR) - originCalendar
                .get(Calendar.DAY_OF_YEAR)) : 0;
    }


    /**
     * 获取时隔时间 语义化显示
     * @param time
     * @param isSeconds
     * @return
     */
    public static String getTimeAgo(long time, boolean isSeconds) {
        long currentMills = Calendar.getInstance().getTimeInMillis();
        // Buckets are tried from years downward, using fixed 365-day years and 30-day months, so
        // 45 days reads 1个月前 and 400 days reads 1年前.
        long second    = (currentMills - time * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)) / DateUtils.SECOND_IN_MILLIS; //秒
        long years     = second / (365 * DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        // A future stamp makes second negative, so no quotient is positive and the method ends at
        // 刚刚.
        if (years > 0) {
            return years + "年前";
        }
        long months = second / (30 * DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (months > 0) {
            return months + "个月前";
        }
        long weeks = second / (DateUtils.WEEK_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (weeks > 0) {
            return weeks + "周前";
        }
        long days = second / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (days > 0) {
            return days + "天前";
        }
        long hours = second / (DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (hours > 0) {
            return hours + "小时前";
        }
        long minutes = second / (DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (minutes > 0) {
            return minutes + "分钟前";
        }
        return "刚刚";
    }


    public static long parseToMillis(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date             d   = new Date();
        try {
            // On a ParseException, d keeps its initial new Date(), so the current time is returned
            // in place of the parsed value.
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 获取格式化时间
     *
     * @param time
     * @param format
     */
    public static String formatCurrentTime(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // time must be in yyyy-MM-dd form. It is re-rendered with format in the default locale,
        // and an unparsable value renders the current time.
        String           format1          = simpleDateFormat.format(new Date(parseToMillis(time, "yyyy-MM-dd")));
        return format1;
    }

    /**
     * 获取时隔时间 语义化显示
     * @param time
     * @param isSeconds
     * @return
     */
    public static String getTimeAgoShort(long time, boolean isSeconds) {
        long currentMills = Calendar.getInstance().getTimeInMillis();
        long second    = (currentMills - time * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)) / DateUtils.SECOND_IN_MILLIS; //秒
        long days = second / (DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        // From one full day onward, the absolute yyyy-MM-dd HH:mm form replaces a relative label.
        // Below that come whole hours, then whole minutes, then 刚刚.
        if (days > 0) {
            return formatTime(time,"yyyy-MM-dd HH:mm", isSeconds);

        }
        long hours = second / (DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (hours > 0) {
            return hours + "小时前";
        }
        long minutes = second / (DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        if (minutes > 0) {
            return minutes + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 获取当前时间格式化后的值
     * @param format
     * @return
     */
    public static String formatCurrentDate(String format) {
        // Uses the default locale, whereas formatTime fixes Locale.CHINA.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String           format1          = simpleDateFormat.format(new Date());
        return format1;
    }

    /**
     * 将毫秒时长格式化为 天 时:分:秒
     * @param duration
     * @return
     */
    public static String formatElapsed(long duration) {
        long hour   = 0;
        long day    = 0;
        long second = 0;
        long mm     = 0;

        // duration is in milliseconds, and sub-second remainders are dropped. Each field is what
        // remains after the larger ones are removed: 90061000 ms gives day 1, hour 1, minute 1 and
        // second 1, printed as 1天 01:01:01.
        second = duration / 1000;
        day = second / (24 * 60 * 60);
        hour = (second - (day * 24 * 60 * 60)) / (60 * 60);
        mm = (second - (day * 24 * 60 * 60) - (hour * 60 * 60)) / 60;

        second = second - (day * 24 * 60 * 60) - (hour * 60 * 60) - (mm * 60);
        // A leading zero is added only to single-character values; the day count is never padded.
        String hourStr   = String.valueOf(hour).length() == 1 ? "0" + hour : "" + hour;
        String mmStr     = String.valueOf(mm).length() == 1 ? "0" + mm : "" + mm;
        String secondStr = String.valueOf(second).length() == 1 ? "0" + second : "" + second;
        // Durations under a day omit the day prefix, so 3725000 ms prints 01:02:05.
        return day == 0 ? hourStr + ":" + mmStr + ":" + secondStr :
                day + "天 " + hourStr + ":" + mmStr + ":" + secondStr;
    }



    /**
     * 将秒转成分秒，或者是 时分秒，clipType为分隔符，为空时使用冒号
     */
    public static String formatClock(long second, String[] clipType) {
        // clipType[0] follows the hours. clipType[1] follows the minutes, reusing clipType[0] when
        // absent, and clipType[2] is appended after the seconds if present, so a non-null array
        // needs at least one element. With TIME_UNITS_CN, 3725 seconds prints 01时02分05秒; with null
        // it prints 01:02:05.
        clipType = clipType == null ? TIME_SEPARATORS : clipType;
        // Short values still print all three fields with leading zeros, so 75 seconds gives
        // 00:01:15.
        if (second < 60) {
            return String.format("00" + clipType[0] + "00" + (clipType.length > 1 ? clipType[1] :
                    clipType[0]) + "%02d" + (clipType.length > 2 ? clipType[2] : ""),
                    second % 60);
        } else if (second < 60 * 60) {
            return String.format("00" + clipType[0] + "%02d" + (clipType.length > 1 ? clipType[1] :
                            clipType[0]) + "%02d" + (clipType.length > 2 ? clipType[2] : ""),
                    (long) (second / 60), second % 60);
        }
        // Hours are not wrapped at 24, so 90000 seconds prints 25:00:00.
        return String.format("%02d" + clipType[0] + "%02d" + (clipType.length > 1 ? clipType[1] :
                        clipType[0]) + "%02d" + (clipType.length > 2 ? clipType[2] : ""),
                (long) (second / 3600),
                (long) (second % 3600) / 60, second % 60);
    }

    /**
     * 获取当前时间的时间戳 单位：秒
     *
     * @return
     */
    public static long currentSeconds() {
        // Integer division drops the millisecond part.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取某个时间的时间戳  单位  毫秒
     * @param type 0：获取当前的时间 1：获取明天的时间
     * @param sec 秒
     * @param min 分
     * @param hour 时
     * @return
     */
    public static long getTimeOfDayMillis(int hour,int min,int sec,int type) {
        Calendar calendar = Calendar.getInstance();//日历对象
        // type is added as a day offset: 1 means tomorrow, 0 keeps today, and negative values move
        // back.
        if (type!=0 ){
            calendar.add(Calendar.DAY_OF_MONTH, type);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);//设置小时
        calendar.set(Calendar.MINUTE, min);//设置分钟
        calendar.set(Calendar.SECOND,sec);//设置秒
        // MILLISECOND is not set, so the result keeps the millisecond part of the current clock.
        return  calendar.getTimeInMillis();
    }
    /**
     * 计算从startTime到endime的天数，算头算尾
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 天数
     */
    public static long countDaysInclusive(long startTime, long endTime) {
        // Same computation as countDaysBetween: 10-digit values are treated as seconds, and the
        // truncated day count is incremented so both ends are included.
        if (String.valueOf(startTime).length() == 10) {
            startTime *= 1000;
        }
        if (String.valueOf(endTime).length() == 10) {
            endTime *= 1000;
        }

        return (endTime - startTime) / MILLIS_PER_DAY + 1;
    }



    /**
     * 获取时间的星期值
     *
     * @param time 要获取的时间
     * @param isSeconds 是否是秒转时间（true：时间单位为秒、false：时间单位为毫秒）
     * @return 时间的星期值
     */
    public static int getDayOfWeek(long time, boolean isSeconds) {
        Calendar calendar = Calendar.getInstance();
        // Returns Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday, which is the range
        // getWeekdayName expects.
        calendar.setTimeInMillis(time * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取时间是否是上午
     *
     * @param time 要获取的时间
     * @param isSeconds 是否是秒转时间（true：时间单位为秒、false：时间单位为毫秒）
     * @return 属否是上午
     */
    public static boolean isAm(long time, boolean isSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1));
        // Midnight through 11:59 counts as AM and noon onward as PM, in the default time zone.
        return calendar.get(Calendar.AM_PM) == Calendar.AM;
    }



    public static boolean isBeforeNow(String target, String format) {
        // A target equal to the current millisecond counts as before now. An unparsable target
        // becomes the current time inside parseToMillis, which is not later than the clock read
        // that follows, so it gives true.
        return parseToMillis(target, format) <= System.currentTimeMillis();
    }

    /**
     * 判断两个日期时间是否同一天
     *
     * @param originTime 原时间
     * @param latterTime 后续时间
     * @param isSeconds 是否是秒转时间（true：时间单位为秒、false：时间单位为毫秒）
     * @return 是否同一天
     */
    public static boolean isSameDayAs(long originTime, long latterTime, boolean isSeconds) {
        Calendar originCalendar = Calendar.getInstance();
        originCalendar.setTime(
                new Date(originTime * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
        Calendar latterCalendar = Calendar.getInstance();
        latterCalendar.setTime(
                new Date(latterTime * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
        // Matches year and day of year, so the order of the two arguments does not affect the
        // result.
        return originCalendar.get(Calendar.YEAR) == latterCalendar.get(Calendar.YEAR)
                && latterCalendar.get(Calendar.DAY_OF_YEAR)
                - originCalendar.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * 判断是否为同一年
     *
     * @param time 要判断的时间
     * @param isSeconds 是否是秒转时间（true：时间单位为秒、false：时间单位为毫秒）
     * @return 是否为同一年
     */
    public static boolean isSameYear(long time, boolean isSeconds) {
        Calendar calendarNow       = Calendar.getInstance();
        Calendar calendarInputTime = Calendar.getInstance();
        calendarInputTime.setTime(
                new Date(time * (isSeconds ? DateUtils.SECOND_IN_MILLIS : 1)));
        // Only the calendar year is compared against the current clock.
        return calendarNow.get(Calendar.YEAR) == calendarInputTime.get(Calendar.YEAR);
    }

    /**
     * 获取时间的星期几的格式化文本
     *
     * @param weekDay 一个星期的某一天
     * @return 对应的星期天几的格式化文本
     */
    public static String getWeekdayName(int weekDay) {
        // Values outside 1 to 7 yield an empty string, whereas getRelativeDayName yields null.
        switch (weekDay) {
            case 1:
                return SUNDAY;
            case 2:
                return MONDAY;
            case 3:
                return TUESDAY;
            case 4:
                return WEDNESDAY;
            case 5:
                return THURSDAY;
            case 6:
                return FRIDAY;
            case 7:
                return SATURDAY;
            default:
                return "";
        }
    }
}
