/*
 * Builds the ordered list of FeatureMenuItem rows for a feature menu from the menu items held by
 * the SystemGroupStoreDelegate. buildMenuItems keeps only items whose Section is supported for the
 * current theme. It turns each kept item into a row through menuEntries, whose icon and click
 * lambda forward to the FeatureMenuListener. Outside dark theme it inserts a header row wherever
 * the MenuSection group changes, and wallet, about and logout rows are appended last. Icon and
 * text colors are fixed from the MenuTheme when the builder is created.
 */
package app.menu2

import android.content.Context
import androidx.annotation.DrawableRes
import app.ambient.data.SystemGroupStoreDelegate
import app.events.model.IconIds
import app.resources2.StringResources
import app.ui.DarkThemeState
import accountsetup.CredentialsAvailability
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import systems.Section
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.MenuSection

class FeatureMenuBuilder(
    private val listener: FeatureMenuListener,
    menuTheme: MenuTheme,
    private val msaManager: SystemGroupStoreDelegate = SystemGroupStoreDelegate()
) {
    /**
     * Colors are copied from the theme at construction, so later changes to the MenuTheme's var
     * fields do not reach rows built afterwards.
     */
    private val iconColorRes = menuTheme.iconColorRes

    private val textColorRes = menuTheme.textColorRes

    /**
     * Chosen once at construction: a system group flagged commercial gives enterpriseGroup, while
     * a non-commercial or null group gives propertyManage. It serves as the icon for both SUMMARY
     * and LOCATIONS_OVERVIEW.
     */
    @DrawableRes
    private val summaryTextRes = if (msaManager.getSystemGroup()?.isCommercial == true) {
        IconIds.enterpriseGroup
    } else {
        IconIds.propertyManage
    }

    /**
     * In dark theme the set is whatever MenuSection.isSupported accepts; otherwise it is every
     * Section except UNKNOWN. Store items outside this set are dropped before any grouping
     * happens.
     */
    private fun getSupportedFeatures(): Set<Section> {
        // Dark theme only supports a subset of all possible features
        return if (DarkThemeState.isDarkThemeActive()) {
            Section.entries.filter { feature ->
                MenuSection.isSupported(feature)
            }.toSet()
        } else {
            Section.entries
                .filter { it != Section.UNKNOWN }
                .toSet()
        }
    }

    /**
     * Must stay below summaryTextRes, because property initializers run in declaration order and
     * reading that Int earlier would yield 0. Each value pairs an icon with a lambda that calls
     * the listener only when the row is clicked, plus a flag that addMenuItem checks. Sections
     * absent from this map produce no row.
     */
    private val menuEntries = mapOf(
        Section.DEVICE_ACCESS to
            Triple(IconIds.propertyManage, { listener.onDeviceAccessClick() }, true),
        Section.PERSONAL_SAFETY to
            Triple(IconIds.featureWellnessAlias, { listener.onPersonalSafetyClick() }, true),
        Section.SUMMARY to
            Triple(summaryTextRes, { listener.onSummaryClick() }, true),
        Section.FLEET to
            Triple(IconIds.truckAliasTwo, { listener.onFleetClick() }, true),
        Section.LOCATIONS_OVERVIEW to
            Triple(summaryTextRes, { listener.onLocationsOverviewClick() }, true),
        Section.OCCUPANCY to
            Triple(IconIds.houseReadyEarly, { listener.onOccupancyClick() }, true),
        Section.THERMOSTATS to
            Triple(IconIds.featureThermostat, { listener.onThermostatsClick() }, true),
        Section.REPORTS to
            Triple(IconIds.featureReports, { listener.onReportsClick() }, true),
        Section.USER_ACCESS to
            Triple(IconIds.badge, { listener.onUserAccessClick() }, true),
        Section.TEMPERATURES to
            Triple(IconIds.remoteTemperature, { listener.onTemperaturesClick() }, true),
        Section.VIDEO to
            Triple(IconIds.featureVideo, { listener.onVideoClick() }, true),
        Section.USERS to
            Triple(IconIds.featureUsers, { listener.onUsersClick() }, true),
        Section.COMMUNITY_RESIDENT to
            Triple(IconIds.featureHome, { listener.onCommunityResidentClick() }, true),
        Section.IDENTITY_PROVIDER_SETUP to
            Triple(IconIds.wMostCloudyHd, { listener.onIdentityProviderSetupClick() }, true),
        Section.RESTRICTED_ACCESS to
            Triple(IconIds.systemArmedAway, { listener.onRestrictedAccessClick() }, true),
        Section.LOGIN_INFORMATION to
            Triple(IconIds.featureLoginInfo, { listener.onLoginInformationClick() }, true),
        Section.SUPPORT to
            Triple(IconIds.featureContact, { listener.onSupportClick() }, true),
        Section.NOTIFICATIONS to
            Triple(IconIds.featureNotifications, { listener.onNotificationsClick() }, true)
    )

    private fun toFeatureType(value: Int) = Section.Converter.fromValue(value)

    private fun SystemGroupMenuItem.toFeatureType() = toFeatureType(menuTypeValue)

    private fun addMenuItem(
        it: SystemGroupMenuItem,
        menuItems: MutableList<FeatureMenuItem>,
        context: Context
    ) {
        // A section with no map entry, or whose flag is false, adds nothing, so a supported but
        // unmapped section silently drops out of the menu.
        val entry = menuEntries[it.toFeatureType()]
        if (entry != null && entry.third) {
            val iconRes = entry.first
            val onClick = entry.second
            // The title comes from MenuSection, not from the map; the same resource id is kept in
            // stringResId and resolved into name here.
            val textRes = MenuSection.getTitleRes(it.toFeatureType())
            menuItems.add(
                FeatureMenuItem(
                    stringResId = textRes,
                    name = context.getString(textRes),
                    icon = iconRes,
                    iconColorRes = iconColorRes,
                    textColorRes = textColorRes,
                    viewType = 0,
                    null,
                    callback = onClick
                )
            )
        }
    }

    /**
     * Runs after all feature rows. The wallet row is added only when CredentialsAvailability
     * reports credentials set up; About and then Logout are always added, in that order.
     */
    private fun addStaticMenuItems(menuItems: MutableList<FeatureMenuItem>, context: Context) {
        if (CredentialsAvailability().hasCredentialsSetup(context)) {
            val textRes = StringResources.menu_wallet
            menuItems.add(
                FeatureMenuItem(
                    stringResId = textRes,
                    name = context.getString(textRes),
                    icon = IconIds.mobileCredential,
                    iconColorRes = iconColorRes,
                    textColorRes = textColorRes,
                    callback = { listener.onWalletClick() }
                )
            )
        }

        menuItems.add(
            FeatureMenuItem(
                stringResId = StringResources.menu_about,
                name = context.getString(StringResources.menu_about),
                icon = IconIds.featureAbout,
                iconColorRes = iconColorRes,
                textColorRes = textColorRes,
                callback = { listener.onAboutClick() }
            )
        )

        menuItems.add(
            FeatureMenuItem(
                stringResId = StringResources.menu_logout,
                name = context.getString(StringResources.menu_logout),
                icon = IconIds.logout,
                iconColorRes = iconColorRes,
                textColorRes = textColorRes,
                callback = { listener.onLogoutClick() }
            )
        )
    }

    fun buildMenuItems(context: Context): List<FeatureMenuItem> {
        val menuItems = msaManager.getMenuItems()
        val supportedFeatures = getSupportedFeatures()

        val featureMenuItems = mutableListOf<FeatureMenuItem>()
        // Seeded from the first store item before filtering, so no header precedes that item when
        // it survives the filter; an empty list falls back to value 0.
        var previousGroup = MenuSection.getGroup(toFeatureType(menuItems.firstOrNull()?.menuTypeValue ?: 0))
        menuItems.filter { menuItem ->
            supportedFeatures.contains(menuItem.toFeatureType())
        }.forEach { menuItem ->
            val currentGroup = MenuSection.getGroup(menuItem.toFeatureType())
            // A header row (viewType 1, empty name, -1 ids, no callback) is added only outside
            // dark theme and only on a group change. For example, groups A, A, B, A give A, A,
            // header, B, header, A.
            if (!DarkThemeState.isDarkThemeActive() && previousGroup != currentGroup) {
                // Section header separating feature groups
                featureMenuItems.add(
                    FeatureMenuItem(
                        name = "",
                        stringResId = -1,
                        icon = -1,
                        iconColorRes = -1,
                        textColorRes = -1,
                        viewType = 1,
                        callback = null
                    )
                )
                previousGroup = currentGroup
            }
            addMenuItem(menuItem, featureMenuItems, context)
        }
        addStaticMenuItems(featureMenuItems, context)
        return featureMenuItems
    }
}
