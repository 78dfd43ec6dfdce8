/*
 * Lists what the phone number presenter can do to its screen: toggle loading and the spinner, draw
 * the rows and instructions, mark errors by row position, warn about too few numbers, and report
 * the results of a save.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import java.util.ArrayList;

import app.capability.MvpView;

public interface CSLocationPhoneNumberView extends MvpView<CSLocationPhoneNumberPresenter> {
    void setLoading(boolean isLoading);

    void setInstructionText(int minPhoneNumbers);

    void setPhoneNumbers(int count, ArrayList<String> numbers);

    void setPhoneNumberError(int position, String errorMessage);

    void setPhoneNumberErrorEnabled(int position, boolean enabled);

    void showErrorMessage(String errorMessage);

    void showPhoneNumberCountWarning(boolean showWarning, int minPhoneNumbers);

    void finishEditing();

    void showDiscardChangesDialog();

    void showPhoneNumberUpdated();

    void showSaveError();

    void hideLoadingDialog();

    void hideSpinner();
}
