/*
 * Shows the care-recipient screen as a Compose view and forwards each screen callback to a
 * presenter method. It implements the view interface's navigation requests by pushing fragments
 * with openFragment or showing dialogs. While the composition is active, a repeating timer calls
 * presenter.onReady(), and the toolbar refresh item calls the same method on demand. Activity
 * results are routed either to presenter.loadPermissions() or, through the "extra_args" bundle, to
 * handleResult, which either selects a recipient or opens invite info.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ambient.charts.AmbientCardBinder
import ambient.charts.AmbientOnboardingNavigator
import app.ambient4.ProfileAddType
import app.caregiver.TalsaRenContract
import app.commonui.theme.alarmThemedComposeView
import app.events.model.IconIds
import app.res.IdRes
import app.resources2.StringResources

import ambient2.TalsaRenDialogFactory
import ambient2.TalsaRenDialogType

import ambient.caregiver.recipients.CareRecipientsScreen

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenterV2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareRecipientsViewV2
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientCareRecipientsFragmentV2 : AlarmMvpFragment<TalsaRenContract,
    AmbientCareRecipientsViewV2, AmbientCareRecipientsPresenterV2>(), AmbientCareRecipientsViewV2 {

    // Calls presenter.onReady() every five minutes until cancelled
    class AutoRefreshTimer(private val fragment: AmbientCareRecipientsFragmentV2) :
        CountDownTimer(Long.MAX_VALUE, 1000L * 60L * 5L) {
        override fun onFinish() {
            // Do nothing, the countdown timer is infinite
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick uses the same reload entry point as the toolbar refresh button.
            fragment.presenter.onReady()
        }
    }

    /**
     * Lets DisposableEffect cancel the timer when renderContent leaves the composition, so the
     * presenter stops receiving timed reloads once the screen is gone.
     */
    private class TimerDisposable(private val timer: AutoRefreshTimer) : DisposableEffectResult {
        override fun dispose() {
            timer.cancel()
        }
    }
    /**
     * Used as the onboarding navigator's callback, so fragments it produces are pushed like the
     * rest of this screen's navigation.
     */
    private fun pushFragmentFromCallback(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    /**
     * Builds the presenter from the application object.
     */
    override fun createPresenter(): AmbientCareRecipientsPresenterV2 {
        return AmbientCareRecipientsPresenterV2Impl(alarmApplication)
    }
    /**
     * State is collected with lifecycle awareness, so the screen recomposes with each new
     * presenter state. The effect is keyed on Unit, so one timer starts per entry into composition
     * and is not restarted by recomposition.
     */
    @Composable
    private fun renderContent() {
        val state = presenter.state.collectAsStateWithLifecycle()
        DisposableEffect(Unit) {
            val timer = AutoRefreshTimer(this@AmbientCareRecipientsFragmentV2)
            timer.start()
            TimerDisposable(timer)
        }
        // Passing method references means the screen reaches the presenter directly, never the
        // fragment.
        CareRecipientsScreen(
            state = state.value,
            onCareRecipientSelected = presenter::onCareRecipientSelected,
            onSheetStateChange = presenter::onSheetStateChange,
            onInviteNew = presenter::onInviteNew,
            onInviteExisting = presenter::onInviteExisting,
            onCreateMyProfile = presenter::onCreateMyProfile,
            onMapIdle = presenter::onMapIdle,
            modifier = Modifier.fillMaxSize(),
        )
    }
    /**
     * Shares its target fragment with showSetupUserProfile and differs only in the ProfileAddType
     * passed.
     */
    override fun showAddLoginInfoForNewUser() {
        openFragment(AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.ADD_NEW_USER_PROFILE), true)
    }

    override fun launchCareRecipientShare(gartaNiaNickname: String, isClient: Boolean) {
        showDialog(
            AmbientCardBinder.createDataSharingDialog(viewContext,
                this, gartaNiaNickname, isClient)
        )
    }

    override fun showSetupUserProfile() {
        openFragment(AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.SETUP_USER_PROFILE), true)
    }

    override fun showMemberDetail(gartaNiaId: Int) {
        openFragment(FamilyMemberDetailInfoFragment.newInstance(gartaNiaId), true)
    }

    override fun showImeiConfirmation(imeiNumber: String) {
        openFragment(AmbientDeviceImeiConfirmationFragment.newInstance(imeiNumber), true)
    }

    /**
     * Passes the member's id, nickname and email plus this fragment's listenerTag to the dialog.
     */
    override fun showResendOrRemoveInvite(gartaNiaId: Int, gartaNiaNickname: String, gartaNiaEmail: String) {
        showDialog(ResendOrRemoveInviteDialogFragment.newInstance(gartaNiaId, gartaNiaNickname, gartaNiaEmail, listenerTag))
    }

    override fun showSelectLoginScreen() {
        openFragment(AmbientSelectLoginFragment(), true)
    }

    override fun showWelcomeDialog(createProfile: Boolean) {
        // createProfile chooses WELCOME_FROM_CREATE_PROFILE over WELCOME.
        AmbientOnboardingNavigator.showAmbientOnboarding(alarmApplication, if (createProfile) AmbientOnboardingPage.WELCOME_FROM_CREATE_PROFILE else AmbientOnboardingPage.WELCOME,
            { pushFragmentFromCallback(it) })
    }

    override fun showOnboardingNotPossible() {
        showDialog(TalsaRenDialogFactory()
                .createTalsaRenDialog(TalsaRenDialogType.ONBOARDING_NOT_POSSIBLE, this))
    }

    /**
     * super runs first. For 10019, only result code 1 reloads permissions. For 10021, handleResult
     * runs only when both data and its "extra_args" bundle are non-null. Other request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10019) {
            if (resultCode == 1) {
                presenter.loadPermissions()
            }
        } else if (requestCode == 10021) {
            data?.getBundleExtra("extra_args")?.let { extras ->
                handleResult(extras, resultCode)
            }
        }

    }

    /**
     * Result code 0 selects the recipient, falling back to id 0 when CARE_RECEIVER_ID is missing.
     * Result code 1 opens invite info, with missing email or nickname becoming "". Any other code
     * does nothing.
     */
    private fun handleResult(extras: Bundle, resultCode: Int) {
        if (resultCode == 0) {
            presenter.onCareRecipientOptionSelected(extras.getInt("CARE_RECEIVER_ID", 0))
        }

        if (resultCode == 1) {
            openFragment(
                FamilyMemberInviteInfoInfoFragment.newInstance(
                    extras.getString("EMAIL", ""),
                    extras.getString("NICKNAME", ""),
                    extras.getInt("CARE_RECEIVER_ID")
                ),
                true
            )
        }
    }

    /**
     * super is still called for the base class's work, but its return value is discarded in favour
     * of a themed Compose view hosting renderContent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return alarmThemedComposeView(requireContext()) { renderContent() }
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * Both title getters return the same string, so either lookup path shows the same title.
     */
    override fun getTitleId(): Int = StringResources.ambient_my_circle

    override fun getTitleResId(): Int {
        return StringResources.ambient_my_circle
    }

    override fun isCompactLayout(): Boolean = true

    override fun isTransitionEnabled(): Boolean = true

    override fun usesMenuProvider(): Boolean = true
    /**
     * The added item's click handler routes to onRefreshClicked.
     */
    override fun inflateMenu(menu: Menu, inflater: MenuInflater?) {
        addMenuItemWithIcon(menu, IdRes.settings_menu_item, StringResources.car_refresh,
            StringResources.car_refresh, IconIds.refresh,
            1) { view ->
            onRefreshClicked(view)
        }
    }

    /**
     * Manual refresh that triggers the same reload as the timer.
     */
    private fun onRefreshClicked(view: View) {
        presenter.onReady()
    }
}
