/*
 * Serves UI clients from one process-wide holder. The holder builds them with
 * InternalMessagingInAppUIClient.create and is given an inequality check between the previous and
 * the new configuration.
 */
package app.messaging.ui2

import com.salesforce.android.smi.ui.AccessControlDashboardCard
import app.messaging.ui.MessagingUiFactory
import app.messaging.ui.UiConfiguration
import app.throttle.SingletonHolder

object UIClientCache :
    MessagingUiFactory,
    SingletonHolder<AccessControlDashboardCard, UiConfiguration>(
        creator = InternalMessagingInAppUIClient.Companion::create,
        argPredicate = { oldArg, newArg -> oldArg != newArg }
    ) {
    @Synchronized
    override fun createUiClient(configuration: UiConfiguration): AccessControlDashboardCard =
        getInstance(configuration)

    // Returns the client currently held; if none is held, the !! throws NullPointerException, so
    // createUiClient must run first.
    override fun createDefaultUiClient(): AccessControlDashboardCard = peekInstance()!!
}
