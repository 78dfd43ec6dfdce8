/*
 * Inflates one Wi-Fi setup page for a ViewPager and packs what the user entered into an
 * ElvoRixItem. The constructor uses the manual and networkIsHidden flags to decide which sections
 * appear: the static IP fields, the SSID field and the visibility row. The flags also decide how
 * the keyboard action moves focus. In manual mode, recovery info can prefill the IP fields and the
 * encryption. The encryption and visibility rows open single-choice dialogs that report to the
 * supplied DialogListener, and the public setEncryption and setSSIDVisibility apply a chosen
 * position to the page. getProvisionItem reads the widgets at call time and returns null when any
 * manual IP field fails validation.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.android.feature.video.torridex.TorriDexAnalyticsLogger;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.android.webservice.response.WifiEncryptionTypeEnum;
import com.lorvirio.alarmmobile.android.webservice.response.ElvoRixItem;
import app.dialog.DialogListener;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds one Wi-Fi settings page and turns its inputs into a ElvoRixItem. manual switches to
 * static IP entry with validated fields; networkIsHidden adds the SSID field and the visibility
 * selector.
 */
public class ElvoRixPagerPage
{
    private Context context;
    private View layout;
    private DialogListener dialogListener;

    /**
     * Each EditText below is paired with the TextInputLayout that shows its validation error; the
     * DNS and SSID layouts keep their own spellings.
     */
    private EditText ipAddress;
    private TextInputLayout ipAddressLayout;
    private EditText subnetMask;
    private TextInputLayout subnetMaskLayout;
    private EditText gateway;
    private TextInputLayout gatewayLayout;
    private EditText dns1;
    private TextInputLayout dns1layout;
    private EditText dns2;
    private TextInputLayout dns2layout;
    private EditText ssid;
    private TextInputLayout ssisLayout;
    private EditText password;

    private TextView encyptionsubTitle;
    /**
     * Never null after construction, because the constructor calls setEncryption(0) and
     * fromPosition falls back to WPA for unknown positions.
     */
    private DoorbellWifiEncryptionEnum selectedEncryption;

    private TextView ssidVisibilitySubtitle;
    /**
     * Holds "true" or "false" once setSSIDVisibility has run. It stays null on non-hidden pages,
     * where it is never read because that branch writes a literal "false".
     */
    private String selectedSSIDVisibility;

    /**
     * Both flags are fixed in the constructor and steer every later read of the page.
     */
    private boolean networkIsHidden;
    private boolean manual;

    private final static Pattern PARTIAl_IP_ADDRESS = Pattern.compile(
            "^((25[0-5]|2[0-4][0-9]|[0-1][0-9]{2}|[1-9][0-9]|[0-9])\\.){0,3}((25[0-5]|2[0-4][0-9]|[0-1][0-9]{2}|[1-9][0-9]|[0-9])){0,1}$");

    private String title;

    /**
     * Parallel arrays indexed by dialog position: position 0 shows ssid_hidden and stores "true",
     * and position 1 shows ssid_visible and stores "false".
     */
    private int[] ssidVisibilityList = { R.string.ssid_hidden, R.string.ssid_visible };
    private String[] ssidVisibilitySettingsList = { "true", "false" };

    public ElvoRixPagerPage(Context context, ViewPager viewPager, DialogListener dialogListener, TextView.OnEditorActionListener editorActionListener,
            boolean manual, boolean networkIsHidden, DoorbellRecoveryInfo recoveryInfo)
    {
        super();
        this.context = context;
        this.dialogListener = dialogListener;
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false, so the pager's adapter must add the returned view itself;
        // viewPager supplies only the layout parameters.
        layout = inflater.inflate(R.layout.skybell_installation_password, viewPager, false);

        password = (EditText) layout.findViewById(R.id.skybell_wifi_password);

        ipAddressLayout = (TextInputLayout) layout.findViewById(R.id.skybell_wifi_ip_address_layout);
        ipAddress = (EditText) layout.findViewById(R.id.skybell_wifi_ip_address);
        subnetMaskLayout = (TextInputLayout) layout.findViewById(R.id.skybell_wifi_subnet_mask_layout);
        subnetMask = (EditText) layout.findViewById(R.id.skybell_wifi_subnet_mask);
        gateway = (EditText) layout.findViewById(R.id.skybell_wifi_gateway);
        gatewayLayout = (TextInputLayout) layout.findViewById(R.id.skybell_wifi_gateway_layout);
        dns1 = (EditText) layout.findViewById(R.id.skybell_wifi_dns_1);
        dns1layout = (TextInputLayout) layout.findViewById(R.id.skybell_wifi_dns_1_layout);
        dns2 = (EditText) layout.findViewById(R.id.skybell_wifi_dns_2);
        dns2layout = (TextInputLayout) layout.findViewById(R.id.skybell_wifi_dns_2_layout);

        // Setup SSID Visibility button
        this.networkIsHidden = networkIsHidden;
        // The row is looked up in every mode but only titled, wired and shown for hidden networks.
        // Otherwise ssidVisibilitySubtitle stays null, so setSSIDVisibility must not be called on
        // a non-hidden page.
        LinearLayout layoutSSIDVisibilityLayout = (LinearLayout) layout.findViewById(R.id.skybell_ssid_visibility);
        if (networkIsHidden)
        {
            layoutSSIDVisibilityLayout.setVisibility(View.VISIBLE);
            TextView title = (TextView) layoutSSIDVisibilityLayout.findViewById(R.id.settings_title);
            ssidVisibilitySubtitle = (TextView) layoutSSIDVisibilityLayout.findViewById(R.id.settings_subtitle);
            title.setText(R.string.ssid_visibility_setting);
            // Starts at position 0, which stores "true".
            setSSIDVisibility(0);
            layoutSSIDVisibilityLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    displaySSIDVisibilityDialog();
                }
            });
        }
        else
        {
            layoutSSIDVisibilityLayout.setVisibility(View.GONE);
        }

        // Setup manual settings if required
        LinearLayout manualSettings = (LinearLayout) layout.findViewById(R.id.skybell_manual_settings);
        // The title defaults to the automatic-mode string and is replaced just below when manual
        // is set.
        title = context.getString(R.string.password_auto);

        this.manual = manual;
        if (manual)
        {
            title = context.getString(R.string.password_manual);
            manualSettings.setVisibility(View.VISIBLE);

            // In manual mode the last field, dns2, fires the caller's editor action. The
            // password's Next action moves to the IP address field instead of finishing.
            if (editorActionListener != null)
            {
                dns2.setOnEditorActionListener(editorActionListener);
            }

            password.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            password.setNextFocusDownId(R.id.skybell_wifi_ip_address);
            password.setNextFocusForwardId(R.id.skybell_wifi_ip_address);
        }
        else
        {
            // Without static IP fields the password is the last input, so its action becomes Done
            // and goes to the caller's listener. With a null listener the layout's own IME options
            // stay.
            if (editorActionListener != null)
            {
                password.setImeOptions(EditorInfo.IME_ACTION_DONE);
                password.setOnEditorActionListener(editorActionListener);
            }
        }

        // ssid stays null unless the network is hidden, and getProvisionItem uses that null to
        // skip the SSID entry.
        if (networkIsHidden)
        {
            ssid = (EditText) layout.findViewById(R.id.skybell_wifi_ssid);
            ssisLayout = (TextInputLayout) layout.findViewById(R.id.skybell_wifi_ssid_layout);
            ssisLayout.setVisibility(View.VISIBLE);
        }

        // encryption button
        LinearLayout encryptionLayout = (LinearLayout) layout.findViewById(R.id.skybell_wifi_encryption);
        TextView encryptionTitle = (TextView) encryptionLayout.findViewById(R.id.settings_title);
        encyptionsubTitle = (TextView) encryptionLayout.findViewById(R.id.settings_subtitle);
        encryptionTitle.setText(R.string.encryption);
        // Starts at position 0, WPA, until a dialog choice or recovery info selects another.
        setEncryption(0);
        encryptionLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                displayEncryptionDialog();
            }
        });

        // Recovery info applies only to manual pages that report showRecoveryInfo. The IP field
        // takes getUnreachableIp, and the backend encryption is mapped to a position that falls
        // back to 0 (WPA) when no constant matches.
        if (manual && recoveryInfo != null && recoveryInfo.showRecoveryInfo())
        {
            gateway.setText(recoveryInfo.getGatewayAddress());
            subnetMask.setText(recoveryInfo.getSubnetMask());
            ipAddress.setText(recoveryInfo.getUnreachableIp());
            setEncryption(DoorbellWifiEncryptionEnum.getPositionFromBackendEnum(recoveryInfo.getWifiEncryptionTypeEnum()));
            dns1.setText(recoveryInfo.getDns1());
            dns2.setText(recoveryInfo.getDns2());
        }
    }

    public String getTitle()
    {
        return title;
    }

    public View getView()
    {
        return layout;
    }

    /**
     * Links each dialog position to its label resource, the string sent in the provision item and
     * the matching backend value. Positions equal declaration order, and getDisplayStringList
     * lists values() in that order, so a dialog index fed to fromPosition selects the constant
     * that was shown there.
     */
    private enum DoorbellWifiEncryptionEnum
    {
        WPA(0, R.string.wpa, "wpa", WifiEncryptionTypeEnum.WPA),
        WPA2(1, R.string.wpa2, "wpa2", WifiEncryptionTypeEnum.WPA2),
        WEP(2, R.string.wep, "wep", WifiEncryptionTypeEnum.WEP),
        NONE(3, R.string.none, "none", WifiEncryptionTypeEnum.NONE);

        private final int position;
        private final int displayString;
        private final String setting;
        private final WifiEncryptionTypeEnum backendEnum;

        DoorbellWifiEncryptionEnum(int position, int settingString, String setting, WifiEncryptionTypeEnum backendEnum)
        {
            this.position = position;
            this.displayString = settingString;
            this.setting = setting;
            this.backendEnum = backendEnum;
        }

        /**
         * Linear search by position. Any unmatched position, such as -1 or 4, yields WPA instead
         * of failing.
         */
        static DoorbellWifiEncryptionEnum fromPosition(int position)
        {
            for (DoorbellWifiEncryptionEnum e : values())
            {
                if (e.position == position)
                {
                    return e;
                }
            }

            return WPA;
        }

        /**
         * Returns 0 when nothing matches, including a null argument, so recovery data with an
         * unknown type selects WPA.
         */
        static int getPositionFromBackendEnum(WifiEncryptionTypeEnum backendEnum)
        {
            for (DoorbellWifiEncryptionEnum e : values())
            {
                if (e.backendEnum == backendEnum)
                {
                    return e.position;
                }
            }

            return 0;
        }

        /**
         * Labels come out in values() order, which keeps list index and position equal.
         */
        static ArrayList<String> getDisplayStringList(Context context)
        {
            ArrayList<String> displayStrings = new ArrayList<>(DoorbellWifiEncryptionEnum.values().length);
            for (DoorbellWifiEncryptionEnum encryptionEnum : DoorbellWifiEncryptionEnum.values())
            {
                displayStrings.add(context.getString(encryptionEnum.displayString));
            }

            return displayStrings;
        }
    }

    /**
     * Updates both the stored constant and the row subtitle. For example, position 3 selects NONE
     * and an out-of-range index selects WPA.
     */
    public void setEncryption(int position)
    {
        selectedEncryption = DoorbellWifiEncryptionEnum.fromPosition(position);
        encyptionsubTitle.setText(selectedEncryption.displayString);
    }

    private void displayEncryptionDialog()
    {
        ArrayList<String> choiceList = DoorbellWifiEncryptionEnum.getDisplayStringList(context);

        // The dialog uses code 10, which differs from the 20 used by the visibility dialog. The
        // context is cast to BaseActivity, so the page must be built with such an activity.
        AlarmDialogFragmentNew dialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, 10)
                .basicSingleChoiceItems(choiceList)
                .build();
        ((BaseActivity) context).showFragmentDialog(dialog);
    }

    private void displaySSIDVisibilityDialog()
    {
        // Labels are added in array order, so a chosen index can go straight to setSSIDVisibility.
        ArrayList<String> choiceList = new ArrayList<>();
        for (int i = 0; i < ssidVisibilityList.length; i++)
        {
            String ssidString = context.getString(ssidVisibilityList[i]);
            choiceList.add(ssidString);
        }

        AlarmDialogFragmentNew dialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, 20)
                .basicSingleChoiceItems(choiceList)
                .title(R.string.ssid_visibility_setting)
                .message(R.string.ssid_visibility_setting_dialog_msg)
                .build();

        ((BaseActivity) context).showFragmentDialog(dialog);
    }

    /**
     * Unlike setEncryption, this indexes the arrays directly, so only 0 and 1 are valid and other
     * values throw ArrayIndexOutOfBoundsException. It also needs a hidden-network page, because
     * only there is ssidVisibilitySubtitle assigned.
     */
    public void setSSIDVisibility(int position)
    {
        selectedSSIDVisibility = ssidVisibilitySettingsList[position];
        ssidVisibilitySubtitle.setText(ssidVisibilityList[position]);
    }

    /**
     * Adds the SSID when present, then the encryption, visibility, password and IP config type.
     * After that it adds the five IP fields in a fixed order. Every field is validated even after
     * a failure, so each invalid field shows its error at once. Example: a manual page with a bad
     * gateway and an empty dns2 counts 2 errors and returns null. In DHCP mode the count stays 0
     * and the raw texts are added, empty ones included.
     */
    public ElvoRixItem getProvisionItem()
    {
        ElvoRixItem provisionItem = new ElvoRixItem();

        if (ssid != null)
        {
            provisionItem.addItem(3, ssid.getText().toString());
        }

        addPasswordSSIDVisibilityAndWirelessConfigType(provisionItem);
        addIpConfigType(provisionItem);

        int errors = 0;

        errors += validateAndAddNonPasswordFields(provisionItem, 8, ipAddress, ipAddressLayout);
        errors += validateAndAddNonPasswordFields(provisionItem, 5, dns1, dns1layout);
        errors += validateAndAddNonPasswordFields(provisionItem, 6, dns2, dns2layout);
        errors += validateAndAddNonPasswordFields(provisionItem, 9, gateway, gatewayLayout);
        errors += validateAndAddNonPasswordFields(provisionItem, 7, subnetMask, subnetMaskLayout);

        if (errors > 0)
        {
            provisionItem = null;
        }

        return provisionItem;
    }

    /**
     * Add Password SSID and wireless config type. Specific in this add there is more than 1 item added.
     *
     * @param provisionItem ElvoRixItem to add the items to
     */
    private void addPasswordSSIDVisibilityAndWirelessConfigType(ElvoRixItem provisionItem)
    {
        String passwordString = password.getText().toString();
        // hasPassword is used only by the hidden, non-manual branch below.
        boolean hasPassword = !BaseStringUtils.isNullOrEmpty(passwordString);

        // Key 1 receives the encryption and key 10 the visibility string. Hidden manual pages send
        // the chosen setting. Hidden automatic pages send "wpa2" or "none", based on whether a
        // password was typed, when visibility is "true", and "auto" otherwise. Non-hidden pages
        // send the chosen setting when manual and "auto" otherwise, with visibility fixed at
        // "false".
        if (networkIsHidden)
        {
            String encryption = "auto";
            if (manual)
            {
                encryption = selectedEncryption.setting;
                provisionItem.addItem(1, encryption);
            }
            else
            {
                boolean hiddenFromUser = selectedSSIDVisibility.equals("true");

                // Logged each time getProvisionItem runs on a hidden automatic page, not once per
                // page.
                TorriDexAnalyticsLogger.trackProvisioning("Manual_Hidden");

                if (hiddenFromUser)
                {
                    encryption = hasPassword ? "wpa2" : "none";
                    provisionItem.addItem(1, encryption);
                }
                else
                {
                    provisionItem.addItem(1, encryption);
                }
            }

            provisionItem.addItem(10, selectedSSIDVisibility);
        }
        else
        {
            String encryption = manual ? selectedEncryption.setting : "auto";
            provisionItem.addItem(1, encryption);
            provisionItem.addItem(10, "false");
        }

        // The password is added even when empty.
        provisionItem.addItem(2, passwordString);
    }

    private void addIpConfigType(ElvoRixItem provisionItem)
    {
        if (manual)
        {
            provisionItem.addItem(4, "manual");
        }
        else
        {
            provisionItem.addItem(4, "dhcp");
        }
    }

    private int validateAndAddNonPasswordFields(ElvoRixItem provisionItem, int wifiTypeId,
            EditText editText, TextInputLayout textInputLayout)
    {
        if (manual)
        {
            String ipString = editText.getText().toString();
            Matcher matcher = Patterns.IP_ADDRESS.matcher(ipString);
            if (matcher.matches())
            {
                textInputLayout.setError(null);
                provisionItem.addItem(wifiTypeId, editText.getText().toString());
                return 0; //0 errors
            }
            else
            {
                setCorrectErrorMessage(wifiTypeId, textInputLayout);
                return 1;
            }
        }
        else
        {
            provisionItem.addItem(wifiTypeId, editText.getText().toString());
            return 0; //0 errors
        }
    }

    /**
     * Picks the error text from the key getProvisionItem passed: 7 subnet mask, 5 and 6 DNS, 9
     * gateway, 8 IP address. Any other key leaves the error untouched.
     */
    private void setCorrectErrorMessage(int wifiTypeId, TextInputLayout textInputLayout)
    {
        switch (wifiTypeId)
        {
            case 7:
            {
                textInputLayout.setError(context.getString(R.string.subnet_mask_error));
                break;
            }
            case 5:
            case 6:
            {
                textInputLayout.setError(context.getString(R.string.dns_error));
                break;
            }
            case 9:
            {
                textInputLayout.setError(context.getString(R.string.gateway_error));
                break;
            }
            case 8:
            {
                textInputLayout.setError(context.getString(R.string.ip_address_error));
                break;
            }
            default:
            {
                break;
            }
        }
    }

}
