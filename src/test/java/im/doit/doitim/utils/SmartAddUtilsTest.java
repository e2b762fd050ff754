package im.doit.doitim.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import im.doit.doitim.Fixtures;
import im.doit.doitim.utils.SmartAddUtils.SmartAddDate;
import im.doit.doitim.utils.SmartAddUtils.SmartAddDateType;

/** Smart add reads a date, a time, a due date and a context out of one typed line. */
@RunWith(RobolectricTestRunner.class)
public class SmartAddUtilsTest {

    private SmartAddUtils utils;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        utils = SmartAddUtils.getInstance();
    }

    /** A date, a time of today and an offset from today each give the start. */
    @Test
    public void parsesDateTimeAndOffset() {
        SmartAddDate date = utils.parseStartAt("Pay rent 2030-05-01");
        assertEquals(SmartAddDateType.YMD, date.type);
        assertEquals("2030-05-01", DateUtils.format(date.date, "yyyy-MM-dd", Locale.ENGLISH));
        assertEquals("2030-05-01", date.dateStringWithPrefix);
        assertTrue(date.allDay);

        date = utils.parseStartAt("Call mom at 9.30pm");
        assertEquals(SmartAddDateType.HM, date.type);
        assertEquals(21, date.date.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, date.date.get(Calendar.MINUTE));
        assertFalse(date.allDay);

        Calendar inThreeDays = DateUtils.startOfToday();
        inThreeDays.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(0, DateUtils.diffDay(inThreeDays, utils.parseStartAt("Trip 3 days from now").date));
    }

    /** A due keyword marks the due date; without it there is none. */
    @Test
    public void dueKeywordGivesTheDueDate() {
        SmartAddDate due = utils.parseEndAt("Report due 2030-06-01");
        assertEquals("2030-06-01", DateUtils.format(due.date, "yyyy-MM-dd", Locale.ENGLISH));
        assertNull(utils.parseEndAt("Report 2030-06-01"));
    }

    /** A line with no date or @context parses nothing; two dates in one line are ambiguous. */
    @Test
    public void lineWithNoneOrTwoDatesParsesNothing() {
        assertNull(utils.parseStartAt("Buy milk"));
        assertNull(utils.parseEndAt("Buy milk"));
        assertTrue(utils.parseContext("Buy milk home", Arrays.asList("home", "office")).isEmpty());
        assertNull(utils.parseStartAt("Move today tomorrow"));
        assertNull(utils.parseStartAt("Move today 2030-06-01"));
    }

    /**
     * A month word with its day, a twelve am, a decimal hour and a context with words after it
     * are each read as written.
     */
    @Test
    public void readsMonthDayMidnightDecimalHoursAndContextBeforeWords() {
        SmartAddDate date = utils.parseStartAt("Vote Oct 5");
        assertEquals(SmartAddDateType.MD, date.type);
        assertEquals(Calendar.OCTOBER, date.date.get(Calendar.MONTH));
        assertEquals(5, date.date.get(Calendar.DAY_OF_MONTH));

        assertEquals(0, utils.parseStartAt("Sleep at 12am").date.get(Calendar.HOUR_OF_DAY));

        long minutes = (utils.parseStartAt("Boil 1.25 hours from now").date.getTimeInMillis()
                - System.currentTimeMillis()) / 60000;
        assertTrue(minutes + " minutes", minutes >= 74 && minutes <= 75);

        assertEquals("office", utils.parseContext("Call Ann @office tomorrow",
                Arrays.asList("home", "office")).get(0).name);
    }
}
