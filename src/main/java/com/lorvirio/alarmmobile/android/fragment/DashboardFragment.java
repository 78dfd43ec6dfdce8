/*
 * Shows the home dashboard as a RecyclerView of cards fed by a composite adapter, plus a
 * separately hosted panic card and older AlarmCard views, and routes network updates, dialog
 * results, permission results and web view results to the cards' delegates. onCreate filters the
 * available cards by permission into a tag-keyed map. onCreateView builds one adapter delegate per
 * permitted card from that map. Each doRefresh then reads the cached dashboard and card-settings
 * responses, recomputes which cards to show, re-sorts them when needed and submits the sorted list
 * with optional footer models. Results aimed at a card whose view holder is not yet bound are
 * queued by tag and delivered by a scroll listener once that card is on screen.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.adapter.composite.CompositeAdapter;
import com.lorvirio.alarmmobile.android.analytics.performance.FirstDrawCallback;
import com.lorvirio.alarmmobile.android.analytics.performance.FirstDrawListener;
import permissions6.PermissionsManager;
import app.model3.WebViewAction;
import com.lorvirio.alarmmobile.android.databinding.DashboardFragmentBinding;
import com.lorvirio.alarmmobile.android.feature.auth.permission.MobileWebServicesWritePermissionChecker;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CardCynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CardCynoRelAlarmContent;
import com.lorvirio.alarmmobile.android.feature.dashboard.analytics.DashboardPerformanceLogger;
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.CardDialogHelper;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.DashboardCardAdapterDelegate;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.DashboardCardOnChangeListener;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.editdashboard.EditDashboardButtonAdapterDelegate;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.editdashboard.EditDashboardButtonModel;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.poweredbyicon.PoweredByIconAdapterDelegate;
import app.poweredby.PoweredByIconListener;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.poweredbyicon.PoweredByIconModel;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.poweredbyicon.PoweredByIconViewHolder;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.DialogResult;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.RefreshResult;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.delegate.OnDialogFinishedDelegate;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.DashboardRecyclerView;
import com.lorvirio.alarmmobile.android.feature.dashboard.util.DashboardRequestExecutor;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemManagerWrapper;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom;
import systems.SystemInfo;
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.gallarix.GallaRixDialogHelper;
import com.lorvirio.alarmmobile.android.feature.gallarix.GallaRixDialogHelperHost;
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment.PanicMessageDashboardCard;
import com.lorvirio.alarmmobile.android.menu.view.DynamicSystemMenuBottomSheet;
import com.lorvirio.alarmmobile.android.presenter.AlarmCard;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import app.util2.BundleUtils;
import com.lorvirio.alarmmobile.android.util.CollectionUtils;
import com.lorvirio.alarmmobile.android.util.DashboardFragmentUtils;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.view.ScrollStateListener;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.webservice.request.GetDashboardRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DashboardCardListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardFragment extends AlarmFragment implements ScrollStateListener,
    GallaRixDialogHelperHost, CardDialogShower, DashboardCardOnChangeListener {
  /**
   * Argument key: newInstance sets it, onCreate reads it and onStop overwrites it with whether the
   * fragment was active.
   */
  private static final String EXTRA_REQUEST_MADE = "EXTRA_REQUEST_MADE";
  /**
   * Key under which the pending per-card results are saved in onSaveInstanceState and read back in
   * onCreateView.
   */
  private static final String EXTRA_DELEGATED_RESULTS = "delegated_results";
  /**
   * Read from update arguments in doHandleUpdate; a value of 1 is logged as a manual refresh, and
   * a missing key reads as 0.
   */
  private static final String EXTRA_DASHBOARD_REFRESH_REASON = "EXTRA_DASHBOARD_REFRESH_REASON";
  /**
   * Key in network update arguments naming the request class; forwardNetworkResponse passes its
   * value to each delegate's isUpdateRelevant.
   */
  private static final String EXTRA_REQUEST_CLASS = "REQUEST_CLASS";
  /**
   * Keys read from the fragment results in passWebViewResultsToCards; the app code falls back to
   * -1 when absent.
   */
  private static final String EXTRA_WEBVIEW_TARGET_CARDTYPE = "EXTRA_WEBVIEW_TARGET_CARDTYPE";
  private static final String EXTRA_WEBVIEW_APPCODE = "EXTRA_WEBVIEW_APPCODE";
  private static final String EXTRA_WEBVIEW_APPMESG = "EXTRA_WEBVIEW_APPMESG";
  /**
   * onDialogFinished reads the bundle stored under EXTRA_ARGS in the dialog's Intent, then the
   * target card tag stored under TARGET_DASHBOARD_CARD inside it.
   */
  private static final String EXTRA_ARGS = "extra_args";
  private static final String TARGET_DASHBOARD_CARD = "TARGET_DASHBOARD_CARD";
  private static final String KEY_SWITCHING_SYSTEM_FROM = "KEY_SWITCHING_SYSTEM_FROM";
  /**
   * Only this request code is passed from onActivityResult to the card delegates.
   */
  private static final int REQUEST_CODE_SHOP_NOW_WEBVIEW_EXIT = 777;
  /**
   * Request codes matched against the first argument of onDialogFinished to choose a handler
   * branch.
   */
  private static final int REQUEST_CODE_SYSTEM_MENU_DASHBOARD = 17;
  private static final int REQUEST_CODE_POST_ALARM_ANALYTICS = 4;
  /**
   * enabledSwipeForSwipeSpinner turns swipe off above this count: 9 available systems disable it,
   * while 8 leave the decision to the superclass.
   */
  private static final int MAX_SYSTEMS_FOR_SPINNER = 8;
  /**
   * Older card list filled by addAlarmCardIfYouShould; its views are recreated in
   * refreshDashboardView, updated in doRefresh and destroyed in cleanUpQuaraRel.
   */
  @Deprecated private ArrayList<AlarmCard> mAlarmCardList;
  /**
   * When false, the next doRefresh that finds cached card settings re-sorts mDashboardCardsSorted.
   * onStart, checkForChanges and doHandleUpdate set it back to false.
   */
  private boolean mCardsReordered;

  /**
   * Number of fixed cards among the shown cards, computed by checkForChanges. putCardsInOrder
   * copies this many leading entries of mDashboardCardsToShow unchanged, so the fixed cards must
   * come first in that list.
   */
  private int mIndexOfFirstReorderableCard = 0;

  /**
   * Built by createCardAdapter; it holds one delegate per permitted card, followed by the
   * edit-dashboard button delegate and the powered-by icon delegate.
   */
  private CompositeAdapter mCardAdapter;

  private final CardDialogHelper mCardDialogHelper = new CardDialogHelper();
  /**
   * Payloads for cards whose view holder was not bound when the result arrived, keyed by card tag
   * and kept in arrival order. The map is saved across recreation.
   */
  private final HashMap<String, ArrayList<Object>> mDelegatedResults = new HashMap<>();
  /**
   * A single instance, so the add and remove calls on the RecyclerView always refer to the same
   * listener.
   */
  private final DelegatedResultsOnScrollListener mDelegatedResultsOnScrollListener =
      new DelegatedResultsOnScrollListener();

  /**
   * LinkedHashMap keyed by card tag, holding only cards that passed their permission check. Its
   * insertion order follows getDashboardCards, and checkForChanges keeps that order in
   * mDashboardCardsToShow.
   */
  private HashMap<String, DashboardCard> mDashboardCardsWithPermissionMap;
  /**
   * Cards that passed both permission and shouldShowCard on the last change check, in map order;
   * the next check compares against it to detect added or removed cards.
   */
  private ArrayList<DashboardCard> mDashboardCardsToShow;

  /**
   * View of the standalone panic card inside standalonePriteRaLayout; null until
   * setupPanicMessageCardIfShould creates it, and again after removal or view destruction.
   */
  private AlarmCardLayout<?> mPriteRaCardView;
  /**
   * Set only when the panic card passes its permission check; while it stays null, no panic view
   * is created.
   */
  private DashboardCard mPriteRaCard;

  /**
   * The cards in display order: the fixed cards first, followed by the reorderable cards in the
   * order given by the user's card settings.
   */
  private ArrayList<DashboardCard> mDashboardCardsSorted;

  /**
   * Set in onAttach only when the host is MainActivity and cleared in onDetach, so every use
   * checks it for null.
   */
  private DashboardRequestExecutor dashboardRequestExecutor;
  /**
   * Both footer models are created once and reused across refreshes, so each submitted list
   * carries the same instances.
   */
  private PoweredByIconModel poweredByIconModel;
  private EditDashboardButtonModel editDashboardButtonModel;
  /**
   * Started in onAttach and handed to the first-draw callback in onViewCreated.
   */
  private Trace mFragmentLoadTrace;
  private final String mTraceTag = getClass().getSimpleName();

  private MultiSystemManagerWrapper mMultiSystemManagerWrapper;
  private MultiSystemAccessManager mMultiSystemAccessManager;
  /**
   * Card settings seen by the last doRefresh; doHandleUpdate compares them with the freshly cached
   * settings to decide whether to re-sort.
   */
  private GetDashboardCardSettingsResponse mPreviousGetDashboardCardSettingsResponse;
  /**
   * Whether a dashboard request has been made for this visible session. doRefresh sends one only
   * while it is false, and onStop resets it.
   */
  private boolean mRequestMade;
  private DashboardFragmentBinding mViewBinding;
  /**
   * Decides whether its dialog is due after onStart and after each forwarded network response;
   * onDialogFinished hands it the dialog's result.
   */
  private GallaRixDialogHelper mPaaDialogHelper = new GallaRixDialogHelper();

  /**
   * The flag is only a hint: onCreate treats it as true only if a dashboard response is also
   * cached.
   */
  public static DashboardFragment newInstance(boolean requestMade) {
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_REQUEST_MADE, requestMade);
    DashboardFragment fragment = new DashboardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Started before any view exists; the first-draw callback registered in onViewCreated receives
    // it.
    mFragmentLoadTrace = DashboardPerformanceLogger.INSTANCE.startLoadTrace(mTraceTag);
    if (context instanceof MainActivity) {
      // The host activity doubles as the executor that sends dashboard requests.
      dashboardRequestExecutor = (MainActivity) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mRequestMade = false;

    // The request only counts as made if it was flagged and a cached dashboard response exists
    Bundle args = getArguments();
    if (args != null) {
      // For example, a true flag with no cached GetDashboardResponse yields false, so the first
      // doRefresh sends a request.
      mRequestMade =
          args.getBoolean(EXTRA_REQUEST_MADE, false)
              && (getAlarmApplication().getCachedResponse(GetDashboardResponse.class) != null);
    }

    mMultiSystemAccessManager = new MultiSystemAccessManager();
    mMultiSystemManagerWrapper = new MultiSystemManagerWrapper(mMultiSystemAccessManager);
    // Runs before onCreateView, because createCardAdapter builds its delegates from the map filled
    // here.
    addCardsToDashboardIfShould();
  }

  /**
   * Resets every card collection, then fills them inside one permissions-manager callback: the
   * permitted dashboard cards, the panic card and the CardCynoRelAlarm legacy card.
   */
  private void addCardsToDashboardIfShould() {

    mCardsReordered = false;
    mDashboardCardsWithPermissionMap = new LinkedHashMap<>();
    mDashboardCardsToShow = new ArrayList<>();
    mDashboardCardsSorted = new ArrayList<>();
    mAlarmCardList = new ArrayList<>();

    // Cleared before the loop below registers every reorderable card with the application again.
    getAlarmApplication().clearReorderableCards();
    AlarmApplication application = getAlarmApplication();

    // Uses a new MultiSystemAccessManager rather than the field instance; its permissions manager
    // is passed to every permission check below.
    new MultiSystemAccessManager()
        .execWithPermissionsManager(
            permissionsManager -> {
              for (DashboardCard card : DashboardFragmentUtils.getDashboardCards(application)) {

                addCardIfShould(card, permissionsManager);
              }
              createPanicCard(new PanicMessageDashboardCard(), permissionsManager);
              addAlarmCardIfYouShould(
                  new CardCynoRelAlarm(
                      null,
                      new CardCynoRelAlarmContent(
                          getAlarmApplication(), getAlarmActivity()),
                      null),
                  permissionsManager);
              // The callback returns null; only its changes to the card collections matter.
              return null;
            });
  }

  /**
   * Keeps the card only when its permission check passes; on failure any earlier value of
   * mPriteRaCard is left as it was.
   */
  private void createPanicCard(DashboardCard panicMessageDashboardCard, PermissionsManager manager) {
    if (panicMessageDashboardCard
        .getPermissionsChecker()
        .hasSufficientPermissions(manager)) {
      mPriteRaCard = panicMessageDashboardCard;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results with other request codes go only to the superclass.
    if (requestCode == REQUEST_CODE_SHOP_NOW_WEBVIEW_EXIT) {
      forwardResultToDashboardCardDelegate(
          delegate -> delegate.onNestedActivityResult(requestCode, resultCode, data));
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Times view creation; it is stopped just before the root view is returned.
    Trace onCreateViewTrace =
        DashboardPerformanceLogger.INSTANCE.startOnCreateViewTrace(mTraceTag);
    super.onCreateView(inflater, container, savedInstanceState);

    showLoadingBar();

    mViewBinding =
        DashboardFragmentBinding.inflate(inflater, container, /* attachToParent= */ false);

    DashboardRecyclerView dashboardRecyclerView = mViewBinding.dashboardRecyclerView;
    mViewBinding.dashboardSwipeRefreshView.setDashboardRecyclerView(dashboardRecyclerView);
    dashboardRecyclerView.setOnScrollViewListener(this);
    // Stays hidden until doRefresh submits a list built from a cached response.
    dashboardRecyclerView.setVisibility(View.GONE);
    dashboardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    dashboardRecyclerView.setHasFixedSize(true);

    // Needs the binding, so it runs after inflation; the delegates come from the permission map
    // built in onCreate.
    createCardAdapter();

    // Pending results from before recreation are restored. For these, and for results kept across
    // a view rebuild, the scroll listener is registered again so they are delivered once their
    // cards are on screen.
    if (savedInstanceState != null
        && savedInstanceState.containsKey(EXTRA_DELEGATED_RESULTS)) {
      //noinspection unchecked
      mDelegatedResults.putAll(
          (HashMap<String, ArrayList<Object>>)
              savedInstanceState.getSerializable(EXTRA_DELEGATED_RESULTS));
    }
    // Also covers results still in the field from an earlier view of this same instance, because
    // onDestroyView removes the listener but keeps the map.
    if (!mDelegatedResults.isEmpty()) {
      //noinspection ConstantConditions
      mViewBinding.dashboardRecyclerView.addOnScrollListener(mDelegatedResultsOnScrollListener);
    }

    // On return to the dashboard, rebuilds the legacy card views inside the new binding.
    refreshDashboardView();
    onCreateViewTrace.stop();

    return mViewBinding.getRoot();
  }

  /**
   * Builds one DashboardCardAdapterDelegate per permitted card, in map order, then the two footer
   * delegates, and installs the adapter. It uses the view lifecycle owner, so it only works while
   * a view exists; it runs from onCreateView and from checkForChanges when the shown list was
   * empty.
   */
  private void createCardAdapter() {
    CompositeAdapter.Builder builder = new CompositeAdapter.Builder();
    for (DashboardCard card : mDashboardCardsWithPermissionMap.values()) {
      DashboardCardAdapterDelegate delegate =
          new DashboardCardAdapterDelegate(
              getAlarmApplication(),
              (MainActivity) getAlarmActivity(),
              getViewLifecycleOwner(),
              mMultiSystemAccessManager,
              getChildFragmentManager(),
              card);
      builder.add(delegate);
    }
    builder.add(new EditDashboardButtonAdapterDelegate());
    builder.add(new PoweredByIconAdapterDelegate());
    mCardAdapter = builder.build();
    mViewBinding.dashboardRecyclerView.setAdapter(mCardAdapter);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The callback holds the load trace started in onAttach.
    FirstDrawListener.Companion.registerFirstDrawListener(
        view, new FirstDrawCallback(mFragmentLoadTrace));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Nothing is written when the map is empty, which is why onCreateView checks containsKey
    // before reading.
    if (!mDelegatedResults.isEmpty()) {
      outState.putSerializable(EXTRA_DELEGATED_RESULTS, mDelegatedResults);
    }
  }

  @Deprecated
  public void addAlarmCardIfYouShould(AlarmCard alarmCard, PermissionsManager permissionsManager) {
    if (alarmCard.getPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
      mAlarmCardList.add(alarmCard);
    }
  }

  private boolean isReturningToDashboard() {
    // True only while this fragment is active and the host reports a return to the dashboard;
    // getActivity() is cast to MainActivity without a type check.
    return isActiveFragment() && ((MainActivity) getActivity()).isReturningToDashboard();
  }

  /**
   * On return to the dashboard, gives each CardCynoRelAlarm a freshly created view in
   * cynoRelMainLayout and tells its content that layout is the outer parent, then collapses the
   * spinner swipe view if a collapser exists.
   */
  private void refreshDashboardView() {

    LayoutInflater inflater = getLayoutInflater();

    if (isReturningToDashboard()) {
      for (AlarmCard alarmCard : mAlarmCardList) {
        if (alarmCard instanceof CardCynoRelAlarm) {
          // Create a new view to start from scratch
          alarmCard.createAndAttachView(
              getContext(),
              inflater,
              mViewBinding.cynoRelMainLayout);

          ((CardCynoRelAlarmContent) alarmCard.getContent())
              .setOuterMostParentView(mViewBinding.cynoRelMainLayout);
        }
      }

      if (spinnerViewCollapser != null) {
        spinnerViewCollapser.collapseSpinnerSwipeView(true);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Forces the doRefresh below to sort the cards again against the current cached settings.
    mCardsReordered = false;
    // Does nothing until the cards have been sorted at least once, so on the very first start web
    // view results wait for a later start.
    passWebViewResultsToCards();
    doRefresh();

    getAlarmApplication().getAlarmRingtoneManager().updateRingtoneSettingsOnDashboardStart();

    // Shows the GallaRix dialog when its helper says it is due.
    if (mPaaDialogHelper.shouldShowGallaRixDialog()) {
      DialogFragment dialogFragment = mPaaDialogHelper.buildDialog(this);
      showFragmentDialog(dialogFragment);
    }
  }

  @Override
  public List<String> getListForSwipeSpinner() {
    // With system groups there is a single entry: the group name when a group is selected,
    // otherwise the selected unit description. Without groups, every available system description
    // is listed.
    List<String> items =
        mMultiSystemAccessManager.canShowSystemGroups()
            ? new ArrayList<>(1)
            : mMultiSystemAccessManager.getAvailableSystemsUnitDescriptions();
    if (mMultiSystemAccessManager.canShowSystemGroups()) {
      String systemGroupName =
          mMultiSystemAccessManager.isSystemGroupSelected()
              ? mMultiSystemAccessManager.getGroupName(
                  mMultiSystemAccessManager.getSelectedSystemGroupId())
              : mMultiSystemAccessManager.getSelectedCustomerUnitDescription();

      items.add(systemGroupName);
    }
    return items;
  }

  @Override
  public int getSelectedItemInListForSwipeSpinner() {
    // With system groups the list has one entry, so the selection is always index 0.
    return mMultiSystemAccessManager.canShowSystemGroups()
        ? 0
        : mMultiSystemAccessManager.getSelectedCustomerPosition();
  }

  @Override
  public boolean enabledSwipeForSwipeSpinner() {
    boolean systemCountTooManyForSpinner =
        mMultiSystemManagerWrapper.getAvailableSystems().size() > MAX_SYSTEMS_FOR_SPINNER;
    return super.enabledSwipeForSwipeSpinner() && !systemCountTooManyForSpinner;
  }

  @Override
  public void onStop() {
    super.onStop();

    // Records whether the fragment was active when stopped; a later onCreate reads it together
    // with the cached response. Fragments made by newInstance always carry arguments.
    getArguments().putBoolean(EXTRA_REQUEST_MADE, isActiveFragment());
    mRequestMade = false;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // Detaches the listeners and adapter first, then cleans up the legacy cards and panic view,
    // clears card delegates, and drops the binding only after super.onDestroyView.
    mViewBinding.dashboardRecyclerView.removeOnScrollListener(mDelegatedResultsOnScrollListener);
    mViewBinding.dashboardRecyclerView.setOnTouchListener(null);
    mViewBinding.dashboardRecyclerView.setAdapter(null);
    cleanUpCards();

    mPriteRaCardView = null;

    mViewBinding.getRoot().removeAllViews();

    // Delegates are cleared only for sorted cards; permitted cards that were never sorted are not
    // touched here.
    for (DashboardCard card : mDashboardCardsSorted) {
      card.clearDelegate();
    }

    super.onDestroyView();

    mViewBinding = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    dashboardRequestExecutor = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Destroys the legacy card views when the fragment itself goes away, including after a
    // configuration change, where cleanUpCards skipped it.
    cleanUpQuaraRel();
  }

  /**
   * Destroys the legacy card views only when the activity is present, not finishing, and a
   * configuration provider reports no configuration change; in the other cases onDestroy handles
   * it.
   */
  private void cleanUpCards() {
    if (getActivity() != null && !getActivity().isFinishing()) {
      if ((configurationProvider != null) && (!configurationProvider.isConfigurationChanging())) {
        // The view is going away without a configuration change
        cleanUpQuaraRel();
      }
    }
  }

  private void cleanUpQuaraRel() {
    if (mAlarmCardList != null) {
      for (final AlarmCard alarmCard : mAlarmCardList) {
        alarmCard.destroyView();
      }
    }
  }

  @Override
  public void onRefresh() {

    if (dashboardRequestExecutor != null) {
      dashboardRequestExecutor.performDashboardRequestWithSource(1, 2);
    }
    mViewBinding.dashboardSwipeRefreshView.setRefreshing(true);
    forwardResultToDashboardCardDelegate(DashboardCardDelegate::onDashboardRefresh);
  }

  @Override
  public void doRefresh() {
    Trace doRefreshTrace =
        DashboardPerformanceLogger.INSTANCE.startDoRefreshTrace(mTraceTag);
    GetDashboardResponse dashboardCachedResponse =
        getCachedResponse(GetDashboardResponse.class);

    if (dashboardCachedResponse != null) {
      GetDashboardCardSettingsResponse dashboardCardSettingsResponse =
          getCachedResponse(GetDashboardCardSettingsResponse.class);

      if (dashboardCardSettingsResponse != null) {
        // Runs before the reorder check because it can set mCardsReordered to false when the set
        // of shown cards changed.
        checkForChanges();

        if (!mCardsReordered) {
          mCardsReordered = true;
          putCardsInOrder(dashboardCardSettingsResponse);
        }

        // Remembered so doHandleUpdate can tell whether the settings changed since this refresh.
        mPreviousGetDashboardCardSettingsResponse = dashboardCardSettingsResponse;
      }

      setupPanicMessageCardIfShould();

      // Runs the activity's alarm-mode behavior with the cached dashboard whenever alarm mode is
      // on and the host is MainActivity.
      if (Utils.isAlarmModeEnabled() && (getActivity() instanceof MainActivity)) {
        Behavior alarmModeBehavior = ((MainActivity) getActivity()).getAlarmModeBehavior();
        if (alarmModeBehavior != null) {
          alarmModeBehavior.performBehavior(dashboardCachedResponse);
        }
      }

      if (isReturningToDashboard()) {

        if (mPriteRaCard != null && mPriteRaCardView != null) {
          mPriteRaCardView.doRefresh();
        }

        // A single RefreshResult payload goes to every visible card, so bound holders receive a
        // payload-only change instead of a full rebind.
        RefreshResult result = new RefreshResult();
        // getChildCount counts only attached child views, so only cards currently on screen
        // receive the payload.
        int currentCards = mViewBinding.dashboardRecyclerView.getChildCount();

        for (int i = 0; i < currentCards; i++) {
          RecyclerView.ViewHolder viewHolder =
              mViewBinding.dashboardRecyclerView.findContainingViewHolder(
                  mViewBinding.dashboardRecyclerView.getChildAt(i));

          if (viewHolder != null) {
            int itemPos = viewHolder.getBindingAdapterPosition();
            mCardAdapter.notifyItemChanged(itemPos, result);
          }
        }

        for (AlarmCard alarmCard : mAlarmCardList) {
          alarmCard.update();
        }

        clearRefreshing();
      }

      BaseLogger.d("Dashboard cards size=" + mDashboardCardsSorted.size() + " cards=" + mDashboardCardsSorted);

      // A copy, so the footer models added below do not end up in mDashboardCardsSorted.
      List<Object> currentList = new ArrayList<>(mDashboardCardsSorted);

      if (Utils.isBottomNavActive()) {
        boolean editableCardExists = false;
        // Without cached card settings, the edit-dashboard button is never added.
        if (dashboardCardSettingsResponse != null) {
          editableCardExists =
              DashboardFragmentUtils.doEditableCardsExist(
                  getAlarmApplication(),
                  dashboardCardSettingsResponse.getDashboardCardSettingsList(),
                  false);
        }

        if (editableCardExists) {
          if (editDashboardButtonModel == null) {
            // Created on first need; its click opens NewEditDashboardFragment, and the second
            // argument is the result of the write-permission check.
            editDashboardButtonModel =
                new EditDashboardButtonModel(
                    view1 -> startNewFragment(new NewEditDashboardFragment(), true),
                    this.hasSufficientPermissions(new MobileWebServicesWritePermissionChecker()));
          }
          currentList.add(editDashboardButtonModel);
        }
        if (Utils.shouldShowPoweredByFooter(
            getAlarmApplication().getBrandingManager().getPoweredByFooterState())) {
          // Local copies captured by the posted lambda, so it uses the binding and list of this
          // refresh.
          DashboardFragmentBinding finalBinding = mViewBinding;
          DashboardRecyclerView dashboardRecyclerView = mViewBinding.dashboardRecyclerView;

          // After layout, shows the sticky footer image only when the last list position is bound
          // to a PoweredByIconViewHolder whose bottom lies within the list height. For example,
          // with height 1000 a bottom of 900 shows it, while a bottom of 1100 or an unbound holder
          // hides it.
          PoweredByIconListener onNestedScrollListener = () -> {
                dashboardRecyclerView.post(
                    () -> {
                      // The powered-by model is the last element added to currentList, so the last
                      // index is its position in this list.
                      int lastPosition = currentList.size() - 1;
                      RecyclerView.ViewHolder viewHolderAtLastPos =
                          dashboardRecyclerView.findViewHolderForAdapterPosition(lastPosition);

                      boolean isButtonFullyVisibleInRecyclerView =
                          (viewHolderAtLastPos instanceof PoweredByIconViewHolder)
                              && (dashboardRecyclerView.getHeight()
                              > viewHolderAtLastPos.itemView.getBottom());

                      ViewKt.setVisible(
                          finalBinding.dashboardFooterImageSticky, isButtonFullyVisibleInRecyclerView);
                    });
              };

          // An existing model gets the new listener so it refers to this refresh's list and
          // binding.
          if (poweredByIconModel == null) {
            poweredByIconModel = new PoweredByIconModel(onNestedScrollListener);
          } else {
            poweredByIconModel.setPoweredByIconListener(onNestedScrollListener);
          }
          currentList.add(poweredByIconModel);
        }
      }

      mCardAdapter.submitList(currentList);
      mViewBinding.dashboardRecyclerView.setVisibility(View.VISIBLE);

      hideLoadingBar();
    }

    // Outside the cached-response branch, so a request is sent even when nothing is cached yet;
    // setting mRequestMade stops repeats until onStop.
    if (!mRequestMade && isReturningToDashboard() && dashboardRequestExecutor != null) {
      dashboardRequestExecutor.performDashboardRequest(0);
      mRequestMade = true;
    }
    doRefreshTrace.stop();
  }

  @Override
  public SwipeRefreshLayout getRefreshableView() {
    return mViewBinding.dashboardSwipeRefreshView;
  }

  @Override
  public boolean isUpdateRelevant(final String updatedRequestClass) {

    if (GetDashboardRequest.class.getCanonicalName().equals(updatedRequestClass)) {
      return true;
    }

    if (mDashboardCardsSorted != null) {

      for (final DashboardCard card : mDashboardCardsSorted) {
        DashboardCardDelegate delegate =
            card.getDelegate(getAlarmApplication(), this, this, this);

        if ((delegate != null) && (delegate.isUpdateRelevant(updatedRequestClass))) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle args) {
    if (response instanceof GetDashboardResponse) {
      GetDashboardCardSettingsResponse cardSettings =
          getCachedResponse(GetDashboardCardSettingsResponse.class);

      // With no previous settings there is nothing to compare; the flag is then whatever onStart
      // or checkForChanges left.
      if (mPreviousGetDashboardCardSettingsResponse != null
              && !mPreviousGetDashboardCardSettingsResponse.equals(cardSettings)) {
        // The card settings changed, so the cards have to be put in order again.
        mCardsReordered = false;
      }

      mRequestMade = true;
      // Overrides are reset before doRefresh, so the show decisions made there start from each
      // card's defaults.
      resetDashboardCardOverrides();
      doRefresh();
      hideProgressIndicator();
      // Missing arguments count as reason 0, the same value getInt returns for a missing key, so
      // only an explicit 1 logs as manual.
      int refreshReason = (args != null) ? args.getInt(EXTRA_DASHBOARD_REFRESH_REASON) : 0;
      boolean isManualRefresh = (refreshReason == 1);
      ADCAnalyticsUtilsActions.endTimeEventForDashboardRequest(
          isManualRefresh, true, mDashboardCardsSorted.size());
    }

    forwardNetworkResponse(args, delegate -> delegate.doHandleUpdate(response, args));
  }

  private void resetDashboardCardOverrides() {
    for (DashboardCard card : mDashboardCardsWithPermissionMap.values()) {
      card.resetShouldShowCardOverride();
    }
  }

  @Override
  public void doHandlePollingStarted(final Bundle args) {
    forwardNetworkResponse(args, delegate -> delegate.doHandlePollingStarted(args));
  }

  @Override
  public <T extends BaseMwsResponse> void doUberPollingSucceeded(final T response, final Bundle args) {

    forwardNetworkResponse(args, delegate -> delegate.doUberPollingSucceeded(response, args));
  }

  /**
   * Passes the update only to delegates of sorted cards that report the request class named in the
   * arguments as relevant, then checks whether the GallaRix dialog is due. The arguments must not
   * be null because they are read without a check.
   */
  public void forwardNetworkResponse(Bundle args, Behavior<DashboardCardDelegate> performMe) {
    String updatedRequestClass = args.getString(EXTRA_REQUEST_CLASS);

    for (DashboardCard card : mDashboardCardsSorted) {
      DashboardCardDelegate delegate =
          card.getDelegate(getAlarmApplication(), this, this, this);

      if (delegate != null && delegate.isUpdateRelevant(updatedRequestClass)) {
        performMe.performBehavior(delegate);
      }
    }

    if (mPaaDialogHelper.shouldShowGallaRixDialog()) {
      DialogFragment dialogFragment = mPaaDialogHelper.buildDialog(this);
      showFragmentDialog(dialogFragment);
    }
  }

  /**
   * Linear scan over the fixed container ids; unknown ids give false.
   */
  private boolean isCardFixedCard(int cardContainerId) {
    for (int fixedCardId : DashboardCard.getFixedCardContainerIds()) {
      if (cardContainerId == fixedCardId) {
        return true;
      }
    }

    return false;
  }

  private boolean shouldShowCard(
      AlarmApplication application,
      DashboardCard card,
      Map<Integer, DashboardCardListItem> cardSettingsMap) {
    // A non-reorderable card depends only on its own check. A reorderable card also needs a
    // selected setting; the non-short-circuit & always runs the settings lookup, but gives the
    // same result as &&.
    boolean dashboardCardAllows = card.shouldShowCard(application);

    if (card instanceof ReorderableCard) {
      return dashboardCardAllows
          & shouldShowCard((ReorderableCard) card, cardSettingsMap);
    } else {
      // This card is not reorderable.
      return dashboardCardAllows;
    }
  }

  private boolean shouldShowCard(
      ReorderableCard reorderableCard, Map<Integer, DashboardCardListItem> cardSettingsMap) {
    // With no cached card settings, every reorderable card is hidden.
    if (cardSettingsMap == null) {
      return false;
    }

    DashboardCardListItem cardSetting = cardSettingsMap.get(reorderableCard.getCardTypeEnum());

    // A card type missing from the settings map, or present but not selected, hides the card.
    return cardSetting != null && cardSetting.isSelected();
  }

  /**
   * Registers every reorderable card with the application, permitted or not, but keeps only
   * permitted cards in the map. A repeated tag replaces the earlier card at its original position
   * in the LinkedHashMap.
   */
  private void addCardIfShould(
      DashboardCard dashboardCard, PermissionsManager permissionsManager) {
    if (dashboardCard instanceof ReorderableCard) {
      getAlarmApplication().addReorderableCard((ReorderableCard) dashboardCard);
    }

    if (dashboardCard.getPermissionsChecker().hasSufficientPermissions(permissionsManager)) {
      mDashboardCardsWithPermissionMap.put(dashboardCard.getTag(), dashboardCard);
    }
  }

  /**
   * Rebuilds the list of cards to show and replaces it only if some card was added or dropped.
   * Order changes alone leave it as it was. For example, with {A, B} shown and now A and C
   * passing, C is new, so the list becomes [A, C] and the next sort runs.
   */
  private void checkForChanges() {
    ArrayList<DashboardCard> newCardsToShow = new ArrayList<>();
    boolean needsRefresh = false;
    AlarmApplication application = getAlarmApplication();
    // Captured before any replacement: the adapter is rebuilt only when the shown list was empty
    // before this check.
    boolean isEmpty = mDashboardCardsToShow.isEmpty();
    int indexOfFirstReorderableCard = 0;
    GetDashboardCardSettingsResponse cachedResponse =
        getCachedResponse(GetDashboardCardSettingsResponse.class);
    Map<Integer, DashboardCardListItem> cardSettingsMap =
        cachedResponse != null ? cachedResponse.dashboardCardSettingsMap() : null;

    for (DashboardCard dashboardCard : mDashboardCardsWithPermissionMap.values()) {

      if (shouldShowCard(application, dashboardCard, cardSettingsMap)) {
        newCardsToShow.add(dashboardCard);
        if (isCardFixedCard(dashboardCard.getContainerId())) {
          // Counts every fixed card that passes, which putCardsInOrder then uses as the length of
          // the fixed prefix.
          indexOfFirstReorderableCard++;
        }
        if (!mDashboardCardsToShow.contains(dashboardCard)) {
          needsRefresh = true;
        }
      } else if (mDashboardCardsToShow.contains(dashboardCard)) {

        needsRefresh = true;
      }
    }

    if (needsRefresh) {
      mCardsReordered = false;
      mDashboardCardsToShow = newCardsToShow;
      mIndexOfFirstReorderableCard = indexOfFirstReorderableCard;

      if (isEmpty) {
        createCardAdapter();
      }
    }
  }

  /**
   * Does nothing without a permitted panic card. If the card should show, its view is created once
   * and added to standalonePriteRaLayout; otherwise the view is removed.
   */
  private void setupPanicMessageCardIfShould() {
    AlarmApplication application = getAlarmApplication();
    if (mPriteRaCard != null) {

      GetDashboardCardSettingsResponse cachedResponse =
          getCachedResponse(GetDashboardCardSettingsResponse.class);
      Map<Integer, DashboardCardListItem> cardSettingsMap =
          cachedResponse != null ? cachedResponse.dashboardCardSettingsMap() : null;
      if (shouldShowCard(application, mPriteRaCard, cardSettingsMap)) {
        // Created at most once per view lifetime; onDestroyView and removal reset the field so a
        // later refresh builds it again.
        if (mPriteRaCardView == null) {
          MainActivity activity = (MainActivity) getAlarmActivity();

          LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

          FragmentManager childfragmentManager = getChildFragmentManager();
          mPriteRaCardView =
              mPriteRaCard.provideFragment(
                  activity,
                  application,
                  mMultiSystemAccessManager,
                  childfragmentManager
                  );
          // Finishes inflation with the view lifecycle owner before the view is added to the
          // layout.
          mPriteRaCardView.finishInflate(lifecycleOwner);
          mViewBinding.standalonePriteRaLayout.addView(mPriteRaCardView);
        }

      } else {
        removePanicMessageDashboardCard();
      }
    }
  }

  @Override
  public boolean canRefresh() {
    return true;
  }

  /**
   * Does nothing until cards are sorted. A result counts only when it names a card type; it then
   * goes to every delegate with that type and is cleared, so it is delivered once.
   */
  private void passWebViewResultsToCards() {
    if ((CollectionUtils.isNullOrEmpty(mDashboardCardsSorted))) {
      return;
    }

    Bundle results = getFragmentResults();
    if (results != null) {
      String cardType = results.getString(EXTRA_WEBVIEW_TARGET_CARDTYPE);
      int appCode = results.getInt(EXTRA_WEBVIEW_APPCODE, -1);
      String appMsg = results.getString(EXTRA_WEBVIEW_APPMESG);

      if (cardType != null) {
        forwardResultToDashboardCardDelegate(
            delegate -> delegate.onWebViewResult(
                WebViewAction.fromValue(appCode), appMsg, cardType, this, this));
        clearFragmentResults();
      }
    }
  }

  /**
   * Rebuilds the sorted list: the fixed prefix as it is, then the remaining cards in the order of
   * the settings list, then any unmatched cards. For example, shown [F1, R1, R2, R3] with one
   * fixed card and settings [R3's type, R1's type] give [F1, R3, R1, R2].
   */
  private void putCardsInOrder(GetDashboardCardSettingsResponse response) {
    List<DashboardCardListItem> cardSettings = response.getDashboardCardSettingsList();

    SparseArray<DashboardCard> cardMap = new SparseArray<>();

    mDashboardCardsSorted.clear();

    for (int i = 0; i < mIndexOfFirstReorderableCard; i++) {
      mDashboardCardsSorted.add(mDashboardCardsToShow.get(i));
    }

    for (int i = mIndexOfFirstReorderableCard; i < mDashboardCardsToShow.size(); i++) {
      DashboardCard card = mDashboardCardsToShow.get(i);
      // Keyed by container parent id, so two shown cards with the same parent id leave only the
      // later one in the map.
      cardMap.put(card.getContainerParentId(), card);
    }

    for (DashboardCardListItem cardItem : cardSettings) {
      // The application's card for a setting's type is only used for its parent id; the card
      // actually shown is the one found in cardMap.
      DashboardCard card =
          getAlarmApplication().getDashboardCardFragment(cardItem.getCardType());

      if (card != null) {
        // Cards are matched by their container parent id
        int cardParentId = card.getContainerParentId();
        DashboardCard matchingCard = cardMap.get(cardParentId);

        if (matchingCard != null) {
          mDashboardCardsSorted.add(matchingCard);
        }

        // Deleted even when nothing matched, so a later settings entry with the same parent id
        // adds nothing.
        cardMap.delete(cardParentId);
      }
    }

    // Leftover cards, such as those with no settings entry, are appended in ascending container
    // parent id, the key order of a SparseArray.
    for (int i = 0; i < cardMap.size(); i++) {
      mDashboardCardsSorted.add(cardMap.valueAt(i));
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    forwardRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void forwardRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Every sorted card's delegate receives the permission result, whatever the request code.
    forwardResultToDashboardCardDelegate(
        delegate ->
            delegate.onNestedRequestPermissionsResult(requestCode, permissions, grantResults));
  }

  @Override
  public boolean showBackArrow() {
    return false;
  }

  @Override
  protected boolean usesLoadingBar() {
    return true;
  }

  @Override
  public boolean hasFragmentActionBarSpinner() {
    return mMultiSystemManagerWrapper.hasActionBarSpinner();
  }

  @Override
  public void onItemSelected(
      final int position, final boolean selectionChanged, final boolean fromSwipe) {

    // Analytics are logged only for a swipe that actually changed the selection.
    if (selectionChanged && fromSwipe) {
      ADCAnalyticsUtilsActions.feature("Multi_System_Access", "Dashboard", "Switch_Systems_Swipe");
    }

    if (systemSwitcher != null) {
      // The spinner position is used directly as an index into the available systems list.
      final int customerId =
          ((SystemInfo) mMultiSystemManagerWrapper.getAvailableSystems().get(position))
              .getCustomerId();

      Bundle extras =
          BundleUtils.newBundle(KEY_SWITCHING_SYSTEM_FROM, SwitchingSystemFrom.ACTION_BAR_MENU);
      systemSwitcher.switchSystem(customerId, extras);
    }
  }

  @Override
  public void onTap() {
    int requestCode = REQUEST_CODE_SYSTEM_MENU_DASHBOARD;
    DialogFragment dialog = DynamicSystemMenuBottomSheet.Companion.newInstance(this, requestCode);
    showFragmentDialog(dialog);
  }

  @Override
  public void onDialogFinished(final int resultCode, final int resultCodeFinal, final Intent data) {
    super.onDialogFinished(resultCode, resultCodeFinal, data);

    if (resultCode == REQUEST_CODE_SYSTEM_MENU_DASHBOARD) {
      OnDialogFinishedDelegate delegate =
          new OnDialogFinishedDelegate(resultCodeFinal, data);
      delegate.handleResultCode(
          systemSwitcher, systemGroupSwitcher, spinnerViewCollapser, webViewLauncher);
    } else if (resultCode == REQUEST_CODE_POST_ALARM_ANALYTICS) {
      mPaaDialogHelper.handleResult(resultCodeFinal, this, getAlarmApplication().getSelectedCustomerId());
    } else {
      Bundle dialogResultExtras = data.getBundleExtra(EXTRA_ARGS);
      String targetDashboardCard = dialogResultExtras.getString(TARGET_DASHBOARD_CARD);

      if (targetDashboardCard == null || targetDashboardCard.isEmpty()){
        // Generic dialog result, not targeted.
        return;
      }

      // Finds the first sorted card with the target tag that is in the adapter's current list,
      // delivers the result to its position and stops.
      for (DashboardCard card : mDashboardCardsSorted) {
        if (targetDashboardCard.equals(card.getTag())) {
          int indexOfCard = mCardAdapter.getCurrentList().indexOf(card);

          if (indexOfCard > -1) {
            forwardResultToDashboardCard(
                targetDashboardCard, // key for results that are delivered later
                indexOfCard,
                new DialogResult(resultCode, resultCodeFinal, data));
            break;
          }
        }
      }

      // Every delegate also gets the result together with the target tag, whether or not a card
      // position was found above.
      forwardResultToDashboardCardDelegate(
          delegate ->
              delegate.onDialogFinished(resultCode, resultCodeFinal, data, targetDashboardCard));
    }
  }

  /**
   * Delivers the payload now when the card's view holder is bound, otherwise queues it under the
   * card's tag. The scroll listener is added only when the queue goes from empty to non-empty, so
   * it is registered once.
   */
  private void forwardResultToDashboardCard(
      final String targetCardTag, final int position, final Object payload) {
    RecyclerView.ViewHolder viewHolder =
        mViewBinding.dashboardRecyclerView.findViewHolderForAdapterPosition(position);

    if (viewHolder == null) {
      // Cards might not have been created yet, wait until it is on screen then
      // send the results.
      if (mDelegatedResults.isEmpty()) {
        mViewBinding.dashboardRecyclerView.addOnScrollListener(mDelegatedResultsOnScrollListener);
      }

      if (mDelegatedResults.containsKey(targetCardTag)) {
        ArrayList<Object> delegatedResults = mDelegatedResults.get(targetCardTag);
        delegatedResults.add(payload);
      } else {
        ArrayList<Object> delegatedResults = new ArrayList<>();
        delegatedResults.add(payload);
        mDelegatedResults.put(targetCardTag, delegatedResults);
      }
    } else {
      mCardAdapter.notifyItemChanged(position, payload);
    }
  }

  @Override
  public boolean supportsSwipe() {
    return true;
  }

  @Override
  public int getTitleResource() {
    return R.string.menu_home;
  }

  @Override
  public void startNewFragment(
      AlarmFragment newFragment, boolean hideMenu, boolean allowBackToThisFragment) {
    // Ignores the caller's flags: the menu is always hidden and back navigation to this fragment
    // is always allowed.
    super.startNewFragment(newFragment, true, true);
  }

  @Override
  public void onScrollChanged(
      View who, int l, int t, int oldl, int oldt) {
    // Nothing to do here
  }

  @Override
  public void onScrollStopped() {
    // Nothing to do here
  }

  /**
   * Applies the action to the non-null delegate of every sorted card, in display order; before the
   * first sort the list is empty and nothing runs.
   */
  private void forwardResultToDashboardCardDelegate(Behavior<DashboardCardDelegate> performMe) {
    for (DashboardCard card : mDashboardCardsSorted) {
      DashboardCardDelegate delegate =
          card.getDelegate(getAlarmApplication(), this, this, this);

      if (delegate != null) {
        performMe.performBehavior(delegate);
      }
    }
  }

  @Override
  public boolean isSpinnerDisabled() {
    return true;
  }

  @Override
  public void showFragmentDialog(final DialogFragment dialog, final String tag) {
    mCardDialogHelper.showFragmentDialog(this, dialog, tag);
  }

  @Override
  public void onDashboardCardRemoved(final DashboardCard removalCard) {
    if (removalCard instanceof PanicMessageDashboardCard) {
      removePanicMessageDashboardCard();
    } else if ((mCardAdapter != null) && (mDashboardCardsSorted.indexOf(removalCard) >= 0)) {
      mViewBinding.dashboardRecyclerView.post(this::doRefresh);
    }
  }

  private void removePanicMessageDashboardCard() {
    mViewBinding.standalonePriteRaLayout.removeView(mPriteRaCardView);
    mPriteRaCardView = null;
  }

  /**
   * On every scroll, hands the queued payloads to each card whose view holder is now bound, and
   * removes itself once the queue is empty.
   */
  private class DelegatedResultsOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
      super.onScrolled(recyclerView, dx, dy);

      if (mDelegatedResults.isEmpty()) {
        return;
      }

      // Iterate over a copy, entries are removed from the map inside the loop
      for (String delegatedDashboardCard : new ArrayList<>(mDelegatedResults.keySet())) {
        // Queue keys are card tags, the same keys as the permission map; a tag with no card there
        // stays queued.
        DashboardCard delegatedDashboardCardObj =
            mDashboardCardsWithPermissionMap.get(delegatedDashboardCard);

        if (delegatedDashboardCardObj != null) {
          int indexOfCard =
              mCardAdapter.getCurrentList().indexOf(delegatedDashboardCardObj);

          if (indexOfCard > -1) {
            if (mViewBinding.dashboardRecyclerView.findViewHolderForAdapterPosition(indexOfCard)
                != null) {

              // Removed from the map before posting, so the same payloads are never delivered
              // twice.
              final ArrayList<Object> payloads =
                  mDelegatedResults.remove(delegatedDashboardCard);

              // The payloads are sent in a posted runnable, so they arrive after the current
              // scroll callback has finished.
              mViewBinding.dashboardRecyclerView.post(
                  () -> {
                    // Deliver the payloads after the current scroll callback has finished.
                    //noinspection ConstantConditions
                    for (Object payload : payloads) {
                      mCardAdapter.notifyItemChanged(indexOfCard, payload);
                    }
                  });

              // We don't need this listener anymore.
              if (mDelegatedResults.isEmpty()) {
                mViewBinding.dashboardRecyclerView.removeOnScrollListener(
                    mDelegatedResultsOnScrollListener);
                break;
              }
            }
          }
        }
      }
    }
  }
}
