/*
 * Draws one car on a Google map as a location marker. It adds a heading arrow and its shadow when
 * the car reports a heading and isn't at home. All markers live in a single file-level group, so
 * repeated updates move and restyle the existing markers instead of adding new ones. clearMarkers
 * releases the car marker through that group.
 */
package app.cars2

import android.content.Context
import app.events.model.IconIds
import app.image.BitmapUtils
import app.resources2.StringResources
import app.tripmap.CarMarker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.cos
import kotlin.math.sin
import com.google.android.gms.maps.GoogleMap

/**
 * Holds one reference each for the car, shadow and heading markers, shared by every map updated
 * through this file.
 */
private val carMarkerState = CarMarkerGroup()

/**
 * Order matters. A car at home that is a commercial unit gets the on-site pin before the plain
 * at-home check can match, and being at home outranks idling.
 */
private fun pickCarIcon(marker: CarMarker): Int {
    return when {
        marker.isAtHome && marker.isCommercialUnit -> IconIds.carOnSiteLocationPin
        marker.isAtHome -> IconIds.carAtHomeLocationPin
        marker.isIdling -> IconIds.carIdlingPinCircle
        else -> IconIds.carLocationPinCircle
    }
}

fun clearMarkers() {
    carMarkerState.releaseCar()
}

fun GoogleMap.updateCarMarker(carMarker: CarMarker, context: Context) {
    // Heading-capable cars use the navigation marker size for the car icon too, so the car, arrow
    // and shadow share one size.
    val iconSize = when {
        carMarker.supportsHeading -> CarFormatter.getNavigationMarkerSize(context)
        else -> CarFormatter.getLocationMarkerSize(context)
    }

    // Direction markers are drawn only for heading-capable cars away from home. In every other
    // case the group's release is called instead.
    if (carMarker.supportsHeading && !carMarker.isAtHome) {
        addDirectionMarker(carMarker, iconSize, context)
    } else {
        carMarkerState.release()
    }

    val title = when {
        carMarker.isIdling -> context.getString(StringResources.car_idling)
        else -> context.getString(StringResources.car_car_location)
    }

    val largeIcon = BitmapUtils.createVectorIcon(context, pickCarIcon(carMarker), iconSize)

    // An existing car marker is moved and restyled in place. Only when none is stored is a new one
    // added, at z-index 1, above the arrow (0.5) and the shadow (0).
    carMarkerState.car?.apply {
        position = carMarker.position
        setIcon(largeIcon)
        this.title = title
    } ?: run {
        carMarkerState.car = addMarker(MarkerOptions().apply {
            position(carMarker.position)
            anchor(0.5f, 0.5f)
            title(title)
            icon(largeIcon)
            zIndex(1f)
        })
    }

    // Returning true consumes the click, so markers tagged non-clickable (the arrow and shadow)
    // get no default info window or camera move, while the car marker keeps them. This replaces
    // any marker click listener already set on the map.
    setOnMarkerClickListener { marker -> marker.tag == MARKER_NON_CLICKABLE }
}

/** Adds or moves the heading marker and its shadow, both rotated to the car's heading. */
private fun GoogleMap.addDirectionMarker(carMarker: CarMarker, iconSize: Int, context: Context) {
    // Fraction of the icon by which the shadow's anchor is pushed away from the centre.
    val offsetFraction = 0.07f

    // Heading is turned by 180 degrees and split into sine and cosine offsets. For heading 0 the
    // angle is -180 degrees, giving about (0, -0.07), so the shadow anchor becomes (0.5, 0.43).
    val heading = Math.toRadians(carMarker.heading.toDouble() - 180).let {
        sin(it).toFloat() * offsetFraction to cos(it).toFloat() * offsetFraction
    }

    val headX = heading.first + 0.5f
    val headY = heading.second + 0.5f

    // Both markers use the same reuse-or-add pattern as the car marker. The shadow's anchor is
    // refreshed too because it depends on heading, while the arrow's stays centred.
    carMarkerState.shadow?.apply {
        position = carMarker.position
        rotation = carMarker.heading
        setAnchor(headX, headY)
    } ?: run {
        carMarkerState.shadow = addMarker(MarkerOptions().apply {
            position(carMarker.position)
            anchor(headX, headY)
            flat(true)
            rotation(carMarker.heading)
            icon(
                BitmapUtils.createVectorIcon(
                    context,
                    IconIds.carNavigationPinShadow,
                    iconSize
                )
            )
            zIndex(0f)
        })?.apply {
            tag = MARKER_NON_CLICKABLE
        }
    }

    carMarkerState.heading?.apply {
        position = carMarker.position
        rotation = carMarker.heading
    } ?: run {
        carMarkerState.heading = addMarker(MarkerOptions().apply {
            position(carMarker.position)
            anchor(0.5f, 0.5f)
            flat(true)
            rotation(carMarker.heading)
            icon(BitmapUtils.createVectorIcon(context, IconIds.carNavigationPin, iconSize))
            zIndex(0.5f)
        })?.apply {
            tag = MARKER_NON_CLICKABLE
        }
    }
}

/**
 * Tag value the click listener checks to swallow taps on the arrow and shadow.
 */
private const val MARKER_NON_CLICKABLE = "non_clickable"
