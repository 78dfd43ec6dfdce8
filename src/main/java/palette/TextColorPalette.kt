package palette

/**
 * The two text colours of the smart-arming rule list: the theme's primary text colour for the
 * rules the user made and its secondary one for the default rules, which the user can't edit.
 */
class TextColorPalette(private val primaryColor: Int, private val secondaryColor: Int) {

    /** The title colour of a default rule. */
    fun defaultColor(): Int = secondaryColor

    /** The title colour of a rule the user made. */
    fun regularColor(): Int = primaryColor
}
