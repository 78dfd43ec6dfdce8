/*
 * Places and maintains map overlays for people's locations and for geofences, keeping the created
 * map objects in three id-keyed maps so later calls can replace, hide or remove them. Geofences
 * are drawn as a tinted circle, an icon marker and an optional pill-shaped label below the circle.
 * Location markers are composed on an off-screen bitmap from a profile photo (loaded with Glide)
 * or an initials avatar, plus a ring and an optional badge. Photo loading is asynchronous, so a
 * location marker is stored and positioned from a callback rather than on return.
 */
package ambient.charts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateFormat
import app.resources2.ColorResources
import ambientres.DimenRes
import app.resources2.DrawableResources
import app.resources2.IntegerResIds
import app.ambient.card.InitialsDrawable
import compat.ContextColors
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.res.ColorRes
import designres.DesignDimens
import geofence2.FenceAdapter
import app.util2.MarkerIconFactory
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import app.models.LocationEvent
import app.model6.MapGeoFenceModel
import app.model6.MapLocationMarkerModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import app.ambient3.AmbientInitialModel
import ambient.caregiver.loginbutton.AmbientEventProcessor

/**
 * Draws location markers and geofence overlays (circle, icon marker and optional label) on the map.
 */
class AmbientMarkerRenderer(private val context: Context) {

    /**
     * Used only to format the location timestamp shown in a marker's snippet.
     */
    private val markerFactory = AmbientEventProcessor()
    /**
     * Location markers keyed by location id; an entry is replaced each time its icon finishes
     * loading in showLocations.
     */
    private var markersById: MutableMap<Int, Marker> = mutableMapOf()
    /**
     * Per fence id, the icon marker and, when labels were requested, the label marker; filled by
     * updateGeoFences from addGeoFence's result.
     */
    private var fenceMarkers: MutableMap<Int, Pair<Marker, Marker?>> = mutableMapOf()
    /**
     * Circles are tracked apart from the markers because addGeoFence stores them itself, before it
     * knows whether the marker could be added.
     */
    private val fenceCircles: MutableMap<Int, Circle> = mutableMapOf()

    /**
     * Iterates over a filtered copy, so removing entries from fenceMarkers inside forEach does not
     * modify the map being iterated. The icon marker, its label and its circle are removed from the
     * map view.
     */
    fun clearFencesExcept(exceptions: List<Int>) {
        // Dropping the entry from fenceMarkers as well as from the map means a later
        // updateGeoFences call draws this fence again.
        fenceMarkers
            .filterNot { markerPair -> exceptions.contains(markerPair.key) }
            .forEach { (fenceId, markerPair) ->
                markerPair.first.remove()
                markerPair.second?.remove()
                // remove on the map returns the circle, which is then taken off the map view; a
                // fence without a stored circle is skipped.
                fenceCircles.remove(fenceId)?.remove()
                fenceMarkers.remove(fenceId)
            }
    }

    /**
     * Works like clearFencesExcept: filterKeys builds a new map, so removing from markersById
     * inside forEach does not touch the map being iterated.
     */
    fun clearMarkersExcept(exceptions: List<Int>) {
        markersById
            .filterKeys { markerId -> !exceptions.contains(markerId) }
            .forEach { (markerId, marker) ->
                marker.remove()
                markersById.remove(markerId)
            }
    }

    /**
     * Draws one fence and returns its icon marker with its optional label, or null when the map
     * gives no icon marker; the circle is stored in fenceCircles, but the markers are stored only
     * by the caller.
     */
    fun addGeoFence(
        googleMap: GoogleMap,
        index: Int,
        geoFenceItem: MapGeoFenceModel,
        showLabel: Boolean,
    ): Pair<Marker, Marker?>? {
        // The integer resource is used directly as the alpha byte (0 to 255) of the circle's fill,
        // while the stroke keeps the full palette color.
        val clearPercent =
            context.resources.getInteger(IntegerResIds.ambient_fence_color_transparency)
        val markerSize = DesignDimens.glyph_size_medium
        val position = LatLng(geoFenceItem.latLng.latitude, geoFenceItem.latLng.longitude)

        // The palette color cycles by position: with five colors, index 7 picks color 7 % 5 = 2.
        val fenceColor =
            context.getColor(FenceAdapter.fenceColors[index % FenceAdapter.fenceColors.size])
        val circle =
            CircleOptions()
                .center(position)
                .radius(geoFenceItem.radiusMeters)
                .strokeColor(fenceColor)
                .strokeWidth(context.resources.getDimension(DimenRes.ambient_location_fence_stroke_width))
                .fillColor(
                    Color.argb(
                        clearPercent,
                        Color.red(fenceColor),
                        Color.green(fenceColor),
                        Color.blue(fenceColor),
                    ),
                )
        // put returns the circle already stored for this id, which is then removed, so a second
        // call for the same fence leaves one circle on the map.
        fenceCircles.put(geoFenceItem.id, googleMap.addCircle(circle))?.remove()

        val fenceOptions =
            MarkerOptions().position(position).visible(true).title(geoFenceItem.name)

        // Home fences get a filled icon (commercial or home glyph); any other fence gets the
        // location pin drawn in the fence color with a white outline.
        if (geoFenceItem.isHome) {
            val icon: Int =
                if (geoFenceItem.isCommercial) DrawableResources.icn_scenes_commercial_open else DrawableResources.icn_thermostat_home
            val markerHomeIcon = MarkerIconFactory.createMarker(context, fenceColor, icon, markerSize, markerSize)
            fenceOptions.icon(markerHomeIcon)
        } else {
            val markerBitmapDescriptor = MarkerIconFactory.createMarkerWithOutline(context, fenceColor, context.getColor(android.R.color.white), DrawableResources.icn_location, DrawableResources.icn_location_outline)
            fenceOptions.icon(markerBitmapDescriptor)
        }

        val fenceMarker = googleMap.addMarker(fenceOptions)

        // Shown as an example: a 500 m radius moves the label 500 / 111320, about 0.0045 degrees,
        // south of the center.
        val labelMarker = if (showLabel) {
            // one degree of latitude is about 111320 m, so the label sits on the fence's southern edge
            val labelPosition =
                LatLng(position.latitude - geoFenceItem.radiusMeters / 111320.0, position.longitude)
            // Anchor 0.5, 0.5 centers the pill on the computed point.
            val labelOptions =
                MarkerOptions().position(labelPosition).visible(true).icon(createFenceLabel(context, geoFenceItem.name, fenceColor)).anchor(0.5f, 0.5f)
            googleMap.addMarker(labelOptions)
        } else {
            null
        }

        // The label marker is returned only together with a non-null icon marker.
        return fenceMarker?.let { marker ->
            marker to labelMarker
        }
    }

    /**
     * A fence whose stored icon marker is still visible is left in place and only its label
     * visibility is set; any other fence is drawn again and the new markers replace the old ones.
     */
    fun updateGeoFences(
        googleMap: GoogleMap,
        fences: List<MapGeoFenceModel>,
        showLabels: Boolean,
    ) {
        fences.forEachIndexed { idx, geoFenceItem ->
            val existing = fenceMarkers[geoFenceItem.id]
            if (existing?.first?.isVisible() == true) {
                setLabelVisible(geoFenceItem.id, showLabels)
            } else {
                // idx is the fence's position in this list, so a fence's color follows its order
                // in the list passed in.
                val marker = addGeoFence(googleMap, idx, geoFenceItem, showLabels)
                if (marker != null) {
                    // The stale markers are removed only after a new icon marker exists; the old
                    // circle was already replaced inside addGeoFence.
                    fenceMarkers[geoFenceItem.id]?.apply {
                        first.remove()
                        second?.remove()
                    }
                    fenceMarkers[geoFenceItem.id] = marker
                    setLabelVisible(geoFenceItem.id, showLabels)
                }
            }
        }
    }

    /**
     * Only label markers change; icon markers and circles stay as they are.
     */
    fun setAllLabelsVisible(showLabels: Boolean) {
        fenceMarkers.values.mapNotNull { it.second }.forEach { marker ->
            marker.setVisible(showLabels)
        }
    }

    /**
     * Each location's marker is built asynchronously when a photo must be loaded, so markers may
     * appear in a different order than the list.
     */
    fun showLocations(
        googleMap: GoogleMap,
        locations: List<MapLocationMarkerModel>,
        showInfoWindow: Boolean,
    ) {
        for (location in locations) {
            // The previous marker for this id is removed only when the new icon is ready, so the
            // old one stays on screen during loading.
            loadMarkerIcon(googleMap, location) { loadedMarker ->
                markersById[location.id]?.remove()
                if (loadedMarker != null) {
                    markersById[location.id] = loadedMarker
                }
                updateMarker(location.id, location.locationEvent, showInfoWindow)
            }
        }
    }

    /**
     * Has no effect for an unknown fence id or a fence drawn without a label.
     */
    fun setLabelVisible(id: Int, showLabels: Boolean) {
        fenceMarkers[id]?.let { marker ->
            marker.second?.setVisible(showLabels)
        }
    }

    // --- Location marker rendering ---

    private fun loadMarkerIcon(
        googleMap: GoogleMap,
        markerModel: MapLocationMarkerModel,
        onMarkerAdded: ((Marker?) -> Unit)?,
    ) {
        // The pixel size of the avatar image, used both as the Glide target size and as the inner
        // dot diameter.
        val locationMarkerSize = context.resources.getDimensionPixelSize(DesignDimens.glyph_size_button)
        val profilePhotoUrl = markerModel.profilePhotoUrl

        // Null or empty URLs skip Glide, and the initials marker is built and passed to the
        // callback at once.
        if (profilePhotoUrl.isNullOrEmpty()) {
            val initialsBitmap = renderInitialBitmap(locationMarkerSize, markerModel.nickNameInitialModel)
            val marker =
                buildLocationMarker(
                    googleMap,
                    initialsBitmap,
                    locationMarkerSize,
                    markerModel,
                    markerModel.locationEvent.toLatLng(),
                )
            onMarkerAdded?.invoke(marker)
            return
        }

        Glide.with(context)
            .load(Uri.parse(markerModel.profilePhotoUrl.orEmpty()))
            .listener(
                object : RequestListener<Drawable> {
                    // Returning false lets Glide deliver the drawable to the target below, which
                    // builds the marker.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ) = false

                    // Returning true tells Glide the failure is handled here, so the target's
                    // failure callback is not used.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // fall back to the initials avatar
                        val initialsFallback =
                            renderInitialBitmap(locationMarkerSize, markerModel.nickNameInitialModel)
                        val marker =
                            buildLocationMarker(
                                googleMap,
                                initialsFallback,
                                locationMarkerSize,
                                markerModel,
                                markerModel.locationEvent.toLatLng(),
                            )
                        onMarkerAdded?.invoke(marker)
                        return true
                    }
                },
            )
            .into(
                object : CustomTarget<Drawable>(locationMarkerSize, locationMarkerSize) {
                    // The drawable is expected to be a BitmapDrawable so its bitmap can be drawn
                    // into the composed marker.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val markerBitmap = (resource as BitmapDrawable).bitmap
                        val marker =
                            buildLocationMarker(
                                googleMap,
                                markerBitmap,
                                locationMarkerSize,
                                markerModel,
                                markerModel.locationEvent.toLatLng(),
                            )
                        onMarkerAdded?.invoke(marker)
                    }

                    // Nothing to release: the bitmap has already been copied into the composed
                    // marker bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                },
            )
    }

    /**
     * Composes the marker bitmap in three passes (image dot, rings painted beneath it, badge on
     * top), then adds it to the map with a z-index of 1.
     */
    private fun buildLocationMarker(
        googleMap: GoogleMap,
        locationMarkerBitmap: Bitmap,
        locationMarkerSize: Int,
        locationMarker: MapLocationMarkerModel,
        position: LatLng,
    ): Marker? {
        val circleStrokeWidth = context.resources.getDimensionPixelSize(DimenRes.ambient_location_marker_stroke_width)
        val circleStrokeSpacing = context.resources.getDimensionPixelSize(DimenRes.ambient_location_marker_stroke_spacing)
        val badgeOffset = context.resources.getDimensionPixelSize(DimenRes.ambient_location_marker_badge_offset)
        val badgeSize = context.resources.getDimensionPixelSize(DimenRes.ambient_location_marker_badge_size)

        // bloat is the margin on each side for the ring and its gap: with stroke 2, spacing 2 and
        // size 40, bloat is 4 and iconAreaSize is 48.
        val bloat = circleStrokeWidth + circleStrokeSpacing
        val iconAreaSize = bloat * 2 + locationMarkerSize

        // The extra badgeOffset width leaves room on the right for the badge, which is drawn
        // against the bitmap's right edge.
        val markerBitmap = Bitmap.createBitmap(iconAreaSize + badgeOffset, iconAreaSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(markerBitmap)

        drawLocationDot(canvas, locationMarkerBitmap, locationMarkerSize, bloat)
        // drawHalo uses DST_OVER, so it must run after the dot: the rings then fill only the
        // pixels the dot left transparent.
        drawHalo(
            canvas,
            locationMarker.ringColor ?: ColorResources.white,
            ColorRes.background_surface,
            locationMarkerSize,
            circleStrokeWidth,
            circleStrokeSpacing,
        )
        // A badge is drawn for a count badge even without an image.
        if (locationMarker.badgeImg != null || locationMarker.multiBadge) {
            drawBadge(canvas, locationMarker.multiBadge, locationMarker.badgeImg, locationMarker.badgeText.orEmpty(), locationMarker.badgeColor, badgeSize)
        }

        val iconBitmap = BitmapDescriptorFactory.fromBitmap(markerBitmap)
        val mapMarker =
            googleMap.addMarker(
                MarkerOptions()
                    .snippet(locationMarker.nickName.orEmpty())
                    .position(LatLng(position.latitude, position.longitude))
                    .icon(iconBitmap)
                    .anchor(0.5f, 0.5f)
                    .zIndex(1f),
            )

        // The tag carries the location id so taps can be mapped back to the model.
        mapMarker?.setTag(locationMarker.id)
        return mapMarker
    }

    /**
     * Paints a gray disc, then draws the image with SRC_IN so only pixels inside the disc keep the
     * image; transparent image areas show the gray.
     */
    private fun drawLocationDot(bitmapCanvas: Canvas, locationMarkerBitmap: Bitmap, locationMarkerSize: Int, bloat: Int) {
        val outerPaint = Paint()
        outerPaint.color = ContextColors.getColor(context, ColorRes.gray_40)
        outerPaint.isAntiAlias = true

        val circleRadius = locationMarkerSize / 2f
        bitmapCanvas.drawCircle(
            bloat + circleRadius,
            bloat + circleRadius,
            circleRadius,
            outerPaint,
        )

        // only draw within the dot
        outerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // A null source rect scales the whole image into the square starting at bloat, matching
        // the disc.
        bitmapCanvas.drawBitmap(
            locationMarkerBitmap,
            null,
            Rect(bloat, bloat, bloat + locationMarkerSize, bloat + locationMarkerSize),
            outerPaint,
        )
    }

    /**
     * Both rings are drawn below the image: the colored halo, then a background ring filling the spacing
     * between the image and the halo.
     */
    private fun drawHalo(bitmapCanvas: Canvas, haloColor: Int, haloBgColor: Int, haloSize: Int, circleStrokeWidth: Int, padding: Int) {
        // With stroke 2, spacing 2 and size 40: center 4 + 20 = 24, radius 21 + 2 = 23, so the
        // stroke covers 22 to 24 and reaches the edge of the 48 px square.
        val outerPaint = Paint()
        outerPaint.color = ContextColors.getColor(context, haloColor)
        outerPaint.isAntiAlias = true
        outerPaint.strokeWidth = circleStrokeWidth.toFloat()
        outerPaint.style = Paint.Style.STROKE
        outerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

        // the center is offset by the stroke width and the spacing
        val halfStrokePlusSpace = padding + circleStrokeWidth
        bitmapCanvas.drawCircle(
            halfStrokePlusSpace + haloSize / 2f,
            halfStrokePlusSpace + haloSize / 2f,
            (circleStrokeWidth + haloSize) / 2f + padding,
            outerPaint,
        )

        // draw background to prevent transparent spacing
        outerPaint.color = ContextColors.getColor(context, haloBgColor)
        // Second ring: radius (40 + 2) / 2 = 21 with stroke 2 covers 20 to 22, the gap between the
        // image edge at 20 and the halo at 22; DST_OVER is still set on the paint.
        outerPaint.strokeWidth = padding.toFloat()
        bitmapCanvas.drawCircle(
            halfStrokePlusSpace + haloSize / 2f,
            halfStrokePlusSpace + haloSize / 2f,
            (haloSize + padding) / 2f,
            outerPaint,
        )
    }

    /**
     * Draws a filled disc in the top-right corner, then either the count text or a white-tinted
     * icon inside it; a disc with neither appears when multiBadge is false and badgeImg is null.
     */
    private fun drawBadge(
        bitmapCanvas: Canvas,
        multiBadge: Boolean,
        badgeImg: Int?,
        badgeText: String,
        badgeColor: Int,
        badgeSize: Int,
    ) {
        val outerPaint = Paint()
        outerPaint.color = ContextColors.getColor(context, badgeColor)
        outerPaint.style = Paint.Style.FILL
        outerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        val badgeRadius = badgeSize / 2f
        // Centering at width minus radius and at radius places the disc against the top and right
        // edges.
        val badgeCenterX = bitmapCanvas.width - badgeRadius
        val badgeCenterY = badgeRadius
        bitmapCanvas.drawCircle(badgeCenterX, badgeCenterY, badgeRadius, outerPaint)

        if (multiBadge) {
            outerPaint.color = Color.WHITE
            outerPaint.textSize =
                context.resources.getDimensionPixelSize(DimenRes.ambient_location_marker_badge_text_size).toFloat()
            outerPaint.textAlign = Paint.Align.CENTER
            // vertically center the text on the badge
            val yPos = badgeCenterY - (outerPaint.descent() + outerPaint.ascent()) / 2
            bitmapCanvas.drawText(
                badgeText,
                badgeCenterX,
                yPos,
                outerPaint,
            )
        } else if (badgeImg != null) {
            val imgSize =
                context.resources.getDimensionPixelSize(DimenRes.ambient_location_marker_badge_img_size)
            // The icon is centered in the badge: with badge 16 and icon 10, the offset is 3 on
            // each side, giving bounds from width minus 13 to width minus 3 and from 3 to 13.
            val imgOffset = (badgeSize - imgSize) / 2
            val x = bitmapCanvas.width - imgOffset
            val x2 = x - imgSize
            val y2 = imgOffset + imgSize
            // mutate keeps the color filter from changing other users of the same drawable; a
            // missing drawable ends the call with only the disc drawn.
            val listImageDrawable = context.getDrawable(badgeImg)?.mutate() ?: return
            listImageDrawable.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            listImageDrawable.setBounds(x2, imgOffset, x, y2)
            listImageDrawable.draw(bitmapCanvas)
        }
    }

    /**
     * Builds a pill-shaped label: the fence color behind white medium-weight text, sized to the
     * measured text plus padding.
     */
    private fun createFenceLabel(context: Context, label: String, bgColor: Int): BitmapDescriptor {
        val textSize = context.resources.getDimension(DesignDimens.text_size_small)
        val horizontalPadding =
            context.resources.getDimension(DimenRes.ambient_fence_label_horizontal_padding_large)
        val topPadding =
            context.resources.getDimension(DimenRes.ambient_fence_label_top_padding_large)
        val bottomPadding =
            context.resources.getDimension(DimenRes.ambient_fence_label_bottom_padding_large)

        val textPaintBg = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaintBg.textSize = textSize
        textPaintBg.typeface = Typeface.create("sans-serif-medium", 0)
        textPaintBg.color = ContextColors.getColor(context, android.R.color.white)

        val roundsRect = Paint(Paint.ANTI_ALIAS_FLAG)
        roundsRect.color = bgColor

        // Width and height are truncated to whole pixels by toInt.
        val bmpWidth = (textPaintBg.measureText(label) + (2 * horizontalPadding)).toInt()
        val bmpHeight = (textSize + topPadding + bottomPadding).toInt()

        val bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val canvasRector = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // A corner radius of half the height makes the short ends fully round.
        canvas.drawRoundRect(
            canvasRector,
            canvas.height / 2f,
            canvas.height / 2f,
            roundsRect,
        )

        // The text starts after the left padding, with its baseline one text size below the top
        // padding.
        canvas.drawText(label, horizontalPadding, textSize + topPadding, textPaintBg)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Renders the initials drawable into a square bitmap of the given size, used when no photo URL
     * exists or the photo fails to load.
     */
    private fun renderInitialBitmap(bitmapSize: Int, nickNameInitialModel: AmbientInitialModel): Bitmap {
        val initialsBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(initialsBitmap)
        // The origin is moved to the bitmap's center before the drawable draws; integer division
        // puts it at 20 for a 41 px bitmap.
        canvas.translate((bitmapSize / 2).toFloat(), (bitmapSize / 2).toFloat())

        val initialsDrawable =
            InitialsDrawable(
                context,
                nickNameInitialModel.initial,
                nickNameInitialModel.initialSizeResId,
            )
        initialsDrawable.draw(canvas)

        return initialsBitmap
    }

    /**
     * Does nothing when no marker is stored for the id; the snippet and info window change only
     * when shouldShowWindow is true.
     */
    private fun updateMarker(id: Int, locationEvent: LocationEvent?, shouldShowWindow: Boolean) {
        markersById[id]?.apply {
            // A null event puts the marker at 0, 0, and the timestamp falls back to -1.
            setPosition(locationEvent.toLatLng())
            if (shouldShowWindow) {
                setSnippet(
                    markerFactory.formatTime(
                        locationEvent?.locationTs ?: -1L,
                        DateFormat.is24HourFormat(context),
                    ),
                )
                showInfoWindow()
            }
        }
    }

    /**
     * Missing coordinates, or a missing event, become 0.0.
     */
    private fun LocationEvent?.toLatLng() = LatLng(this?.lat ?: 0.0, this?.long ?: 0.0)

    companion object
}
