/*
 * Shows and controls the arming state of the security partitions returned by the security system
 * list response. Fresh responses arrive in onEventReceived, and cached cards are applied again in
 * onResume; both go through applyResponses, which updates the partition display, sensor list,
 * drawer, any pending launcher shortcut, panic button and bypass row, in that order. With one
 * partition a single status block is shown; with more, a PartitionRow per partition carries a
 * checkbox, and the checked rows decide which arming buttons are enabled. A button click opens a
 * confirmation dialog whose result comes back through onActivityResult and either opens bypass
 * sensor selection or dispatches an ArmingCommand. The view bindings exist only between
 * onCreateView and onDestroyView, so view updates must run inside that window.
 */
package com.lorvirio.alarmmobile.android.feature.security.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import alarm.state.ApplicationAlarmStatus;
import analytics.VisitorIdProvider;
import app.animation.resize.ViewFader;
import security.arming.ArmingCommand;
import security.arming.ArmingNoDisarmingCommand;
import security.arming.SecurityPollType;
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener;
import security.arming2.ArmingConfirmationModel;
import security.arming2.ArmingOption;
import arming.ArmingState;
import app.ui.binding2.ArmingButtonsBinding;
import app.ui.binding2.DeviceCheckboxRowBinding;
import app.ui.binding2.SecurityBinding;
import app.ui.binding2.SecurityScrollableContentBinding;
import compat.ContextColors;
import app.util4.ColorUtils;
import com.lorvirio.alarmmobile.android.feature.security.adapter.BypassOptionsButtonViewClickLogic;
import app.res.StringRes;
import app.webservice.request.GetDashboardRequest;
import security.display.ArmingHelper;
import security.display.ArmingStateHelper;
import security.display.ArmingStateItemResolver;
import security.display.SecurityViewUtils;
import security.display.SensorFilter;
import security.display.SetCodec;
import app.util2.FeatureFlags;
import iconmapping.IconKind;
import app.events.model.IconIds;
import app.teldezo.MwsRequest;
import daltetec.NamiSdkConfigurationRequest;
import daltetec.NamiSessionCodeRequest;
import app.permissions.gates.PanicButtonGate;
import app.remote.arming.RemoteArmingAllowed;
import app.remote.arming.RemoteArmingWithDisarm;
import app.remote.arming.RemoteArmingWithoutDisarm;
import app.remote.arming.RemoteBypassSupport;
import app.remote.arming.RemoteBypassSupportChecked;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest;
import app.settings4.SettingsPanelLauncher;
import app.permission7.SettingsPermissionRule;
import launcher.shortcuts.ShortcutUtils;
import app.shortcuts.ShortcutStoreImpl;
import app.cache2.ActionStyle;
import app.ui.ImageViewKt;
import app.ui.ViewUtils;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.nami.ui.fragment.NamiLandingFragment;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingOptionWithState;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption;
import com.lorvirio.alarmmobile.android.feature.security.bypasssensors.BypassSensorsFragment;
import com.lorvirio.alarmmobile.android.feature.security.raldeto.view.RaldeToFragment;
import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.RaldeToStateModel;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse;
import com.lorvirio.alarmmobile.android.fragment.LocalPanicFragment;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItemListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds on AlarmFragment for request dispatch, cached response cards, permission checks and
 * polling state, and reports "security" as its visitor id.
 */
public class SecurityFragment extends AlarmFragment implements VisitorIdProvider
{
    /**
     * Created in onCreateView from the repository; here it is only asked, in onBypassClicked,
     * whether the chosen partitions can be bypassed.
     */
    private BypassOptionsButtonViewClickLogic        armingHelper;
    /**
     * True when the last applied list response held exactly one partition. Most selection helpers
     * branch on it, reading singleArmingStateItem instead of partitionRows. It is also saved and
     * restored across recreation.
     */
    private boolean                                  singlePartitionMode;
    /**
     * Replaced by each applied list response; the whole list is handed to LocalPanicFragment.
     */
    private ArrayList<ArmingStateItem>               armingStateItems;
    /**
     * One row per partition in multi-partition mode. Rows are rebuilt only when the response's
     * partition count differs from the row count, and are cleared in onDestroyView because each
     * row holds a binding from the destroyed view.
     */
    private ArrayList<PartitionRow>                  partitionRows;
    /**
     * The only partition while singlePartitionMode is true; parcelled in onSaveInstanceState and
     * may be null before the first response or restore.
     */
    private ArmingStateItem                          singleArmingStateItem;
    /**
     * Taken from the response's getSiteId; passed to ArmingHelper.isArmingAllowed and compared
     * against 61 when the menu is built.
     */
    private int                                      panelType;
    /**
     * Snapshot of the selected partition ids, rewritten as a side effect of every getSelectedIds
     * and getSelectedItems call. New rows are preselected from it, and it is written to the saved
     * state.
     */
    private Set<Integer>                             selectedPartitionIds;

    /**
     * Starts true; a restored instance reads false because onSaveInstanceState always writes
     * false. It gates the forced refresh in onResume.
     */
    private boolean                                  firstTime            = true;
    /**
     * Copied from the first partition's isEnabled2; picks the "arm" wording over "arm away" and is
     * passed to every ArmingStateItemResolver.
     */
    private boolean                                  armAllPartitions     = false;

    /**
     * The row's own selected flag is authoritative; the checkbox is only set from it in bind and
     * setSelected, and read back after a click toggles it.
     */
    private class PartitionRow
    {
        private ArmingStateItem                      item;
        private final DeviceCheckboxRowBinding binding;
        private boolean                              selected;

        /**
         * The row is inflated without attaching it to armingStatesList; rebuildPartitionRows adds
         * it later. rowIsCurrent is captured once here, so later bind calls with a fresh item do
         * not change what the click handler passes on.
         */
        public PartitionRow(final boolean selected, final ArmingStateItem item)
        {
            this.selected = selected;
            binding = DeviceCheckboxRowBinding.inflate(LayoutInflater.from(getActivityHost()), contentBinding.armingStatesList, false);
            boolean rowIsCurrent = item.isReady();
            // The fader over the icon and status text is passed to pushPage under the partition
            // id, and it starts at once when that partition is already polling.
            final ViewFader personalizedAnimationHelper = new ViewFader(binding.deviceStatusIcon, binding.deviceStatusText);
            SecurityFragment.this.pushPage(item.getId(), personalizedAnimationHelper);

            if (SecurityFragment.this.isPolling(item.getId()))
            {
                personalizedAnimationHelper.startAnimations();
            }

            // A click anywhere on the row toggles the checkbox, not only a click on the box
            // itself.
            binding.getRoot().setOnClickListener(v -> PartitionRow.this.onRowClicked(rowIsCurrent, v));

            bind(item);
        }

        /**
         * After the toggle, the select-all label is recounted and the buttons are re-evaluated.
         * When rowIsCurrent is true all three visible buttons are enabled without consulting
         * canArm.
         */
        private void onRowClicked(final boolean rowIsCurrent, final View v)
        {
            binding.checkBox.toggle();
            selected = binding.checkBox.isChecked();
            SecurityFragment.this.updateSelectAllLabel();
            SecurityFragment.this.updateArmingButtons(rowIsCurrent);
        }

        public ArmingStateItem getItem()
        {
            return item;
        }

        public View getRootView()
        {
            return binding.getRoot();
        }

        public boolean isSelected()
        {
            return selected;
        }

        public void refresh()
        {
            bind(item);
        }

        /**
         * Stores the item and picks the state to display. While the partition is polling, the
         * repository's polled state replaces the reported status; otherwise setPage is called with
         * the id.
         */
        public void bind(final ArmingStateItem item)
        {
            this.item = item;
            ArmingState sas = item.getStatus();

            if (SecurityFragment.this.isPolling(this.item.getId()))
            {
                sas = SecurityFragment.this.getArmingTypeForId(this.item.getId());
            }
            else
            {
                SecurityFragment.this.setPage(this.item.getId());
            }

            binding.deviceName.setText(this.item.getTitle());

            // 1000001 is the state code shown for a partition that is current
            final int state = item.isReady() ? 1000001 : sas.getCode();
            // A ready item always resolves code 1000001 whatever its status. A non-ready item
            // resolves its status code, or its polled code while polling, in which case the
            // polling string is shown instead of the normal one.
            final ActionStyle ss = new ArmingStateItemResolver(SecurityFragment.this.getActivityHost(), SecurityFragment.this.armAllPartitions)
                    .resolve(state);
            binding.deviceStatusText.setText(SecurityFragment.this.isPolling(this.item.getId()) ? ss.getPollingStr() : ss.getStr());
            binding.deviceStatusText.setTextColor(ss.getColorText());
            binding.deviceStatusIcon.setImageResource(ss.getIcon());
            SecurityFragment.this.applyIconTint(binding.deviceStatusIcon, ss.getColor());

            // The checkbox is reapplied from the stored flag, so rebinding with new server data
            // keeps the user's selection.
            binding.checkBox.setChecked(selected);
        }

        /**
         * Besides updating the flag and checkbox, it calls getSelectedIds only to rewrite
         * selectedPartitionIds; the returned list is discarded.
         */
        public void setSelected(final boolean selected)
        {
            this.selected = selected;
            binding.checkBox.setChecked(selected);
            getSelectedIds();
        }
    }

    /**
     * The arguments may carry "SHORTCUT_DETAILS", which handleShortcut reads after the first
     * applied response.
     */
    public static SecurityFragment newInstance(final Bundle arguments)
    {
        final SecurityFragment instance = new SecurityFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Runs inside each applyResponses, after the partition display is rebuilt, so validation sees
     * the current mode and rows. The whole argument bundle is cleared afterwards, valid or not, so
     * a shortcut is acted on at most once.
     */
    private void handleShortcut()
    {
        final Bundle bundle = getArguments();
        if (bundle != null)
        {
            final SecurityShortcutDetails details = bundle.getParcelable("SHORTCUT_DETAILS");
            if (details != null)
            {
                // The shortcut stores its command as a code, turned back into an ArmingState here.
                final ArmingState armingState = ArmingState.fromCode(details.getCommandType());

                final boolean isValid = isShortcutValid(details, armingState);

                if (isValid)
                {
                    // A shortcut always targets one partition, so the command list holds just its
                    // id.
                    final ArrayList<Integer> armingCmdPartitions = new ArrayList<>();
                    armingCmdPartitions.add(details.getPartitionId());
                    sendArmingCommand(armingState, details.getArmingOptions(), armingCmdPartitions);
                }
            }
            bundle.clear();
        }
    }

    /**
     * Picks ArmingNoDisarmingCommand when the state asks for it, otherwise a plain ArmingCommand;
     * both carry the original state and options. The state after ArmingHelper.resolveNightArming
     * is what the listener, the sent message and the analytics log receive.
     */
    private void sendArmingCommand(final ArmingState state, final Set<ArmingOption> options, final ArrayList<Integer> ids)
    {
        final ArmingCommand armingCommand = state.usesNoDisarmCommand()
                ? new ArmingNoDisarmingCommand(getCustomerId(), ids, state, options, "", "")
                : new ArmingCommand(getCustomerId(), ids, state, options);
        final ArmingState resolvedState = ArmingHelper.resolveNightArming(state, options);
        armingCommand.setListener(new SendArmingCommandForPartitionsRequestListener(armingCommand, getAlarmApplication(), ids, resolvedState, "Feature Screen"));
        dispatchRequest(armingCommand);
        showResource(getCommandSentMessage(resolvedState));
        // The blocking overlay is switched off right after dispatch; the toast is the only
        // immediate feedback.
        setBlockingOverlay(false);
        ArmingHelper.logArmingEvent(resolvedState, options, "Feature Screen");
    }

    /**
     * Finds the target partition: the single item when in single mode and its id matches,
     * otherwise the first row with that id. A missing partition or a missing RemoteArmingAllowed
     * permission marks the shortcut invalid in the shortcut store.
     */
    private boolean isShortcutValid(final SecurityShortcutDetails details, final ArmingState commandType)
    {
        final ArmingStateItem item;

        if (!singlePartitionMode || singleArmingStateItem.getId() != details.getPartitionId())
        {
            ArmingStateItem tempItem = null;
            for (final PartitionRow row : partitionRows)
            {
                if (row.getItem().getId() == details.getPartitionId())
                {
                    tempItem = row.getItem();
                    break;
                }
            }
            item = tempItem;
        }
        else
        {
            item = singleArmingStateItem;
        }

        if (item == null || !checkPermission(new RemoteArmingAllowed()))
        {
            ShortcutUtils.markShortcutInvalid(getActivityHost(), details, new ShortcutStoreImpl(getActivityHost()));
            return false;
        }

        // A ready partition accepts any command, and DISARM is always accepted. Any other command
        // must pass isArmingAllowed against the partition's reported status, not its polled state.
        // A refusal here only shows a message; the shortcut is not marked invalid.
        if (item.isReady())
        {
            return true;
        }
        else if (commandType != ArmingState.DISARM && !ArmingHelper.isArmingAllowed(panelType, commandType, item.getStatus()))
        {
            showResource(StringResources.shortcuts_arm_invalid_message);
            return false;
        }

        return true;
    }

    /**
     * Applies one security system list response. Zero partitions shows an error and clears
     * filters, one partition uses the single status block, and more than one uses checkbox rows.
     * finishRefresh runs on every path.
     */
    private void applySecuritySystemList(final GetSecuritySystemListResponse response)
    {
        // update the cached list
        boolean isFlaggedForRefresh = false;
        panelType = response.getSiteId();

        armingStateItems = response.getArmingStates();
        if (armingStateItems.size() > 0)
        {
            // Only the first partition's flag is read, and it then governs the wording for all
            // partitions.
            armAllPartitions = armingStateItems.get(0).isEnabled2();
            if (armingStateItems.size() > 1)
            {
                singlePartitionMode = false;
                updateSelectAllLabel();
                // When the counts match, each row is rebound to the response item with the same
                // id; a row whose id is not in the response keeps its previous item.
                if (armingStateItems.size() != partitionRows.size())
                {
                    // create new partitions row, since the response has a different number of partitions for selection
                    partitionRows.clear();
                    for (final ArmingStateItem item : armingStateItems)
                    {
                        // Rows are preselected from the last snapshot, so selections survive a
                        // count change and recreation.
                        partitionRows.add(new PartitionRow(selectedPartitionIds != null && selectedPartitionIds.contains(item.getId()), item));
                    }
                    // Only the first partition's readiness is read; when it is ready,
                    // updateArmingButtons and the select-all listener enable every visible button.
                    isFlaggedForRefresh = armingStateItems.get(0).isReady();
                    rebuildPartitionRows(isFlaggedForRefresh);
                }
                else
                {
                    // update existing partition rows with new values (states of each partition)
                    for (final PartitionRow row : partitionRows)
                    {
                        for (final ArmingStateItem item : armingStateItems)
                        {
                            if (row.getItem().getId() == item.getId())
                            {
                                row.bind(item);
                                break;
                            }
                        }
                    }
                }

                // Multi-partition mode shows the row list and hides the single status block;
                // single mode does the reverse below.
                contentBinding.armingStatesList.setVisibility(View.VISIBLE);
                contentBinding.armingStateLayout.setVisibility(View.GONE);

            }
            else // Single partition mode;  panel displays overall arming state
            {
                singlePartitionMode = true;
                singleArmingStateItem = armingStateItems.get(0);
                final ViewFader personalizedAnimationHelper = new ViewFader(contentBinding.armingCurrentStateIcon, contentBinding.armingCurrentStateText);
                pushPage(singleArmingStateItem.getId(), personalizedAnimationHelper);
                int state = singleArmingStateItem.getStatus().getCode();
                // While polling, the polled state replaces the reported status and the fade
                // animation starts. Otherwise, a current item shows code 1000001 and enables all
                // buttons.
                if (isPolling())
                {
                    personalizedAnimationHelper.startAnimations();
                    // The repository holds the polled state as an int code, used here in place of
                    // the reported status code.
                    state = getAppComponent().getRepository().getCurrentPosition(singleArmingStateItem.getId());
                }
                else if (singleArmingStateItem.isReady())
                {
                    state = 1000001;
                    isFlaggedForRefresh = true;
                }

                updateSystemStatus(state);

                contentBinding.armingStatesList.setVisibility(View.GONE);
                contentBinding.armingStateLayout.setVisibility(View.VISIBLE);
            }
            // The layout must be settled before updateArmingButtons, because setButtonEnabled
            // skips any button that is not VISIBLE, and updateButtonLayout is what decides
            // visibility.
            updateButtonLayout(response);
            updateArmingButtons(isFlaggedForRefresh);
        }
        else
        {
            // The error text carries a fixed error code 8 after the generic network message.
            showErrorText(getString(StringResources.generic_dialog_network_error) + " (Error code: 8)");
            clearFilters();
        }
        finishRefresh();
    }

    /**
     * The sensor list is filled only when a system response exists, because it needs the partition
     * infos. Without a sensor response, null is passed to wrapSensors.
     */
    private void updateSensorsUi(final GetSecuritySystemListResponse systemResponse, final GetSensorStatusItemListResponse response)
    {
        List sensors = null;

        if (response != null)
        {
            sensors = response.filterSensors(true);
        }

        if (systemResponse != null)
        {
            contentBinding.sensorList.setSensorsUI(SecurityViewUtils.wrapSensors(sensors, getAppComponent().getRepository()),
                    ArmingStateHelper.instance.toPartitionInfos(systemResponse.getArmingStates()), null);
        }
    }

    /**
     * The bypass row is visible only when RemoteBypassSupport is enabled, and clickable only when
     * RemoteBypassSupportChecked is also enabled.
     */
    private void updateProgressIcons()
    {
        ViewKt.setVisible(contentBinding.bypassSensors, isItemEnabled(new RemoteBypassSupport()));
        ViewUtils.applyEnabled(contentBinding.bypassSensors, isItemEnabled(new RemoteBypassSupportChecked()));
    }

    /**
     * Requires PanicButtonGate. It reads the panic items from the dashboard response resolved for
     * the current alarm state, and shows the button when at least one item exists. This method
     * only ever makes the button visible; it never hides it.
     */
    private void updatePanicButton()
    {
        if (checkPermission(new PanicButtonGate()))
        {
            final GetDashboardRequest request = new GetDashboardRequest(getCustomerId(), ApplicationAlarmStatus.INSTANCE.isAlarmActive());
            final PanicItemListResponse response = resolveResponse(PanicItemListResponse.class, request);

            if (response != null)
            {
                final ArrayList<PanicItem> items = response.getPanicItems();

                if (items != null && items.size() > 0)
                {
                    contentBinding.featureScreenPanicButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Uses the single partition's smart state. The row is shown when that state exists and either
     * asks to be shown or the notification feature flag is on; otherwise the row is hidden.
     */
    private void updateRaldeToStatus()
    {
        final RaldeToStateModel raldeToState = singleArmingStateItem == null ? null : singleArmingStateItem.getSmartState();
        if (raldeToState != null && (raldeToState.getShouldShowRaldeTo() || FeatureFlags.isNotificationEnabled()))
        {
            contentBinding.raldeToRow.setVisibility(View.VISIBLE);
            contentBinding.raldeToRow.setContentDescription(getString(StringResources.smart_arming_status_off));

            // The listener captures this state object, so a click opens RaldeToFragment with the
            // title as it was on this update.
            contentBinding.raldeToRow.setOnClickListener(v -> onRaldeToClicked(raldeToState, v));

            final int icon = raldeToState.getEditIcon().getImage();
            contentBinding.raldeToIcon.setImageDrawable(getDrawableForTheme(icon));
            contentBinding.raldeTo.setText(raldeToState.getTitle());
            // The status text, content description and icon tint follow isFeatureEnabled, using
            // the schedule_on or schedule_off colour.
            if (singleArmingStateItem.getSmartState().isFeatureEnabled())
            {
                contentBinding.raldeToStatus.setText(getString(StringResources.on));
                contentBinding.raldeToRow.setContentDescription(getString(StringResources.smart_arming_status_on));
                ColorUtils.setDrawableTint(contentBinding.raldeToIcon, ContextColors.getColor(requireContext(), ColorResources.schedule_on));
            }
            else
            {
                contentBinding.raldeToStatus.setText(getString(StringResources.off));
                contentBinding.raldeToRow.setContentDescription(getString(StringResources.smart_arming_status_off));
                ColorUtils.setDrawableTint(contentBinding.raldeToIcon, ContextColors.getColor(requireContext(), ColorResources.schedule_off));
            }
        }
        else
        {
            contentBinding.raldeToRow.setVisibility(View.GONE);
        }
    }

    /**
     * Checks SettingsPermissionRule; it decides whether the settings menu item is added and
     * whether the compact layout is used.
     */
    private boolean hasArmingPermission()
    {
        return checkPermission(new SettingsPermissionRule());
    }

    /**
     * Builds the dialog for the chosen command. Valid options are those shared by all selected
     * partitions, and invalid options are the union. The bypass text uses the first selected
     * partition's name, and the force-bypass option is hidden when any selected partition is
     * flagged. With no selection only a "select a partition" message is shown; single mode always
     * yields one item.
     */
    private void showArmingConfirmation(final ArmingState desiredState)
    {
        final List<ArmingStateItem> selectedItems = getSelectedItems();

        final String partitionName = ArmingStateHelper.getFirstPartitionName(selectedItems);

        final AlarmDialogFragmentNew dialog;
        if (selectedItems.size() > 0)
        {
            dialog = buildConfirmationDialog(desiredState, getConfirmationMessage(desiredState),
                    collectValidOptions(desiredState, selectedItems), collectInvalidOptions(desiredState, selectedItems),
                    partitionName, ArmingStateHelper.isAnyPartitionFlagged(selectedItems));
        }
        else
        {
            dialog = buildMessageDialog(StringResources.arming_mp_you_must_select_a_partition);
        }
        showDialog(dialog);
    }

    /**
     * Making the button visible here is the only way updateButtonLayout reveals a button after
     * hiding all three.
     */
    private void setButtonBackground(final LinearLayout button, final Drawable drawable)
    {
        button.setVisibility(View.VISIBLE);
        button.setBackground(drawable);
    }

    /**
     * If any row is unchecked, every row becomes checked; if all are checked, every row is
     * cleared. For example, 2 of 3 checked gives 3 of 3, and 3 of 3 gives none. Each setSelected
     * call also rewrites selectedPartitionIds.
     */
    private void toggleAllSelections()
    {
        final boolean isSelected = (int)partitionRows.stream().filter(PartitionRow::isSelected).count() != partitionRows.size();
        partitionRows.forEach(row -> row.setSelected(isSelected));
    }

    /**
     * Shows "deselect all" only when every row is checked. With no rows, 0 equals 0, so the
     * deselect label appears.
     */
    private void updateSelectAllLabel()
    {
        final int isAllSelected = (int)partitionRows.stream().filter(PartitionRow::isSelected).count();
        if (isAllSelected == partitionRows.size())
        {
            contentBinding.selectAllButton.setText(getResources().getText(StringResources.security_deselect_all));
        }
        else
        {
            contentBinding.selectAllButton.setText(getResources().getText(StringResources.security_select_all));
        }
    }

    /**
     * A true flag enables all three buttons outright; otherwise each button asks canArm for its
     * own state.
     */
    private void updateArmingButtons(final boolean isFlaggedForRefresh)
    {
        setButtonEnabled(armingButtonsBinding.disarmButton, isFlaggedForRefresh || canArm(ArmingState.DISARM));
        setButtonEnabled(armingButtonsBinding.armStayButton, isFlaggedForRefresh || canArm(ArmingState.ARM_STAY));
        setButtonEnabled(armingButtonsBinding.armAwayButton, isFlaggedForRefresh || canArm(ArmingState.ARM_AWAY));
    }

    /**
     * Assumes each button layout holds the icon at child 0 and the label at child 1. The icon tint
     * is copied from the label's colour after the label's enabled state changes, so the icon
     * follows the label's enabled or disabled colour.
     */
    private void setButtonEnabled(final LinearLayout layout, final boolean isEnabled)
    {
        if (layout.getVisibility() != View.VISIBLE)
        {
            return;
        }

        layout.setEnabled(isEnabled);
        final TextView text = (TextView)layout.getChildAt(1);
        text.setEnabled(isEnabled);
        final ImageView img = (ImageView)layout.getChildAt(0);
        applyIconTint(img, text.getCurrentTextColor());
        img.setEnabled(isEnabled);
    }

    /**
     * Each arming button only opens the confirmation for its state; the command itself is sent
     * from onActivityResult.
     */
    private void onDisarmClicked(final View v)
    {
        showArmingConfirmation(ArmingState.DISARM);
    }

    private void onArmStayClicked(final View v)
    {
        showArmingConfirmation(ArmingState.ARM_STAY);
    }

    private void onArmAwayClicked(final View v)
    {
        showArmingConfirmation(ArmingState.ARM_AWAY);
    }

    /**
     * Needs both cached cards and does nothing without them. It checks the selected partitions, or
     * all partitions when none are selected, before opening bypass selection. Each
     * getSelectedItems call rewrites selectedPartitionIds.
     */
    private void onBypassClicked(final View v)
    {
        final GetSecuritySystemListResponse securityListResponse = getCard(GetSecuritySystemListResponse.class);
        final GetSensorStatusItemListResponse sensorStatusResponse = getCard(GetSensorStatusItemListResponse.class);
        if (securityListResponse == null || sensorStatusResponse == null)
        {
            return;
        }
        final ArrayList<ArmingStateItem> selectedItems = getSelectedItems().size() > 0 ? getSelectedItems() : securityListResponse.getArmingStates();

        if (armingHelper.canBypass(sensorStatusResponse.getSensors(), selectedItems))
        {
           // The sensors are filtered with true here and passed to the bypass-only instance; the
           // arming path in onActivityResult filters with false.
           final var sensors = SensorFilter.INSTANCE.getBypassedSensors(sensorStatusResponse.getSensors(), true);
           openFragment(BypassSensorsFragment.newBypassInstance(true, sensors, selectedItems), true);
        }
        else
        {
            showResource(StringResources.you_cannot_bypass_at_this_time_text);
        }
    }

    /**
     * Local panic receives every partition, not only the selected ones.
     */
    private void onLocalPanicClicked(final View v)
    {
        openFragment(LocalPanicFragment.newInstance(armingStateItems, getUnitDescription()), true);
    }

    private void onRaldeToClicked(RaldeToStateModel raldeToState, View v)
    {
        openFragment(RaldeToFragment.newInstance(raldeToState.getTitle()), true);
    }


    /**
     * rowIsCurrent was captured when the rows were last rebuilt, from the first partition's
     * readiness.
     */
    private void onSelectAllClicked(final boolean rowIsCurrent, final View v)
    {
        toggleAllSelections();
        updateSelectAllLabel();
        updateArmingButtons(rowIsCurrent);
    }

    /**
     * Open dialogs are dismissed before the Nami landing screen is pushed.
     */
    private void onSettingsMenuClicked(final View v)
    {
        dismissDialogs();
        openNamiLanding();
    }

    private void openSettings(final View v)
    {
        openFragment(SettingsPanelLauncher.createFeatureScreen(), true);
    }

    /**
     * Opens the {@link NamiLandingFragment}.
     */
    private void openNamiLanding()
    {
        openFragment(NamiLandingFragment.Companion.newInstance(true), true);
    }

    /**
     * The stub is inflated synchronously in onCreateView, so this listener sets
     * armingButtonsBinding before the click listeners are attached to it.
     */
    private void onArmingStubInflated(final ViewStub stub, final View inflated)
    {
        armingButtonsBinding = ArmingButtonsBinding.bind(inflated);
    }

    /**
     * Skipped when the fragment is not added. Otherwise it replaces all list children with the
     * current rows, each followed by a divider, the last one included, and shows select-all with a
     * listener that captures the flag.
     */
    private void rebuildPartitionRows(final boolean isFlaggedForRefresh)
    {
        if (isAdded())
        {
            contentBinding.armingStatesList.removeAllViews();
            contentBinding.selectAllButton.setVisibility(View.VISIBLE);
            contentBinding.selectAllButton.setOnClickListener(v -> onSelectAllClicked(isFlaggedForRefresh, v));
            for (final PartitionRow row : partitionRows)
            {
                contentBinding.armingStatesList.addView(row.getRootView());
                contentBinding.armingStatesList.addView(createDivider());
            }
        }
    }

    /**
     * Resolves the state code for the single status block, using the HD icon and colour, and the
     * polling text while the single partition polls. It then hides select-all and refreshes the
     * RaldeTo row.
     */
    private void updateSystemStatus(final int state)
    {
        if (isAdded())
        {
            final ActionStyle ss = new ArmingStateItemResolver(getActivityHost(), armAllPartitions)
                    .resolve(state);
            final String status = isPolling(singleArmingStateItem.getId()) ? ss.getPollingStr() : ss.getStr();
            contentBinding.armingCurrentStateText.setText(status);
            contentBinding.armingCurrentStateText.setTextColor(ss.getColorText());
            contentBinding.armingCurrentStateIcon.setImageResource(ss.getIconHd());
            contentBinding.partitionName.setText(getString(StringResources.system));
            ImageViewKt.tintDrawable(contentBinding.armingCurrentStateIcon, ss.getColorHd());

            // %1s and %2s are minimum field widths, not argument indexes, so this yields the
            // "system" label and the status joined by a space, used as the spoken description.
            final String label = String.format("%1s %2s", getString(StringResources.system), status);
            contentBinding.armingStateLayout.setContentDescription(label);
            contentBinding.selectAllButton.setVisibility(View.GONE);
            updateRaldeToStatus();
        }
    }

    /**
     * Maps the state whose command was sent to its toast text. ARM_AWAY uses the generic "arm"
     * text when armAllPartitions is set, ARM_NIGHT shares the stay text, and any other state
     * throws IllegalArgumentException.
     */
    private int getCommandSentMessage(final ArmingState commandType)
    {
        final int message;
        switch (commandType)
        {
        case DISARM:
            message = StringResources.arming_dialog_command_sent_disarm;
            break;
        case ARM_AWAY:
            if (armAllPartitions)
            {
                message = StringResources.arming_dialog_command_sent_arm;
            }
            else
            {
                message = StringResources.arming_dialog_command_sent_arm_away;
            }
            break;
        case ARM_STAY:
            // fall through
        case ARM_NIGHT:
            message = StringResources.arming_dialog_command_sent_arm_stay;
            break;
        default:
            throw new IllegalArgumentException("Unexpected armingCommandType=" + commandType.getCode());
        }

        return message;
    }

    /**
     * Uses the same mapping as getCommandSentMessage but with the confirmation texts; states
     * outside the four listed also throw.
     */
    private int getConfirmationMessage(final ArmingState commandType)
    {
        final int message;
        switch (commandType)
        {
        case DISARM:
            message = StringResources.arming_dialog_confirmation_message_disarm;
            break;
        case ARM_AWAY:
            if (armAllPartitions)
            {
                message = StringResources.arming_dialog_confirmation_message_arm;
            }
            else
            {
                message = StringResources.arming_dialog_confirmation_message_arm_away;
            }
            break;
        case ARM_STAY:
            // fall through
        case ARM_NIGHT:
            message = StringResources.arming_dialog_confirmation_message_arm_stay;
            break;
        default:
            throw new IllegalArgumentException("Unexpected armingCommandType=" + commandType.getCode());
        }

        return message;
    }

    /**
     * The partition list is applied first because handleShortcut, canArm and the later updates
     * read the mode, the rows and panelType that it sets.
     */
    private void applyResponses(final GetSecuritySystemListResponse systemResponse, final GetSensorStatusItemListResponse sensorResponse)
    {
        applySecuritySystemList(systemResponse);
        updateSensorsUi(systemResponse, sensorResponse);
        updateDrawerState();
        handleShortcut();
        updatePanicButton();
        updateProgressIcons();
    }

    /**
     * Requires at least one of the two remote arming permissions. DISARM is allowed only with
     * RemoteArmingWithoutDisarm. For arming states, a single partition or a single selected row is
     * checked like a shortcut: a ready, non-polling item allows the command, and otherwise
     * isArmingAllowed is asked with the polled or reported state, or UNKNOWN when the item is
     * missing. Several selected rows go to allItemsEqual with DISARM, whatever the proposed state,
     * and no selection returns false.
     */
    private boolean canArm(final ArmingState proposedState)
    {
        final boolean allowForceArming = checkPermission(new RemoteArmingWithoutDisarm());
        if (!(checkPermission(new RemoteArmingWithDisarm()) || allowForceArming))
        {
            return false;
        }

        if (proposedState == ArmingState.DISARM)
        {
            return allowForceArming;
        }
        else if (singlePartitionMode)
        {
            ArmingState actualState = ArmingState.UNKNOWN;

            if (singleArmingStateItem != null)
            {
                actualState = singleArmingStateItem.getStatus();
                if (isPolling(singleArmingStateItem.getId()))
                {
                    actualState = getArmingTypeForId(singleArmingStateItem.getId());
                }
                else if (singleArmingStateItem.isReady())
                {
                    return true;
                }
            }

            return ArmingHelper.isArmingAllowed(panelType, proposedState, actualState);
        }
        else
        {
            final ArrayList<Integer> selectedIds = getSelectedIds();

            if (selectedIds.size() == 1)
            {
                final ArmingStateItem item = findArmingStateItem(selectedIds.get(0));

                ArmingState actualState = ArmingState.UNKNOWN;

                if (item != null)
                {
                    actualState = item.getStatus();

                    if (isPolling(item.getId()))
                    {
                        actualState = getArmingTypeForId(item.getId());
                    }
                    else if (item.isReady())
                    {
                        return true;
                    }
                }

                return ArmingHelper.isArmingAllowed(panelType, proposedState, actualState);
            }
            else if (selectedIds.size() > 1)
            {
                return ArmingHelper.allItemsEqual(collectSelectedArmingTypes(), ArmingState.DISARM);
            }
        }

        return false;
    }

    /**
     * The repository stores the polled state as a code, converted back through
     * ArmingState.fromCode.
     */
    private ArmingState getArmingTypeForId(int id)
    {
        final int value = getAppComponent().getRepository().getCurrentPosition(id);
        return ArmingState.fromCode(value);
    }

    /**
     * Collects the current arming states of the selected partitions.
     **/
    private List<ArmingState> collectSelectedArmingTypes()
    {
        // Unlike canArm, readiness is not considered here; each entry is the polled state while
        // that partition polls, or its reported status otherwise.
        final List<ArmingState> armingStates = new ArrayList<>();

        if (singlePartitionMode)
        {
            final ArmingState origState = singleArmingStateItem.getStatus();
            ArmingState actualState = origState;
            if (isPolling(singleArmingStateItem.getId()))
            {
                actualState = getArmingTypeForId(singleArmingStateItem.getId());
            }
            armingStates.add(actualState);
        }
        else
        {
            for (final PartitionRow ast : partitionRows)
            {
                if (ast.isSelected())
                {
                    final ArmingState origState = ast.getItem().getStatus();

                    ArmingState actualState = origState;
                    if (isPolling(ast.getItem().getId()))
                    {
                        actualState = getArmingTypeForId(ast.getItem().getId());
                    }

                    armingStates.add(actualState);
                }
            }
        }

        return armingStates;
    }

    /**
     * Keys the selected flag by option; if an option repeats, the later entry wins.
     */
    private static Map<ArmingOption, Boolean> toOptionMap(ArrayList<ArmingOptionWithState> armingOptionWithStates)
    {
        final Map<ArmingOption, Boolean> map = new HashMap<>();
        for (final ArmingOptionWithState optionWithState : armingOptionWithStates)
        {
            map.put(optionWithState.getArmingOption(), optionWithState.isSelected());
        }
        return map;
    }

    /**
     * A dismiss-only dialog tied to this fragment, used for the empty-selection message.
     */
    private AlarmDialogFragmentNew buildMessageDialog(final int messageResource)
    {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2).setMessageResourceId(messageResource)
                .setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
                .build();

    }

    /**
     * The extras travel with the dialog model; onActivityResult reads EXTRA_DESIRED_STATE back
     * from the returned "extra_args" bundle. The listener tag routes the result to this fragment.
     */
    private AlarmDialogFragmentNew buildConfirmationDialog(final ArmingState state, final int messageResource,
            final EnumMap<ArmingOption, Boolean> validOptions, final Set<InvalidArmingOption> invalidOptions,
            final String altBypassText, final boolean isHideForceBypassOption)
    {
        final Bundle extras = new Bundle();
        extras.putInt("EXTRA_DESIRED_STATE", state.getCode());
        extras.putString("EXTRA_ALT_BYPASS_TEXT", altBypassText);
        extras.putBoolean("EXTRA_IS_HIDE_FORCE_BYPASS", isHideForceBypassOption);
        final ArmingConfirmationModel model = new ArmingConfirmationModel(getListenerTag(),
                1, messageResource, validOptions, invalidOptions, extras);
        return ArmingConfirmationDialog.createFromModel(model);
    }

    /**
     * In single mode the id is ignored and the single item is returned; otherwise it returns the
     * first row with that id, or null.
     */
    private ArmingStateItem findArmingStateItem(final int partitionId)
    {
        ArmingStateItem item = null;

        if (singlePartitionMode)
        {
            item = singleArmingStateItem;
        }
        else
        {
            for (final PartitionRow row : partitionRows)
            {
                if (row.getItem().getId() == partitionId)
                {
                    item = row.getItem();
                    break;
                }
            }
        }

        return item;
    }

    /**
     * Returns the ids in row order and rewrites selectedPartitionIds from them; callers such as
     * setSelected rely on that side effect.
     */
    private ArrayList<Integer> getSelectedIds()
    {
        final ArrayList<Integer> ids = new ArrayList<>();
        if (singlePartitionMode)
        {
            ids.add(singleArmingStateItem.getId());
        }
        else
        {
            for (final PartitionRow row : partitionRows)
            {
                if (row.isSelected())
                {
                    ids.add(row.getItem().getId());
                }
            }
        }
        selectedPartitionIds = new HashSet<>(ids);
        return ids;
    }

    /**
     * Same selection rule and same snapshot side effect as getSelectedIds, but it returns the
     * items themselves.
     */
    private ArrayList<ArmingStateItem> getSelectedItems()
    {
        final ArrayList<ArmingStateItem> items = new ArrayList<>();
        if (singlePartitionMode)
        {
            items.add(singleArmingStateItem);
        }
        else
        {
            for (final PartitionRow row : partitionRows)
            {
                if (row.isSelected())
                {
                    items.add(row.getItem());
                }
            }
        }
        final ArrayList<Integer> ids = new ArrayList<>();
        for (final ArmingStateItem item : items)
        {
            ids.add(item.getId());
        }
        selectedPartitionIds = new HashSet<>(ids);
        return items;
    }

    /**
     * A null or empty response leaves the button visibility unchanged. The buttons come from the
     * first partition's valid options only.
     */
    private void updateButtonLayout(final GetSecuritySystemListResponse response)
    {
        if (response == null)
        {

            return;
        }
        if (response.getArmingStates().isEmpty())
        {
            return;
        }

        final ArrayList<ArmingStateItem> armingStateItems = response.getArmingStates();
        // The buttons follow the valid options of the first partition
        final List<ArmingStateWithValidArmingOptions>
                validArmingOptions =
                armingStateItems.get(0).getValidOptions();

        // By default, don't show them;  if the workflow does show them, they will be enabled in the loop below
        armingButtonsBinding.disarmButton.setVisibility(View.GONE);
        armingButtonsBinding.armStayButton.setVisibility(View.GONE);
        armingButtonsBinding.armAwayButton.setVisibility(View.GONE);

        // The background follows the option's position, not the button: the first gets the left
        // shape, the last the right shape, and the rest the centre shape. With three options that
        // is left, centre, right. A lone option counts as first and gets the left shape. Unknown
        // states get no button but still use a position.
        for (int i = 0; i < validArmingOptions.size(); i++)
        {
            final ArmingStateWithValidArmingOptions option = validArmingOptions.get(i);

            final Drawable background;
            if (i == 0)
            {
                background = getDrawableForTheme(DrawableResources.background_button_left_with_right_line);
            }
            else if (i == validArmingOptions.size() - 1)
            {
                background = getDrawableForTheme(DrawableResources.background_button_right_commands);
            }
            else
            {
                background = getDrawableForTheme(DrawableResources.background_button_center_with_right_lines);
            }

            switch (option.getArmingState())
            {
            case DISARM:
                setButtonBackground(armingButtonsBinding.disarmButton, background);
                break;

            case ARM_STAY:
                setButtonBackground(armingButtonsBinding.armStayButton, background);
                break;

            case ARM_AWAY:
                setButtonBackground(armingButtonsBinding.armAwayButton, background);
                final String text = getString(armAllPartitions ? StringResources.arming_button_arm : StringResources.arming_button_arm_away);
                armingButtonsBinding.armAwayButtonText.setText(text);
                break;
            default:
            }
        }
    }

    /**
     * Intersects the option keys across items that define options for the command and ORs their
     * selected flags; items without options for the command are skipped and do not narrow the
     * result. For example, {A: false, B: true} and {B: false, C: true} give {B: true}. When no
     * item defines options, an empty map is returned, never null.
     */
    public static EnumMap<ArmingOption, Boolean> collectValidOptions(final ArmingState armingCommandType, final List<ArmingStateItem> items)
    {
        EnumMap<ArmingOption, Boolean> validOptions = null;

        for (final ArmingStateItem item : items)
        {
            final ArmingStateWithValidArmingOptions stateWithOptions = item.findValidOption(armingCommandType);
            if (stateWithOptions != null)
            {
                if (validOptions == null)
                {
                    final Map<ArmingOption, Boolean> optionMap = toOptionMap(stateWithOptions.getOptionsWithState());
                    if (optionMap.isEmpty())
                    {
                        // An EnumMap cannot be copied from an empty map that is not an EnumMap
                        validOptions = new EnumMap<>(ArmingOption.class);
                    }
                    else
                    {
                        validOptions = new EnumMap<>(optionMap);
                    }
                }
                else
                {
                    // Keeps only the options this item also offers.
                    validOptions.keySet().retainAll(toOptionMap(stateWithOptions.getOptionsWithState()).keySet());
                    for (final ArmingOptionWithState armingOptionWithState : stateWithOptions.getOptionsWithState())
                    {
                        if (!validOptions.containsKey(armingOptionWithState.getArmingOption()))
                        {
                            continue;
                        }
                        // An option counts as selected when any partition that offers it has it
                        // selected.
                        validOptions.put(armingOptionWithState.getArmingOption(), validOptions.get(armingOptionWithState.getArmingOption()) || armingOptionWithState.isSelected());
                    }
                }
            }
        }

        if (validOptions == null)
        {
            // No item had options for this arming state
            validOptions = new EnumMap<>(ArmingOption.class);
        }
        return validOptions;
    }

    /**
     * Unions the invalid options of every item that defines them for the command, merging
     * duplicates through the set.
     */
    public static Set<InvalidArmingOption> collectInvalidOptions(final ArmingState armingCommandType, final List<ArmingStateItem> items)
    {
        final Set<InvalidArmingOption> invalidOptions = new HashSet<>();

        for (final ArmingStateItem item : items)
        {
            final ArmingStateWithInvalidArmingOptions stateWithOptions = item.findInvalidOption(armingCommandType);
            if (stateWithOptions != null)
            {
                invalidOptions.addAll(stateWithOptions.getInvalidOptions());
            }
        }

        return invalidOptions;
    }

    /**
     * Handles the confirmation result only for request code 1 with result code 1. It decodes the
     * chosen options from the multi-choice ids. When selective bypass was chosen and a sensor card
     * is cached, the bypass screen opens with the raw choice ids to finish the command. Otherwise
     * the command goes straight to the current selection, the bypass option included when no
     * sensor card is cached.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        if (requestCode == 1 && resultCode == 1)
        {
            final Bundle serializableExtra = intent.getBundleExtra("extra_args");
            // A missing state in the extras falls back to code 0.
            final ArmingState armingState = ArmingState.fromCode(serializableExtra.getInt("EXTRA_DESIRED_STATE", 0));
            final int[] multiChoiceItems = serializableExtra.getIntArray("selected_multi_choice_items");
            final Set<ArmingOption> armingOptions = SetCodec.decode(multiChoiceItems);

            // check if the arming command has "Bypass Sensors" option selected.  If so, navigate to the BypassSensorsFragment to select the sensors to bypass.
            final GetSensorStatusItemListResponse sensorStatusResponse = getCard(GetSensorStatusItemListResponse.class);

            if (armingOptions.contains(ArmingOption.SELECTIVELY_BYPASS_SENSORS) && sensorStatusResponse != null)
            {
                final var sensors = SensorFilter.INSTANCE.getBypassedSensors(sensorStatusResponse.getSensors(), false);
                openFragment(BypassSensorsFragment.newInstance(false, armingState, sensors, getSelectedItems(), multiChoiceItems), true);
            }
            else
            {
                sendArmingCommand(armingState, armingOptions, getSelectedIds());
            }
        }
    }

    /**
     * FIRST_TIME is always saved as false, so a recreated fragment skips the forced refresh.
     * Single mode saves the single id; multi-partition mode saves the current snapshot.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("FIRST_TIME", false);
        outState.putBoolean("SINGLE_PARTITION_MODE", singlePartitionMode);
        outState.putParcelable("SINGLE_ARMING_STATE_ITEM", singleArmingStateItem);
        outState.putIntegerArrayList("SELECTED_PARTITIONS_IDS", singlePartitionMode ? getSelectedIds() : new ArrayList<>(selectedPartitionIds));
    }

    @Override
    protected boolean isAutoLoadEnabled()
    {
        return true;
    }

    /**
     * The swipe layout also serves as the parent of the scrollable content, see onCreateView.
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout()
    {
        return outerBinding.swipeRefresh;
    }

    @Override
    public String getVisitorId()
    {
        return "security";
    }

    @Override
    public int getTitleId()
    {
        return StringResources.menu_security;
    }

    /**
     * Single mode shows the repository's polled code for the single partition. In multi-partition
     * mode rowIsCurrent becomes true when any row is ready, and rows whose ids are in the snapshot
     * are unchecked and rebound. The ids were copied first, so the snapshot rewrites made by
     * setSelected do not affect the loop. loadData runs last.
     */
    @Override
    public void onFragmentCreated(Bundle savedState)
    {
        boolean rowIsCurrent = false;
        if (singlePartitionMode)
        {
            final int stateId = getAppComponent().getRepository().getCurrentPosition(singleArmingStateItem.getId());
            updateSystemStatus(stateId);
        }
        else
        {
            final ArrayList<Integer> ids = new ArrayList<>(selectedPartitionIds);
            for (final PartitionRow row : partitionRows)
            {
                if (row.getItem().isReady())
                {
                    rowIsCurrent = true;
                }
                if (ids.contains(row.getItem().getId()))
                {
                    row.setSelected(false);
                    row.refresh();
                }
            }
        }
        updateArmingButtons(rowIsCurrent);

        loadData();
    }

    /**
     * Each of the two list responses is paired with the other's cached card before applyResponses;
     * a dashboard response only refreshes the panic button.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle responsePackage)
    {
        if (response instanceof GetSecuritySystemListResponse)
        {
            final GetSecuritySystemListResponse systemResponse = (GetSecuritySystemListResponse)response;
            final GetSensorStatusItemListResponse sensorResponse = getCard(GetSensorStatusItemListResponse.class);
            applyResponses(systemResponse, sensorResponse);
        }
        else if (response instanceof GetSensorStatusItemListResponse)
        {
            final GetSecuritySystemListResponse systemResponse = getCard(GetSecuritySystemListResponse.class);
            final GetSensorStatusItemListResponse sensorResponse = (GetSensorStatusItemListResponse)response;
            applyResponses(systemResponse, sensorResponse);
        }
        else if (response instanceof GetDashboardResponse)
        {
            updatePanicButton();
        }
    }

    /**
     * Dropping the bindings and rows here means the next applied list response with several
     * partitions rebuilds the rows, since the row count is then zero.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        armingButtonsBinding = null;
        contentBinding = null;
        outerBinding = null;
        partitionRows.clear();
    }

    /**
     * The snapshot starts empty before any restore, so later copies of it work without saved
     * state. The saved list replaces it only when present.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        selectedPartitionIds = new HashSet<>();
        if (savedInstanceState != null)
        {
            firstTime = savedInstanceState.getBoolean("FIRST_TIME");
            singlePartitionMode = savedInstanceState.getBoolean("SINGLE_PARTITION_MODE");
            singleArmingStateItem = savedInstanceState.getParcelable("SINGLE_ARMING_STATE_ITEM");
            if (savedInstanceState.getIntegerArrayList("SELECTED_PARTITIONS_IDS") != null)
            {
                selectedPartitionIds = new HashSet<>(savedInstanceState.getIntegerArrayList("SELECTED_PARTITIONS_IDS"));
            }
        }
    }

    /**
     * All three bindings are valid only between onCreateView and onDestroyView.
     */
    private SecurityBinding outerBinding;
    private SecurityScrollableContentBinding contentBinding;
    private ArmingButtonsBinding armingButtonsBinding;

    /**
     * The content is inflated against the swipe layout and added as its child. The arming button
     * stub is inflated at once so its binding exists before listeners are set. The partition lists
     * are recreated with each view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        outerBinding = SecurityBinding.inflate(inflater, container, false);
        contentBinding = SecurityScrollableContentBinding.inflate(inflater, outerBinding.swipeRefresh, false);

        contentBinding.armingButtonsStub.setOnInflateListener(this::onArmingStubInflated);
        contentBinding.armingButtonsStub.inflate();

        armingHelper = new BypassOptionsButtonViewClickLogic(getAppComponent().getRepository());

        armingStateItems = new ArrayList<>();
        partitionRows = new ArrayList<>();
        outerBinding.swipeRefresh.addView(contentBinding.getRoot());

        armingButtonsBinding.disarmButton.setOnClickListener(this::onDisarmClicked);
        armingButtonsBinding.armStayButton.setOnClickListener(this::onArmStayClicked);
        armingButtonsBinding.armAwayButton.setOnClickListener(this::onArmAwayClicked);
        contentBinding.bypassSensors.setOnClickListener(this::onBypassClicked);
        contentBinding.featureScreenPanicButton.setOnClickListener(this::onLocalPanicClicked);

        // Evens out the button label heights. When the disarm or stay label wraps, all three
        // labels take the largest line count; for example, 2 lines on disarm and 1 elsewhere sets
        // all three to 2. An arm-away label that wraps alone does not trigger this.
        armingButtonsBinding.disarmButtonText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The binding may already be null when the layout callback fires. The listener
                // removes itself only on a pass where the binding exists.
                if (armingButtonsBinding != null)
                {
                    if (armingButtonsBinding.disarmButtonText.getLineCount() > 1 || armingButtonsBinding.armStayButtonText.getLineCount() > 1)
                    {
                        int numLines = Math.max(armingButtonsBinding.disarmButtonText.getLineCount(), armingButtonsBinding.armStayButtonText.getLineCount());
                        numLines = Math.max(numLines, armingButtonsBinding.armAwayButtonText.getLineCount());

                        armingButtonsBinding.disarmButtonText.setLines(numLines);
                        armingButtonsBinding.armStayButtonText.setLines(numLines);
                        armingButtonsBinding.armAwayButtonText.setLines(numLines);
                    }

                    armingButtonsBinding.disarmButtonText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        return outerBinding.getRoot();
    }

    /**
     * The set of polling partition ids comes from the repository, so it is the same set the rows
     * and canArm read.
     */
    @Override
    public Set<Integer> getPollingIds()
    {
        return getAppComponent().getRepository().getPollingPartitionIds();
    }

    /**
     * With both cards cached the screen is redrawn from them; otherwise open dialogs are
     * dismissed.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        final GetSecuritySystemListResponse systemResponse = getCard(GetSecuritySystemListResponse.class);
        final GetSensorStatusItemListResponse sensorResponse = getCard(GetSensorStatusItemListResponse.class);
        if (systemResponse == null || sensorResponse == null)
        {
            dismissDialogs();
        }
        else
        {
            applyResponses(systemResponse, sensorResponse);
        }

        // Not polling, with a cached system list and a first start, a refresh is forced.
        if (!isPolling() && hasComponent(GetSecuritySystemListResponse.class) && firstTime)
        {
            doRefresh();
        }
    }

    /**
     * Skipped when the customer id is -1. The security poll always runs, and the sensor status
     * request runs only when FeatureFlags.isOptionEnabled(0) is true.
     */
    @Override
    public void doRefresh()
    {
        final int customerId = getCustomerId();
        if (customerId != -1)
        {
            final SecurityPollType securityPollType = new SecurityPollType(customerId, ApplicationAlarmStatus.INSTANCE.isAlarmActive(), true);
            securityPollType.setListener(new MwsRequest<>(securityPollType, getAppComponent()));
            dispatchRequest(securityPollType);

            if (FeatureFlags.isOptionEnabled(0))
            {
                final GetSensorStatusItemListRequest model = new GetSensorStatusItemListRequest(customerId, false, false, false);
                model.setListener(new MwsRequest<>(model, getAppComponent()));
                dispatchRequest(model);
            }
        }
    }

    /**
     * Matches by canonical class name; besides the security, sensor and dashboard requests, the
     * two Nami requests also count as this screen's own.
     */
    @Override
    public boolean matchesRequestType(final String requestName)
    {
        return SecurityPollType.class.getCanonicalName().equals(requestName) ||
                ArmingCommand.class.getCanonicalName().equals(requestName) ||
                ArmingNoDisarmingCommand.class.getCanonicalName().equals(requestName) ||
                GetDashboardRequest.class.getCanonicalName().equals(requestName) ||
                GetSensorStatusItemListRequest.class.getCanonicalName().equals(requestName) ||
                NamiSessionCodeRequest.class.getCanonicalName().equals(requestName) ||
                NamiSdkConfigurationRequest.class.getCanonicalName().equals(requestName);
    }

    @Override
    public boolean isTransitionEnabled()
    {
        return true;
    }

    /**
     * Adds the settings cog under menu id 1 only with SettingsPermissionRule.
     */
    @Override
    public void inflateMenu(final Menu menu, final MenuInflater inflater)
    {
        if (hasArmingPermission())
        {
            // Panel type 61 opens the Nami landing screen instead of the settings panel
            if (panelType == 61)
            {
                addDefaultMenuItemWithIcon(menu, 1, StringResources.settings_panel_intermediate_fragment_title,
                        StringResources.settings_panel_intermediate_fragment_title, IconIds.cog, this::onSettingsMenuClicked);
            }
            else
            {
                addDefaultMenuItemWithIcon(menu, 1, StringResources.settings_panel_intermediate_fragment_title,
                        StringResources.settings_panel_intermediate_fragment_title, IconIds.cog, this::openSettings);
            }

        }
    }

    /**
     * The compact layout is used exactly when the settings permission is missing.
     */
    @Override
    public boolean isCompactLayout()
    {
        return !hasArmingPermission();
    }

    @Override
    public boolean isSwipeRefreshEnabled()
    {
        return true;
    }
}
