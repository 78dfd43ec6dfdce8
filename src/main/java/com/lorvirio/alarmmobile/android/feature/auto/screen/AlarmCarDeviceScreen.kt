/*
 * Builds the car grid of scenes and garage doors. Each template request starts a fresh item list
 * and lets the presenter fill it through the public set methods. The list is then wrapped in a
 * grid titled with the app name and the selected customer unit. Scene and garage icons are drawn
 * as a tinted glyph centred on a filled circle and rasterised to a bitmap. Taps are passed back to
 * the presenter, and a login screen can be pushed on top.
 */
package com.lorvirio.alarmmobile.android.feature.auto.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity

import androidx.appcompat.content.res.AppCompatResources
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auto.presenter.AlarmCarDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.GaragePresentable
import com.lorvirio.alarmmobile.android.feature.garage.util.GarageDoorItemResourcesCollection
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.util.GlyphConstantsConverter
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet

class AlarmCarDeviceScreen(carContext: CarContext) : AlarmCarScreenImpl(carContext) {

    private val presenter by lazy {
        AlarmCarDevicePresenterImpl(
            this, GarageDoorItemResourcesCollection(carContext)
        )
    }

    /**
     * Rebuilt on every onGetTemplate; the set methods add to it and fail with an
     * uninitialised-property error if called before the first template request.
     */
    private lateinit var listBuilder: ItemList.Builder

    override fun onGetTemplate(): Template {
        listBuilder = ItemList.Builder().apply {
            setNoItemsMessage(carContext.getString(R.string.android_auto_no_devices_message))
        }

        // Must come after the builder is created and before build(), since the items added during
        // this call are what the grid shows.
        presenter.onGetTemplateCalled()

        return GridTemplate.Builder()
            .setTitle(
                carContext.getString(
                    R.string.android_auto_device_screen_title,
                    carContext.getString(R.string.app_name),
                    MultiSystemAccessManager().selectedCustomerUnitDescription
                )
            )
            .setHeaderAction(Action.APP_ICON)
            .setSingleList(listBuilder.build())
            .build()
    }

    /**
     * Combines glyph and circle into one bitmap icon: for a 24 by 24 glyph, the circle and the
     * bitmap are 48 by 48, and centre gravity leaves a 12-pixel margin around the glyph. The glyph
     * drawable is tinted in place.
     */
    private fun createIcon(
        glyph: Drawable,
        glyphColor: Int,
        backgroundColor: Int
    ): IconCompat {
        glyph.setTint(glyphColor)

        val background = ShapeDrawable(OvalShape()).apply {
            paint.color = backgroundColor

            intrinsicWidth = 2 * glyph.intrinsicWidth
            intrinsicHeight = 2 * glyph.intrinsicHeight
        }

        val icon = LayerDrawable(arrayOf(background, glyph)).apply {
            setLayerGravity(0, Gravity.CENTER)
            setLayerGravity(1, Gravity.CENTER)
            // Bounds must be set before drawing, because a drawable with empty bounds draws
            // nothing onto the canvas.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        val bitmap = Bitmap.createBitmap(
            icon.intrinsicWidth,
            icon.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap).also {
            icon.draw(it)
        }

        return IconCompat.createWithBitmap(bitmap)
    }

    private fun createGridItem(title: String): GridItem.Builder {
        return GridItem.Builder().setTitle(title)
    }

    private fun addGridItemToListBuilder(item: Item){
        listBuilder.addItem(item)
    }

    /**
     * Adds a placeholder tile with a loading indicator and text but no image.
     */
    fun setGridItemLoading(
        itemTitle: String,
        secondaryText: String
    ) {
        createGridItem(itemTitle).apply {
            setLoading(true)
            setText(secondaryText)
        }.also {
            addGridItemToListBuilder(it.build())
        }
    }

    fun setSceneGridItemIcon(scene: ActionSet) {
        // A glyph name that resolves to no drawable makes the scene skip its tile entirely, since
        // a grid item that is not loading needs an image.
        val glyph =
            AppCompatResources.getDrawable(
                carContext,
                GlyphConstantsConverter.GlyphConstantFromName(scene.actionSetImage)
            ) ?: return

        val backgroundColor = ContextCompat.getColor(
            carContext, R.color.android_auto_scene_icon_background_color
        )

        val icon =
            createIcon(glyph, scene.getActionSetImageColor(carContext), backgroundColor)

        // Scene tiles take their colour from the glyph on a fixed background; garage tiles below
        // do the reverse, with a fixed glyph colour on a background that reflects device status.
        createGridItem(scene.actionSetName).apply {
            setImage(CarIcon.Builder(icon).build())
            setOnClickListener {
                presenter.sceneClicked(scene.actionSetType)
            }
        }.also {
            addGridItemToListBuilder(it.build())
        }
    }

    fun setGarageDoorGridItemIcon(garageDoorPresentable: GaragePresentable) {
        val glyph =
            AppCompatResources.getDrawable(carContext, garageDoorPresentable.icon) ?: return

        val glyphColor = ContextCompat.getColor(
            carContext, R.color.android_auto_device_icon_color
        )

        val icon =
            createIcon(glyph, glyphColor, garageDoorPresentable.deviceStatusColor)

        createGridItem(garageDoorPresentable.deviceDescription).apply {
            setImage(CarIcon.Builder(icon).build())
            setText(garageDoorPresentable.deviceStatusDescription)
            // The tap hands only the door id to the presenter.
            setOnClickListener {
                presenter.garageDoorClicked(garageDoorPresentable.id)
            }
        }.also {
            addGridItemToListBuilder(it.build())
        }
    }

    /**
     * Stacks the login screen over this one; its presenter pops it again after a successful login.
     */
    fun pushLoginScreen() {
        screenManager.push(AlarmDrasaDexScreen(carContext))
    }
}
