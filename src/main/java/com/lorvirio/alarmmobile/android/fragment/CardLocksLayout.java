/*
 * Builds the dashboard card that shows locks one per page in a ViewPager2. shouldRefreshCard and
 * doHandleUpdate store the latest GetLocksListResponse in mLastResponse. doRefreshCard turns that
 * response into LockPresentable items and either creates the pager adapter on the first render or
 * refreshes its pages. Each page is a LockPagerPage wrapping a SimpleDeviceView driven by a
 * LockPresentableStateAdapter. Tapping a page opens either an action sheet, whose last shown page
 * is restored in onDialogFinished through request code 10005, or an inline overlay whose button
 * queues a lock or unlock request for that single device.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import app.ui.card.PresentableParams;
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFactory;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.LockPresentable;
import com.lorvirio.alarmmobile.android.feature.locks.actionsheet.LockActionSheetFactory;
import com.lorvirio.alarmmobile.android.feature.locks.actionsheet.LockActionSheetPresenter;
import com.lorvirio.alarmmobile.android.feature.locks.client.LockClient;
import com.lorvirio.alarmmobile.android.feature.locks.permission.LocksInAppWritePermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.locks.webservice.listener.LockUnlockLocksRequestListener;
import feature.locks.LockUnlockLocksRequest;
import feature.locks.GetLocksListRequest;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.listener.CardClickListener;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.ItemResourceUtils;
import com.lorvirio.alarmmobile.android.util.factory.PresentableFactoryUtils;
import com.lorvirio.alarmmobile.android.view.CardLockOverlayAdapter;
import com.lorvirio.alarmmobile.android.view.DevicePresentableStateAdapter;
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Creates and controls the locks section of the device slider on the dashboard.
 */
public class CardLocksLayout extends AlarmCardLayout<LocksDashboardCard> {
    /**
     * One list instance is cleared and refilled on each refresh. That same instance is handed to
     * the pager adapter when it is created and on each refreshPages call.
     */
    private ArrayList<LockPresentable> mLockItems;

    /**
     * Besides drawing, cardClicked hands this response's full lock list to the action sheet, so it
     * must be non-null before a page can be tapped.
     */
    private GetLocksListResponse mLastResponse;

    public CardLocksLayout(MainActivity mainActivity, AlarmApplication alarmApplication, LocksDashboardCard dashboardCard) {
        super(mainActivity, alarmApplication, dashboardCard);
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_locks_fragment;
    }

    @Override
    protected boolean supportsPolling() {
        // Polling is enabled for this card; getPollingIds supplies which lock ids are polled.
        return true;
    }

    @Override
    protected boolean usesCardOverlay() {
        return true;
    }

    @Override
    protected void init(View rootView) {
        // These pager fields are assigned here so they exist before doRefreshCard calls
        // initViewPager2 or reads the adapter.
        mViewPager2 = (ViewPager2) rootView.findViewById(R.id.card_locks_pager);
        mPageIconLayout = (LinearLayout) rootView.findViewById(R.id.card_locks_page_indicator_layout);
        mLockItems = new ArrayList<>();
        mLastResponse = null;
    }

    @Override
    protected String getOverlayCloseContentDescription() {
        return getString(R.string.close_lock_menu);
    }

    @Override
    protected void setHeaderTalkBackActionDescription(View headerContainer) {
        AccessibilityExtensionsKt.setTalkBackActionDescription(headerContainer, getString(getCardTitleResource()), getString(R.string.accessibility_open_lock_options));
    }

    @Override
    protected void onViewPagerSelected(View focusableView) {
        // Moves TalkBack focus onto the given view when a page is selected.
        focusableView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    protected boolean shouldRefreshCard() {
        // Has a side effect: a non-null cached response is stored in mLastResponse. Returns false
        // when nothing is cached, true for the first response, and afterwards true only when
        // equals reports a difference.
        GetLocksListResponse newResponse = getCachedResponse(GetLocksListResponse.class);

        if (newResponse == null)  {
            return false;
        } else if (mLastResponse == null) {
            mLastResponse = newResponse;
            return true;
        } else {
            boolean hasChanged = !mLastResponse.equals(newResponse);
            mLastResponse = newResponse;

            return hasChanged;
        }
    }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        super.onDialogFinished(requestCode, resultCode, data);

        // Move the pager to the page the action sheet was showing when it closed
        if (requestCode == 10005
                && resultCode == 0
                && data.hasExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE")) {
            mViewPager2.setCurrentItem(data.getIntExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE", 0));
        }
    }

    @Override
    protected void doRefreshCard() {
        if (mLastResponse == null) {
            return;
        }

        // The permission result is computed once and used both for the presentable params and for
        // choosing the list creator.
        boolean hasPermissions = this.hasSufficientPermissions(new LocksInAppWritePermissionsChecker());

        final PresentableParams params = new PresentableParams(hasPermissions,
                ItemResourceUtils.getLockResources(getContext()));

        ArrayList<LockPresentable> lockItems = PresentableFactoryUtils.getLockPresentableListCreator(
                    mAlarmApplication,
                    hasPermissions).createPresentableList(
                            mLastResponse.getLocksList(),
                            params);

        // Refilled in place rather than replaced, keeping the list instance the adapter was given.
        mLockItems.clear();
        for (LockPresentable lock : lockItems) {
            mLockItems.add(lock);
        }

        // An empty lock list or a card with no context leaves the pager untouched, so any earlier
        // pages stay as they were.
        if (mLockItems.size() > 0 && getContext() != null) {
            LockPagerAdapter adapter = (LockPagerAdapter) mViewPager2.getAdapter();
            // There is no adapter before the first successful render, so the pager is set up then;
            // later renders only refresh its pages.
            if (adapter == null) {
                initViewPager2(new LockPagerAdapter(mLockItems));
            } else {
                adapter.refreshPages(mLockItems);
            }
        }

    }

    @Override
    public boolean isUpdateRelevant(String tag) {
        return GetLocksListRequest.class.getCanonicalName().equals(tag)
            || LockUnlockLocksRequest.class.getCanonicalName().equals(tag);
    }

    @Override
    public void doHandlePollingStarted(Bundle extras) {
        // Redraws from the stored response; unlike the lights card, the call runs on the calling
        // thread.
        doRefreshCard();
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T newDataModel, Bundle extras) {
        // This stores the incoming model in mLastResponse and renders it.
        if (newDataModel instanceof GetLocksListResponse) {
            mLastResponse = (GetLocksListResponse) newDataModel;
            doRefreshCard();
        }
    }

    @Override
    public Set<Integer> getPollingIds() {
        // The lock ids to poll come from the shared polling manager.
        return getUberPollingManager().getPollingLockIds();
    }

    // View pagination pages

    private class LockPagerPage implements CardPagerPage<LockPresentable>, CardClickListener<Integer>, CardLockOverlayAdapter.LockOverlayClickListener {
        private SimpleDeviceView mView;
        private LockPresentableStateAdapter mLockStateAdapter;
        private CardLockOverlayAdapter mLockOverlayAdapter;

        LockPagerPage(LockPresentable LockPresentable) {
            mView = new SimpleDeviceView(getContext(), SimpleDeviceView.ViewStyle.CARD);
            mLockStateAdapter = new LockPresentableStateAdapter(mView, LockPresentable);

            // The click listener is attached only when the state adapter reports the lock enabled,
            // so taps on disabled locks do nothing.
            if (mLockStateAdapter.isEnabled()) {
                mLockStateAdapter.setCardClickListener(this);
            }

            // Draws the initial state so the page is populated before the pager displays it.
            mLockStateAdapter.updateView();
        }

        @Override
        public View getPage() {
            return mView;
        }

        @Override
        public void refresh() {
            mLockStateAdapter.updateView();
        }

        @Override
        public void refresh(LockPresentable newDataModel) {
            // Swaps in the new presentable and redraws; the page view itself is reused.
            mLockStateAdapter.setItemAndUpdate(newDataModel);
        }

        @Override
        public void cardClicked(Integer LockNumber) {
            // The action sheet receives the whole lock list and the pager's current index, so it
            // opens on the tapped lock. Its request code 10005 lets onDialogFinished sync the
            // pager back when it closes.
            if (shouldShowActionSheet()) {
                ActionSheetFactory<LockClient> factory = new LockActionSheetFactory(mAlarmApplication, getListenerTag(), 10005);

                showFragmentDialog(factory.getActionSheetDialog(
                        new LockActionSheetPresenter(
                                mAlarmApplication,
                                new MultiSystemAccessManager(),
                                requestProcessor,
                                mLastResponse.getLocksList(),
                                mViewPager2.getCurrentItem())));
            } else {
                showOverlayOnClick();
            }
        }

        private void showOverlayOnClick() {
            // The overlay is built from the page's current device name, status, id, malfunction
            // flag and unlatch ability.
            mLockOverlayAdapter = new CardLockOverlayAdapter(
                    mCardOverlay, getContext(),
                    mLockStateAdapter.getDeviceName(),
                    mLockStateAdapter.getDeviceStatus(),
                    mLockStateAdapter.getDeviceId(),
                    mLockStateAdapter.isDeviceInMalfunction(),
                    mLockStateAdapter.canBeUnlatched());

            mLockOverlayAdapter.setLockOverlayClickListener(this);
            mLockOverlayAdapter.update();

            showOverlay();
        }

        @Override
        public void onOverlayTitleClick() {
            hideOverlay();
        }

        @Override
        public void onOverlayLockButtonClick(int deviceId, int lockRequestValue, CharSequence deviceName) {
            // A request value of 2 is logged as "Lock"; any other value is logged as "Unlock".
            ADCAnalyticsUtilsActions.feature("Locks",
                    "Dashboard",
                    lockRequestValue == 2 ? "Lock" : "Unlock");

            // The request takes a list of ids, but this path always sends only the one device
            // shown on this overlay.
            ArrayList<Integer> selectedLocks = new ArrayList<>();
            selectedLocks.add(deviceId);

            LockUnlockLocksRequest request = new LockUnlockLocksRequest(getSelectedCustomerId(), selectedLocks, lockRequestValue, true);
            request.setListener(new LockUnlockLocksRequestListener(request, mAlarmApplication, selectedLocks, lockRequestValue, "Dashboard"));

            queueRequest(request);

            // Both spoken messages are formatted with the device name, and speakOpenClose chooses
            // between them using lockRequestValue.
            speakOpenClose(lockRequestValue, String.format(getString(R.string.locks_unlock_command_sent_for), deviceName), String.format(getString(R.string.locks_lock_command_sent_for), deviceName));
            showProgressIndicator(false);
            // The overlay closes once the command is queued, after the progress indicator is
            // shown.
            hideOverlay();
        }
    }

    /**
     * Creates a LockPagerPage for each LockPresentable it is given.
     */
    private class LockPagerAdapter extends BaseCardAdapter<LockPagerPage, LockPresentable> {

        public LockPagerAdapter(List<LockPresentable> itemList) {
            super(itemList);
        }

        @Override
        public LockPagerPage createPageForItem(Context context, LockPresentable item) {
            return new LockPagerPage(item);
        }
    }

    /**
     * Extends the generic device state adapter with the lock's unlatch ability, which the overlay
     * needs.
     */
    private class LockPresentableStateAdapter extends DevicePresentableStateAdapter<SimpleDeviceView, LockPresentable, Integer> {
        private boolean mmCanBeUnlatched;

        LockPresentableStateAdapter(SimpleDeviceView stateView, LockPresentable presentable) {
            super(stateView, presentable);
            // Read once from the presentable passed to the constructor.
            mmCanBeUnlatched = presentable.canBeUnlatched();
        }

        public boolean canBeUnlatched() {
            return mmCanBeUnlatched;
        }
    }
}
