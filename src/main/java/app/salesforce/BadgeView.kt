/*
 * Callback surface for showing or hiding an unread-notification badge.
 */
package app.salesforce

interface BadgeView {
    fun showBadge()

    fun hideBadge()
}
