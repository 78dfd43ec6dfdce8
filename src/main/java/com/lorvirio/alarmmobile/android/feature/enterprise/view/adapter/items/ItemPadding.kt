/*
 * Holds three padding values, each 0 by default, and compares, hashes and prints them by value.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items

import androidx.annotation.Dimension

class ItemPadding(@Dimension val textPadding: Int = 0,
                  @Dimension val layoutPadding: Int = 0,
                  @Dimension val bottomPadding: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemPadding) return false

        if (textPadding != other.textPadding) return false
        if (layoutPadding != other.layoutPadding) return false
        if (bottomPadding != other.bottomPadding) return false

        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31, and Int.hashCode is the value
     * itself: (1, 2, 3) gives 31 * (31 * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = textPadding.hashCode()
        result = 31 * result + layoutPadding.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemPadding(textPadding=$textPadding, layoutPadding=$layoutPadding, bottomPadding=$bottomPadding)"
    }
}
