/*
 * Edits one scene (an ActionSet) by keeping the argument ActionSet as a baseline and working on a
 * deep copy, which the name field, the icon screen and the device screens change. The device cards
 * are redrawn from that copy on each resume. Save checks the name, broadcasts the change and sends
 * a clone of the baseline with the edits copied onto it. The answer arrives in onEventReceived,
 * which either adopts the clone as the new baseline or queues consequence warnings that the user
 * accepts one at a time before the save is resent with overrideWarnings. menuRefreshing blocks
 * repeated saves while a request is outstanding, and delete, discard and warning dialogs report
 * back through onActivityResult by request code.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding2.CreateActionSetMainLayoutBinding;
import app.ui.binding2.CreateActionSetScrollableBinding;
import app.ui.binding2.SceneEditActionCardBinding;

import com.lorvirio.alarmmobile.android.SceneChangeReceiver;
import com.lorvirio.alarmmobile.android.feature.audio.scenes.ScenesEditAudioDeviceFragment;
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.DeleteActionSetResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SaveActionSetResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SceneEditConsequenceItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.ui.AccessibilityKt;
import app.webservice.request.DeleteActionSetRequest;
import app.webservice.request.GetActionSetsRequest;
import app.webservice.request.SaveActionSetRequest;
import app.analytics5.PendoAnalytics;
import app.audio.request.GetAudioControllersRequest;
import app.actioncolor.ActionSetColors;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.events.model.CancelResult;
import app.events.model.IconIds;
import devices.DeviceType;
import app.util3.ToggleFlag;
import app.http.HttpException2;
import app.security.WebRequest;
import app.ui2.MwsResponseResolver;
import app.resources2.StringResources;
import app.webservice.coroutine.ResponseBase;
import app.scenes.ScenesScreenError;
import scenes.GetScenesItemsRequest;
import security.display.ArmingStateHelper;
import app.ambient.data2.SessionManager2;
import app.res.StringRes;
import app.thermostat.request.GetThermostatsListRequest;
import app.util2.ActionSetViews;
import app.util2.BundleUtils;
import dialogs.DialogFactory;
import app.util2.ParcelableCloner;
import app.util2.SceneIconMapper;
import app.teldezo.MwsRequest;

public class CreateActionSetFragment extends AlarmFragment {

    /**
     * Argument key for the incoming ActionSet. onActionSetResult reads the same key from fragment
     * results posted by other screens.
     */
    private static final String EXTRA_ACTION_SET = "EXTRA_ACTION_SET";
    /**
     * Key under which the clone sent to the server travels in the request extras; onEventReceived
     * reads it back under the same key.
     */
    private static final String EXTRA_SAVED_ACTION_SET = "EXTRA_SAVED_ACTION_SET";
    /**
     * Instance-state keys: this one and the next restore the edited copy and the queued
     * consequences after recreation. The baseline is not saved here because onCreateView rereads
     * it from the arguments.
     */
    private static final String COPIED_ACTION_SET = "COPIED_ACTION_SET";
    private static final String LIST_OF_CONSEQUENCES = "LIST_OF_CONSEQUENCES";

    // dialog codes
    private static final int DELETE_CONFIRMATION_CODE = 0;
    /**
     * Unsaved-changes dialog; a positive answer (Discard) calls clearFilters without saving.
     */
    private static final int CANCEL_CONFIRMATION_CODE = 1;
    /**
     * Consequence warning dialog; a positive answer (Proceed) either shows the next queued warning
     * or resends the save.
     */
    private static final int POP_OVER_CONFIRMATION = 2;

    // UI components
    private TextView placeholderText;
    private LinearLayout itemsContainer;
    private EditText nameEdit;
    private ImageView iconView;
    private FrameLayout loadingView;
    private FloatingActionButton addButton;
    private FrameLayout errorView;

    /**
     * Warnings still to show, taken from the front by showNextConsequence. It stays null until a
     * save response or restored instance state sets it.
     */
    private ArrayList<SceneEditConsequenceItem> pendingConsequences;

    // the ActionSet as passed in the arguments, before editing
    private ActionSet originalActionSet;

    // the ActionSet being edited
    private ActionSet editedActionSet;

    /**
     * toggle() is called on each scenes-items load, and its result only counts when
     * ScenesScreenError is enabled.
     */
    private final ToggleFlag networkStatus = new ToggleFlag();
    /**
     * Null until a GetScenesItemsResponse is available. While it is null, onCreateView shows the
     * spinner and hides the add button.
     */
    private GetScenesItemsResponse scenesItemsResponse;

    // Save was clicked. Validates the name and issues the save request.
    private void onSaveClicked(View v) {
        // saveActionSet sets menuRefreshing before sending, so taps during a pending save are
        // dropped instead of sending a second request.
        if (menuRefreshing) {
            return;
        }
        PendoAnalytics.trackLocationEvent("Scenes", "Edit Scene Screen", "Done");
        if (getActivity() != null) {
            // Closes the soft keyboard opened by the name field before any message or dialog
            // appears.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (editedActionSet == null)
        // The action set has not been set. Cannot save.
        {
            showMessageResource(StringResources.action_set_error_while_saving);
            return;
        }

        // Reject empty names
        String sceneName = nameEdit.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces counts as empty.
        if (StringUtils.isNullOrEmpty(sceneName)) {
            showMessageResource(StringResources.action_set_error_no_name);
            return;
        }

        // ActionSet.equals decides whether anything changed. With no change, nothing is sent and
        // the method goes straight to clearFilters.
        if (!editedActionSet.equals(originalActionSet)) {
            // Reject scenes with an existing name
            GetActionSetsResponse response = getCard(GetActionSetsResponse.class);
            ArrayList<ActionSet> actionSets = null;
            if (response != null) {
                actionSets = response.getActionSets();
            }

            // Without a cached action sets response, the duplicate-name check is skipped.
            if (actionSets != null) {
                // Example: a baseline "Morning" renamed to "Evening" while another set is named
                // "Evening " trims to a match and is rejected. Keeping "Morning" but changing
                // devices matches the scene's own entry, and passes because the name equals the
                // baseline's.
                for (ActionSet actionSet : actionSets) {
                    if (sceneName.equals(actionSet.getName().trim())) {
                        if (!sceneName.equals(originalActionSet.getName())) {
                            // the name has changed. Reject the save.
                            showMessageResource(StringResources.action_set_error_name_in_use);
                            return;
                        }
                    }
                }
            }

            // The broadcast goes out before the request is sent, so receivers get the new alias,
            // colors and name before the server answers.
            broadcastSceneChanged(editedActionSet.getActionSetId(), editedActionSet.getAlias(), ActionSetColors.getHexColor(editedActionSet, requireActivity()), ActionSetColors.getDarkModeHexColor(editedActionSet, requireActivity()), editedActionSet.getName(), getCustomerId());
            // First attempt, with warnings not overridden, so the server may answer with
            // consequences that must be confirmed.
            saveActionSet(false);
            return;
        }
        clearFilters();
    }

    /**
     * The edits are always copied onto a clone of originalActionSet. With overrideWarnings false
     * this is a first attempt. With true it is a resend after the user accepted every consequence.
     */
    private void saveActionSet(boolean overrideWarnings) {
        // The clone of the baseline receives the edits through copyFrom, and originalActionSet
        // itself stays unchanged until onEventReceived accepts the result.
        ActionSet savedActionSet = (ActionSet) ParcelableCloner.deepCopy(originalActionSet);

        // If deepCopy returns null, only an error dialog is shown and no request is sent.
        if (savedActionSet != null) {
            savedActionSet.copyFrom(editedActionSet);
            // This is cleared in onEventReceived or, for a failed save, in showDialogWithCallback.
            menuRefreshing = true;

            // Build custom dialog
            showDialog(DialogFactory.createPersistentMessageDialog(CreateActionSetFragment.class.getCanonicalName(), 3, getString(StringResources.scenes_saving_scene)));

            SaveActionSetRequest request = new SaveActionSetRequest(getCustomerId(), savedActionSet, overrideWarnings);

            // The clone travels in the extras so onEventReceived can adopt exactly the object that
            // was sent.
            Bundle extras = BundleUtils.createParcelableBundle(EXTRA_SAVED_ACTION_SET, savedActionSet);

            request.setListener(new MwsRequest<>(request, getAppComponent(), extras));
            new SessionManager2().submitRequest(request);
        } else {
            // Dialog code 4 matches no case in onActivityResult, so closing this dialog triggers
            // nothing more.
            AlarmDialogFragmentNew cancelDialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 4)
                    .setMessage(StringResources.scenes_saving_error).setPositiveButton(StringRes.okay).build();
            showDialog(cancelDialog);
        }
    }

    // close button was clicked or back was pressed. Shows the confirmation dialog.
    private boolean confirmDiscardChanges() {
        PendoAnalytics.trackLocationEvent("Scenes", "Edit Scene Screen", "Cancel");
        // Returns true only when the edits differ from the baseline, and then also shows the
        // discard dialog. With no differences it returns false and shows nothing.
        boolean changesWereMade = !editedActionSet.equals(originalActionSet);
        if (changesWereMade) {
            showDialog(createUnsavedChangesDialog());
            return true;
        }
        return false;
    }

    private void rebuildItems(ActionSet actionSet) { // Hard refresh the items in the set, clear rows and populate with current data
        // Clearing first matters because every add*Rows helper appends to itemsContainer, so a
        // redraw without it would stack duplicate cards.
        itemsContainer.removeAllViews();
        addActionSetRows(actionSet);
    }

    // dialog listener for delete and cancel confirmations
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes come from the dialog builders in this class. Each case acts only on
        // resultCode 1, and a negative answer falls through with no effect.
        switch (requestCode) {
            case (DELETE_CONFIRMATION_CODE): {
                if (resultCode == 1) {
                    DeleteActionSetRequest actionSetRequest = new DeleteActionSetRequest(getCustomerId(), editedActionSet.getActionSetId());

                    actionSetRequest.setListener(new MwsRequest<>(actionSetRequest, getAppComponent()));
                    new SessionManager2().submitRequest(actionSetRequest);
                    onFragmentResumed();

                    // Build custom dialog
                    showDialog(DialogFactory.createPersistentMessageDialog(CreateActionSetFragment.class.getCanonicalName(), 5, getString(StringResources.scenes_deleting_scene)));

                    // The broadcast and the removal from the cached action sets response happen
                    // right after submitting, without waiting for DeleteActionSetResponse.
                    broadcastSceneDeleted(editedActionSet.getActionSetId());
                    GetActionSetsResponse response = getCard(GetActionSetsResponse.class);
                    if (response != null) {
                        response.removeActionSet(editedActionSet.getActionSetId());
                    }
                }
                break;
            }
            case (CANCEL_CONFIRMATION_CODE): {
                if (resultCode == 1) {
                    clearFilters();
                }
                break;
            }
            case (POP_OVER_CONFIRMATION): {
                // Cancel on a warning does nothing further: the remaining queue is kept, no
                // clearFilters call happens and the edits stay in place.
                if (resultCode == 1) {
                    // Proceed on one consequence shows the next one. Only after the last one is
                    // the save resent with overrideWarnings. originalActionSet stays the baseline
                    // until the server answers.
                    if (!showNextConsequence()) {
                        saveActionSet(true);
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle extras) {
        // Both responses release the lock set before sending. Only a save response can carry
        // consequences.
        if ((response instanceof SaveActionSetResponse) || (response instanceof DeleteActionSetResponse)) {
            // Remove the secondary menu lock.
            menuRefreshing = false;
            boolean showingPopover = false;
            if (response instanceof SaveActionSetResponse) {
                onFragmentResumed();
                ActionSet savedActionSet = extras.getParcelable(EXTRA_SAVED_ACTION_SET);
                SaveActionSetResponse saveActionSetResponse = (SaveActionSetResponse) response;
                // check if consequences exist
                if (saveActionSetResponse.getConsequences().size() > 0) {
                    pendingConsequences = saveActionSetResponse.getConsequences();
                    showingPopover = true;
                    showNextConsequence();
                }

                // Success without consequences: the baseline adopts the clone that was sent, and a
                // GetActionSetsRequest fetches the updated list.
                if (savedActionSet != null && !showingPopover) { // Fire off a request for updated card data
                    originalActionSet.copyFrom(savedActionSet);
                    GetActionSetsRequest actionSetRequest = new GetActionSetsRequest(getCustomerId());

                    actionSetRequest.setListener(new MwsRequest<>(actionSetRequest, getAppComponent()));
                    new SessionManager2().submitRequest(actionSetRequest);
                } else {
                    Logger2.logError("Could not update in-memory ActionSet after receiving SaveActionSetResponse");
                }
            } else {
                onFragmentResumed();
                clearFilters();
            }
            // if a popover occurs we need to hold off until they confirm or cancel
            if (!showingPopover) {
                clearFilters();
            }
        } else if (response instanceof GetThermostatsListResponse || response instanceof GetAudioControllersResponse) {
            // Either list arriving triggers a full header and card redraw and hides the spinner.
            updateHeader();
            loadingView.setVisibility(View.GONE);
        } else if (response instanceof GetScenesItemsResponse) {
            // Cached so a later onCreateView can skip the spinner. It also reveals the add button
            // and hides the retry view.
            scenesItemsResponse = (GetScenesItemsResponse) response;
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T request) {
        super.showDialogWithCallback(request);
        // A save that fails reports through this callback rather than onEventReceived, so the lock
        // is released here as well.
        if (request instanceof SaveActionSetRequest) {
            menuRefreshing = false;
        }
    }

    // Shows the retry view when loading the scene items failed
    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 error) {
        // Only failures to load scene items are handled here. The retry view's button reloads them
        // through onChangeIconClicked.
        if (request instanceof GetScenesItemsRequest) {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private AlarmDialogFragmentNew createUnsavedChangesDialog() {
        // A positive Discard comes back to onActivityResult as CANCEL_CONFIRMATION_CODE with
        // resultCode 1.
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, CANCEL_CONFIRMATION_CODE)
                .setMessage(StringResources.thermostat_settings_unsaved_changes).setPositiveButton(StringResources.discard)
                .setNegativeButton(StringRes.generic_dialog_cancel).build();
    }

    // Returns true if more items were shown
    private boolean showNextConsequence() {
        // Removes the head of the queue. An UNKNOWN type or empty body shows a generic error (code
        // 4), after which nothing follows. CANCEL_PROCEED shows a Proceed/Cancel warning, and
        // other types show no dialog. Any removed item returns true, so only an empty queue
        // returns false and lets the POP_OVER_CONFIRMATION case resend the save.
        if (pendingConsequences.size() > 0) {
            SceneEditConsequenceItem consequenceItem = pendingConsequences.remove(0);
            if (consequenceItem.getDisplayType() == CancelResult.UNKNOWN || consequenceItem.getConfirmationBody().isEmpty()) {
                // error state
                AlarmDialogFragmentNew cancelDialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 4)
                        .setMessage(StringResources.scenes_saving_error).setPositiveButton(StringRes.okay).build();
                showDialog(cancelDialog);
            } else if (consequenceItem.getDisplayType() == CancelResult.CANCEL_PROCEED) {
                showDialog(new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, POP_OVER_CONFIRMATION)
                        .setTitle(StringResources.warning_scene_popover).setMessageString(consequenceItem.getConfirmationBody())
                        .setPositiveButton(StringResources.proceed).setNegativeButton(StringRes.generic_dialog_cancel).build());
            }
            return true;
        }
        return false;
    }

    public static Bundle createArgs(ActionSet actionSet) {
        // Create a bundle with the extra arguments set.
        Bundle arguments = new Bundle();

        // Stored under EXTRA_ACTION_SET, which onCreateView reads back as the baseline.
        arguments.putParcelable(EXTRA_ACTION_SET, actionSet);

        return arguments;
    }

    private void addAccessControlDoorRows(ArrayList<ActionAccessControlDoor> accessControlDoors) {
        // An empty door list adds no card.
        if (!accessControlDoors.isEmpty()) {
            SceneEditActionCardBinding sceneEditActionCardBinding = createSectionView(DeviceType.ACCESS_CONTROL_DOOR);
            ViewGroup container = sceneEditActionCardBinding.scenesActionContent;
            for (View view : ActionSetViews.createDoorViews(accessControlDoors, getActivityHost())) {
                container.addView(view);
            }

            // The card is appended after its rows are filled, so its position depends on the order
            // of calls in addActionSetRows.
            itemsContainer.addView(sceneEditActionCardBinding.getRoot());
        }
    }

    /**
     * Tapping a card's content opens ScenesEditDeviceFragment for that device type, unless the
     * caller replaces the listener as addAudioZoneRows does.
     */
    private SceneEditActionCardBinding createSectionView(DeviceType deviceType) {
        SceneEditActionCardBinding sceneEditActionCardBinding = SceneEditActionCardBinding.inflate(LayoutInflater.from(getContext()));
        AccessibilityKt.setActionDescription(sceneEditActionCardBinding.scenesActionContent, getString(StringResources.accessibility_edit_action));
        sceneEditActionCardBinding.scenesActionContent.setOnClickListener(view -> onEditDeviceClicked(deviceType, view));
        return sceneEditActionCardBinding;
    }

    public static CreateActionSetFragment newInstance(Bundle args) {
        CreateActionSetFragment fragment = new CreateActionSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Factory method to create a new instance of AlarmFragment.
    public static CreateActionSetFragment newInstance(ActionSet actionSet) {
        return newInstance(createArgs(actionSet));
    }

    // Factory method to create a new instance of AlarmFragment for new ActionSets.
    public static CreateActionSetFragment newInstance() {
        // New scene: the default ActionSet becomes the baseline, and onCreateView deep-copies it
        // as the edited copy.
        return newInstance(ActionSetViews.createDefaultActionSet());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results posted under this key on the parent fragment manager replace editedActionSet.
        // onResume then redraws from it through updateHeader.
        getParentFragmentManager().setFragmentResultListener("ACTION_SET_REQUEST_KEY", this, this::onActionSetResult);
        if (savedInstanceState != null) {
            // Restore the ActionSet being edited and the pending consequences
            editedActionSet = savedInstanceState.getParcelable(COPIED_ACTION_SET);
            pendingConsequences = savedInstanceState.getParcelableArrayList(LIST_OF_CONSEQUENCES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Create the main layout for this fragment.
        CreateActionSetScrollableBinding scenesCreateActionSetLayoutBinding = CreateActionSetScrollableBinding.inflate(inflater);
        CreateActionSetMainLayoutBinding scenesCreateActionSetLayoutMainBinding = CreateActionSetMainLayoutBinding.inflate(inflater);

        ScrollView scrollView = scenesCreateActionSetLayoutBinding.scrollView;
        iconView = scenesCreateActionSetLayoutMainBinding.sceneImage;
        nameEdit = scenesCreateActionSetLayoutMainBinding.actionName;
        itemsContainer = scenesCreateActionSetLayoutMainBinding.linearLayoutMain;
        placeholderText = scenesCreateActionSetLayoutMainBinding.noDevices;
        loadingView = scenesCreateActionSetLayoutMainBinding.spinnerLayout;
        View changeIcon = scenesCreateActionSetLayoutMainBinding.changeIconLayout;
        errorView = scenesCreateActionSetLayoutMainBinding.retryLayout;

        // The retry button reloads scene items through onChangeIconClicked.
        scenesCreateActionSetLayoutMainBinding.retryButton.setOnClickListener(view -> onChangeIconClicked(view));
        AccessibilityKt.setAccessibilityDescriptions(changeIcon, getString(StringResources.accessibility_change_icon_button), getString(StringResources.accessibility_change_icon));
        addButton = scenesCreateActionSetLayoutBinding.fabButton;
        AccessibilityKt.setActionDescription(addButton, getString(StringResources.accessibility_add_action));

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The baseline is reread on every view creation, including after recreation, while a
            // restored edited copy is kept.
            originalActionSet = arguments.getParcelable(EXTRA_ACTION_SET);

            if (editedActionSet == null)
            // Create a deep copy whenever we're creating an ActionSet from a bundle (that is when
            // we're not relying on savedInstanceState). Without a passed ActionSet a new one is copied.
            {
                editedActionSet = (ActionSet) ParcelableCloner.deepCopy(originalActionSet == null ? ActionSetViews.createDefaultActionSet() : originalActionSet);
            }
        }

        if (editedActionSet != null) {
            // Name editing is allowed only for type 0. inflateMenu uses the same type test to
            // decide whether to show the delete item.
            boolean isEnabled = editedActionSet.getType() == 0;
            nameEdit.setEnabled(isEnabled);
        }

        // Set up name edit text
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including setText from updateHeader, writes the trimmed name into
                // the edited copy, so equals notices renames immediately.
                editedActionSet.setName(nameEdit.getText().toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addButton.setOnClickListener(this::onChooseDeviceClicked);

        changeIcon.setOnClickListener(this::onChooseIconClicked);

        // The main layout is placed inside the scroll view of the outer binding, and the outer
        // root is what gets returned.
        scrollView.addView(scenesCreateActionSetLayoutMainBinding.getRoot());

        loadScenesItems();

        // If a response was already resolved, the spinner is skipped. Otherwise onEventReceived or
        // showDialogWithListener ends the loading state.
        if (scenesItemsResponse == null) {
            loadingView.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }

        // Return the root view.
        return scenesCreateActionSetLayoutBinding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return StringResources.action_set_title;
    }

    @Override
    public int getTitleId() {
        return StringResources.edit_scene;
    }

    @Override
    public boolean isHomeEnabled() {
        // This and the two similar overrides below all return confirmDiscardChanges, so each call
        // can show the discard dialog as a side effect.
        return confirmDiscardChanges();
    }

    @Override
    public boolean isPanelVisible() {
        return confirmDiscardChanges();
    }

    @Override
    public boolean handlesAction(String className) {
        // Canonical names of every request whose result this fragment handles in onEventReceived,
        // showDialogWithCallback or showDialogWithListener.
        return SaveActionSetRequest.class.getCanonicalName().equals(className) || DeleteActionSetRequest.class.getCanonicalName().equals(className)
                || GetThermostatsListRequest.class.getCanonicalName().equals(className) || GetAudioControllersRequest.class.getCanonicalName().equals(className)
                || GetScenesItemsRequest.class.getCanonicalName().equals(className);
    }

    @Override
    public boolean isScrollable() {
        return confirmDiscardChanges();
    }

    @Override
    public void doRefresh() {
        // Acknowledge refresh
        super.doRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the host activity that this fragment was paused, after the superclass has handled
        // it.
        getActivityHost().onFragmentPaused();
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save a copy of the ActionSet while editing it.
        outState.putParcelable(COPIED_ACTION_SET, editedActionSet);
        // Saved together with the edited copy, so warnings not yet answered are shown in order
        // after recreation.
        outState.putParcelableArrayList(LIST_OF_CONSEQUENCES, pendingConsequences);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from editedActionSet, which picks up any replacement delivered by
        // onActionSetResult.
        updateHeader();
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        // Delete is offered only for a scene with an id other than -1 and type 0. Save is always
        // added.
        if (editedActionSet.getActionSetId() != -1 && editedActionSet.getType() == 0) {
            View deleteActionView = addActionBarItem(menu, 2, StringResources.delete, IconIds.trash).getActionView();
            AccessibilityKt.setAccessibilityDescriptions(deleteActionView, getString(StringResources.accessibility_delete_button), getString(StringResources.accessibility_delete_scene));
            deleteActionView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            deleteActionView.setOnClickListener(this::onDeleteClicked);
        }
        View saveActionView = addActionBarItem(menu, 1, StringResources.save, IconIds.check).getActionView();
        AccessibilityKt.setAccessibilityDescriptions(saveActionView, getString(StringResources.accessibility_save_button), getString(StringResources.accessibility_save_scene));
        saveActionView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        saveActionView.setOnClickListener(this::onSaveClicked);
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    private void loadScenesItems() {
        int customerId = getAppComponent().getCustomerId();
        boolean msp = ScenesScreenError.INSTANCE.isEnabled() && networkStatus.toggle();
        GetScenesItemsRequest scenesItemsRequest = new GetScenesItemsRequest(customerId, true, msp);
        // The resolved value replaces the field, so a null result restarts the wait for
        // GetScenesItemsResponse.
        scenesItemsResponse = MwsResponseResolver.resolveResponse(GetScenesItemsResponse.class, scenesItemsRequest);
    }

    private void onChangeIconClicked(View v) {
        loadScenesItems(); //retry
    }

    private void onChooseDeviceClicked(View v) {
        openFragment(ChooseDeviceForActionFragment.newInstance(editedActionSet), true);
    }

    private void onChooseIconClicked(View v) {
        openFragment(ChooseIconAndColorForActionSetFragment.newInstance(editedActionSet), true);
    }


    private void onDeleteClicked(View v) {
        showDialog(createDeleteDialog());
    }

    private AlarmDialogFragmentNew createDeleteDialog() {
        return (AlarmDialogFragmentNew) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, DELETE_CONFIRMATION_CODE)
                .setTitle(StringResources.action_set_delete_scene).setMessage(StringResources.action_set_are_you_sure_delete_scene)
                .setPositiveButton(StringResources.delete).setNegativeButton(StringRes.generic_dialog_cancel).build();
    }

    // Edit button clicked for a particular feature/section. Open the corresponding screen.
    private void onEditDeviceClicked(DeviceType deviceType, View v) {
        // The false flag is passed unchanged. The audio path in onAudioDeviceClicked passes true
        // to its own editor instead.
        openFragment(ScenesEditDeviceFragment.newInstance(editedActionSet, deviceType, false), true);
    }

    private void onAudioDeviceClicked(View v, View zone) {
        // The row's view id is used as the port index, and its tag as pkId. The tag must be a
        // String or null, because the cast fails otherwise.
        final int portIndex = zone.getId();
        final String pkId = zone.getTag() == null ? null : (String) zone.getTag();
        openFragment(ScenesEditAudioDeviceFragment.create(editedActionSet, portIndex, true, pkId), true);
    }

    private void addActionSetRows(ActionSet actionSet) {
        // The order of these calls sets the top-to-bottom order of the cards. Each helper adds
        // nothing for an empty list.
        addSecurityRows(actionSet);
        addDeviceRows(actionSet.getLockActions(), DeviceType.LOCKS);
        addDeviceRows(actionSet.getGarageDoorActions(), DeviceType.GARAGE_DOOR);
        addDeviceRows(actionSet.getGateActions(), DeviceType.GATE);
        addDeviceRows(actionSet.getLights(), DeviceType.LIGHTS);
        addDeviceRows(actionSet.getWaterActions(), DeviceType.WATER);
        addThermostatRows(actionSet);
        addAudioZoneRows(actionSet);
        addAccessControlDoorRows(actionSet.getAccessControlDoors());
        addDeviceRows(actionSet.getShades(), DeviceType.SHADES);
    }

    private void addAudioZoneRows(ActionSet actionSet) {
        if (actionSet.getAudioZones().size() > 0) {
            SceneEditActionCardBinding sceneEditActionCardBinding = createSectionView(DeviceType.AUDIO_ZONE);
            // Content clicks are cleared. Each audio row gets its own listener that opens that zone's
            // editor.
            sceneEditActionCardBinding.scenesActionContent.setOnClickListener(null);
            ViewGroup container = sceneEditActionCardBinding.scenesActionContent;
            for (View view : ActionSetViews.createAudioViews(actionSet, false, getActivityHost())) {
                container.addView(view);
                // The listener captures view in each iteration, so every row opens its own zone.
                view.setOnClickListener(v -> onAudioDeviceClicked(v, view));
            }

            itemsContainer.addView(sceneEditActionCardBinding.getRoot());
        }
    }

    // Show a number of DeviceType rows
    private void addDeviceRows(ArrayList<? extends SimpleAction> actions, DeviceType deviceType) {
        if (actions.size() > 0) {
            SceneEditActionCardBinding sceneEditActionCardBinding = createSectionView(deviceType);
            ViewGroup container = sceneEditActionCardBinding.scenesActionContent;
            for (View view : ActionSetViews.createActionViews(actions, false, getActivityHost())) {
                container.addView(view);
            }
            itemsContainer.addView(sceneEditActionCardBinding.getRoot());
        }
    }

    // Show the security rows
    private void addSecurityRows(ActionSet actionSet) {
        if (actionSet.getPartitions().size() > 0) {
            SceneEditActionCardBinding sceneEditActionCardBinding = createSectionView(DeviceType.SECURITY);
            ViewGroup container = sceneEditActionCardBinding.scenesActionContent;
            // Passes whether the cached action sets card is valid, as judged by ArmingStateHelper,
            // into the security row views.
            GetActionSetsResponse card = getCard(GetActionSetsResponse.class);
            for (View view : ActionSetViews.createActionSetViews(actionSet, false, getActivityHost(), ArmingStateHelper.isListResponseValid(card))) {
                container.addView(view);
            }
            itemsContainer.addView(sceneEditActionCardBinding.getRoot());
        }
    }

    // Show the thermostat rows
    private void addThermostatRows(ActionSet actionSet) {
        if (actionSet.getThermostats().size() > 0) {
            SceneEditActionCardBinding sceneEditActionCardBinding = createSectionView(DeviceType.THERMOSTATS);
            ViewGroup container = sceneEditActionCardBinding.scenesActionContent;
            for (View view : ActionSetViews.createThermostatViews(actionSet, false, getActivityHost())) {
                container.addView(view);
            }
            itemsContainer.addView(sceneEditActionCardBinding.getRoot());
        }
    }

    private void onActionSetResult(String key, Bundle result) {
        // replace the ActionSet being edited with the returned one
        editedActionSet = result.getParcelable(EXTRA_ACTION_SET);
    }

    // Broadcast that the scene has changed
    private void broadcastSceneChanged(long sceneId, String image, String imageColor, String darkModeImageColor, String sceneName, int customerId) {
        // Explicit intent to SceneChangeReceiver. The image extra carries the scene alias passed
        // in by onSaveClicked.
        Intent sceneChangedIntent = new Intent(getActivityHost(), SceneChangeReceiver.class);
        sceneChangedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sceneChangedIntent.setAction("com.lorvirio.alarmmobile.android.SCENE_CHANGED");
        sceneChangedIntent.putExtra("SCENE_ID", sceneId);
        sceneChangedIntent.putExtra("SCENE_IMAGE", image);
        sceneChangedIntent.putExtra("SCENE_IMAGE_COLOR", imageColor);
        sceneChangedIntent.putExtra("SCENE_IMAGE_DARK_MODE_COLOR", darkModeImageColor);
        sceneChangedIntent.putExtra("SCENE_NAME", sceneName);
        sceneChangedIntent.putExtra("CUSTOMER_ID", customerId);
        getActivityHost().sendBroadcast(sceneChangedIntent);
    }

    private void broadcastSceneDeleted(long sceneId) {
        Intent removeSceneIntent = new Intent(requireContext(), SceneChangeReceiver.class);
        removeSceneIntent.setAction("com.lorvirio.alarmmobile.android.SCENE_DELETED");
        removeSceneIntent.putExtra("SCENE_ID", sceneId);
        removeSceneIntent.putExtra("CUSTOMER_ID", getCustomerId());

        // Sent through the app component's context rather than the activity.
        getAppComponent().getContext().sendBroadcast(removeSceneIntent);
    }

    // Update the name and icon of the edited ActionSet
    private void updateHeader() {
        if (editedActionSet != null) {
            placeholderText.setVisibility(View.GONE);
            // The icon resource id is also stored as the view's tag.
            iconView.setImageResource(SceneIconMapper.getIconResourceId(editedActionSet.getAlias()));
            int color = ActionSetColors.getColorInt(editedActionSet, getContext());
            applyIconTint(iconView, color);
            iconView.setTag(SceneIconMapper.getIconResourceId(editedActionSet.getAlias()));

            // setText fires the TextWatcher, which writes the trimmed name back into
            // editedActionSet.
            nameEdit.setText(editedActionSet.getName());

            // Cards are rebuilt from the same edited copy, so changes made by other screens show
            // up here.
            rebuildItems(editedActionSet);
        } else {
            // Without an edited copy, the default scenes icon is shown and the card container is
            // hidden.
            iconView.setImageResource(IconIds.featureScenesAlias);
            int fallbackIconId = IconIds.featureScenesAlias;
            iconView.setTag(fallbackIconId);
            itemsContainer.setVisibility(View.GONE);
        }
    }
}
