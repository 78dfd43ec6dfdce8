/*
 * Builds the Android Auto grid screen that lists garage doors, scenes and a settings entry, each
 * drawn as a tinted glyph on a colored circle. A lazily created presenter is built from
 * AlarmCarDeviceScreenData, which holds this screen, and is reached through the presenter
 * property. Each onGetTemplate call replaces the item list builder and asks the presenter to
 * update the view. It then wraps whatever items were added meanwhile into a GridTemplate with a
 * back header action. Device and scene clicks go back to the presenter, while the settings item
 * starts a phone activity through the car app service.
 */
package alarm.car.device

import android.content.Intent
import app.intent.createLoginActivityIntentWithActionCode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Item
import androidx.car.app.model.ItemList
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.actioncolor.getColorInt
import app.ambient.data.SystemGroupStoreDelegate
import app.androidauto.AndroidAutoPresenter
import app.androidauto.AlarmCarDeviceStrings as CarDeviceStrings
import compat.ContextColors
import app.core2.AppHolder
import compat.ContextColors as ContextDrawables
import app.garage.GarageStatuses
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.dashboard.items.GarageDoorListItem
import app.util2.SceneIconMapper
import com.lorvirio.alarmmobile.android.feature.auto.AlarmCarAppService
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import java.lang.ref.WeakReference

internal class AlarmCarDeviceScreen(
    carContext: CarContext,
    service: AlarmCarAppService?
) : BaseScreen(carContext) {
    /**
     * Held weakly so this screen does not keep the service reachable; once it is cleared,
     * launchSettings skips starting the activity.
     */
    private val serviceRef = WeakReference(service)

    /**
     * Assigned only in onGetTemplate, so every add call and setEmptyMessage must come after the
     * first template request, or the lateinit access throws.
     */
    private lateinit var listBuilder: ItemList.Builder

    /**
     * Created on first access to presenter and reused afterwards, so one presenter serves every
     * template this screen builds.
     */
    private val resources =
        lazy {
            createResources(
                this,
                carContext
            )
        }

    override val presenter: AndroidAutoPresenter
        get() = resources.value

    /**
     * The data passed to the presenter includes this screen, which gives the presenter a reference
     * back to it.
     */
    private fun createResources(screen: AlarmCarDeviceScreen, carContext: CarContext): AndroidAutoPresenter {
        val garageDoorResources = GarageStatuses(carContext)
        val alarmApplication = AppHolder().getAppInstance()
        val strings = CarDeviceStrings(
            carContext.getString(StringResources.android_auto_no_devices_message),
            carContext.getString(StringResources.android_auto_no_selected_devices_message)
        )
        val data = AlarmCarDeviceScreenData(screen, garageDoorResources, alarmApplication, strings)
        return AndroidAutoPresenter(data)
    }

    private fun openDevice(screen: AlarmCarDeviceScreen, garageDoorPresentable: GarageDoorListItem) {
        screen.presenter.toggleGarageDoor(garageDoorPresentable.id)
    }

    private fun openScene(screen: AlarmCarDeviceScreen, set: ActionSet) {
        screen.presenter.runScene(set.actionSetId, set.type)
    }

    private fun onSettingsClicked(screen: AlarmCarDeviceScreen) {
        screen.launchSettings()
    }

    private fun addItem(item: Item) {
        listBuilder.addItem(item)
    }

    private fun createGridItemBuilder(title: String): GridItem.Builder = GridItem.Builder().setTitle(title)

    /**
     * Tints the drawable, centers it on an oval twice its intrinsic width and height, and renders
     * both layers into one bitmap. The layer list takes the larger layer, the oval, as its size.
     * For a 24 by 24 drawable, the oval and the bitmap are 48 by 48, leaving a 12 pixel ring of
     * background on each side. The drawable must report a positive intrinsic size, because
     * createBitmap throws on a zero or negative dimension.
     */
    private fun createIcon(
        actionSetDrawable: Drawable,
        innerIconTint: Int,
        backgroundTint: Int
    ): IconCompat {
        // The drawable is mutated first, so the tint stays off the state shared by its resource.
        actionSetDrawable.mutate().setTint(innerIconTint)
        val shapeDrawable =
            ShapeDrawable(OvalShape()).apply {
                paint.color = backgroundTint
                intrinsicWidth = actionSetDrawable.intrinsicWidth * 2
                intrinsicHeight = actionSetDrawable.intrinsicHeight * 2
            }

        return LayerDrawable(arrayOf(shapeDrawable, actionSetDrawable)).run {
            setLayerGravity(0, Gravity.CENTER)
            setLayerGravity(1, Gravity.CENTER)
            // Bounds must be set before draw; without them the layers have empty bounds and
            // nothing reaches the bitmap.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            draw(Canvas(bitmap))
            IconCompat.createWithBitmap(bitmap)
        }
    }

    private fun launchSettings() {
        serviceRef.get()?.run {
            val intent = createLoginActivityIntentWithActionCode(
                    carContext,
                    112
                )
            // NEW_TASK is required to start an activity from the service, which is not an activity
            // context; CLEAR_TOP reuses an existing instance in that task by closing the
            // activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        }
        // The toast shows even when the service is gone and no activity was started.
        CarToast.makeText(
            carContext,
            carContext.resources.getString(StringResources.android_auto_settings_opened_message),
            CarToast.LENGTH_LONG
        ).show()
    }

    internal fun showLoadingScreen() {
        screenManager.push(LoadingScreen(carContext))
    }

    /**
     * Skips the door when its drawable cannot be loaded. Otherwise the door's own background color
     * fills the circle and a fixed device color tints the glyph.
     */
    internal fun addDevice(garageDoorPresentable: GarageDoorListItem) {
        val customIcon = ContextDrawables.getDrawable(carContext, garageDoorPresentable.icon) ?: return
        val icon = createIcon(
            customIcon,
            ContextColors.getColor(carContext, ColorResources.android_auto_device_icon_color),
            garageDoorPresentable.backgroundColor
        )
        addItem(
            createGridItemBuilder(garageDoorPresentable.deviceDescription)
                .setImage(CarIcon.Builder(icon).build())
                .setText(garageDoorPresentable.description)
                .setOnClickListener { openDevice(this, garageDoorPresentable) }
                .build()
        )
    }

    /**
     * Adds a tile whose loading flag shows a progress indicator in place of an image, with no
     * click handling.
     */
    internal fun addMessageItem(
        itemTitle: String,
        secondaryText: String
    ) {
        addItem(
            createGridItemBuilder(itemTitle)
                .setLoading(true)
                .setText(secondaryText)
                .build()
        )
    }

    internal fun setEmptyMessage(message: String) {
        listBuilder.setNoItemsMessage(message)
    }

    /**
     * Unlike devices, scenes use a fixed circle color and take the glyph tint from the scene's own
     * color. A scene whose alias gives no loadable drawable is left out.
     */
    internal fun addScene(scene: ActionSet) {
        val sceneIconImage =
            ContextDrawables.getDrawable(carContext, SceneIconMapper.getIconResourceId(scene.alias)) ?: return
        val iconColor = scene.getColorInt(carContext)
        val icon = createIcon(
            sceneIconImage,
            iconColor,
            ContextColors.getColor(
                carContext,
                ColorResources.android_auto_scene_icon_background_color
            )
        )
        addItem(
            createGridItemBuilder(scene.actionSetName)
                .setImage(CarIcon.Builder(icon).build())
                .setOnClickListener { openScene(this, scene) }
                .build()
        )
    }

    internal fun addSettingsItem() {
        val settingsIcon =
            ContextDrawables.getDrawable(carContext, DrawableResources.icn_feature_settings) ?: return
        val icon = createIcon(
            settingsIcon,
            ContextColors.getColor(carContext, ColorResources.android_auto_settings_icon_color),
            ContextColors.getColor(carContext, ColorResources.android_auto_device_icon_color)
        )
        addItem(
            createGridItemBuilder(carContext.getString(StringResources.settings))
                .setImage(CarIcon.Builder(icon).build())
                .setOnClickListener(
                    ParkedOnlyOnClickListener.create { onSettingsClicked(this) }
                )
                .build()
        )
    }

    /**
     * The builder is replaced before updateView, so only items added during that call appear, and
     * no items carry over from an earlier template. The title is formatted with the app name and
     * the base URL.
     */
    override fun onGetTemplate(): Template {
        listBuilder = ItemList.Builder()
        presenter.updateView()
        val title =
            carContext.getString(
                StringResources.android_auto_device_screen_title,
                carContext.getString(StringResources.app_name),
                SystemGroupStoreDelegate().getBaseUrl()
            )
        return GridTemplate.Builder()
            .setTitle(title)
            .setHeaderAction(Action.BACK)
            .setSingleList(listBuilder.build())
            .build()
    }
}
