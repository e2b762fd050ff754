/*
 * Lists the box kinds, each with a fixed int position. getValue maps a string back to a constant
 * and returns null for null, empty or unknown input; toString(BoxType) is its null-safe reverse.
 */
package im.doit.doitim.api.model;

import im.doit.doitim.utils.StringUtils;

public enum BoxType {
    inbox(1),
    focusSection(2),
    doitnow(3),
    today(4),
    next(5),
    tomorrow(6),
    scheduled(7),
    someday(8),
    waiting(9),
    local_group_organize(10),
    projects(11),
    goals(12),
    contexts(13),
    filters(14),
    local_group_done(15),
    completed(16),
    trash(17),
    contacts(18),
    nocontext(19),
    noproject(20),
    doneSection(22),
    project(23),
    goal(24),
    task_context(25),
    profile(26);

    /**
     * Positions run from 1 to 26 with 21 unused, so they differ from the ordinal.
     */
    private final int pos;

    BoxType(int _pos) {
        pos = _pos;
    }

    public int getPos() {
        return pos;
    }

    public static BoxType getValue(String type) {
        if (!StringUtils.isEmpty(type)) {
            for (BoxType value : values()) {
                // toString is not overridden, so the match is against the exact constant name:
                // "today" matches, but "Today" does not.
                if (type.equals(value.toString())) {
                    return value;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public static String toString(BoxType bt) {
        return (bt == null) ? null : bt.toString();
    }
}
