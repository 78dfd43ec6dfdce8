/*
 * Lets the user choose launcher shortcuts from candidates built for each customer system, reorder
 * them, and publish them through Android's ShortcutManager. onCreate restores lists and flags from
 * the saved bundle. onCreateView builds a system selector when more than one customer id exists,
 * and onResume calls loadData, which either builds candidates from a cached dashboard response or
 * submits a DashboardForShortcutsRequest whose answer returns through onEventReceived into
 * buildShortcutList. buildShortcutList reconciles the stored active shortcuts with the fresh
 * candidates and ends in finishLoading. Entering edit mode takes deep copies into the prev fields
 * so that discarding can restore them, and saving writes the active list to the store and to the
 * system's dynamic shortcuts.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.fragment;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.permissions.gates.LiveVideoFeatureGate;

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.DoorbellShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GarageDoorShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GateShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LightShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LockShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ShadeShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ThermostatShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.VideoShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.webservice.response.GetDashboardForShortcutsResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.fragment.PasscodeLoginFragment;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.view.ArmingConfirmationDialog;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.ui.AccessibilityKt;

import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.animation4.ViewExpander;

import app.events.model.IconIds;

import app.util4.StringUtils;
import app.util4.ColorUtils;

import app.util3.CollectionKt;

import app.ui.controls.SelectableRecyclerAdapter;

import app.customer2.CustomerPermissionsListener;
import app.customer2.CustomerPermissionsUpdater;

import app.ambient.data.SystemGroupStore;
import app.ambient.data.SystemGroupStoreDelegate;

import app.ambient.data2.SessionManager2;

import app.teldezo.MwsRequest;

import app.webservice.coroutine.ResponseBase;

import app.shortcuts.ShortcutManager2;
import app.shortcuts.ShortcutStoreImpl;

import app.model4.DashboardCardSettings;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;

import app.scenes.ui.ReorderableViewHolder;

import app.remote.arming.RemoteArmingAllowed;

import app.permissions6.JalnoLioRationaleCheck;

import app.permissions.gates2.GatesInAppDeniedCheck;

import dravivo.LocksInAppScreen;

import permissions6.Capability;
import permissions6.PermissionCheck;

import launcher.shortcuts.ShortcutUtils;

import security.arming2.ArmingOption;

import arming.ArmingState;

import app.gate.GateItem;

import app.shades.Shade;

import app.permissions.gates.ShadesPermissionCheck;

import request.DashboardForShortcutsRequest;

import compat.ContextColors;

import thermostats.ThermostatsAnyPermissionCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ShortcutsFragment extends AlarmFragment {
  /**
   * Bundle keys for recreation; the two map keys hold per-customer available lists keyed by
   * customer id, and onSaveInstanceState always writes both maps.
   */
  private static final String SAVED_ACTIVE_SHORTCUTS = "ACTIVE_SHORTCUTS_LIST";
  private static final String SAVED_AVAILABLE_SHORTCUTS = "AVAILABLE_SHORTCUTS_MAP";
  private static final String SAVED_PREV_ACTIVE_SHORTCUTS = "PREV_ACTIVE_SHORTCUTS_LIST";
  private static final String SAVED_PREV_AVAILABLE_SHORTCUTS = "PREV_AVAILABLE_SHORTCUTS_MAP";
  private static final String SAVED_EDIT_MODE = "IS_EDIT_MODE";
  private static final String SAVED_SYSTEM_LIST_STATE = "IS_SYSTEM_LIST_EXPANDED";
  private static final String SAVED_POSITION_COUNTER = "POSITION_COUNTER";
  private static final String SAVED_SELECTED_CUSTOMER_ID = "SELECTED_CUSTOMER_ID";
  /**
   * Request codes handed to the dialogs and matched again in onActivityResult; the discard code
   * comes from the unsaved-changes dialog, and the add and edit codes come from the arming options
   * dialog.
   */
  private static final int REQUEST_ID_ADD_SHORTCUT = 10;
  private static final int REQUEST_ID_EDIT_SHORTCUT = 11;
  private static final int REQUEST_ID_DISCARD_CHANGES = 12;
  /**
   * Extras key carrying the list index of the shortcut a dialog was opened for, so
   * onActivityResult knows which list entry to update.
   */
  private final static String REQUEST_POSITION_KEY = "CONFIG_POSITION";

  /**
   * True while the user may add, remove and drag shortcuts; shouldRegisterListener returns its
   * negation, and isPanelVisible uses it to intercept leaving the screen.
   */
  private boolean editMode;
  /**
   * Customer ids from the provider; the selector is built only when there is more than one, and
   * the whole set is passed to every store read and write.
   */
  private Set<Integer> supportedMenuIds;
  private int selectedIconColor;
  private CustomerPermissionsUpdater billingManager;
  private CustomerPermissionsListener billingCallback;
  private AlarmTextView noDevicesText;
  private AlarmRecyclerView activeRecycler;
  private AlarmRecyclerView availableRecycler;
  private LinearLayout availableHeaderLayout;

  private ImageView systemGlyph;
  private ScrollView systemListLayout;
  private LinearLayout systemList;
  private AlarmTextView availableHeaderText;
  private ProgressBar progressBar;
  private View editExitView;
  /**
   * Mirrors the selector's expanded state; while it is true both lists hide their add and remove
   * buttons and the active list cannot be selected or dragged.
   */
  private boolean systemListExpanded;
  private ViewExpander systemListAnimator;
  private boolean contentLoaded;
  private SystemGroupStore shortcutProvider;

  /**
   * Increasing number given as the position of each newly built candidate, starting at 1 and saved
   * across recreation. Positions feed the adapters' selection lists and decide where
   * moveShortcutInList reinserts a removed shortcut.
   */
  private int positionCounter;
  /**
   * Derived from the session token in onCreateView: with no token, data is not loaded on resume
   * and passcode login is opened instead.
   */
  private boolean requiresPasscodeLogin;
  private int selectedCustomerId;
  private ArrayList<View> menuItemViews;
  private boolean loadOnResume;
  /**
   * Shortcuts currently chosen. Drag reordering happens inside activeAdapter, so methods that
   * depend on order first reload this field from activeAdapter.getItems().
   */
  private ArrayList<LauncherShortcut> activeShortcuts;
  private ArrayList<LauncherShortcut> prevActiveShortcuts;
  /**
   * Candidate shortcuts per customer id. Lookups use selectedCustomerId or a shortcut's
   * getPriority(), so a shortcut's priority serves as its customer id key.
   */
  private HashMap<Integer, ArrayList<LauncherShortcut>> availableShortcutsMap =
          new HashMap<>();
  /**
   * Snapshot of the available lists taken on entering edit mode and updated by buildShortcutList;
   * setEditMode(false) copies it back over the live map.
   */
  private HashMap<Integer, ArrayList<LauncherShortcut>> prevAvailableShortcutsMap =
          new HashMap<>();

  private ShortcutAdapter availableAdapter;
  private ShortcutAdapter activeAdapter;
  private ShortcutManager shortcutManager;
  private MenuItem editMenuItem;
  private MenuItem doneMenuItem;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // One provider instance answers customer names, visibility and permission checks for the rest
    // of the fragment.
    shortcutProvider = new SystemGroupStoreDelegate();
    billingManager = new CustomerPermissionsUpdater(getAppComponent(),
            new SessionManager2(), new SystemGroupStoreDelegate());
    // Attached in onResume and cleared in onStop, so permission results only arrive while the
    // fragment is started.
    billingCallback = new BillingCallback();

    // The casts are unchecked; activeShortcuts can come back null when no active adapter existed
    // at save time, and loadData then rebuilds everything.
    if (savedInstanceState != null) {
      activeShortcuts = (ArrayList<LauncherShortcut>) savedInstanceState.getSerializable(SAVED_ACTIVE_SHORTCUTS);
      availableShortcutsMap.putAll((HashMap<Integer, ArrayList<LauncherShortcut>>) savedInstanceState.getSerializable(SAVED_AVAILABLE_SHORTCUTS));
      prevActiveShortcuts = (ArrayList<LauncherShortcut>) savedInstanceState.getSerializable(SAVED_PREV_ACTIVE_SHORTCUTS);
      prevAvailableShortcutsMap.putAll((HashMap<Integer, ArrayList<LauncherShortcut>>) savedInstanceState.getSerializable(SAVED_PREV_AVAILABLE_SHORTCUTS));
      positionCounter = savedInstanceState.getInt(SAVED_POSITION_COUNTER);
      systemListExpanded = savedInstanceState.getBoolean(SAVED_SYSTEM_LIST_STATE);
      editMode = savedInstanceState.getBoolean(SAVED_EDIT_MODE);
      selectedCustomerId = savedInstanceState.getInt(SAVED_SELECTED_CUSTOMER_ID);
    } else {
      // Positions start at 1 on a fresh start, so the first candidate built gets position 1.
      positionCounter = 1;
      systemListExpanded = false;
      editMode = false;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Stays false until finishLoading; inflateMenu passes it to setControlsEnabled2 so the edit
    // action stays dimmed while loading.
    contentLoaded = false;
    View root = inflater.inflate(LayoutIds.shortcuts_fragment, container, false);
    noDevicesText = (AlarmTextView) root.findViewById(ViewIds.no_supported_devices);
    activeRecycler = (AlarmRecyclerView) root.findViewById(ViewIds.recycler_view_active_shortcuts);
    availableRecycler = (AlarmRecyclerView) root.findViewById(ViewIds.recycler_view_available_shortcuts);
    availableHeaderText = (AlarmTextView) root.findViewById(ViewIds.available_shortcuts_header);
    availableHeaderLayout = (LinearLayout) root.findViewById(ViewIds.available_shortcuts_header_layout);
    systemGlyph = (ImageView) root.findViewById(ViewIds.shortcut_system_glyph);
    systemListLayout = (ScrollView) root.findViewById(ViewIds.system_list_layout);
    systemList = (LinearLayout) root.findViewById(ViewIds.system_list);
    progressBar = (ProgressBar) root.findViewById(ViewIds.available_shortcuts_progress_bar);
    supportedMenuIds = shortcutProvider.getCustomerIds();
    String sessionId = getAppComponent().getSessionToken();
    // A non-empty session token means shortcuts can be loaded on resume; otherwise onResume opens
    // passcode login.
    loadOnResume = !StringUtils.isNullOrEmpty(sessionId);
    requiresPasscodeLogin = !loadOnResume;
    selectedIconColor = getAppComponent().getAccountInfo().getActionColor(getContext());

    shortcutManager = getContext().getSystemService(ShortcutManager.class);

    // A fresh start takes the current customer, while a recreated fragment keeps the customer
    // restored in onCreate.
    if (savedInstanceState == null) {
      selectedCustomerId = getCustomerId();
    }

    // Shows the progress bar and the header for the selected system before any data has arrived.
    showLoadingState();

    // The system selector is set up only for more than one customer; with a single customer the
    // glyph is hidden and menuItemViews stays null.
    if (supportedMenuIds.size() > 1) {
      systemListAnimator = new ViewExpander(systemListLayout, new View[]{systemGlyph, availableHeaderLayout},
              systemGlyph, this);
      applyRippleEffect(systemGlyph);
      // Reapplies the expanded state restored from the bundle.
      if (systemListExpanded) {
        systemListAnimator.expandWithScale(0.0f);
      }
      // When the selector collapses, accessibility focus is sent back to the header that opened
      // it.
      systemListAnimator.setCollapseListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          availableHeaderLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      availableHeaderLayout.setOnClickListener(this::toggleSystemList);
      AccessibilityKt.setActionDescription(availableHeaderLayout, getString(StringResources.accessibility_change_shortcuts_system));
      systemGlyph.setOnClickListener(this::toggleSystemList);
      menuItemViews = new ArrayList<>();

      // One row per customer. The tag holds the customer id so selectSystemForBrokenShortcut can
      // find the row for a shortcut's priority.
      for (Integer customerId : supportedMenuIds) {
        String customerName = shortcutProvider.getCustomerName(customerId);
        View menuItem = inflater.inflate(LayoutIds.sliding_menu_item, systemList, false);
        menuItem.setTag(customerId);
        ImageView menuItemGlyph = (ImageView) menuItem.findViewById(ViewIds.menu_item_glyph);
        TextView menuItemTitle = (TextView) menuItem.findViewById(ViewIds.menu_item_title);

        if (shortcutProvider.isCustomerVisible(customerId)) {
          menuItemGlyph.setImageResource(IconIds.visible_system_icon);
        } else {
          menuItemGlyph.setImageResource(IconIds.hidden_system_icon);
        }
        menuItemGlyph.setVisibility(View.VISIBLE);
        menuItemTitle.setText(customerName);
        // The selected system's row is tinted with the account action colour, and every other row
        // gets the default styling.
        if (customerId == selectedCustomerId) {
          applyIconTint(menuItemGlyph, selectedIconColor);
        } else {
          styleMenuItem(menuItem);
        }
        menuItem.setOnClickListener((view) -> onCustomerMenuClicked(customerId, view));
        systemList.addView(menuItem);
        menuItemViews.add(menuItem);
      }
    } else {
      systemGlyph.setVisibility(View.GONE);
    }

    return root;
  }

  public void updateAvailableHeader() {
    //Update text in header
    String headerText = getString(StringResources.shortcuts_available_commands_header);
    String systemName = getSelectedCustomerName();
    // The colour span must start where the system name lands after formatting, which is where the
    // first '%' sits in the template. For a template "Commands for %s" and name "Home", startIndex
    // is 13 and the span covers 13 to 17. This holds only when the placeholder is the first '%' in
    // the template.
    int startIndex = headerText.indexOf("%");
    SpannableString sp = new SpannableString(String.format(headerText, systemName));
    sp.setSpan(new ForegroundColorSpan(getThemeColor(ColorRes.gray_80)), startIndex, startIndex + systemName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    availableHeaderText.setText(sp);
    availableHeaderLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public int getTitleId() {
    return StringResources.shortcuts_config_title;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The adapter holds the dragged order, so its items are saved rather than the field.
    if (activeAdapter != null) {
      outState.putSerializable(SAVED_ACTIVE_SHORTCUTS, activeAdapter.getItems());
    }

    if (availableAdapter != null) {
      // Writes the on-screen list for the selected customer back into the map so the saved map
      // includes its latest state.
      availableShortcutsMap.put(selectedCustomerId, availableAdapter.getItems());
    }

    outState.putSerializable(SAVED_AVAILABLE_SHORTCUTS, availableShortcutsMap);
    outState.putSerializable(SAVED_PREV_ACTIVE_SHORTCUTS, prevActiveShortcuts);
    outState.putSerializable(SAVED_PREV_AVAILABLE_SHORTCUTS, prevAvailableShortcutsMap);
    outState.putInt(SAVED_POSITION_COUNTER, positionCounter);
    outState.putInt(SAVED_SELECTED_CUSTOMER_ID, selectedCustomerId);
    outState.putBoolean(SAVED_SYSTEM_LIST_STATE, systemListExpanded);
    outState.putBoolean(SAVED_EDIT_MODE, editMode);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    billingManager.setListener(billingCallback);

    Bundle sessionExtras = getSessionBundle();
    if (sessionExtras != null) {
      // When the session bundle reports request type 3 without EXTRA_SUCCESS, passcode login is no
      // longer forced, so a resume without a session calls clearFilters instead of reopening
      // login.
      int requestType = sessionExtras.getInt("EXTRA_REQUEST_TYPE", -1);
      if (requestType == 3 && !sessionExtras.getBoolean("EXTRA_SUCCESS", false)) {
        requiresPasscodeLogin = false;
      }
      dispatchRefresh();
    }

    // With a session the data is loaded; otherwise passcode login is opened, unless the check
    // above cleared that requirement.
    if (loadOnResume) {
      loadData(createShortcutSource());
    } else if (requiresPasscodeLogin) {
      openFragment(PasscodeLoginFragment.newInstance(1), true);
    } else {
      clearFilters();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    billingManager.clearListener();
  }

  @Override
  public void onDestroyView() {
    // Recyclers are released and the adapters dropped so the next onCreateView gets fresh
    // adapters; refreshActiveList and refreshAvailableList create an adapter whenever the field is
    // null.
    if (activeRecycler != null) {
      activeRecycler.release();
      activeRecycler = null;
    }
    if (availableRecycler != null) {
      availableRecycler.release();
      availableRecycler = null;
    }

    if (activeAdapter != null) {
      activeAdapter = null;
    }

    if (availableAdapter != null) {
      availableAdapter = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 1 is acted on; any other result leaves the lists untouched.
    if (resultCode == 1) {
      Bundle extras = data.getBundleExtra("extra_args");
      switch (requestCode) {
        case REQUEST_ID_DISCARD_CHANGES:
          setEditMode(false);
          break;
        case REQUEST_ID_EDIT_SHORTCUT:
          // Edit result: the position indexes activeShortcuts, and the chosen arming options are
          // copied from the result intent into that shortcut in place.
          if (extras != null) {
            int position = extras.getInt(REQUEST_POSITION_KEY);
            LauncherShortcut shortcut = activeShortcuts.get(position);
            shortcut.restoreFromIntent(data);
            activeShortcuts.set(position, shortcut);
          }
          refreshActiveList();
          refreshAvailableList();
          break;
        case REQUEST_ID_ADD_SHORTCUT:
          // Add result: the position indexes the selected customer's available list. The shortcut
          // is taken out, marked selected, given the chosen options and appended to the active
          // list.
          if (extras != null) {
            int position = extras.getInt(REQUEST_POSITION_KEY);
            ArrayList<LauncherShortcut> shortcuts = availableShortcutsMap.get(selectedCustomerId);
            LauncherShortcut shortcut = shortcuts.remove(position);
            shortcut.setSelected(true);
            shortcut.restoreFromIntent(data);
            activeShortcuts.add(shortcut);
          }
          refreshActiveList();
          refreshAvailableList();
          break;
      }
    }
  }

  @Override
  public <T extends ResponseBase> void onEventReceived(T response, Bundle originalRequestArgs) {
    // Only dashboard responses are handled. They are always built for the currently selected
    // customer, using a new store instance.
    if (response instanceof GetDashboardForShortcutsResponse) {
      GetDashboardForShortcutsResponse shortcutResponse = (GetDashboardForShortcutsResponse) response;
      ShortcutManager2 store = createShortcutSource();
      buildShortcutList(shortcutResponse, store);
    }
  }

  public void loadData(ShortcutManager2 shortcutSource) {
    // Candidates are built only when no active list exists yet, as on a fresh start; after
    // recreation the restored lists are simply shown again through finishLoading.
    if (activeShortcuts == null || availableShortcutsMap == null) {
      // Active shortcuts come from the persisted store, while candidates come from the dashboard.
      // Both maps are reset so that buildShortcutList starts from empty lists.
      activeShortcuts = shortcutSource.getShortcuts(supportedMenuIds);
      availableShortcutsMap = new HashMap<>();
      prevAvailableShortcutsMap = new HashMap<>();

      // A dashboard response already held by the host is used directly; otherwise a request is
      // submitted, and its response reaches buildShortcutList through onEventReceived.
      GetDashboardForShortcutsResponse response = getCard(GetDashboardForShortcutsResponse.class);
      if (response != null) {
        buildShortcutList(response, shortcutSource);
      } else {
        DashboardForShortcutsRequest request = new DashboardForShortcutsRequest(selectedCustomerId);
        request.setListener(new MwsRequest<>(request, getAppComponent()));
        new SessionManager2().submitPriorityRequest(request);
      }
    } else {
      finishLoading();
    }
  }

  public void refreshActiveList() {
    if (activeAdapter == null) {
      // The adapter's selection list is the shortcuts' position numbers, not their indexes.
      activeAdapter = new ShortcutAdapter(activeShortcuts, getShortcutPositions(activeShortcuts));
      activeRecycler.setAdapter(activeAdapter);
    } else {
      activeAdapter.setItemsWithSelection(activeShortcuts, getShortcutPositions(activeShortcuts));
    }

    // Selection and dragging are allowed only in edit mode while the system list is collapsed.
    // Remove buttons follow the collapse state, and the adapter still shows them only in edit
    // mode.
    activeAdapter.setRemoveButtonsVisible(!systemListExpanded);
    activeAdapter.setSelectable(editMode && !systemListExpanded);
    activeAdapter.notifyDataSetChanged();
    activeRecycler.setDraggable(editMode && !systemListExpanded);
    activeRecycler.notifyDataChanged();

  }

  public void refreshAvailableList() {
    // This can be null for a customer whose list has not been built yet; the null check below then
    // skips updating an existing adapter.
    ArrayList<LauncherShortcut> shortcutItems = availableShortcutsMap.get(selectedCustomerId);
    if (availableAdapter == null) {
      availableAdapter = new ShortcutAdapter(shortcutItems, getShortcutPositions(shortcutItems));
      // Add buttons are hidden once four or more shortcuts are active. With 4 active they are
      // hidden, and after one is removed, leaving 3, the next refresh shows them again.
      availableAdapter.setRemoveButtonsVisible(!(activeShortcuts.size() >= 4) &&
              !systemListExpanded);
      availableRecycler.setAdapter(availableAdapter);
    } else if (shortcutItems != null) {
      availableAdapter.setItemsWithSelection(shortcutItems, getShortcutPositions(shortcutItems));
      availableAdapter.setRemoveButtonsVisible(!(activeShortcuts.size() >= 4) &&
              !systemListExpanded);
      availableAdapter.notifyDataSetChanged();
      availableRecycler.notifyDataChanged();
    }

    // A missing or empty list shows the no-devices text in place of the recycler.
    if (CollectionKt.isNullOrEmpty(shortcutItems)) {
      noDevicesText.setVisibility(View.VISIBLE);
      availableRecycler.setVisibility(View.GONE);
    } else {
      noDevicesText.setVisibility(View.GONE);
      availableRecycler.setVisibility(View.VISIBLE);
    }
  }

  private boolean hasCustomerFeature(int customerId, PermissionCheck permission) {
    return shortcutProvider.checkCustomerPermission(customerId, permission);
  }

  private boolean hasCustomerCapability(int customerId, Capability capability) {
    return shortcutProvider.hasPermission(customerId, capability);
  }

  /**
   * Common end of every load path: both lists are redrawn, the spinner is hidden, and the selector
   * and edit action are re-enabled.
   */
  private void finishLoading() {
    refreshActiveList();
    refreshAvailableList();
    progressBar.setVisibility(View.GONE);
    contentLoaded = true;
    setControlsEnabled2(true);
  }

  private void showLoadingState() {
    // Empties the visible candidate rows so the previous customer's items are not shown while the
    // new ones load.
    if (availableAdapter != null) {
      availableAdapter.setItems(new ArrayList<>());
      availableAdapter.notifyDataSetChanged();
      availableRecycler.notifyDataChanged();
    }

    progressBar.setVisibility(View.VISIBLE);

    updateAvailableHeader();
  }

  private void setEditMode(boolean isEnabled) {
    editMode = isEnabled;

    // Leaving edit mode discards changes. The active list becomes the snapshot list itself, and
    // snapshot entries overwrite the live map, while keys missing from the snapshot keep their
    // live lists. The selection flags are then reset to match list membership.
    if (!isEnabled) {
      //Discard any changes to active or available shortcuts
      activeShortcuts = prevActiveShortcuts;
      availableShortcutsMap.putAll(prevAvailableShortcutsMap);
      //Restore selection states of active and available shortcuts
      for (LauncherShortcut activeShortcut : activeShortcuts) {
        activeShortcut.setSelected(true);
      }

      for (int priority : availableShortcutsMap.keySet()) {
        for (LauncherShortcut availableShortcut : availableShortcutsMap.get(priority)) {
          availableShortcut.setSelected(false);
        }
      }
    }

    //Change visibility of done button and edit button
    doneMenuItem.setVisible(isEnabled);
    editMenuItem.setVisible(!isEnabled);
    updateNavigationIcon(isEnabled);
    refreshActiveList();
    refreshAvailableList();
  }

  private void moveShortcutInList(boolean isActive, int position) {
    //Get data from active shortcuts adapter, preserving order
    activeShortcuts = activeAdapter.getItems();

    // isActive comes from the shortcut's isEnabled(): true means the tapped row belongs to the
    // active list and is being removed from it.
    if (isActive) {
      LauncherShortcut shortcut = activeShortcuts.remove(position);
      shortcut.setSelected(false);

      // The shortcut goes back into its customer's list before the first entry with a larger
      // position, restoring its original order. For positions [2, 5, 9] and a shortcut at 6,
      // addIndex becomes 2, giving [2, 5, 6, 9]. If that customer has no list, the shortcut is
      // only removed from the active list.
      ArrayList<LauncherShortcut> dataSet = availableShortcutsMap.get(shortcut.getPriority());
      if (dataSet != null) {
        int addIndex = dataSet.size();
        for (int i = 0; i < dataSet.size(); ++i) {
          if (dataSet.get(i).getPosition() > shortcut.getPosition()) {
            addIndex = i;
            break;
          }
        }
        dataSet.add(addIndex, shortcut);
        refreshAvailableList();
      }

      // Refresh available list when the active list drops to three shortcuts and the removed shortcut is for another customer
      if (activeShortcuts.size() == 3 && selectedCustomerId != shortcut.getPriority()) {
        refreshAvailableList();
      }
    } else {
      ArrayList<LauncherShortcut> shortcuts = availableAdapter.getItems();
      LauncherShortcut shortcut = shortcuts.get(position);

      // Arming shortcuts are not moved here; the options dialog returns REQUEST_ID_ADD_SHORTCUT,
      // and onActivityResult moves them once options are chosen.
      if (shortcut.isArming()) {
        AlarmDialogFragmentNew dialog = buildArmingDialog(shortcut, position);
        showDialog(dialog);
      } else {
        shortcut.setSelected(true);
        shortcuts.remove(position);
        activeShortcuts.add(shortcut);
      }
      // Stores the adapter's list, which may have been reordered, back under the selected
      // customer.
      availableShortcutsMap.put(selectedCustomerId, shortcuts);
      refreshAvailableList();
    }
    refreshActiveList();

  }

  private void loadCustomerShortcuts() {
    // Keeps the dragged order before switching customers.
    if (activeAdapter != null) {
      activeShortcuts = activeAdapter.getItems();
    }
    // The first visit to a customer requests its dashboard; later visits reuse the cached
    // candidates.
    if (!availableShortcutsMap.containsKey(selectedCustomerId)) {
      DashboardForShortcutsRequest request = new DashboardForShortcutsRequest(selectedCustomerId);
      request.setListener(new MwsRequest<>(request, getAppComponent()));
      new SessionManager2().submitPriorityRequest(request);
    } else {
      activeShortcuts = activeAdapter.getItems();
      finishLoading();
    }
  }

  private void selectCustomer(View view, int customerId) {
    // Set first because showLoadingState renders the header for the selected customer.
    selectedCustomerId = customerId;
    showLoadingState();
    // expand() is also what toggleSystemList calls to flip the state, so calling it here while
    // expanded collapses the list.
    if (systemListAnimator.isExpanded()) {
      systemListAnimator.expand();
      systemListExpanded = false;
    }
    // Resets every row's styling, then tints only the row that was tapped.
    for (View menuItemView : menuItemViews) {
      styleMenuItem(menuItemView);
    }
    applyIconTint((ImageView) view.findViewById(ViewIds.menu_item_glyph), selectedIconColor);
    // The reload itself is done by BillingCallback.onCustomerSelected, which calls
    // loadCustomerShortcuts.
    requestPurchaseStatus(customerId);
  }

  private void requestPurchaseStatus(int customerId) {
    Bundle reloadArgs = new Bundle();
    billingManager.updatePermissions(customerId, reloadArgs);
  }

  private void setControlsEnabled2(boolean enabled) {
    // Each view and the menu item are checked for null because this can run before the selector is
    // built or before the menu is inflated.
    if (availableHeaderLayout != null) {
      availableHeaderLayout.setEnabled(enabled);
    }
    if (systemGlyph != null) {
      systemGlyph.setEnabled(enabled);
    }
    if (editMenuItem != null) {
      setMenuItemAlpha(editMenuItem, enabled);
    }
  }

  private void checkUnsavedChanges(View v) {
    activeShortcuts = activeAdapter.getItems();
    // A change is a different count or a different id at any index. Prev [A, B] against current
    // [B, A] counts as changed, while new options on the same shortcuts in the same order do not.
    boolean hasChanges = prevActiveShortcuts.size() != activeShortcuts.size();
    if (!hasChanges) {
      for (int i = 0; i < prevActiveShortcuts.size(); i++) {
        if (!prevActiveShortcuts.get(i).getId().equals(activeShortcuts.get(i).getId())) {
          hasChanges = true;
          break;
        }
      }
    }
    // Choosing discard in the dialog returns REQUEST_ID_DISCARD_CHANGES, which calls
    // setEditMode(false).
    if (hasChanges) {
      AlarmDialogFragmentNew alert = createUnsavedChangesDialog();
      showDialog(alert);
    } else {
      setEditMode(false);
    }
  }

  private void saveChanges(View v) {
    if (activeAdapter != null) {
      //Get data from active shortcuts adapter, preserving order
      activeShortcuts = activeAdapter.getItems();
      // Persists the ordered list first, then publishes it; list order becomes each ShortcutInfo's
      // index in toShortcutInfos.
      createShortcutSource().saveShortcuts(supportedMenuIds, activeShortcuts);
      if (shortcutManager != null) {
        shortcutManager.setDynamicShortcuts(toShortcutInfos(activeShortcuts));
        clearFilters();
      }
    }
  }

  private void enterEditMode(View v) {
    //Preserve shortcuts before edit mode, so that changes can be discarded
    prevActiveShortcuts = copyShortcuts(activeShortcuts);
    prevAvailableShortcutsMap.putAll(copyAvailableMap());
    setEditMode(true);
  }

  private void toggleSystemList(View v) {
    // The new state is read before the animator flips, so the flag matches the state after
    // expand() runs.
    systemListExpanded = !systemListAnimator.isExpanded();
    systemListAnimator.expand();
    refreshActiveList();
    refreshAvailableList();
  }

  private void onCustomerMenuClicked(Integer id, View v) {
    selectCustomer(v, id);
  }

  /**
   * Copy all shortcuts from available shortcut Map.
   */
  private HashMap<Integer, ArrayList<LauncherShortcut>> copyAvailableMap() {
    // Each customer's list is copied through copyShortcuts, so the result shares no list or
    // shortcut objects with the live map.
    HashMap<Integer, ArrayList<LauncherShortcut>> shortcutCopies = new HashMap<>();
    for (int id : availableShortcutsMap.keySet()) {
      shortcutCopies.put(id, copyShortcuts(availableShortcutsMap.get(id)));
    }

    return shortcutCopies;
  }

  public ArrayList<LauncherShortcut> getCurrentShortcuts() {
    // The list that the add methods append to; buildShortcutList puts an empty list under the
    // selected customer first, so it is not null during building.
    return availableShortcutsMap.get(selectedCustomerId);
  }

  private AlarmDialogFragmentNew createUnsavedChangesDialog() {
    // The positive button discards changes; cancel leaves edit mode active.
    return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, REQUEST_ID_DISCARD_CHANGES)
            .setMessageResourceId(StringResources.shortcuts_unsaved_changes_message)
            .setPositiveButtonResourceId(StringResources.discard)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .build();
  }

  private ArrayList<ShortcutInfo> toShortcutInfos(ArrayList<LauncherShortcut> shortcuts) {
    ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
    for (int i = 0; i < shortcuts.size(); i++) {
      // The loop index is passed with each shortcut, so the published order matches the list
      // order.
      shortcutInfos.add(ShortcutUtils.createShortcutInfo(shortcuts.get(i), getContext(), i));
    }

    return shortcutInfos;
  }

  private AlarmDialogFragmentNew buildArmingDialog(LauncherShortcut shortcut, int position) {
    // Only security shortcuts have arming options
    if (shortcut.getType() != 1) {
      return null;
    }

    SecurityShortcutDetails securityShortcut = (SecurityShortcutDetails) shortcut;

    // A security shortcut missing either option list cannot offer options. The snackbar action
    // selects the shortcut's own system, which rebuilds its data.
    if (isBrokenShortcut(shortcut)) {
      showSnackbar(StringResources.shortcuts_broken_shortcut, StringResources.shortcuts_select_system,
              v -> selectSystemForBrokenShortcut(shortcut, v));
      return null;
    } else {
      int requestId;
      String message = String.format(getString(StringResources.shortcuts_arm_options_message), shortcut.getName());

      // Starts from the shortcut's own intent extras, so current options are preselected.
      Bundle configExtras = shortcut.createIntent(getContext()).getExtras();

      // An enabled shortcut is already active and gets edited; any other shortcut is being added,
      // so every option flag is cleared first.
      if (shortcut.isEnabled()) {
        requestId = REQUEST_ID_EDIT_SHORTCUT;
      } else {
        configExtras.putBoolean("IS_SILENT_ARMING", false);
        configExtras.putBoolean("IS_NIGHT_ARMING", false);
        configExtras.putBoolean("IS_FORCE_BYPASS_ARMING", false);
        configExtras.putBoolean("IS_NO_ENTRY_DELAY_ARMING", false);
        configExtras.putBoolean("EXTRA_IS_SELECTIVELY_BYPASS_ARMING", false);
        configExtras.putBoolean("IS_FORCE_ARM", false);

        requestId = REQUEST_ID_ADD_SHORTCUT;
      }
      // Returned in the result extras so onActivityResult can find the shortcut. It indexes the
      // active list for edits and the available list for adds.
      configExtras.putInt(REQUEST_POSITION_KEY, position);

      return ArmingConfirmationDialog.createFromShortcut(getListenerTag(),
              requestId, message, securityShortcut, configExtras);
    }
  }

  /**
   * Create a deep copy of a shortcut list by calling each shortcut's copy() method.
   */
  private ArrayList<LauncherShortcut> copyShortcuts(List<LauncherShortcut> shortcuts) {
    ArrayList<LauncherShortcut> shortcutCopies = new ArrayList<>();
    for (LauncherShortcut shortcut : shortcuts) {
      shortcutCopies.add(shortcut.copy());
    }

    return shortcutCopies;
  }

  private class BillingCallback implements CustomerPermissionsListener {
    @Override
    public void onUpdateFailed() {
      showResource(StringResources.billing_generic_error);
    }

    @Override
    public void onCustomerSelected(int customerId, Bundle args) {
      // Shortcuts load only when the fragment reports ready, so a permission result arriving in
      // another state loads nothing.
      if (isReady()) {
        loadCustomerShortcuts();
      }
    }
  }

  private void selectSystemForBrokenShortcut(LauncherShortcut shortcut, View v) {
    // The priority is used as the customer id and boxed so it can be compared with equals against
    // the Integer tag on each row.
    int customerId = shortcut.getPriority();
    Integer boxedCustomerId = customerId;
    // menuItemViews is null when only one customer exists, since no selector rows were built.
    if (menuItemViews == null) {
      return;
    }
    for (View menuItem : menuItemViews) {
      if (boxedCustomerId.equals(menuItem.getTag())) {
        selectCustomer(menuItem, customerId);
        break;
      }
    }
  }

  @Override
  protected boolean shouldRegisterListener() {
    // Listener registration is off while editing, so the shortcut lists are not rebuilt mid-edit.
    return !editMode;
  }

  @Override
  public boolean isBackArrowShown() {
    return true;
  }

  @Override
  public boolean isCompactLayout() {
    return false;
  }

  public void styleMenuItem(View menuItem) {
    // Restores the default text colour and icon tint of a selector row not chosen.
    ImageView glyph = menuItem.findViewById(ViewIds.menu_item_glyph);
    TextView title = menuItem.findViewById(ViewIds.menu_item_title);

    title.setTextColor(ContextColors.getColor(getContext(), ColorResources.menu_item_text_color));
    applyIconTint(glyph, ContextColors.getColor(getContext(), ColorResources.menu_icon_color));
  }

  @Override
  public int getTitleResId() {
    return StringResources.menu_app_settings;
  }

  @Override
  public void inflateMenu(Menu menu, MenuInflater inflater) {
    // The edit action starts dimmed until content has loaded.
    editMenuItem = addDefaultMenuItemWithIcon(menu, 1,
            StringResources.shortcuts_edit, StringResources.shortcuts_edit, IconIds.edit_icon, this::enterEditMode);
    setControlsEnabled2(contentLoaded);

    doneMenuItem = addDefaultMenuItem(menu, 2, StringResources.shortcuts_done);
    // The done action saves through its action view's click listener.
    doneMenuItem.getActionView().setOnClickListener(this::saveChanges);

    // The action bar item that exits the screen goes through the unsaved-changes check.
    editExitView = getActionBarItem();
    editExitView.setOnClickListener(this::checkUnsavedChanges);

    doneMenuItem.setVisible(false);
    editMenuItem.setVisible(true);

    // Replays edit mode restored from the bundle now that the done and edit menu items exist.
    if (editMode) {
      setEditMode(true);
    }
  }

  @Override
  public boolean isScrollable() {
    // Delegates to isPanelVisible, so in edit mode this call also triggers the unsaved-changes
    // check.
    return isPanelVisible();
  }

  @Override
  public boolean isFabVisible() {
    return true;
  }

  @Override
  public boolean isTransitionEnabled() {
    return true;
  }

  @Override
  public void onPause() {
    // Ends any drag in progress before the fragment pauses.
    if (activeRecycler != null) {
      activeRecycler.stopDragging();
    }

    if (availableRecycler != null) {
      availableRecycler.stopDragging();
    }
    super.onPause();
  }

  @Override
  public boolean isPanelVisible() {
    // While editing, leaving is intercepted: the exit view's click runs checkUnsavedChanges, and
    // returning true reports the event handled.
    if (editMode) {
      // Need to discard changes to shortcuts before leaving edit mode
      editExitView.performClick();
      return true;
    }
    return false;
  }

  @Override
  public boolean matchesRequestType(String tag) {
    // Events are matched to this fragment by the request class's canonical name.
    return DashboardForShortcutsRequest.class.getCanonicalName().equals(tag);
  }

  public class ShortcutViewHolder extends ReorderableViewHolder {
    private final LinearLayout addRemoveContainer;
    private final ImageView addRemoveIcon;
    private final ImageView typeIcon;
    private final LinearLayout optionsContainer;
    private final ImageView optionsIcon;
    private final TextView shortcutNameView;
    private final TextView systemNameView;

    public ShortcutViewHolder(View itemView) {
      super(itemView);
      // Views of a row in shortcuts_list_item, filled by ShortcutAdapter.onBindViewHolder.
      shortcutNameView = itemView.findViewById(ViewIds.shortcut_name);
      systemNameView = itemView.findViewById(ViewIds.system_name);
      addRemoveContainer = (LinearLayout) itemView.findViewById(ViewIds.add_remove_icon_container);
      addRemoveIcon = (ImageView) itemView.findViewById(ViewIds.add_remove_icon);
      typeIcon = (ImageView) itemView.findViewById(ViewIds.type_icon);
      optionsContainer = (LinearLayout) itemView.findViewById(ViewIds.options_icon_container);
      optionsIcon = (ImageView) itemView.findViewById(ViewIds.options_icon);
    }

    @Override
    protected int getInflatedId() {
      return ViewIds.container;
    }

    @Override
    protected int getLayoutResource() {
      return ViewIds.drag_handle;
    }
  }

  public class ShortcutAdapter extends SelectableRecyclerAdapter<ShortcutViewHolder, LauncherShortcut> {
    /**
     * Only used in edit mode; false makes the add or remove control INVISIBLE, which keeps its
     * space in the row, rather than GONE.
     */
    private boolean showRemoveButtons = true;

    public ShortcutAdapter(List<LauncherShortcut> itemCollection, List<Integer> selectedItems) {
      super(itemCollection, selectedItems, null);
    }

    @Override
    public ShortcutViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
      return new ShortcutViewHolder(inflater.inflate(LayoutIds.shortcuts_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShortcutViewHolder holder, int position) {
      // Base binding runs first, then this method sets row contents and listeners.
      super.bindItem(holder, position);
      final LauncherShortcut shortcut = dataSet.get(position);

      holder.shortcutNameView.setText(shortcut.getName());
      holder.systemNameView.setText(shortcut.getDescription());
      holder.typeIcon.setImageResource(shortcut.getIconResource(false));

      // Tint the doorbell and video icons
      switch (shortcut.getType()) {
        case 8:
        case 2:
          ColorUtils.setDrawableTint(holder.typeIcon, getThemeColor(ColorResources.menu_icon_color));
          break;
      }

      // Outside edit mode both controls are removed entirely.
      if (editMode) {
        if (showRemoveButtons) {
          holder.addRemoveContainer.setVisibility(View.VISIBLE);
        } else {
          holder.addRemoveContainer.setVisibility(View.INVISIBLE);
        }

        // A shortcut not enabled sits in the available list and shows an add button; an active one
        // shows a remove button, and arming shortcuts also show an options button.
        if (!shortcut.isEnabled()) {
          holder.addRemoveIcon.setImageResource(DrawableRes.icn_add);
          holder.addRemoveIcon.setBackgroundResource(DrawableResources.blue_circle_background);
          holder.optionsContainer.setVisibility(View.GONE);
        } else {
          holder.addRemoveIcon.setImageResource(DrawableResources.icn_minus);
          holder.addRemoveIcon.setBackgroundResource(DrawableResources.red_circle_background);
          holder.optionsIcon.setColorFilter(selectedIconColor);
          if (shortcut.isArming()) {
            holder.optionsContainer.setVisibility(View.VISIBLE);
          } else {
            holder.optionsContainer.setVisibility(View.GONE);
          }
        }
      } else {
        holder.addRemoveContainer.setVisibility(View.GONE);
        holder.optionsContainer.setVisibility(View.GONE);
      }

      holder.addRemoveContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A position of -1 means the holder is no longer bound, and the tap is ignored. The
          // shortcut's isEnabled() picks which list the move starts from.
          if (holder.getBindingAdapterPosition() != -1) {
            moveShortcutInList(shortcut.isEnabled(), holder.getBindingAdapterPosition());
          }
        }
      });

      holder.optionsContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Syncs the active list with the adapter first, so the position sent with the dialog
          // indexes the same order.
          activeShortcuts = activeAdapter.getItems();
          showDialog(buildArmingDialog(shortcut, holder.getBindingAdapterPosition()));
        }
      });
    }

    public void setRemoveButtonsVisible(boolean isVisible) {
      // Read at bind time, so callers must notify the adapter for a change to show.
      showRemoveButtons = isVisible;
    }
  }

  private ShortcutManager2 createShortcutSource() {
    // A new store is created on each call, bound to the host activity.
    return new ShortcutStoreImpl(getActivityHost());
  }

  private boolean isBrokenShortcut(LauncherShortcut shortcut) {
    // Only security shortcuts can be broken, when either arming option list is missing.
    if (shortcut instanceof SecurityShortcutDetails) {
      SecurityShortcutDetails securityShortcut = (SecurityShortcutDetails) shortcut;
      return securityShortcut.getValidArmingOptions() == null ||
              securityShortcut.getInvalidArmingOptions() == null;
    }

    return false;
  }

  private void buildShortcutList(GetDashboardForShortcutsResponse response,
                                 ShortcutManager2 shortcutSource) {
    // Rebuilds the selected customer's candidates from scratch; the add methods append to this
    // list through getCurrentShortcuts.
    availableShortcutsMap.put(selectedCustomerId, new ArrayList<>());

    // Card order from the dashboard settings sets the order of candidates and the positions they
    // receive.
    for (DashboardCardSettings card : getShortcutCards(response)) {
      addShortcutsForCard(card.getCardType(), response);
    }
    ArrayList<LauncherShortcut> shortcuts = availableShortcutsMap.get(selectedCustomerId);
    if (shortcuts == null) {
      shortcuts = new ArrayList<>();
    }

    // Updates existing system shortcuts with fresh data for both the candidates and the active
    // shortcuts.
    if (shortcutManager != null) {
      shortcutManager.updateShortcuts(toShortcutInfos(shortcuts));
      shortcutManager.updateShortcuts(toShortcutInfos(activeShortcuts));
    }

    boolean shouldSave = false;
    // Reconciles this customer's active shortcuts with the fresh candidates by id. A match of the
    // same class is refreshed from the candidate's intent and removed from the candidates, since
    // it is already active. A match of another class, or no match by the last candidate, removes
    // the shortcut from the store and the active list. When the candidate list is empty, the inner
    // loop does not run and the shortcut stays.
    for (int i = 0; i < activeShortcuts.size(); ++i) {
      LauncherShortcut shortcut = activeShortcuts.get(i);
      int customerId = shortcut.getPriority();
      if (customerId == selectedCustomerId) {
        for (int j = 0; j < shortcuts.size(); ++j) {
          LauncherShortcut newShortcut = shortcuts.get(j);
          if (shortcut.getId().equals(newShortcut.getId())) {
            if (shortcut.getClass().equals(newShortcut.getClass())) {
              Intent originalIntent = newShortcut.createIntent(getContext());
              // A shortcut that was broken before the refresh forces a save, so its repaired data
              // is persisted.
              shouldSave = shouldSave || isBrokenShortcut(shortcut);
              shortcut.restoreFromIntent(originalIntent);
              shortcuts.remove(j);
              break;
            } else {
              shortcutSource.removeShortcut(supportedMenuIds, shortcut.getId());
              activeShortcuts.remove(i);
              // Steps i back after removing an entry so the next shortcut, which shifted into
              // index i, is not skipped.
              i--;
              shouldSave = true;
              break;
            }
          } else if (j == shortcuts.size() - 1) {
            shortcutSource.removeShortcut(supportedMenuIds, shortcut.getId());
            activeShortcuts.remove(i);
            i--;
          }
        }
      }
    }

    if (prevAvailableShortcutsMap != null) {
      // Refreshes the discard snapshot for this customer with copies of the reconciled candidates.
      prevAvailableShortcutsMap.put(selectedCustomerId, copyAvailableMap().get(selectedCustomerId));
    }

    if (shouldSave) {
      shortcutSource.saveShortcuts(supportedMenuIds, activeShortcuts);
    }
    finishLoading();
  }

  private String getSelectedCustomerName() {
    return shortcutProvider.getCustomerName(selectedCustomerId);
  }

  private ArrayList<Integer> getShortcutPositions(List<LauncherShortcut> shortcuts) {
    // Collects position numbers in list order for use as an adapter's selected items.
    ArrayList<Integer> ids = new ArrayList<>();
    for (LauncherShortcut activeShortcut : shortcuts) {
      ids.add(activeShortcut.getPosition());
    }
    return ids;
  }

  private List<DashboardCardSettings> getShortcutCards(GetDashboardForShortcutsResponse response) {
    // Card settings already held by the host take precedence over those in the shortcuts response.
    GetDashboardCardSettingsResponse cardResponse = getCard(GetDashboardCardSettingsResponse.class);
    if (cardResponse != null) {
      return cardResponse.getCardSettings();
    } else {
      return response.getCardSettings();
    }
  }

  private void addShortcutsForCard(int type, GetDashboardForShortcutsResponse response) {
    // Each dashboard card type adds its own kind of shortcut; types not listed add nothing.
    switch (type) {
      case 2:
        addVideoShortcuts(response.getCameraList());
        break;
      case 3:
        addLightShortcuts(response.getLights());
        break;
      case 0:
        addSecurityShortcuts(response.getArmingStates());
        break;
      case 7:
        addLockShortcuts(response.getLocks());
        break;
      case 18:
        addDoorbellShortcuts(response.getSharedCameras());
        break;
      case 8:
        addGarageDoorShortcuts(response.getJalnoLio());
        break;
      case 4:
        addThermostatShortcuts(response.getThermostats());
        break;
      case 35:
        addGateShortcuts(response.getGates());
        break;
      case 31:
        addShadeShortcuts(response.getShades());
        break;
    }
  }

  private void addSecurityShortcuts(List<ArmingStateItem> securityItems) {
    // Runs only when the customer has remote arming permission. For each arming item, options
    // other than SELECTIVELY_BYPASS_SENSORS are used, one shortcut is added per arming state,
    // night arming is skipped, and each shortcut takes the next position.
    if (hasCustomerFeature(selectedCustomerId, new RemoteArmingAllowed())) {
      for (ArmingStateItem armingItem : securityItems) {
        for (ArmingStateWithValidArmingOptions validArmingOptions :
                armingItem.copyWithoutState(ArmingOption.SELECTIVELY_BYPASS_SENSORS)) {
          if (validArmingOptions.getArmingState() != ArmingState.ARM_NIGHT) {
            getCurrentShortcuts().add(new SecurityShortcutDetails(getContext(), 1,
                    selectedCustomerId, positionCounter,
                    getSelectedCustomerName(), armingItem,
                    validArmingOptions));
            positionCounter++;
          }
        }
      }
    }
  }

  private void addGarageDoorShortcuts(ArrayList<GarageDoorItem> garageItems) {
    // Each remotely controllable garage door gives two shortcuts, built with the values 3 and 2,
    // each taking the next position.
    if (hasCustomerFeature(selectedCustomerId, new JalnoLioRationaleCheck())) {
      for (GarageDoorItem garageDoorItem : garageItems) {
        if (garageDoorItem.getSupportsRemoteControl()) {
          getCurrentShortcuts().add(new GarageDoorShortcutDetails(getContext(), 4, selectedCustomerId,
                  positionCounter, getSelectedCustomerName(),
                  garageDoorItem, 3));
          positionCounter++;
          getCurrentShortcuts().add(new GarageDoorShortcutDetails(getContext(), 4, selectedCustomerId,
                  positionCounter, getSelectedCustomerName(),
                  garageDoorItem, 2));
          positionCounter++;
        }
      }
    }
  }

  private void addGateShortcuts(ArrayList<GateItem> gates) {
    // Each remotely controllable gate gives one shortcut built with 3, and a second built with 2
    // only when it also supports remote close.
    if (hasCustomerFeature(selectedCustomerId, new GatesInAppDeniedCheck())) {
      for (GateItem gate : gates) {
        if (gate.getSupportsRemoteControl()) {
          getCurrentShortcuts().add(new GateShortcutDetails(getContext(), selectedCustomerId,
                  positionCounter, getSelectedCustomerName(),
                  gate, 3));

          positionCounter++;
          if (gate.getSupportsRemoteClose()) {
            getCurrentShortcuts().add(new GateShortcutDetails(getContext(), selectedCustomerId,
                    positionCounter, getSelectedCustomerName(),
                    gate, 2));
            positionCounter++;
          }
        }
      }
    }
  }

  private void addVideoShortcuts(ArrayList<CameraListItem> cameras) {
    // One shortcut per camera, skipped entirely without the live video permission or without a
    // context.
    if (hasCustomerFeature(selectedCustomerId, new LiveVideoFeatureGate()) && getContext() != null) {
      for (CameraListItem camera : cameras) {
        getCurrentShortcuts().add(new VideoShortcutDetails(getContext(), 2, selectedCustomerId,
                positionCounter, getSelectedCustomerName(), camera));
        positionCounter++;
      }
    }
  }

  private void addLightShortcuts(ArrayList<LightItem> lights) {
    // All lights share a single shortcut, added when at least one light exists and the customer
    // has the capability.
    if (hasCustomerCapability(selectedCustomerId, Capability.LIGHTS_IN_APP) && lights.size() > 0) {
      getCurrentShortcuts().add(new LightShortcutDetails(getContext(), 5, selectedCustomerId,
              positionCounter, getSelectedCustomerName()));
      positionCounter++;
    }
  }

  private void addLockShortcuts(ArrayList<LockItem> locks) {
    // Only locks whose isBypassed() returns true give shortcuts, two per lock, built with 3 and
    // then 2.
    if (hasCustomerFeature(selectedCustomerId, new LocksInAppScreen())) {
      for (LockItem lock : locks) {
        if (lock.isBypassed()) {
          getCurrentShortcuts().add(new LockShortcutDetails(getContext(), 3, selectedCustomerId,
                  positionCounter, getSelectedCustomerName(), lock, 3));
          positionCounter++;
          getCurrentShortcuts().add(new LockShortcutDetails(getContext(), 3, selectedCustomerId,
                  positionCounter, getSelectedCustomerName(), lock, 2));
          positionCounter++;
        }
      }
    }
  }

  private void addDoorbellShortcuts(ArrayList<CameraListItem> cameras) {
    // One shortcut per shared camera, under the same live video and context checks as video
    // shortcuts.
    if (hasCustomerFeature(selectedCustomerId, new LiveVideoFeatureGate()) && getContext() != null) {
      for (CameraListItem camera : cameras) {
        getCurrentShortcuts().add(new DoorbellShortcutDetails(getContext(), 8, selectedCustomerId,
                positionCounter, getSelectedCustomerName(), camera));
        positionCounter++;
      }
    }
  }

  private void addThermostatShortcuts(ArrayList<ThermostatItem> thermostats) {
    if (hasCustomerFeature(selectedCustomerId, new ThermostatsAnyPermissionCheck())) {
      for (ThermostatItem thermostat : thermostats) {
        // The label is formatted into the shortcuts_view template; this builder takes no context,
        // unlike the others.
        String displayName = String.format(getResources().getString(StringResources.shortcuts_view), thermostat.getLabel());
        getCurrentShortcuts().add(new ThermostatShortcutDetails(6, selectedCustomerId, positionCounter,
                getSelectedCustomerName(), displayName, thermostat.getId()));
        positionCounter++;
      }
    }
  }

  private void addShadeShortcuts(ArrayList<Shade> shades) {
    // A single shortcut covers all shades; this uses isItemEnabled rather than a check for the
    // selected customer.
    if (isItemEnabled(new ShadesPermissionCheck()) && shades.size() > 0) {
      getCurrentShortcuts().add(new ShadeShortcutDetails(getContext(), 7, selectedCustomerId, positionCounter,
              getSelectedCustomerName()));
      positionCounter++;
    }
  }

}
