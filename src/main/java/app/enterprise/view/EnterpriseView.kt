/*
 * Display contract for the enterprise screen: progress, properties, retry, string-resource errors
 * and opening a redirect URL.
 */
package app.enterprise.view

import login5.SsoLoginViewProperties

interface EnterpriseView {
    fun setProgressVisible(show: Boolean)
    fun showProperties(properties: SsoLoginViewProperties)
    fun showRetry()
    fun showErrorMessage(stringRes: Int)
    fun openUrl(redirectUrl: String)
}
