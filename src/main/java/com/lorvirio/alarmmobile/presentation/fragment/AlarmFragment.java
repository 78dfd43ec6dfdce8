/*
 * Serves as the abstract base for the app's screens: most actions are forwarded to a
 * BaseAlarmFragmentActivity host only while isReady holds, which is when this fragment is the
 * host's current fragment or one of the FragmentProvider main fragments, or, for a child, when its
 * parent is ready. The lifecycle fixes the order of work: onAttach caches the host callbacks, and
 * onCreate reads arguments and builds the FaderRegistry. onViewCreated installs a MenuProvider
 * tied to the view lifecycle. onStart registers with the host, the application's model delegates
 * and its response listeners and starts polling, and onStop undoes the registrations. Responses
 * arrive through the TellaDorListener and ModelDelegate methods near the end, which route to
 * overridable hooks only while ready. The remaining helpers build toolbar action views, read
 * permissions from the system group store and wrap resources and dialogs.
 */
package com.lorvirio.alarmmobile.presentation.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewGroupCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Transition;

import com.lorvirio.alarmmobile.commonui.view.ActionBarItem;
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import com.lorvirio.alarmmobile.android.util.PollingIdProvider;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

import app.sensor.SensorStateContract;

import app.presentation.callbacks.TypeIndexProvider;
import app.presentation.callbacks.FeatureToggle;
import app.presentation.callbacks.FragmentMenuCallbacks;
import app.presentation.callbacks.PanelCallbacks;
import app.presentation.callbacks.ScreenCallbacks;

import app.ui.AccessibilityKt;
import app.ui.DarkThemeState;
import app.ui.StatusBarStyle;
import app.ui.TextBlinkUtils;
import app.ui.ViewUtils;
import app.ui.permission.PermissionChecker;
import app.ui.permission.PermissionCheckKt;

import app.snackbar.SnackbarUtilsKt;

import app.callbacks2.Callback;

import systems.CustomerCallback;
import systems.SystemInfo;
import systems.SystemGroupCallback;

import ui.sheet.DrawerHost;
import ui.sheet.FragmentProvider;
import ui.sheet.LayoutListenerHost;
import ui.sheet.MessageDisplay;
import ui.sheet.TabHost;
import ui.sheet.ViewHost;

import app.listener.ExpandableGroupCallbacks;
import app.listener.TransitionEndListener;

import app.response.dispatch.TellaDorListener;
import app.security.WebRequest;
import app.http.HttpException2;

import app.dialog.DialogDismissListener;
import app.dialog.DialogListener;
import dialogs.DialogFactory;

import app.animation.resize.FaderRegistry;
import app.animation.resize.ViewFader;

import app.resources.R;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;

import app.util4.ColorUtils;
import app.util4.Logger2;

import app.analytics5.PendoAnalytics;

import app.ambient.data.SystemGroupStoreDelegate;

import app.core2.AlarmAppContract;
import app.core2.AppHolder;

import app.navigation.NavigationState;
import app.navigation2.TimelineFilter;

import app.ui2.MwsResponseResolver;

import app.teldezo.MwsRequest;

import app.cards.Card;
import app.cardresult.CardResult;

import teldezo.request.BaseSessionRequest;
import app.ambient.data2.SessionManager2;

import com.google.android.material.transition.MaterialFadeThrough;

import permissions6.PermissionCheck;
import permissions6.PermissionsManager;
import permissions6.Capability;

import app.webservice.coroutine.ResponseBase;

import compat.ContextColors;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Many public hooks below return fixed defaults (false, 0, null or an empty set) that screens
 * override; the host and the dispatchers read them, so changing a default changes every screen
 * that does not override it.
 */
public abstract class AlarmFragment extends Fragment
        implements DrawerLayout.DrawerListener, TellaDorListener, DialogDismissListener, DialogListener, SwipeRefreshLayout.OnRefreshListener, SensorStateContract, ExpandableGroupCallbacks, MessageDisplay, ModelDelegate, PollingIdProvider {

    /**
     * True from onSaveInstanceState until the next onResume, the span in which FragmentManager
     * transactions throw IllegalStateException; the pop helpers below catch that exception instead
     * of consulting this flag.
     */
    protected boolean savingState;
    /**
     * Set by markMenuRefresh and cleared by unmarkMenuRefresh, each of which invalidates the
     * options menu so that prepareMenu sees the new value.
     */
    protected boolean menuRefreshing;
    /**
     * 0 after the drawer closes and 1 after it opens; it survives recreation through the
     * EXTRA_DRAWER_STATE key written in onSaveInstanceState and read in onCreate.
     */
    protected int drawerState;
    /**
     * Created in onCreate and replaced by clearRingMappings; selectTab, loadData,
     * setProgressVisible, setTabSelected and pushPageWithAnim all dereference it, so none of them
     * may run before onCreate.
     */
    protected FaderRegistry presenter;
    /**
     * This field and the ten below it are all cast from the host context in onAttach when it
     * implements ScreenCallbacks, and all are nulled in onDetach; under any other host they stay
     * null.
     */
    protected CustomerCallback uiCallback;
    protected SystemGroupCallback resultCallback;
    protected LayoutListenerHost hostCallback;
    protected DrawerHost pageCallback;
    protected Callback dialogCallback;
    protected FeatureToggle navigationCallback;
    protected TabHost eventCallback;
    protected TypeIndexProvider lifecycleCallback;
    protected FragmentMenuCallbacks routeCallback;
    protected PanelCallbacks customCallback;
    /**
     * The host's FragmentProvider, which isSelectedFragment compares this fragment against; null
     * means only the host's current fragment can be ready.
     */
    private FragmentProvider hostListener;
    /**
     * Read from the EXTRA_USE_FADE_THROUGH_TRANSITION argument in onCreate; false when there are
     * no arguments or the key is missing.
     */
    private boolean useFadeThroughTransition = false;

    public AlarmFragment() {
    }

    private void clearEnterTransition() {
        setEnterTransition(null);
    }

    /**
     * Hands the tab index to the fader registry's startIfPolling; setTabSelected is its
     * counterpart and passes the same index to stopFader.
     */
    public void selectTab(int i) {
        presenter.startIfPolling(i);
    }

    /**
     * Equivalent to setTabSelected(i, true), so a page change stops the fader registered under
     * that index.
     */
    public void setPage(int i) {
        setTabSelected(i, true);
    }

    @Override
    public boolean hasPollingIds() {
        return getPollingIds().size() > 0;
    }

    @Override
    public boolean isPolling(int i) {
        return getPollingIds().contains(i);
    }

    // PollingIdProvider: the screen polls while it has polling ids (its buttons fade meanwhile).
    @Override
    public boolean isPolling() {
        return hasPollingIds();
    }

    @Override
    public boolean isPollingForId(int id) {
        return isPolling(id);
    }

    /**
     * Checks whether the named permission appears as granted in the arrays of a permission
     * callback, using PermissionChecker.isGrantedIn.
     */
    @Deprecated
    protected boolean handlePermissionResult(String[] strArr, int[] iArr, String str) {
        return PermissionChecker.Companion.isGrantedIn(strArr, iArr, str);
    }

    /**
     * super runs first, then K stops the listener and spinner, and only then does the
     * onViewDestroyed hook run, so a screen's teardown finds the spinner already stopped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        K();
        onViewDestroyed();
    }

    /**
     * The older screens' name for their view teardown; runs from onDestroyView.
     */
    public void onViewDestroyed() {
    }

    /**
     * Run when the view is destroyed: this fragment is removed as the login listener, and
     * any refresh spinner still showing is stopped and its cache and animation cleared.
     */
    public void K() {
        removeObserver(this);
        // getRefreshableView returns null by default, so screens without a swipe layout skip this
        // block; each use re-fetches the layout through the hook.
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
            getRefreshLayout().destroyDrawingCache();
            getRefreshLayout().clearAnimation();
        }
    }

    /**
     * Returns a new, empty, mutable list on each call; screens override it to provide their items.
     */
    public List<String> createItemList() {
        return new ArrayList<>();
    }

    /**
     * Scroll events reach the host only when it implements ViewHost; under any other host they are
     * ignored.
     */
    @Override
    public void onScrollEnd() {
        if (getActivity() instanceof ViewHost) {
            ((ViewHost) getActivity()).onScrollEnd();
        }
    }

    public void onScrollStart() {
        if (getActivity() instanceof ViewHost) {
            ((ViewHost) getActivity()).onScrollStart();
        }
    }

    /**
     * A pop after the state is saved makes FragmentManager throw IllegalStateException; the
     * exception is caught and logged, so the pop is dropped instead of crashing the screen.
     * popBackStackTo and clearFilters follow the same pattern.
     */
    public void popBackStackByTag(String str) {
        try {
            if (isReady()) {
                getAlarmActivity().popBackStackByTag(str);
            }
        } catch (IllegalStateException unused) {
            Logger2.logError("Attempting to pop back stack after onSaveInstanceState");
        }
    }

    /**
     * Defaults to false; canHandle ORs it with the other three class-name hooks.
     */
    public boolean handlesAction(String str) {
        return false;
    }

    public void onActionSelected(String str) {
    }

    /**
     * Like most forwarders below, this drops the call silently when isReady is false, so a screen
     * that is hidden or behind another one never shows an alert.
     */
    protected void showAlert(String str) {
        if (isReady()) {
            getAlarmActivity().showAlert(str);
        }
    }

    /**
     * Not gated by isReady and uses a plain cast, so it needs an attached
     * BaseAlarmFragmentActivity host; updateToolbar, setStatusVisible and updateTitle have the
     * same precondition.
     */
    protected void onFenceUpdated() {
        getAlarmActivity().onFenceUpdated();
    }

    /**
     * Passes true as the third flag to the host's attachFragment, while the protected
     * attachFragment lets callers choose it.
     */
    public void openFragment(AlarmFragment alarmFragment, boolean z) {
        attachFragment(alarmFragment, z, true);
    }

    protected void attachFragment(AlarmFragment alarmFragment, boolean z, boolean z2) {
        if (isReady()) {
            getAlarmActivity().attachFragment(alarmFragment, z, z2);
        }
    }

    /**
     * Always passes true as the host replaceFragment's fourth argument; the public showFragment
     * overloads use the host's three-argument form.
     */
    protected void replaceFragment(AlarmFragment alarmFragment, int i, boolean z) {
        if (isReady()) {
            getAlarmActivity().replaceFragment(alarmFragment, i, z, true);
        }
    }

    protected void openChildFragment(AlarmFragment alarmFragment) {
        if (isReady()) {
            getAlarmActivity().openChildFragment(alarmFragment);
        }
    }

    public void popBackStackTo(int i) {
        try {
            if (isReady()) {
                getAlarmActivity().popBackStackTo(i);
            }
        } catch (IllegalStateException unused) {
            Logger2.logError("Attempting to pop back stack after onSaveInstanceState");
        }
    }

    public void clearFilters() {
        try {
            if (isReady()) {
                getAlarmActivity().clearFilters();
            }
        } catch (IllegalStateException unused) {
            Logger2.logError("Attempting to pop back stack after onSaveInstanceState");
        }
    }

    public boolean isSearchActive() {
        return false;
    }

    @Deprecated
    public void showErrorText(String str) {
        if (isReady()) {
            getAlarmActivity().showErrorText(str);
        }
    }

    @Deprecated
    public void showInLayout(int i, CoordinatorLayout coordinatorLayout) {
        if (isReady()) {
            getAlarmActivity().showMessageIn(i, coordinatorLayout);
        }
    }

    @Deprecated
    public void showResource(int i) {
        if (isReady()) {
            getAlarmActivity().showResource(i);
        }
    }

    @Deprecated
    public boolean isPanelVisible() {
        return false;
    }

    /**
     * The message is given here as a string, while showSnackbar takes a string resource for the
     * text; both show nothing when the fragment is not ready.
     */
    public void showSnackBarWithAction(String str, int i, int i2, View.OnClickListener onClickListener) {
        if (isReady()) {
            SnackbarUtilsKt.showActionSnackbarText(getAlarmActivity(), str, i, i2, onClickListener);
        }
    }

    @Override
    public void showSnackbar(int i, int i2, View.OnClickListener onClickListener) {
        if (isReady()) {
            SnackbarUtilsKt.showActionSnackbar(getAlarmActivity(), i, i2, onClickListener);
        }
    }

    @Override
    public void showMessage(String str) {
        if (isReady()) {
            SnackbarUtilsKt.showSnackbarText(getAlarmActivity(), str);
        }
    }

    public void showMessage(int i, int i2) {
        if (isReady()) {
            SnackbarUtilsKt.showSnackbarResFor(getAlarmActivity(), i, i2);
        }
    }

    // The message of a string resource, as showMessageResource shows it.
    public void showMessage(int i) {
        showMessageResource(i);
    }

    @Override
    public void showMessageResource(int i) {
        if (isReady()) {
            SnackbarUtilsKt.showSnackbarRes(getAlarmActivity(), i);
        }
    }

    public <T extends Card<?>> void showCard(T card) {
        if (isReady()) {
            getAlarmActivity().showCard(card);
        }
    }

    public <T extends Card<?>> void onCardResult(T card, CardResult cardResult) {
    }

    @Deprecated
    public void onPermissionsResult(int i, String[] strArr, int[] iArr) {
    }

    /**
     * Wraps the single permission in an array and goes through requestPermissions, so the request
     * is dropped when the fragment is not ready; i is the request code the result comes back with.
     */
    @Deprecated
    public void requestPermission(int i, String str) {
        requestPermissions(i, new String[]{str});
    }

    protected void setScrollPosition(int i, int i2) {
        if (isReady()) {
            getAlarmActivity().setScrollPosition(i, i2);
        }
    }

    public void setBlockingOverlay(boolean z) {
        if (isReady()) {
            getAlarmActivity().setBlockingOverlay(z);
        }
    }

    // A child fragment also counts as ready when its parent is.
    public boolean isReady() {
        // hasParentFragment returns false in this class, so by default only isSelectedFragment
        // decides; a screen that overrides it to true also inherits its parent's readiness.
        if (!hasParentFragment()) {
            return isSelectedFragment();
        }
        // The cast needs the parent to be an AlarmFragment and throws ClassCastException
        // otherwise; for example, a child in a tab host whose parent is the current fragment is
        // ready even though the child itself is not selected.
        AlarmFragment alarmFragment = (AlarmFragment) getParentFragment();
        if (alarmFragment != null) {
            return isSelectedFragment() || alarmFragment.isReady();
        }
        return isSelectedFragment();
    }

    /**
     * A new AppHolder is created on each call and returns the application instance; every cache,
     * listener and navigation call in this class goes through it.
     */
    public AlarmAppContract getAppComponent() {
        return new AppHolder().getAppInstance();
    }

    /**
     * Returns null when the fragment is not ready, so callers must handle a null response.
     */
    public <T extends BaseMwsResponse, U extends BaseMwsResponse, V extends BaseSessionRequest<U>> T resolveResponse(Class<T> cls, V request) {
        if (isReady()) {
            return MwsResponseResolver.resolveResponse(cls, request);
        }
        return null;
    }

    /**
     * Not gated; the toolbar's back arrow follows isBackArrowShown at the moment of the call.
     */
    public void updateToolbar(boolean z) {
        getAlarmActivity().updateToolbar(z, isBackArrowShown());
    }

    public void setStatusVisible(boolean z) {
        getAlarmActivity().setStatusVisible(z);
    }

    @Deprecated
    protected boolean checkAppPermission(String str) {
        return PermissionCheckKt.isPermissionGrantedFor(this, str);
    }

    protected void stopRefreshing() {
        if (isReady()) {
            getAlarmActivity().stopRefreshing();
        }
    }

    protected void dismissDialogs() {
        if (isReady()) {
            getAlarmActivity().dismissDialogs();
        }
    }

    /**
     * Dismisses whichever snackbar is showing, including ones shown by other screens.
     */
    public void hideProgress() {
        if (isReady()) {
            SnackbarUtilsKt.dismissCurrentSnackbar(getAlarmActivity());
        }
    }

    protected void showBanner(String str, boolean z, int i) {
        if (isReady()) {
            getAlarmActivity().showBanner(str, z, i);
        }
    }

    /**
     * Returns a boxed Boolean; it is false without asking the host when the fragment is not ready.
     */
    protected Boolean shouldHandleView(View view) {
        return isReady() && getAlarmActivity().shouldHandleView(view);
    }

    /**
     * The host's extras, or null when the fragment is not ready.
     */
    protected Bundle getActivityExtras() {
        if (isReady()) {
            return getAlarmActivity().getExtras();
        }
        return null;
    }

    protected void updateTitle(String str) {
        getAlarmActivity().updateTitle(str);
    }

    protected void postBundle(Bundle bundle) {
        if (isReady()) {
            getAlarmActivity().postBundle(bundle);
        }
    }

    /**
     * When the fragment is not ready the runnable is dropped, not queued; Activity.runOnUiThread
     * runs it at once on the main thread and posts it from any other thread.
     */
    public void runOnUiThreadIfReady(Runnable runnable) {
        if (isReady()) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * The destination query parameter has the form lat,lon(label): for example 52.5, 13.4 and Home
     * give 52.5,13.4(Home), and the driving mode is added. Uri.Builder encodes both values.
     */
    protected void openDrivingDirections(double latitude, double longitude, String label) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://maps.google.com/maps").buildUpon()
                    .appendQueryParameter("daddr", latitude + "," + longitude + "(" + label + ")")
                    .appendQueryParameter("mode", "driving").build());
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Logged and otherwise ignored when no installed app handles the view intent.
            Logger2.logErrorThrowable(e, "Failed to find app to open map.");
        }
    }

    /**
     * The order matters: the transition flag and the drawer state are read first, readArguments
     * runs next, and the FaderRegistry is created last, so readArguments must not call loadData,
     * selectTab or other presenter-backed methods.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.useFadeThroughTransition = arguments.getBoolean("EXTRA_USE_FADE_THROUGH_TRANSITION", false);
        }
        // The saved bundle is non-null only on recreation; getInt returns 0 (closed) when the key
        // is absent.
        if (bundle != null) {
            this.drawerState = bundle.getInt("EXTRA_DRAWER_STATE");
        }
        readArguments(bundle);
        this.presenter = new FaderRegistry(this);
    }

    /**
     * Reads the screen's arguments and saved state; run from onCreate with the saved state.
     */
    public void readArguments(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // super.onCreateView inflates the layout passed to the AlarmFragment(int) constructor, or
        // returns null for the no-argument constructor, in which case the screen must build its
        // own view.
        View view = super.onCreateView(inflater, container, bundle);
        // This removes the login listener while the view is built. onStart re-adds it with
        // addObserver(this).
        removeObserver(this);
        if (getActivity() != null) {
            // isHomeAsUpEnabled is false by default, and the status bar style is applied on each
            // view creation.
            StatusBarStyle.apply(getActivity().getWindow(), isHomeAsUpEnabled());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The fade-through plays only when all three hold: the argument flag is set,
        // DarkThemeState is active and the fragment is ready.
        if (this.useFadeThroughTransition && DarkThemeState.isDarkThemeActive() && isReady()) {
            if (view instanceof ViewGroup) {
                // A transition group makes the whole view tree fade as one unit instead of each
                // child transitioning separately.
                ViewGroupCompat.setTransitionGroup((ViewGroup) view, true);
            }
            Transition transition = new MaterialFadeThrough();
            setEnterTransition(transition);
            // The enter transition is dropped once it has run.
            transition.addListener(new TransitionEndListener(() -> clearEnterTransition()));
        }
        // The activity is used as the MenuHost; registering with the view lifecycle owner and
        // RESUMED adds the provider while the view is resumed and removes it when the view is
        // destroyed, so onDestroyView does not remove it.
        MenuHost activity = getActivity();
        if (activity != null && usesMenuProvider()) {
            activity.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                    // This runs before inflateMenu, so it only hides a history item that is
                    // already in the menu; setMenuItemVisible ignores a missing id.
                    if (!AlarmFragment.this.isPhoneLayout()) {
                        AlarmFragment.this.setHistoryItemVisible(menu, false);
                    }
                    // A fragment that is not ready contributes no items, but prepareMenu and
                    // handleMenuItem below still run for it.
                    if (AlarmFragment.this.isReady()) {
                        AlarmFragment.this.inflateMenu(menu, menuInflater);
                    }
                }

                @Override
                public void onPrepareMenu(Menu menu) {
                    AlarmFragment.this.prepareMenu(menu);
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    return AlarmFragment.this.handleMenuItem(menuItem);
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
        // This runs whether or not the fragment is ready. A host that is no BaseAlarmFragmentActivity
        // (the image blender's) keeps its own action bar.
        if (getActivity() instanceof BaseAlarmFragmentActivity) {
            getAlarmActivity().setActionBarEnabled(true);
        }
    }

    /**
     * deliverEvent and the other final deliver methods are the gated entry points that the
     * TellaDorListener methods call; screens override the matching on hooks, which stay empty
     * here.
     */
    public final <T extends ResponseBase> void deliverEvent(T t, Bundle bundle) {
        if (isReady()) {
            onEventReceived(t, bundle);
        }
    }

    public <T extends ResponseBase> void onEventReceived(T t, Bundle bundle) {
    }

    public final <T extends BaseMwsResponse> void deliverRawResponse(T t, Bundle bundle) {
        if (isReady()) {
            onRawResponse(t, bundle);
        }
    }

    public <T extends ResponseBase> void onRawResponse(T t, Bundle bundle) {
    }

    public final <T extends BaseMwsResponse> void deliverResponse(T t, Bundle bundle) {
        if (isReady()) {
            onResponseReceived(t, bundle);
        }
    }

    public <T extends ResponseBase> void onResponseReceived(T t, Bundle bundle) {
    }

    public final void deliverFragmentCreated(Bundle bundle) {
        if (isReady()) {
            onFragmentCreated(bundle);
        }
    }

    public void onFragmentCreated(Bundle bundle) {
    }

    /**
     * The cached response of the given class from the application, or null when the fragment is
     * not ready; getCachedResponse reads the same cache without the gate.
     */
    public <T extends ResponseBase> T getCard(Class<T> cls) {
        if (isReady()) {
            return getAppComponent().getResponse(cls);
        }
        return null;
    }

    public <T extends ResponseBase> void removeComponent(Class<T> cls) {
        if (isReady()) {
            getAppComponent().removeResponse(cls);
        }
    }

    /**
     * Adds the listener to the application's listener list; onStart adds this fragment, and
     * onCreateView, K and onStop remove it.
     */
    public void addObserver(TellaDorListener tellaDorListener) {
        getAppComponent().addListener(tellaDorListener);
    }

    public void removeObserver(TellaDorListener tellaDorListener) {
        getAppComponent().removeListener(tellaDorListener);
    }

    /**
     * Sends the request with an empty extras bundle.
     */
    protected <T extends BaseMwsResponse> void sendRequest(BaseSessionRequest<T> request) {
        sendRequestWithExtras(request, new Bundle());
    }

    protected <T extends BaseMwsResponse> void sendRequestWithExtras(BaseSessionRequest<T> request, Bundle bundle) {
        // A null request is ignored. A request whose listener is already set throws, so each
        // request object can go through this path only once.
        if (request == null) {
            return;
        }
        if (request.getListener() != null) {
            throw new RuntimeException("Listener already set on request");
        }
        // The MwsRequest listener carries the request, the application component and the extras
        // bundle, which is how the bundle travels along with the request.
        request.setListener(new MwsRequest<>(request, getAppComponent(), bundle));
        dispatchRequest(request);
    }

    /**
     * Each call submits through a new SessionManager2; screens can override it to route requests
     * elsewhere.
     */
    protected void dispatchRequest(BaseSessionRequest request) {
        new SessionManager2().submitRequest(request);
    }

    /**
     * Clears the flag before invalidating, so prepareMenu sees the flag already cleared when the
     * menu is rebuilt.
     */
    protected void unmarkMenuRefresh() {
        this.menuRefreshing = false;
        invalidateOptionsMenu();
    }

    protected void onFragmentResumed() {
        if (isReady()) {
            getAlarmActivity().onFragmentResumed();
            getAlarmActivity().setActionBarEnabled(true);
        }
    }

    protected void markMenuRefresh() {
        this.menuRefreshing = true;
        invalidateOptionsMenu();
    }

    /**
     * Does nothing while the fragment is detached.
     */
    private void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Checks the real parent, while hasParentFragment is a fixed hook that returns false here;
     * isReady uses the hook, not the real parent.
     */
    protected boolean hasNoParentFragment() {
        return getParentFragment() == null;
    }

    public boolean hasParentFragment() {
        return false;
    }

    protected void dispatchRefresh() {
        if (isReady()) {
            getAlarmActivity().requestRefresh();
        }
    }

    /**
     * Returns -1, after logging, when the fragment is not ready; hasReadPermission passes that
     * value on unchanged.
     */
    public int getCustomerId() {
        if (isReady()) {
            return new SystemGroupStoreDelegate().getCustomerCount();
        }
        Logger2.logError("An error occurred while getting customer ID");
        return -1;
    }

    /**
     * Returns an empty string both when the fragment is not ready and when the store has no
     * SystemInfo, but only the not-ready case is logged.
     */
    protected String getUnitDescription() {
        if (isReady()) {
            SystemInfo systemInfo = new SystemGroupStoreDelegate().getSystemInfo();
            return systemInfo != null ? systemInfo.getUnitDescription() : "";
        }
        Logger2.logError("An error occurred while getting Unit Description");
        return "";
    }

    @Override
    public void onDialogDismissed(DialogFragment dialogFragment) {
        if (isReady()) {
            getAlarmActivity().onDialogDismissed(dialogFragment);
        }
    }

    protected void updateDrawerState() {
        if (isReady()) {
            getAlarmActivity().updateDrawerState();
        }
    }

    public boolean isTitleHidden() {
        return false;
    }

    /**
     * A state of 2 announces str2 and 3 announces str; any other value does nothing. Either
     * message is spoken only while touch exploration is on (see showPhrase).
     */
    public void onDialogResult(int i, String str, String str2) {
        if (i != 2) {
            if (i == 3) {
                showPhrase(str);
            }
        } else {
            showPhrase(str2);
        }
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public View.OnLongClickListener getLongClickListener() {
        return null;
    }

    public boolean isSecondaryActionEnabled() {
        return false;
    }

    /**
     * A subclass must override getDefaultTitleId with a real string id, because with the default 0
     * Resources.getString throws NotFoundException.
     */
    public String getTitleText() {
        return getResources().getString(getDefaultTitleId());
    }

    /**
     * The analytics end event is logged only when the spinner was actually running; the spinner is
     * stopped before the host is told, and the host call is dropped when the fragment is not
     * ready.
     */
    public void finishRefresh() {
        if (getRefreshLayout() != null) {
            if (getRefreshLayout().isRefreshing()) {
                PendoAnalytics.trackPullToRefreshEnd();
            }
            getRefreshLayout().setRefreshing(false);
            stopRefreshing();
        }
    }

    public void onFragmentDataCleared() {
    }

    @Override
    public void onDrawerClosed(View view) {
        this.drawerState = 0;
    }

    @Override
    public void onDrawerOpened(View view) {
        this.drawerState = 1;
    }

    @Override
    public void onDrawerSlide(View view, float f) {
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    public boolean consumesBackPress() {
        return handleBackArrow();
    }

    /**
     * The older screens' name for consumesBackPress.
     */
    public boolean handleBackArrow() {
        return false;
    }

    /**
     * Both isCompactLayout and isPhoneLayout are the negation of isTablet; all three read
     * DarkThemeState, so they always change together.
     */
    public boolean isCompactLayout() {
        return !DarkThemeState.isDarkThemeActive();
    }

    public boolean isPhoneLayout() {
        return !DarkThemeState.isDarkThemeActive();
    }

    public boolean isTablet() {
        return DarkThemeState.isDarkThemeActive();
    }

    public void setHomeButtonEnabled(boolean z) {
    }

    public boolean isTransitionEnabled() {
        return false;
    }

    /**
     * canRefresh is false by default, so a base screen neither attaches onRefresh in onStart nor
     * shows the spinner in onRefresh.
     */
    public boolean isSwipeRefreshEnabled() {
        return canRefresh();
    }

    public boolean isSearchEnabled() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isFabVisible() {
        return false;
    }

    public boolean isMultiSelectEnabled() {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public boolean isHomeAsUpEnabled() {
        return false;
    }

    public boolean isHomeEnabled() {
        return false;
    }

    public boolean isTouchEnabled() {
        return true;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isSplitScreenEnabled() {
        return false;
    }

    public int getDefaultTitleId() {
        return 0;
    }

    public boolean isDrawerEnabled() {
        return true;
    }

    /**
     * The class's canonical name is the key for enabling and disabling controls, so two instances
     * of the same screen class share one key; it does nothing while detached.
     */
    protected void setControlsEnabled(boolean z) {
        if (getActivity() != null) {
            if (z) {
                getAlarmActivity().enableControls(getClass().getCanonicalName());
            } else {
                getAlarmActivity().disableControls(getClass().getCanonicalName());
            }
        }
    }

    /**
     * The permission check is answered by the system group store for each call;
     * addPermissionMenuItem uses it for both its visibility and its enabled check.
     */
    public boolean isItemEnabled(PermissionCheck permissionCheck) {
        return checkPermission(permissionCheck);
    }

    public boolean checkPermission(PermissionCheck permissionCheck) {
        return new SystemGroupStoreDelegate().checkPermission(permissionCheck);
    }

    /** The selected customer's permissions, as the store holds them. */
    protected PermissionsManager getSelectedPermissionsManager() {
        return new SystemGroupStoreDelegate().runWithContext(manager -> manager);
    }

    public boolean isPermittedForLevel(PermissionCheck permissionCheck, int i) {
        return new SystemGroupStoreDelegate().hasPermissionForCustomer(permissionCheck, i);
    }

    public boolean isScrollable() {
        return false;
    }

    /**
     * A plain cast: it returns null while detached and throws ClassCastException under any other
     * activity, which is why onViewCreated and onStart check instanceof first.
     */
    public BaseAlarmFragmentActivity getAlarmActivity() {
        return (BaseAlarmFragmentActivity) getActivity();
    }

    /**
     * Drops every host reference taken in onAttach, so a detached fragment keeps no reference to
     * the old activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.uiCallback = null;
        this.resultCallback = null;
        this.hostCallback = null;
        this.pageCallback = null;
        this.dialogCallback = null;
        this.navigationCallback = null;
        this.eventCallback = null;
        this.lifecycleCallback = null;
        this.routeCallback = null;
        this.customCallback = null;
        this.hostListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only ScreenCallbacks hosts are used, and the casts assume such a host also implements
        // each of the eleven interfaces; a host missing one of them throws ClassCastException on
        // attach.
        if (context instanceof ScreenCallbacks) {
            this.uiCallback = (CustomerCallback) context;
            this.resultCallback = (SystemGroupCallback) context;
            this.hostCallback = (LayoutListenerHost) context;
            this.pageCallback = (DrawerHost) context;
            this.dialogCallback = (Callback) context;
            this.navigationCallback = (FeatureToggle) context;
            this.eventCallback = (TabHost) context;
            this.lifecycleCallback = (TypeIndexProvider) context;
            this.routeCallback = (FragmentMenuCallbacks) context;
            this.customCallback = (PanelCallbacks) context;
            this.hostListener = (FragmentProvider) context;
        }
    }

    /**
     * Empty by default; onRefresh and the default doUberPollingSucceeded call it.
     */
    public void doRefresh() {
    }

    @Override
    public void onRefresh() {
        // Analytics start is recorded before the spinner is shown and doRefresh runs, using the
        // screen's title string.
        if (tracksRefreshAnalytics()) {
            PendoAnalytics.trackScreenFeatureStart(getTitleString(), getActivity());
        }
        if (isSwipeRefreshEnabled() && getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(true);
        }
        doRefresh();
    }

    /**
     * The menu chain is inflateMenu, then initOptionsMenu, then addMenuItems; overriding a higher
     * level skips the lower ones unless it calls super.
     */
    protected void inflateMenu(Menu menu, MenuInflater menuInflater) {
        initOptionsMenu(menu, menuInflater);
    }

    // The older screens' names for inflateMenu: with the inflater, or the items alone.
    protected void initOptionsMenu(Menu menu, MenuInflater inflater) {
        addMenuItems(menu);
    }

    protected void addMenuItems(Menu menu) {
    }

    protected void prepareMenu(Menu menu) {
    }

    /**
     * Routes to the older hook getRefreshableView, which returns null by default.
     */
    public SwipeRefreshLayout getRefreshLayout() {
        return getRefreshableView();
    }

    public int getMenuResId() {
        return 0;
    }

    /**
     * Adds this screen's callbacks to the activity's back dispatcher; run from onStart. The base adds none.
     */
    public void registerBackCallback() {
    }

    @Override
    public void onStart() {
        super.onStart();
        registerBackCallback();
        // On start the fragment registers with an alarm activity host, updates the drawer state unless
        // auto-load is on, attaches the swipe listener and then starts all polling through
        // loadData.
        if (registersWithActivity() && getActivity() instanceof BaseAlarmFragmentActivity) {
            // Registration also happens from refreshToolbar; a screen that returns false from
            // registersWithActivity leaves the host's toolbar as it was.
            getAlarmActivity().registerFragment(this);
        }
        if (!isAutoLoadEnabled()) {
            updateDrawerState();
        }
        if (isSwipeRefreshEnabled() && getRefreshLayout() != null) {
            getRefreshLayout().setOnRefreshListener(this);
        }
        // The delegate is added only when shouldRegisterListener is true and the application is an
        // AlarmApplication, but onStop removes it whenever the application is one.
        if (shouldRegisterListener() && getAppComponent() instanceof AlarmApplication) {
            getAlarmApplication().addModelDelegate(this);
        }
        // While started, the screen also hears the responses that the application dispatches
        // (deliverEvent and the other TellaDorListener calls).
        addObserver(this);
        // Both listeners are in place before loadData starts polling, so a response that arrives
        // right after the first poll finds this screen registered.
        loadData();
        onFragmentStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAppComponent() instanceof AlarmApplication) {
            getAlarmApplication().removeModelDelegate(this);
        }
        removeObserver(this);
        // showProgressBar reaches the presenter's stopAll(true), which is the stopping counterpart
        // of loadData's startAllPolling in onStart.
        showProgressBar();
    }

    protected void addTouchFeedback(View view) {
        // The view is restored to colour 0, which is fully transparent, on release.
        applyTouchHighlight(view, 0);
    }

    protected void applyTouchHighlight(View view, int i) {
        setTouchHighlight(view, getColorFromContext(requireContext(), R.color.touch_highlight_color), i);
    }

    // Shows the pressed colour while touched and restores the given colour on release or cancel.
    protected void setTouchHighlight(View view, int i, int i2) {
        // Replaces any touch listener already on the view. Returning false lets the view's own
        // click handling run after the colour change.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.isClickable()) {
                    int actionMasked = motionEvent.getActionMasked();
                    // 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL; down
                    // shows the pressed colour, up and cancel restore the given colour, and other
                    // actions such as moves leave it unchanged. Views that are not clickable never
                    // change colour.
                    if (actionMasked != 0) {
                        if (actionMasked == 1 || actionMasked == 3) {
                            view.setBackgroundColor(i2);
                        }
                    } else {
                        view.setBackgroundColor(i);
                    }
                }
                return false;
            }
        });
    }

    /**
     * An empty description sets nothing at all, not even the tooltip; an empty tooltip sets only
     * the description. For example, Arm with an empty tooltip sets only the content description.
     * Both strings must be non-null.
     */
    private void setDescriptionAndTooltip(View view, String str, String str2) {
        boolean isEmpty = str.isEmpty();
        if (!isEmpty) {
            view.setContentDescription(str);
        }
        if (!(str2.isEmpty() || isEmpty)) {
            AccessibilityKt.setAccessibilityDescriptions(view, str, str2);
        }
    }

    /**
     * The item must have an action view; the view, its alpha and the item itself all change
     * together.
     */
    private void setMenuItemEnabled(MenuItem menuItem, boolean z, float f) {
        menuItem.getActionView().setEnabled(z);
        menuItem.getActionView().setAlpha(f);
        menuItem.setEnabled(z);
    }

    protected void setMenuItemAlpha(MenuItem menuItem, boolean z) {
        // Disabled items are drawn at half opacity and enabled ones at full opacity.
        setMenuItemEnabled(menuItem, z, z ? 1.0f : 0.5f);
    }

    protected void applyRippleEffect(View view) {
        ViewUtils.applyRipple(view, new View[]{view}, false, this);
    }

    public void onActivityResultReceived(ActivityResult activityResult) {
    }

    // A result of an activity this screen started reaches its handleActivityResult, which the
    // screens override.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getTitleResId() {
        return getTitleId();
    }

    /**
     * Returns true whenever DarkThemeState is active. Otherwise all three must hold:
     * supportsBackArrow (false by default via showBackArrow), non-null arguments and a true
     * EXTRA_SHOW_BACK_ARROW argument.
     */
    public boolean isBackArrowShown() {
        if (DarkThemeState.isDarkThemeActive()) {
            return true;
        }
        return supportsBackArrow() && getArguments() != null && getArguments().getBoolean("EXTRA_SHOW_BACK_ARROW");
    }

    /**
     * Passes the layout id to Fragment, whose onCreateView then inflates it, as onCreateView above
     * relies on.
     */
    public AlarmFragment(int i) {
        super(i);
    }

    protected boolean supportsBackArrow() {
        return showBackArrow();
    }

    @Override
    public void onItemSelected(int i, boolean z, boolean z2) {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * The host's stopRefreshing is dropped when the fragment is not ready; doRequestFinished
     * routes here.
     */
    public void onRequestFinished(Bundle bundle) {
        stopRefreshing();
    }

    public void loadData() {
        this.presenter.startAllPolling();
    }

    /**
     * The flag is passed straight to the presenter's stopAll; showProgressBar passes true.
     */
    public void setProgressVisible(boolean z) {
        this.presenter.stopAll(z);
    }

    public void showProgressBar() {
        setProgressVisible(true);
    }

    public void setTabSelected(int i, boolean z) {
        this.presenter.stopFader(i, z);
    }

    public void onNestedActivityResult(int i, int i2, Intent intent) {
        Logger2.logVerbose("onNestedActivityResult");
    }

    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume, so savingState is true only between a state save and the next
        // resume.
        this.savingState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The drawer state is stored under the same key that onCreate reads it from.
        bundle.putInt("EXTRA_DRAWER_STATE", this.drawerState);
        this.savingState = true;
    }

    protected boolean usesMenuProvider() {
        return true;
    }

    protected boolean tracksRefreshAnalytics() {
        return true;
    }

    protected boolean registersWithActivity() {
        return true;
    }

    public boolean isRefreshable() {
        return false;
    }

    public void onChildActivityResult(int i, int i2, Intent intent) {
    }

    protected MenuItem addDefaultMenuItem(Menu menu, int i, int i2) {
        // Colours the label with the branding toolbar text colour, so the application must be an
        // AlarmApplication.
        return addLabelMenuItem(menu, i, i2, getAlarmApplication().getBrandingManager().getToolbarTextColor());
    }

    protected MenuItem addLabelMenuItem(Menu menu, int i, int i2, int i3) {
        // Adds the item with group 0, order 0, the given id and the title resource, and shows the
        // same string on the text view.
        return createTextMenuItem(menu, menu.add(0, i, 0, i2), getString(i2), i3);
    }

    protected MenuItem createTextMenuItem(Menu menu, MenuItem menuItem, String str, int i) {
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS. Each custom action helper below also hides the
        // history item after adding its view.
        menuItem.setShowAsAction(2);
        // Inflated without a parent, so the toolbar supplies the layout parameters when the view
        // is set as the action view.
        ToolbarTextView toolbarTextView = (ToolbarTextView) LayoutInflater.from(getActivity()).inflate(R.layout.toolbar_action_text, (ViewGroup) null, false);
        toolbarTextView.setText(str);
        toolbarTextView.setTextColor(i);
        menuItem.setActionView(toolbarTextView);
        toolbarTextView.requestLayout();
        setHistoryItemVisible(menu, false);
        return menuItem;
    }

    @Override
    public String getListenerTag() {
        return getClass().getCanonicalName();
    }

    @Override
    public Set<Integer> getPollingIds() {
        // A new empty set is returned each call, so hasPollingIds is false and isPolling never
        // matches unless a subclass overrides this.
        return new HashSet<>();
    }

    protected int getColorFromContext(Context context, int i) {
        return ContextColors.getColor(context, i);
    }

    // True when this fragment is the activity's current fragment or one of its host's main fragments.
    private boolean isSelectedFragment() {
        // Any exception ends as false; for example, the cast in getAlarmActivity throws under
        // another host, so isReady is false there and every gated call is dropped.
        try {
            FragmentProvider fragmentProvider = this.hostListener;
            if (isAdded()) {
                // Fragment.equals is identity, so only this exact instance matches, never another
                // instance of the same class.
                if (equals(getAlarmActivity().getCurrentFragment())) {
                    return true;
                }
                // Without a ScreenCallbacks host there is no provider, so only the current
                // fragment can be selected.
                if (fragmentProvider == null) {
                    return false;
                }
                if (equals(fragmentProvider.getSettingsFragment()) || equals(fragmentProvider.getProfileFragment()) || equals(fragmentProvider.getHistoryFragment()) || equals(fragmentProvider.getHomeFragment())) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    protected MenuItem addTextActionBarItem(Menu menu, int i, String str, int i2) {
        // The item carries the given title string, an ActionBarItem view built from the string and
        // the icon resource, and the same icon on the item itself.
        MenuItem add = menu.add(0, i, 0, str);
        add.setShowAsAction(2);
        ActionBarItem actionBarItem = new ActionBarItem(getContext(), str, i2);
        add.setIcon(i2);
        add.setActionView(actionBarItem);
        setHistoryItemVisible(menu, false);
        return add;
    }

    protected Locale getLocale() {
        // The first locale of the current configuration, which is the user's preferred one.
        return getResources().getConfiguration().getLocales().get(0);
    }

    public void showResourceMessage(int i) {
        if (isReady()) {
            getAlarmActivity().showResourceMessage(i);
        }
    }

    protected void pushPage(int i, ViewFader viewFader) {
        // Registers the fader with the animate flag set to true.
        pushPageWithAnim(i, viewFader, true);
    }

    /** Drops the faders that pushPage registered (their views are gone), stopping them first. */
    protected void clearRingMappings() {
        this.presenter.stopAll(true);
        this.presenter = new FaderRegistry(this);
    }

    protected void pushPageWithAnim(int i, ViewFader viewFader, boolean z) {
        // Registers the fader under the id; clearRingMappings discards all registrations at once.
        this.presenter.register(i, viewFader, z);
    }

    public void showPhrase(String str) {
        // Announced only while touch exploration is on; the call is not gated by isReady.
        if (isTouchExploreEnabled()) {
            getAlarmActivity().announce(str);
        }
    }

    public void applyIconTint(ImageView imageView, int i) {
        ColorUtils.setDrawableTint(imageView, i);
    }

    protected Drawable getDrawableForTheme(int i) {
        // Returns null while detached; otherwise the drawable is resolved against the context's
        // theme.
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return ResourcesCompat.getDrawable(getResources(), i, context.getTheme());
    }

    protected int getThemeColor(int i) {
        // requireContext throws IllegalStateException while the fragment is detached.
        return ContextColors.getColor(requireContext(), i);
    }

    public View createPlaceholderView() {
        return TextBlinkUtils.createPlaceholder(getContext());
    }

    public int getTitleId() {
        return getTitleResource();
    }

    public int getHeaderLayoutId() {
        return 0;
    }

    public String getTitleString() {
        // getTitleResId returns 0 by default, which is not a valid string resource. onRefresh calls
        // this whenever tracksRefreshAnalytics is true, and it is true by default.
        return getResources().getString(getTitleResId());
    }

    public void onFragmentDataCleared2Placeholder() {
    }

    public ExpandableGroupCallbacks asListener() {
        return this;
    }

    protected boolean handleMenuItem(MenuItem menuItem) {
        return false;
    }

    @Deprecated
    protected void requestPermissions(int i, String[] strArr) {
        if (isReady()) {
            getAlarmActivity().requestPermissions(i, strArr);
        }
    }

    protected ActionBarItem getActionBarItem() {
        return getAlarmActivity().getActionBarItem();
    }

    public boolean isNotTouchExploring() {
        return !isTouchExploreEnabled();
    }

    public boolean isTouchExploreEnabled() {
        // False while detached; with a host, the answer comes from the AccessibilityManager system
        // service.
        Context context = getAlarmActivity();
        if (context == null) {
            return false;
        }
        return ((AccessibilityManager) context.getSystemService("accessibility")).isTouchExplorationEnabled();
    }

    public NavigationState getNavigationState() {
        return getAppComponent().getNavigationState();
    }

    protected MenuItem addMenuItemWithTitle(Menu menu, int i, int i2, int i3, int i4, boolean z, int i5, View.OnClickListener onClickListener) {
        // The first resource is the title, the second is looked up as the content description, the
        // third is the icon, then visibility and the showAsAction value. The three wrappers below
        // fix showAsAction to 2 (always), visibility to true, or both.
        return addActionItem(menu, i, i2, getString(i3), i4, z, i5, onClickListener);
    }

    protected MenuItem addMenuItemWithVisibility(Menu menu, int i, int i2, int i3, int i4, boolean z, View.OnClickListener onClickListener) {
        return addMenuItemWithTitle(menu, i, i2, i3, i4, z, 2, onClickListener);
    }

    protected MenuItem addVisibleMenuItem(Menu menu, int i, int i2, int i3, int i4, int i5, View.OnClickListener onClickListener) {
        return addMenuItemWithTitle(menu, i, i2, i3, i4, true, i5, onClickListener);
    }

    protected MenuItem addIconMenuItem(Menu menu, int i, int i2, int i3, int i4, View.OnClickListener onClickListener) {
        return addMenuItemWithTitle(menu, i, i2, i3, i4, true, 2, onClickListener);
    }

    // Hidden without the first permission, shown disabled without the second.
    protected MenuItem addPermissionMenuItem(Menu menu, int i, int i2, int i3, int i4, PermissionCheck visibleCheck,
            PermissionCheck enabledCheck, View.OnClickListener onClickListener) {
        // For example, with the visible check passed and the enabled check failed, the item shows
        // at half opacity with its click listener removed.
        MenuItem addIconMenuItem = addIconMenuItem(menu, i, i2, i3, i4, onClickListener);
        addIconMenuItem.setVisible(isItemEnabled(visibleCheck));
        if (!isItemEnabled(enabledCheck)) {
            addIconMenuItem.getActionView().setOnClickListener(null);
            setMenuItemAlpha(addIconMenuItem, false);
        }
        return addIconMenuItem;
    }

    protected MenuItem addActionMenuItem(Menu menu, int i, int i2, int i3, int i4, View.OnClickListener onClickListener) {
        MenuItem addDefaultMenuItem = addDefaultMenuItem(menu, i, i2);
        View actionView = addDefaultMenuItem.getActionView();
        if (actionView != null) {
            String str = "";
            // -1 means no description and no tooltip: the empty string makes
            // setDescriptionAndTooltip skip both, which is how addSimpleMenuItem adds a plain
            // label.
            String string2 = i3 != -1 ? getString(i3) : str;
            if (i4 != -1) {
                str = getString(i4);
            }
            setDescriptionAndTooltip(actionView, string2, str);
            actionView.setOnClickListener(onClickListener);
        }
        return addDefaultMenuItem;
    }

    protected MenuItem addActionBarItem(Menu menu, int i, int i2, int i3) {
        // Shown as an action by default; addActionItem then replaces this with the caller's
        // showAsAction value.
        MenuItem add = menu.add(0, i, 0, i2);
        add.setShowAsAction(2);
        int i4 = i2;
        int i5 = i3;
        ActionBarItem actionBarItem = new ActionBarItem(getContext(), getString(i4), i5);
        add.setIcon(i5);
        add.setActionView(actionBarItem);
        setHistoryItemVisible(menu, false);
        return add;
    }

    protected MenuItem addActionItem(Menu menu, int i, int i2, String str, int i3, boolean z, int i4, View.OnClickListener onClickListener) {
        MenuItem addActionBarItem = addActionBarItem(menu, i, i2, i3);
        // The visibility, click listener, description and showAsAction are applied to the item
        // built by addActionBarItem, and the view is marked with the button accessibility role.
        addActionBarItem.setVisible(z);
        addActionBarItem.getActionView().setOnClickListener(onClickListener);
        addActionBarItem.getActionView().setContentDescription(str);
        addActionBarItem.setShowAsAction(i4);
        AccessibilityKt.setAccessibilityRole(addActionBarItem.getActionView(), getString(R.string.accessibility_role_button));
        return addActionBarItem;
    }

    protected void setHistoryItemVisible(Menu menu, boolean z) {
        // Uses the id of TimelineFilter.HISTORY, so any menu item with that id is affected.
        setMenuItemVisible(menu, TimelineFilter.HISTORY.getId(), z);
    }

    protected <T extends ResponseBase> boolean hasComponent(Class<T> cls) {
        // False when the fragment is not ready, even if the response is cached.
        if (isReady()) {
            return getAppComponent().hasResponse(cls);
        }
        return false;
    }

    protected void setMenuItemVisible(Menu menu, int i, boolean z) {
        // Both a null menu and a missing id are ignored.
        if (menu != null) {
            MenuItem findItem = menu.findItem(i);
            if (findItem != null) {
                findItem.setVisible(z);
            }
        }
    }

    protected MenuItem addSimpleTextItem(Menu menu, String str) {
        // menu.add with a title only gives the item no id, so it can only be found by reference.
        return createTextMenuItem(menu, menu.add(str), str, getAlarmApplication().getBrandingManager().getToolbarTextColor());
    }

    protected MenuItem addTextMenuItem(Menu menu, int i, String str, String str2, String str3, View.OnClickListener onClickListener) {
        // The pill item is coloured with the branding toolbar colour, not the toolbar text colour;
        // description and tooltip follow setDescriptionAndTooltip's empty-string rules.
        MenuItem createPillItem = createPillItem(menu, i, str);
        View actionView = createPillItem.getActionView();
        if (actionView != null) {
            setDescriptionAndTooltip(actionView, str2, str3);
            actionView.setOnClickListener(onClickListener);
        }
        return createPillItem;
    }

    protected MenuItem createPillItem(Menu menu, int i, String str) {
        return createPillTextMenuItem(menu, menu.add(0, i, 0, str), str, getAlarmApplication().getBrandingManager().getToolbarColor());
    }

    protected MenuItem createPillTextMenuItem(Menu menu, MenuItem menuItem, String str, int i) {
        menuItem.setShowAsAction(2);
        ToolbarTextView toolbarTextView = (ToolbarTextView) LayoutInflater.from(getActivity()).inflate(R.layout.toolbar_action_pill_text, (ViewGroup) null, false);
        toolbarTextView.setText(str);
        toolbarTextView.setTextColor(i);
        menuItem.setActionView(toolbarTextView);
        toolbarTextView.requestLayout();
        setHistoryItemVisible(menu, false);
        return menuItem;
    }

    protected MenuItem addSimpleMenuItem(Menu menu, int i, int i2, View.OnClickListener onClickListener) {
        return addActionMenuItem(menu, i, i2, -1, -1, onClickListener);
    }

    /**
     * The application as the old request hub; AlarmMobile implements it beside AlarmAppContract.
     */
    public AlarmApplication getAlarmApplication() {
        // A cast that throws ClassCastException when the application component is not an
        // AlarmApplication; onStart and onStop check instanceof before using it.
        return (AlarmApplication) getAppComponent();
    }

    public com.lorvirio.alarmmobile.android.manager.UberPollingManager getUberPollingManager() {
        return getAppComponent().getRepository();
    }

    public BaseAlarmFragmentActivity getActivityHost() {
        return getAlarmActivity();
    }

    /** The host whose assistant sheet the chatbot settings hide. */
    public BaseAlarmFragmentActivity getChatbotController() {
        return getActivityHost();
    }

    // The older screens' names for the host's toolbar and loading bar calls.
    public void showToolBarCancelButtonWithTitle(boolean showCancelButton) {
        getActivityHost().showToolBarCancelButtonWithTitle(showCancelButton);
    }

    public void setActionBarText(String text) {
        getActivityHost().setActionBarText(text);
    }

    public void showLoadingBar() {
        getActivityHost().showLoadingBar();
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** The string, or null while the fragment is not attached to a context. */
    public String getStringSafely(int resId) {
        // Returns null while detached instead of throwing, so callers must handle null.
        return isAdded() ? getString(resId) : null;
    }

    public String getFormattedStringSafely(int resId, Object... formatArgs) {
        return isAdded() ? getString(resId, formatArgs) : null;
    }

    /** The context, or null while the fragment is not attached. */
    public Context getContextSafely() {
        return getContext();
    }

    /**
     * Shows the dialog through the host activity, which keeps one dialog at a time; dropped when
     * the fragment is not ready.
     */
    public void showDialog(DialogFragment dialogFragment) {
        if (isReady()) {
            getAlarmActivity().showFragmentDialog(dialogFragment);
        }
    }

    public void showDialogFragment(DialogFragment dialogFragment) {
        showDialog(dialogFragment);
    }

    public void showFragmentDialog(DialogFragment dialogFragment) {
        showDialog(dialogFragment);
    }

    public void startNewFragment(AlarmFragment alarmFragment, boolean addToBackStack) {
        showFragment(alarmFragment, addToBackStack, false);
    }

    public void showFragment(AlarmFragment alarmFragment) {
        showFragment(alarmFragment, true, false);
    }

    public void showFragment(AlarmFragment alarmFragment, boolean addToBackStack) {
        showFragment(alarmFragment, addToBackStack, false);
    }

    /**
     * Replaces the host's content with the fragment; dropped when this fragment is not ready.
     */
    public void showFragment(AlarmFragment alarmFragment, boolean addToBackStack, boolean allowLoss) {
        // A null fragment is ignored, and so is a call made while this fragment is not ready.
        if (alarmFragment != null && isReady()) {
            getAlarmActivity().replaceFragment(alarmFragment, addToBackStack, allowLoss);
        }
    }

    public void finishFragment() {
        if (isReady()) {
            getAlarmActivity().finishFragment();
        }
    }

    public void hideKeyboard() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideKeyboard();
        }
    }

    public void setToolbarTitle(String title) {
        if (isReady()) {
            getAlarmActivity().setActionBarText(title);
        }
    }

    public void runOnUiThreadSafe(Runnable runnable) {
        runOnUiThreadIfReady(runnable);
    }

    /**
     * The results that an earlier screen left with the host activity for the next one.
     */
    public Bundle getSessionBundle() {
        // Null when the host is not a BaseActivity; restoreState writes the bundle and
        // clearSessionBundle clears it.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getFragmentResults() : null;
    }

    public Bundle getResultBundle() {
        return getSessionBundle();
    }

    /** The host's toolbar shows this screen's title and navigation again. */
    public void refreshToolbar() {
        if (isReady()) {
            getAlarmActivity().registerFragment(this);
        }
    }

    /** An info dialog with an OK button; title and text are string resources. */
    public void showInfoDialog(int titleResId, int textResId) {
        // The dialog uses request code 0, and both strings are resolved here, so the fragment must
        // be attached.
        showDialog(DialogFactory.createInfoDialog(this, 0, getString(titleResId), getString(textResId)));
    }

    /**
     * Drops the results left with the host activity once this screen has delivered them.
     */
    public void clearSessionBundle() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setFragmentResults(null);
        }
    }

    public void showDialogSafely(DialogFragment dialogFragment) {
        showDialog(dialogFragment);
    }

    /**
     * Leaves this screen for the one under it.
     */
    public void goBack() {
        finishFragment();
    }

    public void hideLoadingBar() {
        if (isReady()) {
            getAlarmActivity().hideLoadingBar();
        }
    }

    public void showMessageResource2(int i) {
        showMessageResource(i);
    }

    protected MenuItem addStringMenuItem(Menu menu, int i, int i2) {
        return addDefaultMenuItem(menu, i, i2);
    }

    // A text action of the given string, as addSimpleTextItem adds it.
    protected MenuItem addStringMenuItem(Menu menu, String text) {
        return addSimpleTextItem(menu, text);
    }

    /**
     * A toolbar icon button (title, description and icon resources), shown as an action.
     */
    protected MenuItem initializeMenuGlyphButton(Menu menu, int i, int i2, int i3, int i4, View.OnClickListener onClickListener) {
        return addIconMenuItem(menu, i, i2, i3, i4, onClickListener);
    }

    protected MenuItem initializeMenuGlyphButton(Menu menu, int i, int i2, int i3, int i4, int i5, View.OnClickListener onClickListener) {
        return addMenuItemWithTitle(menu, i, i2, i3, i4, true, i5, onClickListener);
    }

    protected MenuItem initializeMenuGlyphButton(Menu menu, int i, int i2, int i3, int i4, boolean z, View.OnClickListener onClickListener) {
        return addMenuItemWithVisibility(menu, i, i2, i3, i4, z, onClickListener);
    }

    /**
     * A fullscreen screen hides the system bars while it shows; none is unless it says so.
     */
    public boolean isFullscreen() {
        return false;
    }

    // The orientation that the host activity locks to while this screen shows; none by default.
    public boolean locksToLandscape() {
        return false;
    }

    public boolean locksToPortrait() {
        return false;
    }

    public boolean locksToCurrentOrientation() {
        return false;
    }

    // Host hooks that screens override: the bottom navigation and the default toolbar show, the
    // title shows unless hidden, no menu items, card host or host scroll offer, and the title's
    // dropdown and a re-selected tab do nothing.
    public boolean shouldHideBottomNavigation() {
        return false;
    }

    public boolean usesDefaultToolbar() {
        return true;
    }

    public boolean isTitleVisible() {
        return !isTitleHidden();
    }

    public boolean hasOptionsMenuItems() {
        return false;
    }

    public boolean isCardHostEnabled() {
        return false;
    }

    public boolean offerHostOnScroll() {
        return false;
    }

    public void showDialogs() {
    }

    public void scrollToTop() {
    }

    // Announces the message of a commanded open (3) or close (2) state, as onDialogResult does.
    public void speakOpenClose(int state, String openMessage, String closeMessage) {
        onDialogResult(state, openMessage, closeMessage);
    }

    public View createDivider() {
        // The divider is one pixel high and matches the parent's width; its colour comes from a
        // resource.
        View divider = new View(getAlarmActivity());
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(getResources().getColor(R.color.card_divider_color));
        return divider;
    }

    // The pulse animations of the devices being commanded, by device id; started together and each
    // stopped once its device answers.
    private final SparseArray<ProgressPulseAnimation> pulseAnimations = new SparseArray<>();

    protected void registerAnimation(int id, ProgressPulseAnimation animation) {
        // Any animation already under the id is stopped and removed first, so each id holds at
        // most one; for example, registering id 7 twice stops the first animation.
        stopAnimation(id);
        pulseAnimations.put(id, animation);
    }

    protected void startAnimations() {
        // Starts every registered animation, in the order of their keys.
        for (int i = 0; i < pulseAnimations.size(); i++) {
            pulseAnimations.valueAt(i).start();
        }
    }

    protected void stopAnimation(int id) {
        ProgressPulseAnimation animation = pulseAnimations.get(id);
        // An unknown id does nothing; a stopped animation is removed so startAnimations will not
        // start it again.
        if (animation != null) {
            animation.stop(true);
            pulseAnimations.remove(id);
        }
    }

    /**
     * Stops the refresh spinner when a request ends without a response (no connection), or when the
     * host stops refreshing (finishRefresh's stopRefreshing reaches the host, which calls this: the
     * spinner alone is stopped here, so the two do not call each other without end).
     */
    public void clearRefreshing() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Whether this screen takes the activity's permission results itself.
     */
    public boolean usesAndroidPermissionDelegate() {
        return false;
    }

    @Override
    public boolean canScroll() {
        return isScrollable();
    }

    // DialogListener: a dialog's result reaches the screen that opened it (in onActivityResult unless it
    // takes it in onDialogResult).
    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        onDialogResult(requestCode, resultCode, data);
    }

    /**
     * The int overload passes the result to onActivityResult, which calls super and then
     * handleActivityResult; the string overload above is a separate path for announcements.
     */
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    // TellaDorListener, under the names its dispatcher calls.
    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle extraState) {
        deliverEvent(response, extraState);
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T request) {
    }

    /**
     * A request of this screen failed: the refresh spinner stops.
     */
    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 httpException) {
        clearRefreshing();
    }

    @Override
    public void showFragmentWithState(Bundle extra) {
        deliverFragmentCreated(extra);
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceResult(T response, Bundle extraState) {
        deliverResponse(response, extraState);
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceProgress(T response, Bundle extraState) {
        deliverRawResponse(response, extraState);
    }

    @Override
    public boolean canHandle(String className) {
        // All four hooks return false by default, so a base screen claims no class name; a screen
        // that returns true from isResponseType for its response class is chosen for it.
        return handlesAction(className) || isResponseType(className) || matchesRequestType(className) || handlesRequest(className);
    }

    public boolean isResponseType(String requestClass) {
        return false;
    }

    /**
     * Leaves the bundle with the host activity for the screen shown next (see getSessionBundle).
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setFragmentResults(savedInstanceState);
        }
    }

    // The older screens' names for the hooks above: swipe refresh (canRefresh/getRefreshableView),
    // title (getTitleResource), back arrow (showBackArrow), and the application's model delegate
    // callbacks for the request classes they find relevant (registered from onStart to onStop).
    public boolean canRefresh() {
        return false;
    }

    public SwipeRefreshLayout getRefreshableView() {
        return null;
    }

    public int getTitleResource() {
        return 0;
    }

    /**
     * getTitleId falls back on getTitleResource, which returns 0 by default, so a screen has no
     * title until it overrides one of them.
     */
    public boolean hasTitle() {
        return getTitleId() != 0;
    }

    public String getTitleString2() {
        return null;
    }

    public int getMenuTitleResource() {
        return 0;
    }

    public boolean showBackArrow() {
        return false;
    }

    public boolean showHistory() {
        return false;
    }

    protected boolean usesLoadingBar() {
        return false;
    }

    public PermissionsChecker getPermissionsChecker() {
        return null;
    }

    public void onFragmentStarted() {
    }

    /** A screen inside a tab host is shown again (the video tabs hand it to their current page). */
    public void onResumeInternal() {
    }

    protected boolean shouldRegisterListener() {
        return true;
    }

    public boolean handlesRequest(String requestClass) {
        return false;
    }

    public boolean matchesRequestType(String requestClass) {
        return false;
    }

    @Override
    public boolean isUpdateRelevant(String requestClass) {
        // True when either request hook claims the class, which decides whether handleUpdate is
        // called.
        return handlesRequest(requestClass) || matchesRequestType(requestClass);
    }

    @Override
    public <T extends BaseMwsResponse> void handleUpdate(T response, Bundle extraData) {
        // The model listeners run on the response thread; the screen takes the update on the main thread.
        runOnUiThreadIfReady(() -> doHandleUpdate(response, extraData));
    }

    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extraData) {
    }

    /**
     * Dropped when not ready; by default a success leads to doRefresh through
     * doUberPollingSucceeded.
     */
    @Override
    public <T extends BaseMwsResponse> void uberPollingSucceeded(T response, Bundle extraData) {
        if (isReady()) {
            doUberPollingSucceeded(response, extraData);
        }
    }

    // A poll found commanded devices in the state asked for: the screen asks for its lists anew and redraws.
    public <T extends BaseMwsResponse> void doUberPollingSucceeded(T response, Bundle extraData) {
        doRefresh();
    }

    @Override
    public <T extends BaseMwsResponse> void uberPollingTimedOut(T response, Bundle extraData) {
        if (isReady()) {
            doUberPollingTimedOut(response, extraData);
        }
    }

    public <T extends BaseMwsResponse> void doUberPollingTimedOut(T response, Bundle extraData) {
    }

    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T request) {
        // Not gated, so the spinner also stops on a screen that is no longer selected.
        clearRefreshing();
    }

    @Override
    public void handlePollingStarted(Bundle extraData) {
        if (isReady()) {
            doHandlePollingStarted(extraData);
        }
    }

    public void doHandlePollingStarted(Bundle extraData) {
    }

    @Override
    public void doRequestFinished(Bundle extraData) {
        // Goes to onRequestFinished, whose stopRefreshing is dropped when the fragment is not
        // ready.
        onRequestFinished(extraData);
    }

    @Override
    public void onRetryDialogConfirmed(String requestClass) {
    }

    @Override
    public void onRetryDialogCanceled(String requestClass) {
    }

    // Names that the older screens call for the members above.
    public AlarmApplication getApplicationInstance() {
        return getAlarmApplication();
    }

    public <T extends ResponseBase> T getCachedResponse(Class<T> cls) {
        // Unlike getCard, this reads the application cache even when the fragment is not ready.
        return getAppComponent().getResponse(cls);
    }

    public <T extends BaseMwsResponse> boolean shouldRefreshCachedResponse(Class<T> cls) {
        // The decision is made by the AlarmApplication; the cast throws under any other
        // application class.
        return getAlarmApplication().shouldRefreshCachedResponse(cls);
    }

    public int getSelectedCustomerId() {
        return getCustomerId();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getActivityContext() {
        return getHostContext();
    }

    public String getStringText(int resId) {
        return getStringResource(resId);
    }

    public void startActivityFromIntent(Intent intent) {
        startActivity(intent);
    }

    public Resources getHostResources() {
        return getResources();
    }

    public Bundle getFragmentArguments() {
        return getArguments();
    }

    public String getLocalizedString(int resId) {
        return getString(resId);
    }

    public String getStringResource(int resId) {
        return getString(resId);
    }

    protected int getColor(int resId) {
        // requireContext throws IllegalStateException while the fragment is detached.
        return getColorFromContext(requireContext(), resId);
    }

    protected int getColorResource(int resId) {
        return getColor(resId);
    }

    public void runOnUiThread(Runnable runnable) {
        runOnUiThreadIfReady(runnable);
    }

    public void navigateBack() {
        goBack();
    }

    public void showToastFromBackground(int resId) {
        if (isReady()) {
            getAlarmActivity().showToastFromBackground(resId);
        }
    }

    public void showToastFromBackground(String message) {
        if (isReady()) {
            getAlarmActivity().showToastFromBackground(message);
        }
    }

    protected MenuItem addDefaultMenuItemWithIcon(Menu menu, int id, int titleRes, int descriptionRes, int iconRes, View.OnClickListener onClickListener) {
        return addIconMenuItem(menu, id, titleRes, descriptionRes, iconRes, onClickListener);
    }

    public void setGlyphTintColor(ImageView image, int color) {
        applyIconTint(image, color);
    }

    protected void setButtonDim(View buttonLayout) {
        addTouchFeedback(buttonLayout);
    }

    protected void setButtonFade(View button) {
        app.ui.ViewUtilsKt.applyFadeOnTouch(button, this);
    }

    protected boolean hasReadPermission(Capability capability) {
        // Uses getCustomerId, so the check runs for customer -1 when the fragment is not ready.
        return new SystemGroupStoreDelegate().hasPermission(getCustomerId(), capability);
    }

    protected boolean hasWritePermission(Capability capability) {
        // Checks read-write access on the selected customer's permissions obtained from the store.
        return new SystemGroupStoreDelegate().runWithContext(permissions -> permissions.hasReadWrite(capability));
    }

    public void showProgressIndicator(boolean animate) {
        if (isReady()) {
            getAlarmActivity().showProgressIndicator(animate);
        }
    }

    public void showProgressIndicator() {
        showProgressIndicator(true);
    }

    public void hideProgressIndicator() {
        if (isReady()) {
            getAlarmActivity().hideProgressIndicator();
        }
    }

    // The screens' names for the activity's loading indicator.
    public void showLoading() {
        showProgressIndicator();
    }

    public void hideLoading() {
        hideProgressIndicator();
    }

    protected MenuItem addMenuItemWithIcon(Menu menu, int id, int titleRes, int descriptionRes, int iconRes, int showAsAction, View.OnClickListener onClickListener) {
        return addMenuItemWithTitle(menu, id, titleRes, descriptionRes, iconRes, true, showAsAction, onClickListener);
    }

    public void closeFragment() {
        finishFragment();
    }

    public void closeScreen() {
        finishFragment();
    }

    public Bundle getArgumentsBundle() {
        return getArguments();
    }

    public void setArgumentsBundle(Bundle arguments) {
        setArguments(arguments);
    }

    public void showGenericFragmentDialog(int messageResId) {
        if (isReady()) {
            getAlarmActivity().showGenericFragmentDialog(messageResId);
        }
    }

    protected void updateNavigationIcon(boolean showBackArrow) {
        if (isReady()) {
            // A null title is passed, so only the navigation icon is changed.
            getAlarmActivity().updateToolbar(null, showBackArrow);
        }
    }

    public AlarmAppContract getAppContract() {
        return getAppComponent();
    }

    protected Drawable getDrawable(int resId) {
        return getDrawableForTheme(resId);
    }

    protected int resolveColor(int resId) {
        return getColor(resId);
    }

    protected void setImageTint(ImageView image, int color) {
        applyIconTint(image, color);
    }

    public BaseAlarmFragmentActivity getHostActivity() {
        return getAlarmActivity();
    }
}
