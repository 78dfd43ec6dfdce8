/*
 * Shows the customer's action sets on a dashboard card as swipeable pages, and runs a set once the
 * user confirms it. shouldRefreshCard compares the cached GetActionSetsResponse with the last one
 * seen. doRefreshCard then passes a per-page count to updateUI, which splits the sets into
 * ActionSetList pages for ActionSetsPagerAdapter; each ActionSetPagerPage builds one ActionSetView
 * per set plus invisible placeholders. The per-page count starts at 4 and is replaced by a
 * width-based value once a global layout listener sees the container measured; the listener is
 * registered in onStart and removed in onStop. Tapping a set opens a confirmation dialog whose
 * result returns through onDialogFinished, which pulses the matching views and submits an
 * ExecuteActionSetRequest.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardPagerAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.fragment.dialog.ExecuteActionSetDialogFragment;
import com.lorvirio.alarmmobile.android.permission.ExecuteActionSetPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.GlyphConstantsConverter;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import app.irrigation.actions.ExecuteActionSetTask;
import app.webservice.request.ExecuteActionSetRequest;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard card showing the action sets in pages.
 */
public class CardActionSetsFragment extends AlarmCardFragment implements ReorderableCard
{
    /**
     * Width in dp reserved for one action set; the layout listener divides the container's pixel
     * width by this value converted to pixels.
     */
    private final int ACTION_WIDTH = 80;
    /**
     * Working copy of the last response's sets, cleared and refilled on each updateUI call.
     */
    private ArrayList<ActionSet> mActionSets;
    /**
     * Last cached response seen by shouldRefreshCard; updateUI builds pages from it and does
     * nothing while it is null.
     */
    private GetActionSetsResponse mLastResponse;
    /**
     * Page size used by the latest updateUI call after clamping to the set count;
     * ActionSetPagerPage pads each page up to this many slots.
     */
    private int mNumItemsPerPage = 4;
    /**
     * Width-based page size that doRefreshCard passes to updateUI; it stays 4 until the container
     * has been measured.
     */
    private int mMaxItemsPerPage = 4;

    @Override
    protected void init(View v)
    {
        // The pager later receives the adapter built in updateUI, and onDialogFinished reads that
        // adapter back to reach the pages.
        mViewPagerPage = (ViewPager) v.findViewById(R.id.card_action_sets_pager);
        mPageIconLayout = (LinearLayout) v.findViewById(R.id.card_action_sets_page_indicator_layout);

        // Reset so that the first cached response found by shouldRefreshCard always triggers a
        // refresh.
        mLastResponse = null;
        mActionSets = new ArrayList<>();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered on every start so the page size is recomputed each time the card starts
        // again.
        setOnGlobalLayoutListener();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Unregistered on stop so the listener cannot fire while the card is stopped.
        removeOnGlobalLayoutListener();
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        GetActionSetsResponse response = getCachedResponse(GetActionSetsResponse.class);

        // With nothing cached, this returns false and leaves mLastResponse as it was, so the
        // previous data stays in use.
        if (response == null)
        {
            return false;
        }

        if (mLastResponse == null)
        {
            mLastResponse = response;
            return true;
        }

        // The new response always replaces the stored one. The result is true only when it is not
        // equal to the previous response.
        boolean result = !mLastResponse.equals(response);
        mLastResponse = response;

        return result;
    }

    @Override
    public boolean shouldShowCard(ReorderableCard cardFragment)
    {
        // Feeds this card's last response to the given card's cardHasData, so the card passed in
        // is judged against action set data.
        return super.shouldShowCard(cardFragment) && cardFragment.cardHasData(this.mLastResponse);
    }

    private void setOnGlobalLayoutListener()
    {
        // mContainer is null before the card view exists, so there is nothing to observe yet.
        if (mContainer == null)
        {
            return;
        }

        // Removing first means the same listener is never registered twice on the observer.
        removeOnGlobalLayoutListener();
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(mCardContainerListener);
    }

    private void removeOnGlobalLayoutListener()
    {
        if (mContainer == null)
        {
            return;
        }

        mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(mCardContainerListener);
    }

    // Once the container has been measured, fit as many items per page as its width allows
    private final ViewTreeObserver.OnGlobalLayoutListener mCardContainerListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            // A width of 0 means the container has not been laid out yet, so the listener stays
            // registered and waits for a later layout pass.
            if (mContainer.getWidth() > 0)
            {
                // For example, a 1000-pixel container, with 80 dp equal to 200 pixels, gives 5
                // items per page.
                mMaxItemsPerPage = (int) (mContainer.getWidth() / ScreenUtils.dpToPixels(ACTION_WIDTH));
                updateUI(mMaxItemsPerPage);
                // Removed after the first measured pass, so the page size is computed once per
                // start and later layouts do not rebuild the pager.
                removeOnGlobalLayoutListener();
            }
        }
    };

    protected void updateUI(int numItemsPerPage)
    {
        // Nothing to show until shouldRefreshCard has stored a response.
        if (mLastResponse == null)
        {
            return;
        }

        final ArrayList<ActionSet> actionSets = mLastResponse.getActionSets();
        // Cleared before copying so that sets from an earlier response never remain.
        this.mActionSets.clear();

        if (actionSets != null)
        {
            for (ActionSet actionSet : actionSets)
            {
                this.mActionSets.add(actionSet);
            }

            if (this.mActionSets.size() > 0)
            {
                ArrayList<ActionSet> itemList = new ArrayList<>();
                ArrayList<ActionSetList> pagedItemList = new ArrayList<>();
                int itemCount = 0;

                // Clamp the page size to the item count so a single page is not padded with
                // placeholders. The clamped value is also stored in mNumItemsPerPage, which
                // ActionSetPagerPage reads for padding. doRefreshCard passes in the unclamped
                // width-based value, so later refreshes with more sets fill pages again. For
                // example, 4 per page with 3 sets gives one page of 3.
                if (numItemsPerPage > this.mActionSets.size())
                {
                    numItemsPerPage = this.mActionSets.size();
                }
                this.mNumItemsPerPage = numItemsPerPage;

                // Starts a new page each time the current one reaches numItemsPerPage. For
                // example, 10 sets at 4 per page give pages of 4, 4 and 2, and ActionSetPagerPage
                // pads the last page with two placeholders.
                for (ActionSet ActionSetDisplayItem : this.mActionSets)
                {
                    if (itemCount == numItemsPerPage)
                    {
                        pagedItemList.add(new ActionSetList(itemList));
                        itemList = new ArrayList<>();
                        itemCount = 0;
                    }

                    itemList.add(ActionSetDisplayItem);
                    itemCount++;
                }

                // Adds the final page, which may be partial; it is never empty here because the
                // list held at least one set.
                if (itemList.size() > 0)
                {
                    pagedItemList.add(new ActionSetList(itemList));
                }

                // A new adapter is built on every update instead of the existing one being
                // changed.
                initViewPager(new ActionSetsPagerAdapter(pagedItemList));
            }
            else
            {
                // Hides the card when the response's set list is empty; the outer else below does
                // the same for a null list.
                toggleCard(false);
            }
        }
        else
        {
            toggleCard(false);
        }
    }

    @Override
    protected void doRefreshCard()
    {
        // Passes the unclamped width-based count, so clamping done in an earlier call does not
        // shrink the pages for later data.
        updateUI(this.mMaxItemsPerPage);
    }

    @Override
    public Class getCardDataClass()
    {
        return GetActionSetsResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response)
    {
        // True only if at least one set has one or more actions; a null set list, another response
        // type, or sets that all have no actions give false.
        if (response instanceof GetActionSetsResponse && ((GetActionSetsResponse) response).getActionSets() != null)
        {
            GetActionSetsResponse actionSetsResponse = (GetActionSetsResponse) response;
            for (ActionSet actionSet : actionSetsResponse.getActionSets())
            {
                if (actionSet.getAllActions().size() > 0)
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        return ActionSetsFragment.newInstance();
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new ExecuteActionSetPermissionsChecker();
    }

    /**
     * Holds the sets shown on one pager page; it is the item type that the adapter maps to a page.
     */
    private class ActionSetList
    {
        private ArrayList<ActionSet> actionSetsList;

        ActionSetList(ArrayList<ActionSet> actionSetsList)
        {
            this.actionSetsList = actionSetsList;
        }

        ArrayList<ActionSet> getActionSetsList()
        {
            return actionSetsList;
        }
    }

    /**
     * Creates one ActionSetPagerPage for each ActionSetList that updateUI hands in.
     */
    private class ActionSetsPagerAdapter extends BaseCardPagerAdapter<ActionSetPagerPage, ActionSetList>
    {
        ActionSetsPagerAdapter(List<ActionSetList> data)
        {
            super(data);
        }

        @Override
        public ActionSetPagerPage getPageForItem(ActionSetList item)
        {
            return new ActionSetPagerPage(item.getActionSetsList());
        }
    }

    private class ActionSetPagerPage implements CardPagerPage<ActionSetList>
    {
        private final LinearLayout mmPage;
        private ArrayList<ActionSetView> mmItems;

        public ActionSetPagerPage(ArrayList<ActionSet> actionSetList)
        {
            // Inflated with the pager as parent for layout parameters, but not attached to it
            // here.
            this.mmPage = (LinearLayout) LayoutInflater.from(getAlarmActivity()).inflate(R.layout.card_action_sets_content_page, mViewPagerPage, false);
            this.mmItems = new ArrayList<>();
            LinearLayout actionSetItemLayout;

            for (ActionSet actionSet : actionSetList)
            {
                actionSetItemLayout = (LinearLayout) LayoutInflater.from(getAlarmActivity()).inflate(R.layout.card_action_single_item, mmPage, false);
                // mmItems keeps the same order as the child views added to the page.
                this.mmItems.add(new ActionSetView(actionSet, actionSetItemLayout));
                mmPage.addView(actionSetItemLayout);
            }

            // Pad a partially filled page with invisible placeholder items
            if (actionSetList.size() < mNumItemsPerPage)
            {
                // The placeholder count is mNumItemsPerPage minus the real sets. For example, a
                // page of 2 with a page size of 4 gets 2 placeholders, so it holds as many slots
                // as a full page.
                for (int x = 0; x < (mNumItemsPerPage - actionSetList.size()); x++)
                {
                    actionSetItemLayout = (LinearLayout) LayoutInflater.from(getAlarmActivity()).inflate(R.layout.card_action_single_item, mmPage, false);
                    // A null set marks the slot as a placeholder: it is made invisible and gets no
                    // click listener.
                    this.mmItems.add(new ActionSetView(null, actionSetItemLayout));
                    mmPage.addView(actionSetItemLayout);
                }
            }
        }

        public void refresh(ActionSetList item)
        {
            this.mmItems.clear();

            LinearLayout actionItemOuterLayout =
                    (LinearLayout) LayoutInflater.from(getAlarmActivity()).inflate(R.layout.card_action_single_item, mmPage, false);

            for (ActionSet setItem : item.getActionSetsList())
            {
                this.mmItems.add(new ActionSetView(setItem, actionItemOuterLayout));
            }
            this.mmPage.addView(actionItemOuterLayout);
        }

        /**
         * onDialogFinished reads this list to find the views whose set id matches the executed
         * set.
         */
        public ArrayList<ActionSetView> getItems()
        {
            return mmItems;
        }

        public View getPage()
        {
            return mmPage;
        }

        /**
         * The no-argument refresh does nothing; updateUI rebuilds pages through a new adapter
         * instead.
         */
        public void refresh()
        {
        }

        private class ActionSetView
        {
            /**
             * Set id that onDialogFinished compares against; it stays at the default 0 for
             * placeholder slots.
             */
            private long mActionSetId;
            private final ImageView mActionSetIcon;
            private final TextView mActionSetName;

            public ActionSetView(final ActionSet actionSet, final LinearLayout actionSetItemLayout)
            {
                mActionSetIcon = (ImageView) actionSetItemLayout.findViewById(R.id.action_set_icon);
                mActionSetName = (TextView) actionSetItemLayout.findViewById(R.id.action_set_name);

                // The view changes are posted through the fragment's runOnUiThread.
                CardActionSetsFragment.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (actionSet == null)
                        {
                            // INVISIBLE rather than GONE keeps the placeholder's space in the row.
                            actionSetItemLayout.setVisibility(View.INVISIBLE);
                            mActionSetName.setText("");
                        }
                        else
                        {
                            // The icon resource is looked up from the set's image name, then
                            // tinted with the set's parsed color string.
                            mActionSetIcon.setImageResource(GlyphConstantsConverter
                                    .GlyphConstantFromName(actionSet.getActionSetImage()));
                            getActionSetPagerPage().getCardActionSetsFragment().setGlyphTintColor(
                                    mActionSetIcon, Color.parseColor(actionSet.getActionSetImageColor()));
                            mActionSetName.setText(actionSet.getActionSetName());
                        }
                    }
                });

                if (actionSet != null)
                {
                    this.mActionSetId = actionSet.getActionSetId();

                    // Tapping a real set opens the confirmation dialog built by
                    // createConfirmDialog.
                    actionSetItemLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            showFragmentDialog(createConfirmDialog(actionSet));
                        }
                    });
                }

            }

            /**
             * Exposes the enclosing page so the UI runnable can reach the fragment through
             * getCardActionSetsFragment.
             */
            final ActionSetPagerPage getActionSetPagerPage()
            {
                return ActionSetPagerPage.this;
            }
        }

        final CardActionSetsFragment getCardActionSetsFragment()
        {
            return CardActionSetsFragment.this;
        }
    }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 is the one createConfirmDialog gives the dialog, and result code 1 is the
        // only result acted on.
        switch (requestCode)
        {
            case 1:
                if (resultCode == 1)
                {
                    // The set id and type come from the dialog's result extras, inside the
                    // extra_args bundle.
                    long sceneId = data.getBundleExtra("extra_args").getLong("SCENE_ID");
                    int actionSetType = data.getBundleExtra("extra_args").getInt("ACTION_SET_TYPE");

                    // Every view with a matching id, on every page, pulses for one second.
                    List<ActionSetPagerPage> mmPageList = ((ActionSetsPagerAdapter) mViewPagerPage.getAdapter()).getPages();
                    for (ActionSetPagerPage page : mmPageList)
                    {
                        for (ActionSetPagerPage.ActionSetView actionSetView : page.getItems())
                        {
                            if (actionSetView.mActionSetId == sceneId)
                            {
                                new ProgressPulseAnimation(actionSetView.mActionSetIcon, actionSetView.mActionSetName, false, false).startForXSeconds(1);
                            }
                        }
                    }

                    // A zero id skips the analytics log and the request, but the progress
                    // indicator below is still turned off.
                    if (sceneId != 0)
                    {
                        ADCAnalyticsUtilsActions.logSceneAnalytics(actionSetType, "Dashboard", "Run Scene");
                        ExecuteActionSetRequest executeActionSetRequest = new ExecuteActionSetRequest(getSelectedCustomerId(), sceneId);
                        executeActionSetRequest.setListener(new ExecuteActionSetTask(executeActionSetRequest, AlarmMobile.getApplicationInstance(), "Dashboard"));
                        // Submitted through the application's request processor, for the selected
                        // customer and the chosen set.
                        getApplicationInstance().getRequestProcessor().submitRequest(executeActionSetRequest);
                    }

                    showProgressIndicator(false);
                }
        }
    }

    @Override
    public boolean isUpdateRelevant(String updateId)
    {
        // Only updates identified by the canonical class name of ExecuteActionSetRequest concern
        // this card.
        return ExecuteActionSetRequest.class.getCanonicalName().equals(updateId);
    }

    private AlarmDialogFragmentNew createConfirmDialog(ActionSet actionSet)
    {
        return ExecuteActionSetDialogFragment.newInstance(this, 1, actionSet);
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.action_set_title;
    }

    @Override
    public int getCardTypeEnum()
    {
        return 14;
    }

    @Override
    public int getContainerId()
    {
        return R.id.card_action_sets_fragment;
    }

    @Override
    public int getContainerParentId()
    {
        return R.id.card_action_sets_fragment_parent;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_action_sets_fragment;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }
}
