/*
 * Static helpers that reformat server date-time strings and the current time with SimpleDateFormat
 * in the default locale and time zone. The string helpers return "" for null or empty input.
 * getString and getCurrentDateString return null for a missing date or pattern.
 */
package com.beldatec.android.etriage.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getStringDate(String dateString) {

        if(dateString == null || dateString.equals("")==true) return "";

        Date d = null;

        // On a parse failure this method returns "". The three methods below log the failure and
        // fall through with d still null, so they return null instead.
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);
        } catch (ParseException e) {
            Log.e("ParseException", "method : getStringDate");
            return "";
        } catch (Exception e) {
            Log.e("Exception", "method : getStringDate");
            return "";
        }

        return getString(d, "yyyy-MM-dd");
    }

    public static String getStringDateNotTime(String dateString) {

        if(dateString == null || dateString.equals("")==true) return "";

        Date d = null;

        try {
            // parse(String) reads only from the start and ignores trailing text, so an input that
            // also has seconds still parses under this minutes-only pattern.
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString);
        } catch (ParseException e) {
            Log.e("ParseException", "method : getStringDateNotTime");
        } catch (Exception e) {
            Log.e("Exception", "method : getStringDateNotTime");
        }

        // The time part is dropped, so an input with a time of day yields just year-month-day.
        return getString(d, "yyyy-MM-dd");
    }

    public static String getStringTime(String dateString) {

        if(dateString == null || dateString.equals("")==true) return "";

        Date d = null;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);
        } catch (ParseException e) {
            Log.e("ParseException", "method : getStringTime");
        } catch (Exception e) {
            Log.e("Exception", "method : getStringTime");
        }

        // Keeps only the clock part. An input with a time of day of 09:05:30 returns "09:05:30".
        return getString(d, "HH:mm:ss");
    }

    public static String getStringNotTime(String dateString) {

        if(dateString == null || dateString.equals("")==true) return "";

        Date d = null;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateString);
        } catch (ParseException e) {
            Log.e("ParseException", "method : getStringNotTime");
        } catch (Exception e) {
            Log.e("Exception", "method : getStringNotTime");
        }

        return getString(d, "HH:mm");
    }

    public static String getString(Date date, String pattern) {

        if(date == null || pattern == null || date.equals("")==true||pattern.equals("")==true) return null;

        // A new formatter on every call, because SimpleDateFormat is not thread-safe and these are
        // shared static helpers.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getCurrentDateString(String pattern) {

        if(pattern == null||pattern.equals("")==true) return null;

        return getString(new Date(System.currentTimeMillis()), pattern);
    }

    public static String getDateTimeString() {
        // Yields a 14-digit stamp with no separators, running from year down to seconds.
        // getDateNotTimeString below yields 12 digits, ending at minutes.
        return getCurrentDateString("yyyyMMddHHmmss");
    }

    public static String getDateNotTimeString(){
        return getCurrentDateString("yyyyMMddHHmm");
    }
}
