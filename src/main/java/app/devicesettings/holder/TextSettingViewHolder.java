package app.devicesettings.holder;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

import app.devicesettings.TextSettingRow;
import app.ui.binding2.TextSettingBinding;

import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter;

/**
 * ViewHolder for a text setting: an edit field whose text reaches the presenter as the setting's
 * new value, as the slider row hands on its value. The keyboard follows the setting's input type
 * and a phone number is formatted for the given locale's country.
 */
public class TextSettingViewHolder extends SettingItemViewHolder<TextSettingRow> {

    private final TextSettingBinding binding;
    private final Locale locale;
    private TextSettingRow item;
    private TextWatcher phoneNumberWatcher;

    public TextSettingViewHolder(SettingsFrameworkPresenter presenter, TextSettingBinding binding, Locale locale) {
        super(presenter, binding.getRoot());
        this.binding = binding;
        this.locale = locale;
        binding.vehicleNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item != null) {
                    TextSettingViewHolder.this.presenter.selectSettingValue(item.getDescription(), s.toString());
                }
            }
        });
    }

    @Override
    public void bindContent(TextSettingRow item) {
        // Cleared first, so setting the bound value does not report it as a change.
        this.item = null;
        binding.vehicleNameLayout.setHint(item.getTitle());
        binding.vehicleNameEdit.setEnabled(item.isWritable());
        binding.vehicleNameEdit.setInputType(toInputType(item));
        if (item.getMaxLength() > 0) {
            binding.vehicleNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
        } else {
            binding.vehicleNameEdit.setFilters(new InputFilter[0]);
        }
        if (phoneNumberWatcher != null) {
            binding.vehicleNameEdit.removeTextChangedListener(phoneNumberWatcher);
            phoneNumberWatcher = null;
        }
        if (item.getFormat() == com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextInputType.PHONE_NUMBER) {
            phoneNumberWatcher = new PhoneNumberFormattingTextWatcher(locale.getCountry());
            binding.vehicleNameEdit.addTextChangedListener(phoneNumberWatcher);
        }
        binding.vehicleNameEdit.setText(item.getCurrentValue());
        String help = item.getDeviceId();
        binding.textSettingsHelp.setText(help);
        binding.textSettingsHelp.setVisibility(help == null || help.isEmpty() ? View.GONE : View.VISIBLE);
        this.item = item;
    }

    private static int toInputType(TextSettingRow item) {
        switch (item.getFormat()) {
            case INTEGER_NUMBER:
                return InputType.TYPE_CLASS_NUMBER;
            case CURRENCY:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case MULTILINE_TEXT:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            case PHONE_NUMBER:
                return InputType.TYPE_CLASS_PHONE;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }
}
