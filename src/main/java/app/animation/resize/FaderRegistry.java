/*
 * Keeps one ViewFader per integer id and starts faders only for ids that the SensorStateContract
 * reports as polling. Registering under an id that is already taken stops the old fader with the
 * given flag before replacing it, so the map holds one fader per id.
 */
package app.animation.resize;

import android.util.SparseArray;

import app.sensor.SensorStateContract;

public class FaderRegistry {
    private final SparseArray<ViewFader> faders = new SparseArray<>();
    private final SensorStateContract pollingSource;

    public FaderRegistry(SensorStateContract pollingSource) {
        this.pollingSource = pollingSource;
    }

    public void register(int id, ViewFader fader, boolean fasterPollingInterval) {
        ViewFader existing = faders.get(id);
        if (existing != null) existing.stopAnimations(fasterPollingInterval);
        faders.put(id, fader);
    }

    public void startIfPolling(int id) {
        if (pollingSource.isPolling(id)) {
            ViewFader f = faders.get(id);
            if (f != null) f.startAnimations();
        }
    }

    public void startAllPolling() {
        for (int id : pollingSource.getPollingIds()) {
            ViewFader f = faders.get(id);
            if (f != null) f.startAnimations();
        }
    }

    public void stopFader(int id, boolean instant) {
        ViewFader f = faders.get(id);
        if (f != null) f.stopAnimations(instant);
    }

    public void stopAll(boolean instant) {
        // Stops every registered fader but keeps each one in the map, so startIfPolling and
        // startAllPolling can restart them later.
        for (int i = 0; i < faders.size(); i++) {
            faders.valueAt(i).stopAnimations(instant);
        }
    }
}
