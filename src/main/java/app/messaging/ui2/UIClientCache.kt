package app.messaging.ui2

import com.salesforce.android.smi.ui.a_2
import app.messaging.ui.MessagingUiFactory
import app.messaging.ui.UiConfiguration
import app.throttle.SingletonHolder

object UIClientCache :
    MessagingUiFactory,
    SingletonHolder<a_2, UiConfiguration>(
        creator = InternalMessagingInAppUIClient.Companion::create,
        argPredicate = { oldArg, newArg -> oldArg != newArg }
    ) {
    @Synchronized
    override fun createUiClient(configuration: UiConfiguration): a_2 =
        getInstance(configuration)

    override fun createDefaultUiClient(): a_2 = peekInstance()
}
