/*
 * Binds an editable text setting and reports each edit to the presenter. A single watcher is
 * attached once in init and pointed at the current presentable on each bind. For currency and
 * integer keyboards, the watcher reformats the typed text with the holder's locale. It writes the
 * formatted text back with itself detached, then sends the symbol-stripped digits to the
 * presenter. StringConverter holds the locale-based stripping and formatting. A
 * NumberFormatException puts back the text from before the change.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.viewholders

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.TextSettingLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.TextSettingPresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.KeyboardTypeEnum
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import com.lorvirio.alarmmobile.core.util.BaseLogger
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class TextViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: TextSettingLayoutBinding,
    private val locale: Locale
) : BaseItemViewHolder<TextSettingPresentable>(presenter, binding.root) {
    /**
     * One watcher per holder. Its lateinit setting is assigned on each bind, not at construction.
     */
    private val textListener = RecyclerViewEditTextWatcher()

    init {
        binding.vehicleNameBet.addTextChangedListener(textListener)
    }

    override fun updateContents(setting: TextSettingPresentable) {
        // Must come before setText below: setText fires afterTextChanged, which reads this
        // setting. That call also reports the bound value to the presenter and, for numeric
        // keyboards, reformats it.
        textListener.setting = setting

        val vehicleNameBet = binding.vehicleNameBet
        vehicleNameBet.setText(setting.currentValue)
        // Puts the caret after the last character.
        vehicleNameBet.setSelection(setting.currentValue.length)
        vehicleNameBet.isEnabled = true
        if (setting.hasPermissionToClick()) {
            vehicleNameBet.setBackgroundResource(R.drawable.abc_edit_text_material)
        } else {
            vehicleNameBet.background = null
        }
        when (setting.keyboardTypeEnum) {
            KeyboardTypeEnum.TEXT -> vehicleNameBet.inputType = InputType.TYPE_CLASS_TEXT
            KeyboardTypeEnum.CURRENCY -> vehicleNameBet.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Uses the same input type as currency; the fraction is dropped later by
            // getFormattedNumberIntegerString.
            KeyboardTypeEnum.INTEGER_NUMBER -> vehicleNameBet.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        binding.vehicleNameTil.apply {
            isEnabled = setting.hasPermissionToClick()
            isHintAnimationEnabled = setting.hasPermissionToClick()
            visibility = View.VISIBLE
            hint = getSettingTitle(setting)
        }
    }

    inner class RecyclerViewEditTextWatcher : TextWatcher {
        // We set this externally so that we can add the listener during the call to the constructor
        lateinit var setting: TextSettingPresentable
        /**
         * Captured before every change so a failed parse can put the old text back.
         */
        private var previousText = ""

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            previousText = text.toString()
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            /* ignore */
        }

        override fun afterTextChanged(mutableString: Editable) {
            val text = mutableString.toString()
            val stringConverter = StringConverter(locale)

            try {
                when (setting.keyboardTypeEnum) {
                    KeyboardTypeEnum.TEXT -> {
                        mPresenter.settingValueChanged(setting.uniqueMobileSettingId, mutableString.toString())
                    }
                    KeyboardTypeEnum.CURRENCY -> {
                        // With Locale.US, "1234" formats as "$1,234" and strips back to "1234". A
                        // typed "12.5" loses its '.' to stripping first, so it becomes "$125".
                        val formattedString = stringConverter.getFormattedCurrencyString(text)
                        val newString = stringConverter.getRemovedSymbolsString(formattedString)

                        // Set the edit text text, but without triggering a new callback to this method in an infinite loop
                        setEditTextText(formattedString)

                        mPresenter.settingValueChanged(setting.uniqueMobileSettingId, newString)
                    }
                    KeyboardTypeEnum.INTEGER_NUMBER -> {
                        // With Locale.US, "1,234.56" is cut to "1,234." and stripped to "1234",
                        // giving "1,234". Digits beyond Int range make toInt throw, which is
                        // caught below.
                        val formattedString = stringConverter.getFormattedNumberIntegerString(text)
                        val newString = stringConverter.getRemovedSymbolsString(formattedString)

                        // Set the edit text text, but without triggering a new callback to this method in an infinite loop
                        setEditTextText(formattedString)

                        mPresenter.settingValueChanged(setting.uniqueMobileSettingId, newString)
                    }
                }
            } catch (exception: NumberFormatException) {
                // Restore the number that was in the text view before this text change.
                BaseLogger.i("NumberFormatException while trying to parse and format a number from \"$text\"")
                // The presenter is not notified, so it keeps the last value that parsed.
                setEditTextText(previousText)
            }
        }

        /**
         * Detaching stops setText from re-entering afterTextChanged. The caret is then moved to
         * the end of the new text.
         */
        private fun setEditTextText(text: String) {
            val vehicleNameBet = binding.vehicleNameBet
            // Remove the listener so we don't get into an infinite loop
            vehicleNameBet.removeTextChangedListener(this)
            vehicleNameBet.setText(text)
            vehicleNameBet.setSelection(text.length)
            vehicleNameBet.addTextChangedListener(this)
        }
    }

    class StringConverter(private val locale: Locale) {
        fun getFormattedCurrencyString(text: String): String {
            val removedSymbolsString = getRemovedSymbolsString(text)
            val format = NumberFormat.getCurrencyInstance(locale).also {
                // Zero fraction digits makes the format show whole units only.
                it.maximumFractionDigits = 0
            }
            // Empty input, such as a deleted field, gives "", which the presenter then receives.
            return if (removedSymbolsString.isNotEmpty()) {
                format.format(removedSymbolsString.toDouble())
            } else ""
        }

        fun getFormattedNumberIntegerString(text: String): String {
            val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
            val noDecimalText = text.replaceAfter(decimalSeparator, "")
            val removedSymbolsString = getRemovedSymbolsString(noDecimalText)
            val format = NumberFormat.getNumberInstance(locale)
            return if (removedSymbolsString.isNotEmpty()) {
                format.format(removedSymbolsString.toInt())
            } else ""
        }

        fun getRemovedSymbolsString(text: String): String {
            val formatSymbol = DecimalFormatSymbols.getInstance(locale)
            // Builds a character class from the locale's currency symbol, decimal separator and
            // grouping separator, plus whitespace, no-break space and narrow no-break space. Some
            // locales use those spaces as grouping separators.
            return text.replace("[${formatSymbol.currencySymbol}${formatSymbol.decimalSeparator}${formatSymbol.groupingSeparator}\\s\\u00A0\\u202F]".toRegex(), "")
        }
    }
}
