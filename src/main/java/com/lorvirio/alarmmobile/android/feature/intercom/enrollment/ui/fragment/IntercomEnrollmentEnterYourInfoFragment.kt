/*
 * Collects a first name, last name and company name for intercom enrollment and hands them to a
 * presenter. Each field's watcher sends the field's full text to the matching presenter update
 * method after every edit. The next button sends all three current values at once through
 * submitInfo. The presenter drives the screen back through the view callbacks, which fill field
 * text, toggle the next button and switch field alpha and enabled state in fixed patterns. The
 * showNameError callback moves on to the notifications screen in enrollment mode.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View

import app.intercom.settings.ContactNameCallbacks
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.databinding.IntercomEnrollmentEnterYourInfoBinding
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentEnterYourInfoPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentEnterYourInfoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentEnterYourInfoView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class IntercomEnrollmentEnterYourInfoFragment :
        AlarmMvpFragment<ContactNameCallbacks, IntercomEnrollmentEnterYourInfoView, IntercomEnrollmentEnterYourInfoPresenter>(LayoutIds.intercom_enrollment_enter_your_info),
        IntercomEnrollmentEnterYourInfoView {

    val binding: IntercomEnrollmentEnterYourInfoBinding by viewBinding(IntercomEnrollmentEnterYourInfoBinding::bind)

    /**
     * The presenter gets only the application object, and the override may narrow the return type
     * to the concrete implementation.
     */
    override fun createPresenter(): IntercomEnrollmentEnterYourInfoPresenterImpl {
        return IntercomEnrollmentEnterYourInfoPresenterImpl(alarmApplication)
    }

    override fun getTitleId() = StringResources.intercom_title

    override fun isTransitionEnabled() = true

    override fun isToolbarEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener{submitInfo()}

        // afterTextChanged runs once per edit and receives the whole current text, so the
        // presenter always holds the latest full value rather than a delta. A null Editable would
        // be passed on as the text "null", because Kotlin's toString on a null receiver returns
        // that string.
        binding.firstNameField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.updateFirstName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.lastNameField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.updateLastName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.companyNameField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.updateCompanyName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // This runs once during view setup, after the three watchers are attached. Any text the
        // presenter then writes through setName or setCompanyName also fires the watchers and
        // flows back into the update methods.
        presenter.onNextClicked()
    }

    override fun isFabVisible() = false

    /**
     * Enables the next button; hideLoading below does the opposite.
     */
    override fun showLoading() {
        binding.nextButton.isEnabled = true
    }

    override fun hideLoading() {
        binding.nextButton.isEnabled = false
    }

    /**
     * Dims the first and last name labels and fields to half alpha and disables them, leaving
     * company name at full alpha and enabled; showSaveError applies the reverse pattern.
     */
    override fun clearFieldErrors() {
        addToAlpha(binding.firstName, 0.5f, binding.firstNameField)
        addToAlpha(binding.lastName, 0.5f, binding.lastNameField)
        addToAlpha(binding.companyName, 1.0f, binding.companyNameField)

        binding.firstNameField.isEnabled = false
        binding.lastNameField.isEnabled = false
        binding.companyNameField.isEnabled = true
    }

    override fun showNameError() {
        // Opens the notifications step with isEnrollment true, so that screen's presenter gets the
        // enrollment string set.
        openFragment(IntercomEnrollmentNotificationsFragment.newInstance(true), true)
    }

    override fun showSaveError() {
        addToAlpha(binding.companyName, 0.5f, binding.companyNameField)
        addToAlpha(binding.firstName, 1.0f, binding.firstNameField)
        addToAlpha(binding.lastName, 1.0f, binding.lastNameField)

        binding.firstNameField.isEnabled = true
        binding.lastNameField.isEnabled = true
        binding.companyNameField.isEnabled = false
    }

    /**
     * Restores all three label and field pairs to full alpha and enables every field.
     */
    override fun showUnitNumberError() {
        addToAlpha(binding.companyName, 1.0f, binding.companyNameField)
        addToAlpha(binding.firstName, 1.0f, binding.firstNameField)
        addToAlpha(binding.lastName, 1.0f, binding.lastNameField)

        binding.companyNameField.isEnabled = true
        binding.firstNameField.isEnabled = true
        binding.lastNameField.isEnabled = true
    }

    override fun setName(firstName: String, lastName: String) {
        // The EditText text property is typed as Editable, so the plain string is wrapped in a
        // SpannableStringBuilder before assignment.
        binding.firstNameField.text = SpannableStringBuilder(firstName)
        binding.lastNameField.text = SpannableStringBuilder(lastName)
    }

    override fun setCompanyName(companyName: String) {
        binding.companyNameField.text = SpannableStringBuilder(companyName)
    }

    override fun setUnitNumber(unitNumber: String) {
        // The unit number goes to a display view that has no watcher, so the presenter never
        // receives edits to it.
        binding.intercomUnitNumber.text = unitNumber
    }

    /**
     * The given View visibility constant, for example View.GONE, is applied to both unit number
     * views; the company name field keeps its current visibility.
     */
    override fun setCompanyNameVisibility(visibility: Int) {
        binding.intercomUnitNumber.visibility = visibility
        binding.intercomUnit.visibility = visibility
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        binding.nextButton.isEnabled = isEnabled
    }

    /**
     * Assigns, rather than adds to, the same alpha on a label and its field so the pair fades
     * together.
     */
    private fun addToAlpha(textView: View, alpha: Float, editText: View) {
        textView.alpha = alpha
        editText.alpha = alpha
    }

    /**
     * orEmpty turns a null field text into an empty string, so the presenter always gets three
     * non-null strings; an untouched company field arrives as "".
     */
    private fun submitInfo() {
        presenter.submitEnrollmentInfo(
            binding.firstNameField.text?.toString().orEmpty(),
            binding.lastNameField.text?.toString().orEmpty(),
            binding.companyNameField.text?.toString().orEmpty())
    }

    companion object {
        fun newInstance(): IntercomEnrollmentEnterYourInfoFragment {
            return IntercomEnrollmentEnterYourInfoFragment()
        }
    }
}
