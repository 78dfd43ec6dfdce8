/*
 * Renders a dashboard card for audio control: it shows the selected zone's source, a play/pause
 * control, a zone picker and a multi-zone volume panel that swaps places with the player, and
 * queues play-state, mute and volume requests. Data flows from a cached
 * GetAudioControllersResponse: shouldRefreshCard stores the newest response, doRefreshCard
 * rebuilds the source and zone lists from it and picks a zone, and updateUI with updateZone
 * redraws the views. The chosen zone id is written back to the device selector, so later refreshes
 * pick the same zone. init must run first, because the other methods use the binding and lists it
 * creates. Requests sent from the volume panel start the polling animation, and updateUI stops it
 * once polling for an audio command has ended.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.databinding.CardAudioFragmentBinding;
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.AudioPollingAnimationHelper;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.android.feature.audio.permission.AudioWritePermissionChecker;
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioZoneVolumeAdapterItem;
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView;
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioCastingFragment;
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.SelectAudioZoneOrRoomFragment;
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.listener.AdjustAudioVolumeRequestListener;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.listener.ChangeSourcePlayStateRequestListener;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.listener.MuteAudioZonesRequestListener;
import app.audio.request.AdjustAudioVolumeRequest;
import app.audio.request.ChangeSourcePlayStateRequest;
import app.audio.request.GetAudioControllersRequest;
import app.audio.request.MuteAudioZonesRequest;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardLayout;
import com.lorvirio.alarmmobile.android.util.ViewUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.List;

public class CardAudioLayout extends AlarmCardLayout<AudioDashboardCard> {
    private AudioPollingAnimationHelper mPollingAnimationHelper;
    /**
     * Last cached controllers response; shouldRefreshCard compares against it, and doRefreshCard
     * rebuilds both lists from it.
     */
    private GetAudioControllersResponse mLatestResponse;
    private ArrayList<AudioSourceItem> mAudioSources;
    private ArrayList<AudioZoneItem> mAudioZones;
    /**
     * Source playing in the selected zone, found by updateZone; null when that zone has no
     * matching source, which shows the no-source text.
     */
    private AudioSourceItem mSelectedSource;
    private AudioZoneItem mSelectedZone;
    /**
     * Remembers whether the volume panel is showing, so updateZone can restore the same panel
     * without animation after each refresh.
     */
    private boolean mIsShowingVolume;
    /**
     * Set by updatePlayState; decides whether a play/pause click sends PAUSE or PLAY, and whether
     * the mute glyph may show.
     */
    private boolean mIsPlaying;

    private CardAudioFragmentBinding mCardAudioFragmentBinding;

    public CardAudioLayout(MainActivity mainActivity, AlarmApplication app, AudioDashboardCard card) {
        super(mainActivity, app, card);
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_audio_fragment;
    }

    @Override
    protected void init(View view) {
        mCardAudioFragmentBinding = CardAudioFragmentBinding.bind(view);
        mCardAudioFragmentBinding.audioSelector.audioItemArrow.setVisibility(View.GONE);
        mCardAudioFragmentBinding.audioSelector.audioItemText.setTextSize(16);

        // Set click listeners
        mCardAudioFragmentBinding.audioPlayPauseButtonContainer.setOnClickListener(v -> handlePlayPauseClick());
        mCardAudioFragmentBinding.audioVolumeButtonContainer.setOnClickListener(v -> showVolume(true, true));
        mCardAudioFragmentBinding.audioSourceText.setPaintFlags(mCardAudioFragmentBinding.audioSourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // underline source text
        mCardAudioFragmentBinding.audioSourceText.setOnClickListener(v -> handleSourceClick());
        mCardAudioFragmentBinding.audioSelector.audioItemContainer.setOnClickListener(v -> handleZoneClick());
        mCardAudioFragmentBinding.audioVolumeView.setMultipleZoneVolumesListener(new MultipleZonesVolumeView.MultipleZoneVolumesListener() {
            @Override
            public void onMultipleZonesSpeakerButtonClicked() {
                handleSpeakerClick();
            }

            @Override
            public void onZonesMuted(ArrayList<Integer> zoneIds, boolean isChecked) {
                updateMuteState();
            }

            @Override
            public void onVolumeViewTimeout(SparseIntArray zoneVolumes, ArrayList<Integer> unmuteZoneIds, ArrayList<Integer> muteZoneIds) {
                handleVolumeTimeout(zoneVolumes, unmuteZoneIds, muteZoneIds);
            }

            @Override
            public void onStartTrackingZoneVolumes() {
                // Nothing.
            }

            @Override
            public void onZoneVolumesChanged(SparseIntArray zoneVolumes, boolean fromUser) {
                // Nothing.
            }
        });

        // Initialize elements
        mPollingAnimationHelper = new AudioPollingAnimationHelper(mProgressBarView, mCardAudioFragmentBinding.audioPollingOverlay.getRoot());

        // Initialize member vars
        mLatestResponse = null;
        // Created empty here and refilled in place by AudioUtils.initResponse on each refresh.
        mAudioZones = new ArrayList<>();
        mAudioSources = new ArrayList<>();
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected boolean shouldRefreshCard() {
        // Returns false when nothing is cached, true the first time a response appears, and
        // otherwise true only when the new response is not equal to the stored one. The stored
        // response is replaced in every non-null case, so doRefreshCard always works from the most
        // recent copy.
        GetAudioControllersResponse response = getCachedResponse(GetAudioControllersResponse.class);
        if (response == null) return false;

        if (mLatestResponse == null) {
            mLatestResponse = response;
            return true;
        }

        boolean success = !mLatestResponse.equals(response);
        mLatestResponse = response;
        return success;
    }

    @Override
    protected void doRefreshCard() {
        // Init responses list
        AudioUtils.initResponse(mLatestResponse,
                                mAudioSources,
                                mAudioZones,
                                null);

        // Reset
        mSelectedZone = null;
        // Without a device selector the id is 0, which usually matches no zone, so the first zone
        // is chosen.
        int selectedZoneId = deviceSelector != null ? deviceSelector.getSelectedIndex(AudioZoneItem.class) : 0;

        // Select the zone matching the stored id, or the first zone otherwise
        for (AudioZoneItem item : mAudioZones) {
            // The first zone is always taken, since mSelectedZone starts null; after that, a zone
            // replaces it only when its device id equals the stored id. With zones 5, 8 and 12 and
            // stored id 8, zone 5 is picked, then 8 replaces it and 12 is skipped; with stored id
            // 99, zone 5 stays.
            if (mSelectedZone != null && selectedZoneId != item.getDeviceId()) continue;
            mSelectedZone = item;
        }

        // Now update the UI using the newly selected zone
        updateUI(true);
    }

    @Override
    public boolean isUpdateRelevant(String requestIdentifier) {
        // Only controllers requests matter here, matched by the request class's canonical name.
        return GetAudioControllersRequest.class.getCanonicalName().equals(requestIdentifier);
    }

    @Override
    public void doHandlePollingStarted(Bundle args) {
        // Polling updates redraw without animation unless the caller passes false in this extra,
        // in which case the view is left as is.
        boolean updateUI = args.getBoolean("EXTRA_SHOULD_UPDATE_VIEW", true);
        if (updateUI) updateUI(false);
    }

    @Override
    public <ResponseType extends BaseMwsResponse> void doHandleUpdate(ResponseType response, Bundle args) {
        // The response object itself is not read; doRefreshCard rebuilds from mLatestResponse as
        // stored by shouldRefreshCard.
        if (response instanceof GetAudioControllersResponse) {
            // Update the UI
            doRefreshCard();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The volume views are released and the listener detached before the parent tears down, so
        // no volume callback reaches this card afterwards; the null check covers a card whose init
        // never ran.
        if (mCardAudioFragmentBinding != null) {
            mCardAudioFragmentBinding.audioVolumeView.onViewDestroyed();
            mCardAudioFragmentBinding.audioVolumeView.setMultipleZoneVolumesListener(null);
            mCardAudioFragmentBinding.audioVolumeContainer.onViewDestroyed();
        }
        super.onDestroy(owner);
    }


    // Private methods
    //////////////////
    private void updateUI(boolean animate) {
        // Enable/Disable zone volume control based on permission
        mCardAudioFragmentBinding.audioVolumeView.setEnabled(hasSufficientPermissions(new AudioWritePermissionChecker()));

        // Update the volume view
        this.updateZone();

        // Refresh polling state
        if (AudioUtils.isPollingForAudioCommand(mAlarmApplication)) {
            mPollingAnimationHelper.startPolling(animate);
        } else {
            mPollingAnimationHelper.stopPolling();
        }
    }

    /**
     * Reads mSelectedZone without a null check, so a zone must have been selected by doRefreshCard
     * before this runs.
     */
    private void updateZone() {
        // Get the source
        boolean isPowered = mSelectedZone.isPowered();
        // The source is matched by the zone's controller device id and its remote source id.
        mSelectedSource = AudioUtils.getSource(mAudioSources, mSelectedZone.getControllerDeviceId(), mSelectedZone.getRemoteSourceId());

        // Saving the zone id lets the loop in doRefreshCard pick this zone again on the next
        // refresh.
        if (deviceSelector != null) deviceSelector.setSelectedIndex(AudioZoneItem.class, mSelectedZone.getDeviceId());

        // Build the zone items list
        List<AudioZoneVolumeAdapterItem> zoneVolumeAdapterItems = new ArrayList<>();
        if (mSelectedSource != null) {
            // Populate zone volume adapter items
            AudioZoneVolumeAdapterItem adapterItem;
            // Collects every zone playing the same source as the selected zone, so the volume
            // panel controls the whole group; the count also feeds the zone selector text.
            for (AudioZoneItem audioZone : mAudioZones) {
                // Add the zone to the list
                if (!AudioUtils.zoneIsPlayingSource(audioZone, mSelectedSource)) continue;
                adapterItem = new AudioZoneVolumeAdapterItem(audioZone);
                zoneVolumeAdapterItems.add(adapterItem);
            }
        }

        // Player
        if (mSelectedSource == null) {
            mCardAudioFragmentBinding.audioNoSourceText.setVisibility(View.VISIBLE);
            mCardAudioFragmentBinding.audioContentContainer.setVisibility(View.INVISIBLE);
            mCardAudioFragmentBinding.audioVolumeContainer.setVisibility(View.INVISIBLE);
        } else {
            mCardAudioFragmentBinding.audioNoSourceText.setVisibility(View.INVISIBLE);
            mCardAudioFragmentBinding.audioContentContainer.setVisibility(View.VISIBLE);
            // An unpowered zone hides the track metadata and the volume button and shows a prompt
            // to press play instead.
            mCardAudioFragmentBinding.audioSourceMetadataContainer.setVisibility(isPowered ? View.VISIBLE : View.GONE);
            mCardAudioFragmentBinding.audioVolumeButtonContainer.setVisibility(isPowered ? View.VISIBLE : View.GONE);

            // Update the source view
            if (!isPowered) {
                mCardAudioFragmentBinding.audioSourceText.setText(R.string.audio_zone_off_press_play);
                mCardAudioFragmentBinding.audioSourceGlyph.setImageResource(R.drawable.audio_default_thumb);
            } else {
                AudioUtils.updateSourceFavoriteView(getContext(), mSelectedSource, mCardAudioFragmentBinding.audioSourceText, mCardAudioFragmentBinding.audioContentCreatorText, mCardAudioFragmentBinding.audioSourceGlyph, false);
            }
            ViewUtils.postSelectOnTextViews(1000, mCardAudioFragmentBinding.audioSourceText, mCardAudioFragmentBinding.audioContentCreatorText);

            // Setup Volume
            mCardAudioFragmentBinding.audioVolumeView.init(zoneVolumeAdapterItems, mCardAudioFragmentBinding.audioVolumeContainer);
            mCardAudioFragmentBinding.audioVolumeView.setSpeakerClickable(true);

            // Update views
            updatePlayState(isPowered && mSelectedSource.isPlaying());
            // Runs after updatePlayState, so the mute glyph finally follows the volume view's mute
            // state rather than the zone's.
            updateMuteState();
            showVolume(mIsShowingVolume, false);
        }

        // Set the zone selector text
        mCardAudioFragmentBinding.audioSelector.audioItemText.setText(AudioUtils.getZoneSelectorText(getContext(), mSelectedSource, mSelectedZone, zoneVolumeAdapterItems.size()));
    }

    private void updatePlayState(boolean isPlaying) {
        mIsPlaying = isPlaying;
        // Update the playing animation
        mCardAudioFragmentBinding.audioPlayBarsView.show(isPlaying);

        // Needs write permission, and also a controllable source unless the zone is off; for an
        // off zone a click only opens the source screen, so controllability is not required.
        boolean enablePlayPause = hasSufficientPermissions(new AudioWritePermissionChecker()) && (mSelectedSource.isControllable() || !mSelectedZone.isPowered());
        // Update the play/pause button state
        mCardAudioFragmentBinding.audioPlayPauseButtonGlyph.setImageResource(AudioUtils.getPlayStateControlGlyph(mSelectedZone, mSelectedSource));
        mCardAudioFragmentBinding.audioPlayPauseButtonContainer.setContentDescription(getString(AudioUtils.getPlayPauseContainerTalkBackDescription(mSelectedZone, mSelectedSource)));
        mCardAudioFragmentBinding.audioPlayPauseButtonContainer.setEnabled(enablePlayPause);
        mCardAudioFragmentBinding.audioPlayPauseButtonGlyph.setEnabled(enablePlayPause);

        mCardAudioFragmentBinding.audioPlayStatusMuteGlyph.setVisibility(mSelectedZone.isMuted() && mIsPlaying ? View.VISIBLE : View.GONE);
    }

    private void updateMuteState() {
        // Mute state comes from the volume view, which reflects the user's toggles before any
        // request is sent.
        boolean muted = mCardAudioFragmentBinding.audioVolumeView.isMuted();
        mCardAudioFragmentBinding.audioVolumeView.setTextVisibility(muted ? View.VISIBLE : View.INVISIBLE);
        mCardAudioFragmentBinding.audioPlayStatusMuteGlyph.setVisibility(muted && mIsPlaying ? View.VISIBLE : View.GONE);
    }

    private void showVolume(boolean showVolume, boolean animate) {
        mIsShowingVolume = showVolume;

        // Crossfade views
        ViewUtils.crossfadeViews(showVolume ? mCardAudioFragmentBinding.audioVolumeContainer : mCardAudioFragmentBinding.audioContentContainer,
                                 showVolume ? mCardAudioFragmentBinding.audioContentContainer : mCardAudioFragmentBinding.audioVolumeContainer,
                                 View.INVISIBLE,
                                 animate ? 300 : 0);

        // The volume container listens and receives activity touch events only while shown;
        // clearing the observer on hide stops it catching touches meant for other views.
        mCardAudioFragmentBinding.audioVolumeContainer.setListening(showVolume);
        if (null != mMainActivity) {
            mMainActivity.setTouchEventObserver(showVolume ? mCardAudioFragmentBinding.audioVolumeContainer : null);
        }
    }


    // Event Handlers
    /////////////////
    private void handlePlayPauseClick() {
        // Skip play/pause if zone isn't powered
        if (!mSelectedZone.isPowered()) {
            handleSourceClick();
            return;
        }

        // Toggles from the last drawn state: playing sends PAUSE, anything else sends PLAY.
        doChangeSourcePlayStateRequest(mSelectedSource, mIsPlaying ? SourcePlayStateEnum.PAUSE : SourcePlayStateEnum.PLAY);
    }

    private void handleSourceClick() {
        // Set up the extras
        Bundle args = new Bundle();
        // The launched fragment is told to open collapsed; setFragmentResults then passes on the
        // current selections with these extras.
        args.putBoolean("EXTRA_START_EXPANDED", false);

        // Update the new fragment with current selections
        setFragmentResults(args);

        // Launch the fragment based on what was selected
        if (mDashboardCard.getFragmentToLaunch() != null) {
            startNewFragment(mDashboardCard.getFragmentToLaunch(), true);
        }
    }

    private void handleZoneClick() {
        // Launch zone selection
        startNewFragment(SelectAudioZoneOrRoomFragment.create(false, mSelectedSource != null ? mSelectedSource.getControllerDeviceId() : mSelectedZone.getControllerDeviceId()), true);
    }

    private void handleSpeakerClick() {
        // Not supported source type
        if (!mSelectedSource.supportsCastingScreen()) return;

        // Launch
        startNewFragment(AudioCastingFragment.newInstance(mSelectedSource == null ? null : mSelectedSource.getUniqueId()), true);
    }

    private void handleVolumeTimeout(SparseIntArray zoneVolumes, ArrayList<Integer> unmuteZoneIds, ArrayList<Integer> muteZoneIds) {
        // The panel closes first with animation, then any pending changes are sent as up to two
        // separate requests.
        showVolume(false, true);

        boolean apiCalled = false;
        // Call MuteZones to unmute or mute zones
        if (!unmuteZoneIds.isEmpty() || !muteZoneIds.isEmpty()) {
            doMuteAudioZonesRequest(mSelectedSource.getControllerDeviceId(), unmuteZoneIds, muteZoneIds);
            apiCalled = true;
        }
        // Call AdjustVolumes for changed volumes
        if (zoneVolumes.size() > 0) {
            doAdjustAudioVolumeRequest(mSelectedSource.getControllerDeviceId(), zoneVolumes);
            apiCalled = true;
        }
        // Start the polling animation state
        if (apiCalled) mPollingAnimationHelper.startPolling(true);
    }

    private void doChangeSourcePlayStateRequest(AudioSourceItem source, SourcePlayStateEnum state) {
        // Create List of Remote Ids
        ArrayList<String> remoteSourceIds = new ArrayList<>();
        // The request takes a list of remote source ids; here it holds just the one source.
        remoteSourceIds.add(source.getRemoteSourceId());

        // Create the request
        ChangeSourcePlayStateRequest request = new ChangeSourcePlayStateRequest(getSelectedCustomerId(),
                source.getControllerDeviceId(),
                remoteSourceIds,
                state,
                true);
        // The listener holds the request and the application, which receive the result when the
        // queued request completes.
        request.setListener(new ChangeSourcePlayStateRequestListener(request, mAlarmApplication));

        // Queue the request
        queueRequest(request);
    }

    private void doAdjustAudioVolumeRequest(int controllerDeviceId, SparseIntArray zoneVolumes) {
        // Create the request
        AdjustAudioVolumeRequest request = new AdjustAudioVolumeRequest(getSelectedCustomerId(),
                controllerDeviceId,
                zoneVolumes,
                true);
        // Same pattern as the play-state request: the listener is built from the request, then the
        // request is queued.
        request.setListener(new AdjustAudioVolumeRequestListener(request, mAlarmApplication, false));

        // Queue the request
        queueRequest(request);
    }

    private void doMuteAudioZonesRequest(int controllerDeviceId, ArrayList<Integer> unmuteZoneIds, ArrayList<Integer> muteZoneIds) {
        // Create the request
        MuteAudioZonesRequest request = new MuteAudioZonesRequest(getSelectedCustomerId(),
                controllerDeviceId,
                unmuteZoneIds,
                muteZoneIds,
                true);
        // Both id lists go out together, so one request can mute some zones and unmute others on
        // the same controller.
        request.setListener(new MuteAudioZonesRequestListener(request, mAlarmApplication, false));

        // Queue the request
        queueRequest(request);
    }
}
