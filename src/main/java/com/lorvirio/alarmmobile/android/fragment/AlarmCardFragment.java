package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import app.model3.WebViewAction;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.view.CardOverlay;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.lorvirio.alarmmobile.android.webservice.response.DashboardCardListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

import java.util.ArrayList;

/**
 * Base fragment for the dashboard cards. Provides basic set up and overrides for universal card behaviors.
 */
@SuppressWarnings("all")
public abstract class AlarmCardFragment extends AlarmFragment implements WebViewResultTarget, CardHeaderInnerButtonDelegate {
    /**
     * Four fixed card container IDs, in index order 0 to 3.
     */
    public static final int[] FIXED_CARD_CONTAINER_IDS = {
            R.id.card_fragment_container_0,
            R.id.card_fragment_container_1,
            R.id.card_fragment_container_2,
            R.id.card_fragment_container_3
    };

    /**
     * Set by onWebViewResult and cleared by the next doRefresh that passes its refresh check, so
     * the web view result is handled once.
     */
    protected boolean mReturningFromWebView;
    protected WebViewAction mWebViewAppCode;
    protected String mWebViewAppMessage;

    /**
     * Assigned only by inflate(). While it is null, onCreateView skips all header, progress bar
     * and overlay setup.
     */
    protected View mContainer;
    protected LinearLayout mCardContainer;
    protected Animation mAnimExpand;
    protected Animation mAnimCollapse;
    protected RelativeLayout mMainHeaderLayer;
    protected ViewStub mExtraContentViewStub;

    protected ViewPager mViewPagerPage;
    protected LinearLayout mPageIconLayout;
    /**
     * Null when the pager has fewer than two pages; setCurrentPageIndicators then does nothing.
     */
    protected ImageView mPageIcons[];

    protected CardOverlay mCardOverlay;
    private FrameLayout mHeaderAndContentLayout;
    private ImageView mHeaderInnerButton;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    protected IndeterminateProgressBarView mProgressBarView;

    /**
     * Initialize content (fields, views).
     *
     * @param pContainer the inflated content view
     */
    protected abstract void init(View pContainer);

    /**
     * Return the content view for this card
     */
    protected abstract int getContentLayoutResource();

    /**
     * Should the card be refreshed based on current properties
     */
    protected abstract boolean shouldRefreshCard();

    /**
     * This should kick off any needed service calls and update the card content
     */
    protected abstract void doRefreshCard();

    /**
     * Return the fragment to launch when the card is pressed. If null does nothing
     */
    protected abstract AlarmFragment getFragmentToLaunch();

    /**
     * Return whether this card uses a CardOverlay.
     */
    protected abstract boolean usesCardOverlay();

    /**
     * Return the ID of the parent container for reordering.
     */
    public abstract int getContainerParentId();

    /**
     * Return the true container view.
     */
    public abstract int getContainerId();

    /**
     * Optional method to allow specifying a root layout for the card instead of
     * the default layout.
     */
    protected int getRootLayoutResId() {
        return R.layout.dashboard_card_root_default;
    }

    /**
     * If true and the card has no container, {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} inflates
     * the content layout directly so that child fragments can be added to it.
     */
    protected boolean isComposedWithChildFragments() {
        return false;
    }

    /**
     * Determines whether or not a card should display
     *
     * @return boolean showing whether or not a card should be displayed based on the user settings
     */
    public boolean shouldShowCard(ReorderableCard pCard) {
        // Hidden when no settings are cached or the card type is not listed. Otherwise the first
        // entry with a matching type decides.
        GetDashboardCardSettingsResponse dashboardCardSettingsResponse = getCachedResponse(
                GetDashboardCardSettingsResponse.class);
        if (dashboardCardSettingsResponse == null) return false;

        ArrayList<DashboardCardListItem> cardSettings = dashboardCardSettingsResponse.getDashboardCardSettingsList();
        for (int i = 0; i < cardSettings.size(); i++) {
            if (cardSettings.get(i).getCardType() == pCard.getCardTypeEnum()) {
                return cardSettings.get(i).isSelected();
            }
        }
        return false;
    }

    /**
     * Create card content container. Don't override this
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // mContainer is non-null only if inflate() ran before the view was created. Every lookup
        // below reads from that card root.
        if (mContainer != null) {
            mProgressBarView = (IndeterminateProgressBarView) mContainer.findViewById(R.id.card_progress_bar);
            // The progress bar is hidden, not removed. The layout must still contain it, because
            // showProgressIndicator calls it without a null check.
            if(!hasProgressBar()) {
                mProgressBarView.setVisibility(View.GONE);
            }

            mExtraContentViewStub = (ViewStub) mContainer.findViewById(R.id.card_extra_content);

            mCardContainer = (LinearLayout) mContainer.findViewById(R.id.card_container);

            //preload the sliding animations
            mAnimExpand = AnimationUtils.loadAnimation(getAlarmActivity(), R.anim.expand);
            mAnimCollapse = AnimationUtils.loadAnimation(getAlarmActivity(), R.anim.collapse);

            mMainHeaderLayer = (RelativeLayout) mContainer.findViewById(R.id.card_main_layer);
            // Subclass hook runs before the click listener is set and before the header may be
            // hidden.
            setHeaderTalkBackActionDescription(mMainHeaderLayer);

            mHeaderInnerButton = (ImageView) mContainer.findViewById(R.id.card_header_inner_button);

            //header - card title
            if (shouldShowCardHeader()) {
                TextView tv = (TextView) mContainer.findViewById(R.id.card_text);
                if (tv != null) {
                    if (shouldShowCardTitle()) {
                        tv.setText(getCardTitleResource());
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }

                // The listener is set only if a fragment exists now. At click time
                // getFragmentToLaunch is called again, and whatever it returns then is started.
                if (getFragmentToLaunch() != null) {
                    mMainHeaderLayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ADCAnalyticsUtilsActions.feature(
                                    getString(getCardTitleResource()),
                                    "Dashboard",
                                    "Header Click"
                            );

                            // Clearing the activity's click flag before launching stops a quick
                            // second tap from starting another fragment until the flag is set
                            // again.
                            if (getAlarmActivity().getCanClick()) {
                                getAlarmActivity().setCanClick(false);
                                onCardHeaderOuterButtonClicked();
                                startNewFragment(getFragmentToLaunch(), true);
                            }
                        }
                    });
                }

                ImageView icon = (ImageView) mMainHeaderLayer.findViewById(R.id.card_header_icon);
                if (icon != null) {
                    if (hasCardIcon()) {
                        icon.setImageResource(getCardIcon());
                        icon.setVisibility(View.VISIBLE);
                        BaseBrandingUtils.setImageViewTint(icon,
                                getApplicationInstance().getBrandingManager().getAccentColor());
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                }
            } else {
                // A hidden header still gets the arrow lookup below, so the layout must contain
                // card_arrow.
                mMainHeaderLayer.setVisibility(View.GONE);
            }

            //header arrow
            if (!shouldShowHeaderArrow()) {
                mMainHeaderLayer.findViewById(R.id.card_arrow).setVisibility(View.GONE);
            }

            mHeaderAndContentLayout = (FrameLayout) mContainer.findViewById(R.id.card_frame_layout);

            // Needs mHeaderAndContentLayout, so the frame layout must be looked up first.
            if (usesCardOverlay()) {
                initCardOverlay();
            }

            // attachToRoot is false, so container only supplies layout params. The content view is
            // returned as the fragment's view; mContainer is not returned.
            View innerView = inflater.inflate(getContentLayoutResource(), container, false);
            init(innerView);
            return innerView;
        }

        // Without a container, only cards composed of child fragments get a content view
        if (isComposedWithChildFragments()) {
            return inflater.inflate(getContentLayoutResource(), container, false);
        }

        // No container and no child fragments means the fragment has no view.
        return null;
    }

    /**
     * Added as the frame layout's last child so it draws over the header and content. It starts
     * hidden until showOverlay.
     */
    private void initCardOverlay() {
        mCardOverlay = new CardOverlay(getContext());
        mCardOverlay.setVisibility(View.GONE);
        mHeaderAndContentLayout.addView(mCardOverlay);
    }

    /**
     * Return the string resource of the card title
     */
    public abstract int getCardTitleResource();

    /**
     * Whether or not header should exist
     */
    protected boolean shouldShowCardHeader() {
        return true;
    }

    /**
     * Should the card show a header text
     */
    protected boolean shouldShowCardTitle() {
        return true;
    }

    /**
     * Should the card show header arrow
     */
    protected boolean shouldShowHeaderArrow() {
        return true;
    }

    @Override
    protected boolean shouldUpdateForProperties() {
        return false;
    }

    @Override
    protected boolean usesLoadingBar() {
        return true;
    }

    @Override
    public View createDivider() {
        View divider = new View(getAlarmActivity());
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(getResources().getColor(R.color.card_divider_color));
        return divider;
    }

    protected int getCardIcon() {
        return 0;
    }

    protected boolean hasCardIcon() {
        return false;
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    protected boolean hasProgressBar() {
        return true;
    }

    protected void onCardHeaderOuterButtonClicked() {}

    @Override
    public boolean isActiveFragment() {
        try {
            // Any exception, such as a missing activity, counts as not active.
            return isAdded() && getAlarmActivity().getActiveContentFragment() instanceof DashboardFragment;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void showProgressIndicator(boolean pShow) {
        // Throws if onCreateView ran without mContainer, since the progress bar is set only then.
        mProgressBarView.startAnimation(pShow);
    }

    @Override
    public void doRefresh() {
        // Polling forces a refresh even when shouldRefreshCard is false.
        if (shouldRefreshCard() || isPolling()) {
            // The web view result is handled before the visibility check, so it runs even when the
            // card ends up hidden.
            if (mReturningFromWebView) {
                handleReturningFromWebView();
                //Remove value so we dont repeat this logic later
                mReturningFromWebView = false;
            }

            // Cards that are not ReorderableCard are always shown. Reorderable cards follow the
            // user's dashboard settings.
            if(!(this instanceof ReorderableCard) || shouldShowCard((ReorderableCard)this)){
                toggleCard(true);
                doRefreshCard();
            } else {
                toggleCard(false);
            }
        }
    }
 
    /**
     * Optional method for views to implement.
     *
     * @param pShow Whether or not the contents of the fragment/card/view/etc should be set to visible/invisible
     */
    protected void toggleCard(boolean pShow){
        if(mContainer != null) {
            mContainer.setVisibility(pShow ? View.VISIBLE : View.GONE);
        }
    }

    public void onDashboardRefresh() {
        // Empty by default. Subclasses should override if they need to refresh with the Dashboard.
    }

    public View getContainer() {
        return mContainer;
    }

    public View getOverlay() {
        return mCardOverlay;
    }

    /**
     * Called with the newly selected page of the card's view pager.
     */
    protected void onViewPagerSelected(View pPage) {
        // Empty by default.
    }

    /**
     * Hook for subclasses to set a TalkBack action description on the card header.
     */
    protected void setHeaderTalkBackActionDescription(View pView) {
        // Empty by default.
    }

    public void showOverlay() {
        if (isActiveFragment() && mCardOverlay != null) {
            getMainActivity().setActiveOverlayCard(this);
            mCardOverlay.show();
            enableAccessibilityFlags(false);
        }
    }

    public void hideOverlay() {
        if (isActiveFragment() && mCardOverlay != null) {
            getMainActivity().setActiveOverlayCard(null);
            mCardOverlay.hide();
            enableAccessibilityFlags(true);
        }
    }

    /**
     * Set important for accessibility flags on card and all sub layers.
     *
     * @param pEnable true to make the card accessible, false to hide it and its descendants
     */
    private void enableAccessibilityFlags(boolean pEnable) {

        if (mContainer == null || mMainHeaderLayer == null) return;

        // NO_HIDE_DESCENDANTS hides the header and content subtrees from accessibility services
        // while the overlay covers them.
        int enableInt = pEnable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;

        mMainHeaderLayer.setImportantForAccessibility(enableInt);

        // The content container is optional; only the header is required.
        View cardContentView = mContainer.findViewById(R.id.card_fragment_parent_container);
        if (cardContentView != null) {
            cardContentView.setImportantForAccessibility(enableInt);
        }

    }

    /**
     * Setup the view pager, view pager icon initialization, and selected listener for a card.
     *
     * @param pPagerAdapter the adapter for the card's view pager
     */
    protected void initViewPager(PagerAdapter pPagerAdapter) {
        // mViewPagerPage and mPageIconLayout must be set, for example in init(), before this is
        // called.
        mViewPagerPage.setAdapter(pPagerAdapter);
        initializePageIcons(pPagerAdapter.getCount());
        if (mOnPageChangeListener != null) {
            mViewPagerPage.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onViewPagerPageChanged(position);

                // Looks up the page whose accessibility tag equals the position. Pages without
                // that tag never reach onViewPagerSelected.
                View newPage = AccessibilityExtensionsKt.findViewWithAccessibilityTag(mViewPagerPage, position);

                if (newPage != null) {
                    onViewPagerSelected(newPage);
                }
            }
        };
        mViewPagerPage.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Called when the view pager page is changed; updates the page indicators.
     *
     * @param pPageIndex the newly selected page
     */
    protected void onViewPagerPageChanged(int pPageIndex) {
        setCurrentPageIndicators(pPageIndex);
    }

    /**
     * Initializes and adds indicator icons to the view for the slider indicators.
     */
    public void initializePageIcons(int pPageCount) {
        mPageIconLayout.removeAllViews();

        // A single page or none needs no indicator. Clearing mPageIcons makes later indicator
        // updates no-ops.
        if (pPageCount < 2) {
            mPageIconLayout.setVisibility(View.GONE);
            mPageIcons = null;
        } else {
            mPageIconLayout.setVisibility(View.VISIBLE);
            mPageIcons = new ImageView[pPageCount];
            // 8 dp converted to pixels, for example 16 px at density 2.0.
            int padding = (int) Math.round(8 * getResources().getDisplayMetrics().density);

            for (int idx = 0; idx < mPageIcons.length; idx++) {
                ImageView pageIcon = new ImageView(getAlarmActivity());
                pageIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                pageIcon.setPaddingRelative(padding, padding, padding, padding);
                pageIcon.setImageResource(R.drawable.page_circle_inactive);
                mPageIconLayout.addView(pageIcon);
                mPageIcons[idx] = pageIcon;
            }

            // If the current item is past the new count, page 0 is marked active. For example, on
            // item 4 after the adapter shrinks to 3 pages, page 0 becomes active.
            int activePageIndex = mViewPagerPage.getCurrentItem() < mPageIcons.length ? mViewPagerPage.getCurrentItem() : 0;

            mPageIcons[activePageIndex].setImageResource(R.drawable.page_circle_active);
        }
    }

    /**
     * Fills in the pager indicator circles based on the current position.
     *
     * @param pIndex The index we are currently on.
     */
    public void setCurrentPageIndicators(int pIndex) {
        if (mPageIcons != null) {
            for (int idx = 0; idx < mPageIcons.length; idx++) {
                // An index outside the icons leaves every indicator inactive.
                if (pIndex == idx) {
                    mPageIcons[idx].setImageResource(R.drawable.page_circle_active);
                } else {
                    mPageIcons[idx].setImageResource(R.drawable.page_circle_inactive);
                }
            }
        }
    }

    public View inflate(LayoutInflater pInflater, ViewGroup pContainer) {
        ViewGroup root = (ViewGroup) pInflater.inflate(getRootLayoutResId(), pContainer, false);
        // Inflated with no parent and added to the root as its last child.
        View cardContent = pInflater.inflate(R.layout.dashboard_card_stub, null, false);
        root.addView(cardContent);
        // Each card overwrites the shared layout IDs with its own, so several cards can live in
        // one parent without ID clashes.
        root.setId(getContainerParentId());
        root.findViewById(R.id.card_fragment_container)
                .setId(getContainerId());
        root.setVisibility(View.VISIBLE);
        // Must run before onCreateView for the card header and overlay to be set up.
        mContainer = root;
        return root;
    }

    @Override
    public void onWebViewResult(WebViewAction pAppCode, String pMessage) {
        // Stored only. Handling waits for the next doRefresh that passes its refresh check.
        mReturningFromWebView = true;
        mWebViewAppCode = pAppCode;
        mWebViewAppMessage = pMessage;
    }

    /**
     * Handles any actions that should take place when the card is refreshed as the result of returning from a web view
     */
    private void handleReturningFromWebView() {
        // Any other code does nothing, but the caller still clears the flag.
        if (mWebViewAppCode == WebViewAction.CLOSE_ON_ERROR) {
            doHandleWebViewClosedOnError();
        } else if (mWebViewAppCode == WebViewAction.CLOSE) {
            doHandleWebViewClosed();
        }
    }

    /**
     * Override when any action needs to take place following the closing of the web view in order to refresh the card
     *
     */
    public void doHandleWebViewClosed() {
        // NO IMPLEMENTATION
    }

    /**
     * Override when any action needs to take place following the closing of the web view on error
     */
    public void doHandleWebViewClosedOnError() {
        // NO IMPLEMENTATION
    }

    @Override
    public void setCardHeaderInnerButtonIcon(int pDrawableId) {
        // The inner button is optional in the layout. Until onCreateView finds it, these calls do
        // nothing.
        if (mHeaderInnerButton == null) return;
        mHeaderInnerButton.setImageResource(pDrawableId);
    }

    public void showCardHeaderInnerButton(boolean pShow) {
        if (mHeaderInnerButton == null) return;
        mHeaderInnerButton.setVisibility(pShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateCardHeaderInnerButtonState(int pDrawable, boolean pShow) {
        setCardHeaderInnerButtonIcon(pDrawable);
        showCardHeaderInnerButton(pShow);
    }

    @Override
    public void setCardHeaderInnerButtonListener(CardHeaderInnerButtonListener cardHeaderInnerButtonListener) {
        if (mHeaderInnerButton == null) return;
        // Replaces any earlier listener on the button.
        mHeaderInnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardHeaderInnerButtonListener.onCardHeaderInnerButtonClicked();
            }
        });
    }
}
