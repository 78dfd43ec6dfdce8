/*
 * Default LoginHelperContent for a user without a login, supplying resource ids for description,
 * title, both labels and the dismiss hint, with constant flags.
 */
package loginhelper

import app.resources2.StringResources

interface NoLoginHelperContent: LoginHelperContent {

    override fun getDescription(): Int? {
        return StringResources.login_helper_user_does_not_have_a_login_description
    }

    override fun getTitle(): Int? {
        return StringResources.login_helper_user_does_not_have_a_login_title
    }

    override fun getPrimaryLabel(): Int? {
        return StringResources.take_a_tour
    }

    override fun getSecondaryLabel(): Int? {
        return StringResources.login_helper_textview_get_a_system_title
    }

    override fun isPrimary(): Boolean {
        return true
    }

    override fun getDismissLabel(): Int? {
        return StringResources.login_helper_user_does_not_have_a_login_hint_email
    }

    override fun isVisible(): Boolean {
        return true
    }

    /**
     * Derived from the other two flags rather than fixed: both return true here, so this yields
     * true, but an implementer overriding both to false gets false.
     */
    override fun isEnabled(): Boolean {
        return isHidden() || isVisible()
    }

    override fun isHidden(): Boolean {
        return true
    }
}
