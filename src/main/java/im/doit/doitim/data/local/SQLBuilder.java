/*
 * Builds SQL text by appending fragments to one internal StringBuilder through chained calls, each
 * returning the same builder. The caller supplies column names and joins through append, and, or
 * and the comparison methods, which add only the operator and value. So the call order decides the
 * text: new SQLBuilder("uuid").eq("a'b").and("deleted=0") gives "uuid='a''b' AND deleted=0".
 * String values passed to eq, neq, gt, gte, lt, lte, or and like(key, value) go through quote and
 * are wrapped in single quotes, while numbers and the raw-text methods are appended unchanged.
 */
package im.doit.doitim.data.local;

public class SQLBuilder {
    public static final String LOWER = "LOWER";
    public static final String PERCENSIGN = "%";
    public static final String SINGLE_QUOTES = "'";
    public static final String LEFT_PARENTHESIS = "(";
    public static final String RIGHT_PARENTHESIS = ")";
    public static final String AND = " AND ";
    public static final String OR = " OR ";
    public static final String NULL = " IS NULL ";
    public static final String NOT_NULL = " IS NOT NULL ";
    public static final String EQ = "=";
    public static final String NEQ = "!=";
    public static final String GT = ">";
    public static final String GTE = ">=";
    public static final String LT = "<";
    public static final String LTE = "<=";
    public static final String LIKE = " LIKE ";
    public static final String IN = " in";
    public static final String NIN = " not in";


    /**
     * The only state; every method appends here and nothing is ever removed, so each builder is
     * filled once in order.
     */
    private StringBuilder sb;

    public SQLBuilder() {
        this.sb = new StringBuilder();
    }

    public SQLBuilder(String str) {
        this.sb = new StringBuilder();
        this.sb.append(str);
    }

    public SQLBuilder append(String str) {
        sb.append(str);
        return this;
    }

    /**
     * Appends the other builder's current text through done(), so later changes to that builder do
     * not reach this one.
     */
    public SQLBuilder append(SQLBuilder sql) {
        sb.append(sql.done());
        return this;
    }

    /**
     * The value goes in as raw SQL, not quoted, so it is meant for a whole condition such as
     * "status=1".
     */
    public SQLBuilder and(String value) {
        sb.append(AND).append(value);
        return this;
    }

    public SQLBuilder and(SQLBuilder value) {
        sb.append(AND).append(value.done());
        return this;
    }

    /**
     * The list is inserted verbatim, e.g. in("1,2") yields " in(1,2)"; string items must already
     * be quoted by the caller.
     */
    public SQLBuilder in(String value) {
        sb.append(IN);
        sb.append(LEFT_PARENTHESIS).append(value).append(RIGHT_PARENTHESIS);
        return this;
    }

    public SQLBuilder nin(String value) {
        sb.append(NIN);
        sb.append(LEFT_PARENTHESIS).append(value).append(RIGHT_PARENTHESIS);
        return this;
    }

    public SQLBuilder isNull() {
        sb.append(NULL);
        return this;
    }

    public SQLBuilder isNull(String key) {
        sb.append(key).append(NULL);
        return this;
    }

    public SQLBuilder isNotNull() {
        sb.append(NOT_NULL);
        return this;
    }

    public SQLBuilder isNotNull(String key) {
        sb.append(key).append(NOT_NULL);
        return this;
    }

    /**
     * Unlike and(String), this treats the value as a string literal, e.g. or("x") appends " OR
     * 'x'".
     */
    public SQLBuilder or(String value) {
        sb.append(OR).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    public SQLBuilder or(SQLBuilder value) {
        sb.append(OR).append(value.done());
        return this;
    }

    public SQLBuilder eq(int value) {
        sb.append(EQ).append(value);
        return this;
    }

    public SQLBuilder eq(long value) {
        sb.append(EQ).append(value);
        return this;
    }

    public SQLBuilder eq(String value) {
        sb.append(EQ).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    /**
     * Appends the value unquoted, so a bind placeholder such as "?" stays usable for selection
     * arguments.
     */
    public SQLBuilder eqWithArgs(String value) {
        sb.append(EQ).append(value);
        return this;
    }

    public SQLBuilder neq(String value) {
        sb.append(NEQ).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    public SQLBuilder gt(String value) {
        sb.append(GT).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    public SQLBuilder gt(int value) {
        sb.append(GT).append(value);
        return this;
    }

    public SQLBuilder gt(long value) {
        sb.append(GT).append(value);
        return this;
    }

    public SQLBuilder gte(String value) {
        sb.append(GTE).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    public SQLBuilder gte(int value) {
        sb.append(GTE).append(value);
        return this;
    }

    public SQLBuilder gte(long value) {
        sb.append(GTE).append(value);
        return this;
    }

    public SQLBuilder lt(String value) {
        sb.append(LT).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    public SQLBuilder lt(int value) {
        sb.append(LT).append(value);
        return this;
    }

    public SQLBuilder lte(String value) {
        sb.append(LTE).append(SINGLE_QUOTES).append(quote(value)).append(SINGLE_QUOTES);
        return this;
    }

    public SQLBuilder lte(int value) {
        sb.append(LTE).append(value);
        return this;
    }

    public SQLBuilder lte(long value) {
        sb.append(LTE).append(value);
        return this;
    }

    /**
     * Leaves a "?" placeholder, e.g. like("title") gives "LOWER(title) LIKE ?", so the pattern and
     * its % signs come from a bound argument.
     */
    public SQLBuilder like(String key) {
        sb.append(LOWER).append(LEFT_PARENTHESIS)
                .append(key).append(RIGHT_PARENTHESIS).append(LIKE).append("?");
        return this;
    }

    /**
     * Wraps the escaped value in % on both sides for a substring match, e.g. like("title", "it's")
     * gives "LOWER(title) LIKE '%it''s%'".
     */
    public SQLBuilder like(String key, String value) {
        sb.append(LOWER).append(LEFT_PARENTHESIS)
                .append(key).append(RIGHT_PARENTHESIS).append(LIKE)
                .append(SINGLE_QUOTES).append(PERCENSIGN).append(quote(value)).append(PERCENSIGN).append(SINGLE_QUOTES);
        return this;
    }

    /**
     * Doubles each single quote so the value stays inside its SQL literal, e.g. O'Neil becomes
     * O''Neil. Null passes through, and StringBuilder.append then writes the text "null" between
     * the quotes.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace(SINGLE_QUOTES, SINGLE_QUOTES + SINGLE_QUOTES);
    }

    /**
     * Returns the live StringBuilder, not a copy, so appending to the result also changes this
     * builder.
     */
    public StringBuilder done() {
        return sb;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
