/*
 * Declares what a casting screen asks of its presenter: per-zone selection, mute and volume edits,
 * a source choice, a refresh, and applyChanges to commit the edits.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import app.mvp.BasePresenter;

public interface AudioCastingPresenter extends BasePresenter<com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioCastingView, app.audio.presenter.AudioView>
{
    void applyChanges();

    void setZoneMuted(final int position, final boolean muted);

    void setZoneEnabled(final int position, final boolean enabled);

    void refresh();

    void setAllMuted(final boolean muted);

    void setZoneVolume(final int select, final int progress);

    void selectSourceAt(final int position);
}
