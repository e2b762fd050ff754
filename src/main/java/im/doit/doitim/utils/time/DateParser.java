/*
 * Declares the parsing side of a date format: text to Date with a fixed pattern, time zone and
 * locale, in whole-string or position-tracked form.
 */
package im.doit.doitim.utils.time;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateParser {
    Date parse(String text) throws ParseException;

    Date parse(String source, ParsePosition pos);

    Object parseObject(String input) throws ParseException;

    Object parseObject(String source, ParsePosition pos);

    String getPattern();

    TimeZone getTimeZone();

    Locale getLocale();
}
