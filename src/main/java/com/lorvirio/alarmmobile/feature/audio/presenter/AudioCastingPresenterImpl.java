/*
 * Drives the casting screen, which assigns zones of one audio controller to a chosen source.
 * selectSource picks a source from a controller that supports the casting screen. updateView lists
 * that controller's sources and builds one SelectableZoneVolume per zone. The edit methods change
 * only those local entries and call startCasting, which keeps onControllersUpdated from
 * overwriting them. applyChanges compares each entry with the zone's reported state and sends up
 * to three model requests. zoneControls is built by refreshZones, so updateView or selectSourceAt
 * has to run before any edit method or applyChanges.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import android.util.SparseIntArray;

import app.audio.helpers.AudioUiHelper;
import app.audio.presenter.AudioPresenter;
import app.audio.presenter.AudioView;
import app.audio.zone.SelectableZoneVolume;
import app.core2.AlarmAppContract;

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioCastingView;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import java.util.ArrayList;
import java.util.List;

public class AudioCastingPresenterImpl extends
        BaseAudioPresenterImpl<AudioCastingView, AudioView> implements AudioCastingPresenter
{
    /**
     * Set by startCasting on the first edit; cleared by applyChanges.
     */
    private boolean castingStarted;
    /**
     * Source the zones are being assigned to; stays null if no casting-capable source was found.
     */
    private AudioSourceItem selectedSource;
    /**
     * Last non-null response handed to selectSource; refreshZones reads the controllers from it.
     */
    private GetAudioControllersResponse controllersResponse;
    /**
     * Sources of the controller that owns selectedSource; when it is empty, updateView shows the
     * empty state.
     */
    private List<AudioSourceItem> sources = new ArrayList<>();
    /**
     * One entry per zone of the owning controller, in the order showSpeakers received them, so the
     * position arguments of the edit methods index into it.
     */
    private List<SelectableZoneVolume> zoneControls;

    public AudioCastingPresenterImpl(final AlarmAppContract store, final String uniqueId)
    {
        super(store);

        // A null cached response selects nothing and leaves sources empty.
        selectSource(this.host.getResponse(GetAudioControllersResponse.class), uniqueId);
    }

    /**
     * Controllers that don't support the casting screen are skipped. With a null id, the first
     * remaining controller that has any sources wins, and its first source is selected. Otherwise
     * the first source whose unique id equals uniqueId wins. The loop stops at the first match.
     * With no match, sources and selectedSource keep their earlier values, but a non-null response
     * is still stored.
     */
    private void selectSource(final GetAudioControllersResponse controllersResponse, final String uniqueId)
    {
        if (controllersResponse != null)
        {
            this.controllersResponse = controllersResponse;
            for (final AudioControllerItem controller : this.controllersResponse.getControllers())
            {
                if (!controller.supportsCastingScreen())
                    continue;
                if (uniqueId == null)
                {
                    if (!controller.getSources().isEmpty())
                    {
                        sources = controller.getSources();
                        this.selectedSource = controller.getSources().get(0);
                        return;
                    }
                } else
                    for (final AudioSourceItem source : controller.getSources())
                    {
                        if (source.getUniqueId().equals(uniqueId))
                        {
                            sources = controller.getSources();
                            this.selectedSource = source;
                            return;
                        }
                    }
            }
        }
    }

    /**
     * castingStarted marks unsaved edits. While it is set, onControllersUpdated ignores new data,
     * so pending edits are not overwritten.
     */
    private void startCasting()
    {
        // Only the first edit tells the view it is listening; later edits return at once.
        if (!this.castingStarted)
        {
            this.castingStarted = true;
            getView().setListening(true);
        }
    }

    private void showSources()
    {
        // -1 means the source chosen earlier is not in the current list.
        int selectedIndex = -1;
        //  Find the selected source by previous unique Id.
        for (int i = 0; i < sources.size(); i++)
        {
            final AudioSourceItem source = sources.get(i);
            // Precondition: sources is non-empty and selectedSource is set, which updateView
            // ensures before calling this.
            if (this.selectedSource.getUniqueId().equals(source.getUniqueId()))
            {
                selectedIndex = i;
                break;
            }
        }

        //  Fall back to the first source if the previous one is gone.
        if (selectedIndex < 0)
        {
            this.selectedSource = this.sources.get(0);
            selectedIndex = 0;
        }
        getView().showSources(sources, selectedIndex);
    }

    private void refreshZones()
    {
        // Every call builds a new zoneControls list, so local edits not yet applied are dropped.
        final List<AudioControllerItem> controllers = controllersResponse.getControllers();
        //  Find the zones of the controller that owns the current source.
        for (final AudioControllerItem controller : controllers)
        {
            // Controllers are matched by id against the controller device id of the current
            // source. If none matches, zoneControls keeps its previous contents and the view is
            // not told.
            if (selectedSource.getControllerDeviceId() != controller.getId())
                continue;
            zoneControls = new ArrayList<>();
            final List<AudioZoneItem> zones = controller.getZones();
            for (final AudioZoneItem zone : zones)
            {
                //  A zone is selected if it already plays the current source.
                zoneControls.add(new SelectableZoneVolume(zone, AudioUiHelper.isSameSource(zone, selectedSource)));
            }
            getView().showSpeakers(this.zoneControls);
            return;
        }
    }

    @Override
    public void onControllersUpdated(final GetAudioControllersResponse controllersResponse)
    {
        if (!this.castingStarted)
        {
            // The current unique id is remembered so that the same source can be selected again in
            // the new data.
            final String uniqueId = this.selectedSource == null ? null : this.selectedSource.getUniqueId();
            // Sources is cleared only for a non-null response; a null response leaves the previous
            // list and view in place.
            if (controllersResponse != null)
                this.sources = new ArrayList<>();
            selectSource(controllersResponse, uniqueId);
            // If the remembered source is gone, fall back to the first source of any
            // casting-capable controller. Example: id X was removed, so the second call with null
            // picks the first source of the first such controller that has sources.
            if (this.sources.isEmpty() && uniqueId != null)
                selectSource(controllersResponse, null);
            updateView(true);
        }
    }

    @Override
    protected void updateView(final boolean animated)
    {
        if (this.sources.isEmpty())
        {
            getView().showEmptyState();
        } else
        {
            showSources();
            refreshZones();
            // The loading flag is the negation of whether the host supports audio features.
            getView().showLoading(!AudioUiHelper.supportsAudioFeatures(host), animated);
        }
    }

    @Override
    protected AudioView createComponent()
    {
        return new AudioPresenter(this.host, this.mRequestProcessor, this);
    }


    @Override
    public void applyChanges()
    {
        // The flag is cleared first, so the next controller update redraws from server state even
        // if no request is sent.
        this.castingStarted = false;

        // Volumes are keyed by zone device id.
        final SparseIntArray volumes = new SparseIntArray();
        final ArrayList<Integer> muteZones = new ArrayList<>();
        final ArrayList<Integer> unmuteZones = new ArrayList<>();
        final ArrayList<Integer> selectedZoneIds = new ArrayList<>();
        final ArrayList<Integer> unselectedZoneIds = new ArrayList<>();
        for (final SelectableZoneVolume zoneVolume : this.zoneControls)
        {
            final AudioZoneItem zone = zoneVolume.getZone();
            // Prior membership comes from the zone's reported source, not from the entry's flag.
            // Example: a zone playing this source that the user unchecked lands in
            // unselectedZoneIds, and a newly checked zone lands in selectedZoneIds.
            final boolean previouslySelected = AudioUiHelper.isSameSource(zone, this.selectedSource);
            if (zoneVolume.isSelected())
            {
                //  If the zone wasn't previously assigned to the given source, add it to the new zones group.
                if (!previouslySelected)
                    selectedZoneIds.add(zone.getDeviceId());
                // Volume and mute edits count only for zones that end up selected; edits on
                // unselected zones are dropped.
                if (zoneVolume.getVolume() != zone.getVolume())
                    volumes.put(zone.getDeviceId(), zoneVolume.getVolume());
                if (zoneVolume.isMuted() && !zone.isMuted())
                {
                    //  Mute the zones which were previously unmuted.
                    muteZones.add(zone.getDeviceId());
                } else if (!zoneVolume.isMuted() && zone.isMuted())
                {
                    //  Unmute the zones which are not muted this time.
                    unmuteZones.add(zone.getDeviceId());
                }
            } else if (previouslySelected)
                unselectedZoneIds.add(zone.getDeviceId());
        }

        //  Send the zones which were selected.
        boolean hasChanged = false;
        // Each request is sent only when its lists are non-empty, in the order playSource,
        // setGroupMembers, setZoneVolume.
        if (!selectedZoneIds.isEmpty() || !unselectedZoneIds.isEmpty())
        {
            getModel().playSource(this.host.getCustomerId(), selectedSource, selectedZoneIds, unselectedZoneIds,
                    false);
            hasChanged = true;
        }
        if (!muteZones.isEmpty() || !unmuteZones.isEmpty())
        {
            getModel().setGroupMembers(this.host.getCustomerId(), selectedSource.getControllerDeviceId(), muteZones,
                    unmuteZones, false);
            hasChanged = true;
        }
        if (volumes.size() > 0)
        {
            getModel().setZoneVolume(this.host.getCustomerId(), selectedSource.getControllerDeviceId(), volumes,
                    false);
            hasChanged = true;
        }

        // Listening always ends here, but loading is shown only if at least one request was sent.
        getView().setListening(false);
        if (hasChanged)
            getView().showLoading(false, true);
    }

    @Override
    public void setZoneMuted(final int position, final boolean selected)
    {
        // Position must index zoneControls as last passed to showSpeakers.
        startCasting();
        this.zoneControls.get(position).setSelected(selected);
    }

    @Override
    public void setZoneEnabled(final int position, final boolean enabled)
    {
        // Position must index zoneControls as last passed to showSpeakers.
        startCasting();
        this.zoneControls.get(position).setSelected(enabled);
    }

    @Override
    public void setAllMuted(final boolean selected)
    {
        startCasting();
        for (final SelectableZoneVolume zoneControl : this.zoneControls)
        {
            zoneControl.setSelected(selected);
        }
        // Every row changes at once, so the whole speaker list is redrawn; the single-row setters
        // don't ask the view to refresh.
        getView().refreshSpeakers();
    }

    @Override
    public void setZoneVolume(final int position, final int volume)
    {
        // Casting starts even when the position is negative and nothing is stored.
        this.startCasting();
        // A negative position is ignored. applyChanges compares the stored volume with the zone's
        // reported volume.
        if (position > -1)
            this.zoneControls.get(position).setVolume(volume);
    }

    @Override
    public void selectSourceAt(final int position)
    {
        // refreshZones rebuilds the zone entries for the new source's controller, so earlier
        // unapplied edits are lost while castingStarted stays set.
        selectedSource = sources.get(position);
        refreshZones();
    }
}
