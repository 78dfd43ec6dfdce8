package app.geocode;

import android.location.Geocoder;

/**
 * Helper class to hold the method required to cast a generic Object to
 * {@link Geocoder.GeocodeListener}.
 */
public final class GeocodeListenerCaster
{
    /**
     * @param object a {@link Geocoder.GeocodeListener} in the form of an Object
     * @return the casted {@link Geocoder.GeocodeListener}
     */
    public static Geocoder.GeocodeListener castToGeocodeListener(Object object)
    {
        // Throws ClassCastException for any other type; null passes through as null.
        return (Geocoder.GeocodeListener) object;
    }
}
