/*
 * Maps an action colour code to a colour resource and to a position in a colour array, with map
 * lookups by code or by position; either lookup returns null for a value no entry carries.
 */
package com.lorvirio.alarmmobile.android.webservice.parser

import com.lorvirio.alarmmobile.android.R

enum class ActionSetColorEnum(val color: Int, val colorResId: Int, val indexInColorArray: Int) {
    /**
     * DEFAULT has code 0 but sits last, at index 6, after the six named colours at indices 0 to 5.
     */
    DEFAULT(0, R.color.action_icon_black_daynight, 6),
    RED(1, R.color.action_icon_red_daynight, 0),
    ORANGE(2, R.color.action_icon_orange_daynight, 1),
    YELLOW(3, R.color.action_icon_yellow_daynight, 2),
    GREEN(4, R.color.action_icon_green_daynight, 3),
    BLUE(5, R.color.action_icon_blue_daynight, 4),
    PURPLE(6, R.color.action_icon_purple_daynight, 5);

    companion object {
        private val colorMap: Map<Int, ActionSetColorEnum> = values().associateBy { it.color }
        private val indexMap: Map<Int, ActionSetColorEnum> = values().associateBy { it.indexInColorArray }

        @JvmStatic
        fun fromColorEnum(color: Int): ActionSetColorEnum? = colorMap[color]

        @JvmStatic
        fun fromIndex(index: Int): ActionSetColorEnum? = indexMap[index]
    }
}
