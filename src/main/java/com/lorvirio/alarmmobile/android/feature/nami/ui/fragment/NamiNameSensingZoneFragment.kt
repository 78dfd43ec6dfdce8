/*
 * Lets the user name a sensing zone and sends the result back to the screen that opened it. The
 * zone id arrives as the "ZoneId" argument set by newInstance and is read once, in
 * createPresenter. Each text edit goes to the presenter, which can turn the save button on or off
 * through setNextButtonEnabled. The save button sends the field's current text. When the presenter
 * calls returnToPreviousScreen with an id, it is stored under "AddedZoneId", which
 * NamiSelectZoneOrMakeNewOneFragment reads in its onStart. The toolbar save action and the back
 * press both call onInitialize instead of saving.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.NamiNameSensingZoneLayoutBinding
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiNameSensingZonePresenter
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiNameSensingZonePresenterImpl
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiNameSensingZoneView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import extensions.ViewBindingDelegate
import extensions.ViewExtensions
import mvp.MvpModel
import resources.LayoutResources
import resources.StringResources

class NamiNameSensingZoneFragment()
    : AlarmMvpFragment<MvpModel, NamiNameSensingZoneView, NamiNameSensingZonePresenter>(LayoutResources.nami_name_sensing_zone_layout),
    NamiNameSensingZoneView {

    private val namiNameSensingZoneLayoutBinding by ViewBindingDelegate.viewBinding(this, NamiNameSensingZoneLayoutBinding::bind)

    override fun getTitleResId(): Int = StringResources.nami_add_device

    override fun handleSaveAction(): Boolean {
        // The toolbar save action does not save the typed name; it takes the same presenter path
        // as the back press.
        presenter.onInitialize()
        return true
    }

    override fun consumesBackPress(): Boolean {
        presenter.onInitialize()
        return true
    }

    override fun isToolbarEnabled(): Boolean {
        return true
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

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(namiNameSensingZoneLayoutBinding) {
            // The binding is passed along so the name is read at click time, not captured when the
            // view is created.
            saveButton.setOnClickListener { onSaveClick(this, it) }
            // This reapplies the button's own current enabled state through the extension, so its
            // look matches before the presenter sends any state.
            ViewExtensions.setEnabledState(saveButton, saveButton.isEnabled)
            sensingZoneName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only afterTextChanged reports to the presenter, once per edit, with the
                    // whole current text.
                    presenter.onSensingZoneNameChanged(s.toString())
                }
            })
        }

    }

    private fun onSaveClick(binding: NamiNameSensingZoneLayoutBinding, view: View) {
        // The text is read again here, so the saved name is whatever is in the field at the click,
        // whatever the presenter last saw.
        val name = binding.sensingZoneName.text.toString()
        presenter.onSaveButtonClicked(name)
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        ViewExtensions.setEnabledState(namiNameSensingZoneLayoutBinding.saveButton, enabled)
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun returnToPreviousScreen(zoneId: String?) {
        // Hands the saved zone back to the screen below before leaving
        if (zoneId != null) {
            val args = Bundle()
            // This key must match the one NamiSelectZoneOrMakeNewOneFragment reads in onStart;
            // with a null id no result is set and the screen below selects nothing.
            args.putString("AddedZoneId", zoneId)
            setResultBundle(args)
        }
        goBack()
    }

    override fun createPresenter(): NamiNameSensingZonePresenterImpl {
        // The id is null when newInstance got null or when the fragment was built without
        // arguments.
        return NamiNameSensingZonePresenterImpl(this.alarmApplication, zoneId = arguments?.getString("ZoneId"))
    }
    companion object Factory {
        fun newInstance(zoneId: String?): NamiNameSensingZoneFragment {
            return NamiNameSensingZoneFragment().apply {
                arguments = Bundle().apply {
                    // A null id leaves the key out entirely, so getString in createPresenter
                    // yields null rather than a stored empty value.
                    if (zoneId != null) {
                        putString("ZoneId", zoneId)
                    }
                }
            }
        }
    }
}
