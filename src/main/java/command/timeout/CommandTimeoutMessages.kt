/*
 * Chooses the title text for a command timeout notification.
 */
package command.timeout

import app.ambient.data.SystemGroupStore as SystemGroupManager2
import app.resources2.StringResources
import app.ui.UiText

object CommandTimeoutMessages {
    fun timeoutMessage(msaManager: SystemGroupManager2, customerId: Int): UiText {
        // Customer id 0, or an account that isn't multi-customer, gets the plain title. For
        // example, id 42 on a multi-customer account gets the title formatted with that customer's
        // name.
        return if (customerId == 0 || !msaManager.isMultiCustomer()) {
            UiText.Resource(StringResources.command_timeout_title)
        } else {
            UiText.FormattedResource(
                StringResources.command_timeout_title_with_system_name,
                msaManager.getCustomerName(customerId),
            )
        }
    }
}
