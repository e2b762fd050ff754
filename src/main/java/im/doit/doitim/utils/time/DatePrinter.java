/*
 * Declares the formatting side of a date format: millis, Date or Calendar rendered with a fixed
 * pattern, time zone and locale, either as a new String or appended to a given StringBuffer.
 */
package im.doit.doitim.utils.time;

import java.text.FieldPosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DatePrinter {

    String format(final long millis);

    String format(final Date date);

    String format(final Calendar calendar);

    StringBuffer format(final long millis, final StringBuffer buf);

    StringBuffer format(final Date date, final StringBuffer buf);

    StringBuffer format(final Calendar calendar, final StringBuffer buf);

    StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition fieldPosition);

    public String getPattern();

    public TimeZone getTimeZone();

    public Locale getLocale();
}
