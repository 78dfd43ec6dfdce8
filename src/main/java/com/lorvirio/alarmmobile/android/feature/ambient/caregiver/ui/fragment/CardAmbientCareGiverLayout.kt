/*
 * Renders the caregiver ambient dashboard card as the view a presenter drives. bindContent
 * inflates the pager layout, and the presenter then calls the show and hide methods to switch
 * between loading, empty-state text, the setup button and the pager of receivers. Taps on the
 * setup button and on pager items go back to the presenter. Navigation opens fragments through
 * openFragmentFromCard or dialogs through showDialog. Results from launched screens come back
 * through onActivityResult, which either refreshes the presenter or passes bundle extras on to a
 * removal or invite flow. The binding set in bindContent is shared by the view methods, which
 * reach it through safe calls, so they leave the views untouched until the content has been bound.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import actionsheet.AddPeopleActionSheetLauncher
import app.list.adapter.ItemAdapter
import ambient.charts.AmbientCardBinder
import ambient.charts.AmbientOnboardingNavigator
import app.ambient.card.AmbientCardPresentable
import app.ambient.card.AmbientCardViewHolder
import app.caregiver.TalsaRenParticipantsApi
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.actionsheet.TalsaRenAddPeopleActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.CardAmbientCareGiverView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.util2.FeatureFlags
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ui.binding2.AmbientCardPagerBinding
import ambient2.TalsaRenDialogFactory
import ambient2.TalsaRenDialogType
import ambient3.AmbientCareGiverKey
import app.ambient4.ProfileAddType
import app.resources2.LayoutIds
import app.resources2.StringResources

@SuppressLint("ViewConstructor")
class CardAmbientCareGiverLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CareGiverDashboardCard
) : AlarmMvpCardLayout<TalsaRenParticipantsApi, CardAmbientCareGiverView, CardAmbientCareGiverPresenter, CareGiverDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
),
    CardAmbientCareGiverView {
    override val metricId = AmbientCareGiverKey.metricId()

    /**
     * Set only in bindContent and null before it runs, so every method that touches the card views
     * reaches it through safe calls.
     */
    var viewBinding: AmbientCardPagerBinding? = null
    private val contentLayoutResourceId = LayoutIds.card_ambient_layout
    /**
     * The same map instance is passed to every view holder that ReceiverItemAdapter creates.
     * Because the map outlives each adapter, its entries carry over across later showReceivers
     * calls.
     */
    var drawableCache: MutableMap<Int, Drawable?> = mutableMapOf()

    override fun createPresenter(): CardAmbientCareGiverPresenter = CardAmbientCareGiverPresenterImpl(alarmApplication)

    override fun usesLayoutHost(): Boolean {
        return false
    }

    override fun getContentLayoutResource(): Int {
        return contentLayoutResourceId
    }

    /**
     * Fills the inherited viewPager and tabMediatorLayout from the same binding that the view
     * methods use, so all of them refer to the card's one inflated pager.
     */
    override fun bindContent(content: View) {
        val binding = AmbientCardPagerBinding.bind(content)
        viewPager = binding.viewPager
        tabMediatorLayout = binding.pagerIcons
        viewBinding = binding
    }

    /**
     * Disables the setup button while the card's progress bar shows, so it cannot be tapped during
     * loading. hideLoading restores both.
     */
    override fun showLoading() {
        viewBinding?.setupButton?.isEnabled = false
        viewBinding?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * Whether the card has data comes from the presenter's eligibility flag, not from the items
     * shown in the pager.
     */
    override fun hasData(): Boolean {
        return presenter.isEligible
    }

    /**
     * Uses the activity-wide progress indicator, unlike showLoading, which only touches the card's
     * own progress bar and button.
     */
    override fun showProgress() {
        activity.showProgressIndicator(true)
    }

    override fun hideLoading() {
        viewBinding?.setupButton?.isEnabled = true
        viewBinding?.progressBar?.visibility = View.GONE
    }

    override fun showOnboardingPage(
        alarmApplication: AlarmAppContract,
        ambientOnboardingPage: AmbientOnboardingPage
    ) {
        // The navigator gets a callback, so the onboarding fragment it builds is opened from this
        // card like the other screens.
        AmbientOnboardingNavigator.showAmbientOnboarding(
            alarmApplication,
            ambientOnboardingPage
        ) { fragment -> openFragmentFromCard(fragment, true) }
    }

    /**
     * The two request codes are checked separately. For 10019, only resultCode 1 refreshes and
     * other results are ignored. For 10021, the result intent must carry an "extra_args" bundle,
     * otherwise nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 10019) {
            if (resultCode == 1) {
                presenter.refresh()
            }
        }

        if (requestCode == 10021) {
            val extras = intent.getBundleExtra("extra_args")
            if (extras != null) {
                handleActivityResult(extras, resultCode)
            }
        }
    }

    /**
     * resultCode 0 asks the presenter to remove the receiver whose id is in CARE_RECEIVER_ID,
     * falling back to 0 when the key is missing. resultCode 1 opens the invite info screen, and
     * any other code does nothing. Example: extras holding only CARE_RECEIVER_ID=5 with resultCode
     * 1 open the screen with an empty email, an empty nickname and id 5.
     */
    private fun handleActivityResult(extras: Bundle, resultCode: Int) {
        if (resultCode == 0) {
            presenter.onRemoveCareRecipientOptionSelected(extras.getInt("CARE_RECEIVER_ID", 0))
        }

        if (resultCode == 1) {
            openFragmentFromCard(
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
     * The card itself is passed as the dialog's target, together with request code 1112.
     */
    override fun showGetStartedDialog() {
        showDialog(
            GetStartedDialogFragment.newInstance(
                this,
                1112
            )
        )
    }

    override fun onAddDevice() {
        showDialog(
            AddPeopleActionSheetLauncher(alarmApplication).createDialog(
                TalsaRenAddPeopleActionSheetPresenter(
                    alarmApplication,
                    102
                )
            )
        )
    }

    /**
     * onEditFence and onRemoveFence open the same login info screen and differ only in the profile
     * mode, ADD_NEW_USER_PROFILE here.
     */
    override fun onEditFence() {
        openFragmentFromCard(
            AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.ADD_NEW_USER_PROFILE), true
        )
    }

    /** As on the care recipients screen: the profile setup screen opens. */
    override fun onRemoveFence() {
        openFragmentFromCard(
            AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.SETUP_USER_PROFILE), true
        )
    }

    /**
     * With the secure access flag on, opens the family member detail screen and returns early.
     * Otherwise it opens the ambient caregiver detail screen for the same id.
     */
    override fun showGartaNiaDetails(gartaNiaId: Int) {
        if (FeatureFlags.isSecureAccessEnabled()) {
            openFragmentFromCard(FamilyMemberDetailInfoFragment.newInstance(gartaNiaId), true)
            return
        }
        openFragmentFromCard(AmbientCareGiverDetailInfoFragment.newInstance(gartaNiaId), true)
    }

    override fun onSelectAll() {
        showDialog(
            TalsaRenDialogFactory().createTalsaRenDialog(
                TalsaRenDialogType.ONBOARDING_NOT_POSSIBLE,
                this
            )
        )
    }

    /**
     * Arrow visibility and header clickability change together, and hideMainHeader reverses both.
     * Each part is skipped on its own when its view is absent.
     */
    override fun showMainHeader() {
        headerBinding?.let { header ->
            header.cardArrow.visibility = View.VISIBLE
        }
        mainHeaderLayer?.isClickable = true
    }

    override fun hideMainHeader() {
        headerBinding?.let { header ->
            header.cardArrow.visibility = View.GONE
        }
        mainHeaderLayer?.isClickable = false
    }

    /**
     * showSetupButton and showAddProfileButton share one button, so each call overwrites the
     * other's label and click listener. hideSetupButton also removes the listener.
     */
    override fun showSetupButton() {
        viewBinding?.setupButton?.apply {
            val buttonLabel = getStringRes(StringResources.new_user_setup_get_started)
            text = buttonLabel
            visibility = View.VISIBLE
            setOnClickListener { onGetStartedClicked() }
        }
    }

    override fun showAddProfileButton() {
        viewBinding?.setupButton?.apply {
            val buttonLabel = getStringRes(StringResources.my_circle_add_profile)
            text = buttonLabel
            visibility = View.VISIBLE
            setOnClickListener { onAddProfileClicked() }
        }
    }

    /**
     * The empty states hide the pager and its icons and show the text view instead. showReceivers
     * reverses this.
     */
    override fun showGetStartedEmptyState() {
        viewBinding?.apply {
            ambientCardText.apply {
                text = getStringRes(StringResources.my_circle_get_started)
                visibility = View.VISIBLE
            }
            viewPager.visibility = View.GONE
            pagerIcons.visibility = View.GONE
        }
    }

    override fun hideSetupButton() {
        viewBinding?.setupButton?.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }
    }

    override fun showNoDevicesDetected() {
        viewBinding?.apply {
            ambientCardText.apply {
                text = getStringRes(StringResources.ambient_no_devices_detected)
                visibility = View.VISIBLE
            }
            viewPager.visibility = View.GONE
            pagerIcons.visibility = View.GONE
        }
    }

    /**
     * Both setup button handlers only delegate: adding a profile calls presenter.dismiss and
     * getting started calls presenter.retryLoad.
     */
    private fun onAddProfileClicked() {
        presenter.dismiss()
    }

    private fun onGetStartedClicked() {
        presenter.retryLoad()
    }

    override fun showImeiConfirmation(imeiNumber: String) {
        openFragmentFromCard(AmbientDeviceImeiConfirmationFragment.newInstance(imeiNumber), true)
    }

    /**
     * The card's listenerTag is passed along with the receiver's id, nickname and email.
     */
    override fun showResendOrRemoveInvite(gartaNiaId: Int, careRecieverNickname: String, gartaNiaEmail: String) {
        showDialog(
            ResendOrRemoveInviteDialogFragment.newInstance(
                gartaNiaId,
                careRecieverNickname,
                gartaNiaEmail,
                listenerTag
            )
        )
    }

    /**
     * Makes the pager visible, then builds a fresh adapter for the given items on each call
     * instead of updating the previous one.
     */
    override fun showReceivers(receiverItems: List<AmbientCardPresentable>) {
        viewBinding?.apply {
            viewPager.visibility = View.VISIBLE
            pagerIcons.visibility = View.VISIBLE
            ambientCardText.visibility = View.GONE
        }
        val adapter = ReceiverItemAdapter(receiverItems)
        initViewPager2(adapter, true)
    }

    /**
     * Inner class so that the view holders it creates can reach the card's drawableCache and
     * presenter.
     */
    internal inner class ReceiverItemAdapter(items: List<AmbientCardPresentable>) :
        ItemAdapter<AmbientCardViewHolder, AmbientCardPresentable>(items) {
        override fun createBinding(
            context: Context,
            item: AmbientCardPresentable
        ): AmbientCardViewHolder {
            // The last argument is true only when the list has exactly one item. For example, one
            // receiver gives true and two give false. Each holder reports its events to the
            // presenter.
            return AmbientCardViewHolder(context, item, drawableCache, itemCount == 1).also {
                it.setListener(presenter)
            }
        }
    }

    override fun showClientDialog(gartaNiaNickname: String, isClient: Boolean) {
        showDialog(
            AmbientCardBinder.createDataSharingDialog(
                viewContext,
                this,
                gartaNiaNickname,
                isClient
            )
        )
    }

    /**
     * Asks the dashboard executor for a refresh, passing reason 2.
     */
    override fun requestDashboardRefresh() {
        dashboardRequestExecutor.onRefreshReason(2)
    }

    /**
     * The base refresh runs first, and only then is the presenter told the card is ready.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }
}
