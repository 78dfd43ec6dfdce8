/*
 * Declares one callback per feature menu entry; FeatureMenuDelegate passes an implementation of it
 * to whichever menu builder it uses, so the builders can wire each row's tap to the matching
 * method. No method has a default body, so every implementer must provide all of them, including
 * entries that a given build never shows.
 */
package com.lorvirio.alarmmobile.android.menu.view

interface FeatureMenuItemClickListener {

    fun doorbellMenuClicked()

    fun imagesMenuClicked()

    fun placesMenuClicked()

    fun settingsMenuClicked()

    fun securityMenuClicked()

    fun homeMenuClicked()

    fun accessControlMenuClicked()

    fun videoMenuClicked()

    fun audioMenuClicked()

    fun locksMenuClicked()

    fun garageMenuClicked()

    fun gateMenuClicked()

    fun shadesMenuClicked()

    fun lightsMenuClicked()

    fun remotesMenuClicked()

    fun switchesMenuClicked()

    fun digitalLockerMenuClicked()

    fun walletMenuClicked()

    fun referAFriendMenuClicked()

    fun ccReferAFriendMenuClicked()

    fun reviewThisAppMenuClicked()

    fun contactSupportMenuClicked()

    fun featureSuggestionMenuClicked()

    fun logoutMenuClicked()

    fun aboutMenuClicked()

    fun whatsNewMenuClicked()

    fun appTourMenuClicked()

    fun wiFiClicked()

    fun ambientClicked()

    fun commercialReportMenuClicked()

    fun intercomClicked()

    fun energyMenuClicked()

    fun solarMenuClicked()

    fun waterMenuClicked()

    fun irrigationMenuClicked()

    fun ambientSettingsClicked()

    /**
     * The dealer portal callbacks start here and run through accessDealerPortalMenuClicked.
     */
    fun myDealerPortalMenuClicked()

    fun pronetMyAccountDealerPortalMenuClicked()

    fun moveDealerPortalMenuClicked()

    fun shopDealerPortalMenuClicked()

    fun homeDealerPortalMenuClicked()

    fun routerLimitsDealerPortalMenuClicked()

    fun accessDealerPortalMenuClicked()

    fun wellnessMenuClicked()

    fun carsMenuClicked()

    fun dealerNewsMenuClicked()

    /**
     * From here down to systemGroupFleetMenuClicked the callbacks are the system group entries,
     * kept as one contiguous block.
     */
    fun systemGroupSummaryMenuClicked()

    fun systemGroupOverviewMenuClicked()

    fun systemGroupUsersMenuClicked()

    fun systemGroupOccupancyMenuClicked()

    fun systemGroupContactSupportMenuClicked()

    fun systemGroupReportsMenuClicked()

    fun systemGroupVideoMenuClicked()

    fun systemGroupTemperaturesMenuClicked()

    fun systemGroupThermostatsMenuClicked()

    fun systemGroupUserAccessMenuClicked()

    fun systemGroupLoginInfoMenuClicked()

    fun systemGroupFleetMenuClicked()

    /**
     * The callbacks named ...WebMenuClicked are declared separately from their same-named
     * counterparts such as accessControlMenuClicked, so each needs its own handler.
     */
    fun addDeviceWebMenuClicked()

    fun manageDevicesWebMenuClicked()

    fun rulesWebMenuClicked()

    fun usersManagementWebMenuClicked()

    fun loginInformationWebMenuClicked()

    fun pushMenuClicked()

    fun centralStationMenuClicked()

    fun accountManagementMenuClicked()

    fun movingPortalWebMenuClicked()

    fun manageLinkedSystemsClicked()

    fun linkASystemClicked()

    fun noiseMonitorsClicked()

    fun accessControlWebMenuClicked()
    fun thermostatsMenuClicked()

    fun billingMenuClicked()

    fun homeSettingsMenuClicked()

    fun scenesMenuClicked()
}
