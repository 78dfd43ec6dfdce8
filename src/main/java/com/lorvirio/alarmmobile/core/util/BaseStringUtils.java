/*
 * Static text helpers: null-or-empty checks, GMT xml dates in the yyyy-MM-dd'T'HH:mm:ss shape, url
 * query splitting, ";"-joined id lists, key=value dumps, number parsing with fallbacks, and spans
 * that bold or color part of a string. The shared GMT formatter is used only inside synchronized
 * methods, which share the class lock, because SimpleDateFormat keeps mutable state between calls.
 * Failed parses fall back to the epoch or a default value, except in
 * parseGmtXmlDateNoExceptionHandling, which lets ParseException reach the caller.
 */
package com.lorvirio.alarmmobile.core.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String, list and GMT xml date helpers shared by the app's StringUtils.
 */
public class BaseStringUtils {

    /**
     * sFormatter writes its output into sStringBuilder, so text accumulates in the builder until a
     * caller clears it.
     */
    public static final StringBuilder sStringBuilder = new StringBuilder();
    public static final Formatter sFormatter = new Formatter(sStringBuilder, Locale.getDefault());

    /** xml formatted date in GMT, such as 2016-12-02T23:49:45 */
    public static final DateFormat GMT_DATE_FORMAT = gmtFormat();
    public static final DateFormat GMT_PARSING_FORMAT = gmtFormat();

    private static final String LIST_SEPARATOR = ";";

    private static DateFormat gmtFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean is24HourFormat(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    public static synchronized Date parseGmtXmlDate(String xmlDate) {
        try {
            return GMT_DATE_FORMAT.parse(xmlDate);
        } catch (Exception e) {
            BaseLogger.d("parseGmtXmlDate date parse failed, exception=" + e.getMessage());
            // Any parse exception is logged at debug level and yields the epoch (new Date(0)), so
            // callers get a date rather than null.
            return new Date(0);
        }
    }

    public static synchronized Date parseGmtXmlDateNoExceptionHandling(String xmlDate) throws ParseException {
        return GMT_DATE_FORMAT.parse(xmlDate);
    }

    public static synchronized Date parseXmlDateWithTimeZone(String xmlDate, TimeZone timeZone) {
        try {
            // A fresh formatter per call carries the caller's zone, so the same text reads as a
            // different instant per zone: 2016-12-02T12:00:00 in GMT+1 is 11:00 GMT.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(timeZone);
            return format.parse(xmlDate);
        } catch (Exception e) {
            BaseLogger.d("parseXmlDateWithTimeZone date parse failed, exception=" + e.getMessage());
            return new Date(0);
        }
    }

    public static synchronized String getGmtDateFormatted(Date date) {
        return gmtFormat().format(date);
    }

    public static String getGmtDateFormatted(long millis) {
        return getGmtDateFormatted(new Date(millis));
    }

    public static String getCurrentDateUtc() {
        return getGmtDateFormatted(new Date());
    }

    /**
     * Splits the query of a url ("...?a=1&b=2") into its decoded key/value pairs.
     */
    public static Map<String, String> splitQueryParameters(String url) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        // Everything after the first '?' is the query, or the whole string when there is none;
        // "x?a=1&b&c=%20&a=2" gives a="2", b="" and c=" ", since a later duplicate key replaces
        // the earlier one and empty pairs from "&&" are skipped.
        String query = start >= 0 ? url.substring(start + 1) : url;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // URLDecoder also turns '+' into a space and throws IllegalArgumentException on a
            // broken % escape.
            String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
            String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
            params.put(key, value);
        }
        return params;
    }

    public static String buildLongList(Collection<Long> values) {
        return join(values);
    }

    public static String buildIntegerList(Collection<Integer> values) {
        return join(values);
    }

    private static String join(Collection<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            // The separator goes only between items: [1, 2, 3] gives "1;2;3" and an empty
            // collection gives "".
            if (sb.length() > 0) {
                sb.append(LIST_SEPARATOR);
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public static String buildKeyValueString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                // Entries follow the map's own iteration order, e.g. "a=1, b=2"; a null map gives
                // "".
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /** The culture of the device's current locale, such as en-US. */
    public static String buildCultureString(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Takes the first configured locale; one without a country gives a string ending in "-",
        // such as "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String capitalize(String str) {
        if (isNullOrEmpty(str)) {
            return "";
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    public static String abbreviateString(String input, int maxLength) {
        if (input == null) {
            return "";
        }
        return input.length() > maxLength ? input.substring(0, maxLength) : input;
    }

    public static String replacePathSeparator(String original, char replacement) {
        return original.replace(File.separatorChar, replacement);
    }

    public static long parseLong(String value) {
        try {
            // A null or non-numeric value, or one beyond the long range, gives 0.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Bolds length characters of text from start. */
    public static CharSequence getPartlyBoldedText(String text, int start, int length) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // A range that starts before 0 or runs past the end leaves the text unbolded;
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the bold part bold too, but not
        // text inserted at its end.
        if (start >= 0 && start + length <= text.length()) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /** Colors the tokens written between two # and strips the #s. */
    public static CharSequence setForegroundTextToPatternMatchingText(String text, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        Matcher matcher = Pattern.compile("#(.*?)#").matcher(text);
        int removed = 0;
        while (matcher.find()) {
            // Match positions refer to the original text, so the 2 '#' removed per earlier match
            // are subtracted; for "a #bc# d" the match is 2..6, the closing '#' goes first so
            // start stays valid, and the span covers 2..4, "bc".
            int start = matcher.start() - removed;
            int end = matcher.end() - removed;
            sb.delete(end - 1, end);
            sb.delete(start, start + 1);
            sb.setSpan(new ForegroundColorSpan(color), start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            removed += 2;
        }
        return sb;
    }
}
