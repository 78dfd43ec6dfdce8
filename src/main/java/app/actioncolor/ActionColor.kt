/*
 * Links each AlarmColor to a color resource and to a position in an icon color array. The
 * companion converts between these, using colorMap for colors and indexMap for positions. Its
 * extension functions are companion members, so outside callers must enter its scope, as
 * with(ActionColor) does.
 */
package app.actioncolor

import app.resources.R
import app.webservice.parser.AlarmColor

enum class ActionColor(val color: AlarmColor,
                       val colorResId: Int,
                       val indexInColorArray: Int) {
    /**
     * DEFAULT is declared first but holds position 6, after the six named colors at 0–5.
     */
    DEFAULT(AlarmColor.DEFAULT, R.color.action_icon_black_daynight, 6),
    RED(AlarmColor.RED, R.color.action_icon_red_daynight, 0),
    ORANGE(AlarmColor.ORANGE, R.color.action_icon_orange_daynight, 1),
    YELLOW(AlarmColor.YELLOW, R.color.action_icon_yellow_daynight, 2),
    GREEN(AlarmColor.GREEN, R.color.action_icon_green_daynight, 3),
    BLUE(AlarmColor.BLUE, R.color.action_icon_blue_daynight, 4),
    PURPLE(AlarmColor.PURPLE, R.color.action_icon_purple_daynight, 5);

    companion object {
        private val colorMap = entries.associateBy { it.color }
        private val indexMap = entries.associateBy { it.indexInColorArray }

        // Unknown colors fall back to DEFAULT
        private fun AlarmColor.findEntry(): ActionColor {
            return colorMap[this] ?: DEFAULT
        }

        @JvmStatic
        fun fromIndex(index: Int): ActionColor? {
            // Returns null rather than DEFAULT for positions outside 0–6.
            return indexMap[index]
        }
        @JvmStatic
        fun AlarmColor.colorResIdOf(): Int {
            return findEntry().colorResId
        }

        fun AlarmColor.indexInColorArrayOf(): Int {
            return findEntry().indexInColorArray
        }
    }
}
