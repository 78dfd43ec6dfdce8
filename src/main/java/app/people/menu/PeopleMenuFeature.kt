package app.people.menu

import app.webservice.response.AbstractErrorResponse

object PeopleMenuFeature: AbstractErrorResponse() {
    /**
     * Hard-coded to false, so this feature always reports itself as disabled.
     */
    override val enabled: Boolean = false

    private val title = "People Menu"

    private val featureKey = "SUPPORT_PEOPLE_UI"
}
