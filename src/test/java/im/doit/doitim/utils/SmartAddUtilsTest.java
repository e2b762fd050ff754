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
import java.util.List;
import java.util.Locale;

import im.doit.doitim.Fixtures;
import im.doit.doitim.utils.SmartAddUtils.SmartAddDate;
import im.doit.doitim.utils.SmartAddUtils.SmartAddDateType;
import im.doit.doitim.utils.SmartAddUtils.SmartAddTaskContext;

/** Smart add reads a date, a time, a due date and a context out of one typed line. */
@RunWith(RobolectricTestRunner.class)
public class SmartAddUtilsTest {

    private static final List<String> CONTEXTS = Arrays.asList("home", "office");

    private SmartAddUtils utils;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        utils = SmartAddUtils.getInstance();
    }

    @Test
    public void parsesDate() {
        SmartAddDate date = utils.parseStartAt("Pay rent 2030-05-01");
        assertEquals(SmartAddDateType.YMD, date.type);
        assertEquals("2030-05-01", DateUtils.format(date.date, "yyyy-MM-dd", Locale.ENGLISH));
        assertEquals("2030-05-01", date.dateStringWithPrefix);
        assertTrue(date.allDay);
    }

    @Test
    public void parsesTime() {
        SmartAddDate date = utils.parseStartAt("Call mom at 9.30pm");
        assertEquals(SmartAddDateType.HM, date.type);
        assertEquals(21, date.date.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, date.date.get(Calendar.MINUTE));
        assertFalse(date.allDay);
    }

    @Test
    public void parsesContext() {
        List<SmartAddTaskContext> contexts = utils.parseContext("Buy milk @home", CONTEXTS);
        assertEquals(1, contexts.size());
        assertEquals("home", contexts.get(0).name);
        assertEquals("@home", contexts.get(0).nameStringWithPrefix);
    }

    @Test
    public void lineWithNoneOfThemParsesNothing() {
        assertNull(utils.parseStartAt("Buy milk"));
        assertNull(utils.parseEndAt("Buy milk"));
        assertTrue(utils.parseContext("Buy milk", CONTEXTS).isEmpty());
        assertTrue(utils.parseContext("home", CONTEXTS).isEmpty());
    }

    /** Words and offsets count from today; a due keyword marks the due date. */
    @Test
    public void parsesRelativeDatesAndDueDate() {
        assertEquals(0, DateUtils.diffDay(DateUtils.startOfTomorrow(), utils.parseStartAt("Gym tomorrow").date));
        Calendar inThreeDays = DateUtils.startOfToday();
        inThreeDays.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(0, DateUtils.diffDay(inThreeDays, utils.parseStartAt("Trip 3 days from now").date));
        SmartAddDate due = utils.parseEndAt("Report due 2030-06-01");
        assertEquals("2030-06-01", DateUtils.format(due.date, "yyyy-MM-dd", Locale.ENGLISH));
        assertNull(utils.parseEndAt("Report 2030-06-01"));
    }

    /** Two dates in one line are ambiguous and give nothing. */
    @Test
    public void twoDatesGiveNothing() {
        assertNull(utils.parseStartAt("Move today tomorrow"));
        assertNull(utils.parseStartAt("Move today 2030-06-01"));
    }
}
