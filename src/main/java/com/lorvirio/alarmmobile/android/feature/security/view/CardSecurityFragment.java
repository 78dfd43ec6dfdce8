/*
 * Dashboard card for the security system. A cached GetSecuritySystemListResponse is compared in
 * shouldRefreshCard and kept in mLastResponse, and updateUi turns it into one pager page per
 * partition plus a sensors footer. A panic footer is added when the user may read panic buttons.
 * Tapping an enabled page opens an overlay of arming buttons. A button press either opens the
 * bypass-sensors screen, when selective bypass is chosen, or queues an ArmingCommand and announces
 * it. The selected footer tab is stored in the main activity, so the card reopens the same tab
 * after it is rebuilt.
 */
package com.lorvirio.alarmmobile.android.feature.security.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import permissions6.Capability;
import app.ui.card.PresentableParams;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardPagerAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.PartitionPresentable;
import com.lorvirio.alarmmobile.android.feature.security.adapter.BypassOptionsButtonViewClickLogic;
import com.lorvirio.alarmmobile.android.feature.security.adapter.CardSecurityOverlayAdapter;
import security.arming2.ArmingOption;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.bypasssensors.BypassSensorsFragment;
import com.lorvirio.alarmmobile.android.feature.security.permission.ArmingPermissionsChecker;
import com.lorvirio.alarmmobile.android.feature.security.util.ArmingUtils;
import com.lorvirio.alarmmobile.android.feature.security.util.SensorsForBypassFragmentLogic;
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener;
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest;
import security.arming.ArmingCommand;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.PanicAlarmCountDownFragment;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.android.listener.CardClickListener;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.ItemResourceUtils;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import com.lorvirio.alarmmobile.android.util.factory.PresentableFactoryUtils;
import com.lorvirio.alarmmobile.android.view.CardFooter;
import com.lorvirio.alarmmobile.android.view.CardFooterLayout;
import com.lorvirio.alarmmobile.android.view.LocalPanicCardFooter;
import com.lorvirio.alarmmobile.android.view.PartitionPresentableStateAdapter;
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItemListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Also receives the sensors footer's bypass-options button click through onBypassOptionsClick.
 */
public class CardSecurityFragment extends AlarmCardFragment implements
        ReorderableCard,
        SensorsSecurityCardFooter.BypassOptionsButtonFooterClickListener
{
    private SensorsSecurityCardFooter mSensorsFooter;

    /**
     * Holds one presentable per partition, in pager order; code elsewhere reads it with the
     * pager's current index to find the partition on screen.
     */
    private ArrayList<PartitionPresentable> mArmingStateItems;

    /**
     * Only its size is used, to decide in updateUi whether the pager must be rebuilt.
     */
    private ArrayList<SensorStatusItem> mSensorStatusItems;

    /**
     * Last response seen by shouldRefreshCard; updateUi draws from this field, not from the
     * response passed to doHandleUpdate.
     */
    private GetSecuritySystemListResponse mLastResponse;

    private CardFooterLayout mCardFooterLayout;

    private SensorsForBypassFragmentLogic mSensorsForBypassFragmentLogic;

    private BypassOptionsButtonViewClickLogic mBypassOptionsClickLogic;

    /**
     * Fallback of four until the container's first layout gives a real width to divide.
     */
    private int mMaxPanicButtonsPerRow = 4;
    
    /**
     * One-shot listener: it removes itself before acting, then reopens the footer tab saved in the
     * main activity once the footer content has been laid out.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mFooterContentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            removeFooterContentGlobalLayoutListener();

            // A negative index means no tab is saved, and the footer stays closed.
            int selectedFooterTabIndex = getMainActivity().getSelectedTabbedFooterTab(CardSecurityFragment.class);

            if(selectedFooterTabIndex >= 0)
            {
                mCardFooterLayout.openFooter(selectedFooterTabIndex);
            }
        }
    };
    
    /**
     * Stays null when the user lacks panic read permission; doRefreshCard checks for null before
     * using it.
     */
    private LocalPanicCardFooter mLocalPanicCardFooter;

    /**
     * Order matters: the footer layout must exist before the footers that attach to its header
     * layout, and the footers must exist before setUpWithFooters.
     */
    @Override
    protected void init(View root)
    {
        mCardFooterLayout = new CardFooterLayout(getContext(), false);

        mViewPagerPage = (ViewPager)root.findViewById(R.id.card_security_pager);

        mPageIconLayout = (LinearLayout)root.findViewById(R.id.card_security_page_indicator_layout);

        mArmingStateItems = new ArrayList<>();

        mSensorStatusItems = new ArrayList<>();

        // Clearing it makes the next shouldRefreshCard with a cached response return true.
        mLastResponse = null;

        mSensorsFooter = new SensorsSecurityCardFooter(getAlarmActivity(), mCardFooterLayout.getFooterHeaderLayout());

        mSensorsFooter.setTheOnBypassOptionsClickListener(this);

        mBypassOptionsClickLogic = new BypassOptionsButtonViewClickLogic(getAlarmApplication().getUberPollingManager());

        mSensorsForBypassFragmentLogic = new SensorsForBypassFragmentLogic();

        ArrayList<CardFooter> footers = new ArrayList<>();
        footers.add(mSensorsFooter);
        
        if(hasReadPermission(Capability.PANIC_BUTTON))
        {
            mLocalPanicCardFooter = new LocalPanicCardFooter(getContext(), mCardFooterLayout.getFooterHeaderLayout());
            
            // Runs when a panic button's progress animation ends and starts the countdown for the
            // partition on the current pager page; the fourth argument is true only when the card
            // shows more than one partition.
            mLocalPanicCardFooter.setPanicProgressBarAnimEndListener((model) -> {
                            
                PartitionPresentable partitionPresentable = mArmingStateItems.get(mViewPagerPage.getCurrentItem());
                startNewFragment(PanicAlarmCountDownFragment.newInstance(model,
                        partitionPresentable.getId(),
                        partitionPresentable.getDeviceDescription(),
                        mArmingStateItems.size() > 1, false),
                        true);
                
            });

            footers.add(mLocalPanicCardFooter);
        }

        // The saved tab index is passed in so that the footer starts on the tab the user last
        // opened.
        mCardFooterLayout.setUpWithFooters(footers,
                getMainActivity().getSelectedTabbedFooterTab(CardSecurityFragment.class));

        mCardFooterLayout.setFooterTabClickListener(new CardFooterLayout.FooterTabClickListener()
        {
            @Override
            public void onTabClick(int tabIndex)
            {
                // Tapping the tab that is already selected clears the saved tab; tapping another
                // one saves its index, so the selection acts as a toggle.
                if(getSelectedTab() == tabIndex)
                {
                    getMainActivity().removeSelectedTabbedFooterTab(CardSecurityFragment.this.getClass());
                }
                else
                {
                    getMainActivity().setSelectedTabbedFooterTab(CardSecurityFragment.this.getClass(), tabIndex);
                }
            }

            @Override
            public int getSelectedTab()
            {
                return getMainActivity().getSelectedTabbedFooterTab(CardSecurityFragment.this.getClass());
            }
        });

        mCardContainer.addView(mCardFooterLayout);
        // Registers the tab-reopening listener now that the footer layout sits in the card
        // container and will be laid out.
        measureHeightsForAnimations();
        
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {            
            @Override
            public void onGlobalLayout()
            {
                // Width is zero before the first layout pass, so the listener keeps waiting until
                // it is positive and only then removes itself.
                if (mContainer.getWidth() > 0)
                {
                     // Buttons are given 84 dp each, and the cast drops the remainder; for
                     // example, a 1080 px container at 252 px per button gives 4.28, so 4 buttons
                     // per row.
                     mMaxPanicButtonsPerRow = (int) (mContainer.getWidth() / ScreenUtils.dpToPixels(84));
                
                    mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Does nothing if the footer layout was never created.
     */
    private void removeFooterContentGlobalLayoutListener()
    {
        if(mCardFooterLayout != null)
        {
            mCardFooterLayout.getFooterContentLayout().getViewTreeObserver().removeOnGlobalLayoutListener(
                    mFooterContentLayoutListener);
        }
    }

    /**
     * Public entry for registering the one-shot listener again whenever the footer tab should be
     * restored after a later layout.
     */
    public void measureHeightsForAnimations()
    {
        mCardFooterLayout.getFooterContentLayout().getViewTreeObserver().addOnGlobalLayoutListener(
                mFooterContentLayoutListener);
    }

    @Override
    protected void setHeaderTalkBackActionDescription(View header)
    {
        AccessibilityExtensionsKt.setTalkBackActionDescription(header,
                getString(getCardTitleResource()),
                getString(R.string.accessibility_open_system_options));
    }

    @Override
    protected void onViewPagerSelected(View selectedView)
    {
        // Moves TalkBack focus to the page the user just swiped to.
        selectedView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new ArmingPermissionsChecker();
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.menu_security;
    }

    @Override
    public int getCardTypeEnum()
    {
        return 0;
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    public int getContainerId()
    {
        return 2113929216;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152000;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_security_fragment;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return true;
    }

    /**
     * Returns false without touching mLastResponse when nothing is cached, and returns true on the
     * first cached response. After that it returns true only if the new response is not equal to
     * the stored one. The newest response is always stored, even when equal, so updateUi reads the
     * latest instance.
     */
    @Override
    protected boolean shouldRefreshCard()
    {
        GetSecuritySystemListResponse response =
                getCachedResponse(GetSecuritySystemListResponse.class);

        if (response == null)
        {
            return false;
        }
        else if (mLastResponse == null)
        {
            mLastResponse = response;

            return true;
        }
        else
        {
            boolean responseChanged = !mLastResponse.equals(response);

            mLastResponse = response;

            return responseChanged;
        }
    }

    @Override
    protected void doRefreshCard()
    {
        // Skips the refresh if the fragment is detached; the work itself is posted to the UI
        // thread because it changes views.
        if (isAdded())
        {
            runOnUiThread(() ->
            {
                updateUi();
                
                if(mLocalPanicCardFooter != null)
                {
                    // The cached panic response may be null; it is passed as is, with the row
                    // width measured in init.
                    PanicItemListResponse panicResponse = getCachedResponse(PanicItemListResponse.class);
                    
                    mLocalPanicCardFooter.updateUi(panicResponse, mMaxPanicButtonsPerRow);
                }            
            });
        }
    }

    @Override
    public boolean isUpdateRelevant(String agentKey)
    {
        // Matches the agent key against the canonical class names of the list request and of the
        // arming command, so both list polls and sent commands update the card.
        return SecuritySystemListRequest.class.getCanonicalName().equals(agentKey)
                || ArmingCommand.class.getCanonicalName().equals(agentKey);
    }

    @Override
    public void doHandlePollingStarted(Bundle startingParams)
    {
        // Redraws from whatever response is already stored; with none stored, updateUi does
        // nothing.
        updateUi();
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle responseCallbackData)
    {
        // Only list responses trigger a redraw, and that redraw uses mLastResponse rather than
        // this response object.
        if (response instanceof GetSecuritySystemListResponse)
        {
            updateUi();
        }
    }

    /**
     * Needs an active fragment and a stored response. It builds partition presentables, refreshes
     * the sensors footer, then either rebuilds the pager or refreshes its pages in place. An empty
     * partition list hides the card.
     */
    public void updateUi()
    {
        if(isActiveFragment() && mLastResponse != null)
        {
            PresentableParams presentableParams = new PresentableParams(
                    hasWritePermission(Capability.REMOTE_ARMING),
                    null,
                    null,
                    null,
                    ItemResourceUtils.getArmingResources(getContext()),
                    false, null, false);

            ArrayList<PartitionPresentable> armingStateItems = PresentableFactoryUtils.getPartitionPresentableListCreator(getAlarmApplication(),
                    hasWritePermission(Capability.REMOTE_ARMING), mLastResponse.getArmingStateItems().size()).createPresentableList(
                    mLastResponse.getArmingStateItems(), presentableParams);

            ArrayList<SensorStatusItem> sensorStatusItems = mLastResponse.getSensorStatusItems();

            mSensorsFooter.setupFooter(mLastResponse.getOpenClosedAndSAMEnabledSensors(),
                    mLastResponse.getArmingStateItems());

            boolean needReset;

            // The counts are compared before the fields are overwritten below; for example, 2
            // partitions before and after with sensors going from 5 to 6 still forces a rebuild.
            if (armingStateItems.size() != mArmingStateItems.size()
                    || sensorStatusItems.size() != mSensorStatusItems.size())
            {
                needReset = true;
            }
            else
            {
                needReset = false;
            }

            // Copied only after the comparison, because the comparison needs the old sizes.
            mArmingStateItems.clear();
            mArmingStateItems.addAll(armingStateItems);

            mSensorStatusItems.clear();
            mSensorStatusItems.addAll(sensorStatusItems);
            if (mArmingStateItems.size() > 0)
            {
                if (needReset)
                {
                    // A new adapter is built whenever the number of pages may have changed,
                    // because refreshPages only updates the existing pages.
                    initViewPager(new SecurityPagerAdapter(mArmingStateItems));
                }
                else
                {
                    // The cast relies on an earlier call having installed a SecurityPagerAdapter.
                    // This path needs the old list to be non-empty, and a non-empty list always
                    // went through one of these two branches, the first call taking the rebuild
                    // branch.
                    SecurityPagerAdapter adapter = (SecurityPagerAdapter)mViewPagerPage.getAdapter();

                    adapter.refreshPages(mArmingStateItems);
                }
            }
            else
            {
                // With no partitions the card is switched off instead of showing an empty pager.
                toggleCard(false);
            }

        }
    }
    
    @Override
    public Class getCardDataClass()
    {
        return GetSecuritySystemListResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T cardData)
    {
        // A response with zero partitions counts as no data.
        return cardData instanceof GetSecuritySystemListResponse &&
                ((GetSecuritySystemListResponse)cardData).getArmingStateItems().size() > 0;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        return new SecurityFragment();
    }
    
    @Override
    public Set<Integer> getPollingIds()
    {
        // The polled partition ids come from the shared polling manager rather than from this
        // card.
        return getApplicationInstance().getUberPollingManager().getPollingPartitionIds();
    }

    /**
     * Makes one SecurityPagerPage for each partition presentable handed to BaseCardPagerAdapter.
     */
    private class SecurityPagerAdapter extends BaseCardPagerAdapter<SecurityPagerPage, PartitionPresentable>
    {
        SecurityPagerAdapter(List<PartitionPresentable> adapterItems)
        {
            super(adapterItems);
        }

        @Override
        public SecurityPagerPage getPageForItem(PartitionPresentable partitionPresentable)
        {
            return new SecurityPagerPage(partitionPresentable);
        }
    }

    /**
     * Each page wraps a card-style SimpleDeviceView for one partition and opens the arming overlay
     * when it is clicked.
     */
    private class SecurityPagerPage
            implements
            CardPagerPage<PartitionPresentable>,
            CardClickListener<Integer>,
            CardSecurityOverlayAdapter.SecurityOverlayClickListener
    {
        private PartitionPresentableStateAdapter mSecurityStateAdapter;

        private SimpleDeviceView mView;

        private CardSecurityOverlayAdapter mSecurityOverlayAdapter;

        SecurityPagerPage(PartitionPresentable partitionPresentable)
        {
            mView = new SimpleDeviceView(getContext(), SimpleDeviceView.ViewStyle.CARD);

            mSecurityStateAdapter = new PartitionPresentableStateAdapter(mView,
                    partitionPresentable);

            // Only enabled partitions get a click listener, so a disabled partition's page never
            // opens the overlay.
            if (mSecurityStateAdapter.isEnabled())
            {
                mSecurityStateAdapter.setCardClickListener(this);
            }

            // Draws the partition immediately, so the page shows content before the first refresh.
            mSecurityStateAdapter.updateView();
        }

        @Override
        public View getPage()
        {
            return mView;
        }

        @Override
        public void refresh()
        {
            mSecurityStateAdapter.updateView();
        }

        @Override
        public void refresh(PartitionPresentable partitionItem)
        {
            // Swaps in the new partition data and redraws, keeping the same view; updateUi uses
            // this path when the page count is unchanged.
            mSecurityStateAdapter.setItemAndUpdate(partitionItem);
        }

        @Override
        public void cardClicked(Integer id)
        {
            // A fresh overlay adapter is made on every click. The clicked id is read as an arming
            // state through ArmingState.fromInt.
            mSecurityOverlayAdapter = new CardSecurityOverlayAdapter(mCardOverlay,
                    getContext(),
                    mSecurityStateAdapter,
                    ArmingState.fromInt(id));
            
            mSecurityOverlayAdapter.setSecurityOverlayClickListener(this);
            mSecurityOverlayAdapter.update();

            showOverlay();
        }

        @Override
        public void onOverlayTitleClick()
        {
            hideOverlay();
        }

        /**
         * Selective bypass takes a detour through the bypass-sensors screen and sends nothing from
         * here. Every other choice sends an ArmingCommand for this single partition at once.
         */
        @Override
        public void onOverlayArmingStateButtonClick(int partitionId,
                                                    ArmingState desiredArmingState,
                                                    Set<ArmingOption> armingOptions)
        {
            ArrayList<Integer> partitionIds = new ArrayList<>();
            partitionIds.add(partitionId);

            if(armingOptions.contains(ArmingOption.SELECTIVELY_BYPASS_SENSORS))
            {
                // The array is sized to the option set and filled in the set's iteration order.
                int[] armingOptionValues = new int[armingOptions.size()];
                int index = 0;
                
                for(ArmingOption armingOption : armingOptions)
                {
                    armingOptionValues[index] = armingOption.getValue();
                    index++;
                }
                
                ArrayList items = new ArrayList<>();

                // The partition item passed on is taken from the page currently shown in the
                // pager.
                items.add(mArmingStateItems.get(mViewPagerPage.getCurrentItem()).getItem());

                GetSecuritySystemListResponse response =
                        getCachedResponse(GetSecuritySystemListResponse.class);
                // With no cached list response the bypass screen is not opened and the tap has no
                // effect.
                if (response != null)
                {
                    BypassSensorsFragment fragment = BypassSensorsFragment
                            .Factory
                            .newInstance(false,
                                    desiredArmingState,
                                    mSensorsForBypassFragmentLogic.getSensorsForBypassSensorsFragment
                                            (response, false),
                                    items,
                                    armingOptionValues);

                    startNewFragment(fragment, true);
                }
            }
            else
            {
                ArmingCommand request = new ArmingCommand(getSelectedCustomerId(),
                        partitionIds,
                        desiredArmingState,
                        armingOptions);

                // The derived state, which combines the desired state with the options, feeds the
                // listener, the analytics call and the spoken message. The request itself carries
                // the desired state and the options.
                ArmingState armingState = ArmingUtils.getDesiredStateForStateAndOptions(desiredArmingState, armingOptions);

                request.setListener(new SendArmingCommandForPartitionsRequestListener(request,
                        getApplicationInstance(), partitionIds, armingState, "Dashboard"));

                queueRequest(request);

                showProgressIndicator(false);

                // The overlay closes right after queuing, without waiting for the command's
                // response.
                hideOverlay();

                // Records the command through ArmingUtils under the same "Dashboard" source tag
                // given to the listener.
                ArmingUtils.flurrySendArmingCommand(armingState, armingOptions, "Dashboard");

                speakArmingCommand(armingState);
            }
        }
    }

    /**
     * Speaks only when accessibility is enabled; night arming shares the stay message, and any
     * other state says nothing.
     */
    private void speakArmingCommand(ArmingState desiredArmingState)
    {
        if (isAccessibilityEnabled())
        {
            switch (desiredArmingState)
            {
                case ARM_AWAY:
                    speak(getString(R.string.arming_arm_away_command_sent));
                    break;
                case ARM_STAY:
                case ARM_NIGHT:
                    speak(getString(R.string.arming_arm_stay_command_sent));
                    break;
                case DISARM:
                    speak(getString(R.string.arming_disarm_command_sent));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBypassOptionsClick()
    {
        // Looks up the cached list response tied to a request for the selected customer, and does
        // nothing if none is cached.
        GetSecuritySystemListResponse response =
                getCachedResponse(GetSecuritySystemListResponse.class, new SecuritySystemListRequest(getSelectedCustomerId()));

        if (response != null)
        {
            // Opens the bypass screen only if the click logic allows it for these partitions;
            // otherwise a toast explains that bypassing is not possible now.
            if (mBypassOptionsClickLogic.canStartBypassFragment(response, response.getArmingStateItems()))
            {
                // The first argument is true here and false in the overlay's selective-bypass
                // path. The boolean given to getSensorsForBypassSensorsFragment follows the same
                // split.
                BypassSensorsFragment fragment = BypassSensorsFragment.Factory.newInstance(true,
                        mSensorsForBypassFragmentLogic.getSensorsForBypassSensorsFragment(response, true),
                        response.getArmingStateItems());

                startNewFragment(fragment, true);
            }
            else
            {
                showToastFromBackground(R.string.you_cannot_bypass_at_this_time_text);
            }
        }
    }
}
