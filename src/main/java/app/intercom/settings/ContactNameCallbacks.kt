package app.intercom.settings

import app.controller.ViewCallbacks

/**
 * Two separate update paths for a contact's naming; neither returns a value.
 */
interface ContactNameCallbacks : ViewCallbacks {

    /**
     * Updates a contact with given first and last name
     */
    fun updateContactName(firstName: String, lastName: String)

    /**
     * Updates a contact with given company name
     */
    fun updateCompanyName(companyName: String)
}
