/*
 * Maps numeric alarm color codes to named colors; fromCode returns DEFAULT for any unmatched code,
 * such as 9.
 */
package app.webservice.parser

enum class AlarmColor(val color: Int) {
    DEFAULT(0),
    RED(1),
    ORANGE(2),
    YELLOW(3),
    GREEN(4),
    BLUE(5),
    PURPLE(6);

    companion object {
        private val colorMap = AlarmColor.entries.associateBy(AlarmColor::color)

        @JvmStatic
        fun fromCode(type: Int): AlarmColor = colorMap[type] ?: DEFAULT
    }
}
