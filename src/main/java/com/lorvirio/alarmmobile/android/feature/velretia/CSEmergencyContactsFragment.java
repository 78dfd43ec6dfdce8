/*
 * Shows a customer's central-station emergency contacts from the server and lets accounts with
 * write permission reorder them by dragging or add new ones. onStart records the ids in any cached
 * list and submits a list request. doHandleUpdate stores the limits from the reply and passes the
 * contacts to setContacts, which builds the baseline order and fills the adapter. The Done menu
 * item compares the adapter order with that baseline and submits an order request only when they
 * differ. Adding goes from the floating button to a dialog, then either to an empty edit screen or
 * through READ_CONTACTS permission and the system picker, whose chosen contact is read in
 * onActivityResult and opened for editing.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.R;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.adapter.AlarmDraggableItemAdapter;
import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.feature.velretia.permissions.EmergencyContactsPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListRequest;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.VelreTiaEditContactFragment;
import com.lorvirio.alarmmobile.android.fragment.VelreTiaViewContactFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.view.holder.AlarmBaseDraggableItemViewHolder;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.webservice.request.SetCSContactsOrderRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SetCSContactsOrderResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Server replies arrive through the inherited isUpdateRelevant and doHandleUpdate pair, and each
 * successful list reply rebuilds the state below.
 */
public class CSEmergencyContactsFragment extends AlarmFragment {
	private TextView mNoContactsText;
	private ProgressBar mProgressBar;

	private FloatingActionButton mFab;

	/**
	 * Both limits come from the latest successful list reply and stay zero until one arrives. A
	 * per-contact phone limit of zero means no numbers are copied from a picked contact.
	 */
	private int mMaxNumberOfContacts;
	private int mMaxNumOfPhoneNumbersPerContact;

	/**
	 * Set only in onCreateOptionsMenu for accounts that are not read-only.
	 * toggleReorderIconShowDoneTextInMenu and onPrepareOptionsMenu dereference it under that same
	 * condition.
	 */
	private Menu mMenu;
	/**
	 * Baseline order as last known to the server. It is copied from each list reply and replaced
	 * by the adapter items after a successful reorder.
	 */
	private ArrayList<CSContact> mNewContactsList;
	/**
	 * Order restored from saved state. The next setContacts call uses it once and then clears it.
	 */
	private ArrayList<CSContact> mSavedList;
	/**
	 * Ids of the contacts in the cached list read at onStart, compared with the fresh reply to
	 * find a contact created since.
	 */
	private HashSet<String> mCachedListContactIds;

	private AlarmRecyclerView mRecyclerView;
	protected CSContactDraggableAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(2130968819, container, false);
		mNoContactsText = (TextView) rootView.findViewById(2131821528);

		mRecyclerView = (AlarmRecyclerView) rootView.findViewById(2131821527);
		mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
		mProgressBar = (ProgressBar) rootView.findViewById(2131820952);

		mFab = (FloatingActionButton) rootView.findViewById(2131820813);

		// The order saved by onSaveInstanceState under "CONTACTS_LIST" is kept here until the next
		// list reply is merged with it.
		if (savedInstanceState != null) {
			mSavedList = (ArrayList<CSContact>) savedInstanceState.get("CONTACTS_LIST");
		}

		return rootView;
	}

    /**
     * The account counts as read-only when either capability lacks write permission, so adding and
     * reordering need both. This decides whether the floating button is shown and whether the menu
     * items are created.
     */
    private boolean isReadOnlyAccount(){
        return !hasWritePermission(Capability.VIEW_CHANGE_CENTRAL_STATION_INFO) ||
               !hasWritePermission(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER);
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The adapter is null before the first list reply and after onDestroyView. In those cases
		// nothing is saved and any custom order is not carried over.
		if (mAdapter != null) {
			outState.putSerializable("CONTACTS_LIST", (mAdapter.getAdapterItems()));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Remember the ids of the cached contacts so a newly created contact can be detected.
		GetCSContactListResponse cachedListResponse = this.getCachedResponse((GetCSContactListResponse.class));
		if (cachedListResponse != null && cachedListResponse.getContacts() !=  null) {
			mCachedListContactIds = new HashSet<>();
			ArrayList<CSContact> contacts = cachedListResponse.getContacts();
			for (CSContact contact : contacts) {
				mCachedListContactIds.add(contact.getContactId());
			}
		}

		// The list is fetched again on every start. The menu buttons stay hidden until
		// doHandleUpdate shows them again.
		GetCSContactListRequest getCSContactListRequest = new GetCSContactListRequest(getSelectedCustomerId(), true, true, true);
		getCSContactListRequest.setListener(new BaseModelRequestListener<>(getCSContactListRequest, this.getApplicationInstance()));
		getApplicationInstance().getRequestProcessor().submitRequest(getCSContactListRequest);
		hideButtonsFromMenu();
	}

	@Override
	public void onPause() {
		if (mRecyclerView != null) {
			mRecyclerView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Both references are cleared so that a recreated view gets a new adapter in setContacts
		// instead of one bound to the destroyed recycler view.
		if (mRecyclerView != null) {
			mRecyclerView.onDestroyView();
			mRecyclerView = null;
		}

		if (mAdapter != null) {
			mAdapter = null;
		}
		super.onDestroyView();
	}

	/**
	 * Called only after a successful list reply, once the limits have been stored.
	 */
	private void setContacts(GetCSContactListResponse response) {

		hideShowProgressBar(false);

        if (!isReadOnlyAccount()){
            mFab.setVisibility(View.VISIBLE);
        }

		// With a maximum of 5, a list of 4 contacts opens the add dialog and a list of 5 shows the
		// limit toast. The listener is set even when the button stays hidden.
		mFab.setOnClickListener(mMaxNumberOfContacts > response.getContacts().size() ? launchFragmentListener: showToastMessageListener);

		ArrayList<CSContact> list = response.getContacts();

		// The baseline is always a fresh list copied from the response.
		// shouldSendReorderRequest compares the adapter's order against this baseline.
		mNewContactsList = new ArrayList<>();
		for (CSContact contact : list) {
			mNewContactsList.add(contact);
		}
		// With restored state, the adapter shows the fresh contacts in the restored order.
		ArrayList<CSContact> shownList = mNewContactsList;
		// Example: saved order C,A with a fresh list A,B,C gives C,A, then B is appended. Saved
		// contacts missing from the reply are dropped. The baseline keeps the server order, so a
		// restored reorder still counts as an unsent change.
		if (mSavedList != null) {
			shownList = new ArrayList<>();
			for (CSContact saved : mSavedList) {
				for (CSContact contact : list) {
					if (contact.getContactId().equals(saved.getContactId())) {
						shownList.add(contact);
						break;
					}
				}
			}
			for (CSContact contact : list) {
				if (!shownList.contains(contact)) {
					shownList.add(contact);
				}
			}
			mSavedList = null;
		}

		// The first reply creates the adapter, and later replies replace its items in place.
		if (mAdapter == null) {
			mAdapter = new CSContactDraggableAdapter(shownList);
			mRecyclerView.setAdapter(mAdapter);
		}
		else {
			mAdapter.setAdapterItems(shownList);
			mAdapter.notifyDataSetChanged();
			mRecyclerView.refreshData();
		}
	}

	/**
	 * Holds the order number, name and chevron for one row. It gives the base class the container
	 * and drag handle ids used for dragging.
	 */
	public class CSContactDraggableViewHolder extends AlarmBaseDraggableItemViewHolder {
		public TextView mOrder;
		public ImageView mChevronRight;
		public TextView mFullName;

		public CSContactDraggableViewHolder(View v) {
			super(v);

			mOrder = (TextView) v.findViewById(2131821519);
			mChevronRight = (ImageView) v.findViewById(2131821525);
			mFullName = (TextView) v.findViewById(2131821524);
		}

		@Override
		protected int getContainerResourceId() {
			return R.id.container;
		}

		@Override
		protected int getDragHandleResourceId() {
			return 2131820807;
		}
	}

	public class CSContactDraggableAdapter extends AlarmDraggableItemAdapter<CSContactDraggableViewHolder, CSContact> {
		public CSContactDraggableAdapter(List<CSContact> data) {
			super(data);
		}

		@Override
		public CSContactDraggableViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater layoutInflater) {
			View v = layoutInflater.inflate(2130968818, parent, false);
			return new CSContactDraggableViewHolder(v);
		}

		@Override
		public void onBindViewHolder(CSContactDraggableViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);

			final CSContact item = mProvider.getDataItem(position);

			// The number shown is one-based, so position 0 shows "1". The chevron is hidden while
			// drag handles are shown, which marks the reorder mode.
			holder.mOrder.setText(Integer.toString(position + 1));
			holder.mFullName.setText(item.getFullName());
			holder.mChevronRight.setVisibility(mShowDragHandle ? View.GONE : View.VISIBLE);

			// Tapping a row opens the view screen for the contact bound at that moment. Rebinding
			// the row replaces the listener.
			holder.mContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    startNewFragment(VelreTiaViewContactFragment.newInstance(item), true);
				}
			});
		}
	}

	/**
	 * Only replies to the list request and the order request are passed on to doHandleUpdate.
	 */
	@Override
	public boolean isUpdateRelevant(String requestIdentifier) {
		return GetCSContactListRequest.class.getCanonicalName().equals(requestIdentifier) ||
				SetCSContactsOrderRequest.class.getCanonicalName().equals(requestIdentifier);
	}

	@Override
	public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle updateExtras) {

		// The menu buttons come back on every relevant reply, including failed ones.
		showButtonsFromMenu();

		if (response instanceof GetCSContactListResponse) {

			GetCSContactListResponse getCSContactListResponse = (GetCSContactListResponse) response;

			if (getCSContactListResponse.isSuccess()) {

				mMaxNumberOfContacts = getCSContactListResponse.getMaxAllowedNumOfEmergencyContacts();
				mMaxNumOfPhoneNumbersPerContact = getCSContactListResponse.getMaxAllowedNumOfPhoneNumbersPerContact();

				if (getCSContactListResponse.getContacts().isEmpty()) {
					mNoContactsText.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.GONE);
				} else {
					mNoContactsText.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
				}

				setContacts(getCSContactListResponse);

				// If there is a cached set of contacts to compare, and the new response has more, then an
				// emergency contact was just created. Go to the view fragment for the new contact.
				if (mCachedListContactIds != null && mCachedListContactIds.size() < getCSContactListResponse.getContacts().size()) {
					ArrayList<CSContact> newList = getCSContactListResponse.getContacts();
					for (CSContact newContact : newList) {
						if (!mCachedListContactIds.contains(newContact.getContactId())) {
							startNewFragment(VelreTiaViewContactFragment.newInstance(newContact), true);
							break;
						}
					}
				}
			} else {
				// A failed list reply shows an error toast and closes the fragment.
				showToastFromBackground(2131296853);
				finishFragment();
			}
		}

		if (response instanceof SetCSContactsOrderResponse) {
			SetCSContactsOrderResponse setCSContactsOrderResponse = (SetCSContactsOrderResponse) response;

			// On success the adapter order becomes the new baseline, so shouldSendReorderRequest
			// returns false until the next drag.
			if (setCSContactsOrderResponse.isSuccess()) {
				hideShowProgressBar(false);
				mNewContactsList = mAdapter.getAdapterItems();
			} else {
				showToastFromBackground(2131296853);
				finishFragment();
			}
		}
	}

	/**
	 * If both given and family names are empty, the display name goes into the first name and the
	 * last name is left unset. Otherwise each missing part becomes "". For example, given "Ana"
	 * and no family name gives first name "Ana" and last name "".
	 */
	private void setFirstAndLastName (CSContact cont, String firstName, String lastName, String fullName) {
		if (StringUtils.isNullOrEmpty(firstName) && StringUtils.isNullOrEmpty(lastName)) {
			cont.setFirstName(StringUtils.isNullOrEmpty(fullName) ? "" : fullName);
		}
		else {
			cont.setFirstName(StringUtils.isNullOrEmpty(firstName) ? "" : firstName);
			cont.setLastName(StringUtils.isNullOrEmpty(lastName) ? "" : lastName);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 20 is the request code used when onRequestPermissionsResult starts the picker.
		if (requestCode == 20) {
			getAlarmActivity();
			if (resultCode == Activity.RESULT_OK) {
				// Get the URI and query the content provider for the picked contact
				Uri contactUri = data.getData();
				ContentResolver cr = getAlarmActivity().getContentResolver();

				// Only the id and display name are read from the picked contact. The id is then
				// used to look up the name and phone rows.
				String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
				Cursor contactsCurser = cr.query(contactUri, projection, null, null, null);

				// If the cursor returned is valid, read the contact's name and phone numbers
				if (contactsCurser != null && contactsCurser.moveToFirst()) {
					String id = contactsCurser.getString(contactsCurser.getColumnIndex(ContactsContract.Contacts._ID));

					CSContact cont = new CSContact();
					// Selects the structured-name data rows for that contact id, ordered by given
					// name. Only the first row is used.
					String[] whereNameParams = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, id};
					String nameWhere = ContactsContract.CommonDataKinds.StructuredName.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
					String nameOrderBy = ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME;
					Cursor nameCur = cr.query(ContactsContract.Data.CONTENT_URI, null, nameWhere, whereNameParams, nameOrderBy);

					String firstName;
					String lastName;
					String fullName;
					if (nameCur != null && nameCur.moveToFirst()) {
						firstName = nameCur.getString(nameCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
						lastName = nameCur.getString(nameCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
						fullName = nameCur.getString(nameCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));

						setFirstAndLastName(cont, firstName, lastName, fullName);
					}
					if (nameCur != null) {
						nameCur.close();
					}

					// Empty numbers are skipped and do not count toward the limit. With a limit of
					// 2 and three non-empty numbers, only the first two are kept. The edit screen
					// opens whenever this cursor is non-null, even with no numbers.
					Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

					if (phones != null) {
						ArrayList<CSContactPhoneNumber> phoneList = new ArrayList<>();

						int phoneNumberCounter = 0;
						while (phones.moveToNext()) {
							String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							if (!StringUtils.isNullOrEmpty(number)) {
								if (phoneNumberCounter < mMaxNumOfPhoneNumbersPerContact) {
									CSContactPhoneNumber phoneNum = new CSContactPhoneNumber();
									phoneNum.setPhoneNumber(number);
									phoneList.add(phoneNum);
									phoneNumberCounter++;
								}
							}
						}

						phones.close();

						cont.setPhoneNumbers(phoneList);
						// Nothing is saved here; the built contact is passed to the edit screen.
						startNewFragment(VelreTiaEditContactFragment.newInstance(cont), true);
					}

				}
				// The first cursor is closed whether or not it returned a row.
				if (contactsCurser != null) {
					contactsCurser.close();
				}
			}
		}
	}

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The reorder item is hidden while the fragment waits for a server reply.
        if (!isReadOnlyAccount()){
            // The list has not yet been fully loaded, do not allow the menu to display before then.
            mMenu.findItem(1).setVisible(!isFragmentWaitingResponseFromServer);
        }
    }

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
        if (!isReadOnlyAccount()){
            // Items 1 (reorder) and 2 (done) are the ids switched by
            // toggleReorderIconShowDoneTextInMenu and onPrepareOptionsMenu.
            View reorderIcon = addMenuItem(menu, 1, 2131298196, 2130838086);
            View doneText = addMenuItem(menu, 2, 2131297966);

            reorderIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDraggable(true);
                    toggleReorderIconShowDoneTextInMenu(true);
                }
            });

            // Done always leaves drag mode. Only when the order differs from the baseline does it
            // show the progress bar, hide the menu and send the request. The buttons come back in
            // doHandleUpdate.
            doneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDraggable(false);
                    toggleReorderIconShowDoneTextInMenu(false);
                    if (shouldSendReorderRequest()) {
                        hideShowProgressBar(true);
                        hideButtonsFromMenu();
						sendReorderActionsRequest();
                    }
                }
            });

            mMenu = menu;
            // The menu starts with reorder visible and done hidden.
            toggleReorderIconShowDoneTextInMenu(false);
        }
    }

	@Override
	public boolean showHistory() {
		return false;
	}

	@Override
	public boolean handleBackArrow() {
		// Back with an unsent order change and no pending request shows warning dialog 2 and
		// consumes the press. Otherwise normal back handling runs. A missing baseline or adapter
		// also counts as a change.
		if (shouldSendReorderRequest() && !isFragmentWaitingResponseFromServer) {
			showFragmentDialog(createWarningDialog());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Switches the adapter's drag handles and the recycler view's drag mode together, so both must
	 * exist.
	 */
	private void setDraggable(boolean isDraggable) {
		mAdapter.setShowHideDragHandle(isDraggable);
		mRecyclerView.setDraggable(isDraggable);
	}

	private void toggleReorderIconShowDoneTextInMenu(boolean toggleDone) {
		mMenu.findItem(2).setVisible(toggleDone);
		mMenu.findItem(1).setVisible(!toggleDone);
	}

	/**
	 * Passing true shows the progress bar and hides the list; false does the reverse.
	 */
	private void hideShowProgressBar(boolean hide) {
		mProgressBar.setVisibility(hide ? View.VISIBLE : View.GONE);
		mRecyclerView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	/**
	 * Compares contact ids position by position. It returns true if either list is missing, the
	 * sizes differ or any id differs. For example, baseline A,B,C against adapter A,C,B returns
	 * true at index 1.
	 */
	private boolean shouldSendReorderRequest() {
		if (mNewContactsList == null || mAdapter == null) {
			return true;
		} else if (mNewContactsList.size() == mAdapter.getItemCount()) {
			ArrayList<CSContact> adapterList = mAdapter.getAdapterItems();
			for (int i = 0; i < mNewContactsList.size(); i++) {
				if (!mNewContactsList.get(i).getContactId().equals(adapterList.get(i).getContactId())) {
					return true;
				}
			}
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Sends the full ordered id list rather than only the moved items. An empty adapter sends
	 * nothing.
	 */
	private void sendReorderActionsRequest() {
		ArrayList<String> idList = new ArrayList<>();
		ArrayList<CSContact> contacts = mAdapter.getAdapterItems();
		if (contacts.size() > 0) {
			for (CSContact contact : contacts) {
				idList.add(contact.getContactId());
			}
			SetCSContactsOrderRequest setCSContactsOrderRequest = new SetCSContactsOrderRequest(getSelectedCustomerId(), idList);
			setCSContactsOrderRequest.setListener(new BaseModelRequestListener<>(setCSContactsOrderRequest, this.getApplicationInstance()));
			getApplicationInstance().getRequestProcessor().submitRequest(setCSContactsOrderRequest);
		}
	}

	/**
	 * Request code 2 is handled in onDialogFinished, where result 1 closes the fragment without
	 * sending the order.
	 */
	private AlarmDialogFragmentNew createWarningDialog() {
		AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2).
				message(2131297688).
				positiveButton(2131297859).
				negativeButton(2131296706);

		return builder.build();
	}

	/**
	 * Request code 1 is handled in onDialogFinished: result 1 picks from the address book, 0 opens
	 * an empty edit screen and any other result does nothing.
	 */
	private AlarmDialogFragmentNew createAddContactDialog() {
		AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
				.title(2131296827)
				.positiveButton(2131296828)
				.neutralButton(2131296832)
				.negativeButton(2131296829)
				.stackButtons(true);

		return builder.build();
	}

	@Override
	public void onDialogFinished(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1:
				if (resultCode == 1) {                                                               // User wishes to pick a contact from address book, must request permissions
					// 32 is the request code matched in onRequestPermissionsResult.
					requestPermission(32, Manifest.permission.READ_CONTACTS);
				} else if (resultCode == 0) {                                                        // User wishes to add a new contact.
					startNewFragment(VelreTiaEditContactFragment.newInstance(null), true);
				}
				break;
			case 2:
				if (resultCode == 1) {
					finishFragment();
				}
                break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 32) {
			// If permission is denied, nothing happens and the picker is not opened.
			if (isPermissionGranted(permissions, grantResults, Manifest.permission.READ_CONTACTS)) {
				// Permission granted, open the system contact picker
				Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(pickContactIntent, 20);
			}
		}
	}

    /**
     * setContacts chooses between this listener and the toast listener depending on the contact
     * limit.
     */
    private View.OnClickListener launchFragmentListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showFragmentDialog(createAddContactDialog());
		}
	};

    private View.OnClickListener showToastMessageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The toast text is the resource string formatted with the current maximum number of
            // contacts.
            showToastFromBackground(String.format(getResources().getString(2131296859), mMaxNumberOfContacts));
        }
    };

	@Override
	public PermissionsChecker getPermissionsChecker() {
		// A new checker is created on every call.
		return new EmergencyContactsPermissionsChecker();
	}

	@Override
	public boolean canRefresh() {
		return false;
	}

	@Override
	public boolean hasTitle() {
		return true;
	}

	@Override
	public String getTitleString() {
		return getString(2131296960);
	}

	@Override
	public boolean showBackArrow() {
		return true;
	}

}
