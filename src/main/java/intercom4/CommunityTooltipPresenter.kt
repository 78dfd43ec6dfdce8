/*
 * Shows, only while the stored flag is unset, an indefinite snackbar that points the user to the
 * community system when the intercom contact list has an unblocked contact.
 */
package intercom4

import app.ambient.data.SystemGroupStore
import app.intercom.R
import app.intercom.contacts.hasUnblockedContact
import app.providers.PreferencesModule
import app.res.StringRes
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.google.android.material.snackbar.Snackbar

class CommunityTooltipPresenter(dependencyProvider: PreferencesModule) {
  private val intercomStore = dependencyProvider.getPreferencesAdapter()
  /**
   * Created lazily, so the system info provider is only fetched when a tooltip is really shown.
   */
  private val systemInfoLazy =
    lazy {
      dependencyProvider.provideMsaManager()
    }
  private val systemInfoProvider: SystemGroupStore
    get() = systemInfoLazy.value

  fun showCommunityTooltip(
    response: GetIntercomContactListResponse,
    fragment: AlarmFragment
  ) {
    val hasUnblockedContact = response.hasUnblockedContact()
    if (hasUnblockedContact && !intercomStore.hasShownNavigateToSystem()) {
      // The flag is set before the snackbar appears, so the tooltip is not offered again even if
      // the user dismisses it.
      intercomStore.setHasShownNavigateToSystem()
      // unitDescription may be null when no system info exists; it is still passed as the format
      // argument.
      val message = fragment.getString(R.string.intercom_navigate_to_community_system_tooltip_message, systemInfoProvider.getSystemInfo()?.unitDescription)
      fragment.showSnackBarWithAction(
        message,
        StringRes.okay,
        Snackbar.LENGTH_INDEFINITE
      ) { fragment.hideProgress() }
    }
  }
}
