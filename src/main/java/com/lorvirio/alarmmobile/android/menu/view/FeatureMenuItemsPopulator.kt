/*
 * Fills a caller-supplied HashMap with the drawer's menu entries for the current account, keyed by
 * ids that the injected menuId function derives from integer resources. The class is itself a
 * function of PermissionsManager, so a caller can pass an instance wherever a (PermissionsManager)
 * -> Unit is expected, and each call runs invoke once. A small group of entries is always put;
 * every other entry is put only when a freshly built checker accepts the permissions manager, or
 * when a device, preference, customer or culture check passes. Titles are resolved through the
 * injected getString, while colours, view type, context and each entry's action object come from
 * the shared FeatureMenuBuilder.
 */
package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.FeatureMenuItem
import com.lorvirio.alarmmobile.android.R
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlWebViewPermissionChecker
import com.lorvirio.alarmmobile.android.feature.accountmanagement.permission.AccountManagementReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.adddevice.permission.AddDeviceWebViewPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission.AmbientCareGiverPermissionChecker
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.permissions.AmbientElevatedGartaNiaPermissionChecker
import com.lorvirio.alarmmobile.android.feature.audio.permission.AudioReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.database.CallerIDSharedPreferences
import com.lorvirio.alarmmobile.android.feature.cars.permission.CarsReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.velretia.permissions.ExportContactReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.velretia.permissions.ViewChangeCentralStationInfoPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.garage.permission.JalnoLioReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.gates.permission.GatesReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.nordevio.permission.NordeVioPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.intercom.permissions.IntercomReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.lights.permission.LightsInAppReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksInAppReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.logininformation.permission.LoginInformationWebViewPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.managedevices.permission.ManageDevicesPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.galmenia.permission.GalmeNiaChecker
import com.lorvirio.alarmmobile.android.feature.movingportal.permissions.MovingPortalWebViewPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.talsaro.permission.NoiseSensorReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.rules.permissions.RulesWebViewPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.security.permission.ArmingReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.shades.permissions.ShadesReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.solar.permission.SolarPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.switches.permissions.SwitchesReadPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ThermostatsPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.usersmanagement.permission.UsersManagementWebViewPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.water.permission.WaterReadPermissionChecker
import com.lorvirio.alarmmobile.android.permission.WellnessPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.wifi.permission.WifiReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.zwavescenes.permission.ZWaveScenesPermissionChecker
import com.lorvirio.alarmmobile.android.permission.AccessDealerPortalPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.AddEquipmentDealerPortalPermissionChecker
import com.lorvirio.alarmmobile.android.permission.BillingViewBillingHistoryPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.CCReferAFriendPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.DealerBasedReferAFriendPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.DigitalLockerPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.DoorbellReadPermissionChecker
import com.lorvirio.alarmmobile.android.permission.EnergyConsumptionPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ExecuteActionsWritePermissionChecker
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.HomeDealerPortalPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.IrrigationPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.MyDealerPortalPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PronetMyAccountPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ReferAFriendPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ReportPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ReviewThisAppPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.RouterLimitsDealerPortalPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ShopDealerPortalPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.TwitterPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.UpsellMenuPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.VideoPermissionsChecker
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.google.android.gms.common.util.DeviceProperties

import java.util.HashMap

/**
 * Populates with all the feature specific menu items for the Drawer, depending on the permissions
 */
class FeatureMenuItemsPopulator(private val menuItemsMap: HashMap<Int, FeatureMenuItem>,
                                private val menuId: (resId: Int) -> Int,
                                private val builder: FeatureMenuBuilder,
                                private val msaManager: MultiSystemAccessManager,
                                private val getString: (id: Int) -> String) : (PermissionsManager) -> Unit {

    /**
     * Invoke only adds or replaces entries. HashMap.put overwrites the value already held under
     * the same id, and nothing here removes a key, so an entry put by an earlier call stays in the
     * map unless the caller clears it first. HashMap keeps no insertion order, so the order of the
     * put calls below does not fix the order of the map's entries. The home entry is delegated to
     * builder.buildHomeMenuItem, which gets the permissions and whether msaManager reports the
     * selected customer as a commercial unit. The spacer and the three headers are built inline
     * with fixed arguments and no action: headers pass 4 as the sixth argument and true as the
     * eighth, while feature entries pass a view type and false.
     */
    override fun invoke(permissionsManager: PermissionsManager) {
        //home menu item
        menuItemsMap.put(menuId(R.integer.menu_home),
                builder.buildHomeMenuItem(permissionsManager, msaManager.isCommercialUnit(msaManager.selectedCustomerId)))

        //spaceholder next section
        menuItemsMap.put(menuId(R.integer.menu_section),
                FeatureMenuItem(-1, "", -1, -1, -1, 1, null, false, false, null))

        //account header
        menuItemsMap.put(menuId(R.integer.menu_account_header),
                FeatureMenuItem(R.string.menu_account_header, getString(R.string.menu_account_header), -1, -1, builder.textColor, 4, null, true, false, null))

        //settings header
        menuItemsMap.put(menuId(R.integer.menu_settings_header),
                FeatureMenuItem(R.string.menu_settings_header, getString(R.string.menu_settings_header), -1, -1, builder.textColor, 4, null, true, false, null))

        //about header
        menuItemsMap.put(menuId(R.integer.menu_about_header),
                FeatureMenuItem(R.string.menu_about_header, getString(R.string.menu_about_header), -1, -1, builder.textColor, 4, null, true, false, null))

        //settings
        menuItemsMap.put(menuId(R.integer.menu_settings),
                FeatureMenuItem(R.string.menu_app_settings, getString(R.string.menu_app_settings), R.drawable.icn_feature_settings, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AppSettingsAction(builder)))

        //about
        menuItemsMap.put(menuId(R.integer.menu_about),
                FeatureMenuItem(R.string.menu_about, getString(R.string.menu_about), R.drawable.icn_feature_about, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AboutAction(builder)))

        //logout
        menuItemsMap.put(menuId(R.integer.menu_log_out),
                FeatureMenuItem(R.string.menu_logout, getString(R.string.menu_logout), R.drawable.icn_logout, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, LogoutAction(builder)))

        //run scenes
        if (ExecuteActionsWritePermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // Each feature block creates a new checker instance, so no checker object is shared
            // between blocks or calls. An accepted block puts one FeatureMenuItem with these
            // arguments in order: the string resource id, its resolved text, the icon drawable,
            // builder's icon and text colours, the view type, null, false, false, and an action
            // built around the shared builder. A refused block leaves the map untouched, so
            // menu_scenes is absent rather than mapped to a placeholder. Here the key is
            // menu_scenes but the title is action_set_title.
            menuItemsMap.put(menuId(R.integer.menu_scenes),
                    FeatureMenuItem(R.string.action_set_title, getString(R.string.action_set_title), R.drawable.icn_feature_scenes, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ScenesAction(builder)))
        }

        //security system
        if (ArmingReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The security entry is gated on the arming read checker and uses
            // builder.menuItemViewType, as the settings, about and logout entries do, so a change
            // to that builder property restyles them together.
            menuItemsMap.put(menuId(R.integer.menu_security),
                    FeatureMenuItem(R.string.menu_security, getString(R.string.menu_security), R.drawable.icn_feature_system, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, SecurityAction(builder)))
        }

        //images
        if (DalleLioReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // Images depend only on the DalleLio read checker, and no other block writes
            // menu_images, so a refusal here means the key is absent.
            menuItemsMap.put(menuId(R.integer.menu_images),
                    FeatureMenuItem(R.string.menu_images, getString(R.string.menu_images), R.drawable.icn_feature_images, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ImagesAction(builder)))
        }

        //access control
        if (AccessControlReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // In-app access control has its own key, checker and action, distinct from the web
            // variant further down, so both entries can be present at once.
            menuItemsMap.put(menuId(R.integer.menu_access_control),
                    FeatureMenuItem(R.string.menu_access_control, getString(R.string.menu_access_control), R.drawable.icn_user_control_closed, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AccessControlAction(builder)))
        }

        //locks
        if (LocksInAppReadPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Locks are gated only by the in-app read checker; unlike the wallet, places and
            // central station blocks, no device or preference state is read.
            menuItemsMap.put(menuId(R.integer.menu_locks),
                    FeatureMenuItem(R.string.menu_locks, getString(R.string.menu_locks), R.drawable.icn_feature_locks, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, LocksAction(builder)))
        }

        //garage
        if (JalnoLioReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The garage entry is granted through the JalnoLio read checker and stored under
            // menu_garage.
            menuItemsMap.put(menuId(R.integer.menu_garage),
                    FeatureMenuItem(R.string.menu_garage, getString(R.string.menu_garage), R.drawable.icn_feature_garage, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, GarageAction(builder)))
        }

        //doorbell
        if (DoorbellReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The doorbell title comes from R.string.doorbell rather than a menu_ string, while
            // its key is still resolved from menu_doorbell.
            menuItemsMap.put(menuId(R.integer.menu_doorbell),
                    FeatureMenuItem(R.string.doorbell, getString(R.string.doorbell), R.drawable.icn_feature_doorbell, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, DoorbellAction(builder)))
        }

        //video
        if (VideoPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Video's key and title share the menu_video name, which is the usual pairing here but
            // not universal, as the scenes and billing entries show.
            menuItemsMap.put(menuId(R.integer.menu_video),
                    FeatureMenuItem(R.string.menu_video, getString(R.string.menu_video), R.drawable.icn_feature_video, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, VideoAction(builder)))
        }

        //lights
        if (LightsInAppReadPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Lights follow the same in-app read checker pattern as locks and pass
            // builder.menuItemViewType as their view type.
            menuItemsMap.put(menuId(R.integer.menu_lights),
                    FeatureMenuItem(R.string.menu_lights, getString(R.string.menu_lights), R.drawable.icn_feature_lights, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, LightsAction(builder)))
        }

        //switches
        if (SwitchesReadPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Switches, wallet and noise sensor pass a literal 0 as the view type instead of
            // builder.menuItemViewType, so a change to the builder's view type does not reach
            // these three entries; the two Ambient entries at the end do the same.
            menuItemsMap.put(menuId(R.integer.menu_switches),
                    FeatureMenuItem(R.string.menu_switches, getString(R.string.menu_switches), R.drawable.icn_switch_on, builder.iconColor, builder.textColor, 0, null, false, false, SwitchesAction(builder)))
        }

        //wallet
        if (GalmeNiaChecker().hasGalmeNiaDownloaded(builder.context)) {
            // The wallet entry checks no permission: GalmeNiaChecker is asked, with
            // builder.context, whether GalmeNia is downloaded, so whether the entry appears for an
            // account depends on the device.
            menuItemsMap.put(menuId(R.integer.menu_wallet),
                    FeatureMenuItem(R.string.menu_wallet, getString(R.string.menu_wallet), R.drawable.icn_mobile_credential, builder.iconColor, builder.textColor, 0, null, false, false, WalletAction(builder)))
        }

        //noise sensor
        if (NoiseSensorReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The noise sensor entry is keyed menu_noise_sensor but titled menu_noise_monitors and
            // acted on by NoiseMonitorsAction; these names are independent, so changing one does
            // not change the others.
            menuItemsMap.put(menuId(R.integer.menu_noise_sensor),
                    FeatureMenuItem(R.string.menu_noise_monitors, getString(R.string.menu_noise_monitors), R.drawable.icn_noise_sensor_idle, builder.iconColor, builder.textColor, 0, null, false, false, NoiseMonitorsAction(builder)))
        }

        //thermostats
        if (ThermostatsPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The thermostat checker comes from the app-wide permission package rather than a
            // feature package, but the gating is the same single boolean test.
            menuItemsMap.put(menuId(R.integer.menu_thermostats),
                    FeatureMenuItem(R.string.menu_thermostats, getString(R.string.menu_thermostats), R.drawable.icn_feature_thermostat, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ThermostatsAction(builder)))
        }

        //irrigation
        if (IrrigationPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Irrigation is put only when IrrigationPermissionsChecker accepts; no other block
            // shares the menu_irrigation key.
            menuItemsMap.put(menuId(R.integer.menu_irrigation),
                    FeatureMenuItem(R.string.menu_irrigation, getString(R.string.menu_irrigation), R.drawable.icn_feature_irrigation, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, IrrigationAction(builder)))
        }

        //energy consumption
        if (EnergyConsumptionPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The energy and solar checkers are independent, so either entry can appear without
            // the other.
            menuItemsMap.put(menuId(R.integer.menu_energy),
                    FeatureMenuItem(R.string.menu_energy, getString(R.string.menu_energy), R.drawable.icn_feature_energy, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, EnergyAction(builder)))
        }

        //solar
        if (SolarPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_solar),
                    FeatureMenuItem(R.string.menu_solar, getString(R.string.menu_solar), R.drawable.icn_solar_production, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, SolarAction(builder)))
        }

        //water
        if (WaterReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_water),
                    FeatureMenuItem(R.string.menu_water, getString(R.string.menu_water), R.drawable.icn_feature_water, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, WaterAction(builder)))
        }

        //Wellness
        if (WellnessPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Wellness and the two Ambient entries near the end all use icn_feature_wellness, but
            // each has its own key and its own checker.
            menuItemsMap.put(menuId(R.integer.menu_wellness),
                    FeatureMenuItem(R.string.menu_wellness, getString(R.string.menu_wellness), R.drawable.icn_feature_wellness, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, WellnessAction(builder)))
        }


        //audio
        if (AudioReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_audio),
                    FeatureMenuItem(R.string.menu_audio, getString(R.string.menu_audio), R.drawable.icn_sound, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AudioAction(builder)))
        }

        //digital locker
        if (DigitalLockerPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The digital locker title comes from R.string.digital_locker, while its key is
            // resolved separately from menu_digital_locker.
            menuItemsMap.put(menuId(R.integer.menu_digital_locker),
                    FeatureMenuItem(R.string.digital_locker, getString(R.string.digital_locker), R.drawable.icn_feature_digital_locker, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, DigitalLockerAction(builder)))
        }

        //push
        if (FCMPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Push is gated by FCMPermissionsChecker against the same permissionsManager; no
            // device setting is read in this block.
            menuItemsMap.put(menuId(R.integer.menu_push),
                    FeatureMenuItem(R.string.menu_push, getString(R.string.menu_push), R.drawable.icn_feature_notifications, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, PushAction(builder)))
        }

        //rules
        if (RulesWebViewPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Rules are gated by a web-view permission checker and stored under menu_rules_web
            // with RulesWebAction.
            menuItemsMap.put(menuId(R.integer.menu_rules_web),
                    FeatureMenuItem(R.string.menu_rules_web, getString(R.string.menu_rules_web), R.drawable.icn_feature_automation, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, RulesWebAction(builder)))
        }

        //Access Control Web
        if (AccessControlWebViewPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // This block is independent of the in-app access control block above: an account
            // holding one of the two permissions but not the other gets exactly one of the two
            // entries.
            menuItemsMap.put(menuId(R.integer.menu_access_control_web),
                    FeatureMenuItem(R.string.menu_access_control_web, getString(R.string.menu_access_control_web), R.drawable.icn_badge, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AccessControlWebAction(builder)))
        }

        //Account Management
        if (AccountManagementReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // Account management uses its read checker and the menu_account_management key for
            // both the id and the title.
            menuItemsMap.put(menuId(R.integer.menu_account_management),
                    FeatureMenuItem(R.string.menu_account_management, getString(R.string.menu_account_management), R.drawable.icn_account_management, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AccountManagementAction(builder)))
        }

        //Places for Phones
        val hasNordeVioPermissions = NordeVioPermissionsChecker().hasSufficientPermissions(permissionsManager)
        // All three results are computed before the condition, even when hasNordeVioPermissions is
        // false; isGartaNia comes from the same checker class that gates the Ambient Settings
        // entry near the end.
        val isGartaNia = AmbientPermissionsChecker().hasSufficientPermissions(permissionsManager)
        // The elevated result only matters when isGartaNia is true, because the condition below
        // accepts any account that is not GartaNia whatever this value is.
        val isElevatedGartaNia = AmbientElevatedGartaNiaPermissionChecker().hasSufficientPermissions(permissionsManager)
        // Places needs all three: a device that DeviceProperties does not report as a tablet, the
        // NordeVio permission, and either no GartaNia permission or the elevated one. Example: on
        // a phone with hasNordeVioPermissions true, isGartaNia true and isElevatedGartaNia false,
        // the last clause is false || false, so menu_places is not put; with isElevatedGartaNia
        // true it is put. On a tablet the entry is never added, whatever the permissions.
        if (!DeviceProperties.isTablet(builder.context.getResources()) && hasNordeVioPermissions && (!isGartaNia || isElevatedGartaNia)) {
            menuItemsMap.put(menuId(R.integer.menu_places),
                    FeatureMenuItem(R.string.menu_places, getString(R.string.menu_places), R.drawable.icn_feature_geo_services, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, PlacesAction(builder)))
        }

        //Remotes
        if (ZWaveScenesPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The Remotes entry is gated by ZWaveScenesPermissionChecker and uses its own key, so
            // it is separate from the run scenes entry gated at the top.
            menuItemsMap.put(menuId(R.integer.menu_remotes),
                    FeatureMenuItem(R.string.menu_remotes, getString(R.string.menu_remotes), R.drawable.icn_feature_scenes_button, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, RemotesAction(builder)))
        }

        //billing
        if (BillingViewBillingHistoryPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Billing needs the view-billing-history permission; its title comes from
            // billing_title while its key is menu_billing.
            menuItemsMap.put(menuId(R.integer.menu_billing),
                    FeatureMenuItem(R.string.billing_title, getString(R.string.billing_title), R.drawable.icn_feature_billing, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, BillingAction(builder)))
        }

        //Central Station Settings
        if (ViewChangeCentralStationInfoPermissionsChecker().hasSufficientPermissions(permissionsManager) || (ExportContactReadPermissionChecker().hasSufficientPermissions(permissionsManager) && CallerIDSharedPreferences(builder.context).phoneList.size > 0)) {
            // Either permission path is enough. The second path builds CallerIDSharedPreferences
            // from builder.context and needs a non-empty phoneList; because of short-circuiting,
            // the preferences are read only when the view/change check fails and the export
            // contact check passes. Example: no view/change permission, export permission granted
            // and a phoneList of size 0 give false || (true && false), so no entry is put; with
            // one stored number the condition becomes true.
            menuItemsMap.put(menuId(R.integer.menu_central_station),
                    FeatureMenuItem(R.string.cs_settings, getString(R.string.cs_settings), R.drawable.icn_feature_centralstation, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, CentralStationAction(builder)))
        }

        //my account
        val pronetWebAddress = ""
        if (pronetWebAddress.isNotEmpty() && PronetMyAccountPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_pronet_my_account_dealer_portal),
                    FeatureMenuItem(R.string.my_account, getString(R.string.my_account), R.drawable.icn_feature_pronet, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, PronetMyAccountAction(builder)))
        }

        //upsell
        if (UpsellMenuPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The upsell entry is stored under menu_feature_suggestion with the menu_upsell title,
            // so code looking it up in the map has to use the menu_feature_suggestion id.
            menuItemsMap.put(menuId(R.integer.menu_feature_suggestion),
                    FeatureMenuItem(R.string.menu_upsell, getString(R.string.menu_upsell), R.drawable.icn_feature_upsell, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, UpsellAction(builder)))
        }

        //whats new
        menuItemsMap.put(menuId(R.integer.menu_whats_new),
                FeatureMenuItem(R.string.menu_whats_new, getString(R.string.menu_whats_new), R.drawable.icn_announcement, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, WhatsNewAction(builder)))

        //app tour
        if (StringUtils.isValidTourCulture()) {
            // The app tour checks no permission; it depends only on
            // StringUtils.isValidTourCulture(), so it can appear for any account when that static
            // check passes.
            menuItemsMap.put(menuId(R.integer.menu_app_tour),
                    FeatureMenuItem(R.string.menu_app_tour, getString(R.string.menu_app_tour), R.drawable.icn_feature_tour, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AppTourAction(builder)))
        }

        //Refer a friend
        if (CCReferAFriendPermissionsChecker().hasSufficientPermissions(permissionsManager) || DealerBasedReferAFriendPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Either checker is enough, and both lead to the same key, title and
            // CcReferAFriendAction. When the first accepts, || skips the second checker, so only
            // one put happens. This key differs from menu_refer_a_friend below, so both
            // refer-a-friend entries can be present together.
            menuItemsMap.put(menuId(R.integer.menu_cc_refer_a_friend),
                    FeatureMenuItem(R.string.menu_cc_refer_a_friend, getString(R.string.menu_cc_refer_a_friend), R.drawable.icn_group, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, CcReferAFriendAction(builder)))
        }

        //contact support
        menuItemsMap.put(menuId(R.integer.menu_contact_support),
                FeatureMenuItem(R.string.menu_support, getString(R.string.menu_support), R.drawable.icn_feature_contact, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, SupportAction(builder)))

        //review the app
        if (ReviewThisAppPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Review this app is gated by its own checker, whereas contact support just above is
            // always added.
            menuItemsMap.put(menuId(R.integer.menu_review_this_app),
                    FeatureMenuItem(R.string.menu_review, getString(R.string.menu_review), R.drawable.icn_feature_feedback, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ReviewThisAppAction(builder)))
        }

        //refer a friend
        if (ReferAFriendPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_refer_a_friend),
                    FeatureMenuItem(R.string.menu_refer_a_friend, getString(R.string.menu_refer_a_friend), R.drawable.icn_feature_refer, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ReferAFriendAction(builder)))
        }

        //Twitter
        if (TwitterPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The Twitter checker gates an entry stored under menu_dealer_news, titled
            // menu_twitter and acted on by TwitterAction.
            menuItemsMap.put(menuId(R.integer.menu_dealer_news),
                    FeatureMenuItem(R.string.menu_twitter, getString(R.string.menu_twitter), R.drawable.icn_feature_dealernews, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, TwitterAction(builder)))
        }

        //Cars
        if (CarsReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_cars),
                    FeatureMenuItem(R.string.menu_cars, getString(R.string.menu_cars), R.drawable.icn_feature_car, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, CarsAction(builder)))
        }

        //Shades
        if (ShadesReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // Shades always use the closed-shades drawable as their menu icon; no shade state is
            // read here.
            menuItemsMap.put(menuId(R.integer.menu_shades),
                    FeatureMenuItem(R.string.menu_shades, getString(R.string.menu_shades), R.drawable.icn_shades_closed, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ShadesAction(builder)))
        }

        //Moving Portal
        val MOVING_PORTAL_URL = ""
        if (MOVING_PORTAL_URL.isNotEmpty() && MovingPortalWebViewPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            menuItemsMap.put(menuId(R.integer.menu_moving_portal_web),
                    FeatureMenuItem(R.string.moving_portal, getString(R.string.moving_portal), R.drawable.icn_truck, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, MovingPortalAction(builder)))
        }

        //Gates
        if (GatesReadPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // Gates likewise always use the closed icon; the title resource is menu_gate while the
            // key is menu_gates.
            menuItemsMap.put(menuId(R.integer.menu_gates),
                    FeatureMenuItem(R.string.menu_gate, getString(R.string.menu_gate), R.drawable.icn_gate_closed, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, GatesAction(builder)))
        }

        //My Dealer Portal
        if (MyDealerPortalPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // My Dealer Portal and Home Dealer Portal both show the my_dealer_title text and
            // differ only in key, icon and action, so both can appear with the same label when
            // both checkers accept.
            menuItemsMap.put(menuId(R.integer.menu_my_dealer_portal),
                    FeatureMenuItem(R.string.my_dealer_title, getString(R.string.my_dealer_title), R.drawable.icn_feature_dealerportal_my, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, MyDealerPortalAction(builder)))
        }

        //Home Dealer Portal
        if (HomeDealerPortalPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Keyed menu_home_dealer_portal, so this put never overwrites the My Dealer Portal
            // entry.
            menuItemsMap.put(menuId(R.integer.menu_home_dealer_portal),
                    FeatureMenuItem(R.string.my_dealer_title, getString(R.string.my_dealer_title), R.drawable.icn_feature_dealerportal_home, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, HomeDealerPortalAction(builder)))
        }

        //Add Equipment Dealer Portal
        if (AddEquipmentDealerPortalPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The add-equipment entry is stored under the menu_access_dealer_portal id with the
            // add_equipment title and AddEquipmentAction.
            menuItemsMap.put(menuId(R.integer.menu_access_dealer_portal),
                    FeatureMenuItem(R.string.add_equipment, getString(R.string.add_equipment), R.drawable.icn_feature_dealerportal_addequipment, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AddEquipmentAction(builder)))
        }

        //Shop Dealer Portal
        if (ShopDealerPortalPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Shop is keyed menu_shop_dealer_portal and titled with R.string.shop.
            menuItemsMap.put(menuId(R.integer.menu_shop_dealer_portal),
                    FeatureMenuItem(R.string.shop, getString(R.string.shop), R.drawable.icn_feature_dealerportal_shop, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ShopAction(builder)))
        }

        //Router Limits Dealer Portal
        if (RouterLimitsDealerPortalPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The router limits entry is titled with R.string.internet and uses the fluent
            // internet drawable.
            menuItemsMap.put(menuId(R.integer.menu_router_limits_dealer_portal),
                    FeatureMenuItem(R.string.internet, getString(R.string.internet), R.drawable.icn_feature_fluent_internet, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, RouterLimitsAction(builder)))
        }

        //Move Dealer Portal
        if (AccessDealerPortalPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // AccessDealerPortalPermissionsChecker gates the move entry, which is keyed
            // menu_move_dealer_portal and uses the move title and MoveAction.
            menuItemsMap.put(menuId(R.integer.menu_move_dealer_portal),
                    FeatureMenuItem(R.string.move, getString(R.string.move), R.drawable.icn_feature_dealerportal_move, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, MoveAction(builder)))
        }

        //Commercial reports
        if (ReportPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The report arguments have the same shape as the other entries and are only wrapped
            // onto two lines.
            menuItemsMap.put(menuId(R.integer.menu_commercial_report),
                    FeatureMenuItem(R.string.menu_commercial_reports, getString(R.string.menu_commercial_reports),
                            R.drawable.icn_feature_reports, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ReportsAction(builder)))
        }

        //Users Management Web
        if (UsersManagementWebViewPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Users management web is gated by its web-view checker and keyed
            // menu_users_management_web.
            menuItemsMap.put(menuId(R.integer.menu_users_management_web),
                    FeatureMenuItem(R.string.menu_users_management_web, getString(R.string.menu_users_management_web), R.drawable.icn_feature_users, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, UsersManagementAction(builder)))
        }

        //Login Information Web
        if (LoginInformationWebViewPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // The linked-systems entries are nested in this block: without the login information
            // permission neither appears, and with it exactly one of the two is put alongside this
            // entry.
            menuItemsMap.put(menuId(R.integer.menu_login_information_web),
                    FeatureMenuItem(R.string.menu_login_information_web, getString(R.string.menu_login_information_web), R.drawable.icn_feature_login_info, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, LoginInformationAction(builder)))

            // hasMultipleCustomers picks between two entries with different keys, so if a later
            // call flips its answer, the new entry is added while the earlier one stays in the map
            // unless the caller clears it.
            if (msaManager.hasMultipleCustomers()) {
                menuItemsMap.put(menuId(R.integer.menu_manage_linked_systems),
                        FeatureMenuItem(R.string.linked_systems_manage_linked_systems, getString(R.string.linked_systems_manage_linked_systems), R.drawable.icn_link, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ManageLinkedSystemsAction(builder)))
            } else {
                // When hasMultipleCustomers returns false, the link-a-system entry is offered
                // instead; it shares the icn_add drawable with the add device entry.
                menuItemsMap.put(menuId(R.integer.menu_link_a_system),
                        FeatureMenuItem(R.string.linked_systems_link_a_system, getString(R.string.linked_systems_link_a_system), R.drawable.icn_add, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, LinkASystemAction(builder)))
            }
        }

        //Add Device Web
        if (AddDeviceWebViewPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Add device web is gated apart from the linked-systems logic, even though it reuses
            // the icn_add drawable.
            menuItemsMap.put(menuId(R.integer.menu_add_device_web),
                    FeatureMenuItem(R.string.menu_add_device_web, getString(R.string.menu_add_device_web), R.drawable.icn_add, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, AddDeviceAction(builder)))
        }

        //Manage Devices Web
        if (ManageDevicesPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Manage devices web uses ManageDevicesPermissionsChecker and its own
            // menu_manage_devices_web key.
            menuItemsMap.put(menuId(R.integer.menu_manage_devices_web),
                    FeatureMenuItem(R.string.menu_manage_devices_web, getString(R.string.menu_manage_devices_web), R.drawable.icn_feature_manage_devices, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, ManageDevicesAction(builder)))
        }

        //Intercom
        if (IntercomReadPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Intercom is titled with intercom_title and keyed menu_intercom.
            menuItemsMap.put(menuId(R.integer.menu_intercom),
                    FeatureMenuItem(R.string.intercom_title, getString(R.string.intercom_title), R.drawable.icn_intercom, builder.iconColor, builder.textColor, builder.menuItemViewType, null, false, false, IntercomAction(builder)))
        }

        // Ambient Caregiver Menu, displays "Ambient"
        if (AmbientCareGiverPermissionChecker().hasSufficientPermissions(permissionsManager)) {
            // The caregiver entry passes 0 as the view type and uses the wellness icon, like the
            // care receiver entry below, but has its own key and checker.
            menuItemsMap.put(menuId(R.integer.menu_ambient),
                    FeatureMenuItem(R.string.ambient, getString(R.string.ambient), R.drawable.icn_feature_wellness, builder.iconColor, builder.textColor, 0, null, false, false, AmbientAction(builder)))
        }

        // Ambient Care Receiver Menu, displays "Ambient Settings"
        if (AmbientPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // A fresh AmbientPermissionsChecker is asked again here, the same class whose result
            // was stored as isGartaNia. An account it accepts gets Ambient Settings, and on a
            // phone with NordeVio permission it gets Places only if the elevated check also
            // passes.
            menuItemsMap.put(menuId(R.integer.menu_ambient_settings),
                    FeatureMenuItem(R.string.ambient_settings, getString(R.string.ambient_settings), R.drawable.icn_feature_wellness, builder.iconColor, builder.textColor, 0, null, false, false, AmbientSettingsAction(builder)))
        }

        //Wifi
        if (WifiReadPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
            // Wifi is the last block; like every gated block it puts nothing when its checker
            // refuses, so menu_wifi_web stays absent unless an earlier call left it in the map.
            menuItemsMap.put(menuId(R.integer.menu_wifi_web),
                    FeatureMenuItem(R.string.menu_wifi, getString(R.string.menu_wifi), R.drawable.icn_wifi, builder.iconColor,
                            builder.textColor, builder.menuItemViewType, null, false, false, WifiAction(builder)))
        }

    }

}
