/*
 * Converts between a list of selected indices and one flag per item: indices [0, 2] with size 4
 * give {true, false, true, false}, and that array turns back into [0, 2].
 */
package com.lorvirio.alarmmobile.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between selected indices and per-item selection flags.
 */
public class BaseUtils {

    public static boolean[] integerArrayToBooleanArray(Integer[] indices, int size) {
        boolean[] selected = new boolean[size];
        for (Integer index : indices) {
            // An index outside 0..size-1 throws, while a duplicate index only sets the same flag
            // again.
            selected[index] = true;
        }
        return selected;
    }

    public static Integer[] booleanListToIntegerList(boolean[] selected) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                indices.add(i);
            }
        }
        return indices.toArray(new Integer[0]);
    }
}
