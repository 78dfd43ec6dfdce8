/*
 * Defines a few base text styles and points many alias names and no-argument functions at them, so
 * screens that use different names still draw the same style. Changing a base style changes every
 * alias set from it, since the aliases hold the same instance.
 */
package app.commonui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, as its Compose screens name them. Sizes only, with the weights of
 * AlarmFontWeights; colors come from the caller or the content color that AlarmTheme provides.
 */
object AppTheme {
    /**
     * The 16/22 sp normal style; body, body1, bodyStyle, bodyTextStyle, primaryTextStyle,
     * textStyle() and messageTextStyle() all give this one instance.
     */
    val typography = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = AlarmFontWeights.normal)
    val body = typography
    val body1 = typography
    val bodyStyle = typography
    val bodyTextStyle = typography
    val primaryTextStyle = typography
    val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = AlarmFontWeights.normal)
    val bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = AlarmFontWeights.normal)
    /**
     * An alias must stay below the style it copies: object properties initialize top to bottom, so
     * an alias moved above its base would read null.
     */
    val subtitleStyle = bodyMedium
    val subtitle = subtitleStyle
    val captionStyle = bodySmall
    val captionTextStyle = bodySmall
    val secondaryTextStyle = bodySmall
    val labelStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = AlarmFontWeights.medium)
    val labelTextStyle = labelStyle
    val labelSmall = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = AlarmFontWeights.medium)
    val valueStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = AlarmFontWeights.medium)
    val titleSmall = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = AlarmFontWeights.medium)
    /**
     * titleMedium and iconValueTextStyle are valueStyle, 16 sp like typography but medium weight.
     */
    val titleMedium = valueStyle
    val titleStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = AlarmFontWeights.medium)
    val titleTextStyle = titleStyle
    val titleLarge = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = AlarmFontWeights.medium)
    val headingStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = AlarmFontWeights.bold)
    val headingTextStyle = headingStyle
    val headerTextStyle = headingStyle
    val largeText = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = AlarmFontWeights.normal)
    /**
     * Same size as largeText (24/30 sp); only the weight differs.
     */
    val numberTextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = AlarmFontWeights.bold)
    val descriptionTextStyle = bodyMedium
    val iconValueTextStyle = valueStyle

    /**
     * Each function returns the same instance as its matching property, except buttonTextStyle(),
     * which builds a new TextStyle on every call, equal in value to titleSmall (14/20 sp medium).
     */
    fun textStyle() = typography
    fun bodyTextStyle() = bodyTextStyle
    fun contentTextStyle() = bodyMedium
    fun messageTextStyle() = typography
    fun valueStyle() = valueStyle
    fun captionStyle() = captionStyle
    fun subtitleStyle() = subtitleStyle
    fun titleStyle() = titleStyle
    fun articleTitleStyle() = valueStyle
    fun sectionLabelStyle() = labelStyle
    fun buttonTextStyle() = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = AlarmFontWeights.medium)

    /** Called at logout; these styles hold no per-session state, so there is nothing to clear. */
    fun reset() {}
}
