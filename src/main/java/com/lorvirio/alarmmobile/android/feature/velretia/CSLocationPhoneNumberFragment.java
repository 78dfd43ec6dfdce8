/*
 * Shows an editable list of phone number inputs for a location and passes each user action to its
 * presenter, which loads, validates and saves the numbers. On each start it asks the presenter to
 * load, and the presenter answers through the view methods here: first setLoading and
 * setPhoneNumbers, later per-row errors and the count warning. The rows are kept in
 * phoneNumberLayouts in screen order, and collectPhoneNumbers reads them back in that order, so a
 * position the presenter reports is the same index. When the provider filter item is not enabled,
 * the rows are read-only and no done item is offered.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.feature.velretia.views.PhoneNumberInputLayout;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import pj.view.VideoPlayerCommands;
import app.res.StringRes;
import app.control.filter.UsesCsAutomatedServiceProviderActive;
import app.events.model.IconIds;
import app.resources2.LayoutIds;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;

import java.util.ArrayList;

public class CSLocationPhoneNumberFragment extends AlarmMvpFragment<VideoPlayerCommands, CSLocationPhoneNumberView, CSLocationPhoneNumberPresenter>
        implements CSLocationPhoneNumberView {

    private ScrollView scrollView;
    private LinearLayout numbersContainer;
    private ProgressBar progressBar;
    private TextView errorText;
    private TextView instructionsText;
    /**
     * Input rows in the order they were added to numbersContainer; setPhoneNumbers rebuilds this
     * list, collectPhoneNumbers reads it, and its index is the position the error setters use.
     */
    private ArrayList<PhoneNumberInputLayout> phoneNumberLayouts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(LayoutIds.cs_location_phone_number, container, false);

        this.scrollView = (ScrollView)rootView.findViewById(ViewIds.main_scroll_view);
        this.numbersContainer = (LinearLayout)rootView.findViewById(ViewIds.main_content);
        this.progressBar = (ProgressBar)rootView.findViewById(ViewIds.progress_bar);
        this.errorText = (TextView)rootView.findViewById(ViewIds.numbers_error_text);
        this.instructionsText = (TextView)rootView.findViewById(ViewIds.instructions_text);

        // Starts empty so that collectPhoneNumbers, and the unsaved-changes checks built on it,
        // return an empty list before the presenter has drawn any rows.
        phoneNumberLayouts = new ArrayList<>();

        return rootView;
    }

    @Override
    public CSLocationPhoneNumberPresenter createPresenter() {
        return new CSLocationPhoneNumberPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2());
    }

    @Override
    public String getTitleString() {
        return getString(StringResources.location_phone_number);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start; the presenter sends a request only before its first response, and
        // after that it redraws from the numbers it already holds.
        getPresenter().loadPhoneNumbers(getCustomerId());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Hands the current field text to the presenter, which keeps it as its list, so a later
        // start redraws the user's edits instead of the loaded values.
        getPresenter().setPhoneNumbers(collectPhoneNumbers());
    }

    @Override
    public void setInstructionText(int minPhoneNumbers) {
        instructionsText.setText(getViewContext().getResources().getQuantityString(PluralIds.cs_please_enter_phone_number, minPhoneNumbers));
    }

    @Override
    public void showPhoneNumberCountWarning(boolean showWarning, int minPhoneNumbers) {
        // The text is set even while the warning is hidden; for example, a minimum of 2 picks the
        // plural form for 2 and passes 2 to String.format.
        errorText.setText(String.format(
                getViewContext().getResources().getQuantityString(PluralIds.cs_min_phone_number_warning_text, minPhoneNumbers), minPhoneNumbers));
        errorText.setVisibility(showWarning ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes all existing rows and then builds count new ones, so each call fully replaces the
     * list. numbers must hold at least count entries; the presenter pads it with empty strings
     * before calling.
     */
    @Override
    public void setPhoneNumbers(int count, ArrayList<String> numbers) {
        numbersContainer.removeAllViews();

        phoneNumberLayouts = new ArrayList<>();

        for(int i = 0; i < count; i++) {
            PhoneNumberInputLayout phoneNumberLayout = new PhoneNumberInputLayout(getContext());

            if(isReadOnly()) {
                phoneNumberLayout.setIsReadOnly();
            }

            // An empty entry leaves its row blank instead of setting empty text.
            if(!numbers.get(i).equals("")) {
                phoneNumberLayout.setText(numbers.get(i));
            }
            numbersContainer.addView(phoneNumberLayout);
            phoneNumberLayouts.add(phoneNumberLayout);
        }
    }

    @Override
    public void setPhoneNumberError(int position, String errorMessage) {
        // position indexes phoneNumberLayouts, which matches the order of the list from
        // collectPhoneNumbers.
        phoneNumberLayouts.get(position).setError(errorMessage);
    }

    @Override
    public void setPhoneNumberErrorEnabled(int position, boolean enabled) {
        phoneNumberLayouts.get(position).setErrorEnabled(enabled);
    }

    @Override
    public void setLoading(boolean isLoading) {
        scrollView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivityHost().hideProgressIndicator();
    }

    /**
     * All three checks return the presenter's unsaved-changes result, and that check also shows
     * the discard dialog whenever it returns true.
     */
    @Override
    public boolean isPanelVisible() {
        return getPresenter().hasUnsavedChanges(collectPhoneNumbers());
    }

    @Override
    public boolean isScrollable() {
        return getPresenter().hasUnsavedChanges(collectPhoneNumbers());
    }

    @Override
    public boolean isHomeEnabled() {
        return getPresenter().hasUnsavedChanges(collectPhoneNumbers());
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        // The done item is added only when the screen is editable; id 1 is the item that
        // addMenuItems looks up.
        if(!isReadOnly()) {
            addDefaultMenuItemWithIcon(menu, 1, StringResources.scenes_done, StringResources.scenes_done, IconIds.check,
                    new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            // Sends the raw field text; the presenter trims, normalizes and
                            // validates it before any request is made.
                            getPresenter().savePhoneNumbers(collectPhoneNumbers(), getCustomerId());
                        }
                    });
        }
    }

    @Override
    public void addMenuItems(Menu menu) {
        // Uses the same read-only guard as inflateMenu, so findItem(1) runs only when that item
        // exists; the item is hidden while finishEditing's refresh mark is set, until
        // hideLoadingDialog clears it.
        if (!isReadOnly()) {
            menu.findItem(1).setVisible(!menuRefreshing);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showErrorText(errorMessage);
    }

    @Override
    public void showSaveError() {
        showResource(StringResources.cs_error_while_saving);
    }

    @Override
    public void finishEditing() {
        markMenuRefresh();
    }

    @Override
    public void showPhoneNumberUpdated() {
        showErrorText(getString(StringResources.cs_phone_number_updated));
        closeFragment();
    }

    private AlarmDialogFragmentNew createSaveChangesDialog() {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, DIALOG_USE_CHANGES)
                .setMessageResourceId(StringResources.scenes_save_changes_warning_text)
                .setPositiveButtonResourceId(StringResources.text_confirm)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                .build();
    }

    @Override
    public void showDiscardChangesDialog() {
        // The presenter's unsaved-changes check calls this; the dialog carries DIALOG_USE_CHANGES,
        // which onDialogResult checks.
        onDialogDismissed(createSaveChangesDialog());
    }

    private static final int DIALOG_USE_CHANGES = 1;

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 for this dialog closes the screen, leaving the edits unsaved; any
        // other result keeps it open.
        if(requestCode == DIALOG_USE_CHANGES && resultCode == 1) {
            closeFragment();
        }
    }

    private boolean isReadOnly() {
        // The screen is editable only while the UsesCsAutomatedServiceProviderActive item is
        // enabled; this controls both the rows and the done item.
        return !isItemEnabled(new UsesCsAutomatedServiceProviderActive());
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void hideLoadingDialog() {
        unmarkMenuRefresh();
    }

    @Override
    public void hideSpinner() {
        getActivityHost().hideProgressIndicator();
    }

    private ArrayList<String> collectPhoneNumbers() {
        ArrayList<String> phoneNumbers = new ArrayList<>();
        // Gives one entry per drawn row, in row order, so the list size always equals the number
        // of rows.
        for(int i = 0; i < phoneNumberLayouts.size(); i++) {
            phoneNumbers.add(phoneNumberLayouts.get(i).getText());
        }

        return phoneNumbers;
    }
}
