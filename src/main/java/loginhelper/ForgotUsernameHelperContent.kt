/*
 * Default LoginHelperContent for the forgot-username case, returning fixed string resource ids and
 * constant flags that implementers inherit unless they override them.
 */
package loginhelper

import app.resources2.StringResources

interface ForgotUsernameHelperContent : LoginHelperContent {

    override fun getDescription(): Int? {
        return StringResources.login_helper_forgot_username_or_password_description
    }

    override fun getTitle(): Int? {
        return StringResources.login_helper_forgot_username_or_password_title
    }

    override fun getPrimaryLabel(): Int? {
        return StringResources.login_helper_dont_have_a_login_yet_button
    }

    /**
     * Null here means no secondary label; it is the only member of this interface returning null.
     */
    override fun getSecondaryLabel(): Int? {
        return null
    }

    override fun isPrimary(): Boolean {
        return true
    }

    override fun getDismissLabel(): Int? {
        return StringResources.login_helper_forgot_username_or_password_hint_email_or_username
    }

    override fun isVisible(): Boolean {
        return true
    }

    /**
     * Reported as visible and primary yet not enabled and not hidden; none of these flags depends
     * on any state.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    override fun isHidden(): Boolean {
        return false
    }
}
