/*
 * Draws a location event on a GoogleMap, either as an accuracy circle when the location is
 * approximate or as a round photo marker. Each path removes the other's map object before drawing
 * its own. On the marker path the profile photo is loaded with Glide when a URL is present. If
 * there is no URL or the load fails, an initials bitmap is used instead. drawMarker crops the
 * image to a disc with a white ring and adds it to the map, and onMarkerLoaded replaces the old
 * marker and sets its time title. Both paths redraw only when forced or when their object is not
 * visible.
 */
package ambient.charts

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateFormat
import app.ambient.card.InitialsDrawable
import app.ambient3.AmbientInitialModel
import app.ambient3.LocationMarkerUiModel
import app.models.LocationEvent
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources2.IntegerResIds
import ambient.caregiver.loginbutton.AmbientEventProcessor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.google.android.gms.maps.GoogleMap

/**
 * Utility class to render location marker on the map
 */
class LocationMarkerRenderer {

    /**
     * Current photo marker and accuracy circle; each is replaced or removed by the other path, so
     * the fields always refer to what this renderer last drew.
     */
    private var locationMarker: Marker? = null
    private var locationCircle: Circle? = null

    /**
     * Used only to format the event timestamp shown as the marker's info window title.
     */
    private val markerTracker = AmbientEventProcessor()

    /**
     * Forgets both map objects without removing them from the map, so the next showLocation sees
     * neither as visible and draws new ones.
     */
    fun clear() {
        locationMarker = null
        locationCircle = null
    }

    /**
     * Keeps the references, so the next showLocation sees them as not visible, rebuilds, and
     * removes the hidden old object on the way.
     */
    fun hideAll() {
        locationMarker?.isVisible = false
        locationCircle?.isVisible = false
    }

    /**
     * shouldInitiallyCreateMarker forces a refresh even when the current object is visible;
     * without it a visible circle or marker is left untouched.
     */
    fun showLocation(
        context: Context,
        googleMap: GoogleMap,
        locationMarkerUiModel: LocationMarkerUiModel,
        shouldInitiallyCreateMarker: Boolean,
        showInfoWindow: Boolean = true
    ) {
        if (locationMarkerUiModel.showApproximateLocation) {
            updateCircle(context, googleMap, locationMarkerUiModel, shouldInitiallyCreateMarker)
        } else {
            loadLocationMarker(
                context,
                googleMap,
                locationMarkerUiModel,
                shouldInitiallyCreateMarker,
                showInfoWindow
            )
        }
    }

    fun showInfoWindow() {
        locationMarker?.showInfoWindow()
    }

    private fun updateCircle(
        context: Context,
        googleMap: GoogleMap,
        locationMarkerUiModel: LocationMarkerUiModel,
        shouldInitiallyCreateMarker: Boolean
    ) {
        // A missing circle counts as not visible, so the first call always reaches the drawing
        // branch.
        val isCircleVisible = locationCircle?.isVisible == true
        if (shouldInitiallyCreateMarker || !isCircleVisible) {
            // A missing event falls back to (0.0, 0.0).
            val locationEventPos =
                LatLng(
                    locationMarkerUiModel.locationEvent?.lat ?: 0.0,
                    locationMarkerUiModel.locationEvent?.long ?: 0.0
                )
            // The photo marker is dropped because the approximate view shows only the circle.
            locationMarker?.remove()
            locationMarker = null

            // Default accuracy 2.5 gives a radius of 2.5 * 1609.344 / 2 = 2011.68 m.
            val circleMarkerParams = CircleMarkerParams(
                googleMap,
                locationEventPos,
                locationMarkerUiModel.locationEvent?.locationAccuracy ?: 2.5
            )

            // True here only when the refresh was forced; the visible circle is then moved and
            // resized in place instead of recreated.
            if (isCircleVisible) {
                updateCircleParams(circleMarkerParams)
            } else {
                locationCircle?.remove()
                locationCircle = addCircle(context, circleMarkerParams)
            }
        }
    }

    private fun loadLocationMarker(
        context: Context,
        googleMap: GoogleMap,
        locationMarkerUiModel: LocationMarkerUiModel,
        shouldInitiallyCreateMarker: Boolean,
        showInfoWindow: Boolean
    ) {
        // Same gating as updateCircle: a visible marker with no forced refresh is left as is.
        val isMarkerVisible = locationMarker?.isVisible == true
        if (shouldInitiallyCreateMarker || !isMarkerVisible) {
            locationCircle?.remove()
            locationCircle = null

            // A forced refresh of a visible marker only moves it and updates its title; the photo
            // is not reloaded.
            if (isMarkerVisible) {
                updateInfoWindow(context, locationMarkerUiModel.locationEvent, showInfoWindow)
            } else {
                // Asynchronous when a photo URL is present; the marker is stored only when the
                // callback runs.
                loadProfileMarker(
                    context,
                    LocationMarkerParams(
                        googleMap,
                        locationMarkerUiModel.locationEvent.toLatLng(),
                        locationMarkerUiModel.profilePhotoUrl ?: "",
                        nickNameInitialModel = locationMarkerUiModel.nickNameInitialModel
                    )
                ) { marker ->
                    onMarkerLoaded(
                        context,
                        locationMarkerUiModel,
                        showInfoWindow,
                        marker
                    )
                }
            }
        }
    }

    private fun onMarkerLoaded(
        context: Context,
        locationMarkerUiModel: LocationMarkerUiModel,
        showInfoWindow: Boolean,
        marker: Marker
    ) {
        // Removes the previous marker when a new one arrives, so with overlapping loads the last
        // one to finish stays on the map.
        locationMarker?.remove()
        locationMarker = marker
        updateInfoWindow(context, locationMarkerUiModel.locationEvent, showInfoWindow)
    }

    private fun loadProfileMarker(
        context: Context,
        locationMarkerParams: LocationMarkerParams,
        onLoaded: ((Marker) -> Unit)?
    ) {
        // One pixel size is used for both the Glide target and the initials bitmap, so both
        // fallbacks produce markers of the same size.
        val markerSize = context.resources.getDimensionPixelSize(DimenRes.glyph_size_medium)
        // A null URL was mapped to an empty string, which skips Glide and builds the initials
        // marker synchronously.
        if (locationMarkerParams.profilePhotoUrl.isNotEmpty()) {
            Glide.with(context)
                .load(Uri.parse(locationMarkerParams.profilePhotoUrl))
                .listener(object : RequestListener<Drawable> {
                    // On a failed photo load the initials marker is drawn here instead.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        val marker = drawMarker(
                            context,
                            locationMarkerParams.map,
                            createInitialsBitmap(
                                context,
                                markerSize,
                                locationMarkerParams.nickNameInitialModel
                            ),
                            locationMarkerParams.locationEventPos
                        )
                        onLoaded?.invoke(marker)
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target's onLoadFailed.
                        return true
                    }

                    // Returning false lets Glide deliver the drawable to MarkerBitmapTarget, which
                    // draws the marker.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false
                })
                .into(MarkerBitmapTarget(markerSize, context, locationMarkerParams, onLoaded))
        } else {
            val marker =
                drawMarker(
                    context,
                    locationMarkerParams.map,
                    createInitialsBitmap(context, markerSize, locationMarkerParams.nickNameInitialModel),
                    locationMarkerParams.locationEventPos
                )
            onLoaded?.invoke(marker)
        }
    }

    /**
     * Renders the initials into a square ARGB bitmap of the given size.
     */
    private fun createInitialsBitmap(
        context: Context,
        bitmapSize: Int,
        nickNameInitialModel: AmbientInitialModel
    ): Bitmap {
        val initialBitmap =
            Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(initialBitmap)
        val canvasPos = (bitmapSize / 2).toFloat()
        // Moves the canvas origin to the centre before drawing; for a 48 px size the origin
        // becomes (24, 24).
        canvas.translate(canvasPos, canvasPos)
        val initialsDrawable = InitialsDrawable(
            context,
            nickNameInitialModel.initial,
            nickNameInitialModel.initialSizeResId
        )
        initialsDrawable.draw(canvas)
        return initialBitmap
    }

    /**
     * Inner, so it can call drawMarker on the renderer. It asks Glide for a size×size image.
     */
    inner class MarkerBitmapTarget(
        size: Int,
        private val context: Context,
        private val locationMarkerParams: LocationMarkerParams,
        private val onLoaded: ((Marker) -> Unit)?
    ) : CustomTarget<Drawable>(size, size) {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The cast requires Glide to deliver a BitmapDrawable; any other drawable type throws
            // here.
            val bitmap = (resource as BitmapDrawable).bitmap
            val marker = drawMarker(
                context,
                locationMarkerParams.map,
                bitmap,
                locationMarkerParams.locationEventPos
            )
            onLoaded?.invoke(marker)
        }

        /**
         * A cleared request leaves a marker that was already added on the map as it is.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // no-op
        }
    }

    /**
     * The output is the input plus the stroke on each axis. For a 48 px image and a 4 px
     * stroke: a 52×52 bitmap, circle centre 26, radius 24, photo drawn at 2..50.
     */
    private fun drawMarker(
        context: Context,
        map: GoogleMap,
        locationMarkerBitmap: Bitmap,
        locationEventPos: LatLng
    ): Marker {
        val strokeSize =
            context.resources.getDimensionPixelSize(DimenResources.ambient_location_marker_stroke_size)
        // Gray opaque disc whose pixels decide where the photo shows.
        val backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, ColorRes.gray_40)
            isAntiAlias = true
        }
        val bitmap = Bitmap.createBitmap(
            locationMarkerBitmap.width + strokeSize,
            locationMarkerBitmap.height + strokeSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawCircle(
            ((locationMarkerBitmap.width + strokeSize) / 2).toFloat(),
            ((locationMarkerBitmap.height + strokeSize) / 2).toFloat(),
            (locationMarkerBitmap.width / 2).toFloat(),
            backgroundPaint
        )
        val src = Rect(0, 0, locationMarkerBitmap.width, locationMarkerBitmap.height)
        val dst = Rect(strokeSize / 2, strokeSize / 2,
            locationMarkerBitmap.width + strokeSize / 2,
            locationMarkerBitmap.height + strokeSize / 2)

        // SRC_IN keeps photo pixels only where the disc is opaque, cropping the photo to a circle.
        backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(locationMarkerBitmap, src, dst, backgroundPaint)
        backgroundPaint.color = ContextCompat.getColor(context, ColorResources.white)
        backgroundPaint.strokeWidth = strokeSize.toFloat()
        backgroundPaint.style = Paint.Style.STROKE

        // DST_OVER paints the ring behind existing pixels. With radius 24 and stroke 4 the stroke
        // spans 22..26; the 22..24 part lies under the disc, so the visible white ring is 24..26,
        // at the bitmap edge.
        backgroundPaint.xfermode = PorterDuffXfermode(
            PorterDuff.Mode.DST_OVER)
        canvas.drawCircle(
            ((locationMarkerBitmap.width + strokeSize) / 2).toFloat(),
            ((locationMarkerBitmap.height + strokeSize) / 2).toFloat(),
            (locationMarkerBitmap.width / 2).toFloat(),
            backgroundPaint
        )
        return addMarker(map, bitmap, locationEventPos)
    }

    /**
     * Centre anchoring puts the middle of the round icon on the coordinate; the !! throws if the
     * map returns no marker.
     */
    fun addMarker(
        map: GoogleMap,
        bitmap: Bitmap,
        locationEventPos: LatLng
    ): Marker {
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        return map.addMarker(
            MarkerOptions()
                .position(LatLng(locationEventPos.latitude, locationEventPos.longitude))
                .icon(bitmapDescriptor)
                .anchor(0.5f, 0.5f)
                .zIndex(1.0f)
        )!!
    }

    /**
     * Changes the existing circle in place with the same radius formula as addCircle; it does
     * nothing when there is no circle.
     */
    private fun updateCircleParams(circleMarkerParams: CircleMarkerParams) {
        locationCircle?.apply {
            // Accuracy in miles, halved and converted to metres: 1 mile gives 804.672 m.
            radius = circleMarkerParams.accuracy * 1609.344 / 2
            center = circleMarkerParams.locationEventPos
            zIndex = 1f
        }
    }

    /**
     * The fill keeps the accent colour's RGB and takes its alpha from an integer resource, which
     * Color.argb reads as 0..255.
     */
    private fun addCircle(context: Context, circleMarkerParams: CircleMarkerParams): Circle {
        val baseColor = ContextCompat.getColor(context, ColorRes.adc_accent_uiblue)
        val circleOptions = CircleOptions()
            .center(circleMarkerParams.locationEventPos)
            .radius(circleMarkerParams.accuracy * 1609.344 / 2) // convert miles to meters
            .strokeColor(ContextCompat.getColor(context, ColorRes.gray_0))
            .strokeWidth(
                context.resources.getDimension(
                    DimenResources.ambient_location_fence_stroke_width
                )
            )
            .fillColor(
                Color.argb(
                    context.resources.getInteger(
                        IntegerResIds.ambient_location_circle_color_transparency
                    ),
                    Color.red(baseColor),
                    Color.green(baseColor),
                    Color.blue(baseColor)
                )
            )
            .zIndex(1f)

        return circleMarkerParams.map.addCircle(circleOptions)
    }

    /**
     * A null event maps to (0.0, 0.0), matching the fallback in updateCircle.
     */
    private fun LocationEvent?.toLatLng() = LatLng(this?.lat ?: 0.0, this?.long ?: 0.0)

    /**
     * Does nothing when no marker exists. Otherwise it always moves the marker, but sets the title
     * and opens the window only when showInfoWindow is true.
     */
    private fun updateInfoWindow(
        context: Context,
        locationEvent: LocationEvent?,
        showInfoWindow: Boolean
    ) {
        locationMarker?.apply {
            position = locationEvent.toLatLng()

            if (showInfoWindow) {
                val time = markerTracker.formatTime(
                    locationEvent?.locationTs ?: -1,
                    DateFormat.is24HourFormat(context)
                )

                title = time
                showInfoWindow()
            }
        }
    }

    /**
     * accuracy is in miles and is converted to a metre radius when the circle is drawn.
     */
    data class CircleMarkerParams(
        val map: GoogleMap,
        val locationEventPos: LatLng,
        val accuracy: Double
    )

    /**
     * An empty profilePhotoUrl selects the initials image without any network load.
     */
    data class LocationMarkerParams(
        val map: GoogleMap,
        val locationEventPos: LatLng,
        val profilePhotoUrl: String,
        val nickNameInitialModel: AmbientInitialModel
    )
}
