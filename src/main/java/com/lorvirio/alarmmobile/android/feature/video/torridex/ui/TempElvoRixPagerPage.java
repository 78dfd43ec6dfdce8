/*
 * Builds one page of a Wi-Fi provisioning pager and, on request, collects its fields into an
 * IntStringMap keyed by integers. The constructor inflates the layout, finds the views, wires the
 * encryption and algorithm spinners to mResponse's lists, and seeds the selections from the
 * network item or from mResponse's defaults. getProvisionItem checks the SSID and password against
 * mResponse's disallowed characters, then adds SSID, password, encryption, algorithm, visibility,
 * config type and IP fields, returning null on any failure. Manual versus automatic mode and the
 * other-network flag are asked of mClient on each call and shape both the layout and the payload.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.CheckableImageButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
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

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.android.feature.video.torridex.TorriDexAnalyticsLogger;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.WifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.util.DraleRoUtils;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.util.DialogFactory;
import app.model4.IntStringMap;
import app.dialog.DialogListener;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Builds one Wi-Fi setup page for a ViewPager and turns its fields into a ElvoRixItem. The
 * page's mode is read from mClient on each call, not cached.
 */
public class TempElvoRixPagerPage
{

    /**
     * Literal values written under key 1 by addPasswordSSIDVisibilityAndWirelessConfigType when
     * the page is not in manual mode.
     */
    private static final String AUTO = "auto";
    private static final String NONE = "none";
    private static final String WPA2 = "wpa2";

    private Context mContext;
    private DialogListener mDialogListener;

    private View mLayout;

    private EditText mSsid;
    /**
     * Holds "true" or "false", taken from mSsidVisibilitySettingsList by setSSIDVisibility, and
     * sent under key 10.
     */
    private String mSelectedSSIDVisibility;
    private String mTitle;

    /**
     * Hint view shown only while the password field is visible and mClient asks for it; see
     * showPasswordField.
     */
    private View mLeaveBlank;

    private TextInputLayout mPasswordLayout;
    private EditText mPassword;

    private TextView mSsidVisibilitySubtitle;
    /**
     * Parallel to mSsidVisibilitySettingsList: index 0 pairs R.string.ssid_hidden with "true",
     * index 1 pairs R.string.ssid_visible with "false", and setSSIDVisibility reads both arrays at
     * the same index.
     */
    private int[] mSsidVisibilityList = {R.string.ssid_hidden, R.string.ssid_visible};
    private String[] mSsidVisibilitySettingsList = {"true", "false"};

    private TextView mAlgorithmTitle;
    private Spinner mAlgorithmSpinner;
    /**
     * Current algorithm, set by setAlgorithm or directly by the algorithm spinner listener;
     * getProvisionItem reads its payload value under key 12, so it must be non-null by then.
     */
    private WirelessEncryptionAlgorithmProperties mSelectedAlgorithm;
    private ArrayAdapter<String> mAlgorithmAdapter;
    private Spinner mEncryptionSpinner;
    private ArrayAdapter<String> mEncryptionAdapter;
    private TextView mEncryptionTitle;
    /**
     * Current encryption, always set through setEncryption; the constructor assigns it before
     * reading its default algorithm.
     */
    private WirelessEncryptionProperties mSelectedEncryption;

    private WifiProvisionerPageClient mClient;

    /**
     * Supplies the spinner name lists, the lookups between display names and list positions, the
     * disallowed characters and the double-encoding flag.
     */
    private GetDraleRoInfoResponse mResponse;

    //region Manual Setup Fields
    private TextInputLayout mIpAddressLayout;
    private EditText mIpAddress;

    private TextInputLayout mSubnetMaskLayout;
    private EditText mSubnetMask;

    private EditText mGateway;
    private TextInputLayout mGatewayLayout;

    private EditText mDns1;
    private TextInputLayout mDns1layout;

    private EditText mDns2;
    private TextInputLayout mDns2layout;
    //endregion

    @SuppressLint("RestrictedApi")
    TempElvoRixPagerPage(final Context context, final ViewPager wifiNetworkList, DialogListener dialogListener, TextView.OnEditorActionListener editorActionListener, WifiNetworkListItem networkItem,
                                 GetDraleRoInfoResponse response, WifiProvisionerPageClient client)
    {
        // Fields are stored first because the helpers called later in the constructor (isManual,
        // setEncryption, setAlgorithm) read mClient and mResponse.
        mContext = context;
        mDialogListener = dialogListener;
        mResponse = response;
        mClient = client;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with the ViewPager as parent for layout parameters but not attached, so the
        // pager adapter can add the view itself.
        mLayout = layoutInflater.inflate(R.layout.camera_installation_setup_network_page, wifiNetworkList, false);

        mLeaveBlank = mLayout.findViewById(R.id.camera_installations_leave_blank);

        // Password
        mPasswordLayout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_password_layout);
        mPassword = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_password);
        // If the password toggle is found and unchecked, clicking it once puts it in the checked
        // state; if no toggle exists in the layout, nothing happens.
        CheckableImageButton checkableImageButton = findCheckableImageButton(mPasswordLayout);
        if(checkableImageButton != null && !checkableImageButton.isChecked()){
            checkableImageButton.callOnClick();
        }

        // Manual Setup
        LinearLayout manualSettingsLayout = (LinearLayout) mLayout.findViewById(R.id.camera_installation_manual_settings);
        mIpAddressLayout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_ip_address_layout);
        mIpAddress = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_ip_address);
        mSubnetMaskLayout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_subnet_mask_layout);
        mSubnetMask = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_subnet_mask);
        mGateway = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_gateway);
        mGatewayLayout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_gateway_layout);
        mDns1 = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_dns_1);
        mDns1layout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_dns_1_layout);
        mDns2 = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_dns_2);
        mDns2layout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_dns_2_layout);

        TextInputLayout ssidLayout = (TextInputLayout) mLayout.findViewById(R.id.camera_installation_wifi_ssid_layout);
        mSsid = (EditText) mLayout.findViewById(R.id.camera_installation_wifi_ssid);

        LinearLayout ssidVisibility = (LinearLayout) mLayout.findViewById(R.id.camera_installation_ssid_visibility);
        TextView ssidVisibilityTitle = (TextView) ssidVisibility.findViewById(R.id.settings_title);
        mSsidVisibilitySubtitle = (TextView) ssidVisibility.findViewById(R.id.settings_subtitle);

        // Encryption
        mEncryptionTitle = (TextView) mLayout.findViewById(R.id.security_spinner_label);
        mEncryptionSpinner = (Spinner) mLayout.findViewById(R.id.security_spinner);

        // Algorithm
        mAlgorithmTitle = (TextView) mLayout.findViewById(R.id.algorithm_spinner_label);
        mAlgorithmSpinner = (Spinner) mLayout.findViewById(R.id.algorithm_spinner);

        // Title defaults to the automatic string; manual mode replaces it below.
        mTitle = context.getString(R.string.password_auto);
        // Set up the password if the client is manual.
        if (isManual())
        {
            mTitle = context.getString(R.string.password_manual);
            // Inside this branch isManual() is true, so the manual block is always made visible
            // here; in automatic mode its visibility is whatever the layout file sets.
            manualSettingsLayout.setVisibility(isManual() ? View.VISIBLE : View.GONE);
            if (editorActionListener != null)
            {
                // In manual mode DNS 2 is the last field, so it receives the editor action, and
                // the password's next focus goes to the IP address field.
                mDns2.setOnEditorActionListener(editorActionListener);
            }
            mPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            mPassword.setNextFocusForwardId(R.id.camera_installation_wifi_ip_address);
            mPassword.setNextFocusDownId(R.id.camera_installation_wifi_ip_address);
        }
        else
        {
            // In automatic mode the password is the last field and gets IME_ACTION_DONE; with a
            // null listener the password keeps its inflated IME options.
            if (editorActionListener != null)
            {
                mPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
                mPassword.setOnEditorActionListener(editorActionListener);
            }
        }

        mSsid.setText(networkItem != null ? networkItem.getWifiName() : "");
        ssidLayout.setEnabled(mClient.enableSsidLayout());
        ssidLayout.setVisibility(mClient.shouldShowSsidLayout() ? View.VISIBLE : View.GONE);

        ssidVisibilityTitle.setText(R.string.ssid_visibility_setting);

        // Other networks start at index 0 (hidden label, "true"); every other case starts at index
        // 1 (visible label, "false").
        setSSIDVisibility(mClient.isOtherNetwork() ? 0 : 1);
        ssidVisibility.setVisibility(mClient.shouldShowSsidVisibilityLayout() ? View.VISIBLE : View.GONE);
        ssidVisibility.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                displaySSIDVisibilityDialog();
            }
        });

        // Spinner positions come from mResponse.getEncryptionNamesAsList(), and the listener maps
        // them back to properties by display name rather than by position.
        mEncryptionAdapter = new ArrayAdapter<String>(mEncryptionSpinner.getContext(), android.R.layout.simple_spinner_dropdown_item, mResponse.getEncryptionNamesAsList());
        setEncryptionVisibility(mClient.shouldShowEncryptionPropertiesLayout());
        mEncryptionSpinner.setAdapter(mEncryptionAdapter);
        mEncryptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // A selection is resolved to a position in getEncryptionPropertiesList and passed
                // to setEncryption, which also resets the algorithm to that encryption's default
                // and updates the password field. If setEncryption itself moved the spinner, the
                // callback lands here, finds the same index already selected, and does not select
                // again, so the loop stops.
                String selectedEncryptionDisplayValue = mEncryptionAdapter.getItem(i);
                int index = mResponse.getPositionOfEncryptionFromDisplayName(selectedEncryptionDisplayValue, false);
                WirelessEncryptionProperties encryptionProperties = mResponse.getEncryptionPropertiesList().get(index);
                setEncryption(encryptionProperties);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        mAlgorithmAdapter = new ArrayAdapter<String>(mAlgorithmSpinner.getContext(), android.R.layout.simple_spinner_dropdown_item, mResponse.getAlgorithmNamesAsList());
        setAlgorithmVisibility(mClient.shouldShowEncryptionPropertiesLayout());
        mAlgorithmSpinner.setAdapter(mAlgorithmAdapter);
        mAlgorithmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Only stores the chosen algorithm; unlike the encryption listener it does not go
                // through setAlgorithm, since the spinner already shows the choice.
                String selectedAlgorithmDisplayValue = mAlgorithmAdapter.getItem(i);
                int index = mResponse.getPositionOfAlgorithmFromDisplayName(selectedAlgorithmDisplayValue, false);
                WirelessEncryptionAlgorithmProperties algProperties = mResponse.getEncryptionAlgorithmPropertiesList().get(index);
                mSelectedAlgorithm = algProperties;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // Uses the network item's encryption when present, otherwise mResponse's default manual
        // encryption type looked up by value.
        final WirelessEncryptionProperties encryptionProperties = networkItem != null && networkItem.getEncryption() != null
                ? networkItem.getEncryption() : mResponse.getEncryptionFromValue(mResponse.getDefaultManualEncryptionType());
        setEncryption(encryptionProperties);
        // Must run after setEncryption: that call already chose the encryption's default
        // algorithm, and this overrides it with the network item's algorithm when one exists. It
        // also reads mSelectedEncryption, which is set only by then.
        setAlgorithm(networkItem != null && networkItem.getEncryptionAlgorithm() != null
                ? networkItem.getEncryptionAlgorithm() : mResponse.getAlgorithmFromValue(mSelectedEncryption.getDefaultAlgorithm()));

    }

    public String getTitle()
    {
        return mTitle;
    }

    public View getView()
    {
        return mLayout;
    }

    /**
     * Returns null when the SSID or password has a disallowed character (a dialog is shown) or
     * when any manual IP field is malformed (the field shows an error). Keys written: 3 SSID, 2
     * password, 11 encryption, 12 algorithm, 10 visibility, 1 wireless config, 4 IP config, 8 IP
     * address, 5 and 6 DNS, 9 gateway, 7 subnet mask.
     */
    public IntStringMap getProvisionItem()
    {
        IntStringMap provisionItem = new IntStringMap();

        String ssidName = mSsid.getText().toString();
        String ssidPassword = mPassword.getText().toString();
        boolean isSsidNameValid = isSsidValid(ssidName);
        // The password is only checked once the SSID is valid
        if (!isSsidNameValid || !isPasswordValid(ssidPassword))
        {
            return null;
        }

        // The SSID and password go through DraleRoUtils so that double encoding is applied when
        // mResponse says the device supports special characters that way.
        DraleRoUtils.addElvoRixItemWithDoubleEncodingIfNecessary(
                provisionItem,
                3,
                ssidName,
                mResponse.supportsSpecialCharactersInWiFiWithDoubleEncoding());

        DraleRoUtils.addElvoRixItemWithDoubleEncodingIfNecessary(
                provisionItem,
                2,
                ssidPassword,
                mResponse.supportsSpecialCharactersInWiFiWithDoubleEncoding());

        provisionItem.put(11, mSelectedEncryption.getPayloadValue());
        provisionItem.put(12, mSelectedAlgorithm.getPayloadValue());
        addPasswordSSIDVisibilityAndWirelessConfigType(provisionItem);
        addIpConfigType(provisionItem);

        // Each call returns true when its field is valid or was not checked, despite the variable
        // names.
        boolean ipAddressError = validateAndAddNonPasswordFields(provisionItem, 8, mIpAddress, mIpAddressLayout);
        boolean dnsOneError = validateAndAddNonPasswordFields(provisionItem, 5, mDns1, mDns1layout);
        boolean dnsTwoError = validateAndAddNonPasswordFields(provisionItem, 6, mDns2, mDns2layout);
        boolean gatewayError = validateAndAddNonPasswordFields(provisionItem, 9, mGateway, mGatewayLayout);
        boolean subnetMaskError = validateAndAddNonPasswordFields(provisionItem, 7, mSubnetMask, mSubnetMaskLayout);

        // Non-short-circuit & makes all five validations run, so every bad field shows its error
        // in one pass. Example: a bad IP and a bad DNS 1 both get errors and null is returned; the
        // partly filled map is discarded.
        if (dnsOneError & dnsTwoError & subnetMaskError & ipAddressError & gatewayError)
        {
            return provisionItem;
        }
        else
        {
            return null;
        }
    }

    /**
     * An empty or null SSID has no invalid characters and so passes here.
     */
    private boolean isSsidValid(String ssidName)
    {
        String invalidCharacters = getInvalidCharacters(ssidName);
        if (!invalidCharacters.isEmpty())
        {
            // The response's disallowed-character string is passed as the message's second format
            // argument.
            displayInvalidNetworkError(invalidCharacters, mResponse.getDisallowedSsidOrPasswordCharactersString());
        }
        return invalidCharacters.isEmpty();
    }

    private boolean isPasswordValid(String ssidPassword)
    {
        String invalidCharacters = getInvalidCharacters(ssidPassword);
        if (!invalidCharacters.isEmpty())
        {
            displayInvalidPasswordError(invalidCharacters, mResponse.getDisallowedSsidOrPasswordCharactersString());
        }
        return invalidCharacters.isEmpty();
    }

    private void displayInvalidNetworkError(String invalidCharacters, String allowedCharacters)
    {
        displayInvalidNetworkInfoError(R.string.camera_installations_invalid_ssid_characters, invalidCharacters, allowedCharacters);
    }

    private void displayInvalidPasswordError(String invalidCharacters, String allowedCharacters)
    {
        displayInvalidNetworkInfoError(R.string.camera_installations_invalid_password_characters, invalidCharacters, allowedCharacters);
    }

    /**
     * Casting mContext to BaseActivity requires the page to be built with a BaseActivity context;
     * any other Context throws ClassCastException.
     */
    private void displayInvalidNetworkInfoError(int invalidInfoResId, String invalidCharacters, String allowedCharacters)
    {
        AlarmDialogFragmentNew dialog = DialogFactory.buildInvalidCharactersDialog(
                mDialogListener,
                R.string.camera_installations_invalid_characters_found,
                R.string.camera_installations_invalid_characters_found,
                mContext.getString(
                        invalidInfoResId,
                        invalidCharacters,
                        allowedCharacters));
        ((BaseActivity) mContext).showFragmentDialog(dialog);
    }

    /**
     * Returns each disallowed character once, in order of first appearance, separated by single
     * spaces, with the trailing space trimmed. Example: "a#b#c!" with {#, !} disallowed gives "#
     * !". Null, empty input or an empty disallowed set gives "".
     */
    private String getInvalidCharacters(String network)
    {
        if (BaseStringUtils.isNullOrEmpty(network))
        {
            return "";
        }
        final StringBuilder invalidCharacters = new StringBuilder();
        final Set<Character> foundInvalidCharacters = new HashSet();
        final Set<Character> allDisallowedCharacters = mResponse.getDisallowedSsidOrPasswordCharacters();
        if (!allDisallowedCharacters.isEmpty())
        {
            for (Character character : network.toCharArray())
            {
                if (allDisallowedCharacters.contains(character) && !foundInvalidCharacters.contains(character))
                {
                    invalidCharacters.append(character).append(" ");
                    foundInvalidCharacters.add(character);
                }
            }
        }
        return invalidCharacters.toString().trim();
    }

    /**
     * Keeps the spinner in step with the chosen encryption and only calls setSelection when the
     * position differs, which keeps the listener callback from looping. It then resets the
     * algorithm to the encryption's default and shows or hides the password per mClient.
     */
    public void setEncryption(WirelessEncryptionProperties wirelessEncryptionProperty)
    {
        mSelectedEncryption = wirelessEncryptionProperty;
        int selectIndex = mResponse.getPositionOfEncryptionFromDisplayName(mSelectedEncryption.getDisplayName(), true);
        if (selectIndex != mEncryptionSpinner.getSelectedItemPosition())
        {
            mEncryptionSpinner.setSelection(selectIndex, true);
        }
        setAlgorithmFromEncryptionDefault(mSelectedEncryption);
        showPasswordField(mClient.shouldShowPasswordField(mSelectedEncryption));
    }

    /**
     * Scans mResponse's algorithm list for the first entry whose id equals the encryption's
     * default; if none matches, mSelectedAlgorithm is left unchanged.
     */
    private void setAlgorithmFromEncryptionDefault(WirelessEncryptionProperties wirelessEncryptionProperties)
    {
        int defaultAlgorithm = wirelessEncryptionProperties.getDefaultAlgorithm();
        for (WirelessEncryptionAlgorithmProperties algorithmProperties : mResponse.getEncryptionAlgorithmPropertiesList())
        {
            if (defaultAlgorithm == algorithmProperties.getAlgorithm())
            {
                setAlgorithm(algorithmProperties);
                break;
            }
        }
        // Algorithm spinner visibility follows isRequireAuth only when the encryption section is
        // shown; otherwise it stays as the constructor set it.
        if (mClient.shouldShowEncryptionPropertiesLayout())
        {
            setAlgorithmVisibility(wirelessEncryptionProperties.isRequireAuth());
        }
    }

    /**
     * Same sync as setEncryption: the spinner moves only when its position differs from the
     * looked-up index.
     */
    public void setAlgorithm(WirelessEncryptionAlgorithmProperties algorithmProperties)
    {
        mSelectedAlgorithm = algorithmProperties;
        int selectIndex = mResponse.getPositionOfAlgorithmFromDisplayName(mSelectedAlgorithm.getDisplayName(), true);
        if (selectIndex != mAlgorithmSpinner.getSelectedItemPosition())
        {
            mAlgorithmSpinner.setSelection(selectIndex, true);
        }
    }

    private void showPasswordField(boolean show)
    {
        mPasswordLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The leave-blank hint needs both a visible password field and mClient's consent.
        mLeaveBlank.setVisibility(show && mClient.shouldShowBlankNetworksText() ? View.VISIBLE : View.GONE);
    }

    private void setEncryptionVisibility(boolean visible)
    {
        mEncryptionTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mEncryptionSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setAlgorithmVisibility(boolean visible)
    {
        mAlgorithmTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAlgorithmSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Key 10 is always written. Key 1 is chosen like this: other network in manual mode gives the
     * encryption display name; other network in automatic mode with visibility "true" gives "wpa2"
     * when a password is typed, else "none"; with "false" it gives "auto". A non-other network
     * gives the display name in manual mode, else "auto". The analytics events fire before IP
     * validation, so they are logged even when getProvisionItem later returns null.
     */
    private void addPasswordSSIDVisibilityAndWirelessConfigType(IntStringMap provisionItem)
    {
        provisionItem.put(10, mSelectedSSIDVisibility);
        if (mClient.isOtherNetwork())
        {
            TorriDexAnalyticsLogger.trackProvisioning("Setup Manually");
            boolean isSSIDVisible = mSelectedSSIDVisibility.equals("true");
            if (isSSIDVisible && mClient.shouldShowSsidVisibilityLayout())
            {
                TorriDexAnalyticsLogger.trackProvisioning("Manual_Hidden");
            }
            if (isManual())
            {
                provisionItem.put(1, mSelectedEncryption.getDisplayName());
            }
            else
            {
                if (isSSIDVisible)
                {
                    boolean hasPassword = !BaseStringUtils.isNullOrEmpty(mPassword.getText().toString());
                    provisionItem.put(1, hasPassword ? WPA2 : NONE);
                }
                else
                {
                    provisionItem.put(1, AUTO);
                }
            }
        }
        else
        {
            provisionItem.put(1, isManual() ? mSelectedEncryption.getDisplayName() : AUTO);
        }
    }

    /**
     * Dialog id 20 reports to mDialogListener, not to this page; its items are built in
     * mSsidVisibilityList order, so a chosen position lines up with setSSIDVisibility's index.
     */
    private void displaySSIDVisibilityDialog()
    {
        ArrayList<String> ssidVisibilityList = new ArrayList<>();
        for (int ssidVisibility : mSsidVisibilityList)
        {
            ssidVisibilityList.add(mContext.getString(ssidVisibility));
        }
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(mDialogListener, 20);
        builder.basicSingleChoiceItems(ssidVisibilityList).title(R.string.ssid_visibility_setting);
        builder.message(R.string.ssid_visibility_setting_dialog_msg);
        ((BaseActivity) mContext).showFragmentDialog(builder.build());
    }

    /**
     * index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setSSIDVisibility(int index)
    {
        mSelectedSSIDVisibility = mSsidVisibilitySettingsList[index];
        mSsidVisibilitySubtitle.setText(mSsidVisibilityList[index]);
    }

    /**
     * Key 4 is "manual" or "dhcp", following the same isManual() check that decides whether the IP
     * fields are validated.
     */
    private void addIpConfigType(IntStringMap provisionItem)
    {
        if (isManual())
        {
            provisionItem.put(4, "manual");
        }
        else
        {
            provisionItem.put(4, "dhcp");
        }
    }

    private boolean validateAndAddNonPasswordFields(IntStringMap provisionItem, int index, EditText wifiSetting, TextInputLayout inputLayout)
    {
        if (isManual())
        {
            String inputString = wifiSetting.getText().toString();
            Matcher m = Patterns.IP_ADDRESS.matcher(inputString);
            if (m.matches())
            {
                provisionItem.put(index, wifiSetting.getText().toString());
                inputLayout.setError(null);
                return true;
            }
            else
            {
                setCorrectErrorMessage(index, inputLayout);
                return false;
            }
        }
        else
        {
            provisionItem.put(index, wifiSetting.getText().toString());
            return true;
        }
    }

    private void setCorrectErrorMessage(int index, TextInputLayout inputLayout)
    {
        // Keys 5 and 6 share the DNS message; any key not listed leaves the layout's error
        // unchanged.
        switch (index)
        {
            case 5:
            case 6:
                inputLayout.setError(mContext.getString(R.string.dns_error));
                break;
            case 7:
                inputLayout.setError(mContext.getString(R.string.subnet_mask_error));
                break;
            case 9:
                inputLayout.setError(mContext.getString(R.string.gateway_error));
                break;
            case 8:
                inputLayout.setError(mContext.getString(R.string.ip_address_error));
                break;
            default:
                break;
        }
    }

    /**
     * Not cached, so a later mode change in mClient affects the payload, although the layout
     * choices made in the constructor stay as they were.
     */
    private boolean isManual()
    {
        return mClient.isManual();
    }

    // Finds the password visibility toggle button inside the given view hierarchy.
    private CheckableImageButton findCheckableImageButton(View view)
    {
        if (view instanceof CheckableImageButton)
        {
            return (CheckableImageButton)view;
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                CheckableImageButton button = findCheckableImageButton(group.getChildAt(i));
                if (button != null)
                {
                    return button;
                }
            }
        }
        return null;
    }
}
