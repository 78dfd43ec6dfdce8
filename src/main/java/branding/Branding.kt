package branding

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import app.model.visibility.VisibilityState

/**
 * Redeclares isDarkMode from BrandingBase as var, so holders of this interface can also write it.
 */
interface Branding: BrandingBase {

    /**
     * The name of the business
     */
    val dealerName: String

    /**
     * dealerName is read-only, so changing it goes through this setter.
     */
    fun setDealerName(dealerName: String)

    /**
     * Sets the id of the current dealer
     */
    fun setDealerId(dealerId: Int)

    /**
     * The accent color resolved without a context (dialogs read it under this name).
     */
    fun getDealerId(): Int

    /**
     * The image representing the business footer logo in byte array format
     */
    var footerLogo: ByteArray?

    /**
     * The image representing the business header logo in byte array format
     */
    var headerLogo: ByteArray?

    /**
     * The contact text
     */
    var contactText: String?

    override var isDarkMode: Boolean

    /**
     * Palette visibility options
     */
    var palette: VisibilityState

    /**
     * The name of the app.
     */
    var brandName: String?

    var layoutMode: Int

    /**
     * Stored as a raw colour int; getSecondaryColor takes a Context instead.
     */
    var secondaryColor: Int

    var refreshInterval: Int

    fun setHashCode(hash: Int)

    fun setActionColor(color: Int)

    /**
     * Get the dealer's secondary color.
     */
    fun getSecondaryColor(context: Context): Int

    /**
     * Get the dealer's accent color.
     */
    fun getAccentColor(context: Context): Int

    /**
     * Get the color for the action icons, such as add or download.
     */
    fun getActionColor(context: Context?): Int

    fun getToolbarColor(context: Context?): Int

    /**
     * Get the color for a more intense background.
     */
    fun getDarkColor(context: Context): Int

    /**
     * Get the color for the main background.
     */
    fun getBackgroundColor(context: Context): Int

    /**
     * The tab strip's background and text colours (`BrandedTabLayout`) and the number picker's
     * selection divider colour (`ColoredNumberPicker`): the branding stores none of them, so each
     * is the app's colour resource under its name.
     */
    fun getTabBackgroundColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.tab_background_color)

    fun getTabTextColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.tab_text_color)

    fun getSelectionDividerColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.selection_divider_color)

    /**
     * The colour of the app's notifications and of their wearable background (the colour resource
     * under its name).
     */
    fun getNotificationColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.notification_color)

    /**
     * What the cancel/verify alarm result screen hands to CynoRelContent as its iconDim, the
     * colour of the outcome's icon (the unknown outcome passes a colour there too): the colour
     * resource under its name.
     */
    fun getDisplayName(context: Context): Int =
        ContextCompat.getColor(context, R.color.display_name)

    /**
     * The dark and high-contrast variants below can only be set here; this interface has no getter
     * for them, only the Context-taking colour getters.
     */
    fun setPrimaryColor(primaryColor: Int)

    fun setPrimaryColorDark(primaryColorDark: Int)

    fun setPrimaryColorHighContrast(primaryColorHighContrast: Int)

    fun setPrimaryColorDarkHighContrast(primaryColorDarkHighContrast: Int)

    fun setAccentColorDark(accentColorDark: Int)

    fun setActionColorDark(actionColorDark: Int)

    fun setAccentColorHighContrast(accentColorHighContrast: Int)

    fun setAccentColorDarkHighContrast(accentColorDarkHighContrast: Int)

    fun setActionColorHighContrast(actionColorHighContrast: Int)

    fun setActionColorDarkHighContrast(actionColorDarkHighContrast: Int)

    /**
     * Checks if the current theme is available
     *
     * @param context The context of the app
     */
    fun isThemeAvailable(context: Context): Boolean

    /**
     * Saves all values
     */
    fun save()

    /**
     * Declared apart from reset and save; the three are distinct calls.
     */
    fun clear()
}
