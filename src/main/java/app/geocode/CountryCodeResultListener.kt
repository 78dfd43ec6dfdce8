/*
 * Callbacks through which a country code lookup reports its outcome.
 */
package app.geocode

public interface CountryCodeResultListener {
    public fun onCountryCodeResolved(countryCode: String)

    public fun onCountryCodeFailed()
}
