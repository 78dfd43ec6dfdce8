/*
 * Declares the two contact-list operations, write and fetch, that a customer-scoped alarm
 * controller offers to views.
 */
package alarm.requests

import app.controller.ViewCallbacks

interface AlarmContactsApi : ViewCallbacks {
    fun setContactLists(customerId: Int, ecvContactIds: List<String>, nonEcvContactIds: List<String>)

    fun requestCustomerData(customerId: Int)
}
