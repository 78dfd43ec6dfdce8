package app.messaging.ui

import com.salesforce.android.smi.ui.a_2

/**
 * The default client takes no configuration. createUiClient takes a UiConfiguration.
 */
public interface MessagingUiFactory {
    public fun createDefaultUiClient(): a_2

    public fun createUiClient(configuration: UiConfiguration): a_2

}
