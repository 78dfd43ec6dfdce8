/*
 * Runs an audio playback screen as the view half of an MVP pair. Taps, list clicks and volume
 * gestures go to the presenter from getPresenter(), and the presenter calls back into the
 * AudioPlaybackView methods, which update the bindings. The layout holds a list of favorites
 * followed by sources, an expandable bottom sheet with expanded and collapsed transport controls,
 * and a list of per-zone volume rows. Bindings, listeners, the sheet and the loading overlay are
 * built in onCreateView, and the bindings are nulled in onDestroyView, so the view-update methods
 * must only run between those two calls. Several of these methods recompute whether
 * pull-to-refresh is enabled from the sheet state, the list's scroll position and the current
 * refresh state.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.databinding.AudioPlaybackFragmentBinding;
import app.audio.databinding.AudioSingleZoneVolumeItemBinding;
import app.audio.databinding.AudioSourceBarBinding;
import app.audio.databinding.AudioSourceFavoriteItemBinding;
import app.audio.helpers.AudioUiHelper;
import app.audio.presenter.AudioView;
import audiores.AudioDrawableRes;
import app.audio.res.StringRes;
import app.audio.zone.AudioZoneState;
import app.res.AnimRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.ui.TextBlinkUtils;
import app.util4.StringUtils;
import analytics.VisitorIdProvider;
import audio.AudioFeaturesPermissionCheck;
import audio.AudioFeaturesRequirementCheck;
import overlay.PollingOverlayController;
import ui.sheet.ExpandableBottomSheet;

import com.lorvirio.alarmmobile.feature.audio.presenter.AudioPlaybackPresenter;
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioPlaybackPresenterImpl;
import com.lorvirio.alarmmobile.feature.audio.ui.dialog.AudioOptionsBottomSheetDialogFragment;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioVolumeView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments pair this fragment with AudioPlaybackPresenter, which createPresenter
 * supplies.
 */
public class AudioPlaybackFragment extends AlarmMvpFragment<AudioView, AudioPlaybackView, AudioPlaybackPresenter>
        implements AudioPlaybackView, VisitorIdProvider {

    /**
     * Set by inflateMenu, which also stores the settings item it adds.
     */
    public Menu menu;
    private AudioSourceBarBinding contentBinding;
    private AudioPlaybackFragmentBinding rootBinding;
    public MenuItem settingsMenuItem;
    /**
     * Kept as a field so setPlayingState can reattach this same instance after detaching it.
     */
    private ExpandableBottomSheet.StateListener panelListener;
    /**
     * Held as a field so the same reference can be removed and re-added; RecyclerView matches
     * listeners by reference when removing them.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private ExpandableBottomSheet slidingPanel;
    /**
     * Both adapters are created in onCreate, not onCreateView, so they outlive view re-creation
     * and keep their lists.
     */
    private SourceFavoriteAdapter sourceAdapter;
    private ZoneVolumeAdapter zoneVolumeAdapter;
    /**
     * Shows the polling progress bar over both sheets while playback is not active; started and
     * stopped by setPlayingState.
     */
    private PollingOverlayController loadingOverlay;

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public int getTitleId() {
        return StringRes.menu_audio;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public AudioPlaybackPresenter createPresenter() {
        // The presenter gets its dependencies from the application component.
        return new AudioPlaybackPresenterImpl(getAppComponent());
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceAdapter = new SourceFavoriteAdapter();
        zoneVolumeAdapter = new ZoneVolumeAdapter();
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        // The settings item is built with both the permission check and the requirement check, and
        // its click reaches onSettingsClicked, which opens the source chooser.
        settingsMenuItem = addPermissionMenuItem(menu,
                IdRes.settings_menu_item,
                StringRes.audio_settings,
                StringRes.audio_settings,
                DrawableRes.icn_cog,
                new AudioFeaturesPermissionCheck(),
                new AudioFeaturesRequirementCheck(),
                this::onSettingsClicked);
    }

    private void onSettingsClicked(View view) {
        getPresenter().showSourceChooser();
    }

    private void onPlayPauseClicked(View view) {
        getPresenter().togglePlayPause();
    }

    private void onPreviousClicked(View view) {
        getPresenter().previousTrack();
    }

    private void onNextClicked(View view) {
        getPresenter().nextTrack();
    }

    /**
     * Bound to the source options button in the expanded sheet.
     */
    private void onVolumeClicked(View view) {
        getPresenter().openSourceDetails();
    }

    /**
     * Bound to the change-source button in the expanded sheet; it tells the presenter that the
     * source details dialog was dismissed.
     */
    private void onFavoritesClicked(View view) {
        getPresenter().sourceDetailsDialogDismissed();
    }

    /**
     * Play button of the collapsed sheet; it makes the same presenter call as the expanded sheet's
     * play button.
     */
    private void onPlayPauseClickedAlt(View view) {
        getPresenter().togglePlayPause();
    }

    /**
     * Bound to the zone selector container at the top of the screen.
     */
    private void onSpeakerClicked(View view) {
        getPresenter().showControllerSettings();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        rootBinding = AudioPlaybackFragmentBinding.inflate(inflater, container, false);
        // Binds the source-bar layout to the expanded sheet's root, so contentBinding and
        // rootBinding.expandedSheet refer to the same views.
        contentBinding = AudioSourceBarBinding.bind(rootBinding.expandedSheet.getRoot());
        // The string resource goes through fromHtml so that markup in it renders as styled text.
        rootBinding.noFavoritesContainer.audioFavoritesText.setText(StringUtils.fromHtml(getString(StringRes.audio_no_favorites)));
        contentBinding.playButton.setOnClickListener(this::onPlayPauseClicked);
        contentBinding.prevButton.setOnClickListener(this::onPreviousClicked);
        contentBinding.nextButton.setOnClickListener(this::onNextClicked);
        contentBinding.sourceOptionsButton.setOnClickListener(this::onVolumeClicked);
        rootBinding.expandedSheet.changeSourceButton.setOnClickListener(this::onFavoritesClicked);
        rootBinding.collapsedSheet.playButton.setOnClickListener(this::onPlayPauseClickedAlt);
        contentBinding.singleZoneVolumes.allZonesVolume.setMultipleZoneVolumesListener(new MultipleZonesVolumeView.VolumeChangeListener() {
            @Override
            public void onVolumesChanged(SparseIntArray zoneMapping, boolean isMasterZoneSet) {
                getPresenter().applyVolumes(zoneMapping, isMasterZoneSet);
            }

            @Override
            public void onInteractionStarted() {
                getPresenter().openCastingScreen();
            }

            @Override
            public void onInteractionEnded() {
                getPresenter().showZoneGroupPicker();
            }

            @Override
            public void onMuteChanged(ArrayList<Integer> mutedZones, boolean isMasterZoneSet) {
                // The third argument tells the presenter whether the per-zone volume list is shown
                // at the moment the mute change happens.
                getPresenter().applyZoneMute(mutedZones, isMasterZoneSet, contentBinding.singleZoneVolumes.zonesRecycler.getVisibility() == View.VISIBLE);
            }

            @Override
            public void onVolumesCommitted(SparseIntArray zoneMapping, ArrayList<Integer> mutedZones, ArrayList<Integer> unMutedZones) {
                getPresenter().applyZoneChanges(zoneMapping, mutedZones, unMutedZones);
            }
        });
        rootBinding.selector.container.setOnClickListener(this::onSpeakerClicked);
        Context ctx = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false);
        rootBinding.sourcesRecyclerView.setLayoutManager(layoutManager);
        rootBinding.sourcesRecyclerView.setAdapter(sourceAdapter);
        // While the sheet reports state 4, pull-to-refresh is enabled only when the first list
        // item is fully visible. A pull made lower down the list then scrolls it instead of
        // starting a refresh.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // slidingPanel is assigned further down in this method; this line reads it only
                // when a scroll event arrives.
                int state = slidingPanel.getState();
                if (state == 4) {
                    rootBinding.refreshLayout.setEnabled(isListAtTop(recyclerView));
                }
            }
        };
        rootBinding.sourcesRecyclerView.addOnScrollListener(scrollListener);
        Context ctx2 = getContext();
        LinearLayoutManager volumeLayoutManager = new LinearLayoutManager(ctx2);
        contentBinding.singleZoneVolumes.zonesRecycler.setLayoutManager(volumeLayoutManager);
        contentBinding.singleZoneVolumes.zonesRecycler.setAdapter(zoneVolumeAdapter);
        // With no session bundle the sheet starts expanded and no refresh is dispatched here.
        boolean expanded = true;
        if (getSessionBundle() != null) {
            // A missing EXTRA_START_EXPANDED key also means expanded.
            expanded = getSessionBundle().getBoolean("EXTRA_START_EXPANDED", true);
            dispatchRefresh();
        }

        slidingPanel = new ExpandableBottomSheet(rootBinding.sheetContainer,
                rootBinding.expandedSheet.getRoot(),
                rootBinding.collapsedSheet.getRoot(),
                expanded);
        // When the sheet expands, refresh stays enabled only if a refresh is already running, so a
        // new one cannot start. When it collapses, refresh is enabled again.
        panelListener = new ExpandableBottomSheet.StateListener() {
            @Override
            public void onExpanded() {
                rootBinding.refreshLayout.setEnabled(rootBinding.refreshLayout.isRefreshing());
            }

            @Override
            public void onCollapsed() {
                rootBinding.refreshLayout.setEnabled(true);
            }
        };
        slidingPanel.setListener(panelListener);
        // The overlay gets the progress bar and both sheets' polling overlays, so expanded and
        // collapsed controls are covered together.
        loadingOverlay = new PollingOverlayController(rootBinding.pollingProgressBar,
                new View[]{rootBinding.expandedSheet.pollingOverlay.getRoot(),
                        rootBinding.collapsedSheet.pollingOverlay.getRoot()});
        return rootBinding.getRoot();
    }

    /**
     * Counts as at the top when the first completely visible item is 0. A missing layout manager counts as not at the top.
     */
    private boolean isListAtTop(RecyclerView recycler) {
        // The cast holds for the list passed here, because onCreateView installs a
        // LinearLayoutManager on it.
        LinearLayoutManager mgr = (LinearLayoutManager) recycler.getLayoutManager();
        return mgr != null && mgr.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public void showZoneDetails(AudioZoneItem zoneItem) {
        rootBinding.selector.text.setText(zoneItem.getName());
        contentBinding.singleZoneVolumes.allZonesVolume.setEnabled(false);
        rootBinding.collapsedSheet.sourceName.setText(StringRes.audio_zone_off_press_play);
        // INVISIBLE rather than GONE, so the first text line keeps its space in the layout.
        contentBinding.sourceTextLine1.setVisibility(View.INVISIBLE);
        contentBinding.sourceTextLine2.setText(StringRes.audio_zone_off_press_play);
        contentBinding.sourceImage.setImageResource(AudioDrawableRes.audio_default_thumb);
        rootBinding.collapsedSheet.sourceImage.setImageResource(AudioDrawableRes.audio_default_thumb);
    }

    @Override
    public void dismissDialog() {
        rootBinding.refreshLayout.setEnabled(true);
        rootBinding.errorMessage.setVisibility(View.VISIBLE);
        rootBinding.progressBar.setVisibility(View.GONE);
        rootBinding.mainContent.setVisibility(View.GONE);
    }

    @Override
    public void showPlaybackStarted() {
        slidingPanel.collapse();
    }

    @Override
    public void showPlaybackError() {
        contentBinding.singleZoneVolumes.allZonesVolume.refresh();
    }

    @Override
    public void showConnecting() {
        slidingPanel.expand();
    }

    @Override
    public void setPlaybackEnabled(boolean enabled) {
        // The enabled flag here drives the refresh spinner, not whether the refresh control
        // accepts pulls.
        rootBinding.refreshLayout.setRefreshing(enabled);
    }

    @Override
    public void setPlayingState(boolean isPlaying, boolean isAsync) {
        if (isPlaying) {
            sourceAdapter.setVolumeVisible(true);
            slidingPanel.setListener(panelListener);
            // Removing before adding keeps the listener from being registered twice, since
            // RecyclerView keeps a list that accepts duplicates.
            rootBinding.sourcesRecyclerView.removeOnScrollListener(scrollListener);
            rootBinding.sourcesRecyclerView.addOnScrollListener(scrollListener);
            loadingOverlay.stop();
        } else {
            sourceAdapter.setVolumeVisible(false);
            rootBinding.refreshLayout.setEnabled(false);
            slidingPanel.setListener(null);
            rootBinding.sourcesRecyclerView.removeOnScrollListener(scrollListener);
            // isAsync is handed through to the overlay when it starts.
            loadingOverlay.start(isAsync);
        }
    }

    @Override
    public void showStopped() {
        // Rebinds every zone row from the adapter's current list.
        zoneVolumeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showConfirmation(AudioZoneItem zone, AudioSourceItem source, boolean isAsync) {
        boolean transportEnabled = isAsync && (source.isControllable() || !zone.isPowered());
        boolean skipEnabled = isAsync && zone.isPowered();
        int artRes = AudioUiHelper.getPlaybackIconRes(zone, source);
        int actionRes = AudioUiHelper.getPlaybackActionText(zone, source);
        String actionText = getString(actionRes);
        contentBinding.playButtonGlyph.setImageResource(artRes);
        rootBinding.collapsedSheet.playButtonGlyph.setImageResource(artRes);
        contentBinding.playButton.setEnabled(transportEnabled);
        contentBinding.playButton.setContentDescription(actionText);
        contentBinding.playButtonGlyph.setEnabled(transportEnabled);
        rootBinding.collapsedSheet.playButton.setEnabled(transportEnabled);
        rootBinding.collapsedSheet.playButton.setContentDescription(actionText);
        rootBinding.collapsedSheet.playButtonGlyph.setEnabled(transportEnabled);
        contentBinding.sourcePlayBars.setPlaying(source.isPlaying() && zone.isPowered());
        // Back and next share one visibility, and INVISIBLE keeps their layout space when the
        // source has no back/next controls.
        int rc = source.supportsBackNextControls() ? View.VISIBLE : View.INVISIBLE;
        contentBinding.nextButton.setVisibility(rc);
        contentBinding.prevButton.setVisibility(rc);
        contentBinding.nextButton.setEnabled(skipEnabled && source.canSkip());
        contentBinding.nextButtonGlyph.setEnabled(skipEnabled && source.canSkip());
        contentBinding.prevButton.setEnabled(skipEnabled && source.canSkipBack());
        contentBinding.prevButtonGlyph.setEnabled(skipEnabled && source.canSkipBack());
        contentBinding.sourceOptionsButton.setVisibility(isAsync ? View.VISIBLE : View.INVISIBLE);
        contentBinding.sourceOptionsButton.setEnabled(zone.isPowered());
        contentBinding.sourceOptionsButtonGlyph.setEnabled(zone.isPowered());
        // The source list is rebound so its rows reflect the new playback state.
        sourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // Refresh is enabled if a refresh is running, or if the sheet reports state 4 and the
        // source list is hidden or scrolled to its top; this is the same rule the scroll listener
        // uses. For example, in state 4 with the list visible and its first full item at position
        // 3, refresh is disabled unless a refresh is already running.
        rootBinding.refreshLayout.setEnabled(rootBinding.refreshLayout.isRefreshing() ||
                (slidingPanel.getState() == 4
                && (rootBinding.sourcesRecyclerView.getVisibility() != View.VISIBLE
                    || isListAtTop(rootBinding.sourcesRecyclerView))));
        rootBinding.errorMessage.setVisibility(View.GONE);
        rootBinding.progressBar.setVisibility(View.GONE);
        rootBinding.mainContent.setVisibility(View.VISIBLE);
        // Hides the per-zone volume list at once, using a zero-length fade.
        setControlsEnabled(false, false);
    }

    @Override
    public void setControlsEnabled(boolean shouldBeVisible, boolean useAnimation) {
        if (shouldBeVisible) {
            contentBinding.singleZoneVolumes.zonesRecycler.setVisibility(View.VISIBLE);
        } else {
            Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.fade_out);
            // Even at duration 0, the GONE change happens in the end callback, not in this method.
            hideAnimation.setDuration(useAnimation ? 300 : 0);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    contentBinding.singleZoneVolumes.zonesRecycler.setVisibility(View.GONE);
                    contentBinding.singleZoneVolumes.zonesRecycler.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // do nothing
                }
            });
            contentBinding.singleZoneVolumes.zonesRecycler.startAnimation(hideAnimation);
        }
        contentBinding.singleZoneVolumes.allZonesVolume.setTextVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
        contentBinding.singleZoneVolumes.allZonesVolume.setExpanded(shouldBeVisible);
        contentBinding.singleZoneVolumes.getRoot().setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
        contentBinding.volumeContainer.setListening(shouldBeVisible);
        // No host is present when the fragment is detached, so the observer is then left as it is.
        if (getActivityHost() != null) {
            getActivityHost().setTouchEventObserver(shouldBeVisible ? contentBinding.volumeContainer : null);
        }
    }

    @Override
    public void refreshDisplay() {
        rootBinding.refreshLayout.setEnabled(false);
        rootBinding.errorMessage.setVisibility(View.GONE);
        rootBinding.mainContent.setVisibility(View.GONE);
        rootBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpeakers(List<AudioZoneState> items, boolean isPlaying) {
        contentBinding.singleZoneVolumes.allZonesVolume.bindSpeakers(items, contentBinding.volumeContainer);
        zoneVolumeAdapter.setZones(isPlaying ? items : new ArrayList<>());
        zoneVolumeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSourcesAndFavorites(List<AudioSourceItem> sources,
                                        List<AudioFavoriteItem> favorites,
                                        String uniqueId,
                                        boolean isPlaying) {
        rootBinding.noFavoritesContainer.getRoot().setVisibility(View.GONE);
        rootBinding.sourcesRecyclerView.setVisibility(View.VISIBLE);
        sourceAdapter.setItems(sources, favorites, uniqueId, isPlaying);
        sourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoZones() {
        rootBinding.noFavoritesContainer.getRoot().setVisibility(View.VISIBLE);
        rootBinding.sourcesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        openFragment(AudioProvisioningFragment.newInstance(true), true);
    }

    @Override
    public void setVolume(int selectedPosition) {
        // The selected position is passed on to the zone-or-room picker that opens.
        openFragment(SelectAudioZoneOrRoomFragment.create(true, selectedPosition), true);
    }

    @Override
    public void showVolumeForZone(AudioZoneItem zoneItem, AudioSourceItem source, int volume) {
        rootBinding.selector.text.setText(AudioUiHelper.getSourceDisplayName(getContext(), source, zoneItem, volume));
        // The all-zones volume is enabled only when the audio requirement check passes.
        contentBinding.singleZoneVolumes.allZonesVolume.setEnabled(checkPermission(new AudioFeaturesRequirementCheck()));
        contentBinding.singleZoneVolumes.allZonesVolume.setSpeakerClickable(true);
        AudioUiHelper.loadFavoriteImage(getContext(), source,
                contentBinding.sourceImage,
                rootBinding.collapsedSheet.sourceImage);
        rootBinding.collapsedSheet.sourceName.setText(source.getDisplayTextLine1());
        if (!contentBinding.sourceTextLine1.getText().equals(source.getDisplayTextLine1())) {
            contentBinding.sourceTextLine1.setText(source.getDisplayTextLine1());
        }
        StringBuilder accessibilityText = new StringBuilder();
        String creatorText = source.getDisplayTextLine2();
        String channelText = source.getDisplayTextLine3();
        if (!contentBinding.sourceTextLine2.getText().equals(creatorText)) {
            contentBinding.sourceTextLine2.setText(creatorText);
            accessibilityText.append(getString(StringRes.audio_accessibility_track_artist, creatorText));
        }
        if (!contentBinding.sourceTextLine3.getText().equals(channelText)) {
            contentBinding.sourceTextLine3.setText(channelText);
            accessibilityText.append(getString(StringRes.audio_accessibility_track_artist, channelText));
        }
        contentBinding.trackAndArtistLayout.setContentDescription(accessibilityText.toString());
        // Starts the marquee on the collapsed name and the three expanded text lines after a delay
        // of 1000 ms.
        TextBlinkUtils.startMarqueeDelayed(1000L,
                rootBinding.collapsedSheet.sourceName,
                contentBinding.sourceTextLine1,
                contentBinding.sourceTextLine2,
                contentBinding.sourceTextLine3);
    }

    @Override
    public void showVolumeControls() {
        rootBinding.collapsedSheet.sourceName.setSelected(false);
        contentBinding.sourceTextLine1.setSelected(false);
        contentBinding.sourceTextLine2.setSelected(false);
        contentBinding.sourceTextLine3.setSelected(false);
    }

    @Override
    public void showSourceSelected(AudioSourceItem source, AudioZoneItem zone) {
        // Request code 0 marks the result of this dialog for onActivityResult.
        showDialog(AudioOptionsBottomSheetDialogFragment.newInstanceForSource(this, 0, zone, source));
    }

    @Override
    public void showFavoritePlayback(AudioFavoriteItem favoriteItem,
                                     AudioZoneItem zoneItem,
                                     AudioConnectionTypeEnum connectionType) {
        // Request code 1 routes this dialog's result to the favorite branch of onActivityResult.
        showDialog(AudioOptionsBottomSheetDialogFragment.newInstanceForFavorite(this, 1, zoneItem, favoriteItem, connectionType));
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showErrorText(errorMessage);
    }

    @Override
    public void showAudioCasting(String channel) {
        // The casting screen opens for the given channel.
        openFragment(AudioCastingFragment.newInstance(channel), true);
    }

    @Override
    public void onDestroyView() {
        if (contentBinding != null) {
            contentBinding.singleZoneVolumes.allZonesVolume.releaseAccessibility();
            contentBinding.singleZoneVolumes.allZonesVolume.setMultipleZoneVolumesListener(null);
            contentBinding.singleZoneVolumes.zonesRecycler.setAdapter(null);
            contentBinding.volumeContainer.setListening(false);
        }
        if (rootBinding != null) {
            rootBinding.sourcesRecyclerView.setAdapter(null);
            rootBinding.sourcesRecyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
        contentBinding = null;
        rootBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter to reload, including the first one.
        getPresenter().refresh();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // Returns a view from the binding, so it is only valid between onCreateView and
        // onDestroyView.
        return rootBinding.refreshLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    Bundle args = data.getBundleExtra("extra_args");
                    getPresenter().onSourceOutcome(SourceDetailsDialogOutcomeEnum.fromInt(args.getInt("SELECTED_ROW")),
                            (AudioSourceItem) args.getParcelable("AUDIO_SOURCE"));
                }
                break;

            case 1:
                if (resultCode == 1) {
                    Bundle args = data.getBundleExtra("extra_args");
                    getPresenter().onFavoriteOutcome(SourceDetailsDialogOutcomeEnum.fromInt(args.getInt("SELECTED_ROW")),
                            (AudioFavoriteItem) args.getParcelable("AUDIO_FAVORITE"));
                }
                break;

            default:
                // ignore undefined requestCode
        }
    }

    @Override
    public String getVisitorId() {
        // A fixed identifier for this screen.
        return "audio";
    }

    @Override
    public int getSelectedPosition() {
        if (lifecycleCallback != null) {
            return lifecycleCallback.getTypeIndex(AudioZoneItem.class);
        } else {
            return 0;
        }
    }

    /**
     * Lists favorites first, then sources, in one sequence. For example, with 2 favorites and 3
     * sources the count is 5; position 1 is favorite 1 and position 3 is source 3 − 2 = 1.
     */
    private class SourceFavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AudioSourceItem> sources = new ArrayList<>();
        private List<AudioFavoriteItem> favorites = new ArrayList<>();
        /**
         * Passed as bindItem's isPowered argument. While it is false, rows bind with no click
         * handlers and a hidden more button.
         */
        private boolean volumeVisible = true;
        private boolean playing;
        private String playingUniqueId;

        private void bindFavorite(SourceViewHolder holder, AudioFavoriteItem item) {
            // Holders are recycled, so any bold text, play bars or click handlers left by the
            // previous item are cleared before binding.
            holder.resetItemState();
            holder.bindItem(item, volumeVisible, true);
        }

        private void bindSource(SourceViewHolder holder, AudioSourceItem source) {
            holder.resetItemState();
            holder.bindItem(source, volumeVisible, false);
            // Only the source whose unique id matches the playing one, and only while playing,
            // gets the bold, playing look.
            if (playing && source.getUniqueId().equals(playingUniqueId)) {
                holder.setPlayingState(source.isPlaying());
            }
        }

        @Override
        public int getItemCount() {
            return sources.size() + favorites.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions below the favorites count are favorites; the rest are offset into sources.
            if (position < favorites.size()) {
                AudioFavoriteItem favoriteItem = favorites.get(position);
                bindFavorite((SourceViewHolder) holder, favoriteItem);
            } else {
                AudioSourceItem source = sources.get(position - favorites.size());
                bindSource((SourceViewHolder) holder, source);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            AudioSourceFavoriteItemBinding binding = AudioSourceFavoriteItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SourceViewHolder(binding);
        }

        /**
         * Unlike setItems, this rebinds every row itself.
         */
        public void setVolumeVisible(boolean visible) {
            this.volumeVisible = visible;
            notifyDataSetChanged();
        }

        /**
         * Stores the given list references without notifying; showSourcesAndFavorites calls
         * notifyDataSetChanged afterwards.
         */
        public void setItems(List<AudioSourceItem> sources,
                             List<AudioFavoriteItem> favorites,
                             String uniqueId,
                             boolean isPlaying) {
            this.sources = sources;
            this.favorites = favorites;
            this.playing = isPlaying;
            this.playingUniqueId = uniqueId;
        }
    }

    private class SourceViewHolder extends RecyclerView.ViewHolder {
        private final AudioSourceFavoriteItemBinding binding;

        public SourceViewHolder(AudioSourceFavoriteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The cast depends on isFavorite matching the item type, which holds because bindFavorite
         * passes true and bindSource passes false.
         */
        private void onPrimaryItemClick(boolean isFavorite, AudioSourceFavoriteItem item, View view) {
            if (isFavorite) {
                getPresenter().playFavorite((AudioFavoriteItem) item);
            } else {
                getPresenter().selectSource((AudioSourceItem) item);
            }
        }

        private void onMenuItemClick(boolean isFavorite, AudioSourceFavoriteItem item, View view) {
            if (isFavorite) {
                getPresenter().openFavoriteOptions((AudioFavoriteItem) item);
            } else {
                getPresenter().openSourceDetailsFor((AudioSourceItem) item);
            }
        }

        public void setPlayingState(boolean isPlaying) {
            // Bold is applied whenever this is called; the play bars replace the glyph only when
            // isPlaying is true.
            binding.name.setTypeface(null, Typeface.BOLD);
            binding.contentCreator.setTypeface(null, Typeface.BOLD);
            if (isPlaying) {
                binding.glyph.setVisibility(View.INVISIBLE);
                binding.playBars.setVisibility(View.VISIBLE);
                binding.playBars.setPlaying(true);
            }
        }

        public void resetItemState() {
            // Restores the defaults that setPlayingState and bindItem can change.
            binding.glyph.setVisibility(View.VISIBLE);
            binding.name.setTypeface(Typeface.DEFAULT);
            binding.contentCreator.setTypeface(Typeface.DEFAULT);
            binding.playBars.setVisibility(View.INVISIBLE);
            binding.moreButton.setVisibility(View.VISIBLE);
            binding.moreButton.setOnClickListener(null);
            itemView.setOnClickListener(null);
            itemView.setClickable(true);
        }

        public void bindItem(AudioSourceFavoriteItem favorite, boolean isPowered, boolean isFavorite) {
            Context ctx = getContext();
            AudioUiHelper.bindFavoriteViews(ctx,
                    favorite, binding.name,
                    binding.contentCreator,
                    binding.glyph,
                    true);
            // The row and its more button react only when isPowered is true and the requirement
            // check passes. Otherwise the row is made non-clickable and the more button is hidden.
            if (isPowered && checkPermission(new AudioFeaturesRequirementCheck())) {
                itemView.setOnClickListener(view -> onPrimaryItemClick(isFavorite, favorite, view));
                binding.moreButton.setOnClickListener(view -> onMenuItemClick(isFavorite, favorite, view));
            } else {
                itemView.setClickable(false);
                binding.moreButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Backs the per-zone volume list; showSpeakers fills it with zones only while playing.
     */
    private class ZoneVolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AudioZoneState> zones = new ArrayList<>();

        public void setZones(List<AudioZoneState> zones) {
            this.zones = zones;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return zones == null ? 0 : zones.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ZoneVolumeViewHolder) holder).bind(zones.get(holder.getBindingAdapterPosition()));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            AudioSingleZoneVolumeItemBinding itemBinding = AudioSingleZoneVolumeItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ZoneVolumeViewHolder(itemBinding);
        }
    }

    private class ZoneVolumeViewHolder extends RecyclerView.ViewHolder {
        private final AudioSingleZoneVolumeItemBinding binding;

        public ZoneVolumeViewHolder(AudioSingleZoneVolumeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AudioZoneState zone) {
            // A new volume listener is set on each bind, so the recycled view reports against the
            // zone it shows now.
            binding.volumeView.setVolumeItem(zone);
            binding.volumeView.setText(zone.getName());
            binding.volumeView.setTextVisibility(View.VISIBLE);
            binding.volumeView.setListener(new AudioVolumeView.VolumeListener() {
                @Override
                public void onMuteChanged(boolean newState) {
                    getPresenter().setZoneChecked(zone, newState);
                }

                @Override
                public void onSeekStarted() {
                    // do nothing
                }

                @Override
                public void onVolumeChanged(int volume) {
                    // Volume changes during a drag go to the presenter with false as the last
                    // argument; the stop event sends true.
                    getPresenter().setZoneVolume(zone, volume, false);
                }

                @Override
                public void onSeekStopped(int volume) {
                    getPresenter().setZoneVolume(zone, volume, true);
                }

                @Override
                public void onSpeakerClick() {
                    // do nothing
                }
            });
        }
    }
}
