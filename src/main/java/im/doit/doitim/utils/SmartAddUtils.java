/*
 * Finds date, time, relative-offset and context expressions in free-text task input and turns them
 * into Calendar values or context names. A caller uses parseStartAt or parseEndAt; both set
 * isDueDate and hand over to parseDate, which works in two phases. First each patternX method
 * searches the working text mInput; a hit is cut out of mInput so later searches cannot see it
 * again, and a second date or second time makes parsing fail. Then each parseX method turns its
 * matched text into a Calendar in a fixed order, and a relative offset and a clock time are
 * applied last on top of any date. parseContext is separate and only splits the text on "@" or "at
 * " markers.
 */
package im.doit.doitim.utils;

import im.doit.doitim.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds all its regex fragments once in the private constructor and then reuses them for every
 * call on the single shared instance.
 */
public class SmartAddUtils {

    /**
     * Index order matters: parseMDWord and parseMonthWord use the list index directly as the
     * Calendar.MONTH value, so index 0 must be January.
     */
    private List<String> monthWordList = new ArrayList<String>();
    /**
     * Entry i matches the month number i+1 or its name, and parseInMonth uses i as the
     * Calendar.MONTH value.
     */
    private List<String> monthDigitWordList = new ArrayList<String>();
    /**
     * Thirty-one entries, where entry i stands for day i+1; parseOnDate and parseMDWord count from
     * 1 to get the day of the month.
     */
    private List<String> dateDigitWordList = new ArrayList<String>();
    /**
     * Starts at Sunday so that index+1 equals Calendar.SUNDAY (1) through Calendar.SATURDAY (7),
     * which parseWeekDay relies on.
     */
    private List<String> weekDayList = new ArrayList<String>();

    private static SmartAddUtils singletonInstance;

    /**
     * Shared regex building blocks that init assembles; every pattern below is made from them.
     */
    private String START_PREFIX, SPACE, NOR_OR_SPACE, END_PREFIX, TIME_SPLITE_FLAG, DATE_SPLIT_FLAG, PREFIX, START_AT_PRE, END_AT_PRE;

    private String _dateDigitPattern, _monthDigitPattern, _yearDigitPattern;

    private String _time24HourDigitPattern, _time24HourPattern;

    private String _minuteWithUnitPattern, _hourWithUnitDigitPattern, _dayWithUnitPattern, _weekWithUnitPattern;

    private String _today, _tomorrow;

    /**
     * These patterns are static, yet init assigns them each time it runs; getInstance only ever
     * builds one instance.
     */
    private static String timePattern;
    private static String monthWrodPattern, dateWordPattern;
    private static String YMDHMDigitPattern, MDYHMDigitPattern, DMYHMDigitPattern;
    private static String YMDDigitPattern, MDYDigitPattern, DMYDigitPattern;
    private static String MDDigitPattern, DMDigitPattern;
    private static String MDWordPattern;
    private static String monthWithInPattern, dateWithOnPattern;
    private static String weekDayPattern;
    private static String fromNowPattern;

    /**
     * Working copy of the text for the current parseDate call; checkDateExist and checkTimeExist
     * remove each matched piece from it.
     */
    private String mInput;
    /**
     * Set once a date expression has been accepted during the current parseDate call; a second one
     * throws NotParseException.
     */
    private boolean dateMatch = false;
    private boolean timeMatch = false;

    /**
     * True while parsing after a due keyword; the pattern methods then require that keyword, or
     * drop the '^'/'@' prefix, instead of the start-date prefixes.
     */
    private boolean isDueDate = false;

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private SmartAddUtils() {
        this.init();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static SmartAddUtils getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new SmartAddUtils();
        }

        return singletonInstance;
    }

    private void init() {
        SPACE = "\\s+";
        NOR_OR_SPACE = "\\s*";

        // One delimiter character; START_PREFIX and END_PREFIX use it so that matches begin and
        // end on token boundaries.
        PREFIX = "[ ,.;:]";
        StringBuilder sb = new StringBuilder();
        // Pattern.quote wraps the characters in \Q...\E inside the class, so the set is exactly
        // '-', '/' and '.'.
        sb.append("[").append(Pattern.quote("-/.")).append("]");
        DATE_SPLIT_FLAG = sb.toString();
        sb.setLength(0);
        sb.append("[").append(Pattern.quote(":.")).append("]");
        TIME_SPLITE_FLAG = sb.toString();
        sb.setLength(0);
        // The delimiter consumed here becomes part of the matched text, which is why removePrefix
        // later strips a leading delimiter.
        sb.append("(^|").append(PREFIX).append(")");
        START_PREFIX = sb.toString();
        sb.setLength(0);
        sb.append("($|").append(PREFIX).append(")");
        END_PREFIX = sb.toString();
        sb.setLength(0);
        // An optional '^' or '@' followed by optional spaces, allowed in front of start dates.
        sb.append("((").append(Pattern.quote("^")).append("|@").append(")").append(NOR_OR_SPACE).append(")?");
        START_AT_PRE = sb.toString();
        sb.setLength(0);
        // Matches "due", "due at", "due on", "deadline", "end line" or "endline", always followed
        // by whitespace.
        sb.append("((due(").append(SPACE).append("(at|on))?|deadline|end").append(SPACE).append("line|endline)").append(SPACE).append(")");
        END_AT_PRE = sb.toString();

        // Year 1000 to 9999, month 1 to 12 and day 1 to 31; month and day accept a leading zero.
        _yearDigitPattern = "([1-9][0-9]{3})";
        _monthDigitPattern = "((0?[1-9])|([1][012]))";
        _dateDigitPattern = "((3[01])|([12][0-9])|(0?[1-9]))";

        sb.setLength(0);
        // Hour 0 to 23 with optional minutes after ':' or '.', so "9.30" and "9:30" both match as
        // hour 9, minute 30.
        sb.append("(2[0-3]|1[0-9]|0?[0-9])(").append(TIME_SPLITE_FLAG).append("(([0-5])?[0-9]))?");
        _time24HourDigitPattern = sb.toString();
        sb.setLength(0);
        sb.append("(").append(_time24HourDigitPattern).append(" *(o'clock)?)");
        _time24HourPattern = sb.toString();

        // The count is built from one- or two-digit chunks whose first digit is never 0, so a
        // count such as "0 min" does not match.
        _minuteWithUnitPattern = "([1-9]([0-9])?){1,10} *(minutes?|min?)";
        sb.setLength(0);
        sb.append("([1-9]([0-9])?){1,10}(").append(TIME_SPLITE_FLAG).append("[0-9]{1,10})? *(hrs?|hours?)");
        _hourWithUnitDigitPattern = sb.toString();
        _dayWithUnitPattern = "([1-9]([0-9])?){1,10} *(days?)";
        _weekWithUnitPattern = "([1-9]([0-9])?){1,10} *(weeks?)";

        _today = "(today|tdy|tod)";
        _tomorrow = "(tomorrow|tmw|tom)";

        // A time is either a 24-hour value with optional "o'clock" or one of the 12-hour forms
        // from getTime12HourPattern.
        timePattern = String.format("(%s|%s)", _time24HourPattern, getTime12HourPattern());

        // "may?" matches both "ma" and "may".
        monthWordList.addAll(Arrays.asList(new String[] { "jan(uary)?", "feb(uary)?", "mar(ch)?", "apr(il)?",
                "may?", "jun(e)?", "jul(y)?", "aug(ust)?", "sept(ember)?", "oct(ober)?", "nov(ember)?", "dec(ember)?" }));

        monthDigitWordList.addAll(Arrays.asList(new String[] { "(1|jan(uary)?)", "(2|feb(uary)?)",
                "(3|mar(ch)?)", "(4|apr(il)?)", "(5|may?)", "(6|jun(e)?)",
                "(7|jul(y)?)", "(8|aug(ust)?)", "(9|sept(ember)?)",
                "(10|oct(ober)?)", "(11|nov(ember)?)", "(12|dec(ember)?)" }));

        dateDigitWordList.addAll(Arrays.asList(new String[] { "(1(st)?|first|one)", "(2(nd)?|second|two)",
                "(3(rd)?|third|three)", "(4(th)?|fourth|four)", "(5(th)?|fifth|five)",
                "(6(th)?|sixth|six)", "(7(th)?|seventh|seven)", "(8(th)?|eighth|eight)",
                "(9(th)?|ninth|nine)", "(10(th)?|ten(th)?)", "(11(th)?|eleven(th)?)",
                "(12(th)?|twelfth|twelve)", "(13(th)?|thirteen(th)?)", "(14(th)?|fourteen(th)?)",
                "(15(th)?|fifteen(th)?)", "(16(th)?|sixteen(th)?)", "(17(th)?|seventeen(th)?)",
                "(18(th)?|eighteen(th)?)", "(19(th)?|nineteen(th)?)", "(20(th)?|twentieth|twenty)",
                "(21(st)?|twenty-(first|one))", "(22(nd)?|twenty-(second|two))", "(23(rd)?|twenty-(third|three))",
                "(24(th)?|twenty-four(th)?)", "(25(th)?|twenty-(fifth|five))", "(26(th)?|twenty-six(th)?)",
                "(27(th)?|twenty-seven(th)?)", "(28(th)?|twenty-eight(h)?)", "(29(th)?|twenty-(ninth|nine))",
                "(30(th)?|thirtieth|thirty)", "(31(st)?|thirty-(first|one))" }));

        weekDayList.addAll(Arrays.asList(new String[] { "(sun(day)?)", "(mon(day)?)", "(tue(sday)?)",
                "(wed(nesday)?)", "(thur(sday)?)", "(fri(day)?)", "(sat(urday)?)" }));

        sb.setLength(0);
        sb.append("(").append(CollectionUtils.join(monthWordList, "|")).append(")");
        monthWrodPattern = sb.toString();

        sb.setLength(0);
        sb.append("(").append(CollectionUtils.join(dateDigitWordList, "|")).append(")");
        dateWordPattern = sb.toString();

        sb.setLength(0);
        sb.append(_yearDigitPattern).append(DATE_SPLIT_FLAG).append(_monthDigitPattern).append(DATE_SPLIT_FLAG).append(_dateDigitPattern);
        YMDDigitPattern = sb.toString();

        sb.setLength(0);
        sb.append(_monthDigitPattern).append(DATE_SPLIT_FLAG).append(_dateDigitPattern).append(DATE_SPLIT_FLAG).append(_yearDigitPattern);
        MDYDigitPattern = sb.toString();

        sb.setLength(0);
        // Day-first dates accept only '/' as separator, while year-first and month-first dates
        // also accept '-' and '.'.
        sb.append(_dateDigitPattern).append("/").append(_monthDigitPattern).append("/").append(_yearDigitPattern);
        DMYDigitPattern = sb.toString();

        sb.setLength(0);
        // A full date, whitespace, then a 24-hour time; formatYMDHMForParse depends on that
        // whitespace to split the two parts.
        YMDHMDigitPattern = sb.append(YMDDigitPattern).append(SPACE).append(_time24HourDigitPattern).toString();

        sb.setLength(0);
        MDYHMDigitPattern = sb.append(MDYDigitPattern).append(SPACE).append(_time24HourDigitPattern).toString();

        sb.setLength(0);
        DMYHMDigitPattern = sb.append(DMYDigitPattern).append(SPACE).append(_time24HourDigitPattern).toString();

        sb.setLength(0);
        MDDigitPattern = sb.append(_monthDigitPattern).append(DATE_SPLIT_FLAG).append(_dateDigitPattern).toString();

        sb.setLength(0);
        // Day-first month-day, like the full day-first date, only accepts '/'.
        DMDigitPattern = sb.append(_dateDigitPattern).append("/").append(_monthDigitPattern).toString();

        sb.setLength(0);
        // A month name, whitespace, then a day in digits, ordinal or words, for example "oct 5th".
        MDWordPattern = sb.append(monthWrodPattern).append(SPACE).append(dateWordPattern).toString();

        sb.setLength(0);
        monthWithInPattern = sb.append("(").append(CollectionUtils.join(monthDigitWordList, "|")).append(")").toString();

        sb.setLength(0);
        dateWithOnPattern = sb.append("(").append(dateWordPattern).append(")").toString();

        sb.setLength(0);
        // An optional "next " or "nxt " in front of a weekday name.
        weekDayPattern = sb.append("((next|nxt)").append(SPACE).append(")?(").append(CollectionUtils.join(weekDayList, "|")).append(")").toString();

        sb.setLength(0);
        // The skeleton built here holds four %s slots that String.format fills with the minute,
        // hour, day and week patterns, in that order.
        fromNowPattern = String.format(
                sb.append(START_PREFIX).append("((%s)|(%s)|(%s)|(%s))").append("(").append(SPACE).append("from").append(SPACE).append("now)?").append(END_PREFIX)
                        .toString(), _minuteWithUnitPattern, _hourWithUnitDigitPattern, _dayWithUnitPattern, _weekWithUnitPattern);
    }

    /**
     * Builds two alternatives: "at" plus hour with optional minutes and seconds and an optional
     * unit, or a bare hour with minutes and seconds followed by the unit. One branch of the unit
     * is NOR_OR_SPACE, which may be empty, so the second alternative can match a bare number such
     * as "5".
     */
    private String getTime12HourPattern() {
        String pattern = "";
        String hourDigit = "(1[012]|0?[0-9])";
        String minDigit = "(" + TIME_SPLITE_FLAG + "(([0-5])?[0-9]))?";
        String secDigit = "(" + TIME_SPLITE_FLAG + "(([0-5])?[0-9]))?";
        String unit = NOR_OR_SPACE + "(o'clock" + SPACE + ")?(((in" + SPACE + "the" + SPACE + ")?afternoon)|" + NOR_OR_SPACE + "|am?|pm?|((in" + SPACE + "the" + SPACE
                + ")?morning))";

        pattern += "(at" + SPACE + hourDigit + minDigit + secDigit + "(" + unit + ")?)";
        pattern += "|" + hourDigit + minDigit + secDigit + unit;

        return "(" + pattern + ")";
    }

    public ArrayList<SmartAddTaskContext> parseContext(String input, List<String> contextNames) {
        if (StringUtils.isEmpty(input) || CollectionUtils.isEmpty(contextNames)) {
            return null;
        }
        ArrayList<SmartAddTaskContext> list = new ArrayList<SmartAddUtils.SmartAddTaskContext>();
        String[] arr = input.split(START_PREFIX + "@|(at +)");
        for (int i = 0; i < arr.length; i++) {
            String name = this.findContextName(arr[i].trim(), contextNames);
            // The first piece has no @ or "at" before it, so it is never a context.
            if (i > 0 && name != null) {
                SmartAddTaskContext context = new SmartAddTaskContext();
                context.name = name;
                // Pattern.quote makes regex characters in the name match literally; the first
                // "@name" or "at name" in the whole input is kept, and the bare name is used when
                // none is found.
                Matcher match = Pattern.compile("(@\\s*|at +)" + Pattern.quote(name)).matcher(input);
                context.nameStringWithPrefix = match.find() ? match.group() : name;
                list.add(context);
            }
        }
        return list;
    }

    /**
     * Returns the longest name that the piece starts with and that ends at the end of the piece or
     * before whitespace or a delimiter. With names "work" and "work home", the piece "work home
     * now" gives "work home", while "workshop" gives null because "shop" follows without a
     * boundary. Null names are skipped and the startsWith test is case-sensitive.
     */
    private String findContextName(String piece, List<String> contextNames) {
        String found = null;
        for (String n : contextNames) {
            if (n != null && piece.startsWith(n)
                    && (piece.length() == n.length() || isMatch(piece.substring(n.length()), "^(\\s|" + PREFIX + ")"))
                    && (found == null || n.length() > found.length())) {
                found = n;
            }
        }
        return found;
    }

    /**
     * Searches for due keywords in order and takes the first one followed by more text; input is
     * cut to start at that keyword, so anything before it is ignored. For "pay rent due on 5th"
     * the text parsed is "due on 5th". With no such keyword the method returns null and leaves
     * isDueDate as it was.
     */
    public SmartAddDate parseEndAt(String input) {
        SmartAddDate date = null;
        if (StringUtils.isEmpty(input)) {
            return date;
        }
        Pattern pattern = Pattern.compile(END_AT_PRE, Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(input);
        int pos = -1;
        while (match.find()) {
            int tmpPos = match.start(0);
            int end = match.end();
            // A keyword at the very end, or one followed only by punctuation, is skipped and the
            // search goes on to the next one.
            if (this.isMatch(input.substring(end, input.length()).trim(), "^[a-zA-Z0-9]")) {
                input = input.substring(tmpPos, input.length());
                pos = tmpPos;
                break;
            }
        }
        if (pos != -1) {
            this.isDueDate = true;
            date = this.parseDate(input);
        }
        return date;
    }

    /**
     * Clears isDueDate so that the pattern methods accept start prefixes instead of due keywords.
     */
    public SmartAddDate parseStartAt(String input) {
        if (StringUtils.isEmpty(input)) {
            return null;
        }
        this.isDueDate = false;
        return this.parseDate(input);
    }

    /**
     * Resets the per-call state first, since the instance and its fields are reused. The pattern
     * calls must keep this order: each hit is cut out of mInput, so the combined date-and-time
     * search runs before the plain date and time searches could claim its pieces. Only one date
     * expression gets past checkDateExist, so at most one of the date blocks below fills result;
     * the offset and time are then applied on top. Any exception, including NotParseException for
     * ambiguous text, leads to null.
     */
    private SmartAddDate parseDate(String input) {
        try {
            this.mInput = input;
            this.dateMatch = false;
            this.timeMatch = false;
            // Each call receives the current value of mInput, which already lacks whatever earlier
            // calls removed.
            String ymdhm = this.patternYMDHM(mInput);
            String ymd = this.patternYMD(mInput);
            String fromNow = this.patternFromNow(mInput);
            String inMonth = this.patternInMonth(mInput);
            String onDate = this.patternOnDate(mInput);
            String mdWord = this.patternMDWord(mInput);
            String time = this.patternTime(mInput);
            String md = this.patternMD(mInput);
            String monthWord = this.patternMonthWord(mInput);
            String weekday = this.patternWeekDay(mInput);
            String todayTomorrow = this.patternTodayTomorrow(mInput);
            SmartAddDate result = new SmartAddDate();
            Calendar date = this.parseYMDHM(ymdhm);
            if (date != null) {
                result.type = SmartAddDateType.YMDHM;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = ymdhm;
            }
            date = this.parseYMD(ymd);
            if (date != null) {
                result.type = SmartAddDateType.YMD;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = ymd;
            }
            date = this.parseMD(md);
            if (date != null) {
                result.type = SmartAddDateType.MD;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = md;
            }
            date = this.parseMDWord(mdWord);
            if (date != null) {
                result.type = SmartAddDateType.MD;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = mdWord;
            }
            date = this.parseInMonth(inMonth);
            if (date != null) {
                result.type = SmartAddDateType.M;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = inMonth;
            }
            date = this.parseMonthWord(monthWord);
            if (date != null) {
                result.type = SmartAddDateType.M;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = monthWord;
            }
            date = this.parseOnDate(onDate);
            if (date != null) {
                result.type = SmartAddDateType.D;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = onDate;
            }
            date = this.parseWeekDay(weekday);
            if (date != null) {
                result.type = SmartAddDateType.W;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = weekday;
            }
            date = this.parseTodayTomorrow(todayTomorrow);
            if (date != null) {
                result.type = SmartAddDateType.YMD;
                result.date = DateUtils.convertToDate(date.getTimeInMillis());
                result.dateStringWithPrefix = todayTomorrow;
            }
            // The offset runs before the time, so a time given with a relative offset is set on
            // the already shifted date.
            result = this.parseFromNow(fromNow, result);
            result = this.parseTime(time, result);
            // Returns null when nothing produced a date, so a caller can treat null as "no date
            // found".
            if (result.date == null)
                return null;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty or null match does nothing. A second date match throws NotParseException, which
     * parseDate turns into null. String.replace removes every literal occurrence of the matched
     * text from mInput.
     */
    private void checkDateExist(String input) throws NotParseException {
        if (StringUtils.isNotEmpty(input)) {
            if (this.dateMatch) {
                throw new NotParseException();
            }
            this.dateMatch = true;
            if (StringUtils.isNotEmpty(input)) {
                this.mInput = this.mInput.replace(input, "").trim();
            }
        }
    }

    /**
     * Same rule as checkDateExist but for time expressions; patternYMDHM and patternFromNow can
     * set this flag too.
     */
    private void checkTimeExist(String input) throws NotParseException {
        if (StringUtils.isNotEmpty(input)) {
            if (this.timeMatch) {
                throw new NotParseException();
            }
            this.timeMatch = true;
            if (StringUtils.isNotEmpty(input)) {
                this.mInput = this.mInput.replace(input, "").trim();
            }
        }
    }

    /**
     * Strips one leading delimiter, then a leading '^' or '@' with its spaces, then one trailing
     * delimiter. For ",@ 9pm." the steps give "@ 9pm.", then "9pm.", then "9pm".
     */
    private String removePrefix(String input) {
        StringBuilder sb = new StringBuilder();
        if (isMatch(input, sb.append("^").append(PREFIX).toString())) {
            input = input.replaceFirst(PREFIX, "");
        }
        sb.setLength(0);
        if (isMatch(input, sb.append("^").append(START_AT_PRE).toString())) {
            input = input.replaceFirst(START_AT_PRE, "");
        }
        sb.setLength(0);
        if (isMatch(input, sb.append(PREFIX).append("$").toString())) {
            input = input.substring(0, input.length() - 1);
        }
        return input;
    }

    // normalizes the date separators to '-' and the time separator to ':'
    private String formatYMDHMForParse(String input) {
        // Splits on one space, so tmp[0] is the date and tmp[1] the time. The date separators
        // become '-', a '.' in the time becomes ':', and an hour-only time such as "9" becomes
        // "9:00" to fit the "HH:mm" parse format.
        String[] tmp = input.split(" ");
        StringBuilder sb = new StringBuilder();
        sb.append(tmp[0].replaceAll(DATE_SPLIT_FLAG, "-"));
        sb.append(" ").append(tmp[1].replaceAll(Pattern.quote("."), ":"));
        if (!sb.toString().contains(":")) {
            sb.append(":00");
        }

        return sb.toString();
    }

    /**
     * Takes the user's configured date format and swaps '/' for '-', so it lines up with input
     * whose separators were changed to '-'.
     */
    private String getLocalYMDFormat() {
        String tmp = UserUtils.getDateFormat();
        // use '-' instead of '/' as separator
        return tmp.replaceAll("[" + Pattern.quote("/") + "]", "-");
    }

    /**
     * Picks the digit regex whose field order matches the format: month-first, day-first or
     * year-first; any other format gives null.
     */
    private String getLocalYMDPattern(String localFormat) {
        String pattern = null;

        if (localFormat.startsWith("MM")) {
            pattern = MDYDigitPattern;
        } else if (localFormat.startsWith("dd")) {
            pattern = DMYDigitPattern;
        } else if (localFormat.startsWith("yyyy")) {
            pattern = YMDDigitPattern;
        }
        return pattern;
    }

    private String getLocalSettingMDFormat() {
        String tmp = UserUtils.getMonthDayFormat();
        // use '-' instead of '/' as separator
        return tmp.replaceAll("[" + Pattern.quote("/") + "]", "-");
    }

    /**
     * The matched text counts as both the date and the time, so a later bare time or date in the
     * same input makes parsing fail.
     */
    private String patternYMDHM(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? "" : START_AT_PRE).append("(").append(YMDHMDigitPattern).append("|").append(MDYHMDigitPattern).append("|")
                .append(DMYHMDigitPattern).append(")").append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        this.checkTimeExist(result);
        return result;
    }

    /**
     * When a numeric date fits several orders, the user's configured order is tried first; if it
     * does not apply or gives nothing, year-first, then month-first, then day-first is used. So a
     * date whose first two numbers are both 12 or less is read month-first unless the user's
     * format is day-first.
     */
    private Calendar parseYMDHM(String input) {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        String oriInput = this.removePrefix(input);
        String s = this.formatYMDHMForParse(oriInput);
        Calendar result = null;
        String localFormat = this.getLocalYMDFormat();
        String localPattern = this.getLocalYMDPattern(localFormat);
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(localPattern).append(END_PREFIX);

        // The local regex is tested against the text before separator changes, because the
        // day-first regex only accepts '/'.
        if (StringUtils.isNotEmpty(localFormat) && isMatch(oriInput, sb.toString())) {
            sb.setLength(0);
            sb.append(localFormat).append(" HH:mm");
            result = DateUtils.parse(s, sb.toString());
        }

        if (result == null) {
            if (isMatch(oriInput, START_PREFIX + YMDHMDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "yyyy-MM-dd HH:mm");
            } else if (isMatch(oriInput, START_PREFIX + MDYHMDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "MM-dd-yyyy HH:mm");
            } else if (isMatch(oriInput, START_PREFIX + DMYHMDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "dd-MM-yyyy HH:mm");
            }
        }

        return result;
    }

    private String patternYMD(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? "" : START_AT_PRE).append("(").append(YMDDigitPattern).append("|").append(MDYDigitPattern).append("|")
                .append(DMYDigitPattern).append(")").append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * Uses the same rule of local format first, then fixed fallbacks, as parseYMDHM, and truncates
     * the result to the start of that day with DateUtils.startOfDate.
     */
    private Calendar parseYMD(String input) {
        if (StringUtils.isEmpty(input)) {
            return null;
        }
        String oriInput = this.removePrefix(input);
        String s = oriInput.replaceAll(DATE_SPLIT_FLAG, "-");
        Calendar result = null;
        String localFormat = this.getLocalYMDFormat();
        String localPattern = this.getLocalYMDPattern(localFormat);
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(localPattern).append(END_PREFIX);

        if (StringUtils.isNotEmpty(localFormat) && isMatch(oriInput, sb.toString())) {
            result = DateUtils.parse(s, localFormat);
        }

        if (result == null) {
            // The first two fallbacks test the '-' form, which their regexes accept, while the
            // day-first fallback tests the original text because its regex needs '/'.
            if (isMatch(s, START_PREFIX + YMDDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "yyyy-MM-dd");
            } else if (isMatch(s, START_PREFIX + MDYDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "MM-dd-yyyy");
            } else if (isMatch(oriInput, START_PREFIX + DMYDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "dd-MM-yyyy");
            }
        }
        if (result != null) {
            result = DateUtils.startOfDate(result);
        }
        return result;
    }

    private String patternMD(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? "" : START_AT_PRE).append("(").append(MDDigitPattern).append("|").append(DMDigitPattern).append(")")
                .append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * The user's month-day format chooses the field order first. The parsed value then gets the
     * current year, and a month-day already before today moves to next year, so "3/4" never gives
     * a day in the past.
     */
    private Calendar parseMD(String input) {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        String oriInput = this.removePrefix(input);
        String s = oriInput.replaceAll(DATE_SPLIT_FLAG, "-");
        Calendar result = null;
        String localFormat = this.getLocalSettingMDFormat();
        if (StringUtils.isNotEmpty(localFormat)
                && isMatch(oriInput, START_PREFIX + (localFormat.startsWith("d") ? DMDigitPattern : MDDigitPattern) + END_PREFIX)) {
            result = DateUtils.parse(s, localFormat);
        }
        if (result == null) {
            if (isMatch(oriInput, START_PREFIX + MDDigitPattern + END_PREFIX)) {
                result = DateUtils.parse(s, "MM-dd");
            } else if (isMatch(oriInput, DMDigitPattern)) {
                result = DateUtils.parse(s, "dd-MM");
            }
        }
        if (result != null) {
            Calendar today = DateUtils.startOfToday();
            result.set(Calendar.YEAR, today.get(Calendar.YEAR));
            if (DateUtils.before(result, today, true)) {
                result.add(Calendar.YEAR, 1);
            }
        }
        return result;
    }

    private String patternMDWord(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? "" : START_AT_PRE).append(MDWordPattern).append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * The month is the index of the first month name that matches as a whole token. The day is the
     * index+1 of the first day entry that matches as a whole token. For "oct 5th" that gives month
     * 9 (October in Calendar) and day 5; a result before now moves one year ahead.
     */
    private Calendar parseMDWord(String input) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        int i = 0;
        int month = -1;
        int day = -1;
        Calendar result = null;
        StringBuilder sb = new StringBuilder();

        for (String item : this.monthWordList) {
            sb.setLength(0);
            sb.append(START_PREFIX).append(item).append(END_PREFIX);
            if (isMatch(input, sb.toString())) {
                month = i;
                break;
            }
            i++;
        }

        String dayStr;
        i = 1;
        sb.setLength(0);
        sb.append(START_PREFIX).append(dateWordPattern).append(END_PREFIX);
        dayStr = this.match(input, sb.toString());
        if (StringUtils.isNotEmpty(dayStr)) {
            dayStr = this.removePrefix(dayStr).trim();
            for (String item : this.dateDigitWordList) {
                // The START_PREFIX and END_PREFIX around each entry stop "21st" from matching the
                // "1st" entry, because "2" comes before the "1".
                if (isMatch(input, START_PREFIX + item + END_PREFIX)) {
                    day = i;
                    break;
                }
                i++;
            }
        }

        if (month > -1 && day > 0) {
            result = DateUtils.startOfToday();
            result.set(Calendar.MONTH, month);
            result.set(Calendar.DAY_OF_MONTH, day);
            if (DateUtils.before(result, Calendar.getInstance(), true)) {
                result.add(Calendar.YEAR, 1);
            }
        }

        return result;
    }

    private String patternMonthWord(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? "" : START_AT_PRE).append(monthWrodPattern).append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * The loop has no break, so when several month entries match, the last one in calendar order
     * wins. The result is the first day of that month, moved one year ahead if it is before now.
     */
    private Calendar parseMonthWord(String input) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        int i = 0;
        int month = -1;
        Calendar result = null;

        for (String item : this.monthWordList) {
            if (isMatch(input, START_PREFIX + item + END_PREFIX)) {
                month = i;
            }
            i++;
        }

        if (month > -1) {
            result = DateUtils.startOfToday();
            result.set(Calendar.MONTH, month);
            result.set(Calendar.DAY_OF_MONTH, 1);
            if (DateUtils.before(result, Calendar.getInstance(), true)) {
                result.add(Calendar.YEAR, 1);
            }
        }

        return result;
    }

    /**
     * Normally requires "in " before the month; in due mode it requires a due keyword instead, for
     * example "in jun" or "due jun".
     */
    private String patternInMonth(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? END_AT_PRE : "in +").append(monthWithInPattern).append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * Entry i of monthDigitWordList gives Calendar.MONTH i, and the boundaries stop "in 11" from
     * matching the entry for 1. The result is the first of that month, moved one year ahead if
     * already past.
     */
    private Calendar parseInMonth(String input) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        int i = 0;
        int month = -1;
        Calendar result = null;

        for (String item : this.monthDigitWordList) {
            if (isMatch(input, START_PREFIX + item + END_PREFIX)) {
                month = i;
                break;
            }
            i++;
        }

        if (month > -1) {
            result = DateUtils.startOfToday();
            result.set(Calendar.MONTH, month);
            result.set(Calendar.DAY_OF_MONTH, 1);
            if (DateUtils.before(result, Calendar.getInstance(), true)) {
                result.add(Calendar.YEAR, 1);
            }
        }

        return result;
    }

    /**
     * Normally requires "on " before the day; in due mode a due keyword takes its place.
     */
    private String patternOnDate(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? END_AT_PRE : "on +").append(dateWithOnPattern).append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * Sets that day in the current month and moves one month ahead if it is before now; on the
     * 20th, "on 5th" gives the 5th of next month.
     */
    private Calendar parseOnDate(String input) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        int i = 1;
        int date = -1;
        Calendar result = null;

        for (String item : this.dateDigitWordList) {
            if (isMatch(input, START_PREFIX + item + END_PREFIX)) {
                date = i;
                break;
            }
            i++;
        }

        if (date > 0) {
            result = DateUtils.startOfToday();
            result.set(Calendar.DAY_OF_MONTH, date);
            if (DateUtils.before(result, Calendar.getInstance(), true)) {
                result.add(Calendar.MONTH, 1);
            }
        }

        return result;
    }

    /**
     * Neither a start prefix nor a due keyword is added, so weekdays match the same way in both
     * modes.
     */
    private String patternWeekDay(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(weekDayPattern).append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkDateExist(result);
        return result;
    }

    /**
     * Setting DAY_OF_WEEK moves within the Calendar's current week. When the user's week starts on
     * Monday, Sunday is pushed one week ahead so it falls at the end of that week; "next" adds one
     * more week, and a result still before now adds another. On a Wednesday, "fri" gives this
     * Friday, while "mon" first lands on the past Monday and so moves to next Monday.
     */
    private Calendar parseWeekDay(String input) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        int i = 1;
        int dayOfWeek = -1;
        Calendar result = null;

        for (String item : this.weekDayList) {
            if (isMatch(input, item)) {
                dayOfWeek = i;
                break;
            }
            i++;
        }

        if (dayOfWeek > 0) {
            result = DateUtils.startOfToday();
            result.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            if ("Monday".equals(App.user().getWeekStart()) && dayOfWeek == Calendar.SUNDAY) {
                result.add(Calendar.WEEK_OF_YEAR, 1);
            }
            if (isMatch(input, "next|nxt")) {
                result.add(Calendar.WEEK_OF_YEAR, 1);
            }
            if (DateUtils.before(result, Calendar.getInstance(), true)) {
                result.add(Calendar.WEEK_OF_YEAR, 1);
            }
        }

        return result;
    }

    /**
     * Both words are searched; if both occur, the second checkDateExist throws. When "tomorrow"
     * was found, its text is returned.
     */
    private String patternTodayTomorrow(String input) throws NotParseException {
        String result, tomorrowResult;
        result = this.match(input, START_PREFIX + this._today + END_PREFIX);
        this.checkDateExist(result);
        tomorrowResult = this.match(input, START_PREFIX + this._tomorrow + END_PREFIX);
        this.checkDateExist(tomorrowResult);
        if (tomorrowResult != null) {
            result = tomorrowResult;
        }
        return result;
    }

    /**
     * "today" is tested first; its forms share no text with the forms of "tomorrow", so the order
     * does not change the result.
     */
    private Calendar parseTodayTomorrow(String input) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return null;
        }

        Calendar calendar = null;
        if (isMatch(input, this._today)) {
            calendar = DateUtils.startOfToday();
        } else if (isMatch(input, this._tomorrow)) {
            calendar = DateUtils.startOfTomorrow();
        }

        return calendar;
    }

    /**
     * In due mode the time must follow a due keyword, for example "due at 5pm".
     */
    private String patternTime(String input) throws NotParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(START_PREFIX).append(this.isDueDate ? END_AT_PRE : "").append(timePattern).append(END_PREFIX);
        String result = this.match(input, sb.toString());
        this.checkTimeExist(result);
        return result;
    }

    /**
     * Keeps only digits and separators: "at 9:30 pm" becomes "9:30", giving hour 9 and minute 30,
     * and "pm" then makes it 21. With a date already parsed, the time goes on that date and the
     * type becomes YMDHM. Otherwise today is used, and a time already past moves to tomorrow, so
     * "9am" entered at 18:00 gives 9:00 tomorrow.
     */
    private SmartAddDate parseTime(String input, SmartAddDate result) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return result;
        }

        String oldInput = input;
        input = this.removePrefix(input);
        String tmp = input.replaceAll("[^0-9" + Pattern.quote(".:") + "]", "");
        int minute = 0;
        int hour;
        if (isMatch(input, "[:.]")) {
            // A seconds part such as "9:30:15" gives three pieces; only hour and minute are used.
            String[] arr = tmp.split("[" + Pattern.quote(".:") + "]");
            hour = Integer.parseInt(arr[0]);
            minute = Integer.parseInt(arr[1]);
        } else {
            hour = Integer.parseInt(tmp);
        }

        Calendar date = null;
        if (result.date != null) {
            date = DateUtils.convertToDate(result.date.getTimeInMillis());
        }
        if (hour > -1) {
            boolean hasDate = true;
            if (date == null) {
                hasDate = false;
                date = DateUtils.startOfToday();
            }
            // Only hours below 12 are shifted, so "12pm" stays 12. "am" only turns 12 into 0.
            if (isMatch(input, "p(m)?|afternoon") && hour < 12) {
                hour += 12;
            } else if (isMatch(input, "[0-9\\s]am$") && hour == 12) {
                hour = 0;
            }
            date.set(Calendar.HOUR_OF_DAY, hour);
            date.set(Calendar.MINUTE, minute);
            if (!hasDate && DateUtils.before(date, Calendar.getInstance(), false)) {
                date.add(Calendar.DATE, 1);
            }
            result.dateStringWithPrefix = oldInput;
            result.allDay = false;
            if (hasDate) {
                result.type = SmartAddDateType.YMDHM;
            } else {
                result.type = SmartAddDateType.HM;
            }
            result.date = date;
        }

        return result;
    }

    /**
     * The time or date slot is chosen by whether the remaining input contains an hour or minute
     * unit anywhere, not only inside the matched text.
     */
    private String patternFromNow(String input) throws NotParseException {
        String result = this.match(input, fromNowPattern);
        if (isMatch(input, "(hrs?|hours?|min|minutes?)")) {
            this.checkTimeExist(result);
        } else {
            this.checkDateExist(result);
        }
        return result;
    }

    /**
     * Finds the count and adds it to the parsed date if there is one, otherwise to the current
     * moment (not the start of today). Counts are never zero because their regexes forbid a
     * leading 0. Any failure to read the number prints the error and returns result unchanged.
     */
    private SmartAddDate parseFromNow(String input, SmartAddDate result) throws NotParseException {
        if (StringUtils.isEmpty(input)) {
            return result;
        }

        String oldInput = input;
        input = this.removePrefix(input);
        int min = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int week = -1;

        try {
            if (isMatch(input, _minuteWithUnitPattern)) {
                // This regex can also hit a lone delimiter elsewhere in the text; match trims such
                // hits to empty and ignores them, so only the leading digits count.
                String digitStr = this.match(input, START_PREFIX + "[0-9]* *");
                min = Integer.parseInt(digitStr);
            } else if (isMatch(input, _hourWithUnitDigitPattern)) {
                if (isMatch(input, TIME_SPLITE_FLAG)) {
                    // Drops the unit and anything after it, then splits around the separator;
                    // "2.25 hours" gives hour 2 and "0.25" times 60, that is 15 minutes.
                    String tmpStr = input.replaceAll(" *(hrs?|hours?).*$", "").trim();
                    String[] tmp = tmpStr.split(TIME_SPLITE_FLAG);
                    hour = Integer.parseInt(tmp[0]);
                    // The digits after the separator are a fraction of an hour, so "1.5 hours"
                    // adds 1 hour and 30 minutes.
                    min = (int) Math.round(Double.parseDouble("0." + tmp[1]) * 60);
                } else {
                    String digitStr = this.match(input, START_PREFIX + "[0-9]* *");
                    hour = Integer.parseInt(digitStr);
                }
            } else if (isMatch(input, _dayWithUnitPattern)) {
                String digitStr = this.match(input, START_PREFIX + "[0-9]* *");
                dayOfMonth = Integer.parseInt(digitStr);
            } else if (isMatch(input, _weekWithUnitPattern)) {
                String digitStr = this.match(input, START_PREFIX + "[0-9]* *");
                week = Integer.parseInt(digitStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

        Calendar date = null;
        if (result.date != null) {
            date = DateUtils.convertToDate(result.date.getTimeInMillis());
        }
        boolean hasDate = true;
        if (date == null) {
            hasDate = false;
            // current
            date = Calendar.getInstance();
        }
        SmartAddDateType type;
        // Checked from most to least specific; only one unit branch above can set values, and both
        // min and hour are set only by the fractional-hour case.
        if (min > -1 && hour > -1) {
            date.add(Calendar.HOUR_OF_DAY, hour);
            date.add(Calendar.MINUTE, min);
            type = SmartAddDateType.HM;
            result.allDay = false;
        } else if (min > -1) {
            date.add(Calendar.MINUTE, min);
            type = SmartAddDateType.m;
            result.allDay = false;
        } else if (hour > -1) {
            date.add(Calendar.HOUR_OF_DAY, hour);
            type = SmartAddDateType.H;
            result.allDay = false;
        } else if (dayOfMonth > 0) {
            date.add(Calendar.DAY_OF_MONTH, dayOfMonth);
            type = SmartAddDateType.D;
        } else if (week > 0) {
            date.add(Calendar.WEEK_OF_YEAR, week);
            type = SmartAddDateType.W;
        } else {
            return result;
        }

        result.dateStringWithPrefix = oldInput;
        // With an existing date the offset refines it into a full date and time; without one the
        // type records which unit was used.
        if (hasDate) {
            result.type = SmartAddDateType.YMDHM;
        } else {
            result.type = type;
        }
        result.date = date;

        return result;
    }

    /**
     * Case-insensitive search that ignores hits that are empty after trimming. A second non-empty
     * hit throws NotParseException, so ambiguous text such as two weekdays makes parseDate return
     * null. No hit returns null.
     */
    private String match(String input, String p) throws NotParseException {
        Pattern pattern = Pattern.compile(p, Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(input);
        int count = 0;
        String result = null;
        while (match.find()) {
            String group = match.group().trim();
            if (!StringUtils.isEmpty(group)) {
                if (count >= 1) {
                    throw new NotParseException();
                }
                result = group;
                count++;
            }
        }

        return result;
    }

    /**
     * Case-insensitive and unanchored: true if the pattern occurs anywhere unless the pattern
     * itself adds anchors.
     */
    private boolean isMatch(String input, String p) {
        Pattern pattern = Pattern.compile(p, Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(input);
        return match.find();
    }

    /**
     * Signals ambiguous input: a second match of one pattern or a second date or time. parseDate
     * catches it and returns null.
     */
    private class NotParseException extends Exception {

        private static final long serialVersionUID = -2052173236957131989L;
    }

    /**
     * The parse result; dateStringWithPrefix holds the matched text, trimmed, including any
     * keyword or "at" that was part of the match.
     */
    public class SmartAddDate {
        public Calendar date;
        public SmartAddDateType type;
        public String dateStringWithPrefix;
        /**
         * Stays true unless a clock time or an hour or minute offset was applied.
         */
        public boolean allDay = true;
    }

    /**
     * Which kind of expression produced the date; any date combined with a time or an offset is
     * reported as YMDHM.
     */
    public enum SmartAddDateType {
        // yyyy-mm-dd hh:mm
        YMDHM,
        Y,
        YMD,
        YM,
        MD,
        M,
        D,
        H,
        HM,
        m,
        W
    }

    /**
     * One context found by parseContext: the matched name from the caller's list and the text as
     * written, including its "@" or "at " marker.
     */
    public class SmartAddTaskContext {
        public String name;
        public String nameStringWithPrefix;
    }
}
