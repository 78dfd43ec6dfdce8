/*
 * Shows the selected customer's garage doors and sends open or close commands to them. A cached or
 * newly fetched door list goes through setGarageDoorItemList, which shows either a single-door
 * panel or a checkable list of GarageDoorViewItem rows, and enables the open and close buttons
 * from each door's reported or polled state. A button tap opens a confirmation dialog, whose
 * result reaches onDialogFinished and then sendCommand, which submits a request for the checked
 * door ids. A launcher shortcut passed in the arguments can send the same command once the list
 * has loaded. Checkbox states are saved in the instance state and restored on the next list load
 * after recreation.
 */
package com.lorvirio.alarmmobile.android.feature.garage.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.garage.permission.JalnoLioPermissionsChecker;
import app.garage.command.OpenCloseJalnoLioCommand;
import garage.request.GetGarageDoorListRequest;
import garage.request.OpenCloseJalnoLioRequest;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GarageDoorShortcutDetails;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Set;

/**
 * Door states are ints: 2 is treated as closed, 3 as open, and 0 is the mixed value built by
 * getMultiDoorState.
 */
public class JalnoLioFragment extends AlarmFragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mDoorsListLayout;
    private LinearLayout mSingleDoorLayout;
    private ImageView mSingleDoorImage;
    private TextView mSingleDoorName, mSingleDoorState, mNoDoorsText;
    /**
     * One row per door, in response order, used only in multi-door mode; the ids are compared by
     * position to decide whether the rows must be rebuilt.
     */
    private ArrayList<GarageDoorViewItem> mDoorViewItems;
    /**
     * mMultipleDoorsMode is true only when the last list had more than one door, and decides
     * whether getCheckedDoorIds reads the rows or mSingleDoor; mHasAtLeastOneRemoteControlledDoor
     * is read by every row's refreshView.
     */
    private boolean mMultipleDoorsMode, mHasAtLeastOneRemoteControlledDoor;
    /**
     * Checkbox states by row position, written on save and read when the rows are rebuilt.
     */
    private boolean[] mCheckedDoorsList;
    /**
     * Becomes false after recreation, so onStart does not request a refresh again.
     */
    private boolean mFirstTime = true;
    /**
     * Saved state kept only until the first list load consumes it.
     */
    private Bundle mBundle;
    private LinearLayout mOpenButton, mCloseButton;
    private LinearLayout mDoorButtonsLayout;
    /**
     * Set only when the list holds exactly one door.
     */
    private GarageDoorItem mSingleDoor;

    /**
     * The arguments may carry SHORTCUT_DETAILS, which performShortcutAction reads and then clears.
     */
    public static JalnoLioFragment newInstance(final Bundle args) {
        JalnoLioFragment frag = new JalnoLioFragment();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ScrollView scrollViewContent;


        final View rootView = inflater.inflate(R.layout.garage_doors_fragment, container, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);


        // Inflated with the swipe layout's layout params but not attached to it; it is added at
        // the end of setup.
        scrollViewContent =  (ScrollView) inflater.inflate(R.layout.garage_doors_scroll_content, mSwipeRefreshLayout, false);
        mDoorsListLayout = (LinearLayout) scrollViewContent.findViewById(R.id.garage_doors_list);
        mSingleDoorLayout = (LinearLayout) scrollViewContent.findViewById(R.id.garage_doors_state_layout);
        mSingleDoorImage = (ImageView) scrollViewContent.findViewById(R.id.garage_doors_state_image);
        mSingleDoorName = (TextView) scrollViewContent.findViewById(R.id.garage_doors_state_name);
        mSingleDoorState = (TextView) scrollViewContent.findViewById(R.id.garage_doors_state_state);

        // On a phone in landscape the buttons stub is inflated inside the scroll content so the
        // buttons scroll with the doors; otherwise it is inflated in the root view and the buttons
        // stay fixed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !((MainActivity) getActivity()).isTabletLandscapeMode()) {
            ViewStub vsDoorButtons = (ViewStub) scrollViewContent.findViewById(R.id.garage_door_buttons);
            vsDoorButtons.inflate();
            mDoorButtonsLayout = (LinearLayout) scrollViewContent.findViewById(R.id.commonButtonsLayout);
        }
        else {

            ViewStub vsDoorButtons = (ViewStub) rootView.findViewById(R.id.garage_door_buttons);
            vsDoorButtons.inflate();
            mDoorButtonsLayout = (LinearLayout) rootView.findViewById(R.id.commonButtonsLayout);
        }

        mOpenButton = (LinearLayout) mDoorButtonsLayout.findViewById(R.id.open_button);
        mCloseButton = (LinearLayout) mDoorButtonsLayout.findViewById(R.id.close_button);
        mNoDoorsText = (TextView) rootView.findViewById(R.id.no_garage_doors_text);

        // Kept hidden until a non-empty door list arrives.
        mOpenButton.setVisibility(View.GONE);
        mCloseButton.setVisibility(View.GONE);
        mDoorButtonsLayout.setVisibility(View.GONE);

        mDoorViewItems = new ArrayList<>();

        mSwipeRefreshLayout.addView(scrollViewContent);

        // After recreation this reads the false value written by onSaveInstanceState.
        if (savedInstanceState != null) {
            mFirstTime = savedInstanceState.getBoolean("FIRST_TIME");
        }

        // setGarageDoorItemList restores the checked rows from this bundle once the door list is
        // known.
        mBundle = savedInstanceState;

        // Sends desired state 3, which sendCommand records as "Open". In single-door mode
        // getCheckedDoorIds always returns one id, so the confirmation dialog is always shown.
        mOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> doorIds = getCheckedDoorIds();

                if (doorIds.size() > 0) {
                    showFragmentDialog(createCommandConfirmationDialog(R.string.garage_doors_dialog_confirmation_message_open, 3));
                } else {
                    showGenericFragmentDialog(R.string.garage_doors_you_must_select_one_door);
                }
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> doorIds = getCheckedDoorIds();

                if (doorIds.size() > 0) {
                    // Desired state 2 is the closed state in updateSingleDoorUi and refreshView.
                    showFragmentDialog(createCommandConfirmationDialog(R.string.garage_doors_dialog_confirmation_message_close, 2));
                } else {
                    showGenericFragmentDialog(R.string.garage_doors_you_must_select_one_door);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int counter = 0;

        // Always false, so any recreated instance skips the first-time refresh.
        outState.putBoolean("FIRST_TIME", false);

        // A new array is made only when rows exist; with no rows the loop does nothing and the
        // array the field already holds is saved.
        if (!mDoorViewItems.isEmpty()) {
            mCheckedDoorsList = new boolean[mDoorViewItems.size()];
        }

        // Positions follow mDoorViewItems order, which updateMultiDoorUi uses when it restores the
        // checkboxes.
        for(GarageDoorViewItem item : mDoorViewItems) {
            mCheckedDoorsList[counter] = item.isChecked();
            counter++;
        }

        outState.putBooleanArray("CHECKED_DOORS_LIST", mCheckedDoorsList);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A cached list is shown right away, and any pending shortcut runs against it.
        GetJalnoLioListResponse cachedResponse = getCachedResponse(GetJalnoLioListResponse.class);

        if (cachedResponse != null) {
            setGarageDoorItemList(cachedResponse);
            performShortcutAction();
        }

        // A network refresh happens only when nothing is polling, the cache is due for refresh,
        // and this is not a recreated instance.
        if (!isPolling() && shouldRefreshCachedResponse(GetJalnoLioListResponse.class) && mFirstTime) {
            doRefresh();
        }
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new JalnoLioPermissionsChecker();
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_garage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public void doRefresh() {
        // A customer id of -1 means none is selected, and no request is sent.
        int selectedCustomerId = getSelectedCustomerId();

        if (selectedCustomerId != -1) {
            GetGarageDoorListRequest request = new GetGarageDoorListRequest(selectedCustomerId);
            request.setListener(new BaseModelRequestListener<GetJalnoLioListResponse>(request, getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(request);
        }
    }

    @Override
    public void onDialogFinished(int finishedId, int clickedId, Intent result) {
        // Id 1 is the dialog built by createCommandConfirmationDialog; the command is sent only
        // when clickedId is 1.
        switch (finishedId) {

            case 1:
                if (clickedId == 1) {
                    // Reads the DESIRED_STATE put in the dialog's extra args and falls back to 2
                    // if it is missing.
                    int desiredState = result.getBundleExtra("extra_args").getInt("DESIRED_STATE", 2);
                    sendCommand(desiredState);
                }
                break;
            default:
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshableView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public boolean isUpdateRelevant(String serviceClass) {
        // Updates for the list request and for the open/close request both count, matched by
        // canonical class name.
        return (GetGarageDoorListRequest.class.getCanonicalName().equals(serviceClass) || OpenCloseJalnoLioRequest.class.getCanonicalName().equals(serviceClass));
    }

    @Override
    public void doHandlePollingStarted(Bundle extraData) {
        // In single-door mode the panel and buttons switch to the desired state from the polling
        // manager, so the text reads opening or closing. In multi-door mode the checked doors,
        // which are the ones just commanded, are unchecked, and each setChecked call recomputes
        // the buttons.
        if (!mMultipleDoorsMode) {
            int desiredState = getApplicationInstance().getUberPollingManager().getDesiredGarageDoorState(mSingleDoor.getId());
            updateOpenCloseButtons(desiredState);
            updateSingleDoorUi(desiredState);
        } else {
            ArrayList<Integer> checkedDoors = getCheckedDoorIds();

            for (GarageDoorViewItem item : mDoorViewItems) {
                if (checkedDoors.contains(item.getGarageDoorItem().getId())) {
                    item.setChecked(false);
                    item.refreshView();
                }
            }
        }

        startAnimations();
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extraData) {
        if (response instanceof GetJalnoLioListResponse) {
            setGarageDoorItemList((GetJalnoLioListResponse) response);
            performShortcutAction();
        }
    }

    @Override
    public Set<Integer> getPollingIds() {
        // The ids of the garage doors the polling manager is currently polling.
        return getApplicationInstance().getUberPollingManager().getPollingGarageDoorIds();
    }

    private void setGarageDoorItemList(GetJalnoLioListResponse response) {
        final ArrayList<GarageDoorItem> items = response.getJalnoLioList();
        // Starts as an all-false array sized to the new list and is replaced by the saved array
        // when there is one. mBundle is then cleared, so a saved state is restored only once.
        mCheckedDoorsList = new boolean[items.size()];

        // The saved array is null when the state was saved before any door list was loaded
        if (mBundle != null && mBundle.getBooleanArray("CHECKED_DOORS_LIST") != null) {
            mCheckedDoorsList = mBundle.getBooleanArray("CHECKED_DOORS_LIST");
        }
        mBundle = null;

        if (items.size() > 0) {
            // The button bar is shown only if at least one door supports remote control.
            mHasAtLeastOneRemoteControlledDoor = false;

            for (GarageDoorItem item : items) {
                if (item.getSupportsRemoteControl()) {
                    mHasAtLeastOneRemoteControlledDoor = true;
                    break;
                }
            }

            mOpenButton.setVisibility(View.VISIBLE);
            mCloseButton.setVisibility(View.VISIBLE);
            mDoorButtonsLayout.setVisibility(mHasAtLeastOneRemoteControlledDoor ? View.VISIBLE : View.GONE);

            // Rows are rebuilt only when the door count or the doors change. Otherwise existing rows are
            // updated in place by matching ids, so their checkbox state survives a refresh.
            if (items.size() > 1) {
                mMultipleDoorsMode = true;

                // The rows are rebuilt when the count differs or any id differs at the same
                // position. For example, rows [5,7] with a new list [5,7] are refreshed in place,
                // but a new list [7,5] differs at index 0 and forces a rebuild.
                boolean countChanged = items.size() != mDoorViewItems.size();

                for (int i = 0; !countChanged && i < items.size(); i++) {
                    countChanged = items.get(i).getId() != mDoorViewItems.get(i).getGarageDoorItem().getId();
                }

                if (countChanged) {
                    mDoorViewItems.clear();

                    for (GarageDoorItem item : items) {
                        mDoorViewItems.add(new GarageDoorViewItem(item));
                    }

                    // Rebuilt rows take their checked state from mCheckedDoorsList by position.
                    updateMultiDoorUi();
                } else {
                    for (final GarageDoorViewItem gdvItem : mDoorViewItems) {
                        for (GarageDoorItem gdItem : items) {
                            if (gdvItem.getGarageDoorItem().getId() == gdItem.getId()) {
                                gdvItem.refreshView(gdItem);
                                break;
                            }
                        }
                    }
                }

                // The buttons follow the combined state of the checked doors.
                updateOpenCloseButtons(getMultiDoorState());

                mDoorsListLayout.setVisibility(View.VISIBLE);
                mSingleDoorLayout.setVisibility(View.GONE);
            } else {
                mMultipleDoorsMode = false;
                mSingleDoor = items.get(0);

                // A new animation is registered under the door id on each load; if polling is
                // active it starts, and the desired state replaces the reported status.
                ProgressPulseAnimation anim = new ProgressPulseAnimation(mSingleDoorImage, mSingleDoorState);
                registerAnimation(mSingleDoor.getId(), anim);

                int garageDoorStatus = mSingleDoor.getGarageDoorStatus();

                if (isPolling()) {
                    anim.start();
                    garageDoorStatus = getApplicationInstance().getUberPollingManager().getDesiredGarageDoorState(mSingleDoor.getId());
                }

                updateSingleDoorUi(garageDoorStatus);
                updateOpenCloseButtons(garageDoorStatus);

                mDoorsListLayout.setVisibility(View.GONE);
                mSingleDoorLayout.setVisibility(View.VISIBLE);
            }

            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mNoDoorsText.setVisibility(View.GONE);
        } else {
            // An empty list hides the list and buttons and shows the no-doors text instead.
            mMultipleDoorsMode = false;

            mDoorButtonsLayout.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mNoDoorsText.setVisibility(View.VISIBLE);
        }

        // Runs after every branch, so the swipe refresh indicator always stops.
        clearRefreshing();
    }

    private void performShortcutAction() {
        // Runs after every list load. The arguments are cleared even when no shortcut is present,
        // so a shortcut command is sent at most once.
        Bundle extraArgs = getArguments();
        GarageDoorShortcutDetails garageDoorShortcutDetails;

        if (extraArgs != null) {
            garageDoorShortcutDetails = extraArgs.getParcelable("SHORTCUT_DETAILS");

            if (garageDoorShortcutDetails != null) {
                if (validateShortcutAction(garageDoorShortcutDetails)) {
                    sendCommand(garageDoorShortcutDetails.getDesiredState());
                }
            }

            extraArgs.clear();
        }
    }

    private boolean validateShortcutAction(GarageDoorShortcutDetails shortcutDetails) {
        // Needs write permission for garage doors. In multi-door mode the matching row is checked
        // so that getCheckedDoorIds includes it, and any rows already checked are included too. In
        // single-door mode the shortcut's device id must match the shown door. Every other case
        // removes the shortcut and returns false.
        if(hasWritePermission(Capability.GARAGE_DOORS)) {
            if (mMultipleDoorsMode) {
                for (GarageDoorViewItem garageDoorViewItem : mDoorViewItems) {
                    if (garageDoorViewItem.getGarageDoorItem().getId() == shortcutDetails.getDeviceId()) {
                        //Have shortcut query door, simulate user selecting door.
                        garageDoorViewItem.setChecked(true);

                        return true;
                    }
                }
            } else {
                //Can only have 1 door showing.
                if (mSingleDoor != null && mSingleDoor.getId() == shortcutDetails.getDeviceId()) {
                    return true;
                }
            }
        }

        //Scenarios where things changed enough to invalidate the shortcut.
        getAlarmActivity().removeInvalidShortcutAndShowDialog(shortcutDetails);

        return false;
    }

    /**
     * Returns the state shared by all checked doors, using the desired state for doors being
     * polled, or 0 when none is checked or they differ. For example, checked doors in states 2 and
     * 2 give 2, while 2 and 3 give 0.
     */
    private int getMultiDoorState() {
        boolean first = true;
        int state = 0;
        int garageDoorStatus;

        for(GarageDoorViewItem item : mDoorViewItems) {
            if (item.isChecked()) {
                garageDoorStatus = item.getGarageDoorItem().getGarageDoorStatus();

                if (isPollingForId(item.getGarageDoorItem().getId())) {
                    garageDoorStatus = getApplicationInstance().getUberPollingManager().getDesiredGarageDoorState(item.getGarageDoorItem().getId());
                }

                if (first) {
                    state = garageDoorStatus;
                    first = false;
                } else if (state != garageDoorStatus) {
                    state = 0;
                    break;
                }
            }
        }

        return state;
    }

    /**
     * Any desired state other than 3 is recorded as "Close".
     */
    private void sendCommand(int desiredState) {
        String desiredStateString = "Close";

        if (3 == desiredState) {
            desiredStateString = "Open";
        }

        ADCAnalyticsUtilsActions.feature("Garage Doors", "Feature Screen", desiredStateString);

        // The command goes to every checked door id, and the same list goes to the command
        // listener along with the desired state.
        ArrayList<Integer> checkedDoors = getCheckedDoorIds();
        OpenCloseJalnoLioRequest request = new OpenCloseJalnoLioRequest(getSelectedCustomerId(), checkedDoors, desiredState, true);
        request.setListener(new OpenCloseJalnoLioCommand(request, getApplicationInstance(), checkedDoors,desiredState, "Feature Screen"));
        getApplicationInstance().getRequestProcessor().submitRequest(request);

        // speakOpenClose is given both messages, one for open and one for close, together with the
        // desired state.
        speakOpenClose(desiredState, getString(R.string.garage_doors_open_command_sent), getString(R.string.garage_doors_close_command_sent));

        showProgressIndicator(false);
    }

    /**
     * State 2 shows closed, or closing while this door is polled; 3 shows open, or opening; any
     * other value shows unknown in gray. The image is tinted with the same color as the text.
     */
    private void updateSingleDoorUi(int doorState) {
        int glyph;
        int textColor;
        String state;

        switch (doorState) {
            case 2:
                state = isPollingForId(mSingleDoor.getId()) ? getString(R.string.closing) : getString(R.string.closed);
                glyph = R.drawable.icn_garage_closed_hd_alias;
                textColor = getColor(R.color.garage_closed);
                break;
            case 3:
                state = isPollingForId(mSingleDoor.getId()) ? getString(R.string.opening) : getString(R.string.open_status);
                glyph = R.drawable.icn_garage_open_hd_alias;
                textColor = getColor(R.color.garage_open);
                break;
            default:
                state = getString(R.string.unknown);
                glyph = R.drawable.icn_garage_unknown_hd_alias;
                textColor = getResources().getColor(R.color.button_gray);
        }

        mSingleDoorName.setText(mSingleDoor.getGarageDoorName());
        mSingleDoorState.setText(state);
        mSingleDoorState.setTextColor(textColor);
        mSingleDoorImage.setImageResource(glyph);
        BrandingUtils.setHDImageViewTint(mSingleDoorImage, textColor);
    }

    private void updateMultiDoorUi() {
        // Does nothing while the fragment is not added. Every row is followed by a divider.
        if (isAdded()) {
            mDoorsListLayout.removeAllViews();

            int counter = 0;

            for (GarageDoorViewItem item : mDoorViewItems) {
                // Rows past the end of the saved array are not touched and keep their current
                // checked state.
                if (counter < mCheckedDoorsList.length) {
                    item.setChecked(mCheckedDoorsList[counter++]);
                }

                mDoorsListLayout.addView(item.getRow());
                mDoorsListLayout.addView(createDivider());
            }
        }
    }

    private void updateOpenCloseButtons(int garageDoorState) {
        // Without write permission both buttons are disabled. Otherwise 2 enables only open, 3
        // only close, and 0 (no door checked or mixed states) enables both; any other value
        // disables both.
        if (!hasWritePermission(Capability.GARAGE_DOORS)) {
            updateButton(mOpenButton, false);
            updateButton(mCloseButton, false);
        } else {
            switch (garageDoorState) {
                case 2:
                    updateButton(mOpenButton, true);
                    updateButton(mCloseButton, false);
                    break;
                case 3:
                    updateButton(mOpenButton, false);
                    updateButton(mCloseButton, true);
                    break;
                case 0:
                    updateButton(mOpenButton, true);
                    updateButton(mCloseButton, true);
                    break;
                default:
                    updateButton(mOpenButton, false);
                    updateButton(mCloseButton, false);
            }
        }
    }

    /**
     * Expects the button's glyph as child 0 and its text as child 1. The glyph is tinted with the
     * text's current color, read after the text's enabled state changes.
     */
    private void updateButton(LinearLayout button, boolean enabled) {
        button.setEnabled(enabled);

        TextView text = (TextView) button.getChildAt(1);
        text.setEnabled(enabled);

        ImageView glyph = (ImageView) button.getChildAt(0);
        setGlyphTintColor(glyph, text.getCurrentTextColor());
        glyph.setEnabled(enabled);
    }

    /**
     * In single-door mode the result is always just mSingleDoor's id, with no checkbox involved.
     */
    private ArrayList<Integer> getCheckedDoorIds() {
        ArrayList<Integer> ids = new ArrayList<>();

        if (mMultipleDoorsMode) {
            for (GarageDoorViewItem item : mDoorViewItems) {
                if (item.isChecked()) {
                    ids.add(item.getGarageDoorItem().getId());
                }
            }
        } else {
            ids.add(mSingleDoor.getId());
        }

        return ids;
    }

    /**
     * The dialog id 1 matches the case in onDialogFinished, and the desired state travels in the
     * extra args.
     */
    private AlarmDialogFragmentNew createCommandConfirmationDialog(int confirmationStringResourceId, int desiredState) {
        Bundle extraArgs = new Bundle();
        extraArgs.putInt("DESIRED_STATE", desiredState);

        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1);
        builder.message(confirmationStringResourceId)
                .positiveButton(R.string.garage_doors_dialog_confirmation_button_positive)
                .negativeButton(R.string.cancel)
                .extraArgs(extraArgs);

        return builder.build();
    }

    /**
     * One list row for a door. The inner class calls the fragment's polling, animation and button
     * methods directly, and mmChecked mirrors the row's checkbox.
     */
    public class GarageDoorViewItem {

        private boolean mmChecked = false;
        private GarageDoorItem mmGarageDoorItem;
        private View mmRow;
        private CheckBox mmGarageDoorCheckBox;
        private TextView mmGarageDoorName;
        private TextView mmGarageStatus;
        private ImageView mmGarageDoorStatusGlyph;

        public GarageDoorViewItem(GarageDoorItem garageDoorItem) {
            // Inflated with the list's layout params but not attached; updateMultiDoorUi adds the
            // row to the list.
            mmRow = LayoutInflater.from(getAlarmActivity()).inflate(R.layout.garage_doors_list_item, mDoorsListLayout, false);
            mmGarageDoorCheckBox = (CheckBox) mmRow.findViewById(R.id.garage_doors_list_item_checkbox);
            mmGarageDoorName = (TextView) mmRow.findViewById(R.id.garage_doors_list_item_name);
            mmGarageStatus = (TextView) mmRow.findViewById(R.id.garage_doors_list_item_status);
            mmGarageDoorStatusGlyph = (ImageView) mmRow.findViewById(R.id.garage_doors_list_item_glyph);

            // The animation is registered under the door id and starts at once if that door is
            // being polled.
            ProgressPulseAnimation anim = new ProgressPulseAnimation(mmGarageDoorStatusGlyph, mmGarageStatus);
            registerAnimation(garageDoorItem.getId(), anim);

            if (isPollingForId(garageDoorItem.getId())) {
                anim.start();
            }

            // A tap anywhere on the row toggles the checkbox, but only while it is enabled, so
            // doors without remote control can't be selected.
            mmRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mmGarageDoorCheckBox.isEnabled()) {
                        mmGarageDoorCheckBox.toggle();
                        setChecked(mmGarageDoorCheckBox.isChecked());

                        updateOpenCloseButtons(getMultiDoorState());
                    }
                }
            });

            // The row is filled from the item here, and this also stores the item.
            refreshView(garageDoorItem);
        }

        public void refreshView() {
            refreshView(mmGarageDoorItem);
        }

        /**
         * Stores the item so the no-argument overload reuses it. A polled door shows its desired
         * state; otherwise its animation is stopped.
         */
        public void refreshView(GarageDoorItem item) {
            String garageDoorState;
            int stateColor;
            int glyph;

            mmGarageDoorItem = item;

            int garageDoorStatus = mmGarageDoorItem.getGarageDoorStatus();

            if (isPollingForId(mmGarageDoorItem.getId())) {
                garageDoorStatus = getApplicationInstance().getUberPollingManager().getDesiredGarageDoorState(mmGarageDoorItem.getId());
            } else {
                stopAnimation(mmGarageDoorItem.getId());
            }

            // When no door in the list supports remote control the checkbox takes no space. A door
            // without remote control gets an invisible checkbox that keeps its space, so the rows
            // stay aligned.
            if (!mHasAtLeastOneRemoteControlledDoor) {
                mmGarageDoorCheckBox.setVisibility(View.GONE);
                mmGarageDoorCheckBox.setEnabled(false);
            } else {
                if (!mmGarageDoorItem.getSupportsRemoteControl()) {
                    mmGarageDoorCheckBox.setVisibility(View.INVISIBLE);
                    mmGarageDoorCheckBox.setEnabled(false);

                } else {
                    mmGarageDoorCheckBox.setVisibility(View.VISIBLE);
                    mmGarageDoorCheckBox.setEnabled(true);
                }
            }

            // The same state mapping as updateSingleDoorUi, using the smaller list icons.
            switch (garageDoorStatus) {
                case 2:
                    garageDoorState = isPollingForId(mmGarageDoorItem.getId()) ? getString(R.string.closing) : getString(R.string.closed);
                    stateColor = getColor(R.color.garage_closed);
                    glyph = R.drawable.icn_garage_closed;
                    break;
                case 3:
                    garageDoorState = isPollingForId(mmGarageDoorItem.getId()) ? getString(R.string.opening) : getString(R.string.open_status);
                    stateColor = getColor(R.color.garage_open);
                    glyph = R.drawable.icn_garage_open;
                    break;
                default:
                    garageDoorState = getString(R.string.unknown);
                    stateColor = getResources().getColor(R.color.button_gray);
                    glyph = R.drawable.icn_garage_unknown;
            }

            mmGarageDoorName.setText(mmGarageDoorItem.getGarageDoorName());
            mmGarageStatus.setText(garageDoorState);
            mmGarageStatus.setTextColor(stateColor);
            mmGarageDoorStatusGlyph.setImageResource(glyph);
            setGlyphTintColor(mmGarageDoorStatusGlyph, stateColor);
        }

        public boolean isChecked() {
            return mmChecked;
        }

        public GarageDoorItem getGarageDoorItem() {
            return mmGarageDoorItem;
        }

        /**
         * Updates both the flag and the checkbox and then recomputes the buttons, so each call
         * from updateMultiDoorUi also refreshes them.
         */
        public void setChecked(boolean checked) {
            mmChecked = checked;
            mmGarageDoorCheckBox.setChecked(checked);

            updateOpenCloseButtons(getMultiDoorState());
        }

        public View getRow() {
            return mmRow;
        }
    }
}
