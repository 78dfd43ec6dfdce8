/*
 * Builds the app's feature menu as a list of FeatureMenuItem rows, each labelled from string
 * resources, coloured from a MenuTheme and wired to a FeatureMenuListener callback. buildMenuItems
 * first reads an ordered list of integer ids from resources, with dealer ids merged in after
 * designated marker ids. It then fills a map from integer id to item, adding gated rows only when
 * their permission or gate check passes against the PermissionsManager available inside the system
 * group store block. The returned list is that order mapped through the map, so a row appears only
 * if its id is in the order and it was built. Tapping a row calls a private open method, which
 * forwards the tap to a single listener callback.
 */
package app.menu2

import android.content.Context
import app.ambient.data.SystemGroupStoreDelegate
import app.audio.res.AudioStrings
import app.callerid.CallerIdPreferences
import app.control.filter.ViewChangeCsContactsGranted
import app.control.filter.ExportMonitoringContactGranted
import app.events.model.IconIds
import app.permission6.MobileWebServicesRevokeCheck
import app.permission8.GeoFenceViewCheck
import app.permissions.adt.AdtMovePortalPermission
import app.permissions.talsaren.TalsaRenPermission
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.permissions.gates.AccessDealerPortalGate
import app.permissions.gates.BaaFeaturePageGate
import app.permissions.gates.BillingGate
import app.permissions.gates.CcReferAFriendAltGate
import app.permissions.gates.CcReferAFriendGate
import app.permissions.gates.CommercialReportGate
import app.permissions.gates.DealerNewsGate
import app.permissions.gates.CytaFenAccessGate
import app.permissions.gates.DigitalLockerGate
import app.permissions.gates.DoorbellCameraGate
import app.permissions.gates.ExecuteActionsFeatureGate
import app.permissions.gates.FeatureSuggestionGate
import app.permissions.gates.HomeDealerPortalGate
import app.permissions.gates.IrrigationGate
import app.permissions.gates.MoveDealerPortalGate
import app.permissions.gates.MoverProgramViewGate
import app.permissions.gates.MyDealerPortalGate
import app.permissions.gates.ReferAFriendGate
import app.permissions.gates.RestrictedAccessGate
import app.permissions.gates.ReviewAppGate
import app.permissions.gates.RouterLimitsGate
import app.permissions.gates.ShopDealerPortalGate
import app.permissions.gates.VideoGate
import app.permissions.gates2.GatesInAppGrantedCheck
import app.permissions4.ElnoRelIntegrationChecker
import app.permissions6.JalnoLioGrantedCheck
import app.permissions8.DealerAppToAppLinkPermission
import app.permissions8.DealerAppToAppLinkSecondaryPermission
import app.util2.FeatureFlags
import app.util2.LanguageUtils
import app.resources2.IntegerResIds
import app.resources2.ResArray
import app.resources2.StringResources as StringRes
import app.account.AccountManagementPrompt
import app.feature.upsell.DiscoverUpsellFeature
import app.lights4.LightsInAppDefault
import app.login.feature.ManageLoginsFeature
import app.remote.arming.RemoteArmingPermitted
import app.wellness.filter.WellnessPermissionCheck
import app.zwave.card.ZWaveNoiseSensorsCard
import app.permissions.dallelio.ViewSensorImagesCheck
import dravivo.LocksInAppBanner
import audio.AudioFeaturesPermissionCheck
import ui.permissions.ControlAllPermissionCheck
import permissions6.PermissionCheck
import permission.AlarmModeSettingsCheck
import permission3.AmbientCarePermissionCheck
import permissions3.ManageDevicesWebPermission
import permissions6.PermissionsManager
import accountsetup.CredentialsAvailability
import app.chatbot.ChatbotPermission
import pi0.permissions.RemotesPermissionCheck
import thermostatpermissions.ThermostatsPermissionCheck
import com.google.android.gms.common.util.DeviceProperties
import app.feature.permissions.AutomatedSwitchControlPermission
import app.energy.EnergyPermission
import app.solar.SolarPermission
import app.water.WaterPermission
import app.permissions.gates.RulesBuilderGate
import app.accesscontrol.AccessControlWebPermission
import app.users.UsersManagementPermission
import app.logininfo.LoginInformationPermission
import app.feature.permissions.CustomerDeviceInstallPermission
import app.wifi.WifiPermission
import app.cars.CarsPermission
import app.shades.ShadesPermission

/**
 * Holds the listener, the adapter config and three theme values for one menu; buildMenuItems
 * rebuilds every row from current permissions and resources on each call and keeps no list between
 * calls. menuTheme is not stored: its three values are read once here, so a later change to that
 * object is not seen by rows built afterwards.
 */
class MenuItemsBuilder(
	private val listener: FeatureMenuListener,
	menuTheme: MenuTheme,
	private val menuDesign: SystemMenuAdapterConfig
) {

	/**
	 * Every regular row takes its icon tint and text colour from these two fields, while header
	 * rows pass -1 as the icon tint and keep only textColor from the theme.
	 */
	private val iconColor = menuTheme.iconColorRes
	private val textColor = menuTheme.textColorRes
	/**
	 * Holds menuTheme.menuItemViewType and is passed as backgroundColor to most rows;
	 * createAlternateHomeItem also tests it against 0 and may swap in 2 for the home row, and
	 * headers ignore it in favour of a fixed 4.
	 */
	private val backgroundColor = menuTheme.menuItemViewType

	private fun applyMenuItems(featureMenuItems: List<FeatureMenuItem>, context: Context) {
	}

	/**
	 * Returns the rows for the current permissions, locale, device type and resources. Rows are
	 * first collected by integer id in a map and only then arranged by readMenuOrder's list, so
	 * the order in which the blocks below run has no effect on the displayed order. Two blocks
	 * writing the same id would leave only the later item in the map.
	 */
	fun buildMenuItems(context: Context): List<FeatureMenuItem> {
		// These lambdas bind context once so each block below can look up ids and labels by
		// resource id alone; both go through Resources, which throws Resources.NotFoundException
		// when an id has no value.
		val getIntegerResource: (Int) -> Int = { resId -> this.getIntegerResource(context, resId) }
		val getStringResource: (Int) -> String = { resId -> this.getStringResource(context, resId) }
		// The order list does not depend on permissions; it only decides which of the built rows
		// are returned and in what sequence.
		val menuItemsOrderFromResource = readMenuOrder(context)

		// Keys are the integer values stored in the menu_* integer resources, and they must match
		// the ids used in the order arrays for a row to surface; HashMap iteration order never
		// matters because the final order comes from the resource list.
		val menuItems = HashMap<Int, FeatureMenuItem>()
		val systemGroupStore = SystemGroupStoreDelegate()
		// Inside this block, it is the PermissionsManager that createAlternateHomeItem and every
		// check(it) call read, so all gated rows below are decided against the same manager.
		systemGroupStore.runWithContext { let {
			// The home row is added without any permission check. The customer visibility computed
			// from the customer count is passed as isCommercial, where it only switches the icon
			// to enterpriseOpen.
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_home)] = createAlternateHomeItem(
					it,
					systemGroupStore.isCustomerVisible(systemGroupStore.getCustomerCount()),
					context)
			if (DealerAppToAppLinkPermission().check(it) && "".isNotEmpty() || "".isNotEmpty()) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_alternate_home_app)] = FeatureMenuItem(StringRes.menu_alternate_home_app,
						getStringResource.invoke(StringRes.menu_alternate_home_app),
						iconRes = IconIds.featureAlternateHomeApp,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor,
						isSelectable = false) {
					openAlternateHomeApp()
				}
			}
			if (DealerAppToAppLinkSecondaryPermission().check(it)
					&& "".isNotEmpty()
					|| "".isNotEmpty()) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_alternate_home_app_secondary)] = FeatureMenuItem(StringRes.menu_alternate_home_app_secondary,
						getStringResource.invoke(StringRes.menu_alternate_home_app_secondary),
						iconRes = IconIds.alternateHomeAppAlias,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor,
						isSelectable = false) {
					openAlternateHomeAppSecondary()
				}
			}

			// The section entry is built from -1 values, an empty label and no click handler, so
			// it can be placed in the order arrays like any other id but does nothing when tapped.
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_section)] = FeatureMenuItem(-1, "", -1, -1, -1, 1, onClick = null)
			// The chatbot row uses the help assistant header string for both its id and its label,
			// and its tap reaches onChatbotClicked through openSupportChat.
			if (ChatbotPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_chatbot)] = FeatureMenuItem(
						StringRes.menu_help_assistant_header,
						getStringResource.invoke(StringRes.menu_help_assistant_header),
						iconRes = IconIds.chat,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openSupportChat()
				}
			}
			// Header rows take no icon (-1 for icon and tint), a fixed backgroundColor of 4
			// instead of the theme value, isHeader set and no click handler. The account, settings
			// and about headers are added on every call, so whether they show depends solely on
			// the order array.
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_account_header)] = FeatureMenuItem(
					StringRes.menu_account_header, getStringResource.invoke(StringRes.menu_account_header),
					iconRes = -1, iconTintColor = -1,
					textColor = textColor,
					backgroundColor = 4,
					isHeader = true,
					onClick = null
			)
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_settings_header)] = FeatureMenuItem(
					StringRes.menu_settings_header, getStringResource.invoke(StringRes.menu_settings_header),
					iconRes = -1, iconTintColor = -1,
					textColor = textColor,
					backgroundColor = 4,
					isHeader = true,
					onClick = null
			)
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_about_header)] = FeatureMenuItem(
					StringRes.menu_about_header, getStringResource.invoke(StringRes.menu_about_header),
					iconRes = -1, iconTintColor = -1,
					textColor = textColor,
					backgroundColor = 4,
					isHeader = true,
					onClick = null
			)
			// Settings, about and logout are not gated; like the headers, they exist in the map on
			// every build and are shown wherever the order lists their ids.
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_settings)] = FeatureMenuItem(
					StringRes.menu_app_settings, getStringResource.invoke(StringRes.menu_app_settings),
					iconRes = IconIds.featureSettings,
					iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
				openAppSettings()
			}
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_about)] = FeatureMenuItem(
					StringRes.menu_about, getStringResource.invoke(StringRes.menu_about),
					iconRes = IconIds.featureAbout,
					iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
				openAbout()
			}
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_log_out)] = FeatureMenuItem(
					StringRes.menu_logout, getStringResource.invoke(StringRes.menu_logout),
					iconRes = IconIds.logout,
					iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
				openLogout()
			}
			// From here most rows follow one pattern: a fresh check object is created and asked
			// about it, and only on true is the row put under its integer id. A failing check
			// leaves the id absent, and the mapNotNull at the end drops it from the order without
			// leaving a gap.
			if (ExecuteActionsFeatureGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_scenes)] = FeatureMenuItem(
						StringRes.action_set_title, getStringResource.invoke(StringRes.action_set_title),
						iconRes = IconIds.featureScenes,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openScenes()
				}
			}
			if (RemoteArmingPermitted().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_security)] = FeatureMenuItem(
						StringRes.menu_security, getStringResource.invoke(StringRes.menu_security),
						iconRes = IconIds.featureSystem,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openSecurity()
				}
			}
			if (ViewSensorImagesCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_images)] = FeatureMenuItem(
						StringRes.menu_images, getStringResource.invoke(StringRes.menu_images),
						iconRes = IconIds.featureImages,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openImages()
				}
			}
			if (ControlAllPermissionCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_access_control)] = FeatureMenuItem(
						StringRes.menu_access_control, getStringResource.invoke(StringRes.menu_access_control),
						iconRes = IconIds.userControlClosed,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAccessControl()
				}
			}
			if (LocksInAppBanner().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_locks)] = FeatureMenuItem(
						StringRes.menu_locks, getStringResource.invoke(StringRes.menu_locks),
						iconRes = IconIds.featureLocks,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openLocks()
				}
			}
			if (JalnoLioGrantedCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_garage)] = FeatureMenuItem(
						StringRes.menu_garage, getStringResource.invoke(StringRes.menu_garage),
						iconRes = IconIds.featureGarage,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openGarage()
				}
			}
			if (DoorbellCameraGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_doorbell)] = FeatureMenuItem(
						StringRes.doorbell, getStringResource.invoke(StringRes.doorbell),
						iconRes = IconIds.featureDoorbell,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openDoorbell()
				}
			}
			if (VideoGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_video)] = FeatureMenuItem(
						StringRes.menu_video, getStringResource.invoke(StringRes.menu_video),
						iconRes = IconIds.featureVideo,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openVideo()
				}
			}
			if (LightsInAppDefault().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_lights)] = FeatureMenuItem(
						StringRes.menu_lights, getStringResource.invoke(StringRes.menu_lights),
						iconRes = IconIds.featureLights,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openLights()
				}
			}
			// Unlike most rows, switches, wallet, noise monitors and ambient pass no
			// backgroundColor, so they get FeatureMenuItem's default for that argument rather than
			// the theme's view type.
			if (AutomatedSwitchControlPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_switches)] = FeatureMenuItem(
						StringRes.menu_switches, getStringResource.invoke(StringRes.menu_switches),
						iconRes = IconIds.switchOn,
						iconTintColor = iconColor, textColor = textColor) {
					openSwitches()
				}
			}
			// Wallet is gated on the context rather than on it: CredentialsAvailability is asked
			// whether credentials have been set up on this device.
			if (CredentialsAvailability().hasCredentialsSetup(context)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_wallet)] = FeatureMenuItem(
						StringRes.menu_wallet, getStringResource.invoke(StringRes.menu_wallet),
						iconRes = IconIds.mobileCredential,
						iconTintColor = iconColor, textColor = textColor) {
					openWallet()
				}
			}
			if (ZWaveNoiseSensorsCard().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_noise_sensor)] = FeatureMenuItem(
						StringRes.menu_noise_monitors, getStringResource.invoke(StringRes.menu_noise_monitors),
						iconRes = IconIds.noiseSensorIdle,
						iconTintColor = iconColor, textColor = textColor) {
					openNoiseMonitors()
				}
			}
			if (ThermostatsPermissionCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_thermostats)] = FeatureMenuItem(
						StringRes.menu_thermostats, getStringResource.invoke(StringRes.menu_thermostats),
						iconRes = IconIds.featureThermostat,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openThermostats()
				}
			}
			if (IrrigationGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_irrigation)] = FeatureMenuItem(
						StringRes.menu_irrigation, getStringResource.invoke(StringRes.menu_irrigation),
						iconRes = IconIds.featureIrrigation,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openIrrigation()
				}
			}
			if (EnergyPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_energy)] = FeatureMenuItem(
						StringRes.menu_energy, getStringResource.invoke(StringRes.menu_energy),
						iconRes = IconIds.featureEnergy,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openEnergy()
				}
			}
			if (SolarPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_solar)] = FeatureMenuItem(
						StringRes.menu_solar, getStringResource.invoke(StringRes.menu_solar),
						iconRes = IconIds.solarProduction,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openSolar()
				}
			}
			if (WaterPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_water)] = FeatureMenuItem(
						StringRes.menu_water, getStringResource.invoke(StringRes.menu_water),
						iconRes = IconIds.featureWater,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openWater()
				}
			}
			if (WellnessPermissionCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_wellness)] = FeatureMenuItem(
						StringRes.menu_wellness, getStringResource.invoke(StringRes.menu_wellness),
						iconRes = IconIds.featureWellness,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openWellness()
				}
			}
			if (AudioFeaturesPermissionCheck().check(it)) {
				// Both the id and the label of the audio row come from AudioStrings instead of
				// StringRes.
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_audio)] = FeatureMenuItem(
						AudioStrings.menu_audio, getStringResource.invoke(AudioStrings.menu_audio),
						iconRes = IconIds.sound,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAudio()
				}
			}
			if (DigitalLockerGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_digital_locker)] = FeatureMenuItem(
						StringRes.digital_locker, getStringResource.invoke(StringRes.digital_locker),
						iconRes = IconIds.featureDigitalLocker,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openDigitalLocker()
				}
			}
			if (CytaFenAccessGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_push)] = FeatureMenuItem(
						StringRes.menu_push, getStringResource.invoke(StringRes.menu_push),
						iconRes = IconIds.featureNotifications,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openPush()
				}
			}
			if (RulesBuilderGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_automation)] = FeatureMenuItem(
						StringRes.menu_automation, getStringResource.invoke(StringRes.menu_automation),
						iconRes = IconIds.featureAutomation,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAutomation()
				}
			}
			if (AccessControlWebPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_access_control_web)] = FeatureMenuItem(
						StringRes.menu_access_control_web, getStringResource.invoke(StringRes.menu_access_control_web),
						iconRes = IconIds.badge,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAccessControlWeb()
				}
			}
			if (AccountManagementPrompt().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_account_management)] = FeatureMenuItem(
						StringRes.menu_account_management, getStringResource.invoke(StringRes.menu_account_management),
						iconRes = IconIds.accountManagement,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAccountManagement()
				}
			}
			// All three checks run before the tablet test, so they are evaluated on tablets too,
			// even though the row is then never added there.
			val geoFenceViewGranted = GeoFenceViewCheck().check(it)
			val talsaRenParticipantGranted = TalsaRenParticipantPermission().check(it)
			val ambientCareGranted = AmbientCarePermissionCheck().check(it)
			// Places is allowed for anyone who is not a TalsaRen participant, and for participants
			// only when ambient care is granted. Example: participant true and ambient care false
			// give !true || false = false, so the row stays hidden even with geofence viewing
			// granted.
			val shouldShowPlaces = !talsaRenParticipantGranted || ambientCareGranted

			// Places additionally needs isTablet on the resources to return false.
			if (!DeviceProperties.isTablet(context.resources) && geoFenceViewGranted && shouldShowPlaces) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_places)] = FeatureMenuItem(
						StringRes.menu_places, getStringResource.invoke(StringRes.menu_places),
						iconRes = IconIds.featureNordeVio,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openPlaces()
				}
			}
			if (RemotesPermissionCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_remotes)] = FeatureMenuItem(
						StringRes.menu_remotes, getStringResource.invoke(StringRes.menu_remotes),
						iconRes = IconIds.featureRemotes,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openRemotes()
				}
			}
			if (BillingGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_billing)] = FeatureMenuItem(
						StringRes.billing_title, getStringResource.invoke(StringRes.billing_title),
						iconRes = IconIds.featureBilling,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openBilling()
				}
			}
			// Kotlin's && binds tighter than ||, so this reads as ViewChangeCsContactsGranted or
			// (ExportMonitoringContactGranted and at least one saved caller-ID number).
			// CallerIdPreferences is only created and read when the first check fails and the
			// second passes. Example: view-change false, export true and zero numbers give false
			// || (true && false), so no central station row.
			if (ViewChangeCsContactsGranted().check(it)
					|| ExportMonitoringContactGranted().check(it) && CallerIdPreferences(context).getPhoneNumbers().size > 0) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_central_station)] = FeatureMenuItem(
						StringRes.cs_settings,
						getStringResource.invoke(StringRes.cs_settings),
						iconRes = IconIds.featureCentralstation,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openCentralStation()
				}
			}
			if (DiscoverUpsellFeature().check(it)) {
				// Discover is labelled from nav_discover and is separate from the feature
				// suggestion row below, which has its own gate, the menu_upsell label and the
				// featureUpsell icon.
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_discover)] = FeatureMenuItem(
						StringRes.nav_discover,
						getStringResource.invoke(StringRes.nav_discover),
						iconRes = IconIds.featureDiscover,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openDiscover()
				}
			}
			if (FeatureSuggestionGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_feature_suggestion)] = FeatureMenuItem(
						StringRes.menu_upsell, getStringResource.invoke(StringRes.menu_upsell),
						iconRes = IconIds.featureUpsell,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openFeatureSuggestion()
				}
			}
			// What's new, like contact support further down, is added without any check.
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_whats_new)] = FeatureMenuItem(
					StringRes.menu_whats_new, getStringResource.invoke(StringRes.menu_whats_new),
					iconRes = IconIds.announcement,
					iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
				openWhatsNew()
			}
			// App tour is offered only when LanguageUtils reports an English locale; in any other
			// locale this id is absent and is skipped in the final list.
			if (LanguageUtils.isEnglishLocale()) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_app_tour)] = FeatureMenuItem(
						StringRes.menu_app_tour, getStringResource.invoke(StringRes.menu_app_tour),
						iconRes = IconIds.featureTour,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAppTour()
				}
			}
			// Either of the two CC refer-a-friend gates is enough, and when the first passes the
			// second is not evaluated. This row reports onCcReferAFriendClicked, separate from the
			// ReferAFriendGate row below, which reports onReferAFriendClicked.
			if (CcReferAFriendGate().check(it) || CcReferAFriendAltGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_cc_refer_a_friend)] = FeatureMenuItem(
						StringRes.menu_cc_refer_a_friend, getStringResource.invoke(StringRes.menu_cc_refer_a_friend),
						iconRes = IconIds.group,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openReferAFriend()
				}
			}
			menuItems[getIntegerResource.invoke(IntegerResIds.menu_contact_support)] = FeatureMenuItem(
					StringRes.menu_support, getStringResource.invoke(StringRes.menu_support),
					iconRes = IconIds.featureContact,
					iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
				openContactSupport()
			}
			if (MoverProgramViewGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_mover_program)] = FeatureMenuItem(
						StringRes.menu_mover_program, getStringResource.invoke(StringRes.menu_mover_program),
						iconRes = IconIds.truckAlias,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openMoverProgram()
				}
			}
			if (ReviewAppGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_review_this_app)] = FeatureMenuItem(
						StringRes.menu_review, getStringResource.invoke(StringRes.menu_review),
						iconRes = IconIds.featureFeedback,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openReviewThisApp()
				}
			}
			if (ReferAFriendGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_refer_a_friend)] = FeatureMenuItem(
						StringRes.menu_refer_a_friend, getStringResource.invoke(StringRes.menu_refer_a_friend),
						iconRes = IconIds.featureRefer,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openReferAFriendAlt()
				}
			}
			// The dealer news row is keyed by menu_dealer_news but takes its label from
			// StringRes.menu_twitter.
			if (DealerNewsGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_dealer_news)] = FeatureMenuItem(
						StringRes.menu_twitter, getStringResource.invoke(StringRes.menu_twitter),
						iconRes = IconIds.featureDealernews,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openDealerNews()
				}
			}
			if (CarsPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_cars)] = FeatureMenuItem(
						StringRes.menu_cars, getStringResource.invoke(StringRes.menu_cars),
						iconRes = IconIds.featureCar,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openCars()
				}
			}
			if (ShadesPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_shades)] = FeatureMenuItem(
						StringRes.menu_shades, getStringResource.invoke(StringRes.menu_shades),
						iconRes = IconIds.shadesClosed,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openShades()
				}
			}
			if ("".isNotEmpty() && AdtMovePortalPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_moving_portal_web)] = FeatureMenuItem(
						StringRes.moving_portal, getStringResource.invoke(StringRes.moving_portal),
						iconRes = IconIds.truck,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openMovingPortal()
				}
			}
			if (GatesInAppGrantedCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_gates)] = FeatureMenuItem(
						StringRes.menu_gate, getStringResource.invoke(StringRes.menu_gate),
						iconRes = IconIds.gateClosed,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openGates()
				}
			}
			// My dealer portal and home dealer portal share the my_dealer_title label but use
			// different ids, icons and callbacks, so both appear together when both gates pass and
			// the order lists both ids.
			if (MyDealerPortalGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_my_dealer_portal)] = FeatureMenuItem(
						StringRes.my_dealer_title, getStringResource.invoke(StringRes.my_dealer_title),
						iconRes = IconIds.featureDealerportalMy,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openMyDealerPortal()
				}
			}
			if (HomeDealerPortalGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_home_dealer_portal)] = FeatureMenuItem(
						StringRes.my_dealer_title, getStringResource.invoke(StringRes.my_dealer_title),
						iconRes = IconIds.featureDealerportalHome,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openHomeDealerPortal()
				}
			}
			if (AccessDealerPortalGate().check(it)) {
				// The remaining dealer portal rows take plain labels (add_equipment, shop,
				// internet, move) rather than menu_* strings, each under its own *_dealer_portal
				// or router limits id.
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_access_dealer_portal)] = FeatureMenuItem(
						StringRes.add_equipment, getStringResource.invoke(StringRes.add_equipment),
						iconRes = IconIds.featureDealerportalAddequipment,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAccessDealerPortal()
				}
			}
			if (ShopDealerPortalGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_shop_dealer_portal)] = FeatureMenuItem(
						StringRes.shop, getStringResource.invoke(StringRes.shop),
						iconRes = IconIds.featureDealerportalShop,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openShopDealerPortal()
				}
			}
			if (RouterLimitsGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_router_limits_dealer_portal)] = FeatureMenuItem(
						StringRes.internet, getStringResource.invoke(StringRes.internet),
						iconRes = IconIds.featureFluentInternet,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openRouterLimits()
				}
			}
			if (MoveDealerPortalGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_move_dealer_portal)] = FeatureMenuItem(
						StringRes.move, getStringResource.invoke(StringRes.move),
						iconRes = IconIds.featureDealerportalMove,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openMoveDealerPortal()
				}
			}
			if (CommercialReportGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_commercial_report)] = FeatureMenuItem(
						StringRes.menu_commercial_reports, getStringResource.invoke(StringRes.menu_commercial_reports),
						iconRes = IconIds.featureReports,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openCommercialReports()
				}
			}
			// With users management granted, the camera feature flag decides the set: on adds both
			// People and web users management, off adds only web users management, which is built
			// identically in both branches.
			if (UsersManagementPermission().check(it)) {
				if (FeatureFlags.isCameraFeatureEnabled()) {
					menuItems[getIntegerResource.invoke(IntegerResIds.menu_people)] = FeatureMenuItem(StringRes.menu_people,  getStringResource.invoke(StringRes.menu_people),
							iconRes = IconIds.featureUsers,
							iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
						openPeople()
					}
					menuItems[getIntegerResource.invoke(IntegerResIds.menu_users_management_web)] = FeatureMenuItem(StringRes.menu_users_management_web,  getStringResource.invoke(StringRes.menu_users_management_web),
							iconRes = IconIds.featureUsers,
							iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
						openManageUsers()
					}

				} else {
					menuItems[getIntegerResource.invoke(IntegerResIds.menu_users_management_web)] = FeatureMenuItem(StringRes.menu_users_management_web,  getStringResource.invoke(StringRes.menu_users_management_web),
							iconRes = IconIds.featureUsers,
							iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
						openManageUsers()
					}
				}
			}

			if (ManageLoginsFeature().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_manage_logins)] = FeatureMenuItem(
						StringRes.menu_manage_logins, getStringResource.invoke(StringRes.menu_manage_logins),
						iconRes = IconIds.person,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openManageLogins()
				}
			}
			// Login information also controls the linked-systems rows: exactly one of manage
			// linked systems or link a system is added, chosen by isMultiCustomer, and neither is
			// added when this permission fails.
			if (LoginInformationPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_login_information_web)] = FeatureMenuItem(
						StringRes.menu_login_information_web, getStringResource.invoke(StringRes.menu_login_information_web),
						iconRes = IconIds.featureLoginInfo,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openLoginInformation()
				}
				// isMultiCustomer is read from the same systemGroupStore whose customer count
				// chose the home icon at the top of this block.
				if (systemGroupStore.isMultiCustomer()) {
					menuItems[getIntegerResource.invoke(IntegerResIds.menu_manage_linked_systems)] = FeatureMenuItem(
							StringRes.linked_systems_manage_linked_systems, getStringResource.invoke(StringRes.linked_systems_manage_linked_systems),
							iconRes = IconIds.link,
							iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
						openManageLinkedSystems()
					}
				} else {
					menuItems[getIntegerResource.invoke(IntegerResIds.menu_link_a_system)] = FeatureMenuItem(
							StringRes.linked_systems_link_a_system, getStringResource.invoke(StringRes.linked_systems_link_a_system),
							iconRes = IconIds.add,
							iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
						openLinkASystem()
					}
				}
			}
			// Add device reuses IconIds.add, the same icon as the link a system row.
			if (CustomerDeviceInstallPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_add_device_web)] = FeatureMenuItem(
						StringRes.menu_add_device_web, getStringResource.invoke(StringRes.menu_add_device_web),
						iconRes = IconIds.add,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAddDeviceWeb()
				}
			}
			if (AlarmModeSettingsCheck().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_alarm_mode_settings)] = FeatureMenuItem(
						StringRes.menu_alarm_mode_settings, getStringResource.invoke(StringRes.menu_alarm_mode_settings),
						iconRes = IconIds.alarm,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openAlarmModeSettings()
				}
			}
			if (ManageDevicesWebPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_manage_devices_web)] = FeatureMenuItem(
						StringRes.menu_manage_devices_web, getStringResource.invoke(StringRes.menu_manage_devices_web),
						iconRes = IconIds.featureManageDevices,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openManageDevicesWeb()
				}
			}
			if (ElnoRelIntegrationChecker().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_intercom)] = FeatureMenuItem(
						StringRes.intercom_title, getStringResource.invoke(StringRes.intercom_title),
						iconRes = IconIds.intercom,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openIntercom()
				}
			}
			// The ambient row reuses the wellness icon and, having no backgroundColor argument,
			// takes the constructor's default view type.
			if (TalsaRenPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_ambient)] = FeatureMenuItem(
						StringRes.ambient_my_circle, getStringResource.invoke(StringRes.ambient_my_circle),
						iconRes = IconIds.featureWellness,
						iconTintColor = iconColor, textColor = textColor) {
					openAmbient()
				}
			}
			if (WifiPermission().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_wifi_web)] = FeatureMenuItem(
						StringRes.menu_wifi, getStringResource.invoke(StringRes.menu_wifi),
						iconRes = IconIds.wifi,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openWifi()
				}
			}
			if (BaaFeaturePageGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_business_activity_analytics)] = FeatureMenuItem(
						StringRes.business_analytics, getStringResource.invoke(StringRes.business_analytics),
						iconRes = IconIds.wellnessArriveLocation,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openBusinessAnalytics()
				}
			}
			if (RestrictedAccessGate().check(it)) {
				menuItems[getIntegerResource.invoke(IntegerResIds.menu_restricted_access)] = FeatureMenuItem(
						StringRes.menu_restricted_access, getStringResource.invoke(StringRes.menu_restricted_access),
						iconRes = IconIds.systemArmedAway,
						iconTintColor = iconColor, textColor = textColor, backgroundColor = backgroundColor) {
					openRestrictedAccess()
				}
			}
		} }

		// Items follow the configured order; ids without a built item are skipped
		val allMenuItems = menuItemsOrderFromResource.mapNotNull { menuItems[it] }.toList()
		applyMenuItems(allMenuItems, context)
		return allMenuItems
	}

	/**
	 * Returns the display order: the ids from the design's int array with dealer ids inserted
	 * after their markers. dealer_menu_items and menu_items_before_dealer_items are parallel
	 * arrays, so the dealer id at index i follows the marker at index i. Example: order [10, 20,
	 * 30], markers [10], dealers [99]; 10 is added, on reaching 20 the loop sees lastId 10 is a
	 * marker and appends 99, then 20, then 30, giving [10, 99, 20, 30].
	 */
	private fun readMenuOrder(context: Context,): List<Int> {
		// menuDesign.itemCount is used as the resource id of the base order array, so each
		// SystemMenuAdapterConfig selects its own order; getIntArray throws
		// Resources.NotFoundException if that id is unknown.
		val resorder = context.resources.getIntArray(menuDesign.itemCount)
		val dealerIds = context.resources.getIntArray(ResArray.dealer_menu_items)
		val dealerInsertAfterIds = context.resources.getIntArray(ResArray.menu_items_before_dealer_items)
		// Insertion is enabled only when the marker array is non-empty and both arrays have the
		// same length; a length mismatch disables every dealer insertion rather than pairing
		// partially, and the base order is returned unchanged.
		val allowDealerLast = (dealerInsertAfterIds.isNotEmpty() && dealerIds.size == dealerInsertAfterIds.size)

		// -1 marks that nothing has been added yet, and the lastId >= 0 test also means a negative
		// id in the order never acts as a marker.
		var lastId = -1
		val idOrder = ArrayList<Int>()
		for (id in resorder) {
			// inject dealer menu items after their marker items
			while (idOrder.isNotEmpty() && lastId >= 0 && allowDealerLast && dealerInsertAfterIds.contains(lastId)) {
				// indexOf takes the first matching marker, so a marker listed twice maps to its
				// first dealer id. Setting lastId to the inserted dealer id lets the loop continue
				// when that dealer id is itself a marker, chaining further dealer ids before the
				// next base id.
				lastId = dealerIds[dealerInsertAfterIds.indexOf(lastId)]
				idOrder += lastId
			}
			// Injection happens only at the start of the next iteration, so a marker at the very
			// end of the base order gets no dealer id after it.
			idOrder += id
			lastId = id
		}
		return idOrder
	}

	/**
	 * Builds the home row, whose icon depends on isCommercial and whose layout and secondary
	 * action depend on the mobile web services revoke check and the theme's view type.
	 */
	private fun createAlternateHomeItem(permissionsManager: PermissionsManager, isCommercial: Boolean, context: Context): FeatureMenuItem {
		// The cog action is offered only when MobileWebServicesRevokeCheck passes and the theme's
		// view type is 0; both conditions are needed.
		val hasSecondaryMenuActionItem = MobileWebServicesRevokeCheck().check(permissionsManager) && backgroundColor == 0
		val viewType: Int
		val secondaryMenuItem: SecondaryMenuItem?
		if (hasSecondaryMenuActionItem) {
			// Example: check true and backgroundColor 0 give view type 2 plus a cog
			// SecondaryMenuItem calling onAlternateHomeSecondaryActionClicked; with
			// backgroundColor 1 the row keeps view type 1 and has no secondary item, whatever the
			// check returns.
			viewType = 2
			secondaryMenuItem = SecondaryMenuItem(IconIds.cog, iconColor, callback = { openAlternateHomeSecondaryAction() })
		} else {
			viewType = backgroundColor
			secondaryMenuItem = null
		}
		// isCommercial only picks between enterpriseOpen and featureHome; the label and the main
		// click action stay the same in both cases.
		val homeResIconId = if (isCommercial) IconIds.enterpriseOpen else IconIds.featureHome
		return FeatureMenuItem(
				StringRes.menu_alternate_home,
				context.resources.getString(StringRes.menu_alternate_home),
				iconRes = homeResIconId,
				iconTintColor = iconColor, textColor = textColor, backgroundColor = viewType, secondaryMenuItem = secondaryMenuItem) { openAlternateHomeAction() }
	}

	/**
	 * Resources.getInteger throws Resources.NotFoundException for an unknown id, so a missing
	 * menu_* integer fails the whole build rather than skipping one row.
	 */
	private fun getIntegerResource(context: Context, resId: Int) = context.resources.getInteger(resId)

	/**
	 * getString likewise throws for an unknown id; createAlternateHomeItem calls
	 * Resources.getString directly, with the same result.
	 */
	private fun getStringResource(context: Context, resId: Int): String = context.resources.getString(resId)



	/**
	 * Each open method below forwards one tap to one listener callback; the method and callback
	 * names do not always match, as here, where support chat goes to onChatbotClicked.
	 */
	private fun openSupportChat() {
		listener.onChatbotClicked()
	}

	private fun openAppSettings() {
		listener.onAppSettingsClicked()
	}

	private fun openAbout() {
		listener.onAboutClicked()
	}

	private fun openLogout() {
		listener.onLogoutClicked()
	}

	private fun openScenes() {
		listener.onScenesClicked()
	}

	private fun openSecurity() {
		listener.onSecurityClicked()
	}

	private fun openImages() {
		listener.onImagesClicked()
	}

	private fun openAccessControl() {
		listener.onAccessControlClicked()
	}

	private fun openLocks() {
		listener.onLocksClicked()
	}

	private fun openGarage() {
		listener.onGarageClicked()
	}

	private fun openDoorbell() {
		listener.onDoorbellClicked()
	}

	private fun openVideo() {
		listener.onVideoClicked()
	}

	private fun openLights() {
		listener.onLightsClicked()
	}

	private fun openSwitches() {
		listener.onSwitchesClicked()
	}

	private fun openWallet() {
		listener.onWalletClicked()
	}

	private fun openNoiseMonitors() {
		listener.onNoiseMonitorsClicked()
	}

	private fun openThermostats() {
		listener.onThermostatsClicked()
	}

	private fun openIrrigation() {
		listener.onIrrigationClicked()
	}

	private fun openEnergy() {
		listener.onEnergyClicked()
	}

	private fun openSolar() {
		listener.onSolarClicked()
	}

	private fun openWater() {
		listener.onWaterClicked()
	}

	private fun openWellness() {
		listener.onWellnessClicked()
	}

	private fun openAudio() {
		listener.onAudioClicked()
	}

	private fun openDigitalLocker() {
		listener.onDigitalLockerClicked()
	}

	private fun openPush() {
		listener.onPushClicked()
	}

	private fun openAutomation() {
		listener.onAutomationClicked()
	}

	private fun openAccessControlWeb() {
		listener.onAccessControlWebClicked()
	}

	private fun openAccountManagement() {
		listener.onAccountManagementClicked()
	}

	private fun openPlaces() {
		listener.onPlacesClicked()
	}

	private fun openRemotes() {
		listener.onRemotesClicked()
	}

	private fun openBilling() {
		listener.onBillingClicked()
	}

	private fun openCentralStation() {
		listener.onCentralStationClicked()
	}

	private fun openDiscover() {
		listener.onDiscoverClicked()
	}

	private fun openFeatureSuggestion() {
		listener.onFeatureSuggestionClicked()
	}

	private fun openWhatsNew() {
		listener.onWhatsNewClicked()
	}

	private fun openAppTour() {
		listener.onAppTourClicked()
	}

	/**
	 * The CC refer-a-friend row maps to onCcReferAFriendClicked, while openReferAFriendAlt below
	 * maps to onReferAFriendClicked.
	 */
	private fun openReferAFriend() {
		listener.onCcReferAFriendClicked()
	}

	private fun openContactSupport() {
		listener.onContactSupportClicked()
	}

	private fun openMoverProgram() {
		listener.onMoverProgramClicked()
	}

	private fun openReviewThisApp() {
		listener.onReviewAppClicked()
	}

	private fun openReferAFriendAlt() {
		listener.onReferAFriendClicked()
	}

	private fun openDealerNews() {
		listener.onDealerNewsClicked()
	}

	private fun openCars() {
		listener.onCarsClicked()
	}

	private fun openShades() {
		listener.onShadesClicked()
	}

	private fun openMovingPortal() {
		listener.onMovingPortalClicked()
	}

	private fun openGates() {
		listener.onGatesClicked()
	}

	private fun openMyDealerPortal() {
		listener.onMyDealerPortalClicked()
	}

	private fun openHomeDealerPortal() {
		listener.onHomeDealerPortalClicked()
	}

	private fun openAccessDealerPortal() {
		listener.onAccessDealerPortalClicked()
	}

	private fun openShopDealerPortal() {
		listener.onShopDealerPortalClicked()
	}

	private fun openRouterLimits() {
		listener.onRouterLimitsClicked()
	}

	private fun openMoveDealerPortal() {
		listener.onMoveDealerPortalClicked()
	}

	private fun openCommercialReports() {
		listener.onCommercialReportsClicked()
	}

	private fun openPeople() {
		listener.onPeopleClicked()
	}

	/**
	 * Both users management branches call this, so People is the only extra callback that the
	 * camera flag can add.
	 */
	private fun openManageUsers() {
		listener.onUsersManagementClicked()
	}

	private fun openManageLogins() {
		listener.onManageLoginsClicked()
	}

	private fun openLoginInformation() {
		listener.onLoginInformationClicked()
	}

	private fun openManageLinkedSystems() {
		listener.onManageLinkedSystemsClicked()
	}

	private fun openLinkASystem() {
		listener.onLinkASystemClicked()
	}

	/**
	 * The web add-device row reports onAddDeviceClicked, and openManageDevicesWeb reports
	 * onManageDevicesClicked; neither callback carries the Web suffix.
	 */
	private fun openAddDeviceWeb() {
		listener.onAddDeviceClicked()
	}

	private fun openAlarmModeSettings() {
		listener.onAlarmModeSettingsClicked()
	}

	private fun openManageDevicesWeb() {
		listener.onManageDevicesClicked()
	}

	private fun openIntercom() {
		listener.onIntercomClicked()
	}

	private fun openAmbient() {
		listener.onAmbientClicked()
	}

	private fun openWifi() {
		listener.onWifiClicked()
	}

	private fun openBusinessAnalytics() {
		listener.onBusinessAnalyticsClicked()
	}

	private fun openRestrictedAccess() {
		listener.onRestrictedAccessClicked()
	}

	/**
	 * Reached only from the cog SecondaryMenuItem that createAlternateHomeItem builds, never from
	 * a row's own click.
	 */
	private fun openAlternateHomeSecondaryAction() {
		listener.onAlternateHomeSecondaryActionClicked()
	}

	/**
	 * The home row's main click, used whether or not the secondary cog is present.
	 */
	private fun openAlternateHomeAction() {
		listener.onAlternateHomeClicked()
	}

	private fun openAlternateHomeApp() {
		listener.onAlternateHomeAppClicked()
	}

	private fun openAlternateHomeAppSecondary() {
		listener.onAlternateHomeAppSecondaryClicked()
	}

}
