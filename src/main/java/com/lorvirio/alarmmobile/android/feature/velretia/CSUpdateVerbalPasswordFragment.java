/*
 * Lets the user set a verbal passcode, typed twice, either for the customer or for one contact
 * passed in the arguments. Without a contact, onStart submits a settings request, and
 * onEventReceived then fills in the current passcode, the restriction list and the length bounds;
 * with a contact, the contact's code is used directly. Text watchers copy each field into passcode
 * and confirmPasscode and revalidate on every change. The done item revalidates and then sends a
 * customer or contact save request, whose reply also comes back through onEventReceived.
 * savedPasscode is the baseline for the unsaved-changes check.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSVerbalPasscodeResponse;
import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SetCSVerbalPasscodeContactResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SetCSVerbalPasscodeCustomerResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.res.StringRes;
import app.events.model.IconIds;
import app.teldezo.MwsRequest;
import app.velretia.GetVerbalPasscodeSettingsRequest;
import app.webservice.request.SetVerbalPasscodeForContactRequest;
import app.webservice.request.SetVerbalPasscodeRequest;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;

public class CSUpdateVerbalPasswordFragment extends AlarmFragment {

    private EditText passcodeField;
    private EditText confirmField;
    private TextInputLayout passcodeLayout;
    private TextInputLayout confirmLayout;
    private TextView passcodeHint;
    private TextView restrictionsText;
    private ProgressBar progressBar;
    private RelativeLayout mainLayout;

    /**
     * Null when the customer's passcode is being edited; otherwise the contact whose code is
     * edited, which is marked primary after a successful save.
     */
    private CSContact contact;

    /**
     * Trimmed copies of the two fields, kept current by the text watchers and saved across
     * recreation.
     */
    private String passcode;
    private String confirmPasscode;

    /**
     * The passcode the fields started with; it stays null until one is known, and while it is null
     * no change is reported.
     */
    private String savedPasscode;

    /**
     * Length bounds from the settings response. While either is 0 the length check is skipped, as
     * on the contact path, where no settings are loaded.
     */
    private int maxLength;
    private int minLength;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(LayoutIds.cs_update_verbal_password, container, false);

        mainLayout = (RelativeLayout)rootView.findViewById(ViewIds.main_layout);
        passcodeField = (EditText)rootView.findViewById(ViewIds.main_password_field);
        passcodeLayout = (TextInputLayout)rootView.findViewById(ViewIds.main_password_field_layout);
        confirmField = (EditText)rootView.findViewById(ViewIds.confirm_passcode_field);
        confirmLayout = (TextInputLayout)rootView.findViewById(ViewIds.confirm_passcode_field_layout);
        passcodeHint = (TextView)rootView.findViewById(ViewIds.passcode_must);
        restrictionsText = (TextView)rootView.findViewById(ViewIds.passcode_restrictions_instructions);
        progressBar = (ProgressBar)rootView.findViewById(ViewIds.progress_bar);

        // Starts empty so that, when nothing is restored, onStart's emptiness checks see no text.
        passcode = "";
        confirmPasscode = "";

        Bundle extras = getArguments();
        if(extras != null) {
            // A missing or null contact selects the customer path.
            contact = extras.getParcelable(BUNDLE_CONTACT);
        }

        passcodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the trimmed text, and afterTextChanged then revalidates both
                // fields, so errors appear while typing.
                passcode = passcodeField.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });

        confirmField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPasscode = confirmField.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateForm();
            }
        });

        // Restored after the watchers are attached; onStart later puts this text back into the
        // fields.
        if(savedInstanceState != null) {
            passcode = savedInstanceState.getString(VERBAL_PASSWORD_VALUE);
            confirmPasscode = savedInstanceState.getString(CONFIRM_VERBAL_PASSWORD_VALUE);
        }

        return rootView;
    }

    @Override
    public String getTitleString() {
        return getString(StringResources.update_verbal_password);
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    public void showRestrictions(ArrayList<String> restrictions) {
        // Example: ["a","b"] becomes "1. a" and "2. b", each followed by the system line
        // separator; a null or empty list leaves the text and hint as they were.
        if (restrictions != null && restrictions.size() > 0) {
            restrictionsText.setText("");
            Integer reasonCount = 1;
            for (String s : restrictions) {
                restrictionsText.append(reasonCount.toString() + ". " + s + System.getProperty("line.separator"));
                reasonCount++;
            }
            restrictionsText.setVisibility(View.VISIBLE);
            passcodeHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        passcode = passcodeField.getText().toString().trim();
        confirmPasscode = confirmField.getText().toString().trim();
        // Re-reads the fields so the saved values match what is on screen.
        savedInstanceState.putString(VERBAL_PASSWORD_VALUE, passcode);
        savedInstanceState.putString(CONFIRM_VERBAL_PASSWORD_VALUE, confirmPasscode);
    }

    /**
     * Each setText fires its watcher, which stores the trimmed text and revalidates, so
     * savedPasscode ends up as the trimmed field text that hasUnsavedChanges compares with.
     */
    public void setInitialPasscode(String password) {
        passcode = password;
        passcodeField.setText(passcode);
        confirmPasscode = passcode;
        confirmField.setText(confirmPasscode);
        savedPasscode = passcode;
    }

    @Override
    public void onStart() {
        super.onStart();

        if(contact == null) {
            // Customer path: request the settings and mark the menu as refreshing, which hides the
            // done item until onEventReceived clears the mark.
            GetVerbalPasscodeSettingsRequest request = new GetVerbalPasscodeSettingsRequest(getCustomerId());
            request.setListener(new MwsRequest<>(request, getAppComponent()));
            new SessionManager2().submitRequest(request);

            markMenuRefresh();
        }
        else {
            setLoading(false);
            getActivityHost().hideProgressIndicator();

            // Text already entered or restored from saved state takes precedence over the
            // contact's code.
            if(!passcode.isEmpty() || !confirmPasscode.isEmpty()) {
                restorePasscodes();
                // The contact's code stays the baseline even though the fields show the restored
                // text.
                savedPasscode = contact.getPhoneCode();
            }
            else {
                setInitialPasscode(contact.getPhoneCode());
            }
        }
    }

    public void restorePasscodes() {
        passcodeField.setText(passcode);
        confirmField.setText(confirmPasscode);
    }

    @Override
    public boolean isPanelVisible() {
        return hasUnsavedChanges();
    }

    @Override
    public boolean isScrollable() {
        return hasUnsavedChanges();
    }

    @Override
    public boolean isHomeEnabled() {
        return hasUnsavedChanges();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivityHost().hideProgressIndicator();
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public void addMenuItems(Menu menu) {
        // Id 1 is the done item added in inflateMenu; it is hidden while the menu is marked as
        // refreshing.
        menu.findItem(1).setVisible(!menuRefreshing);
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        addDefaultMenuItemWithIcon(menu, 1, StringResources.scenes_done, StringResources.scenes_done, IconIds.check, this::onSaveClicked);
    }

    private void onSaveClicked(View button) {
        // validateForm refreshes the errors on both fields, and nothing is sent if either field
        // fails.
        if(validateForm()) {
            if(contact != null) {
                // Sends the trimmed field text, the same text that validation checks.
                SetVerbalPasscodeForContactRequest request = new SetVerbalPasscodeForContactRequest(
                        getCustomerId(),
                        contact.getId(),
                        passcodeField.getText().toString().trim());
                request.setListener(new MwsRequest<>(request, getAppComponent()));
                new SessionManager2().submitRequest(request);
            }
            else {
                // Without a contact, the customer's own passcode is set.
                SetVerbalPasscodeRequest request = new SetVerbalPasscodeRequest(
                        getCustomerId(),
                        passcodeField.getText().toString().trim());
                request.setListener(new MwsRequest<>(request, getAppComponent()));
                new SessionManager2().submitRequest(request);
            }

            // The form and the done item stay hidden until the reply reaches onEventReceived.
            setLoading(true);
            markMenuRefresh();
        }
    }

    @Override
    public boolean handlesRequest(String requestKey) {
        // Matches the canonical names of the three request classes this fragment submits.
        return GetVerbalPasscodeSettingsRequest.class.getCanonicalName().equals(requestKey) ||
                SetVerbalPasscodeRequest.class.getCanonicalName().equals(requestKey) ||
                SetVerbalPasscodeForContactRequest.class.getCanonicalName().equals(requestKey);
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle extras) {
        // The loading state is cleared for every response, before its type is checked.
        unmarkMenuRefresh();
        setLoading(false);
        getActivityHost().hideProgressIndicator();

        if(response instanceof GetCSVerbalPasscodeResponse) {
            GetCSVerbalPasscodeResponse getResponse = (GetCSVerbalPasscodeResponse)response;
            showRestrictions(getResponse.getVerbalPasscodes());

            // Text typed or restored before the reply arrived is kept in place of the server's
            // passcode; in that case savedPasscode is not set here.
            if(!passcode.isEmpty() || !confirmPasscode.isEmpty()) {
                restorePasscodes();
            }
            else {
                setInitialPasscode(getResponse.getSpokenPasscode());
            }

            // The bounds are assigned after the fields are filled, so validation fired by setText
            // above still uses the earlier values (0 on the first reply), which skips the length
            // check.
            minLength = getResponse.getPasscodeExpiry();
            maxLength = getResponse.getPasscodeLength();
        }
        else if (response instanceof SetCSVerbalPasscodeCustomerResponse || response instanceof SetCSVerbalPasscodeContactResponse) {
            BaseCentralStationResponse setResponse = (BaseCentralStationResponse)response;
            // Success is read from getDidSeamlesslyLogin(). Otherwise a non-empty getUrlToken()
            // text is shown, and failing that a generic save error.
            if(setResponse.getDidSeamlesslyLogin()) {
                if(contact != null) {
                    contact.setPrimary(true);
                }
                showErrorText(getString(StringResources.cs_verbal_password_updated));
                closeFragment();
            }
            else if (!StringUtils.isNullOrEmpty(setResponse.getUrlToken())) {
                showErrorText(setResponse.getUrlToken());
            }
            else {
                showResource(StringResources.cs_error_while_saving);
            }
        }
    }

    private void setLoading(boolean isLoading) {
        mainLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters: validatePasscode runs first, and validateConfirm reads the error state it
     * leaves on passcodeLayout.
     */
    private boolean validateForm() {
        // Non-short-circuit so both fields are validated and show their errors
        return validatePasscode() &
                validateConfirm();
    }

    private boolean validatePasscode() {
        String firstField = passcodeField.getText().toString().trim();

        // checkNotEmpty returns true for empty text, after setting the empty-field error.
        if(checkNotEmpty(firstField, passcodeLayout)) {
            return false;
        }
        else if(minLength != 0 && maxLength != 0 && (firstField.length() < minLength || firstField.length() > maxLength)) {
            // Example: bounds 4 and 8 reject "abc" (length 3) and "abcdefghi" (length 9), with a
            // message built from both bounds.
            passcodeLayout.setError(getString(StringResources.cs_passcode_outside_boundaries, minLength, maxLength));
            return false;
        }

        passcodeLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateConfirm() {
        // When the first field already shows an error, the confirm error is cleared and this
        // returns true; the form still fails through validatePasscode, and only one error is
        // shown.
        if(passcodeLayout.isErrorEnabled()) {
            confirmLayout.setErrorEnabled(false);
            return true;
        }

        String firstField = passcodeField.getText().toString().trim();
        String secondField = confirmField.getText().toString().trim();

        if(checkNotEmpty(secondField, confirmLayout)) {
            return false;
        }
        else if(minLength != 0 && maxLength != 0 && (secondField.length() < minLength || secondField.length() > maxLength)) {
            // An out-of-range confirm value gets the mismatch message, not the bounds message.
            confirmLayout.setError(getString(StringResources.cs_passcodes_do_not_match));
            return false;
        }
        else if(firstField.length() != secondField.length() || !firstField.equals(secondField)) {
            confirmLayout.setError(getString(StringResources.cs_passcodes_do_not_match));
            return false;
        }

        // Clears any earlier confirm error once both fields agree.
        confirmLayout.setErrorEnabled(false);
        return true;
    }

    private boolean checkNotEmpty(String s, TextInputLayout layout) {
        // Null counts as empty as well.
        if(StringUtils.isNullOrEmpty(s)) {
            layout.setError(getString(StringResources.cs_empty_field_error));
            return true;
        }

        return false;
    }

    /**
     * Passing null stores no contact, so the fragment edits the customer's passcode.
     */
    public static CSUpdateVerbalPasswordFragment newInstance(CSContact contact) {
        Bundle extras = new Bundle();
        extras.putParcelable(BUNDLE_CONTACT, contact);
        CSUpdateVerbalPasswordFragment fragment = new CSUpdateVerbalPasswordFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    private boolean hasUnsavedChanges() {
        // Until a baseline is known there is nothing to compare.
        if(savedPasscode == null) {
            return false;
        }
        // Both fields must equal the baseline; otherwise the dialog is shown and true is returned.
        if(passcode.equals(savedPasscode) && confirmPasscode.equals(savedPasscode)) {
            return false;
        }

        onDialogDismissed(createSaveChangesDialog());
        return true;
    }

    private AlarmDialogFragmentNew createSaveChangesDialog() {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, DIALOG_USE_CHANGES)
                .setMessageResourceId(StringResources.scenes_save_changes_warning_text)
                .setPositiveButtonResourceId(StringResources.text_confirm)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                .build();
    }

    private static final String BUNDLE_CONTACT = "CS_CONTACT";
    private static final String CONFIRM_VERBAL_PASSWORD_VALUE = "CONFIRM_VERBAL_PASSCODE";
    private static final String VERBAL_PASSWORD_VALUE = "VERBAL_PASSCODE";

    private static final int DIALOG_USE_CHANGES = 1;

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the save-changes dialog closes the fragment, dropping any
        // unsaved edits.
        if(requestCode == DIALOG_USE_CHANGES && resultCode == 1) {
            closeFragment();
        }
    }
}
