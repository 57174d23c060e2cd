/*
 * Treats a null list and a list of size 0 as empty.
 */
package utils;

import java.util.List;

/**
 * 简述: List工具类
 */

public class CollectionUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

}
