package app.solraria;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

/**
 * The light last edited on the colour options screen, kept when that screen closes. The lights
 * screen drops it once it redraws from a cached response.
 */
public final class LightDraftStore {

    private static LightDraftStore instance;

    private LightItem data;

    private LightDraftStore() {
    }

    public static synchronized LightDraftStore getInstance() {
        if (instance == null) {
            instance = new LightDraftStore();
        }
        return instance;
    }

    /**
     * Forgets the kept light; the next getInstance starts empty.
     */
    public static synchronized void clear() {
        instance = null;
    }

    public void save(LightItem lightItem) {
        this.data = lightItem;
    }

    public LightItem getData() {
        return data;
    }
}
