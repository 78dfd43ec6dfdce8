package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.analytics.FirebaseAnalyticsLogger;
import com.lorvirio.alarmmobile.android.analytics.FirebaseAnalyticsUtils;
import app.animation5.PulseAnimator;
import com.lorvirio.alarmmobile.android.businessobject.SnackbarController;
import com.lorvirio.alarmmobile.android.databinding.CardHeaderIconBinding;
import com.lorvirio.alarmmobile.android.databinding.DashboardCardHeaderBinding;
import com.lorvirio.alarmmobile.android.databinding.DashboardCardStubBinding;
import com.lorvirio.alarmmobile.android.feature.actionsheet.permission.ActionSheetPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.dashboard.analytics.DashboardPerformanceLogger;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.CardDialogHelper;
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.DashboardCardOnChangeListener;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.LazyCardOverlay;
import com.lorvirio.alarmmobile.android.feature.dashboard.util.ActiveOverlayCardSetter;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtils;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.BackStackController;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.DrawerController;
import com.lorvirio.alarmmobile.android.util.FooterController;
import com.lorvirio.alarmmobile.android.util.PollingIdProvider;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.ViewExtensionsKt;
import com.lorvirio.alarmmobile.android.util.collection.DeviceSelector;
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DashboardCardListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;
import app.dialog.DialogListener;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.torvavio.RequestClient;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Base view for one dashboard card of type D. Construction inflates the shared card shell.
 * finishInflate then inflates the subclass content and ties cleanup to a lifecycle. While
 * attached, the card receives model and polling updates through the do* hooks.
 */
public abstract class AlarmCardLayout<D extends DashboardCard> extends FrameLayout implements ModelDelegate, DialogShower, DialogListener, PollingIdProvider, SnackbarController, DefaultLifecycleObserver {

    public static final String DASHBOARD_FRAGMENT_TAG = DashboardFragment.class.getCanonicalName();

    /**
     * This is the simple name of the runtime subclass, so performance traces are grouped per card
     * type.
     */
    private   final String mTraceTag = this.getClass().getSimpleName();
    protected final MainActivity mMainActivity;

    private   final DialogShower mDialogShower;
    private         ViewGroup mContainer;
    protected final AlarmApplication mAlarmApplication;
    protected final IMultiSystemAccessManager mMultiSystemAccessManager;
    protected final RequestClient requestProcessor = new RequestProcessor();
    private final ActiveOverlayCardSetter activeOverlayCardSetter;
    protected final DrawerController drawerController;
    protected final FooterController footerController;
    protected final DeviceSelector deviceSelector;
    protected final BackStackController backStackController;
    protected FragmentManager mDashboardChildFragmentManager;

    private         ViewTreeObserver.OnGlobalLayoutListener mContainerOnGlobalLayoutListener;

    private final CardDialogHelper mCardDialogHelper = new CardDialogHelper();
    /**
     * The empty card layout
     */
    protected DashboardCardStubBinding mDashboardCardStubBinding;
    /**
     * The container used to insert non-fragment child views.
     */
    protected LinearLayout mCardContainer;
    /**
     * The main header of the card
     */
    protected LinearLayout mMainHeaderLayer;

    protected DashboardCardHeaderBinding baseCardHeaderBinding;

    protected CardHeaderIconBinding cardHeaderIconBinding;

    /**
     * A view for displaying just a border.
     */
    protected MaterialCardView mCardBorder;

    /**
     * The indeterminate progress bar view
     */
    protected IndeterminateProgressBarView mProgressBarView;

    /**
     * Hide/show animations for the child view
     */
    protected Animation mAnimExpand, mAnimCollapse;

    /**
     * The dashboard card shown by this layout.
     */
    protected final D mDashboardCard;

    private AccessibilityManager mAccessibilityManager;

    /**
     * The accessibility event listener to notify us if accessibility is turned on or off
     */
    private AccessibilityManager.AccessibilityStateChangeListener mAccessibilityStateChangeListener;

    /**
     * The container the card overlay is attached to when {@link #usesCardOverlay} is true.
     */
    protected FrameLayout mHeaderAndContentLayout;
    /**
     * The card overlay handler.
     */
    protected CardOverlay mCardOverlay;

    protected LinearLayout mPageIconLayout;
    protected ViewPager mViewPagerPage;
    protected ViewPager2 mViewPager2;
    protected ImageView[] mPageIcons;
    private RtlImageView mPrevPageBtn;
    private RtlImageView mNextPageBtn;
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private final PulseAnimator mPulseAnimator;

    public AlarmCardLayout(MainActivity mainActivity,
                           AlarmApplication application,
                           D dashboardCard) {
        this(mainActivity, application, new MultiSystemAccessManager(), null, dashboardCard);
    }

    /**
     * Initialize the basic card members and inflate a common card base layout.  Subclasses
     * should call {@link #finishInflate(LifecycleOwner)} to initialize the subclass view layout.
     *
     * @param mainActivity The containing main activity.
     */
    public AlarmCardLayout(MainActivity mainActivity,
                           AlarmApplication application,
                           IMultiSystemAccessManager multiSystemAccessManager,
                           FragmentManager dashboardChildFragmentManager,
                           D dashboardCard) {

        super(mainActivity);
        mMainActivity = mainActivity;
        mDialogShower = mainActivity;
        mAlarmApplication = application;
        mMultiSystemAccessManager = multiSystemAccessManager;
        activeOverlayCardSetter = mainActivity;
        drawerController = mainActivity;
        footerController = mainActivity;
        deviceSelector = mainActivity;
        backStackController = mainActivity;
        mDashboardChildFragmentManager = dashboardChildFragmentManager;
        mDashboardCard = dashboardCard;

        //If supports polling, initialize the pulse animator
        mPulseAnimator = supportsPolling() ? new PulseAnimator(this) : null;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflation runs during construction and reads the card's container ids, so mDashboardCard
        // must be assigned before this call. Only the shared card shell is inflated here. Subclass
        // content appears only after finishInflate is called.
        inflate(inflater, this);
    }

    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        mDashboardCardStubBinding = DashboardCardStubBinding.inflate(inflater, parent, true);
        MaterialCardView container = mDashboardCardStubBinding.getRoot();
        // inflateContentLayout later finds the content container by the id assigned here.
        container.setId(getContainerParentId());
        int containerResId = getContainerId();
        mDashboardCardStubBinding.cardFragmentParentContainer.cardFragmentContainer.setId(containerResId);
        container.setVisibility(VISIBLE);
        mContainer = container;
        return container;
    }

    /**
     * Inflates the common card base layout and subclass's layout.
     */
    public final void finishInflate(LifecycleOwner lifecycleOwner) {
        inflateView();
        // The observer is registered only after inflation. onDestroy removes it and also releases
        // the pager and accessibility listeners.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public interface ContainerListener {
        void onContainerLayout(int width, int height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The card receives model updates only while attached. onDetachedFromWindow removes the
        // delegate, so add and remove stay paired.
        addDelegate(this);

        // Start the card's flurry session if it requires it.
        toggleFlurrySessionIfNeeded(true);

        startAnimations();
        setContainerOnGlobalLayoutListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeContainerOnGlobalLayoutListener();
        super.onDetachedFromWindow();
        removeDelegate(this);

        // Stop the card's flurry session if it requires it.
        toggleFlurrySessionIfNeeded(false);
        // On detach, animations stop without setting progress to 100. stopAnimation(int) passes
        // true instead.
        stopAnimations(false);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mViewPager2 != null && mOnPageChangeCallback != null) {
            mViewPager2.unregisterOnPageChangeCallback(mOnPageChangeCallback);
        }

        if (mAccessibilityManager != null && mAccessibilityStateChangeListener != null) {
            mAccessibilityManager.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
        }

        mAccessibilityManager = null;
        mAccessibilityStateChangeListener = null;
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public String getListenerTag() {
        // Every card returns the dashboard fragment's tag, so all cards share one listener tag.
        return DASHBOARD_FRAGMENT_TAG;
    }

    private void setContainerOnGlobalLayoutListener() {
        ViewTreeObserver.OnGlobalLayoutListener listener = getContainerOnGlobalLayoutListener();
        if (listener == null) {
            return;
        }
        // The cached listener is the same object on every attach. It is removed before being added
        // so it is never registered twice.
        removeContainerOnGlobalLayoutListener();
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void removeContainerOnGlobalLayoutListener() {
        ViewTreeObserver.OnGlobalLayoutListener listener = getContainerOnGlobalLayoutListener();
        if (listener == null) {
            return;
        }
        mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Lazily creates the layout listener that reports the container size once to the
     * {@link ContainerListener}, if the card provides one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getContainerOnGlobalLayoutListener() {
        if (mContainerOnGlobalLayoutListener != null) {
            return mContainerOnGlobalLayoutListener;
        }
        if (mContainer == null) {
            return null;
        }
        ContainerListener containerListener = getContainerListener();
        if (containerListener == null) {
            return null;
        }
        // Reports the container size once per attach. Layout passes with zero width are skipped.
        // The first pass with a positive width calls the listener and then unregisters it. The
        // instance is cached, so it always uses the ContainerListener returned the first time.
        // Example: a pass measuring 0x0 is ignored, and the next one at 720x400 reports 720, 400.
        mContainerOnGlobalLayoutListener = () -> {
            if (mContainer != null && mContainer.getWidth() > 0) {
                containerListener.onContainerLayout(mContainer.getWidth(), mContainer.getHeight());
                removeContainerOnGlobalLayoutListener();
            }
        };
        return mContainerOnGlobalLayoutListener;
    }

    protected ContainerListener getContainerListener() {
        return null;
    }

    protected void queueRequest(BaseSessionRequest request) {
        requestProcessor.submitRequest(request);
    }

    protected void requestPermissions(int requestCode, String[] permissions) {
        mMainActivity.requestAndroidPermissions(requestCode, permissions);
    }

    protected void requestPermission(int requestCode, String permission) {
        this.requestPermissions(requestCode, new String[] {permission});
    }

    protected boolean shouldShowCardHeader() {
        return true;
    }

    protected boolean shouldShowCardTitle() {
        return true;
    }

    protected boolean shouldHideCardShadow() {
        return false;
    }

    protected boolean shouldShowHeaderArrow() {
        return true;
    }

    /**
     * Inflate the view layout and sets up common Card elements.  If the view contains only child fragments,
     * this method must be overridden to provide the correct behavior.
     */
    protected void inflateView() {

        Trace performanceTrace = DashboardPerformanceLogger.INSTANCE.startOnCreateViewTrace(mTraceTag);


        // mContainer is set by inflate() during construction. It is null only when a subclass
        // overrides inflate() without setting it. In that case only cards composed with child
        // fragments get content, and init() is not called.
        if (mContainer != null) {
            mProgressBarView = mContainer.findViewById(R.id.card_progress_bar);
            // The bar is hidden but still referenced, so showProgressIndicator still animates it.
            if (!this.hasProgressBar()) {
                mProgressBarView.setVisibility(GONE);
            }

            // Cache the container used to insert non-fragment child views.
            mCardContainer = mContainer.findViewById(R.id.card_container);

            // Cache the animation for faster load times.
            mAnimExpand = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
            mAnimCollapse = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);


            // Cache the card's header
            mMainHeaderLayer = mContainer.findViewById(R.id.card_main_layer);
            DashboardCardHeaderBinding binding = DashboardCardHeaderBinding.bind(mMainHeaderLayer);
            baseCardHeaderBinding = binding;

            if (shouldHideCardShadow()) {
                hideCardShadow();
            }

            if (shouldShowCardHeader()) {
                // Check to see if the text id is available on this card.
                final TextView txtCardTitle = (TextView) mContainer.findViewById(R.id.card_text);
                if (txtCardTitle != null) {
                    if (shouldShowCardTitle()) {
                        txtCardTitle.setText(this.getCardTitleResource());

                        txtCardTitle.setVisibility(View.VISIBLE);

                        setHeaderTalkBackActionDescription(mMainHeaderLayer);
                    } else {
                        txtCardTitle.setVisibility(View.GONE);
                    }
                }

                final AlarmFragment fragmentToLaunch = mDashboardCard.getFragmentToLaunch();
                // A card with no screen to open gets a header that is not clickable.
                if (fragmentToLaunch != null) {
                    mMainHeaderLayer.setOnClickListener(view -> {
                        FirebaseAnalyticsLogger.INSTANCE.logOpenFeatureScreenFromCardEvent(
                                FirebaseAnalyticsUtils.INSTANCE.getFeatureScreen(fragmentToLaunch)
                        );
                        ADCAnalyticsUtilsActions.feature(getCardTitleForAnalytics(), "Dashboard", "Header Click");

                        // Clearing the activity's click flag stops a quick second tap from
                        // launching the screen twice. Resetting the flag is left to the activity.
                        // The analytics events above are logged on every tap, including taps
                        // ignored here.
                        if (mMainActivity.getCanClick()) {
                            mMainActivity.setCanClick(false);
                            onCardHeaderOuterButtonClicked();
                            // The target is read again after the hook, so
                            // onCardHeaderOuterButtonClicked can change it. If it is now null, the
                            // fragment captured when the header was set up is used instead.
                            AlarmFragment fragmentToLaunch1 = mDashboardCard.getFragmentToLaunch();

                            if (fragmentToLaunch1 == null) {
                                fragmentToLaunch1 = fragmentToLaunch;
                            }

                            startNewFragment(fragmentToLaunch1, true);
                        }
                    });

                } else {
                    mMainHeaderLayer.setClickable(false);
                }


                // Add card header icon if available
                if (hasCardIcon()) {
                    // The inflate listener must be set before the stub is made visible. Making a
                    // ViewStub visible inflates it at once and fires this listener, and the
                    // listener is what assigns cardHeaderIconBinding, which is read just below. If
                    // the two steps are swapped, the binding is still null when it is used.
                    binding.stubImportHeaderIcon.setOnInflateListener((ViewStub stub, View inflated) ->
                            cardHeaderIconBinding = CardHeaderIconBinding.bind(inflated));

                    binding.stubImportHeaderIcon.setVisibility(View.VISIBLE);

                    CardHeaderIconBinding headerIconBinding = cardHeaderIconBinding;
                    headerIconBinding.cardHeaderIcon.setImageResource(this.getCardIcon());
                    this.setGlyphTintColor(headerIconBinding.cardHeaderIcon, this.mAlarmApplication.getBrandingManager().getAccentColor());
                }
            } else {
                mMainHeaderLayer.setVisibility(GONE);
            }

            if (!shouldShowHeaderArrow()) {
                mMainHeaderLayer.findViewById(R.id.card_arrow).setVisibility(View.GONE);
            }

            // Insert the child view into the card.
            mHeaderAndContentLayout = (FrameLayout) mContainer.findViewById(R.id.card_frame_layout);

            if (usesCardOverlay()) {
                mCardOverlay = new LazyCardOverlay(getContext(), mHeaderAndContentLayout);
            }

            inflateContentLayoutAndInitIfNeeded(true);
            performanceTrace.stop();
        } else if (isComposedWithChildFragments()) {
            // If this card is composed with child fragments and has no root mContainer, initialize header and create the child fragment container only.
            inflateContentLayoutAndInitIfNeeded(false);
        }
    }

    /**
     * Inflates self and conditionally calls {@link #init}.
     *
     * @param performInit Whether {@link #init} is called with the inflated content layout.
     */
    private void inflateContentLayoutAndInitIfNeeded(boolean performInit) {
        // Set up the header if needed.
        initHeader();

        View parent = inflateContentLayout();

        if (performInit && null != parent) {
            this.init(parent);
        }
    }

    /**
     * Inflates just the content layout and appends it to the card container.
     *
     * @return The inflated content layout.
     */
    protected View inflateContentLayout() {
        // The layout is inflated against this view for its layout params, then added to the
        // content container found by the card's container id, which inflate() assigned. This needs
        // mContainer, so a card without a root container must override this method.
        View parent = LayoutInflater.from(getContext()).inflate(getContentLayoutResource(), this, false);
        LinearLayout container = mContainer.findViewById(this.getContainerId());
        container.addView(parent);
        return parent;
    }

    /**
     * Initializes the card.
     *
     * @param parent The initialized view layout.
     */
    protected abstract void init(View parent);

    /**
     * Provides an opportunity to make any necessary initializations for a header.  The default implementation does nothing. If this card needs to handle the initialization
     * of the shared card header binding layout, it should override this method.
     */
    protected void initHeader() {

    }

    /**
     * This method is called when an outer header button is clicked. This will fire before the fragment is launched. You can set other values here if you want.
     */
    protected void onCardHeaderOuterButtonClicked() {
    }

    /**
     * Override this method to return the id of the layout with the card's content. It is inflated into the card container.
     *
     * @return The content layout resource id.
     */
    protected abstract int getContentLayoutResource();

    protected boolean hasProgressBar() {
        return true;
    }

    protected boolean hasCardIcon() {
        return false;
    }

    protected int getCardIcon() {
        return 0;
    }

    protected void startNewFragment(AlarmFragment fragment, boolean addToBackStack) {
        startNewFragment(fragment, addToBackStack, true);

    }

    protected void startNewFragment(AlarmFragment fragment, boolean addToBackStack, boolean animate) {

        mMainActivity.attachFragment(fragment, addToBackStack, animate);

    }

    @Override
    public void showFragmentDialog(DialogFragment frag) {
        mCardDialogHelper.showFragmentDialog(mDialogShower, frag, mDashboardCard.getTag());
    }

    public final PermissionsChecker getPermissionsChecker() {
        return mDashboardCard.getPermissionsChecker();
    }

    public final int getContainerId() {
        return mDashboardCard.getContainerId();
    }

    public final int getCardTitleResource() {
        return mDashboardCard.getCardTitleResource();
    }


    /**
     * Provides the default card title to use for analytics.
     * @return A string of the card's title.
     */
    public String getCardTitleForAnalytics() {
        return this.getString(this.getCardTitleResource());
    }

    public final int getContainerParentId() {
        return mDashboardCard.getContainerParentId();
    }

    protected void setHeaderTalkBackActionDescription(View header) {
        AccessibilityExtensionsKt.setTalkBackActionDescription(header,
                getResources().getString(R.string.open_full_list_of_options_and_actions,
                        getResources().getString(getCardTitleResource())));
    }

    protected void setADTVideoHeaderTalkBackActionDescription(View header) {
        header.setContentDescription(getResources().getString(R.string.accessibility_video));
        AccessibilityExtensionsKt.setTalkBackActionDescription(header,
                getResources().getString(R.string.open_full_list_of_options_and_actions,
                        getResources().getString(R.string.accessibility_video)));
    }

    public boolean shouldShowCard(ReorderableCard card) {
        GetDashboardCardSettingsResponse response = this.getCachedResponse(GetDashboardCardSettingsResponse.class);
        // Missing cached settings and a missing entry for this card type both count as hidden.
        if (response == null) {
            return false;
        }
        DashboardCardListItem item = response.dashboardCardSettingsMap()
                .get(card.getCardTypeEnum());
        return item != null && item.isSelected();
    }

    /**
     * Check if the user has sufficient permissions to perform given thing.
     *
     * @param checker The permissions checker to use
     * @return True if the user has sufficient permissions to perform given thing.
     */
    protected boolean hasSufficientPermissions(PermissionsChecker checker) {
        return mMultiSystemAccessManager.hasSufficientPermissions(checker);
    }

    public void showProgressIndicator(boolean canCancel) {
        if (mProgressBarView != null) {
            // Does nothing when the card has no progress bar view.
            mProgressBarView.startAnimation(canCancel);
        }
    }

    protected void hideProgressIndicator() {
        mMainActivity.hideProgressIndicator();

    }

    /**
     * Registers the given pulse animation for the given id.
     *
     * @param viewId The id the animation is registered for.
     * @param pulseAnimation The animation to register.
     */
    protected void registerAnimation(int viewId, ProgressPulseAnimation pulseAnimation) {
        if (mPulseAnimator != null) {
            // Ignored when the card does not support polling, because then there is no animator.
            mPulseAnimator.registerAnimation(viewId, pulseAnimation, true);
        }
    }

    /**
     * Check if our fragment is currently the active fragment in the dashboard.
     *
     * @return True if the dashboard fragment is the currently displaying fragment.
     */
    protected boolean isActiveFragment() {

        boolean isActiveFragment = false;

        try {
            Fragment topFragment = mMainActivity.getActiveContentFragment();

            // Any exception while looking up the active fragment is treated as "not active".
            isActiveFragment = topFragment != null && topFragment.isAdded() & topFragment instanceof DashboardFragment;
        } catch (Exception ignored) {
        }

        return isActiveFragment;

    }

    @Override
    public boolean isUpdateRelevant(String filter) {
        // No updates are needed by default
        return false;
    }

    @Override
    public Set<Integer> getPollingIds() {
        return new HashSet<>();
    }

    @Override
    public boolean isPolling() {
        // Requires polling support and at least one id. The default getPollingIds() returns an
        // empty set, so a card is not polling unless it overrides that method.
        return this.supportsPolling() && this.getPollingIds().size() > 0;
    }

    @Override
    public final void handlePollingStarted(final Bundle data) {
        doHandlePollingStarted(data);
    }

    public void doHandlePollingStarted(final Bundle data) {
        // No action
    }

    @Override
    public boolean isPollingForId(int tag) {
        return this.supportsPolling() && this.getPollingIds().contains(tag);
    }

    /**
     * Forwards model updates to {@link #doHandleUpdate}.
     */
    @Override
    public final <T extends BaseMwsResponse> void handleUpdate(T response, Bundle data) {

        doHandleUpdate(response, data);
    }

    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle data) {
        // No action
    }

    /**
     * This method will be called when the system receives a response from any Uber Poll request made by any object in the system.
     * Subclasses handle it in {@link #doUberPollingSucceeded}.
     *
     * @param responseObject The poll response.
     * @param data The request data.
     */
    @Override
    public final <T extends BaseMwsResponse> void uberPollingSucceeded(T responseObject, Bundle data) {
        doUberPollingSucceeded(responseObject, data);
    }

    public <T extends BaseMwsResponse> void doUberPollingSucceeded(T responseObject, Bundle data) {
        // No action
    }

    /**
     * This method will be called by the system when an Uber Poll request times out.
     * Subclasses handle it in {@link #doUberPollingTimedOut}.
     *
     * @param requestObject The poll response.
     * @param data The request data.
     */
    @Override
    public final <T extends BaseMwsResponse> void uberPollingTimedOut(T requestObject, Bundle data) {
        doUberPollingTimedOut(requestObject, data);
    }

    public <T extends BaseMwsResponse> void doUberPollingTimedOut(T requestObject, Bundle data) {
        // No action
    }

    public void startAnimations() {
        if (mPulseAnimator != null) {
            mPulseAnimator.startAnimations();
        }
    }


    /**
     * <p>
     * Stops all registered animations.
     * </p>
     *
     * @param setProgressTo100 Passed on to the pulse animator.
     */
    public void stopAnimations(boolean setProgressTo100) {
        if (mPulseAnimator != null) {
            mPulseAnimator.stopAnimations(setProgressTo100);
        }
    }

    /**
     * IMPORTANT: Make sure you stop the animations for the id for which you started them.
     *
     * @param viewId The id the animation was registered for.
     */
    public void stopAnimation(int viewId) {
        stopAnimation(viewId, true);
    }

    public void stopAnimation(int viewId, boolean setProgressTo100) {
        if (mPulseAnimator != null) {
            mPulseAnimator.stopAnimation(viewId, setProgressTo100);
        }
    }

    /**
     * Override this method if want to provide your own request update method. By default this will call {@link #doRefreshCard()} on this card,
     * unless it is a reorderable card that is not selected in the dashboard card settings.
     */
    public void doRefresh() {

        // Reorderable cards refresh only when they are selected in the cached dashboard card
        // settings. Without cached settings they are skipped. Other cards refresh whenever
        // shouldRefreshCard() or isPolling() is true. The performance trace covers only this
        // branch.
        if (this.shouldRefreshCard() || isPolling()) {

            Trace performanceTrace = DashboardPerformanceLogger.INSTANCE.startDoRefreshTrace(mTraceTag);

            if (mDashboardCard instanceof ReorderableCard) {
                if (this.shouldShowCard((ReorderableCard) mDashboardCard)) {
                    doRefreshCard();
                }
            } else {
                doRefreshCard();
            }


            performanceTrace.stop();
        }

    }


    /**
     * Whether {@link #doRefresh()} should refresh the card.
     */
    protected abstract boolean shouldRefreshCard();

    /**
     * This method is used to refresh the card. It is called from {@link #doRefresh()} by default.
     */
    protected abstract void doRefreshCard();

    protected boolean supportsPolling() {
        return false;
    }

    /**
     * Indicates if the card uses the base card overlay for showing menu options.
     *
     * @return True if the card uses the card overlay.
     */
    protected abstract boolean usesCardOverlay();

    /**
     * Provides the close content description for when a card uses an overlay.
     *
     * @return context description or null.
     */
    protected String getOverlayCloseContentDescription() {
        return null;
    }

    // region Keep screen on

    /**
     * When set to true, the device will not go to sleep or dim.
     *
     * @param keepScreenOn Whether to keep the screen on.
     */
    protected void keepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            // The key is the canonical class name, so all instances of one card class share a
            // single keep-screen-on request.
            mMainActivity.setKeepScreenOn(getClass().getCanonicalName());
        } else {
            mMainActivity.clearKeepScreenOn(getClass().getCanonicalName());
        }
    }


    // endregion

    // region Talkback


    /**
     * Determines if touch exploration (talkback) is enabled.
     *
     * @return True if touch exploration is enabled.
     */
    public boolean isAccessibilityEnabled() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) mMainActivity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Helper method to announce user selections with Talkback
     *
     * @param text The text to announce.
     */
    public void speak(final String text) {

        if (this.isAccessibilityEnabled()) {
            mMainActivity.speak(text);
        }

    }

    /**
     * Helper method to announce user selections with Talkback
     *
     * @param state The current State
     * @param armMessage The message to announce when arming
     * @param disarmMessage The  message to announce when disarming
     */
    public void speakOpenClose(int state, String armMessage, String disarmMessage) {

        switch (state) {
        // State 2 announces disarmMessage and state 3 announces armMessage. Any other state
        // announces nothing.
        case 2:

            speak(disarmMessage);
            break;

        case 3:
            speak(armMessage);
            break;
        }
    }

    /**
     * Helper method to hide the shadow by setting the elevation to 0.
     */
    protected void hideCardShadow() {
        // Only a MaterialCardView root has card elevation. Any other root is left unchanged.
        if (mContainer != null && mContainer instanceof MaterialCardView) {
            ((MaterialCardView) mContainer).setCardElevation(0);
        }
    }


    /**
     * Notify the currently active fragment and the card that the card was removed
     * this can be useful if the card is the one that is showing a progress dialog
     * or something else that should be dismissed
     */
    protected void notifyCardRemoved() {

        AlarmFragment fragment = mMainActivity.getActiveContentFragment();

        // Acts only when the active fragment implements DashboardCardOnChangeListener; otherwise
        // nothing happens. The card's override is applied before the listener is told.
        if (fragment instanceof DashboardCardOnChangeListener) {
            mDashboardCard.overrideShouldShowCard();
            ((DashboardCardOnChangeListener) fragment).onDashboardCardRemoved(mDashboardCard);
        }

    }

    /**
     * Get the card's rect on the screen in pixels.
     *
     * @return The Rect of the card's area, or null if the container is unavailable.
     */
    public Rect getContainerRectOnScreen() {

        View cardView = mContainer;

        Rect cardRect = null;
        if (cardView != null) {

            int location[] = new int[2];
            cardView.getLocationOnScreen(location);
            // Width and height are taken as right minus left and bottom minus top. Example: a
            // screen position of (10, 200) on a 300x150 card gives Rect(10, 200, 310, 350).
            cardRect = new Rect(location[0], location[1], location[0] + cardView.getRight() - cardView.getLeft(), location[1] + cardView.getBottom() - cardView.getTop());
        }
        return cardRect;
    }

    protected Locale getLocale() {
        return getResources().getConfiguration().locale;
    }

    // endregion

    // region Card view handling/setup

    /**
     * Show the card overlay if this card uses one.
     */
    public void showOverlay() {
        // Acts only while the dashboard is the active content fragment. While the overlay shows,
        // the header and card content are hidden from accessibility and pager swipes are turned
        // off. hideOverlay undoes each step.
        if (this.isActiveFragment() && this.mCardOverlay != null) {
            this.activeOverlayCardSetter.setActiveOverlayCard(this);
            this.mCardOverlay.show();
            this.enableAccessibilityFlags(false);
            this.shouldDisableSwipe(true);
        }
    }

    /**
     * Hide the card overlay if this card uses one.
     */
    public void hideOverlay() {
        // Uses the same condition as showOverlay. If the dashboard is no longer the active
        // fragment, nothing is restored here.
        if (this.isActiveFragment() && this.mCardOverlay != null) {
            this.activeOverlayCardSetter.setActiveOverlayCard(null);
            this.mCardOverlay.hide();
            this.enableAccessibilityFlags(true);
            this.shouldDisableSwipe(false);
        }
    }

    public void shouldDisableSwipe(boolean shouldDisableSwipe) {
        if (mViewPagerPage != null) {
            if (shouldDisableSwipe) {
                ((AlarmRTLViewPager) mViewPagerPage).disableSwipe();
            } else {
                ((AlarmRTLViewPager) mViewPagerPage).enableSwipe();
            }
        }
        if (mViewPager2 != null) {
            mViewPager2.setUserInputEnabled(!shouldDisableSwipe);
        }
    }

    private void enableAccessibilityFlags(boolean enabled) {
        if (mContainer != null && mMainHeaderLayer != null) {
            // NO_HIDE_DESCENDANTS removes the whole header and content subtree from accessibility,
            // not just the container itself.
            int importantForAccessibility = enabled ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
            mMainHeaderLayer.setImportantForAccessibility(importantForAccessibility);
            View paramsContainer = mContainer.findViewById(R.id.card_fragment_parent_container);
            if (paramsContainer != null) {
                paramsContainer.setImportantForAccessibility(importantForAccessibility);
            }
        }
    }

    protected void setFragmentResults(Bundle results) {
        mMainActivity.setFragmentResults(results);
    }

    protected void setButtonFade(View button) {
        setButtonFade(button, button);
    }

    protected void setButtonFade(View buttonLayout, View button) {
        BrandingUtils.setButtonFade(buttonLayout, new View[] {button}, false, this);
    }

    protected void setButtonDim(View buttonLayout) {
        setButtonDim(buttonLayout, 0);
    }

    protected void setButtonDim(View buttonLayout, int pressedPadding) {
        int highlightColor = this.getColor(R.color.touch_highlight_color);
        setButtonDim(buttonLayout, highlightColor, pressedPadding);
    }

    // Added @SuppressLint("ClickableViewAccessibility") since we're overriding the touch listener to add a "pressed" state.
    @SuppressLint("ClickableViewAccessibility")
    protected void setButtonDim(View buttonLayout, int highlightColor, int pressedPadding) {
        final Drawable originalBackground = buttonLayout.getBackground();
        buttonLayout.setOnTouchListener((View button, MotionEvent motion) -> {
            if (button.isClickable()) {
                switch (motion.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    button.setBackgroundColor(highlightColor);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    button.setBackground(originalBackground);
                    break;
                }
            }
            // Returning false lets the view's normal click handling still run. Only clickable
            // views receive the highlight.
            return false;
        });
    }

    /**
     * Initialize the view pager.  Will initialize only one page layout at a time because more than
     * one interferes with {@link #doRefresh()}.
     *
     * @param adapter The pager's adapter.
     */
    protected void initViewPager(PagerAdapter adapter) {
        mViewPagerPage.setAdapter(adapter);
        initializePageIcons(adapter.getCount());
        // A pager with 0 or 1 page has nothing to page to, so the TalkBack click description is
        // removed.
        if (adapter.getCount() <= 1) {
            // if there is only one page, remove the page down action content description
            AccessibilityExtensionsKt.removeClickTalkBackDescription(mViewPagerPage);
        }
        if (mOnPageChangeListener != null) {
            mViewPagerPage.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onViewPagerPageChanged(position);

                View pageView = AccessibilityExtensionsKt.findViewWithAccessibilityTag(mViewPagerPage, position);
                if (pageView != null) {
                    onViewPagerSelected(pageView);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPagerPage.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Initialize the view pager 2.  Will initialize only one page layout at a time because more than
     * one interferes with {@link #doRefresh()}.
     *
     * @param adapter The pager's adapter.
     */
    protected void initViewPager2(RecyclerView.Adapter<?> adapter) {
        // Defaults to wrapping the selected page view.
        initViewPager2(adapter, true);
    }

    protected void initViewPager2(RecyclerView.Adapter<?> adapter, boolean shouldWrapPagerPage) {
        mViewPager2.setAdapter(adapter);
        initializePageIcons(adapter.getItemCount());
        if (adapter.getItemCount() <= 1) {
            // if there is only one page, remove the page down action content description
            AccessibilityExtensionsKt.removeClickTalkBackDescription(mViewPager2);
        }
        // Unregistering the previous callback keeps repeated calls from stacking page callbacks.
        // The current callback is also released in onDestroy.
        if (mOnPageChangeCallback != null) {
            mViewPager2.unregisterOnPageChangeCallback(mOnPageChangeCallback);
        }
        mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onViewPagerPageChanged(position);

                View pageView = AccessibilityExtensionsKt.findViewWithAccessibilityTag(mViewPager2, position);

                if (pageView != null) {
                    onViewPagerSelected(pageView);
                    if (shouldWrapPagerPage) {
                        ViewExtensionsKt.wrapViewPagerPage(mViewPager2, pageView);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        };
        mViewPager2.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    protected void onViewPagerSelected(View pagerPage) {
        // see which card we chose
    }

    public void onNestedRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // No action needed
    }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        // No action needed
        // Used for listening to dialog results
    }

    @Override
    public void onRetryDialogConfirmed(String tag) {
        // No action needed
        // Used for listening to dialog results
    }

    @Override
    public void onRetryDialogCanceled(String tag) {
        // No action needed
        // Used for listening to dialog results
    }

    protected int getSelectedTabFooterHelper() {
        return footerController.getSelectedTabbedFooterTab(getClass());
    }

    protected void onViewPagerPageChanged(int position) {
        // update the page indicators to match the newly selected page
        setCurrentPageIndicators(position);
    }

    public void initializePageIcons(int pageIconCount) {
        // With 0 or 1 page, the indicator row is hidden and mPageIcons is set to null, which makes
        // setCurrentPageIndicators a no-op. mPageIconLayout must already be set by the subclass.
        if (pageIconCount < 2) {
            // no pages, no need for icon to describe where we are
            mPageIconLayout.setVisibility(View.GONE);
            mPageIcons = null;
        } else {
            // two or more pages, create empty page icons
            final int indicatorCount = mMainActivity.getIndicatorCount(pageIconCount);
            final int indicatorPadding = mMainActivity.getIndicatorPadding();
            createIndicators(indicatorCount, indicatorPadding);
        }
    }

    public void createIndicators(int indicatorCount, int indicatorPadding) {

        // remove existing ones
        mPageIconLayout.removeAllViews();

        // add new ones
        mPageIconLayout.setVisibility(View.VISIBLE);
        // The manager is kept in a field so onDestroy can remove the state listener. Until
        // indicators are created it stays null, and onDestroy skips the removal.
        mPageIcons = new ImageView[indicatorCount];
        mAccessibilityManager = (AccessibilityManager) mMainActivity.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // add the page turning arrows
        mPrevPageBtn = new RtlImageView(mMainActivity);
        mPrevPageBtn.setLayoutParams(new FrameLayout.LayoutParams((int) getResources()
                .getDimension(R.dimen.glyph_size_small), (int) getResources()
                .getDimension(R.dimen.glyph_size_small)));
        mPrevPageBtn.setImageResource(R.drawable.icn_chevron_left);
        mPrevPageBtn.setColorFilter(getColor(R.color.card_arrow_color));
        AccessibilityExtensionsKt.setTalkBackActionDescription(mPrevPageBtn,
                getString(R.string.accessibility_previous_page),
                getString(R.string.accessibility_go_to_previous_page));

        mPrevPageBtn.setOnClickListener(view -> {
            if (mViewPager2 != null && mViewPager2.getAdapter() != null && mViewPager2.getAdapter()
                    .getItemCount() > 1) {
                // Moves back one page only when the adapter has more than one page. ViewPager2 is
                // tried first, and ViewPager only if that check fails.
                mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() - 1, true);
            } else if (mViewPagerPage != null && mViewPagerPage.getAdapter() != null
                    && mViewPagerPage.getAdapter().getCount() > 1) {
                mViewPagerPage.setCurrentItem(mViewPagerPage.getCurrentItem() - 1, true);
            }
        });

        // The arrows are shown only while some accessibility service is enabled. This is a broader
        // check than the touch exploration test in isAccessibilityEnabled. The state listener
        // below keeps the arrows in step afterwards.
        boolean showArrows = mAccessibilityManager != null && mAccessibilityManager.isEnabled();
        ViewExtensionsKt.setVisibilityVisibleOrGone(mPrevPageBtn, showArrows);

        mPageIconLayout.addView(mPrevPageBtn);

        for (int i = 0; i < indicatorCount; i++) {

            // create page icons
            ImageView pageIcon = new ImageView(getContext());
            pageIcon.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            pageIcon.setPaddingRelative(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            pageIcon.setImageResource(R.drawable.page_circle_inactive);

            mPageIconLayout.addView(pageIcon);
            mPageIcons[i] = pageIcon;
        }

        mNextPageBtn = new RtlImageView(mMainActivity);
        mNextPageBtn.setLayoutParams(new FrameLayout.LayoutParams((int) getResources()
                .getDimension(R.dimen.glyph_size_small), (int) getResources()
                .getDimension(R.dimen.glyph_size_small)));
        mNextPageBtn.setImageResource(R.drawable.icn_chevron_right);
        mNextPageBtn.setColorFilter(getColor(R.color.card_arrow_color));
        AccessibilityExtensionsKt.setTalkBackActionDescription(mNextPageBtn,
                getString(R.string.accessibility_next_page),
                getString(R.string.accessibility_go_to_next_page));

        mNextPageBtn.setOnClickListener(view -> {
            // Moves forward only when the pager is not already on its last page. ViewPager2 is
            // tried first, and ViewPager only if that check fails.
            if (mViewPager2 != null && mViewPager2.getAdapter() != null && mViewPager2.getCurrentItem() < mViewPager2
                    .getAdapter()
                    .getItemCount() - 1) {
                mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() + 1, true);
            } else if (mViewPagerPage != null && mViewPagerPage.getAdapter() != null && mViewPagerPage
                    .getCurrentItem() < mViewPagerPage.getAdapter()
                    .getCount() - 1) {
                mViewPagerPage.setCurrentItem(mViewPagerPage.getCurrentItem() + 1, true);
            }
        });

        ViewExtensionsKt.setVisibilityVisibleOrGone(mNextPageBtn, showArrows);
        mPageIconLayout.addView(mNextPageBtn);

        if (mAccessibilityManager != null) {
            // Any earlier listener is removed first because this method runs again each time a
            // pager adapter is set. The last listener is removed in onDestroy.
            if (mAccessibilityStateChangeListener != null) {
                mAccessibilityManager.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
            }
            mAccessibilityStateChangeListener = enabled -> {
                ViewExtensionsKt.setVisibilityVisibleOrGone(mPrevPageBtn, enabled);
                ViewExtensionsKt.setVisibilityVisibleOrGone(mNextPageBtn, enabled);
            };

            mAccessibilityManager.addAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
        }

        // ViewPager is preferred when both pagers are set. With neither set this line dereferences
        // null, so a pager must exist before indicators are built.
        int currentPage =
                mViewPagerPage != null ? mViewPagerPage.getCurrentItem() : mViewPager2.getCurrentItem();

        // The indicator count comes from the activity and can be smaller than the page count. A
        // current page past the last indicator falls back to indicator 0. Example: with 5
        // indicators and page 6 showing, the first indicator is highlighted.
        if (currentPage >= mPageIcons.length) {
            currentPage = 0;
        }

        // set the current page icon color
        setCurrentPageIndicators(currentPage);
    }

    private void setCurrentPageIndicators(int currentPage) {
        if (mPageIcons != null) {
            for (int i = 0; i < mPageIcons.length; i++) {
                mPageIcons[i].setImageResource(currentPage == i ?
                        R.drawable.page_circle_active : R.drawable.page_circle_inactive);
            }

            // Arrow state follows indicator positions, not adapter pages. With 3 indicators:
            // position 0 disables previous, position 2 disables next, and position 1 enables both.
            // A position with no matching indicator highlights nothing.
            if (mPageIcons.length > 1) {
                ViewExtensionsKt.setEnabledAndAlpha(mPrevPageBtn, currentPage > 0);
                ViewExtensionsKt.setEnabledAndAlpha(mNextPageBtn, currentPage < mPageIcons.length - 1);
            }
        }
    }

    /**
     * @return The root view on which to add the card overlay elements, or null if the card does not use card overlays.
     */
    public View getCardOverlay() {
        return this.mCardOverlay == null ? null : this.mCardOverlay.getView();
    }

    protected void announceForAccessibilityOnContainer(@StringRes int announcement) {
        if (this.mContainer != null) {
            this.mContainer.announceForAccessibility(getString(announcement));
        }
    }

    /**
     * @return true if the base action sheet (card overlay handler) should be shown based on the user's permissions and current multi-system access system selection.
     */
    protected boolean shouldShowActionSheet() {
        return hasSufficientPermissions(new ActionSheetPermissionChecker());
    }

    protected void addBorder(int borderColorId) {
        if (mContainer instanceof MaterialCardView) {
            MaterialCardView alarmCardView = (MaterialCardView) mContainer;
            // mCardBorder is the card root itself, not a separate view. The border is applied only
            // when the root is a MaterialCardView, which the default inflate() always produces.
            mCardBorder = alarmCardView;
            mCardBorder.setStrokeColor(getColor(borderColorId));
            int borderSize = getResources().getDimensionPixelSize(R.dimen.stroke_width_rounded_rectangle);
            mCardBorder.setStrokeWidth(borderSize);
        }
    }

    /**
     * Set the tint for a given glyph image resource
     *
     * @param image The image to tint
     * @param color The color to tint with
     */
    public void setGlyphTintColor(ImageView image, int color) {
        BaseBrandingUtils.setImageViewTint(image, color);
    }

    // endregion


    // region Flurry

    /**
     * Subclass this method with the tracking session value for the card. By default, this will return false
     * unless it is overridden.
     *
     * @return True if the card tracks an analytics session while attached.
     */
    protected boolean trackFlurrySession() {
        return false;
    }

    private void toggleFlurrySessionIfNeeded(boolean attached) {
        if (this.trackFlurrySession()) {

            // trackFlurrySession() is read again on detach. It must return the same value on
            // attach and detach, or a session start and end become unpaired.
            if (attached) {
                ADCAnalyticsUtils.startTrackingSession(mMainActivity);
            } else {
                ADCAnalyticsUtils.endTrackingSession(mMainActivity);
            }
        }
    }

    // endregion


    protected String getString(@StringRes int id) {
        return this.getResources().getString(id);
    }

    public final String getString(@StringRes int id, Object...params) {
        return this.getResources().getString(id, params);
    }


    protected int getColor(int id) {
        return getResources().getColor(id);
    }

    public UberPollingManager getUberPollingManager() {
        return mAlarmApplication.getUberPollingManager();
    }


    public <T extends BaseMwsResponse> T getCachedResponse(Class<T> responseClass) {
        return mAlarmApplication.getCachedResponse(responseClass);
    }

    public <T extends BaseMwsResponse, U extends BaseMwsResponse, V extends BaseSessionRequest<U>> T getCachedResponse(Class<T> responseClass, V request) {
        return mAlarmApplication.getCachedResponse(responseClass, request);
    }

    /**
     * Add a delegate when the card is first attached so that it can listen to model update events.
     *
     * @param delegate The delegate to add.
     */
    public void addDelegate(ModelDelegate delegate) {
        mAlarmApplication.addModelDelegate(delegate);
    }

    /**
     * Remove a delegate when the card is detached so that it can stop listening to model update events.
     *
     * @param delegate The delegate to remove.
     */
    public void removeDelegate(ModelDelegate delegate) {
        mAlarmApplication.removeModelDelegate(delegate);
    }

    /**
     * This method handles the no connection from the queue request
     *
     * @param request The request that could not be sent.
     * @param <T> The request type.
     */
    @Override
    public <T extends BaseSessionRequest> void handleNoConnection(T request) {
        mMainActivity.handleNoConnection(request);

    }

    /**
     * Get the selected customer id.
     *
     * @return The selected customer id.
     */
    public int getSelectedCustomerId(){
        return mAlarmApplication.getSelectedCustomerId();
    }

    public final Drawable getDrawable(@DrawableRes int resId) {
        // Resolves the drawable with the context theme, so theme attributes inside it are applied.
        return ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme());

    }

    @Override
    public void doRequestFinished(Bundle data) {
        hideProgressIndicator();
    }

    public void onViewHolderAttachedToWindow() {
        // no action
    }

    public void onViewHolderDetachedFromWindow() {
        // no action
    }

    /**
     * Indicates if this card is composed with child fragments.
     */
    protected boolean isComposedWithChildFragments() {
        return false;
    }

}
