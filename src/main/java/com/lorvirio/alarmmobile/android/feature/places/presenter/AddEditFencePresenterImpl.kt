/*
 * Presenter for the screen that creates or edits a geofence: it keeps the fence's center, name and
 * radius, loads radius limits from the server once the map is ready, and turns view events into
 * radius steps, geocode lookups and a save request sent through the navigator model. The radius is
 * held in display units after the first onResume and is converted to meters with MapRadiusUtils
 * whenever it is drawn as a circle or saved. Server replies come back through showResultWithState,
 * which hands geocode, save and delete results to handlers that update the shared coordinates and
 * address state. Until onSettingsLoaded runs, minRadius and maxRadius are 0.0, so range checks
 * made earlier compare against zero.
 */
package com.lorvirio.alarmmobile.android.feature.places.presenter

import android.os.Bundle

import app.webservice.coroutine.ResponseBase
import app.webservice.coroutine.handleResponse

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

import app.ambient.data2.SessionManager2

import app.core2.AlarmAppContract

import app.geofence.GeoFenceItem

import app.torvavio.RequestClient

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.AddEditFenceResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.DeleteFenceResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetGeoFenceRadiusSizeSettingsResponse
import com.lorvirio.alarmmobile.android.feature.places.ui.AddEditFenceView
import com.lorvirio.alarmmobile.android.feature.places.webservice.GetGeoCodeResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.google.android.gms.maps.model.LatLng

import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider

import placesmodel.AddEditFenceNavigator
import placesmodel.AddEditFenceNavigatorImpl
import app.geofence2.AddEditFenceParams

import kotlinx.coroutines.launch

import location.MapRadiusUtils
import location.RadiusInputParser

import java.util.Locale

import kotlin.math.roundToInt

/**
 * A null geoFenceItem means a new fence, so fenceId stays FENCE_ID_NEW. isHome sets the last two
 * flags passed to showFence, and isUsed is forwarded unchanged to setFenceInUse.
 */
class AddEditFencePresenterImpl(
    application: AlarmAppContract,
    geoFenceItem: GeoFenceItem? = null,
    private val isHome: Boolean = false,
    private val isUsed: Boolean = false,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    coroutinesDispatchersProvider: DispatcherProvider = DefaultDispatcherProvider(),
) : AlarmPresenterImpl<AddEditFenceView, AddEditFenceNavigator>(
    application,
    msaManager,
    requestProcessor,
    coroutinesDispatchersProvider
), AddEditFencePresenter {

    /** Minimum fence size in display units */
    private var minRadius = 0.0

    /** Minimum fence size from [GetGeoFenceRadiusSizeSettingsResponse.minRadius], in meters */
    private var minRadiusMeters = 0.0

    /** Default fence size in display units */
    private var defaultRadius = 0.0

    /** Maximum fence size in display units */
    private var maxRadius = 0.0

    /** Maximum fence size from [GetGeoFenceRadiusSizeSettingsResponse.defaultRadius], in meters */
    private var maxRadiusMeters = 0.0

    /**
     * Set only by handleGeoCodeResponse. It is true once a geocode returned coordinates, and
     * searchAddress uses it to decide whether a lookup is still pending.
     */
    private var addressFound = false

    /**
     * Set by onDeleteFence. updateLocationPermission clears it and calls onSaveFence only when a
     * granted permission arrives while it is set.
     */
    private var awaitingPermission = false

    /**
     * Re-read from the view on every onResume. It picks the unit used for display rounding and for
     * meter conversion.
     */
    private var useMetric = false

    /**
     * Keeps the constructor's meter radius from being converted to display units again on later
     * resumes.
     */
    private var radiusInitialized = false

    /**
     * Before the first onResume this holds meters taken from geoFenceItem, or 0.0 for a new fence,
     * which onSettingsLoaded then replaces. After that it holds display units.
     */
    private var radius = 0.0

    private var latitude = 0.0

    private var longitude = 0.0

    /**
     * onSettingsLoaded and isRadiusValid branch on whether this still equals FENCE_ID_NEW.
     */
    private var fenceId: Long = FENCE_ID_NEW

    private var fenceName: String = ""

    /** Currently searched address */
    private var address: String = ""

    /**
     * One parser instance is shared by setRadius, onRadiusChanged, searchAddress and adjustRadius.
     */
    private val radiusInputParser = RadiusInputParser()

    init {
        // If a fence is passed, take the data from it
        if (geoFenceItem != null) {
            fenceId = geoFenceItem.fenceId
            fenceName = geoFenceItem.fenceName
            // The stored radius is in meters; onResume later converts it to display units.
            radius = geoFenceItem.insideRadiusMeters.toDouble()
            latitude = geoFenceItem.centerLatitude
            longitude = geoFenceItem.centerLongitude
        }
    }

    override fun createModel(): AddEditFenceNavigator {
        // The navigator is given this presenter along with the application and request client.
        return AddEditFenceNavigatorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onMapReady() {
        // On error the save button is shown and the retry callback runs if one was supplied. The
        // radius controls are shown after the handleResponse call either way, and also when model
        // is null.
        presenterScope.launch {
            // Updating radius section with min & max values according to system settings
            model?.getRadiusSettings(mAlarmApplication.customerId)?.handleResponse(
                onSuccess = { onSettingsLoaded(it) },
                onError = { _, retry ->
                    view?.showSaveButton()
                    retry?.invoke()
                }
            )

            // Showing radius section
            view?.showRadiusControls()
        }
    }

    override fun onAddressSelected(addressSearched: String) {
        // The query is left unchanged if the last token of either split is an ISO country code,
        // e.g. "Main St FR" ends in "FR". Otherwise the default locale's country is appended, so
        // "10 Main St" becomes "10 Main St US" under a US locale.
        val words = addressSearched.split(" ")
        val wordsSecond = addressSearched.split(",")
        val countries = Locale.getISOCountries()

        // If the address doesn't contain country so, add the current locale to help the
        // geolocation search
        val queryAddress = if (!countries.contains(words.last()) && !countries.contains(
                wordsSecond.last()
            )
        ) {
            "$addressSearched ${Locale.getDefault().country}"
        } else {
            addressSearched
        }

        // The result arrives later through showResultWithState as a GetGeoCodeResponse.
        model?.geocodeAddress(mAlarmApplication.customerId, queryAddress)
    }

    override fun setRadius(radiusString: String?) {
        // Null or invalid text leaves radius unchanged, and a NumberFormatException during parsing
        // keeps the previous value. No range clamping happens here.
        if (radiusString != null && radiusInputParser.isValidRadiusInput(radiusString)) {
            radius = try {
                radiusInputParser.parseRadiusValue(radiusString)
            } catch (nfe: NumberFormatException) {
                radius
            }
        }
    }

    override fun onLocationPicked() {
        model?.openLocationPicker(mAlarmApplication.customerId, fenceId)
    }

    override fun onStart() {
        super.onStart()
        view?.showDeleteButton()
    }

    override fun onResume() {
        super.onResume()

        // Whether distances are shown in metric units
        useMetric = view?.isSaveEnabled() ?: false

        // Convert the radius to display units only once
        if (!radiusInitialized) {
            radius = MapRadiusUtils.roundToDisplayUnits(radius, useMetric)
            radiusInitialized = true
        }
    }

    /**
     * Move with one step down
     */
    override fun onCancelClicked() {
        adjustRadius(false)
    }

    override fun onSaveClicked() {
        view?.showSaveButton()
    }

    /**
     * Move with one step up
     */
    override fun onSearchCleared() {
        adjustRadius(true)
    }

    override fun onDeleteFence() {
        awaitingPermission = true
        view?.showDeleteConfirmation()
    }

    override fun onDiscardChanges() {
        // The circle is drawn in meters, so the display-unit radius is converted with the current
        // unit flag.
        val radiusMeters = MapRadiusUtils.toMeters(useMetric, radius)
        view?.showInsideFence(latitude, longitude, radiusMeters)
    }


    override fun setPlaceName(newPlaceName: String) {
        fenceName = newPlaceName
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        // The base class handles the response first. Response types other than the three below get
        // no extra handling here.
        super.showResultWithState(response, extraData)

        when (response) {
            is GetGeoCodeResponse -> handleGeoCodeResponse(response)
            is AddEditFenceResponse -> handleFenceResponse(response)
            is DeleteFenceResponse -> view?.showSaveButton()
        }
    }

    override fun onFenceNameChanged() {
        view?.showFenceNameField()
    }

    override fun getRadiusText(): String {
        return address
    }

    override fun onSaveFence() {
        view?.showSaveButton()
    }

    /**
     * @return current fence's radius in metric system (meter)
     */
    override fun getRadius(): Double {
        // The conversion uses the unit flag as it stands at the time of the call.
        return MapRadiusUtils.toMeters(useMetric, radius)
    }

    override fun onRadiusChanged(radiusEntered: String) {
        // The parser gets the previous radius and the current range. Its callback shows the
        // allowed range to the user when the input is rejected.
        radius = radiusInputParser.parseAndValidateRadius(
            radiusEntered, radius, minRadius, maxRadius
        ) {
            view?.showRadiusRange(minRadius, maxRadius)
        }
        // Down is enabled only above the minimum and up only below the maximum. With min 100, max
        // 500 and radius 100, down is disabled and up is enabled.
        view?.setRadiusButtonsEnabled(radius > minRadius, radius < maxRadius)

        // showFenceOnMap receives the display-unit radius, while showOutsideFence receives meters.
        view?.showFenceOnMap(latitude, radius)
        view?.showOutsideFence(
            latitude, longitude, MapRadiusUtils.toMeters(useMetric, radius)
        )
    }

    override fun onLocationPermissionResult(hasPermission: Boolean) {
        if (hasPermission) {
            view?.hideProgress()
            view?.showSaving()
        } else {
            view?.showFenceList()
        }
    }

    override fun updateLocationPermission(hasPermission: Boolean) {
        // Both conditions are needed: a grant that arrives without a pending delete request does
        // nothing.
        if (awaitingPermission && hasPermission) {
            awaitingPermission = false
            onSaveFence()
        }
    }

    override fun hasLocationPermission(): Boolean {
        return addressFound
    }

    override fun isRadiusValid(): Boolean {
        // True only for fences whose id is not FENCE_ID_NEW.
        return fenceId != FENCE_ID_NEW
    }

    override fun requestCurrentLocation() {
        view?.setFenceInUse(isUsed)
    }

    override fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun searchAddress(queryText: String, radiusText: String) {
        // A lookup counts as pending when the query is non-empty and either no address has been
        // found or the query differs from the last found address. After "Main St" is found,
        // searching "Main St" again is not pending, but "Elm St" is.
        val isGeoAddressSearched =
            (queryText.isNotEmpty() && (!addressFound || queryText != address))

        if (isGeoAddressSearched) {
            view?.hideProgress()
        }

        var radiusCorrupted = false

        // Checking if fence name is blank
        val fenceCorrupted = fenceName.isBlank()

        radius = radiusInputParser.parseAndValidateRadius(
            radiusText, radius, minRadius, maxRadius
        ) {
            // This callback runs only when the parser rejects the radius text, and it flags the
            // radius error.
            radiusCorrupted = true
        }
        view?.setRadiusButtonsEnabled(radius > minRadius, radius < maxRadius)

        view?.showFenceOnMap(latitude, radius)
        view?.showOutsideFence(latitude, longitude, MapRadiusUtils.toMeters(useMetric, radius))

        // If the radius, the address or the fence name is invalid, show validation errors
        if (radiusCorrupted || fenceCorrupted || isGeoAddressSearched) {
            // Any of the three errors blocks the save, and each map key tells the view which field
            // to mark.
            view?.showValidationErrors(
                mapOf(
                    "addressError" to isGeoAddressSearched,
                    "nameError" to fenceCorrupted,
                    "radiusError" to radiusCorrupted
                ),
                useMetric,
                minRadius,
                maxRadius
            )
        } else {
            // save the new fenceData
            val radiusMeters = (
                if (!useMetric && radius == minRadius) {
                    minRadiusMeters
                } else if (!useMetric && radius == maxRadius) {
                    maxRadiusMeters
                } else {
                    MapRadiusUtils.toMeters(useMetric, radius)
                }
            ).roundToInt()

            // The meter value is rounded to the nearest integer before sending, e.g. 152.4 becomes
            // 152. The reply comes back as an AddEditFenceResponse.
            model?.saveFence(
                AddEditFenceParams(
                    mAlarmApplication.customerId,
                    fenceId,
                    fenceName,
                    latitude,
                    longitude,
                    radiusMeters
                )
            )
        }
    }

    override fun onSearchSubmitted() {
        view?.showCancelButton()
    }

    private fun handleFenceResponse(response: AddEditFenceResponse) {
        // On success the view returns to the places list with the fence name. On failure it shows
        // the server message, or an empty string if there is none.
        if (response.isSuccessful()) {
            // After the fence is saved, show its name
            view?.goBackToPlaces(fenceName)
        } else {
            view?.showError(response.errorMessage.orEmpty())
        }
    }

    private fun handleGeoCodeResponse(response: GetGeoCodeResponse) {
        // geoCode holds latitude and longitude separated by ";".
        if (response.geoCode.isNotEmpty()) {
            addressFound = true
            // Later searchAddress calls compare their query against this value taken from the
            // view's getFenceName().
            address = view?.getFenceName().toString()
            val coordinates = response.geoCode.split(";")
            // Every character of the latitude that is not a digit or a minus sign, or "." if none
            val separators = coordinates[0].filterNot { it.isDigit() || it == '-' }.ifEmpty { "." }

            latitude = coordinates[0].replace(separators, ".").toDouble()
            longitude = coordinates[1].replace(separators, ".").toDouble()
            // The circle receives the radius in display units.
            view?.showCircle(latitude, longitude, radius)
        } else { // If the address is not found
            addressFound = false
            address = ""
            view?.showMapLoading()
        }
    }

    /** Steps the radius up or down */
    private fun adjustRadius(expand: Boolean) {
        // stepRadius moves one step within the current limits, and the button states are refreshed
        // to match.
        radius = radiusInputParser.stepRadius(expand, radius, minRadius, maxRadius)
        view?.setRadiusButtonsEnabled(radius > minRadius, radius < maxRadius)

        view?.showFenceOnMap(latitude, radius)
    }

    /** Calculating the ranges according to system settings */
    private fun onSettingsLoaded(response: GetGeoFenceRadiusSizeSettingsResponse) {
        // Setting min radius
        minRadiusMeters = response.minRadius.toDouble()
        // The conversions use the unit flag as it was last read in onResume. maxRadius and
        // maxRadiusMeters come from response.defaultRadius, and defaultRadius comes from
        // response.maxRadius.
        minRadius = MapRadiusUtils.roundToDisplayUnits(response.minRadius, useMetric)

        // Setting max and default radius
        maxRadiusMeters = response.defaultRadius.toDouble()
        maxRadius = MapRadiusUtils.roundToDisplayUnits(response.defaultRadius, useMetric)
        defaultRadius = MapRadiusUtils.roundToDisplayUnits(response.maxRadius, useMetric)

        // New fences are drawn with showNewFence, and existing ones with showFence at their
        // current center.
        if (fenceId == FENCE_ID_NEW) {
            // When creating a new fence, use the default radius if it is in range, else the minimum
            if (radius == 0.0) {
                // This runs only while radius is still 0.0, so a value set earlier is kept. With
                // min 100 and max 500, a default of 300 gives 300, and a default of 800 falls back
                // to 100.
                radius = if (defaultRadius in minRadius..maxRadius) {
                    defaultRadius
                } else {
                    minRadius
                }
            }

            // Show new fence on map
            view?.showNewFence(latitude, radius, fenceName)
        } else {
            // Editing existing fence, show on map with current radius
            view?.showFence(fenceName, LatLng(latitude, longitude), radius, !isHome, !isHome)
        }

        // Enable the radius buttons once the ranges are known
        view?.setRadiusButtonsEnabled(radius > minRadius, radius < maxRadius)
    }

    companion object {
        private const val FENCE_ID_NEW = -1L
    }
}
