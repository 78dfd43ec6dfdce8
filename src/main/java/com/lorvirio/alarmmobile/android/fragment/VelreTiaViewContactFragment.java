/*
 * Shows one emergency contact read-only, with its name, numbered phone rows and passcode status,
 * and lets the user edit or delete it. The contact is read from the arguments in onCreateView.
 * onResume fetches the contact-list response with getCard and uses it for phone type labels, the
 * delete button's visibility and the passcode section. Deleting goes from the button, to a dialog
 * created with request code 0, to onActivityResult, which submits DeleteCSContactRequest and shows
 * progress. onEventReceived then hides the progress and reports the result. Both the edit menu
 * item and the delete button depend on the UsesCsAutomatedServiceProviderActive check.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DeleteCSContactResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringResources;

import app.webservice.request.DeleteCSContactRequest;

import app.res.StringRes;

import app.teldezo.MwsRequest;

import app.ambient.data2.SessionManager2;

import app.control.filter.ServiceProviderPasscodeCheck;
import app.control.filter.UsesCsAutomatedServiceProviderActive;

import app.webservice.coroutine.ResponseBase;

import app.util4.StringUtils;

import compat.ContextColors;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Fragment that expects its contact from newInstance; most views here are null until onCreateView
 * has run.
 */
public class VelreTiaViewContactFragment extends AlarmFragment {

    private Button deleteContactButton;
    private CSContact contact;
    private GetCSContactListResponse contactListResponse;
    private ScrollView scrollView;

    private TextView contactNameText;
    private LinearLayout phoneNumbersLayout;
    private TextView passcodeLabel;
    private TextInputLayout verbalPasscodeLayout;
    private EditText verbalPasscodeText;
    private TextView passcodeInfoText;

    private RelativeLayout progressBar;

    /**
     * Swaps the scroll content for the progress overlay and back again.
     */
    private void showProgress(boolean show) {
        scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
        // The delete button is hidden while loading, when editing is restricted, or when a list
        // response exists and the limit is not reached. For example, show=false, unrestricted,
        // response present and limit reached gives VISIBLE.
        deleteContactButton.setVisibility(show || isEditRestricted()
                || (contactListResponse != null && !isContactLimitReached()) ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private AlarmDialogFragmentNew createDeleteDialog() {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                .setTitleResourceId(StringResources.cs_delete_contact_title_text)
                .setMessageResourceId(StringResources.cs_delete_contact_text)
                .setPositiveButtonResourceId(StringResources.yes)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel).build();
    }

    /**
     * Builds a row without attaching it; the caller adds it to phoneNumbersLayout.
     */
    private View createPhoneNumberRow(CSContactPhoneNumber phoneNumber, int position) {
        View retVal = LayoutInflater.from(getActivityHost()).inflate(LayoutIds.cs_contact_view_phone_number_row, phoneNumbersLayout, false);

        TextView orderText = retVal.findViewById(ViewIds.order_number);
        TextView typeText = retVal.findViewById(ViewIds.phone_type);
        TextView numberText = retVal.findViewById(ViewIds.phone_number);
        // The position is 1-based and printed as text with a minimum width of 1, so 3 prints "3"
        // and 12 prints "12".
        orderText.setText(String.format("%1s", position));

        // The type label appears only when the response lists phone number types; with no
        // response, or an empty type list, the type view is hidden.
        if (contactListResponse != null && contactListResponse.getPhoneNumberTypes().size() > 0) {
            typeText.setText(contactListResponse.getPhoneTypeDescription(phoneNumber.getType()));
        } else {
            typeText.setVisibility(View.GONE);
        }
        numberText.setText(phoneNumber.getNumber());

        return retVal;
    }

    private boolean isPasscodeEnabled() {
        return checkPermission(new ServiceProviderPasscodeCheck());
    }

    private boolean isEditRestricted() {
        return !checkPermission(new UsesCsAutomatedServiceProviderActive());
    }

    private void onEditClicked(View view) {
        openFragment(VelreTiaEditContactFragment.newInstance(contact, contact.isSelected()), true);
    }

    private void onDeleteClicked(View view) {
        showDialog(createDeleteDialog());
    }

    public static VelreTiaViewContactFragment newInstance(CSContact contact) {
        Bundle args = new Bundle();
        args.putParcelable("CS_CONTACT_VIEW", contact);
        VelreTiaViewContactFragment fragment = new VelreTiaViewContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false with no response. Otherwise the comparison depends on whether this contact is
     * selected.
     */
    private boolean isContactLimitReached() {
        if (contactListResponse == null) {
            return false;
        }
        // For a selected contact, counts only selected contacts and compares the count with
        // getDefaultPhoneTypeId.
        if (contact.isSelected()) {
            return CollectionsKt.filter(contactListResponse.getContacts(), CSContact::isSelected).size()
                    > contactListResponse.getDefaultPhoneTypeId();
        }

        // For an unselected contact, counts every contact; for example, 3 contacts against a
        // getContactListId of 2 returns true.
        return contactListResponse.getContacts().size() > contactListResponse.getContactListId();
    }

    /**
     * The argument comes from the response's isMoreAvailable; false hides the label, the passcode
     * field and the info text.
     */
    private void updatePasscodeSection(boolean isMoreAvailable) {
        if (isMoreAvailable) {
            String passcode = contact.getPhoneCode();
            passcodeLabel.setVisibility(View.VISIBLE);
            passcodeInfoText.setVisibility(View.VISIBLE);
            // A primary contact with a non-empty phone code shows the code and a green check; all
            // other contacts get one of two texts chosen by the passcode permission.
            if (contact.isPrimary() && !StringUtils.isNullOrEmpty(passcode)) {
                verbalPasscodeLayout.setVisibility(View.VISIBLE);
                verbalPasscodeText.setText(passcode);
                passcodeInfoText.setText(getString(StringResources.cs_individual_passcode));
                Drawable icon = ContextColors.getDrawable(passcodeInfoText.getContext(), DrawableResources.icn_circle_check_o);
                if (icon != null) {
                    // mutate() gives this drawable its own state, so the green tint does not
                    // change other users of the same icon resource.
                    icon = DrawableCompat.wrap(icon).mutate();
                    DrawableCompat.setTint(icon, ContextColors.getColor(passcodeInfoText.getContext(), ColorResources.green));
                    DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
                    passcodeInfoText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            } else {
                // Clears any check icon left on this view by an earlier call, since onResume can
                // run this method more than once.
                passcodeInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (isPasscodeEnabled()) {
                    passcodeInfoText.setText(getString(StringResources.cs_emergency_contacts_separate_text));
                } else {
                    passcodeInfoText.setText(getString(StringResources.cs_emergency_contacts_no_passcode_text));
                }
            }
        } else {
            passcodeLabel.setVisibility(View.GONE);
            verbalPasscodeLayout.setVisibility(View.GONE);
            passcodeInfoText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one the delete dialog was created with
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    // Only result code 1 submits the delete; any other result leaves the contact
                    // untouched.
                    case 1:
                        DeleteCSContactRequest deleteRequest = new DeleteCSContactRequest(getCustomerId(), contact.getId());
                        deleteRequest.setListener(new MwsRequest<>(deleteRequest, getAppComponent()));
                        new SessionManager2().submitRequest(deleteRequest);
                        // Progress stays up until onEventReceived receives a response.
                        showProgress(true);
                        markMenuRefresh();
                        break;
                }
                break;
        }
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle bundle) {
        // Progress is hidden for any response, including types this method does not otherwise
        // handle.
        showProgress(false);
        if (response instanceof DeleteCSContactResponse) {
            DeleteCSContactResponse csResponse = (DeleteCSContactResponse) response;
            // After a seamless login the filters are cleared and no message is shown.
            if (csResponse.getDidSeamlesslyLogin()) {
                clearFilters();
                return;
            }
            // A non-empty URL token is shown as the error text; otherwise a generic saving error
            // is shown.
            if (!StringUtils.isNullOrEmpty(csResponse.getUrlToken())) {
                showErrorText(csResponse.getUrlToken());
            } else {
                showResource(StringResources.cs_error_while_saving);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View retVal = inflater.inflate(LayoutIds.cs_integration_view_contact_main, container, false);
        scrollView = retVal.findViewById(ViewIds.scrollable_content);
        contactNameText = retVal.findViewById(ViewIds.contact_name);
        phoneNumbersLayout = retVal.findViewById(ViewIds.phone_numbers_layout);
        passcodeLabel = retVal.findViewById(ViewIds.label_passcode);
        verbalPasscodeLayout = retVal.findViewById(ViewIds.verbal_passcode_layout);
        // The show-passcode toggle is available only when the passcode permission check passes.
        verbalPasscodeLayout.setPasswordVisibilityToggleEnabled(isPasscodeEnabled());
        verbalPasscodeText = retVal.findViewById(ViewIds.verbal_passcode_text);
        passcodeInfoText = retVal.findViewById(ViewIds.passcode_info_text);
        progressBar = retVal.findViewById(ViewIds.progress_bar);
        deleteContactButton = retVal.findViewById(ViewIds.btn_delete_contact);
        // Initial visibility depends only on the restriction; onResume refines it once the list
        // response is known.
        deleteContactButton.setVisibility(isEditRestricted() ? View.GONE : View.VISIBLE);
        deleteContactButton.setOnClickListener(btn -> onDeleteClicked(btn));

        // Without arguments the contact stays null and onResume fills in nothing.
        Bundle args = getArguments();
        if (args != null) {
            contact = args.getParcelable("CS_CONTACT_VIEW");
        }

        return retVal;
    }

    @Override
    public void addMenuItems(Menu menu) {
        // 1 is the id the edit item is added with in inflateMenu
        MenuItem menuItem = menu.findItem(1);
        // The item is missing when inflateMenu skipped it because editing is restricted.
        if (menuItem != null) {
            menuItem.setVisible(!isEditRestricted());

        }
    }

    @Override
    public String getTitleString2() {
        return getString(StringResources.emergency_contacts);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contact != null) {
            contactListResponse = getCard(GetCSContactListResponse.class);
            // Null name parts are formatted as the text "null".
            String fullName = String.format(Locale.US, "%1s %2s", contact.getFirstName(), contact.getLastName());
            setToolbarTitle(fullName);
            contactNameText.setText(fullName);

            // Old rows are removed first so that repeated resumes do not duplicate the phone
            // numbers.
            phoneNumbersLayout.removeAllViews();
            if (contact.getPhoneNumbers() != null) {
                for (int i = 0; i < contact.getPhoneNumbers().size(); i++) {
                    phoneNumbersLayout.addView(createPhoneNumberRow(contact.getPhoneNumbers().get(i), i + 1));
                }
            }

            // Without a list response, the delete button keeps its onCreateView state and the
            // passcode section is left as laid out.
            if (contactListResponse != null) {
                if (!isEditRestricted()) {
                    deleteContactButton.setVisibility(isContactLimitReached() ? View.VISIBLE : View.GONE);
                }
                updatePasscodeSection(contactListResponse.isMoreAvailable());
            }

        }
    }

    @Override
    public boolean handlesRequest(String fragmentName) {
        // Returns true only for the canonical name of DeleteCSContactRequest.
        return DeleteCSContactRequest.class.getCanonicalName().equals(fragmentName);
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        // The edit item is added with id 1, which addMenuItems looks up, and only when editing is
        // not restricted.
        if (!isEditRestricted()) {
            addDefaultMenuItem(menu,
                    1,
                    StringResources.edit)
                    .getActionView().setOnClickListener(btn -> onEditClicked(btn));
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }
}
