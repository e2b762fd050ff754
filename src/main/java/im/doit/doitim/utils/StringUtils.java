package im.doit.doitim.utils;

import android.text.TextUtils;

/**
 * String checks that accept null, which counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Cuts str to at most maxLength characters. null stays null.
     */
    public static String subString(String str, int maxLength) {
        return str == null || str.length() <= maxLength ? str : str.substring(0, maxLength);
    }
}
