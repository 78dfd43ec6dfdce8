/*
 * Declares two ways to obtain a UI client: with defaults, or from a given UiConfiguration.
 */
package app.messaging.ui

import com.salesforce.android.smi.ui.AccessControlDashboardCard

public interface MessagingUiFactory {
    public fun createDefaultUiClient(): AccessControlDashboardCard

    public fun createUiClient(configuration: UiConfiguration): AccessControlDashboardCard

}
