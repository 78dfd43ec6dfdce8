/*
 * Drives the location phone number screen: it requests the numbers once, caches the reply, and
 * validates and saves what the view collects. The fields hold state across calls. firstLoad turns
 * false on the first response of any kind, and after that loadPhoneNumbers redraws from the cache
 * instead of asking again. Each web-service reply arrives in showWebServiceResult, which fills the
 * fields for a load or reports the outcome of a save, and then clears the loading state. Calls
 * into the view are skipped whenever no view is attached.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSLocationPhoneNumberResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SetCSLocationPhoneNumberResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.torvavio.RequestClient;
import app.util3.CollectionKt;
import pj.view.VideoPlayerCommands;
import pj.view.VideoPlayerCommandsImpl;
import app.core2.AlarmAppContract;
import app.util2.PhoneNumberUtils2;
import app.util4.StringUtils;
import app.ambient.data.SystemGroupStore;
import app.webservice.coroutine.ResponseBase;

import java.util.ArrayList;

public class CSLocationPhoneNumberPresenterImpl extends AlarmPresenterImpl<CSLocationPhoneNumberView, VideoPlayerCommands>
        implements CSLocationPhoneNumberPresenter {

    /**
     * The number of non-empty entries a save needs; read from the load response's getLocationId().
     */
    private int minPhoneNumbers;
    private int phoneNumberCount;
    /**
     * The cached numbers: set by the load response, then replaced by any list the view passes to
     * setPhoneNumbers or savePhoneNumbers; hasUnsavedChanges compares against this list.
     */
    private ArrayList<String> phoneNumbers;
    /**
     * Read from the load response's isActive(); when true, saving clears any earlier error on an
     * empty row.
     */
    private boolean allowEmpty;
    private boolean firstLoad = true;

    public CSLocationPhoneNumberPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient errorHandler) {
        super(host, systemGroupStore, errorHandler);

        phoneNumbers = new ArrayList<>();
    }

    @Override
    protected VideoPlayerCommands createComponent() {
        return new VideoPlayerCommandsImpl(host, errorHandler, this);
    }

    @Override
    public void loadPhoneNumbers(int locationId) {
        if (getView() == null) {
            return;
        }

        // After the first response, the cache is redrawn and the loading state cleared without a
        // new request.
        if(!firstLoad) {
            updatePhoneNumberViews();
            getView().setLoading(false);
            getView().hideLoadingDialog();
            return;
        }

        // The first load needs a model, and without one nothing is requested. finishEditing marks
        // the menu as refreshing, which hides the done item until hideLoadingDialog runs.
        if(getModel() != null) {
            getModel().requestPreset(locationId);
            getView().setLoading(true);
            getView().finishEditing();
        }
    }

    @Override
    public void setPhoneNumbers(ArrayList<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void savePhoneNumbers(ArrayList<String> phoneNumbers, int locationId) {
        // The list is stored before the null checks, so it becomes the cache even when nothing is
        // sent; both operands of | are evaluated.
        this.phoneNumbers = phoneNumbers;
        if (getView() == null | getModel() == null) {
            return;
        }

        ArrayList<String> numbers = new ArrayList<>();
        int enteredNumbers = 0;
        boolean error = false;
        for(int i = 0; i < phoneNumbers.size(); i++) {
            // Each entry is trimmed and normalized. Empty results stay in the list so positions
            // still match the rows, but they are neither counted nor validated.
            String number = PhoneNumberUtils2.normalizePhoneNumber(phoneNumbers.get(i).trim());
            numbers.add(number);
            if(!number.isEmpty()) {
                enteredNumbers++;
                StringBuilder errorMessage = new StringBuilder();
                if(!PhoneNumberUtils2.validatePhoneNumber(getView().getViewContext(), number, errorMessage)) {
                    error = true;
                    getView().setPhoneNumberError(i, errorMessage.toString());
                }
                else {
                    getView().setPhoneNumberErrorEnabled(i, false);
                }
            }
            else if(allowEmpty) {
                getView().setPhoneNumberErrorEnabled(i, false);
            }
        }
        // Example: a minimum of 2 with one valid number and two blanks gives enteredNumbers 1, so
        // the warning shows and no request is sent.
        if (enteredNumbers < minPhoneNumbers) {
            error = true;
            getView().showPhoneNumberCountWarning(true, minPhoneNumbers);
        }
        else {
            getView().showPhoneNumberCountWarning(false, minPhoneNumbers);
        }

        if(!error) {
            // The whole normalized list, blanks included, is joined into one string for the
            // request.
            getModel().requestNamedPreset(locationId, StringUtils.joinStrings(numbers));
            getView().finishEditing();
            getView().setLoading(true);
            getView().hideSpinner();
        }
    }

    @Override
    public <T extends ResponseBase> void showWebServiceResult(T response, Bundle requestExtras) {
        // Any response, including a failed save, ends the first-load phase.
        firstLoad = false;
        if (response instanceof GetCSLocationPhoneNumberResponse) {
            GetCSLocationPhoneNumberResponse getResponse = (GetCSLocationPhoneNumberResponse)response;
            minPhoneNumbers = getResponse.getLocationId();
            phoneNumberCount = getResponse.getPhoneNumberCount();
            phoneNumbers = getResponse.getPhoneNumbers();
            allowEmpty = getResponse.isActive();

            if (getView() != null) {
                updatePhoneNumberViews();
            }
        }
        else if(response instanceof SetCSLocationPhoneNumberResponse) {
            SetCSLocationPhoneNumberResponse setResponse = (SetCSLocationPhoneNumberResponse)response;
            if(getView() != null) {
                // Save outcome: success shows the updated message and closes the screen; otherwise
                // a non-empty getUrlToken() text is shown, and failing that a generic save error.
                if(setResponse.getDidSeamlesslyLogin()) {
                    getView().showPhoneNumberUpdated();
                }
                else if(!StringUtils.isNullOrEmpty(setResponse.getUrlToken())) {
                    getView().showErrorMessage(setResponse.getUrlToken());
                }
                else {
                    getView().showSaveError();
                }
            }
        }

        // Runs for every response type, so the spinner and loading state are cleared after each
        // reply while a view is attached.
        if(getView() != null) {
            getView().hideLoadingDialog();
            getView().setLoading(false);
            getView().hideSpinner();
        }
    }

    @Override
    public boolean hasUnsavedChanges(ArrayList<String> currentPhoneNumbers) {
        ArrayList<String> storedNumbers = phoneNumbers;

        // When either list is null or empty there is nothing to compare, and no change is
        // reported.
        if(getView() == null || CollectionKt.isNullOrEmpty(storedNumbers) || CollectionKt.isNullOrEmpty(currentPhoneNumbers)) {
            return false;
        }

        // Example: stored ["1","2"] against current ["1","3"] differs at index 1, so the dialog is
        // shown and true is returned; the query itself shows the dialog.
        if (currentPhoneNumbers.size() != storedNumbers.size()) {
            getView().showDiscardChangesDialog();
            return true;
        }

        for(int i = 0; i < storedNumbers.size(); i++) {
            if(!storedNumbers.get(i).equals(currentPhoneNumbers.get(i))) {
                getView().showDiscardChangesDialog();
                return true;
            }
        }

        return false;
    }

    private void updatePhoneNumberViews() {
        if(phoneNumbers == null) {
            phoneNumbers = new ArrayList<>();
        }

        // Pad with empty entries so every input field has a value
        if(phoneNumberCount > phoneNumbers.size()) {
            // Example: a count of 3 with ["x"] becomes ["x","",""]. A list longer than count keeps
            // its extra entries, but only count rows are drawn.
            for(int i = phoneNumbers.size(); i < phoneNumberCount; i++) {
                phoneNumbers.add("");
            }
        }

        if(getView() != null) {
            getView().setPhoneNumbers(phoneNumberCount, phoneNumbers);
            getView().setInstructionText(minPhoneNumbers);
        }
    }
}
