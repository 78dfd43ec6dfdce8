/*
 * Drives one volume slider for a group of speakers. The group level is derived from the speakers,
 * and moving or muting it changes each speaker and is reported to a VolumeChangeListener.
 * bindSpeakers must run first: it stores the speaker states, creates the group item, wires the
 * base view's slider callbacks and an inactivity timer on the given layout, then calls refresh.
 * When the layout reports inactivity, onInactive submits every volume and mute difference at once.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.accessibility.AccessibilityManager;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import app.audio.zone.AudioZoneState;

import java.util.ArrayList;
import java.util.List;

public class MultipleZonesVolumeView extends AudioVolumeView implements InactivityTrackingFrameLayout.InactivityListener {
    /**
     * Synthetic group item, recreated by each bindSpeakers call; refresh derives its volume and
     * mute from the speakers, and applyVolume and setMuted move it.
     */
    private AudioZoneItem zoneItem;
    /**
     * The caller's list as passed to bindSpeakers, not a copy; drags and mute toggles change its
     * elements in place, and onInactive compares them with their zones.
     */
    private List<AudioZoneState> speakers;
    private VolumeChangeListener volumeListener;
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;
    private AccessibilityManager accessibilityManager;
    private boolean expanded;

    public interface VolumeChangeListener {
        void onInteractionStarted();

        void onInteractionEnded();

        void onMuteChanged(ArrayList<Integer> muteZoneList, boolean isMute);

        void onVolumesChanged(SparseIntArray originalZoneVolumes, boolean volumeChangeCommitted);

        void onVolumesCommitted(SparseIntArray originalVolumes, ArrayList<Integer> muteList, ArrayList<Integer> unMuteList);
    }

    public MultipleZonesVolumeView(Context context) {
        super(context);
    }

    public MultipleZonesVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleZonesVolumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getVolume() {
        return zoneItem != null ? zoneItem.getVolume() : 0;
    }

    /**
     * Shifts every speaker without a fixed volume by the change of the group volume
     * and reports the new speaker volumes to the listener.
     */
    private void applyVolume(int volume, boolean commit) {
        SparseIntArray originalVolumes = new SparseIntArray();

        if (zoneItem != null) {
            //get relative position of the volume
            int delta = volume - zoneItem.getVolume();

            for (AudioZoneState zoneState : speakers) {
                // We don't allow to change the volume on speakers with fixed volume
                if (!zoneState.isVolumeFixed()) {
                    final int newVolume = zoneState.getVolume() + delta;
                    if (newVolume < 0) {
                        zoneState.setVolume(0);
                    } else {
                        zoneState.setVolume(Math.min(newVolume, 100));
                    }
                    originalVolumes.put(zoneState.getZone().getDeviceId(), zoneState.getVolume());
                }
            }
            // Stored after the loop, so the next call's delta is measured from this position
            // rather than from where the drag began.
            zoneItem.setVolume(volume);
        }
        // Skipped when every speaker is fixed or bindSpeakers has not run, since the map is then
        // empty.
        if (volumeListener != null && originalVolumes.size() > 0) {
            volumeListener.onVolumesChanged(originalVolumes, commit);
        }
    }

    private void onAccessibilityChanged(final InactivityTrackingFrameLayout monitoredLayout, boolean enabled) {
        // Use a longer inactivity delay while accessibility is enabled
        monitoredLayout.setListener(this, accessibilityManager.isEnabled() ? 5_000 : 1_800);
    }

    @Override
    public void onInactive() {
        SparseIntArray zoneVolumesOriginal = new SparseIntArray();
        ArrayList<Integer> unMuteZoneList = new ArrayList<>();
        ArrayList<Integer> muteZoneList = new ArrayList<>();

        // Collects only entries whose state differs from its zone's own volume or mute state,
        // keyed or listed by device id.
        for (AudioZoneState zoneState : speakers) {
            if (zoneState.getZone().getVolume() != zoneState.getVolume()) {
                zoneVolumesOriginal.put(zoneState.getZone().getDeviceId(), zoneState.getVolume());
            }
            // Accumulate all mute/unmute events for submission
            if (zoneState.isMuted() && !zoneState.getZone().isMuted()) {
                muteZoneList.add(zoneState.getZone().getDeviceId());
            } else if (!zoneState.isMuted() && zoneState.getZone().isMuted()) {
                unMuteZoneList.add(zoneState.getZone().getDeviceId());
            }
        }
        if (volumeListener != null) {
            // Called whenever a listener is set, even when all three collections are empty.
            volumeListener.onVolumesCommitted(zoneVolumesOriginal, muteZoneList, unMuteZoneList);
        }
    }

    public void refresh() {
        if (zoneItem != null) {
            // The group counts as muted only if every speaker is muted; with no speakers, it ends
            // up muted, at volume 0 and fixed.
            boolean isMute = true;
            boolean isFixedVolume = true;
            int volume = 0;
            for (AudioZoneState zoneState : speakers) {
                if (!zoneState.isMuted()) {
                    isMute = false;
                }
                // Volume can be adjusted unless all zones are fixed
                if (!zoneState.isVolumeFixed()) {
                    isFixedVolume = false;
                    // The group level is the loudest adjustable speaker; for example, speakers at
                    // 30 (fixed), 60 and 45 give a group volume of 60 that is not fixed.
                    volume = Math.max(volume, zoneState.getVolume());
                }
            }
            zoneItem.setMute(isMute);
            zoneItem.setVolume(volume);

            // Volume can be dragged unless everything is fixed
            zoneItem.setIsVolumeFixed(isFixedVolume);
            // Pushes the derived group state to the base view, as a snapshot of the group item.
            setVolumeItem(new AudioZoneState(zoneItem));
        }
    }

    public void setMuted(boolean isMute) {
        ArrayList<Integer> zoneList = new ArrayList<>();
        if (zoneItem != null) {
            zoneItem.setMute(isMute);

            for (AudioZoneState zoneState : speakers) {
                // Only speakers whose mute state differs are flipped and reported, so the listener
                // is skipped when nothing changes.
                if (zoneState.isMuted() != isMute) {
                    zoneState.setMuted(isMute);
                    zoneList.add(zoneState.getZone().getDeviceId());
                }
            }
        }
        if (volumeListener != null && !zoneList.isEmpty()) {
            volumeListener.onMuteChanged(zoneList, isMute);
        }
    }

    public void bindSpeakers(List<AudioZoneState> speakers, InactivityTrackingFrameLayout monitoredLayout) {
        this.speakers = speakers;
        // The fresh group item replaces the previous one; refresh at the end of this method sets
        // its volume before any drag computes a delta.
        this.zoneItem = new AudioZoneItem();
        setSpeakerCount(speakers.size());
        setListener(new VolumeListener() {
            @Override
            public void onMuteChanged(boolean isMute) {
                setMuted(isMute);
            }

            @Override
            public void onSeekStarted() {
                if (volumeListener != null) {
                    volumeListener.onInteractionEnded();
                }
            }

            @Override
            public void onVolumeChanged(int volume) {
                // Intermediate drag positions are reported with commit false, and the final
                // position on seek stop with commit true.
                applyVolume(volume, false);
            }

            @Override
            public void onSeekStopped(int volume) {
                applyVolume(volume, true);
            }

            @Override
            public void onSpeakerClick() {
                if (volumeListener != null) {
                    volumeListener.onInteractionStarted();
                }
            }
        });
        // Update the Monitored Layout inactivity listening delay
        // depending on whether accessibility is enabled
        if (monitoredLayout != null) {
            accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager != null) {
                // Removes the listener from an earlier bind, so repeated binds leave only one
                // registration.
                if (accessibilityListener != null) {
                    accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
                }
                accessibilityListener = enabled -> onAccessibilityChanged(monitoredLayout, enabled);
                accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener);
            }
            // The initial delay is set here, because the accessibility listener runs only on later
            // state changes.
            monitoredLayout.setListener(this, (accessibilityManager != null && accessibilityManager.isEnabled()) ? 5_000 : 1_800);
        }
        // Must come after the speakers and group item are assigned; it derives the group volume
        // that applyVolume uses as the base for its delta.
        refresh();
    }

    public void setMultipleZoneVolumesListener(VolumeChangeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    /**
     * Whether the per-zone volume list under this view is shown; nothing else reads it.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Get mute state of the multiple zones.
     */
    public boolean isGroupMuted() {
        if (zoneItem != null) {
            return zoneItem.isMuted();
        } else {
            return false;
        }
    }

    public void releaseAccessibility() {
        if (accessibilityManager != null && accessibilityListener != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
        }
        accessibilityManager = null;
        accessibilityListener = null;
    }
}
