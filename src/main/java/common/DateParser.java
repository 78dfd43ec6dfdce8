package common;

import java.text.ParseException;
import java.util.Date;

import app.util4.DateUtils2;

/**
 * Parses the GMT xml dates that search responses carry. Gives null when the text is missing or
 * does not parse, so callers decide what a bad date means.
 */
public final class DateParser {

    private DateParser() {
    }

    public static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return DateUtils2.parseGmtXmlDateStrict(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
