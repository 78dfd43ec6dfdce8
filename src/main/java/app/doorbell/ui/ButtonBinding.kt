/*
 * Fills in the status buttons of an ArmingStatusBinding. Each button's device type code and state
 * resolve to an ActionStyle holding an icon, a color and label strings. The label is then built
 * from that style plus the item count and the polling and all flags. resolveTuple picks the style
 * source by type code and, for two codes, first passes the state through normalizeState. bindItem
 * sets icon, tint, fitted label and enabled look, and bindClickListeners reports a fixed type code
 * and count for each button to one callback.
 */
package app.doorbell.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import app.ambient.data.SystemGroupStoreDelegate
import app.cache2.ActionStyle
import app.device.ItemButtonImageAndStatusModel
import app.garage.GarageDoorItemFactory
import app.permissions.gates.MobileOfflineStatusGate
import app.res.ColorRes
import app.resources2.StringResources
import app.ui.binding2.ArmingStatusBinding
import app.util2.ResourceCollections
import app.util4.ColorUtils
import app.util4.Logger2
import arming.ArmingState
import java.util.Locale
import security.display.ArmingStateItemResolver

// State 13 is kept only when the mobile offline status permission is granted; otherwise it is
// treated as state 0. Other states pass through unchanged.
private fun normalizeState(state: Int): Int {
    if (state != 13) return state
    // A new delegate is made and the permission read on every call with state 13, so a permission
    // change shows at the next bind.
    val systemGroupStoreDelegate = SystemGroupStoreDelegate()
    val hasMobileOfflineStatus = systemGroupStoreDelegate.checkPermission(MobileOfflineStatusGate())
    return if (hasMobileOfflineStatus) 13 else 0
}

/**
 * Only codes 21 and 36 go through normalizeState; the others use the raw state. Type 18 yields
 * null when no resolver is given, and any unlisted code is logged and yields null.
 */
private fun resolveTuple(
    context: Context,
    type: Int,
    state: Int,
    armingStateItemRes: ArmingStateItemResolver?
): ActionStyle? {
    return when (type) {
        18 -> armingStateItemRes?.get(state)
        21 -> ResourceCollections.cameraResources(context)!!.get(normalizeState(state))
        28 -> ResourceCollections.doorResources(context)!![state]
        36 -> GarageDoorItemFactory.createGarageStatus(context).get(normalizeState(state))
        73 -> ResourceCollections.keypadResources(context)!![state]
        108 -> ResourceCollections.cameraStatusResources(context)!!.get(state)
        else -> {
            Logger2.logDebug("Failed to get Res Tuple for DeviceTypeEnum $type")
            null
        }
    }
}

/**
 * Checks run in a fixed order and the first match wins. No style gives the unknown string. Polling
 * gives the style's polling string, or unknown if it has none. All with exactly one item gives the
 * bare state string. A count of -1 uses the all-items format, and any other count uses the
 * count-in-state format. For example, count 3 with style string s formats
 * doorbell_call_number_in_state with 3 and s.
 */
private fun buildLabel(buttonParameters: ButtonParams): String {
    val tuple = buttonParameters.tuple
    if (tuple == null) {
        return buttonParameters.context.getString(StringResources.unknown)
    }
    if (buttonParameters.polling) {
        tuple.pollingStr?.let { pollingStr ->
            return pollingStr
        }
        return buttonParameters.context.getString(StringResources.unknown)
    }
    if (buttonParameters.all && buttonParameters.numberOfItems == 1) {
        return tuple.str
    }
    // -1 stands for all items of the type
    if (buttonParameters.numberOfItems == -1) {
        // For type 18 the inserted word comes from status rather than the style string: disarmed
        // only when it equals ArmingState.DISARM's value, armed otherwise.
        return if (buttonParameters.type == 18) {
            val state = when (buttonParameters.status) {
                ArmingState.DISARM.value -> buttonParameters.context.getString(StringResources.disarmed)
                else -> buttonParameters.context.getString(StringResources.armed)
            }
            String.format(
                Locale.US,
                buttonParameters.context.getString(StringResources.doorbell_call_all),
                state
            )
        } else {
            String.format(
                Locale.US,
                buttonParameters.context.getString(StringResources.doorbell_call_all),
                tuple.str
            )
        }
    }
    // Locale.US keeps number formatting the same whatever the device locale.
    return String.format(
        Locale.US,
        buttonParameters.context.getString(StringResources.doorbell_call_number_in_state),
        buttonParameters.numberOfItems,
        tuple.str
    )
}

/**
 * Each button passes its own fixed type code and count; the clicked view itself is not forwarded.
 */
internal fun ArmingStatusBinding.bindClickListeners(
    onClickCallback: (type: Int, numItems: Int) -> Unit
) {
    lightLayoutButton.setOnClickListener { view ->
        onClickCallback.invoke(28, 2)
    }
    doorLayoutButton.setOnClickListener { view ->
        onClickCallback.invoke(73, 3)
    }
    garageDoorLayoutButton.setOnClickListener { view ->
        onClickCallback.invoke(36, 4)
    }
    lockLayoutButton.setOnClickListener { view ->
        onClickCallback.invoke(21, 1)
    }
    armingLayoutButton.setOnClickListener { view ->
        onClickCallback.invoke(18, 201)
    }
    intercomLayoutButton.setOnClickListener { view ->
        onClickCallback.invoke(108, 5)
    }
}

/**
 * The width is the measured text plus horizontal padding, truncated to Int, so the view hugs its
 * label instead of keeping its layout width.
 */
internal fun TextView.setTextFitWidth(text: String) {
    this.text = text
    this.width = (paint.measureText(this.text.toString()) + this.paddingLeft + this.paddingRight).toInt()
}

/**
 * The icon, label and chevron are found inside button by tag strings from resources, so each
 * button layout needs all three tags. With no resolved style, the icon and label keep their
 * previous content, but visibility, enabled state, alpha and chevron are still updated. A disabled
 * item is drawn at half alpha with its chevron gone.
 */
internal fun ArmingStatusBinding.bindItem(
    button: View,
    itemInfo: ItemButtonImageAndStatusModel,
    armingStateItemRes: ArmingStateItemResolver?
) {
    val context = root.context
    val buttonTuple = resolveTuple(context, itemInfo.type, itemInfo.status, armingStateItemRes)
    val imageView = button.findViewWithTag<ImageView>(context.getString(StringResources.doorbell_call_icon))
    val textView = button.findViewWithTag<TextView>(context.getString(StringResources.doorbell_call_text))
    val chevronView = button.findViewWithTag<ImageView>(context.getString(StringResources.doorbell_call_chevron))
    buttonTuple?.let {
        imageView.setImageResource(buttonTuple.icon)
        if (itemInfo.shouldTint) {
            ColorUtils.setDrawableTint(imageView, buttonTuple.color)
        }
        textView.setTextFitWidth(
            buildLabel(
                ButtonParams(
                    context,
                    itemInfo.type,
                    itemInfo.status,
                    buttonTuple,
                    itemInfo.numItems,
                    itemInfo.polling,
                    itemInfo.all
                )
            )
        )
        textView.setTextColor(context.getColor(ColorRes.gray_80))
    }
    if (button.getVisibility() != View.VISIBLE) {
        button.setVisibility(View.VISIBLE)
    }
    button.setEnabled(itemInfo.isEnabled)
    imageView.alpha = if (itemInfo.isEnabled) 1.0f else 0.5f
    textView.alpha = if (itemInfo.isEnabled) 1.0f else 0.5f
    chevronView.visibility = when (itemInfo.isEnabled) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

/**
 * Hands the status popup's width and height to [onLaidOut] once its root is laid out (at once if it
 * already is).
 */
internal fun ArmingStatusBinding.onLayout(onLaidOut: (width: Int, height: Int) -> Unit) {
    root.doOnLayout { onLaidOut(it.width, it.height) }
}
