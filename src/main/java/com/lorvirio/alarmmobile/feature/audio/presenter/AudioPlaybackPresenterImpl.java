/*
 * Drives the playback screen for one selected zone and the source it plays. loadState rebuilds
 * selectedZone, selectedSource, zones, sources and favorites from a controllers response.
 * updateView then renders them, and the command methods send model requests for the current source
 * and zone. Most command methods read selectedSource or selectedZone without a null check, so a
 * successful loadState has to come before them. onReady and refresh call fetchControllers(true),
 * which asks the model to mark the source inactive.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import android.util.SparseIntArray;

import audio.AudioFeaturesRequirementCheck;

import app.audio.helpers.AudioUiHelper;
import app.audio.presenter.AudioPresenter;
import app.audio.presenter.AudioView;
import app.audio.zone.AudioZoneState;
import app.core2.AlarmAppContract;

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioPlaybackView;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import java.util.ArrayList;
import java.util.List;

public class AudioPlaybackPresenterImpl extends
        BaseAudioPresenterImpl<AudioPlaybackView, AudioView> implements AudioPlaybackPresenter
{
    /**
     * Null until loadState finds a source whose remote source id matches the selected zone's.
     */
    private AudioSourceItem selectedSource;
    private AudioZoneItem selectedZone;
    /**
     * Every zone of every controller, filled by loadState.
     */
    private List<AudioZoneItem> zones = new ArrayList<>();
    private List<AudioSourceItem> sources = new ArrayList<>();
    private List<AudioFavoriteItem> favorites = new ArrayList<>();
    /**
     * Set by playFavorite and selectSource; the next updateView shows the connecting state once
     * and clears it.
     */
    private boolean needsRefresh;
    /**
     * Number of zones playing the selected source, counted in updateView. A count above 1 switches
     * several methods to group handling.
     */
    private int zoneCount;
    /**
     * True until the first refresh completes.
     */
    private boolean firstLoad = true;
    private final boolean supportsCasting;

    public AudioPlaybackPresenterImpl(final AlarmAppContract store)
    {
        super(store);
        this.supportsCasting = validate(new AudioFeaturesRequirementCheck());
    }

    private void fetchControllers(final boolean changesApplied)
    {
        final GetAudioControllersResponse controllers = host.getResponse(GetAudioControllersResponse.class);
        // With changesApplied true, the || short-circuits and loadState is not run, so the model
        // request goes out directly. With false, the cached response is loaded, and the request is
        // sent only when loading fails.
        if (changesApplied || !loadState(controllers))
            getModel().setSourceActive(this.host.getCustomerId(), false);
        else
            updateView(true);
    }

    /**
     * The view's selected position is compared with zone device ids. The first zone overall is
     * selected, and any later zone whose device id equals the position takes its place. Each new
     * selection rebuilds sources and favorites from that zone's controller. Example: zones 11 and
     * 12 with position 12 select 11 and then 12. With no match, the first zone stays. A null or
     * empty response leaves sources and favorites as they were. Returns true only when zones exist
     * and a matching source was found.
     */
    private boolean loadState(final GetAudioControllersResponse controllersResponse)
    {
        this.selectedZone = null;
        this.selectedSource = null;
        this.zones.clear();

        final int position = getView().getSelectedPosition();
        if (controllersResponse != null && !controllersResponse.getControllers().isEmpty())
        {
            final List<AudioControllerItem> controllers = controllersResponse.getControllers();
            for (final AudioControllerItem controller : controllers)
            {
                final List<AudioZoneItem> zones = controller.getZones();
                for (final AudioZoneItem zone : zones)
                {
                    if (this.selectedZone == null || zone.getDeviceId() == position)
                    {
                        this.selectedZone = zone;
                        this.selectedSource = null;
                        sources.clear();
                        favorites.clear();
                        for (final AudioFavoriteItem favorite : controller.getFavorites())
                        {
                            // Favorites kept are the controller-wide ones plus those bound to the
                            // selected zone.
                            if (favorite.isControllerLevelFavorite() ||
                                    favorite.getZoneDeviceId() == this.selectedZone.getDeviceId())
                                favorites.add(favorite);
                        }
                        final List<AudioSourceItem> audioSources = controller.getSources();
                        for (final AudioSourceItem source : audioSources)
                        {
                            if (source.getRemoteSourceId().equals(this.selectedZone.getRemoteSourceId()))
                                this.selectedSource = source;
                            sources.add(source);
                        }
                    }
                    this.zones.add(zone);
                }
            }
        }

        return !this.zones.isEmpty() && this.selectedSource != null;
    }

    private void playFavoriteOnZones(final AudioFavoriteItem favorite, final boolean changeAll)
    {
        final ArrayList<Integer> selectedZones = new ArrayList<>();
        for (final AudioZoneItem zone : this.zones)
        {
            // Only zones of the selected zone's controller are candidates; selectedZone has to be
            // non-null here.
            if (zone.getControllerDeviceId() == this.selectedZone.getControllerDeviceId())
            {
                //  By default, play on the controller's zones that share the selected zone's source; with changeAll, on all of its zones.
                if (changeAll || zone.getRemoteSourceId().equals(this.selectedZone.getRemoteSourceId()))
                    selectedZones.add(zone.getDeviceId());
            }
        }
        // The controller and zone ids come from the favorite itself, and the targets are the zone
        // ids collected above.
        getModel().setSourceMedia(this.host.getCustomerId(), favorite.getControllerDeviceId(),
                favorite.getRemoteFavoriteId(), favorite.getZoneDeviceId(), selectedZones);
    }

    @Override
    public void openFavoriteOptions(final AudioFavoriteItem favorite)
    {
        getView().showFavoritePlayback(favorite, this.selectedZone, this.selectedSource.getConnectionType());
    }

    @Override
    public void onControllersUpdated(final GetAudioControllersResponse controllersResponse)
    {
        // Playback is disabled here when audio is not enabled but never re-enabled; only refresh
        // enables it.
        if (!AudioUiHelper.hasAudioEnabled(this.host))
            getView().setPlaybackEnabled(false);
        // If the new data has no usable zone and source, any open dialog is dismissed instead of
        // redrawing.
        if (loadState(controllersResponse))
            updateView(true);
        else
            getView().dismissDialog();
    }

    @Override
    protected void updateView(final boolean animated)
    {
        // Nothing is drawn until a source is selected.
        if (this.selectedSource == null)
            return;
        getView().showProgress();
        if (this.needsRefresh)
        {
            getView().showConnecting();
            this.needsRefresh = false;
        }
        // Collects the zones that play the selected source across all controllers, each wrapped as
        // an AudioZoneState.
        final List<AudioZoneState> subZones = new ArrayList<>();
        for (final AudioZoneItem zone : this.zones)
        {
            if (AudioUiHelper.isSameSource(zone, this.selectedSource))
            {
                subZones.add(new AudioZoneState(zone));
            }
        }

        this.zoneCount = subZones.size();
        // A powered zone gets volume controls; an unpowered one gets only its details.
        if (this.selectedZone.isPowered())
        {
            getView().showVolumeForZone(this.selectedZone, this.selectedSource, this.zoneCount);
        } else
        {
            getView().showZoneDetails(this.selectedZone);
        }

        // The source list is passed only when the source can appear on this screen; otherwise an
        // empty list goes with the favorites. With neither, the no-zones state is shown.
        if (this.selectedSource.canShowInFeatureScreen() || !this.favorites.isEmpty())
        {
            getView().showSourcesAndFavorites(
                    this.selectedSource.canShowInFeatureScreen() ? this.sources : new ArrayList<AudioSourceItem>(),
                    this.favorites, this.selectedSource.getUniqueId(), this.selectedZone.isPowered());
        } else
        {
            getView().showNoZones();
        }

        getView().showConfirmation(this.selectedZone, this.selectedSource, this.supportsCasting);
        ((AudioPlaybackView) getView()).showSpeakers(subZones, this.zoneCount > 1);
        getView().setPlayingState(!AudioUiHelper.supportsAudioFeatures(this.host), animated);
    }

    @Override
    public void setZoneChecked(final AudioZoneState zoneDetails, final boolean checked)
    {
        // Changes only the passed state and the view; no request is sent.
        zoneDetails.setMuted(checked);
        getView().showPlaybackError();
        getView().showStopped();
    }

    @Override
    protected AudioPresenter createComponent()
    {
        return new AudioPresenter(this.host, this.mRequestProcessor, this);
    }

    @Override
    public void previousTrack()
    {
        getModel().setSourcePlayState(this.host.getCustomerId(), this.selectedSource,
                SourcePlayStateEnum.BACK);
    }

    @Override
    public void togglePlayPause()
    {
        // An unpowered zone is started by playing the source on it. A powered zone toggles: PAUSE
        // if the source is playing, otherwise PLAY.
        if (!this.selectedZone.isPowered())
        {
            playOnZone(this.selectedSource, this.selectedZone);
        } else
        {
            getModel().setSourcePlayState(this.host.getCustomerId(), this.selectedSource,
                    this.selectedSource.isPlaying() ? SourcePlayStateEnum.PAUSE : SourcePlayStateEnum.PLAY);
        }
    }

    @Override
    public void openSourceDetails()
    {
        getView().showSourceSelected(this.selectedSource, this.selectedZone);
    }

    @Override
    public void applyZoneMute(final ArrayList<Integer> deviceIds, final boolean muted, final boolean local)
    {
        // With more than one zone playing, only the view state changes here.
        if (this.zoneCount > 1)
            getView().showStopped();

        // With local false, one request sets the listed zones active or inactive on the source's
        // controller.
        if (!local)
            getModel().setZoneActive(this.host.getCustomerId(), this.selectedSource.getControllerDeviceId(), deviceIds,
                    muted);
    }

    @Override
    public void openSourceDetailsFor(final AudioSourceItem source)
    {
        getView().showSourceSelected(source, this.selectedZone);
    }

    @Override
    public void showSourceChooser()
    {
        getView().showEmptyState();
    }

    @Override
    public void showZoneGroupPicker()
    {
        if (this.zoneCount > 1)
            getView().setControlsEnabled(true, false);
    }

    @Override
    public void nextTrack()
    {
        getModel().setSourcePlayState(this.host.getCustomerId(), this.selectedSource, SourcePlayStateEnum.NEXT);
    }

    @Override
    public void applyZoneChanges(
            final SparseIntArray subZoneVolumes,
            final ArrayList<Integer> selectedZones,
            final ArrayList<Integer> deselectedZones)
    {
        // Both the group membership request and the volume request can be sent in one call; each
        // runs only if it has data.
        if (getView() != null && this.zoneCount > 1)
            getView().setControlsEnabled(false, true);

        boolean hasChanged = false;
        if (!selectedZones.isEmpty() || !deselectedZones.isEmpty())
        {
            getModel().setGroupMembers(this.host.getCustomerId(), this.selectedSource.getControllerDeviceId(), selectedZones, deselectedZones, false);
            hasChanged = true;
        }
        if (subZoneVolumes.size() > 0)
        {
            getModel().setZoneVolume(this.host.getCustomerId(), this.selectedSource.getControllerDeviceId(), subZoneVolumes,
                    false);
            hasChanged = true;
        }

        if (hasChanged && getView() != null)
            getView().setPlayingState(false, true);
    }

    @Override
    public void playFavorite(final AudioFavoriteItem favorite)
    {
        // Flagged so the next updateView shows the connecting state.
        this.needsRefresh = true;
        if (getView() != null)
            getView().showVolumeControls();
        playFavoriteOnZones(favorite, false);
    }

    @Override
    public void refresh()
    {
        final GetAudioControllersResponse response = this.host.getResponse(GetAudioControllersResponse.class);
        // After a successful load, playback is enabled if audio is enabled. On the first load
        // without audio it is enabled and a model request is sent. On later loads, when audio is
        // unavailable, playback is stopped. A failed load refreshes the display and sends the
        // request. Either way, firstLoad is cleared.
        if (loadState(response))
        {
            updateView(true);

            if (AudioUiHelper.hasAudioEnabled(this.host))
                getView().setPlaybackEnabled(true);
            else if (this.firstLoad)
            {
                getView().setPlaybackEnabled(true);
                fetchControllers(true);
            } else if (!AudioUiHelper.isAudioAvailable(this.host))
            {
                getModel().stopPlayback(this.host.getCustomerId());
            }
        } else
        {
            getView().refreshDisplay();
            fetchControllers(true);
        }
        this.firstLoad = false;
    }

    @Override
    public void sourceDetailsDialogDismissed()
    {
        getView().showPlaybackStarted();
    }

    @Override
    public void applyVolumes(final SparseIntArray subZoneVolumes, final boolean apply)
    {
        // With more than one zone, only the view changes. A single zone sends the volumes only
        // when apply is true.
        if (this.zoneCount > 1)
            getView().showStopped();
        else if (apply)
            getModel().setZoneVolume(this.host.getCustomerId(), this.selectedSource.getControllerDeviceId(), subZoneVolumes,
                    true);
    }

    @Override
    public void showControllerSettings()
    {
        getView().setVolume(this.selectedSource.getControllerDeviceId());
    }

    @Override
    public void selectSource(final AudioSourceItem newSource)
    {
        // needsRefresh makes the next updateView show the connecting state while the new source
        // starts on the selected zone.
        this.selectedSource = newSource;
        this.needsRefresh = true;
        if (getView() != null)
            getView().showVolumeControls();
        playOnZone(newSource, this.selectedZone);
    }

    @Override
    public void onFavoriteOutcome(final SourceDetailsDialogOutcomeEnum selectedOutcome, final AudioFavoriteItem favorite)
    {
        switch (selectedOutcome)
        {
            // PLAY_ALL targets every zone of the selected zone's controller; PLAY_NOW targets only
            // its zones that already share the selected zone's source.
            case PLAY_ALL:
                playFavoriteOnZones(favorite, true);
                break;
            case PLAY_MULTIPLE:
                break;
            case PLAY_NOW:
                playFavoriteOnZones(favorite, false);
                break;
        }
    }

    @Override
    public void openCastingScreen()
    {
        // The casting screen opens only for a source that supports it, identified by its unique
        // id.
        if (this.selectedSource.supportsCastingScreen())
            getView().showAudioCasting(this.selectedSource.getUniqueId());
    }

    @Override
    public void onSourceOutcome(final SourceDetailsDialogOutcomeEnum selectedOutcome, final AudioSourceItem source)
    {
        // PLAY_ALL selects the source and plays it on every known zone. PLAY_NOW toggles play or
        // pause when the source is already selected; otherwise it switches to the source on the
        // selected zone only.
        switch (selectedOutcome)
        {
            case PLAY_ALL:
                this.selectedSource = source;
                playOnZones(source, zones);
                break;
            case PLAY_MULTIPLE:
                getView().showAudioCasting(this.selectedSource.getUniqueId());
                break;
            case PLAY_NOW:
                if (source.getUniqueId().equals(this.selectedSource.getUniqueId()))
                    togglePlayPause();
                else
                {
                    this.selectedSource = source;
                    playOnZone(source, this.selectedZone);
                }
                break;
        }
    }

    @Override
    public void onReady()
    {
        fetchControllers(true);
    }

    @Override
    public void setZoneVolume(final AudioZoneState zoneDetails, final int progress, final boolean apply)
    {
        // The value is stored only on the passed state; no volume request is sent from here.
        zoneDetails.setVolume(progress);
        getView().showPlaybackError();
        if (apply)
            getView().showStopped();
    }
}
