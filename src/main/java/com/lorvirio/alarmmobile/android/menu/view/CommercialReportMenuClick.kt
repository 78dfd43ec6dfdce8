/*
 * When invoked, calls commercialReportMenuClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class CommercialReportMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.commercialReportMenuClicked()
    }
}
