/*
 * Shows the user's care recipients in a swipe-to-refresh list and turns presenter callbacks into
 * list updates, dialogs and navigation to detail, invite and profile-setup screens. onCreateView
 * creates the binding and one UserInfoAdapter, which is kept both in a field and on the
 * RecyclerView. showCareReceivers and showEmptyState switch between the list and the empty view,
 * and both end the refresh. Results arrive in onActivityResult, where request 10021 carries an
 * "extra_args" bundle that handleActivityResult dispatches by result code. onDestroyView drops the
 * adapter and binding, and after that every binding-based method does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import launcher.LoginActionSheetLauncher as AddPeopleActionSheetLauncher
import ambient.ui.UserInfoAdapter
import ambient.charts.AmbientOnboardingNavigator
import ambient.charts.AmbientCardBinder as DataSharingDialogFactory
import app.core2.AlarmAppContract
import app.ambient6.AmbientCardItem
import app.caregiver.TalsaRenContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.actionsheet.TalsaRenAddPeopleActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareRecipientsView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.CareRecipientsFragmentBinding
import ambient2.TalsaRenDialogFactory
import ambient2.TalsaRenDialogType
import app.util2.FeatureFlags
import app.ambient4.ProfileAddType
import app.resources2.StringResources

class AmbientCareRecipientsFragment : AlarmMvpFragment<TalsaRenContract, AmbientCareRecipientsView, AmbientCareRecipientsPresenter>(),
        AmbientCareRecipientsView {

    companion object {

        /**
         * The add button only asks the presenter to refresh recipients; the safe call skips it
         * when presenter is null.
         */
        private fun onAddClicked(fragment: AmbientCareRecipientsFragment, view: View) {
            fragment.presenter?.refreshRecipients()
        }

        /**
         * Passed as the callback in showOnboardingPage, so the fragment the onboarding navigator
         * chooses is pushed through openFragment.
         */
        private fun navigateTo(fragment: AmbientCareRecipientsFragment, target: AlarmFragment) {
            fragment.openFragment(target, true)
        }
    }

    /**
     * Null before onCreateView and after onDestroyView; the adapter field lets the show methods
     * replace items without going through the binding.
     */
    private var binding: CareRecipientsFragmentBinding? = null
    private var adapter: UserInfoAdapter? = null

    override fun isTransitionEnabled(): Boolean = true

    override fun getTitleResId(): Int = StringResources.ambient_my_circle

    override fun getTitleId(): Int = StringResources.ambient_my_circle

    override fun isBackArrowShown(): Boolean = true

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    /**
     * Reads through the binding, so the base class gets null outside the view's lifetime.
     */
    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val contextInflater = LayoutInflater.from(context)
        binding = CareRecipientsFragmentBinding.inflate(contextInflater, container, false)

        // The same adapter instance goes into the field and onto the RecyclerView, so items set
        // later reach the displayed list.
        binding?.let { binder ->
            binder.careRecipientsRecyclerView.layoutManager = LinearLayoutManager(binder.careRecipientsRecyclerView.context)
            val adapter = UserInfoAdapter()
            this.adapter = adapter
            binder.careRecipientsRecyclerView.adapter = adapter
            binder.addCareRecipientButton.setOnClickListener { view -> onAddClicked(this, view) }
        }
        return binding?.root
    }


    /**
     * A retry only dismisses open dialogs; no reload is started here.
     */
    override fun onRetry() {
        dismissDialogs()
    }

    override fun showResendOrRemoveInvite(gartaNiaId: Int, gartaNiaNickname: String, gartaNiaEmail: String) {
        val dialog = ResendOrRemoveInviteDialogFragment.newInstance(gartaNiaId, gartaNiaNickname, gartaNiaEmail, listenerTag)
        showDialog(dialog)
    }

    override fun showGartaNiaActions(gartaNiaNickname: String, isClient: Boolean) {
        val dialog = DataSharingDialogFactory.createDataSharingDialog(viewContext, this, gartaNiaNickname, isClient)

        showDialog(dialog)
    }

    /**
     * Replaces the whole item list and calls notifyDataSetChanged, so every row rebinds. Before
     * onCreateView the adapter is null and the items are dropped, but the drawer update and
     * finishRefresh still run.
     */
    override fun showCareReceivers(ambientCardItems: List<AmbientCardItem>) {
        updateDrawerState()
        adapter?.items = ambientCardItems
        adapter?.notifyDataSetChanged()
        finishRefresh()

        binding?.let { binder ->
            binder.noDevicesDetected.visibility = View.GONE
            binder.careRecipientsRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun showAddButton() {
        binding?.let { binder -> binder.addCareRecipientButton.visibility = View.VISIBLE }
    }

    override fun createPresenter(): AmbientCareRecipientsPresenter {
        return AmbientCareRecipientsPresenterImpl(alarmApplication)
    }

    /**
     * The reverse of showCareReceivers: the empty view is shown and the list hidden, but the
     * adapter keeps its old items.
     */
    override fun showEmptyState() {
        binding?.let { binder ->
            binder.noDevicesDetected.visibility = View.VISIBLE
            binder.careRecipientsRecyclerView.visibility = View.GONE
        }
        finishRefresh()
    }

    /**
     * With the secure-access flag on, the FamilyMember detail screen opens; otherwise the
     * AmbientCareGiver one opens. Both receive the same id.
     */
    override fun openGartaNiaDetail(gartaNiaId: Int) {
        if (FeatureFlags.isSecureAccessEnabled()) {
            openFragment(FamilyMemberDetailInfoFragment.newInstance(gartaNiaId), true)
        } else {
            openFragment(
                    AmbientCareGiverDetailInfoFragment.newInstance(gartaNiaId),
                    true
            )
        }
    }

    override fun showOnboardingPage(alarmApplication: AlarmAppContract, ambientOnboardingPage: AmbientOnboardingPage) {
        AmbientOnboardingNavigator.showAmbientOnboarding(alarmApplication, ambientOnboardingPage) { navigateTo(this, it) }
    }

    override fun openImeiConfirmation(imeiNumber: String) {
        openFragment((AmbientDeviceImeiConfirmationFragment.newInstance(imeiNumber)), true)
    }

    /**
     * Result code 0 removes the recipient whose "CARE_RECEIVER_ID" is given, or 0 when the key is
     * absent. Result code 1 opens invite info with the email and nickname, empty when absent, plus
     * the id. Any other code does nothing.
     */
    private fun handleActivityResult(data: Bundle, resultCode: Int) {
        if (resultCode == 0) {
            presenter.onRemoveCareRecipientOptionSelected(data.getInt("CARE_RECEIVER_ID", 0))
        }
        if (resultCode == 1) {
            openFragment(
                FamilyMemberInviteInfoInfoFragment.newInstance(
                    data.getString("EMAIL", ""),
                    data.getString("NICKNAME", ""),
                    data.getInt("CARE_RECEIVER_ID")
                ),
                true
            )
        }
    }

    override fun onAddDevice() {
        // Builds a new action sheet and presenter on every call.
        showDialog(AddPeopleActionSheetLauncher(alarmApplication).createDialog(TalsaRenAddPeopleActionSheetPresenter(alarmApplication, 101)))
    }

    /**
     * Request 10019 reloads recipients only when the result is 1. Request 10021 needs non-null
     * data holding an "extra_args" bundle. For example, result 0 with CARE_RECEIVER_ID 7 calls
     * onRemoveCareRecipientOptionSelected(7).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 10019 && resultCode == 1) presenter.loadRecipients()
        if (requestCode == 10021 && data != null) {
            data.getBundleExtra("extra_args")?.let { bundle -> handleActivityResult(bundle, resultCode) }
        }
    }

    /**
     * Opens the add-login-info screen for ADD_NEW_USER_PROFILE; onRemoveFence below opens the same
     * screen for SETUP_USER_PROFILE.
     */
    override fun onEditFence() {
        val fragment = AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.ADD_NEW_USER_PROFILE)
        openFragment(fragment, true)
    }

    override fun onRemoveFence() {
        val fragment = AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.SETUP_USER_PROFILE)
        openFragment(fragment, true)
    }

    override fun onSelectAll() {
        showDialog(
            TalsaRenDialogFactory().createTalsaRenDialog(
                TalsaRenDialogType.ONBOARDING_NOT_POSSIBLE, this))
    }

    /**
     * The add button stays disabled while the progress bar is visible, so it cannot be pressed
     * again until hideProgress3 restores it.
     */
    override fun showProgress() {
        binding?.let { binder ->
            binder.addCareRecipientButton.isEnabled = false
            binder.addCareRecipientProgressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgress3() {
        binding?.let { binder ->
            binder.addCareRecipientButton.isEnabled = true
            binder.addCareRecipientProgressBar.visibility = View.GONE
        }
    }

    /**
     * The adapter is detached from the RecyclerView before super runs, and the binding is cleared
     * last; afterwards every binding?. call is skipped.
     */
    override fun onDestroyView() {
        binding?.let { binder ->  binder.careRecipientsRecyclerView.adapter = null }
        this.adapter = null
        super.onDestroyView()
        binding = null
    }
}
