/*
 * Hands out branding values by sending each overridden member straight to the one shared instance
 * from BrandingProvider, so callers can construct a Branding wherever they need one and still read
 * and change the same state. The class keeps no data of its own: each property getter and setter
 * reads or writes the shared instance, and each method returns that instance's result unchanged.
 * The tab, notification, selection divider and display-name colours are not overridden here, so
 * they come from the interface defaults, which read the app's colour resources rather than the
 * shared instance. Any write made through one of these objects shows in every other one.
 */
package branding

import android.content.Context
import android.graphics.Bitmap
import app.model.visibility.VisibilityState

class BrandingDelegate: Branding {
    /**
     * Fetched when the object is constructed, so BrandingProvider.setProvider must already have
     * run; if it has not, reading the lateinit provider throws
     * UninitializedPropertyAccessException. The provider's lazy holder creates the instance on the
     * first call and returns that same instance on every later call, so all delegates share it.
     */
    private val delegate = BrandingProvider.getInstance()

    /**
     * Properties declared this way have no backing field, so each read asks the shared instance
     * again and always sees its current value.
     */
    override var brandName: String?
        set(value) { delegate.brandName = value }
        get() = delegate.brandName

    /**
     * BrandingBase declares isDarkMode as read-only, while Branding redeclares it as var, so the
     * setter here writes the mode into the shared instance.
     */
    override var isDarkMode: Boolean
        set(value) { delegate.isDarkMode = value }
        get() = delegate.isDarkMode

    override fun setPrimaryColorDark(primaryColorDark: Int) {
        delegate.setPrimaryColorDark(primaryColorDark)
    }

    override val dealerName: String
        get() = delegate.dealerName

    override fun setDealerName(dealerName: String) {
        delegate.setDealerName(dealerName)
    }

    override var logoData: ByteArray?
        set(value) { delegate.logoData = value }
        get() = delegate.logoData

    override var footerLogo: ByteArray?
        set(value) { delegate.footerLogo = value }
        get() = delegate.footerLogo

    override var layoutMode: Int
        set(value) { delegate.layoutMode = value }
        get() = delegate.layoutMode

    override fun isThemeAvailable(context: Context): Boolean {
        return delegate.isThemeAvailable(context)
    }

    override fun getAccentColor(context: Context): Int {
        return delegate.getAccentColor(context)
    }

    override fun setPrimaryColor(primaryColor: Int) {
        delegate.setPrimaryColor(primaryColor)
    }

    override fun setActionColorDarkHighContrast(actionColorDarkHighContrast: Int) {
        delegate.setActionColorDarkHighContrast(actionColorDarkHighContrast)
    }

    /**
     * A null context is passed on unchanged, so the shared instance decides what colour to return
     * without one.
     */
    override fun getActionColor(context: Context?): Int {
        return delegate.getActionColor(context)
    }

    override var palette: VisibilityState
        set(value) { delegate.palette = value }
        get() = delegate.palette

    override var contactText: String?
        set(value) { delegate.contactText  = value }
        get() = delegate.contactText

    override var secondaryColor: Int
        set(value) { delegate.secondaryColor = value }
        get() = delegate.secondaryColor

    override fun getPrimaryColor(context: Context): Int {
        return delegate.getPrimaryColor(context)
    }

    override fun getSecondaryColor(context: Context): Int {
        return delegate.getSecondaryColor(context)
    }

    override fun getToolbarColor(context: Context?): Int {
        return delegate.getToolbarColor(context)
    }

    override fun getDarkColor(context: Context): Int {
        return delegate.getDarkColor(context)
    }

    override fun getTextColor(context: Context): Int {
        return delegate.getTextColor(context)
    }

    override fun getBackgroundColor(context: Context): Int {
        return delegate.getBackgroundColor(context)
    }

    /**
     * Calls save on the shared instance; the values set through these setters are only saved by
     * that call.
     */
    override fun save() {
        delegate.save()
    }

    override fun load() {
        delegate.load()
    }

    override fun setActionColorHighContrast(actionColorHighContrast: Int) {
        delegate.setActionColorHighContrast(actionColorHighContrast)
    }

    override fun setPrimaryColorHighContrast(primaryColorHighContrast: Int) {
        delegate.setPrimaryColorHighContrast(primaryColorHighContrast)
    }

    override fun setDealerId(dealerId: Int) {
        delegate.setDealerId(dealerId)
    }

    override fun getDealerId(): Int = delegate.getDealerId()

    override var refreshInterval: Int
        set(value) { delegate.refreshInterval = value }
        get() = delegate.refreshInterval

    override fun setHashCode(hash: Int) {
        delegate.setHashCode(hash)
    }

    override fun setActionColor(color: Int) {
        delegate.setActionColor(color)
    }

    override fun setAccentColorDark(accentColorDark: Int) {
        delegate.setAccentColorDark(accentColorDark)
    }

    override fun setAccentColorHighContrast(accentColorHighContrast: Int) {
        delegate.setAccentColorHighContrast(accentColorHighContrast)
    }

    override var headerLogo: ByteArray?
        set(value) { delegate.headerLogo = value }
        get() = delegate.headerLogo

    override fun setAccentColorDarkHighContrast(accentColorDarkHighContrast: Int) {
        delegate.setAccentColorDarkHighContrast(accentColorDarkHighContrast)
    }

    override fun setHeaderLogoDark(headerLogoDark: ByteArray?) {
        delegate.setHeaderLogoDark(headerLogoDark)
    }

    override fun reset() {
        delegate.reset()
    }

    /**
     * minHeight is passed on unchanged, and a null result from the shared instance is returned to
     * the caller as it is.
     */
    override fun loadLogo(minHeight: Int): Bitmap? {
        return delegate.loadLogo(minHeight)
    }

    override fun setPrimaryColorDarkHighContrast(primaryColorDarkHighContrast: Int) {
        delegate.setPrimaryColorDarkHighContrast(primaryColorDarkHighContrast)
    }

    override fun setActionColorDark(actionColorDark: Int) {
        delegate.setActionColorDark(actionColorDark)
    }

    override fun setToolbarTextColor(toolbarTextColor: Int) {
        delegate.setToolbarTextColor(toolbarTextColor)
    }

    override fun getToolbarTextColor(): Int = delegate.getToolbarTextColor()

    /**
     * Calls clear on the shared instance, so it affects every other delegate too.
     */
    override fun clear() {
        delegate.clear()
    }
}
