/*
 * Runs a dashboard card that, on a header tap, slides open, asks the web service for a daily
 * summary playlist and plays it in a DSManager bound to a player view and a scrubber view. All
 * behaviour goes through one int state field. User taps (expand, collapse, previous day),
 * animation-end callbacks (finishExpand, collapsed), player callbacks (processed, error) and
 * dashboard refreshes each switch on mCardState, act only in the states they list and otherwise
 * just log. Responses arrive in doHandleUpdate, which refreshes the header's activity-level GIF
 * and hands the playlist JSON to showDailySummary. mDaysBack picks which day is requested and goes
 * back to zero on each refresh.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dailysummary.permission.DailySummaryPermissionChecker;
import app.dailysummary.webservice.GetDailySummaryRequest;
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.webservice.request.GetDashboardRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.module.dsplayer.DSManager;
import com.lorvirio.module.dsplayer.DSPlayerView;
import com.lorvirio.module.dsplayer.DSScrubberView;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSPlayListListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Daily Summary Card widget
 */
public class CardDailySummaryFragment extends AlarmCardFragment implements ReorderableCard, DSErrorListener, DSPlayListListener {

    /**
     * Values of mCardState; the Javadoc on each transition method below names, by these numbers,
     * the states it acts in and the state it leaves the card in.
     */
    private static final int STATE_UNKNOWN = -1;
    private static final int STATE_COLLAPSED_INITIAL = 0;
    private static final int STATE_EXPANDING_AND_LOADING = 1;
    private static final int STATE_EXPANDED_PLAYING = 2;
    private static final int STATE_EXPANDED_PROCESS_ERROR = 3;
    private static final int STATE_COLLAPSED_SUCCESS = 4;
    private static final int STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING = 5;
    private static final int STATE_PROCESSING_NEW_SUMMARY = 6;

    /**
     * Created in init but given a playlist and views only on the first successful response;
     * mDsManagerIsInitialized records that, so later playlists go to setPlayList or
     * prependPlaylist instead of initialize.
     */
    private DSManager mDsManager;
    private DSScrubberView mDsScrubberView;
    private DSPlayerView mDsPlayerView;
    private TextView mErrorText;
    private ProgressBar mProgressBar;
    private ImageView mHeaderImageView;
    private ImageView mHeaderArrow;
    /**
     * Passed as the second argument of GetDailySummaryRequest; goToPreviousDay adds one per tap,
     * and init and refreshCard set it back to 0.
     */
    private int mDaysBack;
    private View mPreviousDay;
    private View mPreviousDayCard;
    private View mPreviousDayProgress;
    private boolean mDsManagerIsInitialized;
    private SlideUpDownAnimationHelper mAnimationHelper;
    /**
     * Set by onStop only when the player was actually playing and cleared by onStart after
     * resuming, so a player the user had paused stays paused after the fragment returns.
     */
    private boolean mShouldResume;
    /**
     * Stays STATE_UNKNOWN until initialize runs in init; every transition method ignores
     * STATE_UNKNOWN.
     */
    private int mCardState = STATE_UNKNOWN;

    @Override
    protected void init(final View view) {
        // These lookups must come before initialize(), which sets the visibility and clickability
        // of every one of these views.
        mProgressBar = view.findViewById(R.id.ds_progress_bar);
        mErrorText = view.findViewById(R.id.ds_error_text_view);
        mDsScrubberView = view.findViewById(R.id.ds_scrubber_view);
        mDsPlayerView = view.findViewById(R.id.ds_player_view);
        mPreviousDay = view.findViewById(R.id.ds_previous_day);
        mPreviousDayProgress = view.findViewById(R.id.ds_previous_day_loading);
        mPreviousDayCard = view.findViewById(R.id.ds_previous_day_card);

        // The arrow and the activity-level image live in the inherited header layer, not in the
        // content view.
        mHeaderArrow = mMainHeaderLayer.findViewById(R.id.card_arrow);
        mHeaderImageView = mMainHeaderLayer.findViewById(R.id.card_header_inner_image);

        mMainHeaderLayer.setBackground(null);
        mHeaderArrow.setImageResource(R.drawable.icn_chevron_down);
        // The card starts collapsed, so the footer flag starts false; animateContent keeps it in
        // step with later expands and collapses.
        getMainActivity().setFooterOpen(CardDailySummaryFragment.class, false);

        // The helper animates the content view against the header and arrow; its end callbacks
        // call finishExpand and collapsed, so steps that need the animation to be finished
        // (starting playback, hiding content) happen there rather than in expand or collapse.
        mAnimationHelper = new SlideUpDownAnimationHelper(view, mMainHeaderLayer, mHeaderArrow);
        mAnimationHelper.setOpenAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation arg0) {}

            @Override
            public void onAnimationRepeat(final Animation arg0) {}

            @Override
            public void onAnimationEnd(final Animation arg0) {
                finishExpand();
            }
        });

        mAnimationHelper.setCloseAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation arg0) {}

            @Override
            public void onAnimationRepeat(final Animation arg0) {}

            @Override
            public void onAnimationEnd(final Animation arg0) {
                collapsed();
            }
        });

        // The tap picks a direction from the helper's expanded flag, not from mCardState; expand
        // and collapse then decide from the state whether anything happens.
        mMainHeaderLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(mAnimationHelper.isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });

        mPreviousDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                goToPreviousDay();
            }
        });

        // The manager gets no playlist here; showDailySummary initializes it with the first
        // successful response.
        mDaysBack = 0;
        mDsManager = new DSManager();
        mDsManagerIsInitialized = false;

        initialize();

        // The cached dashboard response may be null, in which case updateActivityLevel hides the
        // header image.
        updateActivityLevel(getCachedResponse(GetDashboardResponse.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the keep-screen-on flag before the player is released so the window does not stay
        // awake after the view is gone.
        if (null != mDsManager) {
            keepScreenOn(false);
            mDsManager.release();
        }
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new DailySummaryPermissionChecker();
    }

    @Override
    protected boolean shouldRefreshCard() {
        return true;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected void doRefreshCard() {
        // When the card should not be shown it is hidden, but cardRefreshed still runs so a card
        // left in state 6 by refreshCard returns to state 0.
        if(!shouldShowCard(this)) {
            toggleCard(false);
        }

        cardRefreshed();
    }

    @Override
    public boolean isUpdateRelevant(final String className) {
        // Matches completions by the canonical class name of the request, so only dashboard and
        // daily summary requests count as relevant to this card.
        return GetDashboardRequest.class.getCanonicalName().equals(className)
                || GetDailySummaryRequest.class.getCanonicalName().equals(className);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen is kept on and playback resumed only in the playing state; in any other state
        // returning to the foreground changes nothing here.
        if (mCardState == STATE_EXPANDED_PLAYING) {
            keepScreenOn(true);

            if(mShouldResume) {
                mDsManager.resume();
                mShouldResume = false;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Reads isPlaying before pausing, so mShouldResume is true only if playback was running at
        // the moment of stopping.
        if(mCardState == STATE_EXPANDED_PLAYING) {
            mShouldResume = mDsManager.isPlaying();
            mDsManager.pause();
        }

        // Cleared in every state, not just while playing, so no path leaves the screen forced on
        // in the background.
        keepScreenOn(false);
    }

    @Override
    public<T extends BaseMwsResponse> void doHandleUpdate(final T response, final Bundle extras) {
        boolean dailySummaryIsNewRequest = false;
        // When the card should be hidden, the response is dropped and neither the header image nor
        // the player is updated.
        if(!shouldShowCard(this)) {
            toggleCard(false);
            return;
        }

        if (response instanceof GetDashboardResponse) {
            updateActivityLevel((GetDashboardResponse) response);
        }

        if(response instanceof GetDailySummaryResponse) {
            // A daily summary response counts as a previous-day result only when goToPreviousDay
            // has put the card in state 5; then showDailySummary prepends the playlist instead of
            // replacing it.
            dailySummaryIsNewRequest = mCardState == STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING;
            showDailySummary ((GetDailySummaryResponse) response, dailySummaryIsNewRequest);
        }
    }

    @Override
    public Class getCardDataClass() {
        return GetDailySummaryResponse.class;
    }

    @Override
    public void onDashboardRefresh() {
        super.onDashboardRefresh();
        refreshCard();
    }

    @Override
    public void onPlayListProcessed() {
        // The player reports that the playlist is ready; processed decides from the state and the
        // animation whether to start playback.
        processed();
    }

    @Override
    public void onPlayListStarted() {
        keepScreenOn(true);
    }

    @Override
    public void onPlayListEnded() {
        // Playback reached the end of the playlist, so the screen no longer needs to stay on.
        ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Timeline_Completed");
        keepScreenOn(false);
    }

    @Override
    public void onError(final DSErrorListener.ErrorCode errorCode, final int totalMemorySizeOfItemsGrabbedSoFar) {
        // Any processing or playback failure goes to error(), which puts the card in state 3 and
        // shows the error text.
        BaseLogger.i("Error during playlist processing or playback, Error Code: " + errorCode.toString());
        error();
        keepScreenOn(false);
    }

    @Override
    public void onEventSelected() {
        // Picking an event from the timeline starts playback, so the screen is kept on.
        ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Event_Selected");
        keepScreenOn(true);
    }

    @Override
    public void onEventStarted(int index) {

    }

    @Override
    public void onEventEnded(int index) {

    }

    @Override
    public void onScrollStarted() {
        ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Timeline_Scrolled");
    }

    @Override
    public void onPlayPressed() {
        ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Play_Pressed");
        // The play and pause buttons switch the keep-screen-on flag to match whether playback is
        // running.
        keepScreenOn(true);
    }

    @Override
    public void onPausePressed() {
        ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Pause_Pressed");
        keepScreenOn(false);
    }

    @Override
    public void doHandlePollingStarted(final Bundle extras) {

    }

    @Override
    public<T extends BaseMwsResponse> boolean cardHasData(final T response) {
        // Always reports data, so the card is never left out for lack of a response.
        return true;
    }

    @Override
    public int getCardTypeEnum() {
        return 29;
    }

    @Override
    public int getContainerId() {
        return 2113929264;
    }

    @Override
    public int getContainerParentId() {
        return 2097152048;
    }

    @Override
    public int getCardTitleResource() {
        return R.string.daily_summary;
    }

    private void showDailySummary(final GetDailySummaryResponse response, final boolean isNewRequest) {
        // A null response, a failed one, or one whose playlist JSON is null or empty all go to
        // error() instead of reaching the player.
        if (response != null && response.isSuccess() && !BaseStringUtils.isNullOrEmpty(response.getPlaylistJson())) {
            final String playListStr = response.getPlaylistJson();

            // Once initialized, a previous-day result is prepended to the current playlist; any
            // other result replaces it.
            if(mDsManagerIsInitialized) {
                if(isNewRequest) {
                    mDsManager.prependPlaylist(playListStr);
                } else {
                    mDsManager.setPlayList(playListStr);
                }
            } else {
                // The first playlist initializes the manager with the player and scrubber views
                // and with this fragment as both the error listener and the playlist listener,
                // with video clip prefetch switched on.
                final Bundle postInitOptions = new Bundle();
                postInitOptions.putBoolean("VIDEO_CLIP_PREFETCH", true);
                mDsManager.initialize(playListStr, mDsPlayerView, mDsScrubberView, this, this, postInitOptions);
                mDsManagerIsInitialized = true;
            }

        } else {
            error();
        }
    }

    private void requestDailySummary() {
        // Built from the selected customer and the current mDaysBack; the response comes back
        // through doHandleUpdate and then showDailySummary.
        final GetDailySummaryRequest dailySummaryRequest =
                new GetDailySummaryRequest(getSelectedCustomerId(), mDaysBack);
        dailySummaryRequest.setListener(new BaseModelRequestListener<>(dailySummaryRequest,
                getAlarmApplication()));
        getAlarmApplication().getRequestProcessor().submitRequest(dailySummaryRequest);
    }

    private void animateContent(boolean animateOpen) {
        // The footer flag is written only when it differs from the requested direction.
        if (getMainActivity().getFooterOpen(CardDailySummaryFragment.class) != animateOpen) {
            getMainActivity().setFooterOpen(CardDailySummaryFragment.class, animateOpen);
        }

        // The animation runs only when the helper is not already in the requested position, so
        // repeated calls in one direction do nothing; for example expand() in state 1 on an
        // already open card starts no second animation.
        if (mAnimationHelper.isExpanded() != animateOpen) {
            mAnimationHelper.performAnimation();
        }
    }

    private void updateActivityLevel(final GetDashboardResponse response) {
        // With no dashboard response the image is hidden; a level outside the three handled cases
        // falls to default and leaves the image as it was.
        if (response == null) {
            mHeaderImageView.setVisibility(View.GONE);
        } else {
            switch (response.getDSActivityLevel()) {
                case ACTIVITY_LOW:
                    mHeaderImageView.setVisibility(View.VISIBLE);
                    loadActivityLevelImage(R.drawable.activity_bars_low, mHeaderImageView);
                    break;
                case ACTIVITY_MEDIUM:
                    mHeaderImageView.setVisibility(View.VISIBLE);
                    loadActivityLevelImage(R.drawable.activity_bars_med, mHeaderImageView);
                    break;
                case ACTIVITY_HIGH:
                    mHeaderImageView.setVisibility(View.VISIBLE);
                    loadActivityLevelImage(R.drawable.activity_bars_high, mHeaderImageView);
                    break;
                default:
                    break;
            }
        }
    }

    private void loadActivityLevelImage(final int gifResId, final ImageView activityLevelImageView) {
        // Loads the drawable as a GIF with no disk cache and, once it is ready, plays it through a
        // single time (loop count 1) in the given view.
        Glide.with(activityLevelImageView)
                .asGif()
                .load(gifResId)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                        activityLevelImageView.setImageDrawable(resource);
                        resource.setLoopCount(1);
                        resource.start();
                    }
                });
    }

    private void updateState(final int newState) {
        // The one place mCardState is written; every move is logged with its old and new value.
        BaseLogger.d("Moving from state: "+ mCardState + " to "+ newState);
        mCardState = newState;
    }

    /**
     * finishState = 0
     * Reset the views to the initial collapsed card and wait for the user to expand the card.
     */
    private void initialize() {
        BaseLogger.d("initialize");
        mMainHeaderLayer.setClickable(true);
        // Previous-day taps stay off until a playlist has been processed and is playing.
        mPreviousDay.setClickable(false);
        mPreviousDayCard.setVisibility(View.GONE);
        mPreviousDay.setVisibility(View.VISIBLE);
        mPreviousDayProgress.setVisibility(View.GONE);
        mHeaderArrow.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mErrorText.setVisibility(View.GONE);
        mDsScrubberView.setVisibility(View.GONE);
        mDsPlayerView.setVisibility(View.GONE);

        updateState(STATE_COLLAPSED_INITIAL);

    }

    /**
     * startState = 6
     * finishState = 0
     * Wait for the user to expand the card.
     */
    private void cardRefreshed() {
        BaseLogger.d("cardRefreshed");
        // Acts only in state 6, set by refreshCard; it turns the header and previous-day taps back
        // on, hides the player views and returns to state 0.
        switch(mCardState) {
            case STATE_UNKNOWN:
            case STATE_COLLAPSED_INITIAL:
            case STATE_EXPANDING_AND_LOADING:
            case STATE_EXPANDED_PLAYING:
            case STATE_EXPANDED_PROCESS_ERROR:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
                BaseLogger.d("Can't handle cardRefreshed in state: "+ mCardState);
                break;
            case STATE_PROCESSING_NEW_SUMMARY:
                mMainHeaderLayer.setClickable(true);
                mPreviousDay.setClickable(true);
                mPreviousDay.setVisibility(View.VISIBLE);
                mPreviousDayProgress.setVisibility(View.GONE);
                mErrorText.setVisibility(View.GONE);
                mDsScrubberView.setVisibility(View.GONE);
                mDsPlayerView.setVisibility(View.GONE);
                updateState(STATE_COLLAPSED_INITIAL);
                break;
        }
    }

    /**
     * startState = 0, 1, 2, 3, 4, 5
     * finishState = 6
     * Stop the player, collapse the card, clear daysBack and wait for the card refresh.
     * Block header and previous day clicks.
     */
    private void refreshCard() {
        BaseLogger.d("refreshCard");
        // The cases fall through. From state 2 the player is stopped, the screen flag cleared, the
        // card collapsed and taps blocked; from 1, 3, 4 or 5 the card is collapsed and taps
        // blocked; from 0 only taps are blocked. Every handled case ends in state 6.
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_PROCESSING_NEW_SUMMARY:
                BaseLogger.d("Can't handle cardRefreshed in state: " + mCardState);
                break;
            case STATE_EXPANDED_PLAYING:
                mDsManager.stop();
                keepScreenOn(false);
                //fall through
            case STATE_EXPANDING_AND_LOADING:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
            case STATE_EXPANDED_PROCESS_ERROR:
                animateContent(false);
                //fall through
            case STATE_COLLAPSED_INITIAL:
                mMainHeaderLayer.setClickable(false);
                mPreviousDay.setClickable(false);
                updateState(STATE_PROCESSING_NEW_SUMMARY);
                break;
            }
        // Runs after the switch, so the day offset returns to today's value even in the states the
        // switch ignores.
        mDaysBack = 0;
    }

    /**
     * startState = 0, 1, 4, 5
     * finishState = 1 (from 0), otherwise unchanged
     * Start the expand animation and block further header clicks until it finishes.
     */
    private void expand() {
        BaseLogger.d("expand");
        // Only state 0 sends a request. States 1, 4 and 5 already have a request or playlist, so
        // they just restore the right views and open the card again.
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_EXPANDED_PLAYING:
            case STATE_EXPANDED_PROCESS_ERROR:
            case STATE_PROCESSING_NEW_SUMMARY:
                BaseLogger.d("Can't expand in state: " + mCardState);
                break;
            case STATE_COLLAPSED_INITIAL:
                updateState(STATE_EXPANDING_AND_LOADING);
                mMainHeaderLayer.setClickable(false);
                // INVISIBLE rather than GONE keeps the player and scrubber's layout space while
                // the progress bar shows during loading.
                mDsScrubberView.setVisibility(View.INVISIBLE);
                mDsPlayerView.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                animateContent(true);
                logExpandCard();
                requestDailySummary();
                break;
            case STATE_EXPANDING_AND_LOADING:
                mMainHeaderLayer.setClickable(false);
                mProgressBar.setVisibility(View.VISIBLE);
                mDsScrubberView.setVisibility(View.INVISIBLE);
                mDsPlayerView.setVisibility(View.INVISIBLE);
                logExpandCard();
                animateContent(true);
                break;
            // A playlist is already processed, so the player views are shown at once; playback
            // starts in finishExpand when the open animation ends.
            case STATE_COLLAPSED_SUCCESS:
                mMainHeaderLayer.setClickable(false);
                mPreviousDayCard.setVisibility(View.VISIBLE);
                mErrorText.setVisibility(View.GONE);
                mDsScrubberView.setVisibility(View.VISIBLE);
                mDsPlayerView.setVisibility(View.VISIBLE);
                logExpandCard();
                animateContent(true);
                break;
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
                mMainHeaderLayer.setClickable(false);
                mPreviousDayCard.setVisibility(View.VISIBLE);
                mDsScrubberView.setVisibility(View.INVISIBLE);
                mDsPlayerView.setVisibility(View.VISIBLE);
                logExpandCard();
                animateContent(true);
                break;
        }
    }

    /**
     * startState = 1, 2, 5
     * finishState = 4 (from 2), otherwise unchanged
     * Start the collapse animation and stop the player if it is playing.
     */
    private void collapse() {
        BaseLogger.d("collapse");
        // From states 1 and 5 only the animation runs and the state is kept, so a later
        // processed() sees the card closed and moves to state 4. From state 2 the state becomes 4
        // before the close animation, so collapsed() does not take its stop branch a second time.
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_COLLAPSED_INITIAL:
            case STATE_EXPANDED_PROCESS_ERROR:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_PROCESSING_NEW_SUMMARY:
                BaseLogger.d("Can't collapse in state: " + mCardState);
                break;
            case STATE_EXPANDING_AND_LOADING:
                //fall through
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
                animateContent(false);
                break;
            case STATE_EXPANDED_PLAYING:
                updateState(STATE_COLLAPSED_SUCCESS);
                mMainHeaderLayer.setClickable(false);
                animateContent(false);
                mDsManager.stop();
                keepScreenOn(false);
                break;
        }
    }

    /**
     * startState = 1, 3, 4, 5
     * finishState = 2 (from 4), otherwise unchanged
     * Called when the expand animation ends.
     */
    private void finishExpand() {
        BaseLogger.d("finishExpand");
        // From state 4 this starts the playlist from index 0 and turns the previous-day tap back
        // on. From 1 or 5 it only turns the header tap back on, since loading is still going on.
        // From 3 it applies the error views again after an open started by error().
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_COLLAPSED_INITIAL:
            case STATE_EXPANDED_PLAYING:
            case STATE_PROCESSING_NEW_SUMMARY:
                BaseLogger.d("Can't finishExpand in state: " + mCardState);
                break;
            case STATE_EXPANDING_AND_LOADING:
                //fall-through
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
                mMainHeaderLayer.setClickable(true);
                break;
            case STATE_COLLAPSED_SUCCESS:
                updateState(STATE_EXPANDED_PLAYING);
                mMainHeaderLayer.setClickable(true);
                mPreviousDay.setClickable(true);
                mDsManager.play(0);
                break;
            case STATE_EXPANDED_PROCESS_ERROR:
                setupErrorViewState();
                break;
        }
    }

    /**
     * startState = 0, 1, 2, 4, 5, 6
     * finishState = 4 (from 2), otherwise unchanged
     * Called when the collapse animation ends; hides the card content.
     */
    private void collapsed() {
        BaseLogger.d("collapsed");
        // State 2 falls through after switching to 4 and stopping the player. Every case that gets
        // past the switch, state 6 included, hides the content views and turns header and
        // previous-day taps back on.
        switch(mCardState) {
            case STATE_UNKNOWN:
            case STATE_EXPANDED_PROCESS_ERROR:
                BaseLogger.d("Can't be collapsed in state: " + mCardState);
                break;
            case STATE_EXPANDED_PLAYING:
                updateState(STATE_COLLAPSED_SUCCESS);
                mDsManager.stop();
                //fall through
            case STATE_COLLAPSED_INITIAL:
            case STATE_EXPANDING_AND_LOADING:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
            case STATE_PROCESSING_NEW_SUMMARY:
                ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Card_Collapsed");
                mMainHeaderLayer.setClickable(true);
                mPreviousDay.setClickable(true);
                mHeaderImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mPreviousDayCard.setVisibility(View.GONE);
                mDsPlayerView.setVisibility(View.GONE);
                mDsScrubberView.setVisibility(View.GONE);
                mErrorText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * startState = 1, 5
     * finishState = 2, 4
     * Playlist is done processing from the previous day/daily summary.
     * Play the playlist if the card is expanded, otherwise move to the collapsed state.
     * Allow previous day clicks again.
     */
    private void processed() {
        BaseLogger.d("processed");
        // Only the two loading states handle this. From state 1, an open card starts playback in
        // state 2; a card closed while loading moves to state 4 and plays on the next expand,
        // through finishExpand. The player views are shown in both branches.
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_COLLAPSED_INITIAL:
            case STATE_EXPANDED_PLAYING:
            case STATE_EXPANDED_PROCESS_ERROR:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_PROCESSING_NEW_SUMMARY:
                BaseLogger.d("Can't be processed in state: " + mCardState);
                break;
            case STATE_EXPANDING_AND_LOADING:
                if(mAnimationHelper.isExpanded()) {
                    mPreviousDay.setClickable(true);
                    updateState(STATE_EXPANDED_PLAYING);
                    mDsManager.play(0);
                } else {
                    updateState(STATE_COLLAPSED_SUCCESS);
                }
                mPreviousDayCard.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mDsPlayerView.setVisibility(View.VISIBLE);
                mDsScrubberView.setVisibility(View.VISIBLE);
                break;
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
                // The previous-day control returns from its progress spinner in both branches, so
                // a second earlier day can be requested once this one plays.
                mPreviousDay.setClickable(true);
                mPreviousDay.setVisibility(View.VISIBLE);
                mPreviousDayProgress.setVisibility(View.GONE);
                if(mAnimationHelper.isExpanded()){
                    updateState(STATE_EXPANDED_PLAYING);
                    mDsManager.play(0);
                    mDsScrubberView.setVisibility(View.VISIBLE);
                } else {
                    updateState(STATE_COLLAPSED_SUCCESS);
                }
                break;
        }
    }

    /**
     * startState = 0, 1, 2, 4, 5, 6
     * finishState = 3
     * Something broke during the loading/processing phase and/or the playing phase.
     * Set the state to the error state
     * Update various views:
     * Block header clicks
     * Display an error message
     */
    private void error() {
        BaseLogger.d("error");
        // From a collapsed state (0, 4 or 6) the card also opens so the error can be seen; in the
        // loading states an open animation is already running or done; from state 2 the player is
        // stopped too.
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_EXPANDED_PROCESS_ERROR:
                BaseLogger.d("Can't handle error in state: " + mCardState);
                break;
            case STATE_COLLAPSED_INITIAL:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_PROCESSING_NEW_SUMMARY:
                updateState(STATE_EXPANDED_PROCESS_ERROR);
                setupErrorViewState();
                animateContent(true);
                break;
            case STATE_EXPANDING_AND_LOADING:
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
                updateState(STATE_EXPANDED_PROCESS_ERROR);
                setupErrorViewState();
                break;
            case STATE_EXPANDED_PLAYING:
                updateState(STATE_EXPANDED_PROCESS_ERROR);
                setupErrorViewState();
                mDsManager.stop();
                keepScreenOn(false);
                break;
        }
    }

    /**
     * startState = 2
     * finishState = 5
     * A playlist is playing/paused and the previous day icon was clicked.
     * increment daysBack, stop the player,
     * do another request for a new playlist
     * block clicking of certain views (previous day icon)
     * Get the panel ready for loading the next playlist.
     */
    private void goToPreviousDay() {
        BaseLogger.d("goToPreviousDay");
        // Works only during playback; each tap goes back one more day, shows the previous-day
        // spinner, stops the player and sends a new request whose result showDailySummary
        // prepends.
        switch (mCardState) {
            case STATE_UNKNOWN:
            case STATE_EXPANDING_AND_LOADING:
            case STATE_EXPANDED_PROCESS_ERROR:
            case STATE_COLLAPSED_SUCCESS:
            case STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING:
            case STATE_PROCESSING_NEW_SUMMARY:
                BaseLogger.d("Can't goToPreviousDay in state: " + mCardState);
                break;
            case STATE_EXPANDED_PLAYING:
                ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Previous_Day_Pressed");
                mDaysBack++;
                updateState(STATE_EXPANDING_AND_PREVIOUS_DAY_LOADING);
                mPreviousDay.setClickable(false);
                // The player view is made unclickable here, while the previous-day playlist loads.
                mDsPlayerView.setClickable(false);
                mPreviousDay.setVisibility(View.GONE);
                mPreviousDayProgress.setVisibility(View.VISIBLE);
                mDsScrubberView.setVisibility(View.INVISIBLE);
                mDsManager.stop();
                requestDailySummary();
                break;
        }
    }

    private void logExpandCard() {
        ADCAnalyticsUtilsActions.feature("Highlights", "Dashboard", "Highlights_Expand_Card");
    }

    private void setupErrorViewState() {
        // Header taps are blocked, so a card in the error state stays open until some later
        // transition turns the header tap back on.
        mMainHeaderLayer.setClickable(false);
        mPreviousDayCard.setVisibility(View.INVISIBLE);
        mErrorText.setVisibility(View.VISIBLE);
        mHeaderImageView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mDsPlayerView.setVisibility(View.INVISIBLE);
        mDsScrubberView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return null;
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_daily_summary_fragment;
    }
}
