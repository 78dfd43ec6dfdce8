/*
 * Shows how many subscription seats are in use and lists the active profiles, each of which can be
 * toggled. The presenter is built from alarmApplication and drives the screen through the
 * WelbenorSubscriptionView methods. Profile changes made in the list go back to the presenter
 * through the adapter callback set up in onViewCreated. The disable dialog carries a request code,
 * and onActivityResult passes request and result codes to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.welbenor.client.WelbenorClient
import app.welbenor.ui.WelbenorProfileAdapter
import app.res.StringRes
import app.resources2.PluralIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.pelrerel.res.PelreRelStringIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import databinding.NoonlightSubscriptionFragmentBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorSubscriptionPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorSubscriptionPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSubscriptionView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.view.ListDividerExceptLastDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * The fragment is its own view, so the presenter calls back into the overrides below.
 */
@StabilityInferred(parameters = 0)
class WelbenorSubscriptionFragment : AlarmMvpFragment<WelbenorClient, WelbenorSubscriptionView, WelbenorSubscriptionPresenter>(LayoutIds.welbenor_subscription_fragment),
    WelbenorSubscriptionView {
    private val subscriptionFragmentViewBinding by viewBinding(NoonlightSubscriptionFragmentBinding::bind)
    /**
     * Lateinit, assigned in onViewCreated; calling showSeatsAndProfiles before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileListAdapter: WelbenorProfileAdapter

    /**
     * A retry only ends the refresh indicator through finishRefresh; nothing is reloaded here.
     */
    override fun onRetryClicked() = finishRefresh()
    override fun getRefreshLayout(): SwipeRefreshLayout = subscriptionFragmentViewBinding.swipeLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only the two codes reach the presenter; the result intent is dropped.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun createPresenter(): WelbenorSubscriptionPresenter {
        return WelbenorSubscriptionPresenterImpl(alarmApplication)
    }

    override fun showSeatsAndProfiles(
        activeSeats: Int,
        totalSeats: Int,
        activeProfileList: MutableList<WelbenorProfileModel>
    ) {
        // totalSeats picks the plural form, then activeSeats and totalSeats fill the format in
        // that order; with 2 active of 5, the quantity-5 form gets arguments 2 and 5.
        subscriptionFragmentViewBinding.subscriptionSeats.text = resources.getQuantityString(
            PluralIds.safety_button_subscription_seats,
            totalSeats,
            activeSeats,
            totalSeats
        )
        // The adapter takes the new list as given, and it replaces the one shown before.
        profileListAdapter.submitList(activeProfileList)
    }

    /**
     * No spinner is drawn here: loading closes open dialogs, and finishing updates the drawer
     * state.
     */
    override fun showLoading(isLoading: Boolean) {
        if (!isLoading) {
            updateDrawerState()
        } else {
            dismissDialogs()
        }
    }

    override fun getTitleId(): Int = PelreRelStringIds.safety_button_card_title

    override fun enableSubscriptionRefresh() {
        // Asks the activity host to refresh instead of reloading inside this fragment.
        activityHost.setRefreshNeeded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each profile the user changes in a row is handed to presenter.onProfileChanged.
        profileListAdapter = WelbenorProfileAdapter { presenter.onProfileChanged(it) }

        subscriptionFragmentViewBinding.profilesList.run {
            // Draws dividers between rows but not after the last one.
            addItemDecoration(ListDividerExceptLastDecoration(context))
            adapter = profileListAdapter
        }
    }

    override fun showDisableDialog(requestCode: Int, profileName: String) {
        // The request code is kept on the dialog so its answer can be matched later; the profile
        // name is put into the message text.
        showDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, requestCode)
            .setPositiveButtonResourceId(StringResources.safety_button_subscription_disable)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setTitleResourceId(StringResources.safety_button_subscription_disable_dialog_title)
            .setMessageString(getString(
                StringResources.safety_button_subscription_disable_dialog_description,
                profileName
            ))
            .build())
    }

    override fun isTransitionEnabled() = true

    override fun isSwipeRefreshEnabled() = true
}
