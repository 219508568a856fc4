/*
 * Converts between Date, Calendar and text in fixed patterns, mainly yyyy-MM-dd, and does day,
 * month and year arithmetic on such strings. Many methods wrap their work in try/catch, log
 * through L and return a fallback such as an empty string, 0, null or today instead of throwing.
 * Static SimpleDateFormat instances shared by the static methods serve the fixed patterns, while
 * methods taking a mask build a new formatter per call. Several helpers only read the current
 * clock; others compare CalendarModel fields, whose month is 1-based unlike Calendar.MONTH.
 */
package com.jason.mylibrary.utils;

import com.jason.mylibrary.model.CalendarModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期操作的类
 *
 */
public class DateUtil {

  /**
   * Assigned by getDatePattern on every call. Declared before TS_FORMAT, so its null initialiser
   * runs first and the value stored while TS_FORMAT is initialised stands.
   */
  private static String defaultDatePattern = null;
  private static String timePattern = "HH:mm";
  private static final String DATE_FORMAT = "yyyy-MM-dd";
  private static final String MONTH_FORMAT = "yyyy-MM";
  private static final String HOUR_FORMAT = "HH:mm:ss";
  private static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
  private static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
  /**
   * Built during class initialisation from getDatePattern, giving yyyy-MM-dd HH:mm:ss.S.
   */
  public static final String TS_FORMAT = getDatePattern()
        + " HH:mm:ss.S";

  /**
   * Shared by the static methods below instead of being created per call.
   */
  private static SimpleDateFormat sdf_date_format = new SimpleDateFormat(DATE_FORMAT);
  private static SimpleDateFormat sdf_month_format = new SimpleDateFormat(MONTH_FORMAT);
  private static SimpleDateFormat sdf_hour_format = new SimpleDateFormat(HOUR_FORMAT);
  private static SimpleDateFormat sdf_datetime_format = new SimpleDateFormat(DATETIME_FORMAT);
  private static SimpleDateFormat sdf_date_minute_format = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm");

  /**
   * The leading space lets these be appended directly to a yyyy-MM-dd string to form a full
   * datetime at the edge of a day.
   */
  public static final String DAY_END_STRING_HHMMSS = " 23:59:59";

  private static final String DAY_BEGIN_STRING_HHMMSS = " 00:00:00";

  /**
   * 取得当前系统的时间
   *
   * @return String 返回形式为：yyyy-MM-dd hh:mm:ss
   */
  public static String getDateTime() {
    try {
      return sdf_datetime_format.format(Calendar.getInstance().getTime());
    } catch (Exception e) {
      L.d("DateUtil.getDateTime():"
          + e.getMessage());
      return "";
    }
  }

  public static String getDateMinute(long millis) {
    try {
      // millis counts from the epoch; the output is yyyy-MM-dd HH:mm in the default time zone.
      return sdf_date_minute_format.format(new Date(millis));
    } catch (Exception e) {
      L.d("DateUtil.getDateTime():"
          + e.getMessage());
      return "";
    }
  }

  /**
   * 取得当前系统的日期
   *
   * @return String 返回形式为：yyyy-mm-dd
   */
  public static String getDate() {
    try {
      return sdf_date_format.format(Calendar.getInstance().getTime());
    } catch (Exception e) {
      L.d("DateUtil.getDate():"
          + e.getMessage());
      return "";
    }
  }

  public static Date parseDate(String dateStr) {
    try {
      // Unparseable or null input is logged and yields the current moment instead of null, so
      // callers such as the date picker bounds still get a Date.
      return sdf_date_format.parse(dateStr);
    } catch (Exception e) {
      L.d("DateUtil.getDate():"
              + e.getMessage());
      return new Date();
    }
  }

  /**
   * 取得当前系统的时间
   *
   * @return String 返回形式为：hh:mm:ss
   */
  public static String getTime() {
    try {
      // The result starts with a space, so getDate() + getTime() reads as yyyy-MM-dd HH:mm:ss.
      return " " + sdf_hour_format.format(Calendar.getInstance().getTime());
    } catch (Exception e) {
      L.d("DateUtil.getTime():"
          + e.getMessage());
      return "";
    }
  }

  /**
   * 返回当前系统的系统年的1月1日
   *
   * @return String 返回的形式为：yyyy-01-01
   */
  public static String getStartDate() {
    try {
      // Built from the current year, so the result is January 1 of this year.
      return getYear() + "-01-01";
    } catch (Exception e) {
      L.d("DateUtil.getStartDate():"
          + e.getMessage());
      return "";
    }
  }

  /**
   * 返回当前系统的系统日期
   *
   * @return String 返回的形式为：yyyy-mm-dd
   */
  public static String getEndDate() {
    try {
      // Today's yyyy-MM-dd; paired with getStartDate the two strings span the year to date.
      return getDate();
    } catch (Exception e) {
      L.d("DateUtil.getEndDate():"
          + e.getMessage());
      return "";
    }
  }

  // 得到四位整数的年份
  public static String getYear() {
    try {
      return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    } catch (Exception e) {
      L.d("DateUtil.getYear():"
          + e.getMessage());
      return "";
    }
  }

  // 得到两位整数的月份，不足两位的加0，如5月 05
  public static String getMonth() {
    try {
      DecimalFormat accountFormat = new DecimalFormat();
      // Calendar.MONTH is zero-based, hence the +1 below; the 00 pattern pads to two digits and
      // the ;00 part gives negative numbers the same format.
      accountFormat.applyPattern("00;00");
      return accountFormat.format(Calendar.getInstance().get(Calendar.MONTH) + 1);
    } catch (Exception e) {
      L.d("DateUtil.getMonth():"
          + e.getMessage());
      return "";
    }
  }

  // 返回当月的日
  public static String getDay() {
    try {
      return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    } catch (Exception e) {
      L.d("DateUtil.getDay():"
          + e.getMessage());
      return "";
    }
  }

  // 共计天数计算
  public static int getMargin(String date1, String date2) {
    try {
      // parse with a ParsePosition returns null instead of throwing; a null date then fails on
      // getTime, which the catch turns into 0.
      ParsePosition pos = new ParsePosition(0);
      ParsePosition pos1 = new ParsePosition(0);
      Date d1 = sdf_date_format.parse(date1, pos);
      Date d2 = sdf_date_format.parse(date2, pos1);
      // 用来判断间隔天数
      long l = (d1.getTime() - d2.getTime()) / (60 * 60 * 24 * 1000);
      // The millisecond gap is divided by one day and truncated toward zero; date1 later than
      // date2 gives a positive count, so a 9-day gap gives 9 and the reversed order gives -9.
      return (int) l;
    } catch (Exception e) {
      L.d("DateUtil.getMargin():"
          + e.toString());
      return 0;
    }
  }

  // 计算间隔天数，保存小数
  public static double getDoubleMargin(String date1, String date2) {
    try {
      ParsePosition pos = new ParsePosition(0);
      ParsePosition pos1 = new ParsePosition(0);
      // Both strings must be full yyyy-MM-dd HH:mm:ss; a shorter one makes parse return null and
      // the method return 0. A 36-hour gap returns 1.5.
      Date d1 = sdf_datetime_format.parse(date1, pos);
      Date d2 = sdf_datetime_format.parse(date2, pos1);
      // 间隔天数
      return (d1.getTime() - d2.getTime()) / ((double) 60 * 60 * 24 * 1000);
    } catch (Exception e) {
      L.d("DateUtil.getMargin():"
          + e.toString());
      return 0;
    }
  }

  // 共计月计算
  public static int getMonthMargin(String date1, String date2) {
    try {
      // Year comes from characters 0-3 and month from 5-6, so input must be zero-padded; the day
      // is ignored and the sign is date2 minus date1, opposite to getMargin. Month 11 of one year
      // to month 2 of the next gives 12 + (2 - 11) = 3.
      int a = (Integer.parseInt(date2.substring(0, 4)) - Integer.parseInt(date1.substring(0, 4))) * 12;
      int b = Integer.parseInt(date2.substring(5, 7)) - Integer.parseInt(date1.substring(5, 7));

      return a + b;
    } catch (Exception e) {
      L.d("DateUtil.getMargin():"
          + e.toString());
      return 0;
    }
  }

  /**
   * 日期相加
   *
   * @param date
   * @param day
   * @return String
   */
  public static String addDay(final String date, final int day) {
    try {
      // Fields are cut at fixed positions, so input must be zero-padded yyyy-MM-dd; the month is
      // made zero-based for GregorianCalendar. Any failure falls back to today's date.
      GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
          Integer.parseInt(date.substring(8, 10)));
      gc.add(Calendar.DATE, day);
      return sdf_date_format.format(gc.getTime());
    } catch (Exception e) {
      L.d("DateUtil.addDay():"
          + e.toString());
      return getDate();
    }
  }

  /**
   * 月份相加
   *
   * @param date
   * @param month
   * @return String
   */
  public static String addMonth(final String date, final int month) {
    try {
      GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
          Integer.parseInt(date.substring(8, 10)));
      // Calendar.add clamps the day to the target month's length, so the 31st plus one month lands
      // on the last day of a 30-day month.
      gc.add(Calendar.MONTH, month);
      return sdf_date_format.format(gc.getTime());
    } catch (Exception e) {
      L.d("DateUtil.addMonth():"
          + e.toString());
      return getDate();
    }
  }

  /**
   * 年份相加
   *
   * @param date
   * @param year
   * @return String
   */
  public static String addYear(final String date, final int year) {
    try {
      GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
          Integer.parseInt(date.substring(8, 10)));
      // Unlike addDay and addMonth, a failure here returns an empty string; February 29 plus one
      // year clamps to February 28.
      gc.add(Calendar.YEAR, year);
      return sdf_date_format.format(gc.getTime());
    } catch (Exception e) {
      L.d("DateUtil.addYear():"
          + e.toString());
      return "";
    }
  }

  /**
   * 取给定年月份的最大天数。
   *
   * @param year
   * @param month
   * @return int
   */
  public static int getMaxDay(int year, int month) {
    try {
      // month is 1-based; any value outside 1-12, such as 0 or 13, falls through to the February
      // branch and gets 28 or 29.
      if ((month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10) || (month == 12)) {
        return 31;
      } else if ((month == 4) || (month == 6) || (month == 9) || (month == 11)) {
        return 30;
      } else {
        // 闰年二月为 29 天
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
          return 29;
        } else {
          return 28;
        }
      }
    } catch (Exception e) {
      L.d("DateUtil.getMonthDay():"
          + e.toString());
      return 1;
    }
  }

  /**
   * 调整日期
   *
   * @param fromCal
   * @param field
   * @param amount
   * @return String
   */
  public static String rollDate(Calendar fromCal, int field, int amount) {
    try {
      // Changes the caller's Calendar in place; field is any Calendar constant such as
      // Calendar.DATE, and only the date part is formatted.
      fromCal.add(field, amount);
      return sdf_date_format.format(fromCal.getTime());
    } catch (Exception e) {
      L.d("DateUtil.rollDate():"
          + e.getMessage());
      return "";
    }
  }

  /**
   * Return default datePattern (yyyy-MM-dd)
   *
   * @return a string representing the date pattern on the UI
   */
  public static synchronized String getDatePattern() {
    // Always yields yyyy-MM-dd and stores it in defaultDatePattern as a side effect.
    defaultDatePattern = DATE_FORMAT;
    return defaultDatePattern;
  }

  /**
   * This method formats a date with the default date pattern (yyyy-MM-dd).
   *
   * @param aDate
   *          a date object
   * @return formatted string for the ui, or an empty string if the date is null
   */
  public static final String getDate(Date aDate) {
    if (aDate != null) {
      SimpleDateFormat df = new SimpleDateFormat(getDatePattern());
      return df.format(aDate);
    }

    return "";
  }

  /**
   * 得到现在时间
   *
   * @return 字符串 HH:mm
   */
  public static String getTimeNow(Date theTime) {
    // Formats with the HH:mm pattern; a null Date gives an empty string.
    return getDateTime(timePattern, theTime);
  }

  /**
   * This method generates a string representation of a date's date/time in the format you specify on input
   *
   * @param aMask
   *          the date pattern the string is in
   * @param aDate
   *          a date object
   * @return a formatted string representation of the date
   *
   * @see java.text.SimpleDateFormat
   */
  public static final String getDateTime(String aMask, Date aDate) {
    SimpleDateFormat df = null;
    String returnValue = "";

    // A null date is logged as an error and the empty string is returned rather than throwing.
    if (aDate == null) {
      L.e("aDate is null!");
    } else {
      df = new SimpleDateFormat(aMask);
      returnValue = df.format(aDate);
    }

    return returnValue;
  }

  /**
   * This method generates a string representation of a date based on the default date pattern
   *
   * @param aDate
   *          A date to convert
   * @return a string representation of the date
   */
  public static final String convertDateToString(Date aDate) {
    return getDateTime(getDatePattern(), aDate);
  }

  /**
   * This method converts a String to a date using the given pattern
   *
   * @param aMask
   *          the date pattern the string is in
   * @param strDate
   *          the date to convert
   * @return a date object, or null if the string cannot be parsed
   *
   * @throws ParseException
   */
  public static final Date convertStringToDate(String aMask, String strDate)
      throws ParseException {
    SimpleDateFormat df = null;
    Date date = null;
    // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll over
    // instead of failing. A ParseException is logged and null is returned.
    df = new SimpleDateFormat(aMask);

    try {
      date = df.parse(strDate);
    } catch (ParseException pe) {
      L.e("ParseException: "
          + pe);
    }

    return (date);
  }

  public static Date convertStringToDate(String strDate)
      throws ParseException {
    Date date = null;

    try {
      // Uses yyyy-MM-dd; unparseable input yields null because the two-argument version catches
      // its own ParseException.
      date = convertStringToDate(getDatePattern(), strDate);
    } catch (ParseException pe) {
      L.e("Could not convert '" + strDate
          + "' to a date, throwing exception");
    }

    return date;
  }

  /**
   * This method returns the current date time in the default SimpleDateFormat pattern
   *
   * @return the current date/time
   */
  public static String getSimpleDateFormat() {
    // The no-argument SimpleDateFormat uses the default locale's short date and time pattern.
    SimpleDateFormat sdf = new SimpleDateFormat();
    Date now = new Date();

    return sdf.format(now);
  }

  public static Date addStartTime(Date startDate) {
    try {
      // Changes the passed Date in place and returns that same object; milliseconds are left as
      // they were. A null date throws inside the try and null is returned.
      startDate.setHours(0);
      startDate.setMinutes(0);
      startDate.setSeconds(0);
      return startDate;
    } catch (Exception e) {
      L.d("DateUtil.addStartTime():"
          + e.getMessage());
      return startDate;
    }
  }

  public static Date addEndTime(Date endDate) {
    try {
      // Sets 23:59:00 on the passed Date itself, with seconds 0 rather than the :59 used by
      // DAY_END_STRING_HHMMSS; a null date returns null.
      endDate.setHours(23);
      endDate.setMinutes(59);
      endDate.setSeconds(0);
      return endDate;
    } catch (Exception e) {
      L.d("DateUtil.addEndTime():"
          + e.getMessage());
      return endDate;
    }
  }

  public static String getMonthLastDay(int nMonth) {
    Date date = new Date();

    // Row 0 holds common-year lengths and row 1 leap-year lengths; column 0 is padding so nMonth
    // indexes 1-12 directly, and other values throw ArrayIndexOutOfBoundsException.
    int[][] day = { { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 }, { 0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 } };
    // Date.getYear counts from 1900, so the calendar year is rebuilt here.
    int year = date.getYear() + 1900;
    // Gregorian leap rule: 2024 and 2000 qualify, 1900 does not.
    if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
      return "" + day[1][nMonth];
    }
    return "" + day[0][nMonth];
  }

  public static String getMonthLastDay(int year, int nMonth) {

    int[][] day = { { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 }, { 0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 } };
    if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
      return "" + day[1][nMonth];
    }
    return "" + day[0][nMonth];
  }

  /**
   * 得到某月的天数
   */
  public static int getMonthDays(int theYear, int theMonth) {
    // Wraps one step past either end: 13 or more becomes January of the next year and 0 or less
    // becomes December of the previous year, so (2024, 13) returns 31.
    if(theMonth>12){
      theMonth=1;
      theYear=theYear+1;
    }else if(theMonth<1){
      theMonth=12;
      theYear=theYear-1;
    }

    int[][] day = { { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 }, { 0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 } };
    if ((theYear % 4 == 0 && theYear % 100 != 0) || (theYear % 400 == 0)) {
      return day[1][theMonth];
    }
    return day[0][theMonth];
  }

  /**
   * 判断是否闰年
   */
  public static boolean isLeapyear(int theYear) {
    if ((theYear % 4 == 0 && theYear % 100 != 0) || (theYear % 400 == 0)) {
      return true;
    }
    return false;
  }

  public static String getTimestamp() {
    Date date = Calendar.getInstance().getTime();
    // Concatenates year, zero-based month, day of month, minutes and seconds with no separators or
    // padding, then the epoch milliseconds; hours are not part of it.
    String strTimestamp = "" + (date.getYear() + 1900) + (date.getMonth()) + (date.getDate()) + (date.getMinutes()) + (date.getSeconds())
        + date.getTime();
    return strTimestamp;
  }

  public static String getTimestamp(Date date) {
    // Same layout as getTimestamp() for the given date; a null date throws NullPointerException.
    String strTimestamp = "" + (date.getYear() + 1900) + (date.getMonth()) + (date.getDate()) + (date.getMinutes()) + (date.getSeconds())
        + date.getTime();
    return strTimestamp;
  }

  /**
   * 日期相加
   *
   * @param fromDate
   * @param field
   * @param amount
   * @return String
   */
  public String rollDate(String fromDate, int field, int amount) {
    try {
      // Instance method, unlike the rest. Accepts year-month-day separated by dashes or compact
      // yyyyMMdd; null or input shorter than six characters returns an empty string.
      if (fromDate == null || fromDate.length() < 6) {
        return "";
      }
      int year = 0;
      int month = 0;
      int day = 0;

      int offset = 0;
      String s1 = "";
      offset = fromDate.indexOf('-');
      // [0, offset)
      if (offset > 0) {
        year = Integer.parseInt(fromDate.substring(0, offset));
        s1 = fromDate.substring(offset + 1);
      } else {
        // Without a dash the first four characters are taken as the year.
        year = Integer.parseInt(fromDate.substring(0, 4));
        s1 = fromDate.substring(4);
      }
      offset = s1.indexOf('-');
      if (offset > 0) {
        month = Integer.parseInt(s1.substring(0, offset));
        s1 = s1.substring(offset + 1);
      } else {
        // Without a second dash the month is the next two characters and the remainder is the day.
        month = Integer.parseInt(s1.substring(0, 2));
        s1 = s1.substring(2);
      }
      month--;
      // An out-of-range month becomes January and a day outside 1-31 becomes 1 instead of failing;
      // a day such as 31 in a shorter month still rolls into the next month because Calendar is
      // lenient.
      month = month < 0 || month > 11 ? 0 : month;
      day = Integer.parseInt(s1);
      day = day < 1 || day > 31 ? 1 : day;
      Calendar fromCal = Calendar.getInstance();
      // set keeps the current time of day from getInstance; only the date is formatted afterwards.
      fromCal.set(year, month, day);
      return rollDate(fromCal, field, amount);
    } catch (Exception e) {
      L.d("DateUtil.rollDate():"
          + e.getMessage());
      return "";
    }
  }

  /**
   * 取当前日期
   *
   * @return Calendar
   */
  public static Calendar getToday() {
    try {
      Date today = new Date();
      // Formatting and re-parsing drop the time of day, so the returned calendar holds today at
      // midnight.
      String todayDate = sdf_date_format.format(today);
      GregorianCalendar graduationDate = new GregorianCalendar();
      graduationDate.setTime(convertStringToDate(todayDate));
      return graduationDate;
    } catch (ParseException e) {
      L.d("DateUtil.getToday():"
          + e.getMessage());
      return new GregorianCalendar();
    }
  }

  /*
   * 取得第一天是星期几 example: 2005-02-01 星期二，返回2
   */
  public static int getFirstDayOfWeek(String dt) {
    int i = 0;
    try {
      Calendar cal = Calendar.getInstance();
      // Parses dt, moves to day 1 of that month and reads its weekday; DAY_OF_WEEK runs from 1 for
      // Sunday to 7, so the result is 0-6 with Sunday as 0. The parse-failure value 0 is the same
      // as Sunday.
      cal.setTime(sdf_date_format.parse(dt));
      cal.set(Calendar.DATE, 1);
      i = cal.get(Calendar.DAY_OF_WEEK);

    } catch (ParseException e) {
      L.d("DateUtil.getFirstDayOfWeek():"
          + e.getMessage());
      return 0;
    }
    return i - 1;
  }

  public static String getFirstDay(int year, int month) {
    // Pads months below 10, so (2024, 3) gives 2024-03-01; the month is not range-checked.
    return year + "-" + (month > 9 ? month : "0" + month) + "-01";
  }

  /**
   * 取得当前月第一天
   *
   * @return
   */
  public static String getFirstDayOfMonth() {
    Calendar cal = Calendar.getInstance();
    // 0 为本月、1为下月
    cal.add(Calendar.MONTH, 0);
    cal.set(Calendar.DATE, 1);
    return sdf_date_format.format(cal.getTime());
  }

  public static String getMonthDate() {
    try {
      String nowDateTime = sdf_date_format.format(Calendar.getInstance().getTime());
      int lastP = nowDateTime.lastIndexOf("-");
      // Cuts the day off yyyy-MM-dd, leaving yyyy-MM.
      return nowDateTime.substring(0, lastP);
    } catch (Exception e) {
      L.d("DateUtil.getMonthDate():"
          + e.getMessage());
      return "";
    }
  }

  /*
   * 返回日期是该月的第几周
   */
  public static int getWeek(String dt) {
    try {
      Calendar cal = Calendar.getInstance();
      cal.setTime(sdf_date_format.parse(dt));
      // WEEK_OF_MONTH depends on the default locale's first day of the week and minimal days in
      // the first week.
      return cal.get(Calendar.WEEK_OF_MONTH);
    } catch (ParseException e) {
      L.d("DateUtil.getWeek():"
          + e.getMessage());
      return 0;
    }

  }

  /*
   * 返回日期是星期几 返回 0 星期天 1 星期一
   * 2 星期二 3 星期三 4 星期四 5 星期五 6 星期六
   */
  public static int getDayOfWeek(String dt) {
    try {
      Calendar cal = Calendar.getInstance();
      cal.setTime(sdf_date_format.parse(dt));
      // Unparseable input also returns 0, the same as Sunday.
      return cal.get(Calendar.DAY_OF_WEEK) - 1;
    } catch (ParseException e) {
      L.d("DateUtil.getDayOfWeek():"
          + e.getMessage());
      return 0;
    }

  }

  /*
   * 返回下周一是当月的第几天
   */
  public static int getNextSunday(String dt) {
    try {
      Calendar cal = Calendar.getInstance();
      cal.setTime(sdf_date_format.parse(dt));
      // 本周星期几，返回0~6
      int day = getDayOfWeek(dt);

      // 加上到下周一的天数
      cal.add(Calendar.DATE, 7 - day + 1);

      // The shift is 8 minus the weekday: a Wednesday (3) moves 5 days to the next Monday, a
      // Sunday (0) moves 8 days. Only the day of month is returned, so crossing into the next
      // month gives a small number.
      return cal.get(Calendar.DATE);
    } catch (ParseException e) {
      L.d("DateUtil.getNextSunday():"
          + e.getMessage());
      return 0;
    }
  }

  // 判断是否是当天
  public static boolean isToday(CalendarModel dateModel) {
    // getToday gives a midnight calendar; only year, month and day are compared, with
    // Calendar.MONTH shifted to match the 1-based model month.
    Calendar calendar = getToday();

    return dateModel.getYear() == calendar.get(Calendar.YEAR) && dateModel.getMonth() == (calendar.get(Calendar.MONTH) + 1)
        && dateModel.getDay() == (calendar.get(Calendar.DAY_OF_MONTH));
  }

  // 判断是否是同一天
  public static boolean isSameDay(CalendarModel dateModel1, CalendarModel dateModel2) {
    return dateModel1.getYear() == dateModel2.getYear() && dateModel1.getMonth() == dateModel2.getMonth()
        && dateModel1.getDay() == dateModel2.getDay();
  }

  // 判断是否是同一月
  public static boolean isSameMonth(CalendarModel dateModel1, CalendarModel dateModel2) {
    return dateModel1.getYear() == dateModel2.getYear() && dateModel1.getMonth() == dateModel2.getMonth();
  }

  // 获取指定日期在一个月中是第几周
  public static int getMonthWeek(int day, int month) {
    // Ceiling of day / 7 counted from day 1: days 1-7 give 1, day 8 gives 2 and days 29-31 give 5,
    // regardless of the weekday the month starts on.
    return day % 7 == 0 ? day / 7 : day / 7 + 1;
  }
}
