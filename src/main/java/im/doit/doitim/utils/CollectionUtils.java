package im.doit.doitim.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

/**
 * Collection checks that accept null, which counts as empty.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Equal when both hold the same values in the same order.
     */
    public static boolean isEqual(List<Integer> list1, List<Integer> list2) {
        return list1 == null ? list2 == null : list1.equals(list2);
    }

    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }
}
