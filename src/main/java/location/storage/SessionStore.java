package location.storage;

/**
 * The session's geofence settings: whether geofencing is on and the password that location
 * updates are sent with. SettingsStore extends it; SessionInfoStore keeps both in preferences.
 */
public interface SessionStore {
    boolean isGeofenceEnabled();

    void setGeofenceEnabled(boolean geofenceEnabled);

    String getGeofencePassword();

    void setGeofencePassword(String password);

    void clearGeofencePassword();
}
