package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

import android.net.Uri;

/**
 * One push sound choice: its kind, the title shown for it and, for a ringtone or the siren, the
 * sound's uri.
 */
public class PushRingtone {

    private final PushRingtoneCategoryEnum type;
    private final String title;
    private final Uri uri;

    public PushRingtone(PushRingtoneCategoryEnum type, String title, Uri uri) {
        this.type = type;
        this.title = title;
        this.uri = uri;
    }

    public PushRingtoneCategoryEnum getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Null for the choices without a sound of their own (default, vibrate, silent).
     */
    public String getUriString() {
        return uri != null ? uri.toString() : null;
    }

    @Override
    public String toString() {
        return title;
    }
}
