/*
 * Compound phone-number input made of a country prefix spinner, a number field and an error label,
 * all inflated from one binding by every constructor. Call setCountryCodeSpinnerAdapter before the
 * spinner is used or the prefix or country id is read, because those rely on the stored adapter
 * and the spinner's selected item. Selection callbacks pass CountryInfoItem values to a caller's
 * lambda, while spinner click and focus events swap the dropdown arrow icon. Showing or clearing
 * an error toggles the label and swaps the field's background drawable together.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner
import app.pelrerel.ui.CountryCodeAdapter
import app.ui.binding2.PhoneNumberInputBinding2
import app.resources2.DrawableResources
import icons.IconDrawables
import app.ui.binding4.clearInput
import app.ui.binding4.resetInput
import app.mivetix.PinTextWatcher

class PhoneNumberInputView : ConstraintLayout {

    /**
     * Assigned in inflateLayout, which every constructor calls, so it is set before any other
     * member can run.
     */
    lateinit var phoneNumberInputLayoutBinding: PhoneNumberInputBinding2
    /**
     * Assigned only in setCountryCodeSpinnerAdapter, and the selection listener reads it, so a
     * selection before that call throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerAdapter: CountryCodeAdapter

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) :
            super(context, attributeSet, defStyle) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val layoutInflater = LayoutInflater.from(context)

        // Passing true attaches the inflated views directly as children of this layout.
        phoneNumberInputLayoutBinding = PhoneNumberInputBinding2.inflate(layoutInflater, this, true)
    }

    /**
     * true shows the up arrow and false the down arrow.
     */
    private fun setDropdownArrow(isDropdown: Boolean) {
        val imageResource = if (isDropdown) {
            IconDrawables.icn_dropdown_arrow_up
        } else {
            IconDrawables.icn_dropdown_arrow_down
        }
        phoneNumberInputLayoutBinding.prefixSpinnerIcon.setImageResource(imageResource)
    }

    /**
     * Sets an item selected listener on [prefixSpinner] and a state listener that flips the dropdown arrow
     * when the spinner opens or closes
     *
     * @param [onItemSelectedAction] lambda To execute whenever an item is clicked within spinner
     */
    fun setOnCountrySelectedListener(onItemSelectedAction: (CountryInfoItem) -> Unit) {
        phoneNumberInputLayoutBinding.prefixSpinner.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The nullable cast lets a null item skip the callback instead of passing null
                    // on.
                    val countryInfoItem = spinnerAdapter.getItem(position) as CountryInfoItem?
                    countryInfoItem?.let { onItemSelectedAction(it) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // A click event shows the up arrow and a focus event the down arrow; no other event
            // changes the icon.
            setStateListener(object : StateAwareSpinner.SpinnerEventsListener {
                override fun onSpinnerClicked() {
                    setDropdownArrow(true)
                }

                override fun onSpinnerFocused() {
                    setDropdownArrow(false)
                }
            })
        }
    }

    /**
     * Each call adds another watcher without removing earlier ones, then clears the field.
     */
    fun addPhoneTextWatcher(textChangedListener: PinTextWatcher) {
        phoneNumberInputLayoutBinding.enterPhoneNumberField.apply {
            addTextChangedListener(textChangedListener)
            clearInput()
        }
    }

    /**
     * Delegates entirely to the field's resetInput extension.
     */
    fun focusPhoneNumberField() {
        phoneNumberInputLayoutBinding.enterPhoneNumberField.resetInput()
    }

    fun clearPhoneNumberError() {
        phoneNumberInputLayoutBinding.phoneNumberError.apply {
            visibility = View.GONE
            text = ""
        }
        // Restores the normal background that showPhoneNumberError replaces with the error
        // background.
        phoneNumberInputLayoutBinding.enterPhoneNumberField.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableResources.text_input_normal_background)
    }

    fun showPhoneNumberError(errorMessage: String) {
        phoneNumberInputLayoutBinding.phoneNumberError.apply {
            visibility = View.VISIBLE
            text = errorMessage
        }
        phoneNumberInputLayoutBinding.enterPhoneNumberField.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableResources.text_input_error_background)
    }

    /**
     * Returns the raw field text with no trimming and no prefix.
     */
    val phoneNumberInput: String
        get() =
            phoneNumberInputLayoutBinding.enterPhoneNumberField.text.toString()

    /**
     * The non-nullable cast throws if no item is selected, for example before an adapter has been
     * set.
     */
    val phoneNumberPrefixInput: String
        get() =
            (phoneNumberInputLayoutBinding.prefixSpinner.selectedItem as CountryInfoItem).phonePrefix

    /**
     * Uses the same unchecked cast as the prefix, and its type is inferred from
     * CountryInfoItem.countryId.
     */
    val selectedCountryId
        get() =
            (phoneNumberInputLayoutBinding.prefixSpinner.selectedItem as CountryInfoItem).countryId

    fun setPhoneNumberInput(phoneNumber: String) {
        phoneNumberInputLayoutBinding.enterPhoneNumberField.apply {
            setText(phoneNumber)
            // Moves the cursor to the end, so after setting "5551234" it sits at 7 and typing
            // appends.
            setSelection(length())
        }
    }

    fun setCountryCodeSpinnerAdapter(spinnerAdapter: CountryCodeAdapter, countryCode: String) {
        // Stored before setAdapter so the selection listener finds it initialised when the spinner
        // reports its first selection.
        this.spinnerAdapter = spinnerAdapter
        phoneNumberInputLayoutBinding.prefixSpinner.apply {
            setAdapter(spinnerAdapter)
            // Preselects the row that indexOfCountryCode returns for countryCode.
            setSelection(this@PhoneNumberInputView.spinnerAdapter.indexOfCountryCode(countryCode))
        }
        // The number field takes focus once the prefix is set, so the user can type right away.
        phoneNumberInputLayoutBinding.enterPhoneNumberField.requestFocus()
    }
}
