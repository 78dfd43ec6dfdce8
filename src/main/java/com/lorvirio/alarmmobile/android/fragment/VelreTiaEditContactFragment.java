/*
 * Creates or edits one central-station contact. The fragment edits a deep copy (contact) of the
 * contact passed in its arguments (originalContact), and its text watchers and spinner listeners
 * write each change into that copy. Each phone row is tied to its phone entry by the entry's order
 * value, and the row's listeners look that value up in the contact's current list. onResume
 * rebuilds the rows and sets the role spinner, passcode bounds and passcode visibility from a
 * cached GetCSContactListResponse. Saving validates, submits an add or edit request and shows
 * progress until onEventReceived handles the reply; dialog results for request codes 1 and 2
 * arrive in onActivityResult.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListResponse;
import com.lorvirio.alarmmobile.android.fragment.dialog.VelreTiaReorderPhoneNumbersDialogFragment;
import com.lorvirio.alarmmobile.android.webservice.response.AddCSContactResponse;
import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.EditCSContactResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.res.StringRes;
import app.control.filter.ServiceProviderPasscodeCheck;
import app.teldezo.MwsRequest;
import app.events.model.CustomerKey;
import app.events.model.NamedId;
import app.webservice.request.AddCSContactRequest;
import app.webservice.request.EditCSContactRequest;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;
import app.util4.StringUtils;
import app.util2.ParcelableCloner;
import app.util2.PhoneNumberUtils2;

public class VelreTiaEditContactFragment extends AlarmFragment
{
    /**
     * Working copy that every listener writes into. It comes from a deep copy in onCreate or from
     * saved state, and onResume replaces it with an empty contact if it is still null.
     */
    private CSContact contact;
    /**
     * Contact exactly as passed in the arguments, or null for a new contact. hasUnsavedChanges
     * compares against it, and a successful save updates it.
     */
    private CSContact originalContact;
    private EditText firstNameField;
    private EditText lastNameField;
    private ImageView reorderIcon;
    private LinearLayout phoneNumbersLayout;
    private Spinner contactRoleSpinner;
    private TextView contactRoleLabel;
    private LinearLayout addPhoneNumberButton;
    private ProgressBar progressBar;
    private ContactRoleAdapter contactRoleAdapter;
    private PhoneTypeAdapter phoneTypeAdapter;
    /**
     * Fetched through getCard in every onResume. While it is null, the role list, phone types,
     * passcode bounds and add-button visibility are left unconfigured.
     */
    private GetCSContactListResponse contactListResponse;
    private LinearLayout mainContent;
    /**
     * Read from the arguments and applied through setSelected only when a new contact is saved.
     */
    private boolean saveAsEcv;
    /**
     * Zero for either bound turns the passcode length check off; onResume sets both from
     * contactListResponse.
     */
    private int passcodeMinLength = 0;
    private int passcodeMaxLength = 0;
    private TextInputLayout lastNameLayout;
    private TextInputLayout firstNameLayout;
    private TextInputLayout verbalPasscodeLayout;
    private EditText verbalPasscodeField;
    private TextView passcodeLabel;
    private TextView emergencyContactsSeparateText;

    /**
     * True while an add or edit request is pending, so the form cannot be edited until
     * onEventReceived hides the progress bar again.
     */
    private void showProgress(boolean show)
    {

        mainContent.setVisibility(show ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private AlarmDialogFragmentNew createReorderDialog()
    {
        // request code 2 is handled in onActivityResult
        return VelreTiaReorderPhoneNumbersDialogFragment.newInstance(this,
                2, contact.getPhoneNumbers());
    }

    private AlarmDialogFragmentNew createDiscardChangesDialog()
    {
        // request code 1 is handled in onActivityResult
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .setMessageResourceId(StringResources.scenes_save_changes_warning_text)
                .setPositiveButtonResourceId(StringResources.text_confirm)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel).build();

    }

    /**
     * The button stays visible while the number of rows is below
     * contactListResponse.getTotalPages(). With no response this does nothing, and the reorder
     * icon is not refreshed either.
     */
    private void updateAddPhoneButton()
    {
        if (contactListResponse != null)
        {
            addPhoneNumberButton.setVisibility(phoneNumbersLayout.getChildCount() < contactListResponse.getTotalPages() ? View.VISIBLE : View.GONE);
            updateReorderIcon();
        }
    }

    /**
     * Enabled only when there is more than one row and contact.countInvalidPhoneNumbers() is above
     * one; otherwise the icon is dimmed to half opacity and ignores clicks.
     */
    private void updateReorderIcon()
    {
        if (phoneNumbersLayout.getChildCount() > 1 && contact.countInvalidPhoneNumbers() > 1)
        {
            reorderIcon.setAlpha(1f);
            reorderIcon.setClickable(true);
        }
        else
        {
            reorderIcon.setAlpha(0.5f);
            reorderIcon.setClickable(false);
        }
    }

    /**
     * The result only chooses which explanatory text setPasscodeFieldsVisible shows for a contact
     * without its own passcode.
     */
    private boolean isSeparatePasscodeRequired()
    {
        return checkPermission(new ServiceProviderPasscodeCheck());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: first name, last name, at least
     * one phone entry, at least one filled number, each filled number's format, passcode presence
     * for a primary contact, then passcode length. Only the first failing field gets an error,
     * while fields that passed have their errors cleared. The passcode watcher also calls this
     * after every edit, so errors can appear while the user types.
     */
    private boolean validateInput()
    {
        if (StringUtils.isNullOrEmpty(contact.getFirstName().trim()))
        {
            firstNameLayout.setError(getString(StringResources.cs_empty_field_error));
            return false;
        }
        else
        {
            firstNameLayout.setErrorEnabled(false);
        }
        if (StringUtils.isNullOrEmpty(contact.getLastName().trim()))
        {
            lastNameLayout.setError(getString(StringResources.cs_empty_field_error));
            return false;
        }
        else
        {
            lastNameLayout.setErrorEnabled(false);
        }
        // An empty list and a list holding only blank numbers both produce the same warning, from
        // the two checks below.
        int phoneNumberCount = contact.getPhoneNumbers().size();
        if (phoneNumberCount == 0)
        {
            showMessage(StringResources.cs_no_phone_numbers_warning);
            return false;
        }
        // at least one phone number has to be filled in
        boolean hasPhoneNumber = false;
        for (CSContactPhoneNumber eachph : contact.getPhoneNumbers())
        {
            if (!StringUtils.isNullOrEmpty(eachph.getNumber()))
            {
                hasPhoneNumber = true;
                break;
            }
        }
        if (!hasPhoneNumber)
        {
            showMessage(StringResources.cs_no_phone_numbers_warning);
            return false;
        }
        // The builder is handed to validatePhoneNumber, and its text is shown for the first number
        // that fails; blank numbers are skipped.
        StringBuilder errorMessageBuilder = new StringBuilder();
        for (CSContactPhoneNumber eachph : contact.getPhoneNumbers())
        {
            if (!StringUtils.isNullOrEmpty(eachph.getNumber()))
            {
                String normalizedPhone = PhoneNumberUtils2.normalizePhoneNumber(eachph.getNumber());
                if (!PhoneNumberUtils2.validatePhoneNumber(getContext(), normalizedPhone, errorMessageBuilder))
                {
                    showErrorText(errorMessageBuilder.toString());
                    return false;
                }
            }
        }
        // A primary contact must have a passcode. This check uses the raw text, and the length
        // check below uses the trimmed text.
        if (contact.isPrimary() && StringUtils.isNullOrEmpty(verbalPasscodeField.getText().toString()))
        {
            verbalPasscodeLayout.setError(getString(StringResources.cs_empty_field_error));
            return false;
        }
        return validatePasscodeLength(verbalPasscodeField.getText().toString().trim(), verbalPasscodeLayout);
    }

    /**
     * The view passed in is the delete icon, and its parent is the row that gets removed. The
     * remaining rows are relabelled 1..n by position, which needs the label to be each row's first
     * child. Matching entries are then removed by order. Stored order values are not renumbered,
     * so a label and an order can differ until the rows are rebuilt.
     */
    private void removePhoneNumberRow(final int order, View view)
    {
        phoneNumbersLayout.removeView((View) view.getParent());
        int i = 0;
        while (i < phoneNumbersLayout.getChildCount())
        {
            ConstraintLayout childRow = (ConstraintLayout) phoneNumbersLayout.getChildAt(i);
            TextView numberText = (TextView) childRow.getChildAt(0);
            numberText.setText(String.valueOf(i + 1));
            i++;
        }
        i = 0;
        while (i < contact.getPhoneNumbers().size())
        {
            if (contact.getPhoneNumbers().get(i).getOrder() == order)
            {
                contact.getPhoneNumbers().remove(i);
            }
            i++;
        }
        updateAddPhoneButton();
    }

    /**
     * sanitizePhoneNumbers runs only after validation passes. A non-empty passcode marks the
     * contact primary before it is sent. Contacts for which isNew is true go out as an add
     * request, and all others as an edit request.
     */
    private void onSaveClicked(View v)
    {
        if (validateInput())
        {
            contact.sanitizePhoneNumbers();
            if(!StringUtils.isNullOrEmpty(contact.getPhoneCode())){
                contact.setPrimary(true);
            }
            if (contact.isNew())
            {
                contact.setSelected(saveAsEcv);
                AddCSContactRequest addContactRequest = new AddCSContactRequest(getCustomerId(), contact);
                addContactRequest.setListener(new MwsRequest<>(addContactRequest, getAppComponent()));
                new SessionManager2().submitRequest(addContactRequest);
            } else {
                EditCSContactRequest editContactRequest = new EditCSContactRequest(getCustomerId(), contact);
                editContactRequest.setListener(new MwsRequest<>(editContactRequest, getAppComponent()));
                new SessionManager2().submitRequest(editContactRequest);
            }
            // The progress view and the refreshing menu state stay until onEventReceived, which
            // hides the progress bar and, on failure, shows the save item again.
            getActivityHost().hideKeyboard();
            showProgress(true);
            markMenuRefresh();
        }
    }
    
    /**
     * The order is written onto the entry, used as the label and captured by the listeners below.
     * Those listeners find their entry by searching the contact's current list for that order, not
     * by holding the entry, so orders must stay unique within the list.
     */
    private View createPhoneNumberRow(final CSContactPhoneNumber phoneNumber, final int order)
    {
        LayoutInflater inf = LayoutInflater.from(getContext());
        final View row = inf.inflate(LayoutIds.cs_contact_edit_phone_number_row, null, false);
        TextView numberText = (TextView) row.findViewById(ViewIds.order_number);
        EditText numberField = (EditText) row.findViewById(ViewIds.phone_number);
        Spinner phoneTypeSpinner = (Spinner) row.findViewById(ViewIds.phone_type);
        ImageView deleteIcon = (ImageView) row.findViewById(ViewIds.delete_handle);
        numberText.setText(String.valueOf(order));
        phoneNumber.setOrder(order);
        numberField.setText(phoneNumber.getNumber());
        numberField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Writes the new text into every entry whose order matches, so each keystroke
                // updates the contact at once.
                int i = 0;
                while (i < contact.getPhoneNumbers().size())
                {
                    if (order == contact.getPhoneNumbers().get(i).getOrder())
                    {
                        contact.getPhoneNumbers().get(i).setNumber(s.toString());
                    }
                    i++;
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Runs after each edit because the reorder icon depends on
                // countInvalidPhoneNumbers, which can change as numbers are typed.
                updateReorderIcon();
            }
        });
        deleteIcon.setOnClickListener((v)->removePhoneNumberRow(order, v));
        // The type spinner appears only when the response lists phone types. Without them it is
        // hidden and the entry's type is left as it was.
        if (contactListResponse != null && contactListResponse.getPhoneNumberTypes().size() > 0)
        {
            // Each row gets its own adapter, and the field keeps only the one built last.
            phoneTypeAdapter = new PhoneTypeAdapter(LayoutIds.spinner_item, contactListResponse.getPhoneNumberTypes());
            phoneTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            phoneTypeSpinner.setAdapter(phoneTypeAdapter);
            // The spinner starts at findPhoneNumberTypePosition for the entry's current type, and
            // that item's id is written back at once. An entry therefore always ends up with the
            // type of the item shown.
            phoneTypeSpinner.setSelection(contactListResponse.findPhoneNumberTypePosition(phoneNumber.getType()));
            phoneNumber.setType(((NamedId) phoneTypeSpinner.getSelectedItem()).getId());
            phoneTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    int i = 0;
                    while (i < contact.getPhoneNumbers().size())
                    {
                        if (contact.getPhoneNumbers().get(i).getOrder() == order)
                        {
                            // Stores the id of the chosen type on every entry whose order matches
                            // this row.
                            contact.getPhoneNumbers().get(i).setType(((NamedId) parent.getItemAtPosition(position)).getId());
                        }
                        i++;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
        } else
        {
            phoneTypeSpinner.setVisibility(View.GONE);
        }
        return row;
    }

    /**
     * Adds the empty entry to the contact before building its row, so the row's listeners can find
     * it by order straight away.
     */
    private void onAddPhoneNumberClicked(View v)
    {
        CSContactPhoneNumber addedNumber = CSContactPhoneNumber.createEmpty();
        // With orders 1 and 3 left after row 2 was deleted, maxOrder becomes 3: the new row gets
        // order 4 and is labelled 3. With no entries it stays 0, and the first row gets order 1.
        int maxOrder = 0;
        for (CSContactPhoneNumber eachph : contact.getPhoneNumbers())
        {
            maxOrder = Math.max(maxOrder, eachph.getOrder());
        }
        contact.getPhoneNumbers().add(addedNumber);
        // The new row's order is one above the highest existing order, and its label is its
        // position, counted from 1.
        View addedRow = createPhoneNumberRow(addedNumber, maxOrder + 1);
        ((TextView) addedRow.findViewById(ViewIds.order_number)).setText(String.valueOf(phoneNumbersLayout.getChildCount() + 1));
        phoneNumbersLayout.addView(addedRow);
        updateAddPhoneButton();
    }

    /**
     * Blank numbers are dropped before the dialog receives the list. The rows are not rebuilt
     * here; onActivityResult rebuilds them for result codes 0 and 1.
     */
    private void onReorderClicked(View v)
    {
        contact.removeEmptyPhoneNumbers();
        showDialog(createReorderDialog());
    }

    /**
     * A null contact means a new one is being created. The keys must match the ones read in
     * onCreate.
     */
    public static VelreTiaEditContactFragment newInstance(CSContact contact, boolean saveAsEcv)
    {
        Bundle arguments = new Bundle();
        arguments.putParcelable("CS_CONTACT_EDIT", contact);
        arguments.putBoolean("CS_CONTACT_SAVE_AS_ECV", saveAsEcv);
        VelreTiaEditContactFragment fragment = new VelreTiaEditContactFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Also shows the discard dialog whenever it returns true. Changes count when an original
     * exists and equals reports a difference, or when there is no original and isEmptyContact is
     * false for the copy. isHomeEnabled, isPanelVisible and isScrollable all return this result.
     */
    private boolean hasUnsavedChanges()
    {
        boolean displayDialog = false;
        if (originalContact != null && contact != null && !originalContact.equals(contact))
        {
            displayDialog = true;
        } else if (originalContact == null && contact != null && !contact.isEmptyContact())
        {
            displayDialog = true;
        }
        if (displayDialog)
        {
            showDialog(createDiscardChangesDialog());
        }
        return displayDialog;
    }

    /**
     * When visible, the field is filled in only for a primary contact that already has a passcode,
     * and that case gets the individual-passcode text. Every other contact gets text that depends
     * on isSeparatePasscodeRequired. The hidden branch leaves the field's text alone.
     */
    private void setPasscodeFieldsVisible(boolean visible)
    {
        if (visible)
        {
            passcodeLabel.setVisibility(View.VISIBLE);
            verbalPasscodeLayout.setVisibility(View.VISIBLE);
            emergencyContactsSeparateText.setVisibility(View.VISIBLE);
            String verbalPasscode = contact.getPhoneCode();
            if (contact.isPrimary() && !StringUtils.isNullOrEmpty(verbalPasscode))
            {
                verbalPasscodeField.setText(verbalPasscode);
                emergencyContactsSeparateText.setText(getString(StringResources.cs_individual_passcode));
            } else
            {
                emergencyContactsSeparateText.setText(isSeparatePasscodeRequired() ? getString(StringResources.cs_emergency_contacts_separate_text) :
                        getString(StringResources.cs_emergency_contacts_no_passcode_text));
            }
        } else
        {
            passcodeLabel.setVisibility(View.GONE);
            verbalPasscodeLayout.setVisibility(View.GONE);
            emergencyContactsSeparateText.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped when either bound is zero or the passcode is empty. With bounds 4 and 8, "abc" fails
     * with the boundary message and "abcd" passes. Passing clears any earlier error on the layout.
     */
    private boolean validatePasscodeLength(String passcode, TextInputLayout passcodeLayout)
    {
        if (passcodeMinLength != 0 && passcodeMaxLength != 0 && !TextUtils.isEmpty(passcode))
        {
            if (passcode.length() < passcodeMinLength || passcode.length() > passcodeMaxLength)
            {
                passcodeLayout.setError(getString(StringResources.cs_passcode_outside_boundaries, passcodeMinLength, passcodeMaxLength));
                return false;
            }
        }
        passcodeLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Result code 1 from the discard dialog calls clearFilters. From the reorder dialog, result 1
     * replaces the phone list with the list in the "extra_args" bundle, and result 0 keeps the
     * current list minus blank numbers. Both rebuild every row with orders 1..n, which
     * createPhoneNumberRow writes back onto the entries. Any other result code from the reorder
     * dialog only refreshes the add button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 1: discard changes dialog, 2: reorder phone numbers dialog
        switch (requestCode)
        {
            case 1:
            {
                if (resultCode == 1)
                {
                    clearFilters();
                }
                break;
            }
            case 2:
            {
                if (resultCode == 1)
                {
                    phoneNumbersLayout.removeAllViews();
                    Bundle b = data.getBundleExtra("extra_args");
                    ArrayList<CSContactPhoneNumber> reorderedPhones = b.getParcelableArrayList("EXTRA_REORDERED_PHONE_NUMBERS");
                    contact.setPhoneNumbers(reorderedPhones);
                    for (int i = 0; i < contact.getPhoneNumbers().size(); i++)
                    {
                        phoneNumbersLayout.addView(createPhoneNumberRow(contact.getPhoneNumbers().get(i), i + 1));
                    }
                }
                if (resultCode == 0)
                {
                    phoneNumbersLayout.removeAllViews();
                    contact.removeEmptyPhoneNumbers();
                    for (int i = 0; i < contact.getPhoneNumbers().size(); i++)
                    {
                        phoneNumbersLayout.addView(createPhoneNumberRow(contact.getPhoneNumbers().get(i), i + 1));
                    }
                }
                updateAddPhoneButton();
                break;
            }
        }

    }

    /**
     * Progress and keyboard are hidden for every event. A successful add or edit calls
     * clearFilters and returns before unmarkMenuRefresh. A failure shows the response's URL token
     * text if present, or else a generic error, and then unmarks the menu so saving can be tried
     * again.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T event, Bundle bundle)
    {
        showProgress(false);
        getActivityHost().hideKeyboard();
        if (event instanceof AddCSContactResponse)
        {
            AddCSContactResponse response = (AddCSContactResponse) event;
            if (response.getDidSeamlesslyLogin())
            {
                // originalContact is non-null here only when a contact was passed in the
                // arguments.
                if (originalContact != null)
                {
                    originalContact.setId(response.getContact());
                }
                showErrorText(String.format(getResources().getString(StringResources.cs_contact_x_was_added), contact.getFullName()));
                clearFilters();
                return;
            } else
            {
                if (!StringUtils.isNullOrEmpty(response.getUrlToken()))
                {
                    showErrorText(response.getUrlToken());
                } else
                {
                    showMessage(StringResources.cs_error_while_saving);
                }
            }
        }
        if (event instanceof EditCSContactResponse)
        {
            BaseCentralStationResponse response = (EditCSContactResponse) event;
            if (response.getDidSeamlesslyLogin())
            {
                showMessage(StringResources.changes_have_been_saved_sucess_text);
                // Copies the saved fields into the original, so that hasUnsavedChanges finds no
                // difference afterwards.
                if (originalContact != null)
                {
                    originalContact.setFirstName(contact.getFirstName());
                    originalContact.setLastName(contact.getLastName());
                    originalContact.setVersion(contact.getVersion());
                    originalContact.setPhoneNumbers(contact.getPhoneNumbers());
                    originalContact.setPrimary(contact.isPrimary());
                    originalContact.setPhoneCode(contact.getPhoneCode());
                }
                clearFilters();
                return;
            } else if (!response.getDidSeamlesslyLogin())
            {
                if (!StringUtils.isNullOrEmpty(response.getUrlToken()))
                {
                    showErrorText(response.getUrlToken());
                } else
                {
                    showMessage(StringResources.cs_error_while_saving);
                }
            }
        }
        unmarkMenuRefresh();
    }

    @Override
    public boolean isHomeAsUpEnabled()
    {
        return true;
    }

    /**
     * A contact in the saved state replaces the fresh copy, so edits survive recreation, while
     * originalContact always comes from the arguments. Without arguments both stay null and
     * onResume creates an empty contact.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            originalContact = (CSContact) arguments.getParcelable("CS_CONTACT_EDIT");
            if (originalContact != null)
            {
                contact = (CSContact) ParcelableCloner.deepCopy(originalContact);
            } else
            {
                contact = null;
            }
            saveAsEcv = arguments.getBoolean("CS_CONTACT_SAVE_AS_ECV");
        }
        if (savedInstanceState != null)
        {
            contact = (CSContact) savedInstanceState.getParcelable("CS_CONTACT");
        }
    }

    /**
     * Only binds views and listeners here; the rows, role list and passcode setup are filled in by
     * onResume. The name and passcode watchers write into contact, so they rely on it being set
     * before the fields change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View baseView = inflater.inflate(LayoutIds.cs_integration_edit_contact_main, container, false);
        phoneNumbersLayout = (LinearLayout) baseView.findViewById(ViewIds.phone_numbers_linear_layout);
        reorderIcon = (ImageView) baseView.findViewById(ViewIds.icon_reorder);
        mainContent = (LinearLayout) baseView.findViewById(ViewIds.main_content);
        firstNameField = (EditText) baseView.findViewById(ViewIds.first_name);
        lastNameField = (EditText) baseView.findViewById(ViewIds.last_name);
        firstNameLayout = (TextInputLayout) baseView.findViewById(ViewIds.first_name_layout);
        lastNameLayout = (TextInputLayout) baseView.findViewById(ViewIds.last_name_layout);
        contactRoleSpinner = (Spinner) baseView.findViewById(ViewIds.spinner_contact_role);
        contactRoleLabel = (TextView) baseView.findViewById(ViewIds.cs_contact_role_text);
        addPhoneNumberButton = (LinearLayout) baseView.findViewById(ViewIds.add_phone_number);
        // The add button's visible content is a separately inflated row item whose text view gets
        // the add-phone label.
        LinearLayout addButtonContent = (LinearLayout) LayoutInflater.from(getContext()).
                inflate(LayoutIds.cs_integration_add_contact_row_item, addPhoneNumberButton, false);
        addPhoneNumberButton.addView(addButtonContent);
        ((TextView) addPhoneNumberButton.findViewById(ViewIds.textView)).setText(StringResources.cs_add_phone_number_text);
        addPhoneNumberButton.setOnClickListener((v)->onAddPhoneNumberClicked(v));
        progressBar = (ProgressBar) baseView.findViewById(ViewIds.progress_bar);
        reorderIcon.setOnClickListener((v)->onReorderClicked(v));
        firstNameField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                contact.setFirstName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        lastNameField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                contact.setLastName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // Starts with an empty list, which replaceItems fills in onResume.
        contactRoleAdapter = new ContactRoleAdapter(LayoutIds.spinner_item, new ArrayList<CustomerKey>());
        contactRoleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        contactRoleSpinner.setAdapter(contactRoleAdapter);
        contactRoleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen role's id is stored on the contact through setVersion.
                contact.setVersion(((CustomerKey)parent.getItemAtPosition(position)).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        verbalPasscodeLayout = (TextInputLayout) baseView.findViewById(ViewIds.verbal_passcode_layout);
        verbalPasscodeField = (EditText) baseView.findViewById(ViewIds.verbal_passcode_text);
        // Each change stores the trimmed passcode and then runs the whole validation again.
        verbalPasscodeField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                contact.setPhoneCode(verbalPasscodeField.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                validateInput();
            }
        });
        passcodeLabel = (TextView) baseView.findViewById(ViewIds.passcode_label);
        emergencyContactsSeparateText = (TextView) baseView.findViewById(ViewIds.emergency_contacts_separate_text);
        return baseView;
    }

    /**
     * Item id 1 is the save item added in inflateMenu; it is hidden while a request is pending.
     */
    @Override
    public void addMenuItems(Menu menu)
    {
        MenuItem automationScenesAddScene = menu.findItem(1);
        automationScenesAddScene.setVisible(!menuRefreshing);
    }

    /**
     * The working copy saved here is what onCreate restores on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("CS_CONTACT", contact);
    }

    /**
     * Runs on every resume and rebuilds all phone rows from the contact, with orders reset to
     * 1..n. The toolbar title and name fields are filled in only for an existing copy.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        contactListResponse = getCard(GetCSContactListResponse.class);
        if (contact != null)
        {
            setToolbarTitle(contact.getFullName());
            firstNameField.setText(contact.getFirstName());
            lastNameField.setText(contact.getLastName());
        } else
        {
            contact = CSContact.createEmpty();
        }
        phoneNumbersLayout.removeAllViews();
        for (int i = 0; i < contact.getPhoneNumbers().size(); i++)
        {
            phoneNumbersLayout.addView(createPhoneNumberRow(contact.getPhoneNumbers().get(i), i + 1));
        }
        if (contactListResponse != null)
        {
            // The spinner starts at findContactRolePosition for the contact's current version, and
            // the shown role's id is written back at once. When the response has no roles, the
            // spinner and its label are hidden instead.
            if (contactListResponse.getContactRoles() != null && contactListResponse.getContactRoles().size() > 0)
            {
                contactRoleAdapter.replaceItems(contactListResponse.getContactRoles());
                contactRoleSpinner.setSelection(contactListResponse.findContactRolePosition(contact.getVersion()));
                contactRoleAdapter.notifyDataSetChanged();
                contact.setVersion(((CustomerKey) contactRoleSpinner.getSelectedItem()).getId());
            }
            else
            {
                contactRoleSpinner.setVisibility(View.GONE);
                contactRoleLabel.setVisibility(View.GONE);
            }
            // getSortOrder gives the minimum passcode length and getOffset the maximum;
            // isMoreAvailable decides whether the passcode fields are shown.
            passcodeMinLength = contactListResponse.getSortOrder();
            passcodeMaxLength = contactListResponse.getOffset();
            setPasscodeFieldsVisible(contactListResponse.isMoreAvailable());
        }
        updateAddPhoneButton();
    }

    /**
     * Keeps its own reference to the list it was built on, so replaceItems changes the very list
     * the ArrayAdapter reads. Callers must call notifyDataSetChanged afterwards, as onResume does.
     */
    private class ContactRoleAdapter extends ArrayAdapter<CustomerKey>
    {
        private final ArrayList<CustomerKey> items;

        public ContactRoleAdapter(int textViewResourceId, ArrayList<CustomerKey> objects)
        {
            super(getActivityHost(), textViewResourceId, objects);
            this.items = objects;
        }

        public void replaceItems(ArrayList<CustomerKey> newItems)
        {
            items.clear();
            items.addAll(newItems);
        }

        /**
         * Drop-down rows show each role's getName, reusing a recycled view when one is given.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(LayoutIds.spinner_dropdown_item, parent, false);
            }

            TextView tt = (TextView) convertView.findViewById(android.R.id.text1);
            CustomerKey item = items.get(position);
            tt.setText(item.getName());
            return convertView;
        }

        /**
         * The closed spinner uses ArrayAdapter's default view, which shows each item's toString.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return super.getView(position, convertView, parent);
        }
    }

    /**
     * Backs one row's phone-type spinner. The drop-down shows getName, and the closed view uses
     * ArrayAdapter's default toString text.
     */
    private class PhoneTypeAdapter extends ArrayAdapter<NamedId>
    {
        private final ArrayList<NamedId> items;

        public PhoneTypeAdapter(int textViewResourceId, ArrayList<NamedId> objects)
        {
            super(getActivityHost(), textViewResourceId, objects);
            this.items = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(LayoutIds.spinner_dropdown_item, parent, false);
            }
            TextView tt = (TextView) convertView.findViewById(android.R.id.text1);
            NamedId item = items.get(position);
            tt.setText(item.getName());
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return super.getView(position, convertView, parent);
        }
    }

    /**
     * Returns hasUnsavedChanges, so a call with pending changes also opens the discard dialog.
     */
    @Override
    public boolean isHomeEnabled()
    {
        return hasUnsavedChanges();
    }

    @Override
    public boolean isPanelVisible()
    {
        return hasUnsavedChanges();
    }

    /**
     * Accepts only replies tagged with the canonical name of the add or edit request class.
     */
    @Override
    public boolean canHandle(String requestTag)
    {
        boolean canHandle = false;
        if (AddCSContactRequest.class.getCanonicalName().equals(requestTag) ||
                EditCSContactRequest.class.getCanonicalName().equals(requestTag))
        {
            canHandle = true;
        }
        return canHandle;
    }

    @Override
    public boolean isScrollable()
    {
        return hasUnsavedChanges();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        getActivityHost().hideKeyboard();
    }

    /**
     * Id 1 matches the item that addMenuItems hides while refreshing. Clicks on its action view
     * start the save, and the null check covers the case where no item was added.
     */
    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater)
    {
        MenuItem saveButton = addDefaultMenuItem(menu, 1, StringResources.save);
        if (saveButton != null)
        {
            saveButton.getActionView().setOnClickListener((view)->onSaveClicked(view));
        }
    }

    @Override
    public boolean isBackArrowShown()
    {
        return true;
    }

    @Override
    public boolean isCompactLayout()
    {
        return false;
    }
}
