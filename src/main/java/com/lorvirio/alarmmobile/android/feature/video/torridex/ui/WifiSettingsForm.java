/*
 * Builds and validates the Wi-Fi form for camera installation: SSID, SSID visibility, encryption
 * and algorithm spinners, password and, in manual setup, static IP fields. The constructor
 * inflates the binding and sets visibility and keyboard order from CameraSetupOptions. It then
 * either copies encryption from a complete network item or fills the spinners from the
 * installation info and selects its defaults. Selecting an encryption updates
 * encryptionProperties, the algorithm and the password visibility, and rechecks the password
 * length through ChannelListener. buildRequest reads the fields into an IntStringMap keyed by
 * integer field codes, and returns null if any check fails.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import analytics.Analytics;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding2.DraleRoNetworkBinding;

import dialogs.DialogFactory;

import app.camera.ui.InstallationCommandUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.DialogListener;

import app.model4.IntStringMap;

import app.resources2.StringResources;
import app.resources2.ViewIds;

import setupoptions.CameraSetupOptions;
import app.camera.install.WirelessCameraOptions;

import app.util4.StringUtils;

/**
 *
 * A view that displays the WiFi network, encryption, and password fields.
 */
public class WifiSettingsForm
{
    /**
     * Parallel to ssidHiddenValues: index 0 is the hidden label with "true", index 1 the visible
     * label with "false".
     */
    private final int[] ssidVisibilityLabels = new int[] {StringResources.ssid_hidden, StringResources.ssid_visible};
    private final String[] ssidHiddenValues = new String[] {"true", "false"};

    private final Context context;
    private final DialogListener fragmentManager;
    private final DraleRoNetworkBinding binding;
    private final CameraSetupOptions setupOptions;

    private ArrayAdapter<String> encryptionAdapter;
    private ArrayAdapter<String> algorithmAdapter;
    private final TextInputLayout ipAddressLayout;
    private final EditText ipAddressField;
    private final TextInputLayout subnetMaskLayout;
    private final EditText subnetMaskField;
    private final EditText gatewayField;
    private final TextInputLayout gatewayLayout;
    private final EditText dnsField;
    private final TextInputLayout dnsLayout;
    private final EditText dns2Field;
    private final TextInputLayout dns2Layout;
    private final Spinner encryptionSpinner;
    private final Spinner algorithmSpinner;
    private final BaseInstallationInfoResponse installationInfo;

    private String passwordLabel;
    /**
     * Holds "true" or "false" as text; addSecurityParams sends it under code 10 and compares it to
     * "true".
     */
    private String ssidHidden;
    /**
     * Set by fillFromItem or selectEncryption; validateChannel and buildRequest read it.
     */
    private WirelessEncryptionProperties encryptionProperties;
    private WirelessEncryptionAlgorithmProperties algorithmProperties;
    /**
     * Told whether the password length fits the selected encryption each time validateChannel
     * runs.
     */
    private final ChannelListener channelListener;

    @SuppressLint("RestrictedApi")
    WifiSettingsForm(Context context, DialogListener fragmentManager, TextView.OnEditorActionListener actionListener, WifiNetworkListItem item, BaseInstallationInfoResponse installationInfo, CameraSetupOptions setupOptions, ChannelListener channelListener, DoorbellRecoveryInfo doorbellRecoveryInfo) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.installationInfo = installationInfo;
        this.setupOptions = setupOptions;
        this.channelListener = channelListener;

        // Inflated without a parent; the caller places getRootView() where it is needed.
        binding = DraleRoNetworkBinding.inflate(LayoutInflater.from(context));

        // Toggle the password layout's checkable button once if it is not already checked.
        CheckableImageButton toggleButton = findCheckableButton(binding.wifiPasswordLayout);
        if (toggleButton != null && !toggleButton.isChecked()) {
            toggleButton.callOnClick();
        }

        // Rechecks the password length on every edit, so the listener learns of validity changes
        // while the user types.
        binding.wifiPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateChannel(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ipAddressLayout = binding.wifiIpAddressLayout;
        ipAddressField = binding.wifiIpAddress;
        subnetMaskLayout = binding.wifiSubnetMaskLayout;
        subnetMaskField = binding.wifiSubnetMask;
        gatewayField = binding.wifiGateway;
        gatewayLayout = binding.wifiGatewayLayout;
        dnsField = binding.wifiDns1;
        dnsLayout = binding.wifiDns1Layout;
        dns2Field = binding.wifiDns2;
        dns2Layout = binding.wifiDns2Layout;

        // Recovery values prefill the static IP fields only in manual setup, and only when the
        // recovery info says to show them.
        if (setupOptions.isManualSetup() && doorbellRecoveryInfo != null && doorbellRecoveryInfo.isShowRecoveryInfo()) {
            gatewayField.setText(doorbellRecoveryInfo.getGateway());
            subnetMaskField.setText(doorbellRecoveryInfo.getSubnetMask());
            ipAddressField.setText(doorbellRecoveryInfo.getIpAddress());
            dnsField.setText(doorbellRecoveryInfo.getDns());
            dns2Field.setText(doorbellRecoveryInfo.getAlternateDns());
        }

        View ssidVisibilityButton = binding.ssidVisibility.getRoot();
        encryptionSpinner = binding.securitySpinner;
        algorithmSpinner = binding.algorithmSpinner;
        // Default label, replaced by the manual label in the branch below.
        passwordLabel = context.getString(StringResources.password_auto);

        if (setupOptions.isManualSetup()) {
            int linearLayoutVisibility;

            passwordLabel = context.getString(StringResources.password_manual);
            // Inside this branch isManualSetup() is true, so the value is always VISIBLE.
            linearLayoutVisibility = setupOptions.isManualSetup() ? View.VISIBLE : View.GONE;

            binding.manualSettingsLayout.setVisibility(linearLayoutVisibility);

            // In manual setup the second DNS field is the last input, so it gets the editor action
            // listener instead of the password.
            if (actionListener != null) {
                dns2Field.setOnEditorActionListener(actionListener);
            }

            // The keyboard action moves focus from the password to the IP address field rather
            // than finishing the form.
            binding.wifiPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            binding.wifiPassword.setNextFocusDownId(ViewIds.camera_installation_wifi_ip_address);
            binding.wifiPassword.setNextFocusForwardId(ViewIds.camera_installation_wifi_ip_address);
        } else if (actionListener != null) {
            // Without manual fields the password is the last input, so its keyboard action is Done
            // and goes to the caller's listener.
            binding.wifiPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.wifiPassword.setOnEditorActionListener(actionListener);
        }

        // With no item the SSID starts empty.
        String wifiName = item != null ? item.getWifiName() : "";
        binding.wifiSsid.setText(wifiName);

        binding.wifiSsidLayout.setEnabled(setupOptions.isSsidEditable());
        binding.wifiSsidLayout.setVisibility(setupOptions.isSsidFieldVisible() ? View.VISIBLE : View.GONE);
        binding.ssidVisibility.settingsTitle.setText(StringResources.ssid_visibility_setting);
        // Manual network entry starts with index 0, hidden ("true"); otherwise index 1, visible
        // ("false").
        selectSsidVisibility(setupOptions.isManualNetworkEntry() ? 0 : 1);
        ssidVisibilityButton.setVisibility(setupOptions.showsSsidVisibilityOption() ? View.VISIBLE : View.GONE);
        ssidVisibilityButton.setOnClickListener(WifiSettingsForm.this::onVisibilityClick);

        // A complete item already has encryption and algorithm, so the spinners are skipped and
        // its values are used directly.
        if (isItemComplete(item)) {
            fillFromItem(item);
        } else {
            setupSpinners();
        }
    }

    /**
     * Fills both spinners from the installation info's display names, wires their selection to
     * selectEncryption and to algorithmProperties, then selects the defaults.
     */
    private void setupSpinners() {
        setSpinnersVisible(setupOptions.showsEncryptionOptions());
        // Without installation info the adapters get empty lists, and the selection listeners
        // below return early.
        List<String> encryptionValues = installationInfo == null
                ? new ArrayList<>()
                : installationInfo.getEncryptionDisplayNames();

        encryptionAdapter = new ArrayAdapter<>(
                encryptionSpinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                encryptionValues);

        encryptionSpinner.setAdapter(encryptionAdapter);

        encryptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (installationInfo == null) {
                    return;
                }

                // The spinner position is mapped back to the installation info's list by index, so
                // adapter order must match that list.
                selectEncryption(installationInfo.getEncryptionPropertiesAt(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> algoValues = installationInfo == null
                ? new ArrayList<>()
                : installationInfo.getEncryptionAlgorithmDisplayNames();

        algorithmAdapter = new ArrayAdapter<>(
                algorithmSpinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                algoValues);
        setIpFieldsVisible(setupOptions.showsEncryptionOptions());
        algorithmSpinner.setAdapter(algorithmAdapter);
        algorithmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (installationInfo == null) {
                    return;
                }

                // Only the field is updated here; unlike selectAlgorithm, the spinner selection is
                // not set again.
                algorithmProperties = installationInfo.getEncryptionAlgorithmPropertiesAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The encryption default goes first because selectEncryption assigns encryptionProperties,
        // which the next line reads for its default algorithm id.
        selectEncryption(installationInfo.findDefaultEncryptionProperties());
        selectAlgorithm(installationInfo.findEncryptionAlgorithm(encryptionProperties.getDefaultAlgorithm()));
    }

    /**
     * Valid means the length lies within both bounds, inclusive. For example, with a minimum of 8
     * and a maximum of 63, lengths 8 and 63 are valid, while 7 and 64 are not.
     */
    private void validateChannel(int length) {
        if (length < encryptionProperties.getMinimumPasswordCharacterCount()
                || length > encryptionProperties.getMaximumPasswordCharacterCount()) {
            channelListener.onChannelInvalid();
        } else {
            channelListener.onChannelValid();
        }
    }

    private void onVisibilityClick(View v) {
        showSsidVisibilityDialog();
    }

    /**
     * encryptionProperties is assigned before setText, because setting the password fires the text
     * watcher, which reads it in validateChannel.
     */
    private void fillFromItem(WifiNetworkListItem item) {
        encryptionProperties = item.getEncryption();
        algorithmProperties = item.getEncryptionAlgorithm();
        binding.wifiPassword.setText(item.getPassword());
        // The encryption and algorithm controls are hidden, since the item's values are used
        // without user choice.
        setSpinnersVisible(false);
        setIpFieldsVisible(false);
    }

    /**
     * Depth-first search in child order. It returns the view itself if it is a
     * CheckableImageButton, otherwise the first one found among its descendants, or null if there
     * is none.
     */
    private CheckableImageButton findCheckableButton(View parent) {
        if (parent instanceof CheckableImageButton) {
            return (CheckableImageButton) parent;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                CheckableImageButton button = findCheckableButton(group.getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Selects the encryption's default algorithm and shows the algorithm controls only when the
     * encryption requires auth and the options show encryption choices.
     */
    private void applyEncryptionProperties(WirelessEncryptionProperties encryption) {
        if (installationInfo == null) {
            return;
        }
        int algoId = encryption.getDefaultAlgorithm();
        WirelessEncryptionAlgorithmProperties algorithmProperties =
                installationInfo.findEncryptionAlgorithm(algoId);
        selectAlgorithm(algorithmProperties);

        if (setupOptions.showsEncryptionOptions()) {
            setIpFieldsVisible(encryption.getRequireAuth());
        }
    }

    /**
     * The id indexes both parallel arrays, so only 0 (hidden) or 1 (visible) is in range.
     */
    public void selectSsidVisibility(int id) {
        ssidHidden = ssidHiddenValues[id];
        binding.ssidVisibility.settingsSubtitle.setText(ssidVisibilityLabels[id]);
    }

    public String getPasswordLabel() {
        return passwordLabel;
    }

    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * The leave-blank hint can show only while the password layout is shown and the options allow
     * it.
     */
    private void setCheckboxVisible(boolean visible) {
        binding.wifiPasswordLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.leaveBlankText.setVisibility(visible && setupOptions.showsLeaveBlankText() ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite the name, this toggles only the algorithm label and algorithm spinner.
     */
    private void setIpFieldsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.algorithmLabel.setVisibility(visibility);
        algorithmSpinner.setVisibility(visibility);
    }

    /**
     * Toggles the security label and encryption spinner.
     */
    private void setSpinnersVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.securityLabel.setVisibility(visibility);
        encryptionSpinner.setVisibility(visibility);
    }

    /**
     * Assigns the selection and moves the spinner to it without animation. It then applies the
     * default algorithm, shows or hides the password field for this encryption, and rechecks the
     * current password length against the new bounds.
     */
    public void selectEncryption(WirelessEncryptionProperties encryption) {
        if (installationInfo == null) {
            return;
        }

        encryptionProperties = encryption;
        int encIndex = installationInfo.indexOfEncryptionProperties(encryption);
        encryptionSpinner.setSelection(encIndex, false);

        applyEncryptionProperties(encryptionProperties);
        setCheckboxVisible(setupOptions.showsPasswordField(encryptionProperties));
        validateChannel(binding.wifiPassword.getText().length());
    }

    public void selectAlgorithm(WirelessEncryptionAlgorithmProperties algorithm) {
        if (installationInfo == null) {
            return;
        }

        this.algorithmProperties = algorithm;
        // The spinner index comes from the installation info's list, the same order the algorithm
        // adapter was built from.
        int algoIndex = installationInfo.indexOfEncryptionAlgorithm(algorithm);
        algorithmSpinner.setSelection(algoIndex, false);
    }

    /**
     * Helper method to retrieve the IP address field for the given field code and perform any
     * necessary data validation on the field.
     *
     * @param builder  The params to add the IP address field data to.
     * @param code     The field code to look up.
     * @param editText The EditText to add.
     * @param layout   The TextInputLayout to display validation errors on.
     *
     * @return True if the field passed validation.
     */
    private boolean validateIpField(IntStringMap builder, int code, EditText editText,
            TextInputLayout layout) {
        // Only manual setup checks the format with Patterns.IP_ADDRESS. On failure the error is
        // shown and nothing is put for the code.
        if (isManualSetup()) {
            if (Patterns.IP_ADDRESS.matcher(editText.getText().toString()).matches()) {
                builder.put(code, editText.getText().toString());
                layout.setError(null);
                return true;
            }
            setIpError(code, layout);
            return false;
        }
        // Outside manual setup the text is put unchecked, even when it is empty.
        builder.put(code, editText.getText().toString());
        return true;
    }

    private boolean isManualSetup() {
        return setupOptions.isManualSetup();
    }

    private void setIpError(int code, TextInputLayout layout) {
        // The codes match those buildRequest passes: 8 IP address, 5 and 6 the two DNS fields, 9
        // gateway, 7 subnet mask. Any other code leaves the layout unchanged.
        switch (code) {
            case 8:
                layout.setError(
                        context.getString(StringResources.ip_address_error));
                break;
            case 5:
            case 6:
                layout.setError(context.getString(StringResources.dns_error));
                break;
            case 9:
                layout.setError(context.getString(StringResources.gateway_error));
                break;
            case 7:
                layout.setError(context.getString(StringResources.subnet_mask_error));
                break;
            default:
                break;
        }
    }

    /**
     * Helper method to retrieve the security parameters from the UI fields and add them to the given
     * {@link IntStringMap}. This should only be called if an
     * {@link BaseInstallationInfoResponse} has already been verified to not be null.
     *
     * @param map The params to add the security parameters to.
     */
    private void addSecurityParams(IntStringMap map) {
        // 10 = SSID visibility, 1 = encryption type.
        map.put(10, ssidHidden);

        // With manual network entry, code 1 depends on the mode. Manual setup sends the chosen
        // encryption's display name. Otherwise a hidden SSID sends "none" with an empty password
        // and "wpa2" with one, and a visible SSID sends "auto".
        if (setupOptions.isManualNetworkEntry()) {
            Analytics.logWifiSetupEvent("Setup Manually");
            // This local shadows the field, turning its "true" or "false" text into a boolean.
            boolean ssidHidden = this.ssidHidden.equals("true");
            if (ssidHidden && setupOptions.showsSsidVisibilityOption()) {
                Analytics.logWifiSetupEvent("Manual_Hidden");
            }

            if (isManualSetup()) {
                map.put(1,
                        encryptionProperties.getDisplayName());
            } else if (ssidHidden) {
                Editable wifiPassword = binding.wifiPassword.getText();
                // If ssid is hidden and no password is provided then set wifi as open or "none".
                String secType = StringUtils.isNullOrEmpty(wifiPassword.toString()) ? "none" : "wpa2";
                map.put(1, secType);
            } else {
                // If ssid is not hidden.
                // we should be back to auto default
                map.put(1, "auto");
            }
        } else {
            // Without manual network entry, manual setup still sends the display name; otherwise
            // WirelessCameraOptions sends "wpa2" and any other options send "auto".
            String encryption = this.setupOptions instanceof WirelessCameraOptions
                    ? "wpa2" : "auto";
            map.put(1,
                    isManualSetup() ? encryptionProperties.getDisplayName() : encryption);
        }
    }

    /**
     * Returns each disallowed character once, in order of first appearance, separated by spaces.
     * For example, "a#b#c!" with # and ! disallowed gives "# !". An empty result means no invalid
     * characters, and null or empty input or missing installation info also gives an empty result.
     */
    private String filterInvalidCharacters(String s) {
        if (StringUtils.isNullOrEmpty(s)) {
            return "";
        }
        if (installationInfo == null) {
            return "";
        }
        StringBuilder errBuilder = new StringBuilder();
        Set<Character> found = new HashSet<>();
        Set<Character> invalid = installationInfo.getDisallowedSsidOrPasswordCharacters();
        if (!invalid.isEmpty()) {
            for (char ch : s.toCharArray()) {
                if (invalid.contains(ch)) {
                    if (!found.contains(ch)) {
                        errBuilder.append(ch).append(" ");
                        found.add(ch);
                    }
                }
            }
        }
        String invalids = errBuilder.toString().trim();
        return invalids;
    }

    private void showInvalidCharactersDialog(int titleId, String invalidCharsStr,
            String validCharsStr) {
        // The title id is used as a format string with the invalid and allowed character texts as
        // its two arguments.
        AlarmDialogFragmentNew alarmDialog = DialogFactory.createOkMessageDialog(fragmentManager,
                StringResources.camera_installations_invalid_characters_found,
                StringResources.camera_installations_invalid_characters_found,
                context.getString(titleId, invalidCharsStr, validCharsStr));
        ((BaseActivity) context).showFragmentDialog(alarmDialog);
    }

    private void showInvalidPasswordDialog(String invalidCharsStr, String validCharsStr) {
        showInvalidCharactersDialog(StringResources.camera_installations_invalid_password_characters,
                invalidCharsStr, validCharsStr);
    }

    private void showInvalidSsidDialog(String invalidCharsStr, String validCharsStr) {
        showInvalidCharactersDialog(StringResources.camera_installations_invalid_ssid_characters,
                invalidCharsStr, validCharsStr);
    }

    /**
     * Returns true when no invalid characters were found; a dialog listing them is shown only on
     * failure.
     */
    private boolean validateSsid(String ssid) {
        // Only GetDraleRoInfoResponse has characters checked. Every other response type
        // passes.
        if (installationInfo instanceof GetDraleRoInfoResponse) {
            String invalidChars = filterInvalidCharacters(ssid);
            if (!invalidChars.isEmpty()) {
                GetDraleRoInfoResponse res = (GetDraleRoInfoResponse) installationInfo;
                showInvalidSsidDialog(invalidChars, res.getDisallowedCharactersText());
            }
            return invalidChars.isEmpty();
        }
        return true;
    }

    /**
     * Same rule as validateSsid, applied to the password with the password dialog text.
     */
    private boolean validatePassword(String password) {
        if (installationInfo instanceof GetDraleRoInfoResponse) {
            String invalidChars = filterInvalidCharacters(password);
            if (!invalidChars.isEmpty()) {
                GetDraleRoInfoResponse res = (GetDraleRoInfoResponse) installationInfo;
                showInvalidPasswordDialog(invalidChars, res.getDisallowedCharactersText());
            }
            return invalidChars.isEmpty();
        }
        return true;
    }

    /**
     * Helper method to add the IP mode (manual or DHCP) to the given {@link IntStringMap}. This should only be
     * called if an {@link BaseInstallationInfoResponse} has already been verified to not be null.
     *
     * @param request The params to add the IP mode to.
     */
    private void addIpMode(IntStringMap request) {
        // Code 4 carries "manual" in manual setup and "dhcp" otherwise.
        if (isManualSetup()) {
            request.put(4, "manual");
        } else {
            request.put(4, "dhcp");
        }
    }

    /**
     * An item counts as complete only when it and both its encryption and algorithm are non-null.
     */
    private boolean isItemComplete(WifiNetworkListItem item) {
        return item != null && item.getEncryption() != null && item.getEncryptionAlgorithm() != null;
    }

    /**
     * Returns null when there is no installation info, when the SSID or password has disallowed
     * characters, or when any IP field fails. Because of &&, the password is not checked when the
     * SSID fails, so at most one character dialog appears.
     */
    public IntStringMap buildRequest() {
        if (installationInfo == null) {
            return null;
        }
        IntStringMap request = new IntStringMap();
        String ssid = binding.wifiSsid.getText().toString();
        String password = binding.wifiPassword.getText().toString();
        if (validateSsid(ssid) && validatePassword(password)) {
            // Field codes: 3 = SSID, 2 = password, 11 = encryption, 12 = algorithm.
            InstallationCommandUtils.putEncoded(request, 3, ssid, installationInfo.getSupportsSpecialCharactersInWiFiWithDoubleEncoding());
            InstallationCommandUtils.putEncoded(request, 2, password, installationInfo.getSupportsSpecialCharactersInWiFiWithDoubleEncoding());
            request.put(11, encryptionProperties.getPayloadValue());
            request.put(12, algorithmProperties.getPayloadValue());
            // Security params and IP mode are added before the IP fields are validated, so a null
            // result discards this partly filled map.
            addSecurityParams(request);
            addIpMode(request);

            // All fields need to be evaluated regardless of the failures to ensure all errors are displayed,
            // so non-short-circuit evaluation is used.
            if (!(validateIpField(request, 8, ipAddressField, ipAddressLayout)
                    & validateIpField(request, 5, dnsField, dnsLayout)
                    & validateIpField(request, 6, dns2Field, dns2Layout)
                    & validateIpField(request, 9, gatewayField, gatewayLayout)
                    & validateIpField(request, 7, subnetMaskField, subnetMaskLayout))) {
                return null;
            }
            return request;
        }
        return null;
    }

    private void showSsidVisibilityDialog() {
        // Items keep ssidVisibilityLabels order, so index 0 is hidden and index 1 is visible.
        ArrayList<String> items = new ArrayList<>();
        for (int labelResId : ssidVisibilityLabels) {
            items.add(context.getString(labelResId));
        }
        // The dialog is built with request code 20 and shown through the BaseActivity context.
        BaseAlarmDialogFragment.Builder builder =
                new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(fragmentManager, 20)
                        .setBasicSingleChoiceItemList(items)
                        .setTitleResourceId(StringResources.ssid_visibility_setting)
                        .setMessageResourceId(StringResources.ssid_visibility_setting_dialog_msg);
        ((BaseActivity) context).showFragmentDialog(builder.build());
    }

    /**
     * validateChannel calls exactly one of these two methods on each check.
     */
    public interface ChannelListener {
        void onChannelValid();

        void onChannelInvalid();
    }
}
