/*
 * Empty FusedLocationProviderApi implementation; it declares only a no-argument constructor.
 */
package app.location3;

public final class DefaultLocationApi implements com.google.android.gms.location.FusedLocationProviderApi {
    public DefaultLocationApi() {
    }
}
