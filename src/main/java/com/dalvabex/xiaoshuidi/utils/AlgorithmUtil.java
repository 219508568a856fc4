/*
 * Static helpers for set operations on arrays, plus two-decimal formatting. union and intersect
 * match elements by their toString text, while minus matches them with equals; all three return
 * text values.
 */
package com.dalvabex.xiaoshuidi.utils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

//算法相关帮助类
public class AlgorithmUtil {
    // 并集
    public static <T> String[] union(T[] t1, T[] t2) {
        // A HashSet drops repeats, so {a,b} and {b,c} give three values in no fixed order.
        Set<String> set = new HashSet<String>();
        for (T t : t1) {
            set.add(t.toString());
        }
        for (T t : t2) {
            set.add(t.toString());
        }
        return set.toArray(new String[0]);
    }

    // 交集
    public static <T> List intersect(T[] t1, T[] t2) {
        // Each text from t1 starts as FALSE and turns TRUE once t2 holds the same text, so a
        // shared value is listed once, in HashMap order.
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        List<String> list = new LinkedList<String>();
        for (T t : t1) {
            if (!map.containsKey(t.toString())) {
                map.put(t.toString(), Boolean.FALSE);
            }
        }
        for (T t : t2) {
            if (map.containsKey(t.toString())) {
                map.put(t.toString(), Boolean.TRUE);
            }
        }

        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue().equals(Boolean.TRUE)) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    // 对称差集（只出现在其中一个数组里的元素）
    public static <T> String[] minus(T[] t1, T[] t2) {
        LinkedList<T> onlyInOne = new LinkedList<T>();
        LinkedList<T> inBoth = new LinkedList<T>();
        // The swap puts the shorter array in t1, which sets the order of the result.
        if (t1.length > t2.length) {
            T[] tempT = t1;
            t1 = t2;
            t2 = tempT;
        }

        for (T str : t1) {
            if (!onlyInOne.contains(str)) {
                onlyInOne.add(str);
            }
        }

        for (T str : t2) {
            // A value found in both moves to inBoth, so later copies of it in t2 are not added back
            // to onlyInOne.
            if (onlyInOne.contains(str) && Arrays.asList(t1).contains(str)) {
                inBoth.add(str);
                onlyInOne.remove(str);
            } else {
                if (!inBoth.contains(str) && !onlyInOne.contains(str)) {
                    onlyInOne.add(str);
                }
            }
        }

        // For example, t1 {a,b} and t2 {b,c,c} leave [a,c] in first-seen order, so the result is
        // {"a","c"}.
        String[] result = new String[onlyInOne.size()];
        int i = 0;
        for (T t : onlyInOne) {
            result[i++] = t.toString();
        }
        return result;
    }

    //保留两位小数
    public static String getTwoDecimal(double data) {
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 gives "0.50"
        // and 3.14159 gives "3.14"; the decimal separator follows the default locale.
        return new DecimalFormat("#0.00").format(data);
    }
}
