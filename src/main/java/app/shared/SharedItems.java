package app.shared;

import java.util.ArrayList;

import ai.nami.timezone.model.IANATimeZoneData;

/**
 * Holds one list for the whole process, shared by every caller.
 */
public abstract class SharedItems {
    /**
     * Every caller reads and changes this same instance: the IANA time zones that places are
     * matched against by id.
     */
    public static final ArrayList<IANATimeZoneData> items = new ArrayList<>();
}
