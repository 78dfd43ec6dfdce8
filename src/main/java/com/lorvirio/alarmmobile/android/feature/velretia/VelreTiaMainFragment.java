/*
 * Shows a menu screen of up to three rows, each of which opens a further screen: location phone
 * number, emergency contacts or verbal password. After inflating the layout and wiring the clicks,
 * onCreateView hides each row whose capability checks fail, so only permitted entries show. The
 * location and contacts rows log an analytics event and navigate at once. The verbal password row
 * opens a confirm dialog first; its result comes back through onDialogFinished, which logs and
 * navigates only when the confirm button was pressed.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.feature.velretia.permissions.ViewChangeCentralStationInfoPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSEmergencyContactsFragmentMvp;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;

public class VelreTiaMainFragment extends AlarmFragment {

    private LinearLayout mLocationLinearLayout;
    private LinearLayout mUpdateVerbalPasswordLinearLayout;
    private LinearLayout mEmergencyContactLinearLayout;

    /**
     * Dialog identifier passed to the builder and matched in onDialogFinished to tell this
     * dialog's result from any other.
     */
    private final int UPDATE_VERBAL_PASSWORD_WARNING = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cs_integration_main, container, false);
        mLocationLinearLayout = v.findViewById(R.id.location_phone_number_linear_layout);
        mUpdateVerbalPasswordLinearLayout = v.findViewById(R.id.update_verbal_password_linear_layout);
        mEmergencyContactLinearLayout = v.findViewById(R.id.emergency_contacts_linear_layout);

        mLocationLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ADCAnalyticsUtilsActions.feature("Central Station Integration", "Feature Screen", "Update Location Phone Number");
                startNewFragment(new CSLocationPhoneNumberFragment(), true);
            }
        });

        // No analytics is logged here; that happens only after the user confirms the dialog.
        mUpdateVerbalPasswordLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragmentDialog(createWarningDialog());
            }
        });

        mEmergencyContactLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ADCAnalyticsUtilsActions.feature("Central Station Integration", "Feature Screen", "Update Emergency Contacts");
                startNewFragment(CSEmergencyContactsFragmentMvp.Factory.newInstance(), true);
            }
        });

        updateUIBasedOnPermissions();
        return v;
    }

    /**
     * Runs after the listeners are set, so hidden rows keep their handlers but cannot be tapped;
     * GONE also removes their space from the layout.
     */
    private void updateUIBasedOnPermissions() {
        mLocationLinearLayout.setVisibility(hasReadPermission(Capability.VIEW_CHANGE_CS_SITE_PHONE) ? View.VISIBLE : View.GONE);
        mEmergencyContactLinearLayout.setVisibility(hasReadPermission(Capability.VIEW_CHANGE_CS_CONTACTS) ? View.VISIBLE : View.GONE);

        // The verbal password row needs all three checks to pass, one read check and two write
        // checks, unlike the other rows, which need one read check each.
        if(hasReadPermission(Capability.VIEW_CHANGE_CS_SITE_PASSCODE) &&
                hasWritePermission(Capability.VIEW_CHANGE_CENTRAL_STATION_INFO) &&
                hasWritePermission(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER)) {
            mUpdateVerbalPasswordLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mUpdateVerbalPasswordLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        // Returns a new checker on each call.
        return new ViewChangeCentralStationInfoPermissionsChecker();
    }

    private AlarmDialogFragmentNew createWarningDialog() {
        // Passing this fragment and the identifier ties the dialog's result to onDialogFinished
        // below.
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, UPDATE_VERBAL_PASSWORD_WARNING);
        builder.title(R.string.update_verbal_password);
        builder.message(R.string.cs_update_verbal_password_dialog_text);
        builder.positiveButton(R.string.text_confirm);
        builder.negativeButton(R.string.cancel);

        return builder.build();
    }

    @Override
    public void onDialogFinished(int ident, int value, Intent data) {
        // Results with other identifiers, and any value other than 1 such as cancel, are ignored.
        if(ident == UPDATE_VERBAL_PASSWORD_WARNING) {
            // 1 is the positive (confirm) button
            if(value == 1) {
                ADCAnalyticsUtilsActions.feature("Central Station Integration", "Feature Screen", "Update Verbal Password");
                startNewFragment(CSUpdateVerbalPasswordFragment.newInstance(null), true);
            }
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.cs_settings_title);
    }

    @Override
    public int getMenuTitleResource() {
        return R.string.cs_settings;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }
}
