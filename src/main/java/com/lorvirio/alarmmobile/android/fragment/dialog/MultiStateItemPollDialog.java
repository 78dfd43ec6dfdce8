/*
 * An abstract dialog fragment that shows a checkable list of multi-state items, refreshes the list
 * from poll responses, and enables its three buttons based on the current selection.
 * onCreateDialog registers a PollEventListener with the application, builds a MaterialDialog
 * around a RecyclerView backed by ItemAdapter, and reads mode flags from the "extra_args" bundle.
 * Each poll response passes through the subclass's loadPollItems, is optionally filtered to
 * associated device ids, and reaches the adapter on the UI thread. The adapter keeps the selected
 * ids and items, and each change calls refreshActionButtons, which chooses a button rule by the
 * first mode flag that is set. A button press writes the selected ids back into the arguments'
 * "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permissions.gates.MobileOfflineStatusGate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.security.WebRequest;

import accesscontrol2.ReaderUtils;

import arming.ArmingState;

import app.model2.MenuItem2;
import app.model2.Switchable;

import app.response.dispatch.TellaDorListener;

import app.dialog.DialogListener;

import security.display.ArmingHelper;
import security.display.ArmingStateHelper;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import app.util2.FeatureFlags;

import app.animation.resize.FaderRegistry;
import app.animation.resize.ViewFader;

import devicedialog.DeviceDialogResolver;

import app.ambient.data.SystemGroupStoreDelegate;

import app.cache2.ActionStyle;

import app.util4.ColorUtils;

import app.http.HttpException2;

import app.webservice.coroutine.ResponseBase;

import app.sensor.SensorStateContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class MultiStateItemPollDialog extends AlarmDialogFragmentNew {
  /**
   * Keeps the same instance that onCreateDialog registers, so onDestroyView removes exactly that
   * listener.
   */
  private TellaDorListener listener;
  /**
   * The three buttons are looked up from the built dialog in onCreateDialog, and the enable rules
   * below write to them directly.
   */
  private View negativeButton;
  private View neutralButton;
  private View positiveButton;
  /**
   * The mode flags are read from extra_args and default to false. refreshActionButtons checks them
   * in the order partitions, readers, intercom readers, armed system, lights; forLocks is used
   * only for the initial button state in onCreateDialog.
   */
  private boolean forPartitions = false;
  private boolean forReaders = false;
  private boolean forLocks = false;
  private boolean forIntercomReaders = false;
  private boolean forArmedSystem = false;
  private boolean forLights = false;
  private ItemAdapter adapter;
  /**
   * An empty list means poll results are not filtered. onCreateDialog replaces it only from the
   * ids stored in the extra_args bundle.
   */
  private ArrayList<Integer> associatedDeviceIds = new ArrayList<>();

  /**
   * The application as the old request hub; AlarmMobile implements it beside AlarmAppContract.
   */
  protected AlarmApplication getAlarmApplication() {
    // The cast throws ClassCastException if the application instance does not implement
    // AlarmApplication.
    return (AlarmApplication) new AppHolder().getAppInstance();
  }

  /**
   * Packs everything under the keys that onCreateDialog, setupRecyclerView and bindHeader read
   * back. Only the listener's tag is stored, and the listener must not be null because its tag is
   * read here. A null extra leaves every mode flag false.
   */
  protected static Bundle createArguments(DialogListener listener, ArrayList<? extends Parcelable> items, ArrayList<Integer> associatedDeviceIds, int requestCode, int titleRes, int headerRes, int neutralButtonRes, int negativeButtonRes, int positiveButtonRes, boolean cancelable, boolean stack, Bundle extra) {
    Bundle result = new Bundle();
    result.putParcelableArrayList("items", items);
    result.putIntegerArrayList("ASSOCIATED_DEVICE_IDS", associatedDeviceIds);
    result.putInt("header_resource_id", headerRes);
    result.putString("tag", listener.getListenerTag());
    result.putInt("request_code", requestCode);
    result.putInt("title_resource_id", titleRes);
    result.putInt(BaseAlarmDialogFragment.neutralButtonKey, neutralButtonRes);
    result.putInt(BaseAlarmDialogFragment.negativeButtonKey, negativeButtonRes);
    result.putInt(BaseAlarmDialogFragment.positiveButtonKey, positiveButtonRes);
    result.putBoolean("cancelable", cancelable);
    result.putBoolean("stack", stack);
    result.putParcelable("extra_args", extra);
    return result;
  }

  /**
   * No items disables the action. With one item, an enabled Switchable enables it; otherwise
   * ArmingHelper.isArmingAllowed decides from currentState and the item's state. With several
   * items, it is enabled only when ArmingHelper.allItemsEqual reports every state equal to DISARM.
   * toArmingStateList casts every item to ArmingStateItem, even in the single-item path.
   */
  private boolean isArmActionEnabled(ArmingState currentState, ArrayList<MenuItem2> items) {
    if (items.size() == 0) {
      return false;
    } else if (items.size() == 1) {
      MenuItem2 checkItem = items.get(0);
      ArrayList<ArmingState> armingStates = toArmingStateList(items);
      ArmingState state = armingStates.get(0);
      if ((checkItem instanceof Switchable) && ((Switchable) checkItem).isEnabled()) {
        return true;
      } else {
        return ArmingHelper.isArmingAllowed(0, currentState, state);
      }
    } else {
      return ArmingHelper.allItemsEqual(toArmingStateList(items), ArmingState.DISARM);
    }
  }

  /**
   * The single-item path reads getIndex() directly, while the multi-item path goes through
   * toStateIds, which substitutes the polled state. With several items the action is enabled
   * unless every item already has targetState; for example, states [2, 2] with target 2 give
   * false, and [2, 3] give true.
   */
  private boolean isActionEnabledFor(int targetState, ArrayList<MenuItem2> items) {
    switch (items.size()) {
      case 0:
        return false;
      case 1:
        MenuItem2 checkItem = items.get(0);
        int stateId = checkItem.getIndex();
        if (checkItem instanceof Switchable && ((Switchable) checkItem).isEnabled()) {
          // 1000001 matches no case in isStateAllowed, so an enabled Switchable allows any target
          // state.
          stateId = 1000001;
        }
        return isStateAllowed(targetState, stateId);
    }
    ArrayList<Integer> states = toStateIds(items);
    return !allItemsHaveState(states, targetState);
  }

  /**
   * Returns true for an empty list, but callers reach it only with two or more items.
   */
  private boolean allItemsHaveState(List<Integer> states, int targetState) {
    for (int i = 0; i < states.size(); i++) {
      Integer state = states.get(i);
      // The Integer is unboxed for the comparison; the lists built by toStateIds hold no nulls.
      if (state != targetState) {
        return false;
      }
    }
    return true;
  }

  /**
   * Current state 2 allows every next state except 2, current state 3 allows only 2, and any other
   * current state allows everything. For example, current 3 with next 3 gives false.
   */
  private boolean isStateAllowed(int nextState, int currentState) {
    switch (currentState) {
      case 2:
        return (nextState != 2);
      case 3:
        return (nextState == 2);
    }
    return true;
  }

  private ArrayList<ArmingState> toArmingStateList(ArrayList<MenuItem2> items) {
    ArrayList<ArmingState> result = new ArrayList<>();
    for (MenuItem2 item : items) {
      ArmingStateItem armingItem = (ArmingStateItem) item;
      int itemId = armingItem.getItemId();
      // A polling item uses the subclass's polled state converted by ArmingState.fromValue; any
      // other item keeps its stored status.
      result.add(adapter.isPolling(itemId) ? ArmingState.fromValue(getStateForItem(itemId)) : armingItem.getStatus());
    }
    return result;
  }

  private ArrayList<Integer> toStateIds(ArrayList<MenuItem2> items) {
    ArrayList<Integer> result = new ArrayList<>();
    for (MenuItem2 item : items) {
      int itemId = item.getItemId();
      // As in toArmingStateList, a polled state replaces the item's index while the item is
      // polling, and an enabled Switchable overrides both with 1000001.
      int targetState = adapter.isPolling(itemId) ? getStateForItem(itemId) : item.getIndex();
      if (item instanceof Switchable && ((Switchable) item).isEnabled()) {
        targetState = 1000001;
      }
      result.add(targetState);
    }
    return result;
  }

  /**
   * Only showResultWithState and canHandle act; every other callback is empty. As an inner class
   * it reaches the dialog's hooks directly.
   */
  private class PollEventListener implements TellaDorListener {
    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle callbackArgs) {
      // onItemsReceived drops the result when the fragment is not added and posts the update to
      // the UI thread.
      onItemsReceived(loadPollItems(response, callbackArgs));
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T device) {
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceResult(T response, Bundle callbackArgs) {
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceProgress(T response, Bundle callbackArgs) {
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T task, HttpException2 e) {
    }

    @Override
    public void showMessage(String error) {
    }

    @Override
    public boolean canHandle(String deviceName) {
      return MultiStateItemPollDialog.this.isDeviceAllowed(deviceName);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void showFragmentWithState(Bundle arguments) {
    }
  }

  /**
   * The subclass turns a poll response into the row items.
   */
  protected abstract <T extends ResponseBase> ArrayList<? extends MenuItem2> loadPollItems(T response, Bundle args);

  /**
   * Queried on every isPolling call, so each bind and button refresh sees the current polling set.
   */
  protected abstract Set<Integer> getPollingIds();

  protected abstract boolean isDeviceAllowed(String deviceName);

  /**
   * Returns the polled state for an item id; it is used instead of the item's index while that id
   * is polling.
   */
  protected abstract int getStateForItem(int id);

  protected abstract int getThemeResId();


  /**
   * The checkbox is forced visible, and a tap on the row toggles it, which fires the checked
   * listener set in onBindViewHolder.
   */
  private static class ItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView textView;
    CheckBox checkBox;
    View rowView;

    private ItemViewHolder(View view) {
      super(view);
      rowView = view;
      imageView = view.findViewById(ViewIds.row_image);
      textView = view.findViewById(ViewIds.row_text);
      checkBox = view.findViewById(ViewIds.row_checkbox);
      checkBox.setVisibility(View.VISIBLE);
      rowView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          checkBox.setChecked(!checkBox.isChecked());
        }

      });
    }

  }

  /**
   * selectedIds decides which rows are checked across rebinds and new item lists; selectedItems is
   * derived from it and feeds the button rules. The FaderRegistry is built over this adapter as
   * its SensorStateContract.
   */
  private class ItemAdapter extends RecyclerView.Adapter<MultiStateItemPollDialog.ItemViewHolder> implements SensorStateContract {
    private final int layoutResId;
    private final FaderRegistry selectionTracker;
    private final Context context;
    private ArrayList<? extends MenuItem2> items;
    private Set<Integer> selectedIds;
    private ArrayList<MenuItem2> selectedItems;

    /**
     * The constructor does not refresh the buttons. A pre-selected id reaches selectedItems only
     * when its row is bound and its checkbox changes state.
     */
    private ItemAdapter(int layoutResourceId, ArrayList<? extends MenuItem2> items, Context context) {
      layoutResId = layoutResourceId;
      this.items = items;
      selectedIds = new HashSet<>();
      selectedItems = new ArrayList<>();
      // Pre-select a single item unless its state is 13
      if ((this.items.size() == 1) && (items.get(0).getIndex() != 13)) {
        MenuItem2 item = this.items.get(0);
        selectedIds.add(item.getItemId());
      }
      selectionTracker = new FaderRegistry(this);
      this.context = context;
    }

    @Override
    public MultiStateItemPollDialog.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
      return new MultiStateItemPollDialog.ItemViewHolder(view);
    }

    /**
     * selectedIds is kept as is, so an id missing from the new list drops out of selectedItems but
     * stays selected and is still returned by toIntArray.
     */
    public void setItems(ArrayList<? extends MenuItem2> list) {
      items = list;
      rebuildSelectedItems();
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public void onBindViewHolder(MultiStateItemPollDialog.ItemViewHolder holder, int position) {
      MenuItem2 item = items.get(position);
      // The listener is replaced before bindItem, so a recycled checkbox reports to the current
      // item. When setChecked in bindRowText changes the box's state, this listener runs and
      // updates selectedItems and the buttons.
      holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          if (button.isChecked()) {
            selectedIds.add(item.getItemId());
          } else {
            selectedIds.remove(item.getItemId());
          }
          setItemSelected(item, isChecked);
        }

      });
      bindItem(holder, item);
    }

    private void bindItem(MultiStateItemPollDialog.ItemViewHolder holder, MenuItem2 item) {
      // Stops any fader registered under this id before rebinding; a new fader is registered below
      // only if the item is still polling.
      selectionTracker.stopFader(item.getItemId(), true);
      SystemGroupStoreDelegate systemGroupStoreDelegate = new SystemGroupStoreDelegate();
      DeviceDialogResolver deviceDialogResolver = new DeviceDialogResolver(systemGroupStoreDelegate);
      int index = item.getIndex();
      // Clickable and enabled are reset on every bind because row views are recycled.
      holder.rowView.setClickable(true);
      holder.checkBox.setEnabled(true);
      // An item with index 13 is shown but cannot be toggled when the MobileOfflineStatusGate
      // check passes, matching the constructor, which never pre-selects index 13.
      if (index == 13 && systemGroupStoreDelegate.checkPermission(new MobileOfflineStatusGate())) {
        holder.rowView.setClickable(false);
        holder.checkBox.setEnabled(false);
      } else if ((item instanceof Switchable) && ((Switchable) item).isEnabled()) {
        index = 1000001;
      }
      // The validity of the security system list response is passed to the resolver together with
      // the item, theme and state.
      boolean isListResponseValid = ArmingStateHelper.isListResponseValid(createColorScheme().getResponse(GetSecuritySystemListResponse.class));
      ActionStyle resource = deviceDialogResolver.resolveResTuple(item, context, getThemeResId(), index, isListResponseValid);
      // While polling, the style is resolved again from the polled state instead of the index, and
      // a fader animates the icon and text.
      if (isPolling(item.getItemId())) {
        int itemStateId = getItemStateId(item.getItemId());
        resource = deviceDialogResolver.resolveResTuple(item, context, getThemeResId(), itemStateId, isListResponseValid);
        ViewFader fader = new ViewFader(holder.imageView, holder.textView);
        selectionTracker.register(item.getItemId(), fader, true);
        fader.startAnimations();
      }
      bindRowText(holder, item.getLabel(), item.getItemId(), resource);
    }

    private void bindRowText(MultiStateItemPollDialog.ItemViewHolder holder, String label, int itemId, ActionStyle tuple) {
      boolean isPolling = isPolling(itemId);
      SpannableString spannable = new SpannableString(label + "\n" + (isPolling ? tuple.getPollingStr() : tuple.getStr()));
      // Both spans run from label.length() to the end, so they cover the newline and the status
      // line. For label "Front" and status "Closed", the spans cover 5..12 of "Front\nClosed".
      spannable.setSpan(new RelativeSizeSpan(0.85f), label.length(), spannable.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      int span_start = label.length();
      int span_end = spannable.length();
      spannable.setSpan(new ForegroundColorSpan(tuple.getColor()), span_start, span_end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.imageView.setImageResource(tuple.getIcon());
      // The icon gets the same tint as the status text.
      ColorUtils.setDrawableTint(holder.imageView, tuple.getColor());
      holder.textView.setText(spannable);
      holder.checkBox.setChecked(selectedIds.contains(itemId));
    }

    private int getItemStateId(int itemId) {
      return getStateForItem(itemId);
    }

    @Override
    public boolean hasPollingIds() {
      return !getPollingIds().isEmpty();
    }

    @Override
    public boolean isPolling(int alarmId) {
      return getPollingIds().contains(alarmId);
    }

    @Override
    public Set<Integer> getPollingIds() {
      return MultiStateItemPollDialog.this.getPollingIds();
    }

    /**
     * The result follows HashSet iteration order, not list order.
     */
    private int[] toIntArray() {
      return FeatureFlags.toIntArray(selectedIds);
    }

    /**
     * The contains check keeps an item from being added twice when its checkbox fires again;
     * removal matches by equals.
     */
    private void setItemSelected(MenuItem2 item, boolean isSelected) {
      if (isSelected) {
        if (!selectedItems.contains(item)) {
          selectedItems.add(item);
        }
      } else {
        selectedItems.remove(item);
      }
      refreshActionButtons();
    }

    /**
     * Replaces the whole selection, including the constructor's pre-selection.
     */
    private void setSelectedIdsFromArray(int[] array) {
      selectedIds = new HashSet<>();
      for (int i : array) {
        selectedIds.add(i);
      }
    }

    /**
     * Called after each checkbox change and each new item list. In the default branch the negative
     * button targets state 2 and the positive button targets state 3.
     */
    private void refreshActionButtons() {
      if (forPartitions) {
        updateArmButtons(selectedItems);
      } else if (forReaders) {
        updateDefaultButtons(selectedItems);
      } else if (forIntercomReaders) {
        updateIntercomSelection(selectedItems);
      } else if (forArmedSystem) {
        // In armed-system mode only the neutral button is changed; the other two keep their
        // current state.
        neutralButton.setEnabled(true);
      } else if (forLights) {
        updateTwoStateButtons(selectedItems);
      } else {
        negativeButton.setEnabled(isActionEnabledFor(2, selectedItems));
        positiveButton.setEnabled(isActionEnabledFor(3, selectedItems));
      }
    }

    /**
     * Keeps the order of the items list rather than the order in which items were selected.
     */
    private void rebuildSelectedItems() {
      selectedItems = new ArrayList<>();
      for (MenuItem2 menuItem2 : items) {
        if (selectedIds.contains(menuItem2.getItemId())) {
          selectedItems.add(menuItem2);
        }
      }
      refreshActionButtons();
    }
  }

  @Override
  public void onDestroyView() {
    // The listener is removed before super.onDestroyView(), so no poll callback reaches this dialog
    // afterwards.
    AlarmMobile.getInstance().removeListener(listener);
    super.onDestroyView();
  }

  /**
   * The targets are the reverse of the default branch: negative targets state 3 and positive
   * targets state 2.
   */
  private void updateTwoStateButtons(ArrayList<MenuItem2> items) {
    neutralButton.setEnabled(true);
    negativeButton.setEnabled(isActionEnabledFor(3, items));
    positiveButton.setEnabled(isActionEnabledFor(2, items));
  }

  private void updateIntercomSelection(ArrayList<MenuItem2> items) {
    // Enabled only for exactly one selected item that is not polling; the size check comes first,
    // so get(0) is never called on an empty list.
    positiveButton.setEnabled(items.size() == 1 && !adapter.isPolling(items.get(0).getItemId()));
  }

  /**
   * Negative tests ARM_STAY and positive tests ARM_AWAY; the requested state only affects the
   * single-item path.
   */
  private void updateArmButtons(ArrayList<MenuItem2> items) {
    neutralButton.setEnabled(true);
    negativeButton.setEnabled(isArmActionEnabled(ArmingState.ARM_STAY, items));
    positiveButton.setEnabled(isArmActionEnabled(ArmingState.ARM_AWAY, items));
  }

  private void updateDefaultButtons(ArrayList<MenuItem2> items) {
    // The size check comes first, so toStateIds(...).get(0) runs only with exactly one item;
    // neutral is enabled only when that item's state id is 2.
    boolean isNeutralEnabled = (items.size() == 1) && (toStateIds(items).get(0) == 2);
    neutralButton.setEnabled(isNeutralEnabled);
    // When readers are restricted, negative and positive are left unchanged, so they keep the
    // disabled state set in onCreateDialog.
    if(!ReaderUtils.isRestricted()) {
      negativeButton.setEnabled(isActionEnabledFor(2, items));
      positiveButton.setEnabled(isActionEnabledFor(3, items));
    }
  }

  /**
   * Stores the items in the arguments and refreshes the adapter.
   */
  private void updateItems(ArrayList<? extends MenuItem2> items) {
    if (getArguments() != null) {
      // The arguments are updated because setupRecyclerView reads "items" from them when the
      // dialog is built again.
      getArguments().putParcelableArrayList("items", (ArrayList) items);
    }
    adapter.setItems(items);
    // Every row is rebound, so polling faders and checkbox states follow the new list.
    adapter.notifyDataSetChanged();
  }


  protected void onItemsReceived(ArrayList<? extends MenuItem2> items) {
    // When isAdded() is false, the response is dropped.
    if (isAdded()) {
      // If none of the received items belongs to the associated ids, the update is skipped and the
      // current list stays on screen.
      if (!associatedDeviceIds.isEmpty()) {
        ArrayList<? extends MenuItem2> filteredList = items.stream()
            .filter(this::isAssociatedDevice)
            .collect(Collectors.toCollection(ArrayList::new));
        if (filteredList.isEmpty()) {
          return;
        }
        // updateItems touches the adapter and views, so it runs on the UI thread.
        getActivity().runOnUiThread(() -> updateItems(filteredList));
      } else {
        getActivity().runOnUiThread(() -> updateItems(items));
      }
    }
  }

  private boolean isAssociatedDevice(MenuItem2 item) {
    return associatedDeviceIds.contains(item.getItemId());
  }

  @Override
  protected void onNegativeButton() {
    // Update arguments with item selection.
    saveSelectedItemIds();
  }

  @Override
  protected void onNeutralButton() {
    // Update arguments with item selection.
    saveSelectedItemIds();
  }

  @Override
  protected void onPositiveButton() {
    // Update arguments with item selection.
    saveSelectedItemIds();
  }

  private void saveSelectedItemIds() {
    // getArguments() must not be null here; a missing extra_args bundle is created so the selected
    // ids can still be stored.
    Bundle args = getArguments().getBundle("extra_args");
    if (args == null) {
      args = new Bundle();
    }
    args.putIntArray("selected_item_ids", adapter.toIntArray());
    getArguments().putBundle("extra_args", args);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The ids are saved before super runs, and setupRecyclerView restores them when
    // savedInstanceState is present.
    outState.putIntArray("selected_item_ids", adapter.toIntArray());
    super.onSaveInstanceState(outState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity());

    // The listener is registered even when there are no arguments. onDestroyView() removes it.
    listener = new PollEventListener();
    AlarmMobile.getInstance().addListener(listener);
    // Without arguments, no RecyclerView, flags or adapter are set up.
    Bundle args = getArguments();
    if (args != null) {
      setupRecyclerView(b, savedInstanceState);
      applyButtons(args, b);
      applyTitle(args, b);
      setCancelable(args.getBoolean("cancelable"));
      // Bundle.getBoolean returns false for absent keys, so only the flags that are provided turn
      // on.
      Bundle extraArgs = args.getParcelable("extra_args");
      if (extraArgs != null) {
        forPartitions = extraArgs.getBoolean("DIALOG_FOR_PARTITIONS");
        forReaders = extraArgs.getBoolean("DIALOG_FOR_READERS");
        forLocks = extraArgs.getBoolean("DIALOG_FOR_LOCKS");
        forIntercomReaders = extraArgs.getBoolean("DIALOG_FOR_INTERCOM_READERS");
        forArmedSystem = extraArgs.getBoolean("DIALOG_FOR_ARMED_SYSTEM");

        forLights = extraArgs.getBoolean("DIALOG_FOR_LIGHTS");
        // This replaces the default empty list with the ids from extra_args, when it holds them.
        ArrayList<Integer> ids = extraArgs.getIntegerArrayList("ASSOCIATED_DEVICE_IDS");
        if (ids != null) {
          associatedDeviceIds = ids;
        }
      }
    }

    // The buttons can only be found once the dialog has been built, so the lookups follow build().
    Dialog dialog = b.build();
    neutralButton = dialog.findViewById(com.afollestad.materialdialogs.R.id.buttonDefaultNeutral);
    negativeButton = dialog.findViewById(com.afollestad.materialdialogs.R.id.buttonDefaultNegative);
    positiveButton = dialog.findViewById(com.afollestad.materialdialogs.R.id.buttonDefaultPositive);

    // These are the initial states, before any selection: partitions and readers start fully
    // disabled, locks enable only neutral, and intercom readers hide negative. Other modes keep
    // the builder's defaults until the first refresh.
    if (forPartitions || forReaders) {
      neutralButton.setEnabled(false);
      negativeButton.setEnabled(false);
      positiveButton.setEnabled(false);
    } else if (forLocks) {
      neutralButton.setEnabled(true);
      negativeButton.setEnabled(false);
      positiveButton.setEnabled(false);
    } else if (forIntercomReaders) {
      negativeButton.setVisibility(View.GONE);
      negativeButton.setEnabled(false);
      neutralButton.setEnabled(true);
      positiveButton.setEnabled(false);
    }
    return dialog;
  }

  private void setupRecyclerView(MaterialDialog.Builder builder, Bundle savedInstanceState) {
    View customView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_recycler_view_with_header, null);
    bindHeader(customView);
    RecyclerView recyclerView = customView.findViewById(ViewIds.recycler_view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // updateItems writes the same "items" key, so a rebuilt dialog starts from the last received
    // list.
    ArrayList<? extends MenuItem2> items = getArguments().getParcelableArrayList("items");
    adapter = new ItemAdapter(LayoutIds.dialog_multi_state_row_item, items, getContext());

    // A restored selection replaces the constructor's pre-selection.
    if (savedInstanceState != null) {
      int[] selectedIds = savedInstanceState.getIntArray("selected_item_ids");
      if (selectedIds != null) {
        adapter.setSelectedIdsFromArray(selectedIds);
      }
    }

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    builder.customView(customView, false);
  }

  private void bindHeader(View view) {
    // The default 0, or any id below 1, means no header; the header view then keeps the layout's
    // own visibility.
    int headerId = getArguments().getInt("header_resource_id", 0);
    if (headerId < 1) {
      return;
    }
    String header = getString(headerId);
    TextView headerTextView = view.findViewById(ViewIds.dialog_header_text);
    headerTextView.setText(header);
    headerTextView.setVisibility(View.VISIBLE);
  }
}
