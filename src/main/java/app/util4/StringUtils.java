/*
 * Static string helpers: truncation, joining with semicolons, hex and Base64 conversion, locale
 * tags, query-string parsing, URL host extraction, and Android text spans for bold and colored
 * ranges. The methods are independent except that the join helpers all go through join, and
 * safeParseQueryParams wraps parseQueryParams so that any exception becomes a null result. Null
 * handling differs from method to method, so check each one before passing null.
 */
package app.util4;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.SparseIntArray;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class StringUtils {

    protected static StringBuilder sharedBuilder = new StringBuilder();
    protected static Formatter sharedFormatter = new Formatter(sharedBuilder);


    /**
     * Null gives "". ("hello", 3) gives "hel", and ("hi", 5) gives "hi" because the length is
     * clamped. A negative maxCharacters makes substring throw.
     */
    public static String truncate(String input, int maxCharacters) {
        if (input == null) return "";
        int actualLength = Math.min(input.length(),maxCharacters);
        return input.substring(0, actualLength);
    }

    /**
     * Convert Base64 encoded string to hexadecimal
     */
    public static String base64ToHex(String b64String) {

        // Invalid Base64 makes decode throw IllegalArgumentException.
        byte[] barray = Base64.decode(b64String, Base64.DEFAULT);
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : barray) {
            // %02x prints a byte's low eight bits as two lowercase digits, so byte -1 becomes
            // "ff". For example, "AQI=" decodes to bytes 1 and 2, giving "0102".
            stringBuilder.append(String.format("%02x", b));
        }
        return stringBuilder.toString();
    }

    /**
     * Joins the first configured locale's language and country with a hyphen, as in "en-US". A
     * locale with no country gives "en-". The capacity of 5 is only an initial size.
     */
    public static String localeTag(Context c) {
        StringBuilder sb = new StringBuilder(5);

        sb.append(localeLanguage(c)).append("-").append(localeCountry(c));

        return sb.toString();
    }

    public static String joinIntegers(List<Integer> intList) {
        return join(intList, ";");
    }

    /**
     * Writes key,value pairs in ascending key order, the order SparseIntArray stores them in. For
     * example, {3→7, 1→2} gives "1,2;3,7". A null or empty array gives "", and no ';' follows the
     * last pair.
     */
    public static String sparseArrayToString(SparseIntArray sparseArray) {
        StringBuilder sb = new StringBuilder();
        if (sparseArray != null) {
            int length = sparseArray.size();
            for (int i = 0; i < length; i++) {
                int key = sparseArray.keyAt(i);
                int value = sparseArray.get(key);

                sb.append(key).append(",").append(value);
                if (i != (length - 1)) {
                    sb.append(";");
                }
            }
        }
        return sb.toString();
    }

    public static String join(Iterable<?> collection, String separator) {
        // Kotlin's joinToString with an empty prefix and postfix and a limit of -1, meaning no
        // limit. [1,2,3] with ";" gives "1;2;3", an empty collection gives "", and null elements
        // print as "null".
        return CollectionsKt.joinToString(collection, separator, "", "", -1, "", null);
    }

    public static String joinLongs(Iterable<Long> longList) {
        return join(longList, ";");
    }

    public static String joinLongArray(long[] longArray) {
        List<Long> longList = kotlin.collections.ArraysKt.toList(longArray);
        return join(longList, ";");
    }

    public static String joinStrings(ArrayList<String> stringList) {
        return join(stringList, ";");
    }

    /**
     * Only the first character is upper-cased and the rest is kept, so "abc Def" gives "Abc Def".
     * Null or empty gives "".
     */
    public static String capitalize(String str) {
        if (isNullOrEmpty(str))
            return "";

        char c = Character.toUpperCase(str.charAt(0));
        if (str.length() > 1) {
            String result = Character.toUpperCase(c) + str.substring(1);
            return result;
        } else {
            return String.valueOf(Character.toUpperCase(c));
        }
    }

    /**
     * Convert hexadecimal string to bytes
     */
    public static byte[] hexToBytes(String s) {
        // Each pair of characters becomes one byte, high nibble first. For example, "0aFF" gives
        // {0x0A, (byte) 0xFF}, which is -1. An odd length throws.
        int len = s.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Input length must be even");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i+=2){
            data[i/2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public static Spanned fromHtml(String body) {
        // Legacy mode separates block elements such as paragraphs with two newlines.
        return Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
    }

    private static String localeCountry(Context c) {
        return currentLocale(c).getCountry();
    }

    private static String localeLanguage(Context c) {
        return currentLocale(c).getLanguage();
    }

    public static Locale currentLocale(Context c) {
        // Uses the highest-priority locale in the resources' configuration. getLocales needs API
        // level 24.
        return c.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Bolds the string from {@code start} to {@code start + end}, if {@code start} lies inside
     * the string and {@code start + end} is at most its length.
     */
    public static SpannableStringBuilder boldRange(String str, int start, int end) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        // end is a length, not an end index: ("abcdef", 1, 3) bolds "bcd". Out-of-range values
        // leave the text unstyled instead of throwing. With INCLUSIVE_EXCLUSIVE, text inserted at
        // the span's start also becomes bold.
        if (start >= 0 && start < str.length() && end <= str.length() - start) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, end + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static boolean isNullOrEmpty(String str) {
        // A whitespace-only string counts as non-empty.
        return str == null || str.equals("");
    }

    /**
     * Null, empty, non-numeric and out-of-range input all throw NumberFormatException inside, so
     * "12a" and "3000000000" both return defaultInt.
     */
    public static int parseIntOrDefault(String value, int defaultInt) {
        int i = defaultInt;

        try {
            i = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // sane default instead of throwing exception
        }

        return i;
    }

    /**
     * Same rules as parseIntOrDefault with 0 as the default, so a real "0" cannot be told apart
     * from bad input.
     */
    public static long parseLongOrZero(String value) {
        long l = 0;

        try {
            l = Long.parseLong(value);
        } catch (NumberFormatException e) {
            // sane default instead of throwing exception
        }
        return l;
    }

    /**
     * Replaces instances of {@link java.io.File#separatorChar} with replacement char.
     */
    public static String replaceFileSeparator(String original, char replacement) {
        // On Android the separator is '/', so ("a/b", '_') gives "a_b".
        return original.replace(File.separatorChar, replacement);
    }

    /**
     * Replaces tokens surrounded by # with a color span.
     */
    public static CharSequence colorHashtags(CharSequence text, int color) {
        // Colors the text between each pair of # marks and removes the marks. The pattern is lazy,
        // so "#a# #b#" gives two matches rather than one.
        Matcher matcher;
        Pattern pattern = Pattern.compile("#(.*?)#");
        SpannableStringBuilder b = new SpannableStringBuilder(text);
        if (pattern != null) {
            matcher = pattern.matcher(text);
        } else {
            matcher = null;
        }
        int foundPos = 0;
        while (matcher.find()) {
            // Match positions refer to the original text, and each earlier match has already
            // deleted two characters. Each position therefore moves left by 2 per prior match. For
            // "x #a# #b#", the second match at 6–9 is handled at 4–7 in the edited text, and the
            // result is "x a b".
            int start = matcher.start() - (2 * foundPos);
            int end = matcher.end() - (2 * foundPos);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The span is set before the deletions so that it shifts along with the inner text.
            b.setSpan(span, start + 1, end - 1, 0);
            // strip the tokens
            b.delete(start, start + 1);
            // Once the opening # is gone, the closing # sits at end - 2, one to the left of its
            // matched position.
            b.delete(end - 2, end - 1);
            foundPos += 1;
        }
        return b;
    }

    public static Map<String, String> parseQueryParams(String appLink) {
        Map<String, String> params = new HashMap<>();
        String[] urlParts = appLink.split("\\?", 2);
        if (urlParts.length > 1) {
            String query = urlParts[1];
            for (String param : query.split("&")) {
                String[] pair = param.split("=", 2);
                String key = null;
                String value = null;

                try {
                    key = URLDecoder.decode(pair[0], "UTF-8");
                    value = URLDecoder.decode(pair[1], "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Logger2.logErrorPiiThrowable(e, "encountered unsupported encoding when trying to get query parameters from url: " + appLink);
                    return params;
                } catch (ArrayIndexOutOfBoundsException ae) {
                    // the query params were not in the right format?
                }

                if (!isNullOrEmpty(key)) {
                    params.put(key, value);
                }
            }
        }
        return params;
    }

    /**
     * Strips the http(s) scheme and returns everything before the first colon.
     */
    public static String extractHost(String url){
        String host = "";
        if(isNullOrEmpty(url)){
            return host;
        }
        String hostProtocolRemoved = url.replace("https://", "")
                .replace("http://", "");
        int dotCom = hostProtocolRemoved.indexOf(":");
        if(dotCom==-1){
            host = hostProtocolRemoved;
        } else {
            host = hostProtocolRemoved.substring(0, dotCom);
        }

        return host;
    }
    /**
     * Removes the schemes the same way as extractHost but keeps everything after them. Null input
     * throws.
     */
    public static String stripHttpSchemeFromUrl(String urlString) {
        return urlString.replace("https://", "")
                .replace("http://", "");
    }

    /**
     * Uppercase output, unlike base64ToHex. & 0xFF maps a negative byte into 0..255, so v >>> 4
     * and v & 0x0F each index 0..15; for example -1 gives "FF". Null input gives null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) { return null; }
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns null rather than an empty map when parseQueryParams throws, for example for a null
     * link or "?a=%zz".
     */
    public static Map<String, String> safeParseQueryParams(String appLinkString) {
        Map<String, String> params = null;

        try {
            params = parseQueryParams(appLinkString);
        } catch (Exception e) {
            Logger2.logErrorPiiThrowable(e, "Error splitting query params for appLinkUrl: " + appLinkString);
        }

        return params;
    }

    /**
     * Form encoding turns spaces into '+', so "a b&c" gives "a+b%26c".
     */
    public static String urlEncode(String str){
        try {
            return URLEncoder.encode(str, "UTF-8");
        }
        catch (UnsupportedEncodingException exc){
            exc.printStackTrace();
            throw new RuntimeException("Unsupported Encoding");
        }
    }
}
