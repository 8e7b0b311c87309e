/*
 * Converts server time strings in yyyy-MM-dd HH:mm:ss or yyyy-MM-dd form into display text, epoch
 * millis and elapsed-time phrases, and maps 0-based month indexes to names. Parsing uses
 * English-locale formatters and the device default time zone, and every call builds fresh
 * SimpleDateFormat and Calendar objects, so no state is shared between calls. Parse failures
 * surface as ParseException except in daysBetween. Some helpers are instance methods and need a
 * DateUtils object; the rest are static.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * Millisecond spans used by the relative-time buckets; even a day, 86,400,000, fits in an int.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final int MILLIS_PER_HOUR = 3600000;
    public static final int MILLIS_PER_DAY = 86400000;


    /**
     * Year in the device time zone; every call also writes an error-level log line.
     */
    public static int milliToYear(long milli) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(milli);

        int year = (mCalendar.get(Calendar.YEAR));

        Log.e("milliToYear >>>", String.valueOf(year));
        return year;
    }

    /**
     * Keeps only the time of day on a 12-hour clock, e.g. an input time of 15:07:00 gives 03:07
     * PM; text that does not start with the full pattern throws ParseException, and lenient
     * parsing rolls values such as minute 75 into the next hour.
     */
    public static String formatTime(String timeName) throws ParseException {

        String formattedDate = "";
        String oldFormat = "yyyy-MM-dd HH:mm:ss";
        String newFormat = "hh:mm aaa";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        SimpleDateFormat newFormatDate = new SimpleDateFormat(newFormat, Locale.ENGLISH);

        Calendar mCalendar = Calendar.getInstance();

        Date date = simpleDateFormat.parse(timeName);
        mCalendar.setTime(date);
        formattedDate = newFormatDate.format(mCalendar.getTime());

        return formattedDate;
    }

    /**
     * Reformats as abbreviated weekday, abbreviated month, two-digit day and 12-hour time,
     * dropping the year.
     */
    public static String formatDateTimeWithDay(String dateTime) throws ParseException {

        String formattedDate = "";
        String oldFormat = "yyyy-MM-dd HH:mm:ss";
        String newFormat = "EEE, MMM dd, hh:mm aaa";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        SimpleDateFormat newFormatDate = new SimpleDateFormat(newFormat, Locale.ENGLISH);

        Calendar mCalendar = Calendar.getInstance();

        Date date = simpleDateFormat.parse(dateTime);
        mCalendar.setTime(date);
        formattedDate = newFormatDate.format(mCalendar.getTime());
        return formattedDate;
    }

    /**
     * Date-only input read as local midnight; the output has no space after the comma, unlike
     * formatDateOnly and formatDateDayMonthYear.
     */
    public static String formatShortDate(String dateName) throws ParseException {

        String formattedDate = "";
        String oldFormat = "yyyy-MM-dd";
        String newFormat = "dd MMM,yyyy";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        SimpleDateFormat newFormatDate = new SimpleDateFormat(newFormat, Locale.ENGLISH);

        Calendar mCalendar = Calendar.getInstance();

        Date date = simpleDateFormat.parse(dateName);
        mCalendar.setTime(date);

        formattedDate = newFormatDate.format(mCalendar.getTime());

        return formattedDate;
    }

    /**
     * Date(int, int, int) takes the year minus 1900 and a 0-based month and rolls over leniently.
     */
    public String getDayOfWeekShort(int year, int month, int day) {

        // EEEE uses the default locale rather than English, and substring keeps the first three
        // characters, so an English Monday gives Mon.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");

        Date date = new Date(year, month, day);


        String dayName = simpleDateformat.format(date);

        return dayName.substring(0, 3);

    }

    /**
     * Full weekday name in the default locale, built with the same lenient Date constructor as
     * getDayOfWeekShort.
     */
    public String getDayOfWeek(int year, int month, int day) {

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");

        Date date = new Date(year, month, day);


        return simpleDateformat.format(date);

    }

    /**
     * Hours are not wrapped at 24: 3,723,000 ms gives 01:02:03 and 90,000,000 ms gives 25:00:00;
     * minutes and seconds are the remainders after the larger units.
     */
    public String formatDuration(long milli) {

        String hms = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milli),
                TimeUnit.MILLISECONDS.toMinutes(milli) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milli)),
                TimeUnit.MILLISECONDS.toSeconds(milli) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milli))
        );

        return hms;
    }

    /**
     * Compares the parsed time with the current clock and never moves to days: under an hour it
     * gives whole minutes, at one hour it gives 1 hour plus any leftover minutes, and beyond that
     * hours plus minutes, e.g. a 2 h 5 min gap gives 2 hours 5 minutes ago and a 50 h gap stays in
     * hours.
     */
    public String timeAgo(String createdAt) throws ParseException {

        String oldFormat = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        Calendar mCalendarCreated = Calendar.getInstance();

        Date dateCreatedAt = simpleDateFormat.parse(createdAt);
        mCalendarCreated.setTime(dateCreatedAt);

        long diff = 0;


        long createdAtTime = mCalendarCreated.getTimeInMillis();
        long currentTime = Calendar.getInstance().getTimeInMillis();
        diff = currentTime - createdAtTime;

        if (  (TimeUnit.MILLISECONDS.toHours(diff) == 0) ){

        // Gaps of 0 or 1 whole minute take the singular word, so a 30-second gap reads 0 minute
        // ago.
        if(( TimeUnit.MILLISECONDS.toMinutes(diff) ) <= 1){
            return ((TimeUnit.MILLISECONDS.toMinutes(diff))) + " minute ago";
        }else

            return((TimeUnit.MILLISECONDS.toMinutes(diff) )) + " minutes ago";
        }else if (( TimeUnit.MILLISECONDS.toHours(diff)) == 1 ) {

            // This expression is the minutes left after whole hours, e.g. 65 minutes gives 5.
            if ((TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) == 0) {
                return "1 hour ago";
            } else if ((TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) == 1) {
                return "1 hour " +  (  (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) ) + " minute ago";
            }else {
                return "1 hour " +  (  (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) ) + " minutes ago";
            }

        }
        else {


            if ((TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) == 0) {
                return (TimeUnit.MILLISECONDS.toHours(diff) ) + " hours ago";
            } else if ((TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) == 1) {
                return (TimeUnit.MILLISECONDS.toHours(diff)) + " hours " +  ( (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) ) + " minute ago";
            }else {
                return (TimeUnit.MILLISECONDS.toHours(diff)) + " hours " +  ( (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) ) + " minutes ago";
            }


        }

    }


    /**
     * Month is 0-based (January is 0), matching monthAbbreviation, monthName and indexOfDate; it
     * logs on every call.
     */
    public static int milliToMonth(long milli) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(milli);
        int month = (mCalendar.get(Calendar.MONTH));

        Log.e("milliToMonth >>>", String.valueOf(month));
        return month;
    }

    /**
     * Day of month starts at 1 and is taken in the device time zone.
     */
    public static int milliToDay(long milli) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(milli);
        int day = (mCalendar.get(Calendar.DAY_OF_MONTH));

        Log.e("milliToDay >>>", String.valueOf(day));
        return day;
    }

    /**
     * Epoch millis of the parsed local time; the Calendar step passes the value through unchanged.
     */
    public static long parseToMillis(String dateTime) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar mCalendar = Calendar.getInstance();
        Date date = simpleDateFormat.parse(dateTime);
        mCalendar.setTime(date);
        return mCalendar.getTimeInMillis();
    }

    /**
     * Drops the time of a full timestamp and prints day, short month and year, the same output as
     * formatDateOnly.
     */
    public static String formatDateDayMonthYear(String dateName) throws ParseException {

        String formattedDate = "";
        String oldFormat = "yyyy-MM-dd HH:mm:ss";
        String newFormat = "dd MMM, yyyy";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        SimpleDateFormat newFormatDate = new SimpleDateFormat(newFormat, Locale.ENGLISH);

        Calendar mCalendar = Calendar.getInstance();

        Date date = simpleDateFormat.parse(dateName);
        mCalendar.setTime(date);

        formattedDate = newFormatDate.format(mCalendar.getTime());

        return formattedDate;
    }

    /**
     * Zeroes seconds and milliseconds, so 15:07:42 and 15:07:05 on the same day both give the
     * millis of 15:07:00, letting minute-level comparisons use ==.
     */
    public static long truncateSeconds(String dateTime) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar mCalendar = Calendar.getInstance();
        Date date = simpleDateFormat.parse(dateTime);
        mCalendar.setTime(date);

        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        return mCalendar.getTimeInMillis();
    }

    /**
     * Returns the first position whose local year, 0-based month and day all match, or -1 for no
     * match or an empty list; each element checked logs through the milliTo helpers.
     */
    public int indexOfDate(int year, int month, int day, ArrayList<Date> dates) {
        for (int i = 0; i < dates.size(); i++) {
            if (milliToYear(dates.get(i).getTime()) == year && milliToMonth(dates.get(i).getTime()) == month && milliToDay(dates.get(i).getTime()) == day) {
                return i;
            }
        }

        return -1;

    }

    /**
     * Same output pattern as formatDateDayMonthYear, but for date-only input.
     */
    public static String formatDateOnly(String dateName) throws ParseException {
        String formattedDate = "";
        String oldFormat = "yyyy-MM-dd";
        String newFormat = "dd MMM, yyyy";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        SimpleDateFormat newFormatDate = new SimpleDateFormat(newFormat, Locale.ENGLISH);

        Calendar mCalendar = Calendar.getInstance();

        Date date = simpleDateFormat.parse(dateName);
        mCalendar.setTime(date);

        formattedDate = newFormatDate.format(mCalendar.getTime());

        return formattedDate;
    }



    /**
     * Unlike timeAgo this rolls into coarse buckets and days, and returns null for a time in the
     * future or at or before the epoch, so callers must handle null.
     */
    public static String relativeTimeAgo(String createdAt,Context context) throws ParseException {

        String oldFormat = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
        Calendar mCalendarCreated = Calendar.getInstance();

        Date dateCreatedAt = simpleDateFormat.parse(createdAt);
        mCalendarCreated.setTime(dateCreatedAt);

        long time = mCalendarCreated.getTimeInMillis();

        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return null;
        }

        // Buckets use truncating division: 45 s gives just now, 90 s a minute ago, 49 min 59 s
        // gives 49 minutes ago, 50 to 89 min an hour ago, 150 min 2 hours ago, 30 h yesterday and
        // 73 h 3 days ago.
        final long diff = now - time;
        if (diff < MILLIS_PER_MINUTE) {
            return  "just now";
        } else if (diff < 2 * MILLIS_PER_MINUTE) {
            return "a minute ago";
        } else if (diff < 50 * MILLIS_PER_MINUTE) {
            return diff / MILLIS_PER_MINUTE + " minutes ago";
        } else if (diff < 90 * MILLIS_PER_MINUTE) {
            return  "an hour ago";
        } else if (diff < 24 * MILLIS_PER_HOUR) {
            return diff / MILLIS_PER_HOUR + " hours ago";
        } else if (diff < 48 * MILLIS_PER_HOUR) {
            return "yesterday";
        } else {
            return  diff / MILLIS_PER_DAY + " days ago";
        }
    }


    /**
     * No zero padding, so 0 days, 0 hours, 5 minutes and 7 seconds gives left 5:7; once days is 1
     * or more only the day count shows, with a trailing space, and negative days also take the
     * plural branch.
     */
    public static String formatCountdown(long days, long hours, long minutes, long seconds) {

        if (days == 0) {
            if (hours == 0) {
                if (minutes == 0) {
                    return "left " + String.valueOf(seconds);
                } else {
                    return "left " + String.valueOf(minutes) + ":" + String.valueOf(seconds);
                }
            } else {
                return "left " + String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(seconds);
            }
        } else if (days == 1) {
            return "left " + String.valueOf(days) + " day ";
        } else {
            return "left " + String.valueOf(days) + " days ";
        }
    }

    /**
     * Whole days truncated toward zero, e.g. a 47-hour span gives 1 and an end before the start
     * gives a negative count. If either string fails to parse, the exception is printed and the
     * getTime call that follows throws NullPointerException.
     */
    public static int daysBetween(String startDate,String endDate){

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);

        Date startDateHere = null;
        Date endDateHere = null;
        try {
            startDateHere = inputFormat.parse(startDate);
            endDateHere = outputFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int)((endDateHere.getTime() - startDateHere.getTime()) / MILLIS_PER_DAY);

    }

    /**
     * Only values above 12 are shifted; 0 stays 0 and 12 stays 12, so midnight is not shown as 12.
     */
    public static int to12Hour(int h) {
        int hour = h;

        if (h > 12) {
            hour = h - 12;
        }

        return hour;

    }



    /**
     * Expects a 0-based month as milliToMonth returns; any other value gives an empty string.
     */
    public static String monthAbbreviation(int month) {
        String result = "";
        switch (month) {
            case 0:
                result = "JAN";
                break;
            case 1:
                result = "FEB";
                break;
            case 2:
                result = "MAR";
                break;
            case 3:
                result = "APR";
                break;
            case 4:
                result = "MAY";
                break;
            case 5:
                result = "JUN";
                break;
            case 6:
                result = "JUL";
                break;
            case 7:
                result = "AUG";
                break;
            case 8:
                result = "SEP";
                break;
            case 9:
                result = "OCT";
                break;
            case 10:
                result = "NOV";
                break;
            case 11:
                result = "DEC";
                break;
        }

        return result;

    }
    /**
     * Instance counterpart of monthAbbreviation with full English names; out-of-range values also
     * give an empty string.
     */
    public String monthName(int month) {
        String result = "";
        switch (month) {
            case 0:
                result = "January";
                break;
            case 1:
                result = "February";
                break;
            case 2:
                result = "March";
                break;
            case 3:
                result = "April";
                break;
            case 4:
                result = "May";
                break;
            case 5:
                result = "June";
                break;
            case 6:
                result = "July";
                break;
            case 7:
                result = "August";
                break;
            case 8:
                result = "September";
                break;
            case 9:
                result = "October";
                break;
            case 10:
                result = "November";
                break;
            case 11:
                result = "December";
                break;
        }

        return result;

    }
}
