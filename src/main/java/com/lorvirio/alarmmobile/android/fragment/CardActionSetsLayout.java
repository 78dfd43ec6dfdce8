/*
 * Shows a dashboard card of action sets as paged rows of tappable icons. shouldRefreshCard
 * compares the cached GetActionSetsResponse with the last one it kept, and doRefreshCard then runs
 * updateUI, which splits the sets into pages sized by screen width and gives them to a ViewPager2
 * adapter. Tapping an item opens either an action sheet or a confirmation dialog. When
 * ActionsUtils reports a positive result from either, onDialogFinished rebinds the current page
 * with the scene id as payload, and the adapter pulses the matching item.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.android.feature.common.view.ViewPagerCardViewHolder;
import com.lorvirio.alarmmobile.android.feature.scenes.actionsheet.ScenesActionSheetFactory;
import com.lorvirio.alarmmobile.android.feature.scenes.actionsheet.ScenesActionSheetPresenter;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.fragment.dialog.ExecuteActionSetDialogFragment;
import com.lorvirio.alarmmobile.android.util.ActionsUtils;
import com.lorvirio.alarmmobile.android.util.ActivityExtensionKt;
import com.lorvirio.alarmmobile.android.util.GlyphConstantsConverter;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.webservice.request.ExecuteActionSetRequest;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;

import java.util.ArrayList;
import java.util.List;

public class CardActionSetsLayout extends AlarmCardLayout<ActionSetDashboardCard>  {
    /**
     * Starts at 4, but updateUI replaces it from the screen width before building pages;
     * ActionSetPagerPage reads it to decide how many blank slots to pad a short page with.
     */
    private int mNumItemsPerPage = 4;
    /**
     * Last cached response seen by shouldRefreshCard; updateUI builds pages from it and
     * shouldShowCard passes it to the card's data check.
     */
    private GetActionSetsResponse mLastResponse;
    /**
     * Working copy of the response's list, cleared and refilled on each updateUI.
     */
    private ArrayList<ActionSet> mActionSets;

    public CardActionSetsLayout(MainActivity mainActivity, AlarmApplication app, ActionSetDashboardCard card) {
        super(mainActivity, app, card);
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_action_sets_fragment;
    }

    @Override
    protected void init(View v) {
        mViewPager2 = v.findViewById(R.id.card_action_sets_pager);
        mPageIconLayout = v.findViewById(R.id.card_action_sets_page_indicator_layout);
        // Clearing the kept response makes the first shouldRefreshCard after init report a change
        // as soon as a cached response exists.
        mLastResponse = null;
        mActionSets = new ArrayList<>();
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected boolean shouldRefreshCard(){
        // Returns true for the first response seen or one that differs by equals from the last. It
        // also stores the response, so a second call with the same cached response returns false.
        GetActionSetsResponse response = getCachedResponse(GetActionSetsResponse.class);
        if (response == null){
            return false;
        }
        if (mLastResponse == null){
            mLastResponse = response;
            return true;
        }

        boolean lastResponseRefreshNeeded = !mLastResponse.equals(response);
        mLastResponse = response;
        return lastResponseRefreshNeeded;
    }

    @Override
    public boolean shouldShowCard(ReorderableCard card){
        // The card also stays hidden until it reports data for mLastResponse, which is null before
        // the first refresh.
        return super.shouldShowCard(card) && card.cardHasData(mMainActivity.getAlarmApplication(), mLastResponse);
    }

    protected void updateUI(){
        // With no response nothing happens. With a null or empty list, mActionSets is emptied but
        // the pager keeps its old pages.
        if (mLastResponse != null) {
            ArrayList<ActionSet> actionSets = mLastResponse.getActionSets();
            mActionSets.clear();
            if (actionSets != null) {
                mActionSets.addAll(actionSets);
                if (mActionSets.size() > 0) {
                    // Items per page is the width less 16 dp, divided by 80 dp and truncated; for
                    // an activity 400 dp wide that is (400 − 16) / 80 = 4.8, so 4.
                    mNumItemsPerPage = (int) ((ActivityExtensionKt.getWidth(mMainActivity)- ScreenUtils.dpToPixels(16)) /ScreenUtils.dpToPixels(80));
                    ArrayList<ActionSet> actionSetPage = new ArrayList<>();
                    List<ActionSetList> pages = new ArrayList<>();
                    int count = 0;

                    // Capping at the list size keeps a single short page from being padded with
                    // blanks; 2 sets on a 4-wide screen give one page of 2 slots.
                    if (mNumItemsPerPage > mActionSets.size()){
                        mNumItemsPerPage = mActionSets.size();
                    }

                    // A page is closed only when the next set arrives and the page is full; 10
                    // sets at 4 per page give pages of 4, 4 and 2.
                    for (ActionSet actionSet : mActionSets){
                        if (count == mNumItemsPerPage){
                            pages.add(new ActionSetList(actionSetPage));
                            count = 0;
                            actionSetPage = new ArrayList<>();
                        }

                        actionSetPage.add(actionSet);
                        count++;


                    }

                    // Adds the last page, which the loop leaves open.
                    if (actionSetPage.size() > 0){
                        pages.add(new ActionSetList(actionSetPage));
                    }

                    // The adapter is created on the first refresh; later refreshes hand the new
                    // pages to the same adapter through refreshPages.
                    if (mViewPager2.getAdapter() == null) {
                        initViewPager2(new ActionSetsPagerAdapter(pages));
                    }
                    else {
                        ((ActionSetsPagerAdapter)mViewPager2.getAdapter()).refreshPages(pages);
                    }
                }
            }
        }
    }

    @Override
    protected void doRefreshCard() {
        updateUI();
    }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent extras) {
        // The args are read before the check because the action-sheet test needs them, and they
        // also carry the scene id.
        Bundle args = extras.getBundleExtra("extra_args");
        if (ActionsUtils.isPositiveScenesDialogResult(requestCode, resultCode) ||
                ActionsUtils.isPositiveScenesActionSheetResult(requestCode, resultCode, args)) {
            long sceneId = (long) args.getLong("SCENE_ID");
            // The adapter exists only after updateUI has built pages once, so a result arriving
            // earlier starts no animation.
            if (mViewPager2 != null && mViewPager2.getAdapter() != null){
                ((ActionSetsPagerAdapter)mViewPager2.getAdapter()).startScenePulsingAnimation(sceneId);
            }
            showProgressIndicator(false);
        }
    }

    @Override
    public boolean isUpdateRelevant(String request) {
        // Only results of ExecuteActionSetRequest concern this card, matched by canonical class
        // name.
        return ExecuteActionSetRequest.class.getCanonicalName().equals(request);
    }

    private AlarmDialogFragmentNew createConfirmDialog(ActionSet actionSet){
        // Used when shouldShowActionSheet is false; the click handler in ActionSetView makes the
        // choice.
        return ExecuteActionSetDialogFragment.newInstance(this, 11001, actionSet);
    }

    private DialogFragment createActionSheet(ActionSet actionSet) {
        return new ScenesActionSheetFactory(mAlarmApplication, getListenerTag(), 10007)
                .getActionSheetDialog(new ScenesActionSheetPresenter(mAlarmApplication, mMultiSystemAccessManager, requestProcessor, actionSet));
    }


    private class ActionSetsPagerAdapter extends BaseCardAdapter<ActionSetPagerPage, ActionSetList> {
        ActionSetsPagerAdapter(List<ActionSetList> iconList) {
            super(iconList);
        }

        @Override
        public ActionSetPagerPage createPageForItem(Context context, ActionSetList actionSetList) {
            return new ActionSetPagerPage(actionSetList.getActionSetsList());
        }

        public void startScenePulsingAnimation(long sceneId){
            // Rebinds only the visible page, with the scene id as payload. The three-argument
            // onBindViewHolder picks up the Long, so a scene on another page is not pulsed.
            notifyItemChanged(mViewPager2.getCurrentItem(), sceneId);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewPagerCardViewHolder holder, int position, @NonNull List<Object> payloads) {

            ActionSetPagerPage page = getPageForItem(holder.itemView.getContext(), position);

            for (Object payload : payloads){
                // Payloads that are not Long are ignored; each item whose id matches gets a
                // one-second pulse on its icon and name.
                if (payload instanceof Long){
                    long sceneId = (long)payload;
                    for (ActionSetPagerPage.ActionSetView actionSet : page.getItems()){
                        if (actionSet.mActionSetId == sceneId){
                            new ProgressPulseAnimation(actionSet.mActionSetIcon, actionSet.mActionSetName, false, false).startForXSeconds(1);
                        }
                    }
                }
            }

            holder.onBindViewHolder(page, position);
        }

        /**
         * Left empty because RecyclerView binds through the payload overload above, passing an
         * empty payload list on a full rebind.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewPagerCardViewHolder holder, int position) {

        }
    }

    /**
     * One page: a LinearLayout with one inflated item view per action set, plus blank slots.
     */
    private class ActionSetPagerPage implements CardPagerPage<ActionSetList> {
        private final LinearLayout page;
        private final ArrayList<ActionSetView> items;

        public ActionSetPagerPage(ArrayList<ActionSet> actionSetsInPage){
            this.items = new ArrayList<>();
            page = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.card_action_sets_content_page, mViewPager2, false);

            for (ActionSet actionSetObj : actionSetsInPage) {
                LinearLayout actionView = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.card_action_single_item, page, false);
                items.add(new ActionSetView(actionSetObj, actionView));
                page.addView(actionView);
            }

            // Pads with placeholder slots up to mNumItemsPerPage so the last page holds as many
            // slots as the others; 10 sets at 4 per page give a last page of 2 real and 2 blank
            // slots.
            if (actionSetsInPage.size() < mNumItemsPerPage){
                for (int i = 0; i < mNumItemsPerPage - actionSetsInPage.size(); i++) {
                    LinearLayout actionView = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.card_action_single_item, page, false);
                    items.add(new ActionSetView(null, actionView));
                    page.addView(actionView);
                }
            }
        }

        @Override
        public void refresh(ActionSetList actionSetList) {
            // Rebuilds the page from the given list only; unlike the constructor, it adds no
            // placeholder slots.
            items.clear();
            page.removeAllViews();
                for (ActionSet actionSetObj  : actionSetList.getActionSetsList()){
                    LinearLayout actionView = (LinearLayout) LayoutInflater.from(mMainActivity).inflate(R.layout.card_action_single_item, page, false);
                    items.add(new ActionSetView(actionSetObj, actionView));
                    page.addView(actionView);
                }
        }

        @Override
        public void refresh() {

        }

        public ArrayList<ActionSetView> getItems(){
            return items;
        }

        @NonNull
        @Override
        public View getPage() {
            return page;
        }

        /**
         * Holds one slot's icon, name and action set id; the adapter reads the id and views to
         * pick which slot to pulse.
         */
        private class ActionSetView {
            private final ImageView mActionSetIcon;
            private final TextView mActionSetName;
            /**
             * Stays 0 for placeholder slots, which have no action set.
             */
            private long mActionSetId;

            public ActionSetView(ActionSet actionSet, LinearLayout actionView) {
                mActionSetIcon = actionView.findViewById(R.id.action_set_icon);
                mActionSetName = actionView.findViewById(R.id.action_set_name);
                LinearLayout rootLayout = actionView.findViewById(R.id.action_set_layout_item);
                // Placeholders are set INVISIBLE rather than GONE, so they still take up their
                // space in the page's row.
                mMainActivity.runOnUiThread(() -> {
                    if (actionSet == null){
                        actionView.setVisibility(View.INVISIBLE);
                        mActionSetName.setText("");
                    }
                    else {
                        rootLayout.setFocusable(true);
                        mActionSetIcon.setImageResource(GlyphConstantsConverter.GlyphConstantFromName(actionSet.getActionSetImage()));
                        setGlyphTintColor(mActionSetIcon, actionSet.getActionSetImageColor(getContext()));
                        mActionSetName.setText(actionSet.getActionSetName());
                    }
                });

                if (actionSet != null) {
                    mActionSetId = actionSet.getActionSetId();
                    // Only real slots get a listener; a tap opens the action sheet when
                    // shouldShowActionSheet is true, otherwise the confirmation dialog.
                    actionView.setOnClickListener(view -> 
                    	showFragmentDialog(shouldShowActionSheet() ? createActionSheet(actionSet) : createConfirmDialog(actionSet)));
                }
            }
        }
    }

    /**
     * Holds the list it is given without copying it; updateUI makes a new list for each page, so
     * pages never share one.
     */
    private static class ActionSetList {
        private final ArrayList<ActionSet> actionSetsList;

        ActionSetList(ArrayList<ActionSet> iconList) {
            this.actionSetsList = iconList;
        }

        ArrayList<ActionSet> getActionSetsList() {
            return actionSetsList;
        }
    }
}
