package branding

import android.content.Context
import android.graphics.Bitmap

/**
 * isDarkMode is read-only here; Branding makes it writable. Header logo and toolbar text colour
 * can be set here but not read back.
 */
interface BrandingBase {
    /**
     * The image representing the business logo in byte array format
     */
    var logoData: ByteArray?

    /**
     * The image representing the business header logo in byte array format for dark mode
     */
    fun setHeaderLogoDark(headerLogoDark: ByteArray?)

    /**
     * Text color for the toolbar
     */
    fun setToolbarTextColor(toolbarTextColor: Int)

    /**
     * Text color for the toolbar, resolved without a context.
     */
    fun getToolbarTextColor(): Int

    /**
     * True if in Dark Mode, false if in Light Mode.
     */
    val isDarkMode: Boolean

    /**
     * Get the primary color of the current dealer.
     */
    fun getPrimaryColor(context: Context): Int

    /**
     * Get the color for the toolbar text or icons.
     */
    fun getTextColor(context: Context): Int

    /**
     * Load the business info
     */
    fun load()

    /**
     * Loads logo for display in UI
     *
     * @param minHeight The minimum height of the logo
     */
    fun loadLogo(minHeight: Int): Bitmap?

    /**
     * Resets all values
     */
    fun reset()
}
