/*
 * Builds one page of a network setup form and collects what the user enters into an IntStringMap
 * keyed by integers. The page holds the SSID, the password, the SSID visibility, the encryption
 * and algorithm spinners, and optional static IP fields. The constructor inflates and wires the
 * views, prefills them from the network item, the recovery info and the response, and then picks a
 * starting encryption. Through setEncryption that choice also sets the default algorithm, shows or
 * hides the password field and updates the nav button. The client decides the mode and which
 * sections show. getProvisionItem checks every entry and returns null on any failure, after
 * showing a dialog or field errors.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.android.feature.video.torridex.TorriDexAnalyticsLogger;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.WifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.util.DraleRoUtils;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.util.DialogFactory;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import app.model4.IntStringMap;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import app.dialog.DialogListener;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One page of the Wi-Fi provisioning pager. It builds the network form, keeps the encryption and
 * algorithm spinners in step with the response data, and turns the entries into a
 * ElvoRixItem. Whether the page is in manual or other-network mode comes from the client.
 */
public class ElvoRixPagerPage {
    private Context mContext;
    private DialogListener mDialogListener;
    private View mLayout;
    private String mTitle;
    private TextInputLayout mPasswordLayout;
    private EditText mPassword;
    private TextInputLayout mDns1layout;
    private EditText mDns1;
    private TextInputLayout mDns2layout;
    private EditText mDns2;
    private TextInputLayout mGatewayLayout;
    private EditText mGateway;
    private TextInputLayout mSubnetMaskLayout;
    private EditText mSubnetMask;
    private TextInputLayout mIpAddressLayout;
    private EditText mIpAddress;
    private EditText mSsid;
    private TextView mEncryptionTitle;
    private Spinner mEncryptionSpinner;
    /**
     * Current encryption. It is set by setEncryption and read by updateNextButton, the payload
     * builders and the password-field visibility logic. It stays null while mResponse is null.
     */
    private WirelessEncryptionProperties mSelectedEncryption;
    private TextView mAlgorithmTitle;
    private Spinner mAlgorithmSpinner;
    /**
     * Current algorithm. setAlgorithm sets it, and so does the algorithm spinner listener, which
     * does not go through setAlgorithm.
     */
    private WirelessEncryptionAlgorithmProperties mSelectedAlgorithm;
    /**
     * When this is null, most of the page does nothing: both spinners get empty lists, every
     * setter returns early and getProvisionItem returns null.
     */
    private BaseInstallationInfoResponse mResponse;
    private View mLeaveBlank;
    private ArrayAdapter<String> mEncryptionAdapter;
    private ArrayAdapter<String> mAlgorithmAdapter;
    private WifiProvisionerPageClient mClient;
    private NavButtonListener mNavButtonListener;
    /**
     * Display strings by index: 0 is the hidden label and 1 is the visible label. Each must line
     * up with the value at the same index in mSsidVisibilitySettingsList.
     */
    private int[] mSsidVisibilityList = new int[]{R.string.ssid_hidden, R.string.ssid_visible};
    /**
     * Payload values that match mSsidVisibilityList index by index, so "true" goes with the hidden
     * label and "false" with the visible one.
     */
    private String[] mSsidVisibilitySettingsList = new String[]{"true", "false"};
    private TextView mSsidVisibilitySubtitle;
    /**
     * Value written under key 10 of the provision map. The constructor always sets it through
     * setSSIDVisibility, so it is not null by the time getProvisionItem runs.
     */
    private String mSelectedSSIDVisibility;

    /**
     * The lint suppression covers CheckableImageButton, which is a restricted internal class of
     * the Material library. The order of steps below matters: the adapters and listeners must
     * exist before setEncryption and setAlgorithm move the spinners, and the password text is set
     * last.
     */
    @SuppressLint("RestrictedApi")
    ElvoRixPagerPage(final Context context, final ViewPager parent, final DialogListener diaListener,
                           final TextView.OnEditorActionListener nextListener, final WifiNetworkListItem networkInfo,
                           final BaseInstallationInfoResponse response, final WifiProvisionerPageClient client,
                           final NavButtonListener navButtonListener,
                           final DoorbellRecoveryInfo recoveryInfo) {

        mContext = context;
        mDialogListener = diaListener;
        mResponse = response;
        mClient = client;
        mNavButtonListener = navButtonListener;
        LayoutInflater inflater = LayoutInflater.from(context);

        mLayout =
                inflater.inflate(R.layout.camera_installation_setup_network_page, parent, false);
        mLeaveBlank = mLayout.findViewById(R.id.camera_installations_leave_blank);

        TextInputLayout ssidLayout =
                mLayout.findViewById(R.id.camera_installation_wifi_ssid_layout);
        mSsid = mLayout.findViewById(R.id.camera_installation_wifi_ssid);
        mPasswordLayout = mLayout.findViewById(R.id.camera_installation_wifi_password_layout);
        mPassword = mLayout.findViewById(R.id.camera_installation_wifi_password);

        // Clicks the password toggle if it isn't checked yet
        CheckableImageButton button = findCheckableImageButton(mPasswordLayout);
        if (button != null && !button.isChecked()) {
            button.callOnClick();
        }

        // Each password edit checks the new length against the limits of the selected encryption,
        // which enables or disables the host's nav button.
        mPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        LinearLayout manualSettings =
                mLayout.findViewById(R.id.camera_installation_manual_settings);

        mIpAddressLayout = mLayout.findViewById(R.id.camera_installation_wifi_ip_address_layout);
        mIpAddress = mLayout.findViewById(R.id.camera_installation_wifi_ip_address);
        mSubnetMaskLayout = mLayout.findViewById(R.id.camera_installation_wifi_subnet_mask_layout);
        mSubnetMask = mLayout.findViewById(R.id.camera_installation_wifi_subnet_mask);
        mGateway = mLayout.findViewById(R.id.camera_installation_wifi_gateway);
        mGatewayLayout = mLayout.findViewById(R.id.camera_installation_wifi_gateway_layout);
        mDns1 = mLayout.findViewById(R.id.camera_installation_wifi_dns_1);
        mDns1layout = mLayout.findViewById(R.id.camera_installation_wifi_dns_1_layout);
        mDns2 = mLayout.findViewById(R.id.camera_installation_wifi_dns_2);
        mDns2layout = mLayout.findViewById(R.id.camera_installation_wifi_dns_2_layout);

        // Recovery values fill the static fields only in manual mode, and only when the recovery
        // info says to show them. Otherwise the fields start empty.
        if (mClient.isManual() && recoveryInfo != null && recoveryInfo.showRecoveryInfo()) {
            mGateway.setText(recoveryInfo.getGatewayAddress());
            mSubnetMask.setText(recoveryInfo.getSubnetMask());
            mIpAddress.setText(recoveryInfo.getUnreachableIp());
            mDns1.setText(recoveryInfo.getDns1());
            mDns2.setText(recoveryInfo.getDns2());
        }

        ViewGroup ssidVisibility =
                mLayout.findViewById(R.id.camera_installation_ssid_visibility);
        TextView ssidVisibilityTitle = ssidVisibility.findViewById(R.id.settings_title);
        mSsidVisibilitySubtitle = ssidVisibility.findViewById(R.id.settings_subtitle);

        mEncryptionTitle = mLayout.findViewById(R.id.security_spinner_label);
        mEncryptionSpinner = mLayout.findViewById(R.id.security_spinner);
        mAlgorithmTitle = mLayout.findViewById(R.id.algorithm_spinner_label);
        mAlgorithmSpinner = mLayout.findViewById(R.id.algorithm_spinner);

        mTitle = context.getString(R.string.password_auto);

        // In manual mode the password field hands focus to the IP address field, and the
        // editor-action listener goes on DNS 2, the last field. Otherwise the password is the last
        // field, so it gets the DONE action and the listener. If nextListener is null, its IME
        // options stay as they are.
        if (isManual()) {
            mTitle = context.getString(R.string.password_manual);

            manualSettings.setVisibility(isManual() ? View.VISIBLE : View.GONE);

            if (nextListener != null) {
                mDns2.setOnEditorActionListener(nextListener);
            }
            mPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            mPassword.setNextFocusDownId(R.id.camera_installation_wifi_ip_address);
            mPassword.setNextFocusForwardId(R.id.camera_installation_wifi_ip_address);
        } else {
            if (nextListener != null) {
                mPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
                mPassword.setOnEditorActionListener(nextListener);
            }
        }

        // The SSID is empty when no network item is given. The client then decides whether the
        // field can be edited and whether it is shown.
        mSsid.setText(networkInfo != null ? networkInfo.getWifiName() : "");
        ssidLayout.setEnabled(mClient.enableSsidLayout());
        ssidLayout.setVisibility(mClient.shouldShowSsidLayout() ? View.VISIBLE : View.GONE);

        ssidVisibilityTitle.setText(R.string.ssid_visibility_setting);
        // For another network, index 0 is used (hidden, value "true"). Otherwise index 1 is used
        // (visible, value "false").
        setSSIDVisibility(!mClient.isOtherNetwork() ? 1 : 0);

        ssidVisibility.setVisibility(mClient.shouldShowSsidVisibilityLayout() ?
                View.VISIBLE : View.GONE);
        // Tapping the row opens the choice dialog. This page changes its stored value only through
        // setSSIDVisibility.
        ssidVisibility.setOnClickListener(v -> displaySSIDVisibilityDialog());

        // The spinner rows are the response's display names. A selected row is mapped back to a
        // properties object by looking up that name in the response, not by its position.
        mEncryptionAdapter = new ArrayAdapter<>(mEncryptionSpinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                mResponse == null ? new ArrayList<>() : mResponse.getEncryptionNamesAsList());
        setEncryptionVisibility(mClient.shouldShowEncryptionPropertiesLayout());
        mEncryptionSpinner.setAdapter(mEncryptionAdapter);
        mEncryptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The row text is turned into an index in the response's encryption list.
                // setEncryption then resolves the same display name, so its index equals the
                // current selection and it does not call setSelection again. This keeps the
                // spinner and the listener from looping.
                String content = mEncryptionAdapter.getItem(position);
                if (mResponse == null) {
                    return;
                }

                int indexOfSelectedEncryption =
                        mResponse.getPositionOfEncryptionFromDisplayName(content);
                setEncryption(
                        mResponse.getEncryptionPropertiesList().get(indexOfSelectedEncryption));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mAlgorithmAdapter = new ArrayAdapter<>(mAlgorithmSpinner.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                mResponse == null ? new ArrayList<>() : mResponse.getAlgorithmNamesAsList());
        setAlgorithmVisibility(mClient.shouldShowEncryptionPropertiesLayout());
        mAlgorithmSpinner.setAdapter(mAlgorithmAdapter);
        mAlgorithmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view,
                                       final int position, final long id) {

                if (mResponse == null) {
                    return;
                }
                String content = mAlgorithmAdapter.getItem(position);
                // This only stores the algorithm. Unlike an encryption change, it does not touch
                // visibility, the password field or the nav button.
                int indexOfSelectedAlgorithm =
                        mResponse.getPositionOfAlgorithmFromDisplayName(content, false);
                mSelectedAlgorithm =
                        mResponse.getEncryptionAlgorithmPropertiesList()
                                .get(indexOfSelectedAlgorithm);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // The network item's own encryption comes first. If there is none, the response's default
        // manual encryption type is looked up by value. With no response this is null, and
        // setEncryption returns early.
        final WirelessEncryptionProperties encryption;
        if (networkInfo != null && networkInfo.getEncryption() != null) {
            encryption = networkInfo.getEncryption();
        } else {
            encryption = response == null ? null
                    : response.getEncryptionFromValue(response.getDefaultManualEncryptionType());
        }

        setEncryption(encryption);

        // setEncryption has already picked the encryption's default algorithm. This step replaces
        // it with the network item's algorithm when one is given. Otherwise it looks up the same
        // default again.
        WirelessEncryptionAlgorithmProperties algorithm =
                networkInfo != null && networkInfo.getEncryptionAlgorithm() != null ?
                        networkInfo.getEncryptionAlgorithm() :
                        this.mResponse == null ? null : this.mResponse.getAlgorithmFromValue(
                                mSelectedEncryption.getDefaultAlgorithm());

        setAlgorithm(algorithm);

        // The password is set after the encryption, so the text watcher's nav button check runs
        // against the final limits.
        if (networkInfo != null) {
            mPassword.setText(networkInfo.getPassword());
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public View getView() {
        return mLayout;
    }

    /**
     * Steps in order: check the response, check the SSID and password characters, put the SSID at
     * key 3 and the password at key 2, then the payload values at keys 11 and 12, then keys 10 and
     * 1, then key 4, then the IP fields at keys 8, 5, 6, 9 and 7. Any failure returns null, and
     * nothing is returned in part.
     */
    public IntStringMap getProvisionItem() {
        if (mResponse == null) {
            return null;
        }
        IntStringMap wifiInfo = new IntStringMap();

        final String ssidText = mSsid.getText().toString();
        final String passwordText = mPassword.getText().toString();

        // The check short-circuits, so when the SSID has bad characters the password is not
        // checked and only one dialog appears.
        if (!isSsidValid(ssidText) || !isPasswordValid(passwordText)) {
            return null;
        }

        // The response flag decides whether the helper applies double encoding to the SSID and the
        // password before storing them.
        boolean doubleEncodeRequired = mResponse.getSupportsSpecialCharactersInWiFiWithDoubleEncoding();
        DraleRoUtils.addElvoRixItemWithDoubleEncodingIfNecessary(wifiInfo, 3, ssidText, doubleEncodeRequired);
        DraleRoUtils.addElvoRixItemWithDoubleEncodingIfNecessary(wifiInfo, 2, passwordText, doubleEncodeRequired);

        wifiInfo.put(11, mSelectedEncryption.getPayloadValue());
        wifiInfo.put(12, mSelectedAlgorithm.getPayloadValue());

        addPasswordSSIDVisibilityAndWirelessConfigType(wifiInfo);
        addIpConfigType(wifiInfo);

        // Every field is validated so each one shows its own error
        boolean allValid = validateAndAddNonPasswordFields(wifiInfo, 8, mIpAddress, mIpAddressLayout);

        allValid &= validateAndAddNonPasswordFields(wifiInfo, 5, mDns1, mDns1layout);
        allValid &= validateAndAddNonPasswordFields(wifiInfo, 6, mDns2, mDns2layout);
        allValid &= validateAndAddNonPasswordFields(wifiInfo, 9, mGateway, mGatewayLayout);
        allValid &= validateAndAddNonPasswordFields(wifiInfo, 7, mSubnetMask, mSubnetMaskLayout);

        if (!allValid) {
            return null;
        }

        return wifiInfo;
    }

    /**
     * Limits are inclusive. For example, with a minimum of 8 and a maximum of 63, a length of 7
     * disables the button and 8 or 63 enables it. With no encryption selected, the button is left
     * unchanged.
     */
    private void updateNextButton(int length) {
        if (mSelectedEncryption == null) {
            return;
        }
        if (length >= mSelectedEncryption.getMinimumPasswordCharacterCount()
                && length <= mSelectedEncryption.getMaximumPasswordCharacterCount()) {
            mNavButtonListener.enableNavButton();
        } else {
            mNavButtonListener.disableNavButton();
        }
    }

    /**
     * Characters are checked only when the response is a GetDraleRoInfoResponse. Any other
     * response type accepts every SSID. On failure the dialog lists the characters found and the
     * full disallowed set.
     */
    private boolean isSsidValid(String ssidText) {
        if (!(mResponse instanceof GetDraleRoInfoResponse)) {
            return true;
        }

        String invalidCharacters = getInvalidCharacters(ssidText);
        boolean isInvalid = !invalidCharacters.isEmpty();
        if (isInvalid) {
            displayInvalidNetworkError(invalidCharacters, ((GetDraleRoInfoResponse) mResponse).getDisallowedSsidOrPasswordCharactersString());
        }

        return !isInvalid;
    }

    /**
     * Same rule as isSsidValid, but for the password and its error message.
     */
    private boolean isPasswordValid(String passwordText) {
        if (!(mResponse instanceof GetDraleRoInfoResponse)) {
            return true;
        }

        String invalidCharacters = getInvalidCharacters(passwordText);
        boolean isInvalid = !invalidCharacters.isEmpty();
        if (isInvalid) {
            displayInvalidPasswordError(invalidCharacters, ((GetDraleRoInfoResponse) mResponse).getDisallowedSsidOrPasswordCharactersString());
        }

        return !isInvalid;
    }

    private void displayInvalidNetworkError(final String invalidCharacters, final String disallowedCharacters) {
        displayInvalidNetworkInfoError(R.string.camera_installations_invalid_ssid_characters, invalidCharacters, disallowedCharacters);
    }

    private void displayInvalidPasswordError(final String invalidCharacters, final String disallowedCharacters) {
        displayInvalidNetworkInfoError(R.string.camera_installations_invalid_password_characters, invalidCharacters, disallowedCharacters);
    }

    /**
     * The message resource is formatted with two arguments: the characters found and the full
     * disallowed string. mContext must be a BaseActivity, or the cast throws ClassCastException.
     */
    private void displayInvalidNetworkInfoError(final int alertMessage,
                                                final String invalidCharacters,
                                                final String disallowedCharacters) {
        String message = mContext.getString(
                alertMessage,
                invalidCharacters,
                disallowedCharacters);

        AlarmDialogFragmentNew dialogFragment = DialogFactory.buildInvalidCharactersDialog(mDialogListener, R.string.camera_installations_invalid_characters_found, R.string.camera_installations_invalid_characters_found, message);
        ((BaseActivity) mContext).showFragmentDialog(dialogFragment);
    }

    @NonNull
    private String getInvalidCharacters(String ssidOrPassword) {
        if (BaseStringUtils.isNullOrEmpty(ssidOrPassword)) {
            return "";
        }

        if (mResponse == null) {
            return "";
        }

        final StringBuilder invalidCharactersString = new StringBuilder();
        final Set<Character> dupeChecker = new HashSet<>();
        final Set<Character> disallowedCharacters = mResponse.getDisallowedSsidOrPasswordCharacters();
        if (disallowedCharacters.isEmpty()) {
            return "";
        }
        for (Character passWordCharacter : ssidOrPassword.toCharArray()) {
            if (disallowedCharacters.contains(passWordCharacter) && !dupeChecker.contains(passWordCharacter)) {
                invalidCharactersString.append(passWordCharacter).append(" ");
                dupeChecker.add(passWordCharacter);
            }
        }

        return invalidCharactersString.toString().trim();
    }


    /**
     * Choosing an encryption always resets the algorithm to that encryption's default, so an
     * algorithm picked earlier is dropped. It then updates the password field visibility and the
     * nav button for the new limits.
     */
    public void setEncryption(final WirelessEncryptionProperties encryption) {

        if (mResponse == null) {
            return;
        }

        mSelectedEncryption = encryption;

        int index =
                mResponse.getPositionOfEncryptionFromDisplayName(
                        mSelectedEncryption.getDisplayName());

        int currentSelectedItem = mEncryptionSpinner.getSelectedItemPosition();
        if (index != currentSelectedItem) {
            // Selecting with animation set to true leads the spinner listener to call this method
            // again with the same encryption. By then the index matches, so the second call does
            // not select again.
            mEncryptionSpinner.setSelection(index, true);
        }

        setAlgorithmFromEncryptionDefault(mSelectedEncryption);
        showPasswordField(mClient.shouldShowPasswordField(mSelectedEncryption));
        updateNextButton(mPassword.getText().length());
    }

    /**
     * Scans the response's algorithm list for the first entry whose value equals the encryption's
     * default. If none matches, the current algorithm is kept.
     */
    private void setAlgorithmFromEncryptionDefault(final WirelessEncryptionProperties encryption) {

        if (mResponse == null) {
            return;
        }

        final int algorithmValue = encryption.getDefaultAlgorithm();

        for (WirelessEncryptionAlgorithmProperties algorithm :
                mResponse.getEncryptionAlgorithmPropertiesList()) {

            if (algorithmValue == algorithm.getAlgorithm()) {
                setAlgorithm(algorithm);
                break;
            }
        }

        // The algorithm row follows the encryption's auth requirement only when the client shows
        // these properties at all. This keeps the row hidden when the constructor hid it.
        if (mClient.shouldShowEncryptionPropertiesLayout()) {
            setAlgorithmVisibility(encryption.getRequireAuth());
        }
    }

    /**
     * Stores the algorithm and moves the spinner to it only when the position differs. The spinner
     * listener then stores the same entry again.
     */
    public void setAlgorithm(final WirelessEncryptionAlgorithmProperties algorithm) {
        if (mResponse == null) {
            return;
        }

        mSelectedAlgorithm = algorithm;

        int algorithmIndex =
                mResponse.getPositionOfAlgorithmFromDisplayName(
                        mSelectedAlgorithm.getDisplayName(), true);

        int currentSelectedItem = mAlgorithmSpinner.getSelectedItemPosition();
        if (algorithmIndex != currentSelectedItem) {
            mAlgorithmSpinner.setSelection(algorithmIndex, true);
        }
    }

    /**
     * The leave-blank hint can only show while the password field is visible, and only when the
     * client asks for it.
     */
    private void showPasswordField(final boolean display) {
        mPasswordLayout.setVisibility(display ? View.VISIBLE : View.GONE);
        mLeaveBlank.setVisibility(
                (display && mClient.shouldShowBlankNetworksText()) ? View.VISIBLE : View.GONE);
    }

    private void setEncryptionVisibility(final boolean visible) {
        mEncryptionTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mEncryptionSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setAlgorithmVisibility(final boolean visible) {
        mAlgorithmTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAlgorithmSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Key 1 is filled by this rule. For a network that is not another network: the encryption
     * display name in manual mode, otherwise "auto". For another network: the display name in
     * manual mode. Otherwise, when isManualType is true (visibility index 0), it is "wpa2" if a
     * password is entered and "none" if not. Otherwise it is "auto".
     */
    private void addPasswordSSIDVisibilityAndWirelessConfigType(final IntStringMap wifiInfo) {
        wifiInfo.put(10, mSelectedSSIDVisibility);

        if (mClient.isOtherNetwork()) {
            TorriDexAnalyticsLogger.trackProvisioning("Setup Manually");
            boolean isManualType =
                    mSelectedSSIDVisibility.equals(mSsidVisibilitySettingsList[0]);

            if (isManualType && mClient.shouldShowSsidVisibilityLayout()) {
                TorriDexAnalyticsLogger.trackProvisioning("Manual_Hidden");
            }

            if (isManual()) {
                wifiInfo.put(1,
                        mSelectedEncryption.getDisplayName());
            } else {
                if (isManualType) {
                    final String type = !BaseStringUtils.isNullOrEmpty(
                            mPassword.getText().toString()) ? "wpa2" : "none";
                    wifiInfo.put(1, type);
                } else {
                    wifiInfo.put(1, "auto");
                }
            }
        } else {
            wifiInfo.put(1,
                    isManual() ? mSelectedEncryption.getDisplayName() : "auto");
        }
    }

    /**
     * The choices are listed in the same order as mSsidVisibilityList, so a chosen position
     * matches the index that setSSIDVisibility takes. The result goes to mDialogListener under the
     * id passed to the builder.
     */
    private void displaySSIDVisibilityDialog() {
        List<String> ssidVisibilityList = new ArrayList<>();
        for (int res : mSsidVisibilityList) {
            ssidVisibilityList.add(mContext.getString(res));
        }

        BaseAlarmDialogFragment.Builder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(mDialogListener,
                20)
                .basicSingleChoiceItems(ssidVisibilityList)
                .title(R.string.ssid_visibility_setting)
                .message(R.string.ssid_visibility_setting_dialog_msg);

        ((BaseActivity) mContext).showFragmentDialog(builder.build());
    }

    /**
     * id must be 0 or 1, or the array lookup throws. The stored value and the subtitle change
     * together, so they stay in step.
     */
    public void setSSIDVisibility(final int id) {
        mSelectedSSIDVisibility = mSsidVisibilitySettingsList[id];
        mSsidVisibilitySubtitle.setText(mSsidVisibilityList[id]);
    }

    /**
     * Key 4 is "manual" in manual mode and "dhcp" otherwise.
     */
    private void addIpConfigType(final IntStringMap wifiInfo) {
        if (isManual()) {
            wifiInfo.put(4, "manual");
        } else {
            wifiInfo.put(4, "dhcp");
        }
    }

    private boolean validateAndAddNonPasswordFields(final IntStringMap wifiInfo,
                                                    final int item,
                                                    final EditText editText,
                                                    final TextInputLayout textInputLayout) {
        if (isManual()) {
            if (Patterns.IP_ADDRESS.matcher(editText.getText().toString()).matches()) {
                wifiInfo.put(item, editText.getText().toString());
                textInputLayout.setError(null);
                return true;
            } else {
                setCorrectErrorMessage(item, textInputLayout);
                return false;
            }
        } else {
            wifiInfo.put(item, editText.getText().toString());
            return true;
        }
    }

    /**
     * Picks the error text from the item key. Keys 5 and 6 share the DNS message, and any other
     * key sets no error.
     */
    private void setCorrectErrorMessage(final int item, final TextInputLayout layout) {
        switch (item) {
            case 8:
                layout.setError(mContext.getString(R.string.ip_address_error));
                break;

            case 7:
                layout.setError(mContext.getString(R.string.subnet_mask_error));
                break;

            case 9:
                layout.setError(mContext.getString(R.string.gateway_error));
                break;

            case 5:
            case 6:
                layout.setError(mContext.getString(R.string.dns_error));
                break;
        }
    }

    /**
     * The mode is read from the client on every call rather than cached, so each decision uses the
     * client's current answer.
     */
    private boolean isManual() {
        return mClient.isManual();
    }

    /**
     * Depth-first search of the view tree that returns the first CheckableImageButton found, or
     * null if there is none.
     */
    private CheckableImageButton findCheckableImageButton(View v) {
        if (v instanceof CheckableImageButton) {
            return (CheckableImageButton) v;
        } else if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final CheckableImageButton button = findCheckableImageButton(group.getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Implemented by the host. updateNextButton calls it whenever the password length or the
     * encryption changes.
     */
    public interface NavButtonListener {

        void enableNavButton();

        void disableNavButton();
    }
}
