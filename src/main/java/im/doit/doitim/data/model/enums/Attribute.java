/*
 * Names the attribute values a task can take, with null-safe conversion to and from their constant
 * names.
 */
package im.doit.doitim.data.model.enums;

import im.doit.doitim.utils.StringUtils;

public enum Attribute {
    inbox,
    next,
    plan,
    noplan,
    waiting;

    /**
     * Matches the exact constant name and returns null for an empty or unknown key such as "Next",
     * where valueOf would throw.
     */
    public static Attribute getValue(String key) {
        if(!StringUtils.isEmpty(key)) {
            for(Attribute item : values()) {
                if(key.equals(item.toString())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null attribute instead of throwing.
     */
    public static String toString(Attribute attribute) {
        return attribute == null ? null : attribute.toString();
    }
}
