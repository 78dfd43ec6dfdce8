/*
 * Lists existing zones so the user can pick one or create a new one; the presenter drives the
 * list, the button state and the navigation. Rows arrive through showZones, and the list is backed
 * by a RowItemAdapter built in onViewCreated. The next button asks for a new zone, which opens
 * NamiNameSensingZoneFragment. When that screen returns an "AddedZoneId" result, onStart feeds it
 * to the presenter as the selection. A selection can end in startRoomSession, which opens the
 * pairing host. The back press and the toolbar save action both cancel.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.databinding.NamiSelectZoneOrMakeNewOneFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiSelectZoneOrMakeNewOnePresenter
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiSelectZoneOrMakeNewOnePresenterImpl
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiSelectZoneOrMakeNewOneView
import com.lorvirio.alarmmobile.optional.ui.fragment.NamiPairingFlowHostFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import adapter.RowItemAdapter
import extensions.ViewBindingDelegate
import extensions.ViewExtensions
import mvp.MvpModel
import resources.LayoutResources
import resources.StringResources
import zones.NamiZoneAdapterFactory

class NamiSelectZoneOrMakeNewOneFragment :
    AlarmMvpFragment<MvpModel, NamiSelectZoneOrMakeNewOneView, NamiSelectZoneOrMakeNewOnePresenter>(
        LayoutResources.nami_select_zone_or_make_new_one_fragment
    ),
    NamiSelectZoneOrMakeNewOneView {

    private val namiSelectZoneOrMakeNewOneFragmentBinding by ViewBindingDelegate.viewBinding(this, NamiSelectZoneOrMakeNewOneFragmentBinding::bind)


    override fun getTitleResId(): Int = StringResources.nami_add_device

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun consumesBackPress(): Boolean {
        presenter.onCancelClicked()
        return true
    }

    override fun handleSaveAction(): Boolean {
        // The toolbar save action cancels, the same as the back press.
        presenter.onCancelClicked()
        return true
    }

    override fun onStart() {
        super.onStart()
        // A zone created on the naming screen is selected once, then the result is cleared
        getResultBundle()?.getString("AddedZoneId")?.let{
            presenter.onZoneSelected(it)
            clearResultBundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(namiSelectZoneOrMakeNewOneFragmentBinding){
            zoneList.layoutManager = LinearLayoutManager(zoneList.context)
            // The list must have its adapter before showZones is called, because rows are pushed
            // straight into the adapter instance set here.
            zoneList.adapter = NamiZoneAdapterFactory.create(true)
            nextButton.setOnClickListener { ::onNextClick.invoke(it) }
        }
    }

    override fun usesDefaultToolbar(): Boolean {
        return false
    }

    override fun isTitleVisible(): Boolean {
        return true
    }

    override fun showContent() {
        getHostActivity().exitFlow(false)
    }

    override fun showNoZones() {
        // With no zones this screen does not show an empty state; it goes back.
        goBack()
    }

    override fun showZones(namiZoneRowItem: List<Any>) {
        (namiSelectZoneOrMakeNewOneFragmentBinding.zoneList.adapter as? RowItemAdapter)?.setItems(namiZoneRowItem)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun setCreateButtonEnabled(enabled: Boolean) {
        ViewExtensions.setEnabledState(namiSelectZoneOrMakeNewOneFragmentBinding.nextButton, enabled)
    }

    private fun onNextClick(view: View) {
        // The next button always asks for a new zone; picking an existing zone reaches the
        // presenter by another path.
        presenter.onMakeNewZoneClicked()
    }

    override fun navigateToNameSensingZoneFragment(zoneId: String?) {
        // A null zoneId opens the naming screen with no "ZoneId" argument.
        showFragment(NamiNameSensingZoneFragment.newInstance(zoneId), true)
    }

    override fun startRoomSession(
        roomId: String,
        sessionCode: String
        ) {
        showFragment(
            NamiPairingFlowHostFragment.newInstance(sessionCode, roomId), true
        )
    }

    override fun isHomeEnabled(): Boolean {
        return true
    }

    override fun createPresenter(): NamiSelectZoneOrMakeNewOnePresenterImpl {
        // The presenter gets the application object and takes no zone id, unlike the naming
        // screen's presenter.
        return NamiSelectZoneOrMakeNewOnePresenterImpl(this.alarmApplication)
    }

}
