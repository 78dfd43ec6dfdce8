/*
 * Shows the customer's access-control readers with checkboxes and a row of command buttons, and
 * sends lock, unlock and buzz-open requests for the checked readers. onCreateView picks a single
 * or multi reader view from the cached reader list. onStart and doHandleUpdate then lazily build
 * the checkbox adapter and button adapter, and refresh the buttons from the checkbox selection.
 * Selected reader ids survive recreation through the saved state bundle. Most commands go through
 * a yes/no dialog whose extra args carry the desired state back to onDialogFinished, while buzz
 * open is sent directly. Any request or poll of the three listed request types triggers a UI
 * update.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.adapter.OpenCloseFeatureViewAdapter;
import com.lorvirio.alarmmobile.android.businessobject.CommandButton;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.adapters.ReaderButtonsAdapter;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.adapters.ReaderFeatureViewAdapter;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.util.AccessControlUtils;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.listener.BuzzOpenRequestListener;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.listener.OpenCloseReaderRequestListener;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.request.BuzzOpenReaderRequest;
import telrevo.request.ReaderPollType;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.listener.CommandControlActionListener;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.MultiStateItem;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.android.view.BaseFeatureView;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.android.view.OpenCloseMultiFeatureView;
import com.lorvirio.alarmmobile.android.view.OpenCloseSingleFeatureView;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.accesscontrol.request.OpenCloseReaderRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Set;

public class AccessControlFragment extends AlarmFragment implements OpenCloseFeatureViewAdapter.OpenCloseFeatureViewListener, CommandControlActionListener<CommandButton> {

    /**
     * Identifies the confirmation dialog in onDialogFinished; one id serves every command because
     * the desired state travels in the dialog's extra args.
     */
    private final static int DIALOG_ID = 1;
    /**
     * Bundle key for the checked reader ids, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private final static String DEVICE_IDS_TAG = "SELECTED_DEVICES";
    /**
     * Key inside the dialog's extra args that carries the desired reader state from the dialog
     * builder to onDialogFinished.
     */
    private final static String DESIRED_STATE_TAG = "DESIRED_STATE";

    private BaseFeatureView mCheckBoxView;
    private CommandButtonsView mCommandButtonsWidget;
    private ReaderButtonsAdapter mCommandButtonsWidgetAdapter;
    /**
     * Ids handed to the checkbox adapter when it is first built; they come from saved state, or
     * from the only reader when exactly one exists.
     */
    private ArrayList<Integer> mSelectedDevicesIds;
    private AlarmSwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout mMainLinearLayout;
    private TextView mNoReadersText;
    private ReaderFeatureViewAdapter mCheckBoxesAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v  = inflater.inflate(R.layout.fragment_access_control, container, false);

        mMainLinearLayout = (RelativeLayout) v.findViewById(R.id.feature_linear_layout);
        mNoReadersText = (TextView) v.findViewById(R.id.no_readers_text);
        mSwipeRefreshLayout = (AlarmSwipeRefreshLayout) v.findViewById(R.id.checkboxes_swipe_view);
        mCommandButtonsWidget = (CommandButtonsView) v.findViewById(R.id.feature_command_buttons);



        GetReadersListResponse response;
        response = getCachedResponse(GetReadersListResponse.class);
        // More than one cached reader gives the multi view; one reader, none, or no cached
        // response at all gives the single view. The choice is fixed for this view's lifetime even
        // if a later update changes the count.
        mCheckBoxView = response != null && response.getReaderItems() != null && response.getReaderItems().size() > 1
                ? new OpenCloseMultiFeatureView(getContext()) : new OpenCloseSingleFeatureView(getContext());

        mSwipeRefreshLayout.addView(mCheckBoxView);

        // An unchecked cast: the bundle holds whatever onSaveInstanceState stored, which is an
        // ArrayList of Integer. Without saved state the selection starts empty.
        mSelectedDevicesIds = savedInstanceState != null ? (ArrayList<Integer>) savedInstanceState.getSerializable(DEVICE_IDS_TAG) : new ArrayList<Integer>();

        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        GetReadersListResponse response;
        response = getCachedResponse(GetReadersListResponse.class);


        if(response != null && response.getReaderItems() != null && response.getReaderItems().size() > 0)
        {
            {
                // Adapters are built only once and kept across onStart calls, so returning to the
                // fragment reuses them and their selection.
                if(mCommandButtonsWidgetAdapter == null)
                    mCommandButtonsWidgetAdapter = new ReaderButtonsAdapter(getContext(),
                            mCommandButtonsWidget, getPermissionsManager(), getApplicationInstance().getUberPollingManager(), this);
            }

            if(mCheckBoxesAdapter == null)
            {
                // With exactly one reader its id is preselected, so commands can be sent without
                // first ticking a checkbox. This replaces any selection restored from saved state.
                if(response.getReaderItems().size() == 1)
                {
                    ArrayList<Integer> devicesList = new ArrayList<>();
                    devicesList.add(response.getReaderItems().get(0).getItemId());
                    mSelectedDevicesIds = devicesList;
                }

                mCheckBoxesAdapter = new ReaderFeatureViewAdapter(getContext(), mCheckBoxView,
                        getApplicationInstance().getUberPollingManager(), getMultiStateItemListFromReaderList(response.getReaderItems()),
                        mSelectedDevicesIds, this);
            }

            // Buttons are recomputed from the current checkbox selection every time the fragment
            // starts.
            mCommandButtonsWidgetAdapter.updateCommandButtons(mCheckBoxesAdapter);

            mNoReadersText.setVisibility(View.GONE);
            mMainLinearLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            mNoReadersText.setVisibility(View.VISIBLE);
            mMainLinearLayout.setVisibility(View.GONE);
        }

        // A fetch is sent only when no poll is already running and the cached list is due for
        // refresh. Otherwise any spinner still showing is stopped here, because no update will
        // arrive to stop it.
        if (!isPolling() && shouldRefreshCachedResponse(GetReadersListResponse.class)) {
            doRefresh();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            hideLoadingBar();
        }
    }

    @Override
    public void doRefresh() {
        // The reader list poll is keyed by the selected customer and handled by the generic model
        // listener, which stores the response that doHandleUpdate later receives.
        ReaderPollType request = new ReaderPollType(getSelectedCustomerId());
        request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
        getApplicationInstance().getRequestProcessor().submitRequest(request);
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        // With no adapter yet, nothing is saved, and onCreateView later starts with an empty
        // selection.
        if(mCheckBoxesAdapter != null)
        {
            // The ids are copied into a fresh list, so the bundle and mSelectedDevicesIds do not
            // hold the adapter's own list object.
            ArrayList<Integer> savedStateList = new ArrayList<>();
            ArrayList<Integer> selectedDevicesList = mCheckBoxesAdapter.getSelectedDevicesIds();
            for (int i = 0 ; i < selectedDevicesList.size() ; i++)
            {
                savedStateList.add(selectedDevicesList.get(i));
            }

            savedState.putSerializable(DEVICE_IDS_TAG, savedStateList);
            mSelectedDevicesIds = savedStateList;
        }
    }

    @Override
    public boolean isUpdateRelevant(String clazz) {
        // Matches by canonical class name, so only these three request types update this screen.
        return ReaderPollType.class.getCanonicalName().equals(clazz)
                || OpenCloseReaderRequest.class.getCanonicalName().equals(clazz)
                || BuzzOpenReaderRequest.class.getCanonicalName().equals(clazz);

    }

    @Override
    public void doHandlePollingStarted(Bundle args) {
        // Relies on onStart or doHandleUpdate having built both adapters and on a cached reader
        // list being present.
        mCheckBoxesAdapter.update(getMultiStateItemListFromReaderList(getCachedResponse(GetReadersListResponse.class).getReaderItems()));
        mCommandButtonsWidgetAdapter.updateCommandButtons(mCheckBoxesAdapter);
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle args) {
        // Other response types skip the list rebuild but still stop the refresh spinner and
        // loading bar below.
        if (response instanceof GetReadersListResponse) {
            ArrayList<ReaderItem> readerItems = ((GetReadersListResponse) response).getReaderItems();
            if(readerItems != null && readerItems.size() > 0) {

                if(mCommandButtonsWidgetAdapter == null)
                    mCommandButtonsWidgetAdapter = new ReaderButtonsAdapter(getContext(),
                            mCommandButtonsWidget, getPermissionsManager(), getApplicationInstance().getUberPollingManager(), this);
                // When the adapter is first created here instead of in onStart, the single-reader
                // preselection is not applied.
                if(mCheckBoxesAdapter == null)
                    mCheckBoxesAdapter = new ReaderFeatureViewAdapter(getContext(), mCheckBoxView,
                            getApplicationInstance().getUberPollingManager(), getMultiStateItemListFromReaderList(readerItems),
                            mSelectedDevicesIds, this);
                else
                    mCheckBoxesAdapter.update(getMultiStateItemListFromReaderList(readerItems));
                mCommandButtonsWidgetAdapter.updateCommandButtons(mCheckBoxesAdapter);
                mNoReadersText.setVisibility(View.GONE);
                mMainLinearLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                mNoReadersText.setVisibility(View.VISIBLE);
                mMainLinearLayout.setVisibility(View.GONE);
            }
        }
        // Runs for every update, including an empty reader list, so the spinner never stays on
        // after a response.
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoadingBar();
    }

    /**
     * ArrayList of ReaderItem is not assignable to ArrayList of MultiStateItem because Java
     * generics are invariant, so the items are copied into a list of the supertype. An empty input
     * gives an empty list.
     */
    private ArrayList<MultiStateItem> getMultiStateItemListFromReaderList(ArrayList<ReaderItem> readerList)
    {
        ArrayList<MultiStateItem> multiStateItemsList = new ArrayList<>();
        for (ReaderItem reader : readerList)
        {
            multiStateItemsList.add(reader);
        }
        return multiStateItemsList;
    }


    @Override
    public Set<Integer> getPollingIds() {
        return AccessControlUtils.getPollingIds(getApplicationInstance());
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public int getTitleResource() {
        return R.string.feature_name_Access_Control;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected boolean usesLoadingBar() {
        return true;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new AccessControlPermissionChecker();
    }


    /*
     *Create a command confirmation AlarmDialogFragmentNew.
     *
     *@param confirmationStringResourceId Message to display
     *@param desiredState Desired state of the reader
     *@return A new AlarmDialogFragmentNew
     */
    private AlarmDialogFragmentNew createCommandConfirmationDialog(int confirmationStringResourceId, int desiredState){
        Bundle args = new Bundle();
        args.putInt(DESIRED_STATE_TAG, desiredState);

        final AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, DIALOG_ID)
                .message(confirmationStringResourceId)
                .positiveButton(R.string.yes)
                .negativeButton(R.string.no)
                .extraArgs(args);

        return builder.build();
    }

    @Override
    public void onCommandControlInteraction(CommandButton button) {
        ArrayList<Integer> doorIds = mCheckBoxesAdapter.getSelectedDevicesIds();
        if (doorIds.size() > 0)
        {
            // Position 1 sends buzz open at once with no confirmation; the other two positions
            // first show a yes/no dialog carrying their desired state.
            switch (button.getControlPosition())
            {
                case 0:
                    showFragmentDialog(createCommandConfirmationDialog(R.string.reader_lock_confirmation_message, 3));
                    break;
                case 1:
                    // Buzz open command
                    mCheckBoxesAdapter.uncheckAllDevices();
                    doBuzzOpenRequest(doorIds);
                    break;
                case 2:
                    showFragmentDialog(createCommandConfirmationDialog(R.string.reader_unlock_confirmation_message, 2));
            }
        }
        else
        {
            // Every command requires at least one checked reader; with none, only a warning is
            // shown.
            showGenericFragmentDialog(R.string.no_checkbox_selected_warning);
        }

    }

    @Override
    public void onDialogFinished(int id, int resultCode, Intent data) {
        switch (id){
            case DIALOG_ID:
                // A result code of 1 is handled as the user confirming. Any other result leaves
                // the selection and readers untouched.
                if (resultCode == 1){
                    // Resolve the desired state
                    final int desiredState = data.getBundleExtra("extra_args").getInt(DESIRED_STATE_TAG, 2);
                    ArrayList<Integer> checkedDoorsList = mCheckBoxesAdapter.getSelectedDevicesIds();
                    // The selection is cleared before the request is sent, so the checkboxes reset
                    // as soon as the command goes out.
                    mCheckBoxesAdapter.uncheckAllDevices();
                    doOpenCloseReaderRequest(desiredState, checkedDoorsList);
                }
        }
    }

    public void doBuzzOpenRequest(ArrayList<Integer> checkedDoorsList)
    {
        if(checkedDoorsList.size() > 0)
        {
            // Only the first id in the list is put into the buzz-open request, and the listener is
            // given that same id.
            BuzzOpenReaderRequest request = new BuzzOpenReaderRequest(getSelectedCustomerId(), checkedDoorsList.get(0));
            request.setListener(new BuzzOpenRequestListener(request, getApplicationInstance(), checkedDoorsList.get(0), "Feature"));
            getApplicationInstance().getRequestProcessor().submitRequest(request);
            // Analytics and the accessibility announcement run right after submission, before any
            // result arrives.
            showProgressIndicator(false);
            ADCAnalyticsUtilsActions.feature("Door", "Feature Screen", "Buzz open");
            speak(getString(R.string.accessibility_reader_buzz_opened));
        }
    }

    public void doOpenCloseReaderRequest(int desiredState, ArrayList<Integer> checkedDoorsList)
    {
        if (checkedDoorsList.size() > 0)
        {
            // Unlike buzz open, every checked reader id goes into one request together with the
            // desired state.
            OpenCloseReaderRequest request = new OpenCloseReaderRequest(getSelectedCustomerId(), checkedDoorsList, desiredState, true);
            request.setListener(new OpenCloseReaderRequestListener(request, getApplicationInstance(), checkedDoorsList, desiredState, "Feature Screen"));
            getApplicationInstance().getRequestProcessor().submitRequest(request);
            showProgressIndicator(false);
            // The analytics label is "Lock" only for desired state 2; every other value is logged
            // as "Unlock".
            ADCAnalyticsUtilsActions.feature("Door", "Feature Screen", desiredState == 2 ? "Lock" : "Unlock");
            speakOpenClose(desiredState,
                    getString(R.string.access_control_reader_group_name),
                    getString(2131297583));
        }
    }

    @Override
    public void onDeviceChecked(int devicePositionInAdapter, boolean isChecked, int deviceId) {
        // Each checkbox change recomputes the command buttons from the adapter's whole current
        // selection; the position and id arguments are not used.
        mCommandButtonsWidgetAdapter.updateCommandButtons(mCheckBoxesAdapter);
    }

    public PermissionsManager getPermissionsManager(){
        // Permissions are taken from whichever customer is currently selected; the button adapter
        // receives them when it is built.
        return getApplicationInstance().getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager();
    }
}
