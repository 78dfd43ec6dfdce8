/*
 * Draws one thermostat card and turns taps, long presses and TalkBack gestures on its setpoint
 * arrows into calls on a ThermostatDeviceAdapter. The host sets the adapter and then calls
 * updateView, which shows either the setup panel or the normal panel with its control rows,
 * ambient temperature and arrow descriptions, and creates the two blur animators. State methods
 * such as showLoading, hideLoading, showEmptyState and hideSetpointError recolour the ambient
 * text, show or hide the heat and cool controllers, rearrange them with ConstraintSet and rebind
 * the arrows. While an arrow is pressed, the ambient value is blurred and the new target is shown
 * in its place. A runnable posted on the main handler removes that highlight about two seconds
 * after the last press, and a mask filter on the ambient paint is the shared sign that a highlight
 * is still in progress.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.ui.binding2.ThermostatControlBarBinding
import app.ui.binding2.ThermostatsBinding

import app.animation.resize.ViewFader

import app.cache2.ActionStyle

import palette.CommonColors

import app.resources2.ColorResources
import app.resources2.StringResources

import app.thermostat2.CompactThermostatModeStyles
import app.thermostat2.FanModeStyles
import app.thermostat2.ScheduleModeStyles
import app.thermostat2.ThermostatEventTransparencyListener
import app.thermostat2.ThermostatSettingsView
import app.thermostat2.ThermostatStatusStyles
import app.thermostat2.ThermostatStatusView

import app.thermostat4.ThermostatDeviceAdapter

import app.ui.ViewUtils

import ui.spans.SpanFormatter

import app.util4.ColorUtils

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import compat.ContextColors

import thermostat.AlertEvent
import thermostat.FanMode
import thermostat.TemperatureMode

/**
 * The listener comes through the constructor, so the view is built in code rather than from XML.
 * Both lateinit fields must be set before use. setAdapter needs a non-null adapter before
 * onAttachedToWindow or updateView, and updateView must take its normal path before any arrow
 * press, or the lateinit reads throw.
 */
@SuppressLint("ViewConstructor")
class ThermostatDeviceViewV2Impl(
    context: Context,
    private val listener: ThermostatEventTransparencyListener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ThermostatStatusView<ThermostatDeviceAdapter> {

    /**
     * The layout is inflated with this view as its parent, so the card's children live inside this
     * ConstraintLayout.
     */
    private val binding: ThermostatsBinding =
        ThermostatsBinding.inflate(LayoutInflater.from(context), this)

    // Normal view
    private val ambientTemperatureView: TextView = binding.contentLayout.ambientTemperature
    /**
     * Shown over the blurred ambient value while a setpoint is being changed, and hidden again by
     * clearHighlightRunnable.
     */
    private val setpointTargetTextView: TextView = binding.contentLayout.setpointTargetTemperature
    private val coolSetpointController = binding.contentLayout.coolSetpointController
    private val heatSetpointController = binding.contentLayout.heatSetpointController

    /**
     * Set only by bindImages while the adapter reports reconnecting. It stays null until then, so
     * loadImages does nothing before the first reconnect.
     */
    private var blinkAnimator: ViewFader? = null
    /**
     * Any read of this field before setAdapter has received a non-null adapter throws.
     */
    private lateinit var thermostatStateAdapter: ThermostatDeviceAdapter
    /**
     * Coroutines run on the main thread, so the hold loops may touch views directly, and their
     * delays suspend without blocking the UI.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * The repeat loop of the current arrow press. It is cancelled when the finger lifts or the
     * TalkBack interaction ends.
     */
    private var holdJob: Job? = null
    /**
     * Reused for every blur. It is assigned only on updateView's normal path, so
     * startBlurAnimation throws if it runs before that path has been taken.
     */
    private lateinit var blurAnimator: ValueAnimator
    /**
     * Created in updateView with a radius that runs from 64 down to 1. startUnblurAnimation plays
     * it over 250 ms, and its end listener then clears the mask filter, which marks the highlight
     * as finished.
     */
    private lateinit var unBlurAnimator: ValueAnimator
    /**
     * Main-thread handler, used only to post and cancel clearHighlightRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ends the highlight. It hides the target text while keeping its layout space, then unblurs
     * the ambient value. Every press removes this runnable and every release posts it again with a
     * 2000 ms delay, so it runs only two seconds after the last interaction.
     */
    private val clearHighlightRunnable = Runnable {
        setpointTargetTextView.isInvisible = true
        startUnblurAnimation(ambientTemperatureView)
    }

    companion object {}

    /**
     * A null adapter is ignored, and any earlier adapter stays in place. The given adapter
     * receives the constructor's listener as its state change listener.
     */
    override fun setAdapter(adapter: ThermostatDeviceAdapter?) {
        adapter?.let {
            it.stateChangeListener = listener
            thermostatStateAdapter = it
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        thermostatStateAdapter.onAttached()
    }

    override fun getView(): View {
        return this
    }

    /**
     * Shows the cool setpoint and tints both it and the ambient value with the cool colour. The
     * caption switches to the target temperature text only when the shown value actually changes,
     * so repeating the same text keeps whatever caption is there.
     */
    override fun setAcSetpointText(formattedAcSetpointText: String) {
        with(coolSetpointController.setpointValue) {
            if (text.toString() != formattedAcSetpointText) {
                binding.contentLayout.ambientTemperatureCaption.text =
                    context.getString(StringResources.card_thermostat_caption_target_temp)
            }
            text =
                formattedAcSetpointText
            setTextColor(ContextColors.getColor(context, ColorResources.thermostat_cool))
        }
        binding.contentLayout.ambientTemperature.setTextColor(
            ContextColors.getColor(context, ColorResources.thermostat_cool)
        )
        // This call changes nothing unless the temperature mode is 2.
        updateSetpointPadding()
    }

    /**
     * Has no effect on this view.
     */
    override fun showEventTransparency(command: ThermostatEventTransparencyCommand) {
    }

    /**
     * Hides both setpoint controllers, the ambient value and its caption with isInvisible, which
     * keeps their layout space. It then shows the malfunction glyph and greys out the three
     * control buttons.
     */
    override fun showUnavailable() {
        val thermostat = binding.contentLayout
        thermostat.heatSetpointController.root.isInvisible = true
        thermostat.coolSetpointController.root.isInvisible = true
        thermostat.ambientTemperature.isInvisible = true
        thermostat.ambientTemperatureCaption.isInvisible = true
        thermostat.malfunctionGlyph.isVisible = true
        dimControlButton(thermostat.programmingButton)
        dimControlButton(thermostat.modeButton)
        dimControlButton(thermostat.fanButton)
    }

    /**
     * Disables the row and paints its icon, name and status in gray_20. bindControlRow undoes this
     * by enabling the row and recolouring it.
     */
    private fun dimControlButton(binding: ThermostatControlBarBinding) {
        binding.root.setEnabled(false)
        val color = ContextColors.getColor(context, CommonColors.gray_20)
        ColorUtils.setDrawableTint(binding.icon, color)
        binding.buttonName.setTextColor(color)
        binding.buttonStatus.setTextColor(color)
    }

    override fun loadImages() {
        blinkAnimator?.stopAnimations(true)
    }

    /**
     * Runs the same steps as hideLoading. It gives the ambient value the heat colour, hides the
     * cool controller, shows the heat controller placed by applyHeatLayout, and binds the heat
     * arrows to the emergency heat actions.
     */
    override fun clearStatusPill() {
        val thermostat = binding.contentLayout
        thermostat.ambientTemperature.setTextColor(
            ContextColors.getColor(
                context,
                ColorResources.thermostat_heat
            )
        )
        thermostat.coolSetpointController.root.isInvisible = true
        thermostat.heatSetpointController.root.isVisible = true

        applyHeatLayout()
        bindEmergencyHeatArrows()
    }

    override fun updateView() {
        // A thermostat item switches the card to the setup panel and returns early. On that path
        // the control rows, the ambient text and the blur animators are not set up.
        if (thermostatStateAdapter.hasThermostatItem) {
            showConfigureView(thermostatStateAdapter.isMsaAvailable)
            return
        }
        showNormalView()
        bindControlRows()
        updateAmbientTemperature()
        updateArrowDescriptions()
        // Both animators are recreated on every normal update. Later blur and unblur calls use the
        // new instances.
        blurAnimator = ValueAnimator.ofFloat(16f, 64f)
        unBlurAnimator = ValueAnimator.ofFloat(64f, 1f)
    }

    /**
     * Colours the ambient value with the off colour and hides both controllers with isInvisible,
     * so the card keeps its size while loading.
     */
    override fun showLoading() {
        val thermostat = binding.contentLayout
        thermostat.ambientTemperature.setTextColor(
            ContextColors.getColor(
                context,
                ColorResources.thermostat_off
            )
        )
        thermostat.coolSetpointController.root.isInvisible = true
        thermostat.heatSetpointController.root.isInvisible = true
    }

    /**
     * Leaves the card in the heat arrangement with the emergency heat arrows bound, exactly as
     * clearStatusPill does.
     */
    override fun hideLoading() {
        val thermostat = binding.contentLayout
        thermostat.ambientTemperature.setTextColor(
            ContextColors.getColor(
                context,
                ColorResources.thermostat_heat
            )
        )
        thermostat.coolSetpointController.root.isInvisible = true
        thermostat.heatSetpointController.root.isVisible = true
        applyHeatLayout()
        bindEmergencyHeatArrows()
    }

    /**
     * Compares each new text with what is shown and calls the matching setter only for the side
     * that changed. Example: if cool stays "72" and heat goes from "67" to "68", only
     * setHeatSetpointText runs, so the cool colours are not reapplied.
     */
    override fun setSetpointTexts(
        formattedAcSetpointText: String,
        formattedHeatSetpointText: String
    ) {
        val currentCoolText = coolSetpointController.setpointValue.text.toString()
        val currentHeatText = heatSetpointController.setpointValue.text.toString()
        if (currentCoolText != formattedAcSetpointText) {
            setAcSetpointText(formattedAcSetpointText)
        }
        if (currentHeatText != formattedHeatSetpointText) {
            setHeatSetpointText(formattedHeatSetpointText)
        }
    }

    /**
     * Hides the heat controller and tints the ambient value cool. It lays out the row as heat left
     * of the ambient value and cool right of it, with the caption between them, and binds only the
     * cool arrows afterwards.
     */
    override fun showEmptyState() {
        val thermostat = binding.contentLayout
        thermostat.ambientTemperature.setTextColor(
            ContextColors.getColor(
                context,
                ColorResources.thermostat_cool
            )
        )
        thermostat.heatSetpointController.root.isInvisible = true
        val (idHeat, idCool) = Pair(
            thermostat.heatSetpointController.root.id,
            thermostat.coolSetpointController.root.id
        )
        val set =
            ConstraintSet().apply {
                // Cloning first keeps every other constraint, so only the connections below are
                // replaced.
                clone(thermostat.root)
                connect(
                    idHeat,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    idHeat,
                    ConstraintSet.END,
                    thermostat.ambientTemperature.id,
                    ConstraintSet.START
                )
                connect(
                    idCool,
                    ConstraintSet.START,
                    thermostat.ambientTemperature.id,
                    ConstraintSet.END
                )
                connect(
                    idCool,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                connect(
                    thermostat.ambientTemperatureCaption.id,
                    ConstraintSet.START,
                    idHeat,
                    ConstraintSet.END
                )
                connect(
                    thermostat.ambientTemperatureCaption.id,
                    ConstraintSet.END,
                    idCool,
                    ConstraintSet.START
                )
            }
        set.applyTo(thermostat.root)
        // Cool is made visible only after the new constraints have been applied.
        thermostat.coolSetpointController.root.isVisible = true
        bindCoolArrows()
    }

    /**
     * Chooses colours from the mode value the adapter exposes as fanMode. A value equal to the aux
     * heat mode value gives the emergency colour, and anything else gives the heat colour.
     */
    override fun setHeatSetpointText(formattedHeatSetpointText: String) {
        val ambientTextColor: Int
        val heatSetpointTextColor: Int
        if (thermostatStateAdapter.fanMode == TemperatureMode.AUX_HEAT_MODE.value) {
            heatSetpointTextColor = ColorResources.thermostat_emergency
            ambientTextColor = ColorResources.thermostat_emergency
        } else {
            heatSetpointTextColor = ColorResources.thermostat_heat
            ambientTextColor = ColorResources.thermostat_heat
            // Only this branch recolours the ambient value. In aux heat mode the ambient value
            // keeps its current colour.
            binding.contentLayout.ambientTemperature.setTextColor(
                ContextColors.getColor(
                    context,
                    ambientTextColor
                )
            )
        }
        with(heatSetpointController.setpointValue) {
            // As in setAcSetpointText, the caption changes only when the shown text differs.
            if (text.toString() != formattedHeatSetpointText) {
                binding.contentLayout.ambientTemperatureCaption.text =
                    context.getString(StringResources.card_thermostat_caption_target_temp)
            }
            text =
                formattedHeatSetpointText
            setTextColor(ContextColors.getColor(context, heatSetpointTextColor))
        }
        updateSetpointPadding()
    }

    override fun bindImages() {
        // Blinking starts only when the adapter reports reconnecting. loadImages stops it.
        if (thermostatStateAdapter.isReconnecting()) {
            val thermostat = binding.contentLayout
            // The reconnecting text is put in place before the fader is created over the glyph and
            // the status view.
            thermostat.thermostatStatus.text = context.getString(StringResources.reconnecting)
            blinkAnimator =
                ViewFader(thermostat.malfunctionGlyph, thermostat.thermostatStatus)
                    .apply { startAnimations() }
        }
    }

    /**
     * Hides and disables the setup panel with GONE, so it takes no space. It then shows and
     * enables the content panel and fills in the name and caption from the adapter.
     */
    private fun showNormalView() {
        val setupLayout = binding.setupLayout
        setupLayout.root.visibility = View.GONE
        setupLayout.root.isEnabled = false

        val normalLayout = binding.contentLayout
        normalLayout.root.visibility = View.VISIBLE
        normalLayout.root.isEnabled = true
        normalLayout.thermostatName.text = thermostatStateAdapter.deviceDescription2
        normalLayout.ambientTemperatureCaption.text = thermostatStateAdapter.getAmbientCaption()
    }

    /**
     * hasPermissions only enables or disables the setup panel, which is shown either way. The
     * content panel is hidden with GONE.
     */
    private fun showConfigureView(hasPermissions: Boolean) {
        val setupLayout = binding.setupLayout
        setupLayout.root.visibility = View.VISIBLE
        setupLayout.root.isEnabled = hasPermissions

        setupLayout.setupInstructions.text =
            context.getString(StringResources.thermostat_configure_instructions)
        // The button sends cancelEventTransparency with this thermostat's id to the constructor's
        // listener.
        setupLayout.setupButton.setOnClickListener {
            listener.cancelEventTransparency(thermostatStateAdapter.thermostatId)
        }
        setupLayout.setupButton.text =
            context.getString(StringResources.thermostat_configure_button_text)
        val optionsLayout = binding.contentLayout
        optionsLayout.root.visibility = View.GONE
        optionsLayout.root.isEnabled = false
    }

    /**
     * Binds the three control rows to screens of the given settings view. The adapter is captured
     * once here, so a later setAdapter does not change what these listeners read, but the property
     * values themselves are read at click time. The programming and fan rows get a listener only
     * when the adapter reports them controllable or available, while the mode row always gets one.
     */
    fun setControlBarClickListeners(view: ThermostatSettingsView) {
        val layout = binding.contentLayout
        val adapter = thermostatStateAdapter
        // Go to Programming Settings
        if (adapter.isModeControllable) {
            layout.programmingButton.root.setOnClickListener {
                view.setProgrammingMode(
                    adapter.thermostatId,
                    adapter.cachedMinSetPoint
                )
            }
        }
        // Go To Temperature Settings
        layout.modeButton.root.setOnClickListener {
            view.showModeSettings(
                adapter.thermostatId,
                adapter.canChangeFanMode(),
                adapter.fanMode,
                adapter.supportedTemperatureModes
            )
        }
        // Go to Fan Settings
        if (adapter.isFanModeAvailable) {
            layout.fanButton.root.setOnClickListener {
                view.showFanModeSettings(
                    adapter.thermostatId,
                    adapter.cachedMaxSetPoint,
                    adapter.supportedFanModeAndDurationList2,
                    adapter.fanModeDurations
                )
            }
        }
    }

    /**
     * Passes the adapter's current alert and first transparency item, read at click time, to the
     * settings view.
     */
    fun setEventStatusClickListener(view: ThermostatSettingsView) {
        binding.contentLayout.thermostatStatus.setOnClickListener {
            view.updateStatusForEvent(
                thermostatStateAdapter.thermostatAlert,
                thermostatStateAdapter.firstTransparencyItem
            )
        }
    }

    /**
     * Formats the adapter's ambient text with shrinkDecimalPart, then sets it through
     * setTemperatureText so the left padding follows the last character.
     */
    private fun updateAmbientTemperature() {
        val ambientTemperatureText = SpanFormatter().shrinkDecimalPart(
            thermostatStateAdapter.getAmbientTemperatureText()
        )

        setTemperatureText(ambientTemperatureText, ambientTemperatureView)
        ambientTemperatureView.contentDescription = thermostatStateAdapter.getAmbientContentDescription()
    }

    /**
     * Runs on each step of a press. It jumps the ambient blur to full with a zero duration, shows
     * the target text view, and formats newSetpoint with the Celsius string when the mode is 2 and
     * the Fahrenheit string otherwise.
     */
    private fun updateSetpointTemperature(newSetpoint: Double, setpointTargetTint: Int) {
        val textView = setpointTargetTextView

        startBlurAnimation(ambientTemperatureView, 0L)

        textView.visibility = View.VISIBLE

        val setpointTargetTextValue = if (thermostatStateAdapter.getTemperatureMode() == 2) {
            textView.context.getString(
                StringResources.card_thermostat_ambient_temperature_value_celsius,
                newSetpoint
            )
        } else {
            textView.context.getString(
                StringResources.card_thermostat_ambient_temperature_value_fahrenheit,
                newSetpoint
            )
        }

        val setpointTargetText = SpanFormatter().shrinkDecimalPart(setpointTargetTextValue)

        // Apply text
        setTemperatureText(setpointTargetText, textView)
        textView.setTextColor(ContextColors.getColor(textView.context, setpointTargetTint))
        textView.contentDescription = thermostatStateAdapter.getAmbientContentDescription()
    }

    /**
     * temperatureValue must not be empty, because its last character is taken with
     * subSequence(length - 1, length).
     */
    private fun setTemperatureText(temperatureValue: CharSequence, temperatureTextView: TextView) {
        // Left padding is 32 scaled by density, less a quarter of the last character's width
        val fontSize = 32
        // Example: a density of 2.5 gives 80 px, and a last character measuring 24 px gives a
        // padding of 80 - 6 = 74. The float result is truncated by toInt, and a negative result is
        // raised to 0.
        val fontPixelSize =
            (fontSize * temperatureTextView.resources.displayMetrics.density).toInt()
        val measuredPixelSize = (fontPixelSize - temperatureTextView.paint.measureText(
            temperatureValue.subSequence(
                temperatureValue.length - 1,
                temperatureValue.length
            ).toString()
        ) * .25).toInt()

        val paddingEnd = measuredPixelSize.coerceAtLeast(0)
        // The computed value goes to the left padding, while top, right and bottom keep their
        // current values.
        temperatureTextView.setPadding(
            paddingEnd,
            temperatureTextView.paddingTop,
            temperatureTextView.paddingRight,
            temperatureTextView.paddingBottom
        )

        temperatureTextView.text = temperatureValue
    }

    /**
     * Each description is filled with the device name and the current cool or heat setpoint at
     * call time. The spoken values therefore stay as they were at the last updateView.
     */
    private fun updateArrowDescriptions() {
        // A temperature mode of 2 selects the Celsius descriptions
        coolSetpointController.setpointUpArrow.contentDescription = context.getString(
            if (thermostatStateAdapter.getTemperatureMode() == 2) {
                StringResources.accessibility_cool_setpoint_upper_arrow_content_description_celsius
            } else {
                StringResources.accessibility_cool_setpoint_upper_arrow_content_description_fahrenheit
            },
            thermostatStateAdapter.deviceDescription2,
            thermostatStateAdapter.coolSetpoint
        )
        coolSetpointController.setpointDownArrow.contentDescription = context.getString(
            if (thermostatStateAdapter.getTemperatureMode() == 2) {
                StringResources.accessibility_cool_setpoint_lower_arrow_content_description_celsius
            } else {
                StringResources.accessibility_cool_setpoint_lower_arrow_content_description_fahrenheit
            },
            thermostatStateAdapter.deviceDescription2,
            thermostatStateAdapter.coolSetpoint
        )


        heatSetpointController.setpointUpArrow.contentDescription = context.getString(
            if (thermostatStateAdapter.getTemperatureMode() == 2) {
                StringResources.accessibility_heat_setpoint_upper_arrow_content_description_celsius
            } else {
                StringResources.accessibility_heat_setpoint_upper_arrow_content_description_fahrenheit
            },
            thermostatStateAdapter.deviceDescription2,
            thermostatStateAdapter.heatSetpoint
        )


        heatSetpointController.setpointDownArrow.contentDescription = context.getString(
            if (thermostatStateAdapter.getTemperatureMode() == 2) {
                StringResources.accessibility_heat_setpoint_lower_arrow_content_description_celsius
            } else {
                StringResources.accessibility_heat_setpoint_lower_arrow_content_description_fahrenheit
            },
            thermostatStateAdapter.deviceDescription2,
            thermostatStateAdapter.heatSetpoint
        )
    }

    /**
     * The programming row uses cachedMinSetPoint as its style key, the mode row uses fanMode and
     * the fan row uses cachedMaxSetPoint. A row whose condition fails is left as it was, not
     * hidden.
     */
    private fun bindControlRows() {
        if (thermostatStateAdapter.isModeControllable) {
            bindControlRow(binding.contentLayout.programmingButton, ScheduleModeStyles(context).get(thermostatStateAdapter.cachedMinSetPoint))
            binding.contentLayout.programmingButton.buttonName.text =
                resources.getString(StringResources.schedule)
        }
        bindControlRow(binding.contentLayout.modeButton, CompactThermostatModeStyles(context).get(thermostatStateAdapter.fanMode))
        binding.contentLayout.modeButton.buttonName.text =
            resources.getString(StringResources.mode)
        if (isFanAvailable()) {
            bindControlRow(binding.contentLayout.fanButton, FanModeStyles(context).get(thermostatStateAdapter.cachedMaxSetPoint))
            binding.contentLayout.fanButton.buttonName.text =
                resources.getString(StringResources.fan)
        }
    }

    /**
     * Returns true only when fan mode is available and the supported list holds an entry equal to
     * FanMode(1, 0). An empty list gives false.
     */
    private fun isFanAvailable(): Boolean {
        if (thermostatStateAdapter.isFanModeAvailable) {
            for (fanModeDuration in thermostatStateAdapter.supportedFanModeAndDurationList2) {
                if (fanModeDuration == FanMode(1, 0)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Makes the row visible and enabled, which undoes dimControlButton, and fills its icon and
     * status from the style.
     */
    private fun bindControlRow(
        binding: ThermostatControlBarBinding,
        resTuple: ActionStyle
    ) {
        binding.root.visibility = VISIBLE
        binding.root.setEnabled(true)

        binding.icon.setImageResource(resTuple.icon)
        // A colour of 0 skips tinting and leaves the icon's current tint.
        if (resTuple.color != 0) {
            ColorUtils.setDrawableTint(binding.icon, resTuple.color)
        }
        binding.buttonStatus.text = resTuple.str
        binding.buttonName.setTextColor(
            ContextColors.getColor(context, CommonColors.text_secondary)
        )
        binding.buttonStatus.setTextColor(
            ContextColors.getColor(
                context,
                CommonColors.gray_100
            )
        )
    }

    /**
     * Wires the heat arrows to the plain heat actions, then binds the cool arrows as well. Each
     * arrow's enabled state and its action come from one adapter pair: the up arrow takes
     * canDecreaseHeat with decreaseHeat, and the down arrow takes canIncreaseHeat with
     * increaseHeat.
     */
    private fun bindHeatArrows() {
        heatSetpointController.setpointUpArrow.apply {
            updateArrowEnabled(this, thermostatStateAdapter.canDecreaseHeat())
            setArrowClickListener(
                this,
                ColorResources.thermostat_heat,
                setpointAction = { thermostatStateAdapter.decreaseHeat() })
            // The touch and TalkBack paths share holdJob and clearHighlightRunnable, so a release
            // on either one cancels whichever loop is current.
            setArrowClickListenerForTalkbackGestures(
                this,
                ColorResources.thermostat_heat,
                setpointAction = { thermostatStateAdapter.decreaseHeat() })
        }

        heatSetpointController.setpointDownArrow.apply {
            updateArrowEnabled(this, thermostatStateAdapter.canIncreaseHeat())
            setArrowClickListener(
                this,
                ColorResources.thermostat_heat,
                setpointAction = { thermostatStateAdapter.increaseHeat() })
            setArrowClickListenerForTalkbackGestures(
                this,
                ColorResources.thermostat_heat,
                setpointAction = { thermostatStateAdapter.increaseHeat() })
        }

        bindCoolArrows()
    }

    /**
     * Follows the same pattern for cool, all tinted with the cool colour. The up arrow uses
     * canDecreaseCool with decreaseCool, and the down arrow uses canIncreaseCool with
     * increaseCool.
     */
    private fun bindCoolArrows() {
        coolSetpointController.setpointUpArrow.apply {
            updateArrowEnabled(this, thermostatStateAdapter.canDecreaseCool())
            setArrowClickListener(
                this,
                ColorResources.thermostat_cool,
                setpointAction = { thermostatStateAdapter.decreaseCool() })
            setArrowClickListenerForTalkbackGestures(
                this,
                ColorResources.thermostat_cool,
                setpointAction = { thermostatStateAdapter.decreaseCool() })
        }
        coolSetpointController.setpointDownArrow.apply {
            updateArrowEnabled(this, thermostatStateAdapter.canIncreaseCool())
            setArrowClickListener(
                this,
                ColorResources.thermostat_cool,
                setpointAction = { thermostatStateAdapter.increaseCool() })
            setArrowClickListenerForTalkbackGestures(
                this,
                ColorResources.thermostat_cool,
                setpointAction = { thermostatStateAdapter.increaseCool() })
        }
    }

    /**
     * Centres the ambient value in the parent. The heat controller goes between it and the right
     * edge, the cool controller between the left edge and it, and the caption between cool and
     * heat.
     */
    private fun applyHeatLayout() {
        val layout = binding.contentLayout
        // Here idRight holds the cool controller's id and idLeft the heat controller's id.
        val (idRight, idLeft) = Pair(
            layout.coolSetpointController.root.id,
            layout.heatSetpointController.root.id
        )
        val set =
            ConstraintSet().apply {
                clone(layout.root)
                // Normalize horizontal chains
                connect(
                    idLeft,
                    ConstraintSet.START,
                    layout.ambientTemperature.id,
                    ConstraintSet.END
                )
                connect(idLeft, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(
                    idRight,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    idRight,
                    ConstraintSet.END,
                    layout.ambientTemperature.id,
                    ConstraintSet.START
                )

                connect(
                    layout.ambientTemperature.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    layout.ambientTemperature.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )

                connect(
                    layout.ambientTemperatureCaption.id,
                    ConstraintSet.START,
                    idRight,
                    ConstraintSet.END
                )
                connect(
                    layout.ambientTemperatureCaption.id,
                    ConstraintSet.END,
                    idLeft,
                    ConstraintSet.START
                )
            }
        set.applyTo(layout.root)
    }

    /**
     * Binds only the heat arrows, to the emergency heat actions, and the cool arrows keep any
     * earlier binding. The tint is the emergency colour in aux heat mode and the heat colour
     * otherwise.
     */
    private fun bindEmergencyHeatArrows() {
        val tint =
            if (thermostatStateAdapter.fanMode == TemperatureMode.AUX_HEAT_MODE.value) ColorResources.thermostat_emergency else ColorResources.thermostat_heat
        heatSetpointController.setpointUpArrow.apply {
            updateArrowEnabled(this, thermostatStateAdapter.canDecreaseEmergencyHeat())
            setArrowClickListener(this, tint, setpointAction = { thermostatStateAdapter.decreaseEmergencyHeat() })
            setArrowClickListenerForTalkbackGestures(this, tint, setpointAction = { thermostatStateAdapter.decreaseEmergencyHeat() })
        }
        heatSetpointController.setpointDownArrow.apply {
            updateArrowEnabled(this, thermostatStateAdapter.canIncreaseEmergencyHeat())
            setArrowClickListener(this, tint, setpointAction = { thermostatStateAdapter.increaseEmergencyHeat() })
            setArrowClickListenerForTalkbackGestures(this, tint, setpointAction = { thermostatStateAdapter.increaseEmergencyHeat() })
        }
    }

    /**
     * Puts heat on the left of the centred ambient value and cool on its right. Unlike
     * applyHeatLayout, it leaves the caption's constraints as they were.
     */
    private fun applyCoolLayout() {
        val layout = binding.contentLayout
        val (idLeft, idRight) = Pair(
            layout.heatSetpointController.root.id,
            layout.coolSetpointController.root.id
        )
        val set =
            ConstraintSet().apply {
                clone(layout.root)
                // Normalize horizontal chains
                connect(idRight, ConstraintSet.START, layout.ambientTemperature.id, ConstraintSet.END)
                connect(idRight, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(idLeft, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(idLeft, ConstraintSet.END, layout.ambientTemperature.id, ConstraintSet.START)

                connect(layout.ambientTemperature.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(layout.ambientTemperature.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        set.applyTo(layout.root)
    }

    /**
     * Acts only in temperature mode 2, where it removes left and right padding from both setpoint
     * values. Top and bottom are taken from this card's own padding, not from the text views.
     */
    private fun updateSetpointPadding() {
        if (thermostatStateAdapter.getTemperatureMode() == 2) {
            coolSetpointController.setpointValue.setPadding(
                0,
                paddingTop,
                0,
                paddingBottom
            )
            heatSetpointController.setpointValue.setPadding(
                0,
                paddingTop,
                0,
                paddingBottom
            )
        }
    }

    /**
     * Reacts only to a change in the arrow's enabled state after ViewUtils.setEnabled. Going from
     * enabled to disabled schedules the highlight to clear in 2000 ms, and going back to enabled
     * cancels that pending clear. If the state does not change, the handler is left alone.
     */
    private fun updateArrowEnabled(setpointArrow: View, shouldEnable: Boolean) {
        val wasEnabled = setpointArrow.isEnabled
        ViewUtils.setEnabled(setpointArrow, shouldEnable)
        if (wasEnabled && !setpointArrow.isEnabled) {
            handler.postDelayed(clearHighlightRunnable, 2000)
        } else if (!wasEnabled && setpointArrow.isEnabled) {
            handler.removeCallbacks(clearHighlightRunnable)
        }
    }

    /**
     * Handles a touch press in two phases. ACTION_DOWN blurs the ambient value and starts a
     * coroutine that applies one step and shows the new target; after a 1000 ms hold it repeats
     * every 250 ms while the arrow stays enabled. Example: if the arrow is held for 1600 ms, steps
     * run at 0, 1000, 1250 and 1500 ms, four in all. ACTION_UP or ACTION_CANCEL cancels the loop,
     * asks the adapter to refresh, calls performClick and schedules the clear in 2000 ms. The
     * listener returns true, so it consumes every event.
     */
    private fun setArrowClickListener(
        setpointArrow: View,
        targetSetpointTint: Int,
        setpointAction: () -> Unit
    ) {
        setpointArrow.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops a clear scheduled by an earlier release from ending the highlight in
                    // the middle of this press.
                    handler.removeCallbacks(clearHighlightRunnable)
                    // A mask filter still on the ambient paint means the previous highlight has
                    // not finished. In that case the blur jumps to full at once instead of
                    // animating for 250 ms, and the target text is not faded in again.
                    val hasSetpointBeenClicked = ambientTemperatureView.paint.maskFilter != null

                    if (!hasSetpointBeenClicked) {
                        startBlurAnimation(ambientTemperatureView, desiredDuration = 250)
                    } else {
                        startBlurAnimation(ambientTemperatureView, desiredDuration = 0)
                    }

                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    holdJob = coroutineScope.launch {
                        setpointAction()
                        updateSetpointTemperature(thermostatStateAdapter.getTargetSetpoint(), targetSetpointTint)

                        // Only on a fresh press is the target text given a full blur and then
                        // unblurred, which fades it in.
                        if (!hasSetpointBeenClicked) {
                            setpointTargetTextView.paint.maskFilter =
                                BlurMaskFilter(64F, BlurMaskFilter.Blur.NORMAL)
                            startUnblurAnimation(setpointTargetTextView)
                        }

                        // Wait before repeating while the arrow is held
                        delay(1000)

                        // The loop stops once the job is cancelled or the arrow is no longer
                        // enabled.
                        while (isActive && setpointArrow.isEnabled) {
                            // Add haptic feedback for successive calls
                            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                            // Execute the setpoint action
                            setpointAction()

                            // Update the UI
                            updateSetpointTemperature(
                                thermostatStateAdapter.getTargetSetpoint(),
                                targetSetpointTint
                            )

                            delay(250)
                        }

                        // Runs when the loop ends without cancellation, for example when the arrow
                        // becomes disabled. A cancel during a delay throws out of the coroutine
                        // and skips this call, and the release branch makes its own refresh call.
                        thermostatStateAdapter.scheduleRefresh()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    holdJob?.cancel()
                    holdJob = null

                    thermostatStateAdapter.scheduleRefresh()
                    // Calling performClick from the touch listener keeps the view's normal click
                    // handling and accessibility click events working.
                    setpointArrow.performClick()
                    handler.postDelayed(clearHighlightRunnable, 2000)
                }
            }
            true
        }
    }

    /**
     * Gives accessibility input the same arrow behaviour through an AccessibilityDelegate. The
     * start of a touch interaction begins a hold loop like ACTION_DOWN. Its end, or cleared focus,
     * cancels the loop, refreshes and schedules the clear, while a click action applies a single
     * step. Both overrides return true for every event or action.
     */
    private fun setArrowClickListenerForTalkbackGestures(
        view: View,
        targetSetpointTint: Int,
        setpointAction: () -> Unit
    ) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                when (event.eventType) {
                    AccessibilityEvent.TYPE_TOUCH_INTERACTION_START -> {
                        handler.removeCallbacks(clearHighlightRunnable)

                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        // Unlike the touch path, the blur starts after the first step. The repeat
                        // loop below only calls setpointAction and does not update the target
                        // text.
                        holdJob = coroutineScope.launch {
                            setpointAction()

                            updateSetpointTemperature(thermostatStateAdapter.getTargetSetpoint(), targetSetpointTint)

                            // Only run animations on first initial press
                            if (ambientTemperatureView.paint.maskFilter == null) {
                                startBlurAnimation(ambientTemperatureView, desiredDuration = 250L)

                                setpointTargetTextView.paint.maskFilter =
                                    BlurMaskFilter(64F, BlurMaskFilter.Blur.NORMAL)
                                startUnblurAnimation(setpointTargetTextView)
                            }

                            // Wait before repeating while the interaction lasts
                            delay(1000)

                            while (isActive && view.isEnabled) {
                                // Add haptic feedback for successive calls
                                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                                // Execute the setpoint action
                                setpointAction()

                                delay(250)
                            }

                            thermostatStateAdapter.scheduleRefresh()
                        }
                    }

                    AccessibilityEvent.TYPE_TOUCH_INTERACTION_END, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED -> {
                        holdJob?.cancel()
                        holdJob = null

                        thermostatStateAdapter.scheduleRefresh()
                        handler.postDelayed(clearHighlightRunnable, 2000)
                    }
                }
                return true
            }

            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                // super runs first, so the default handling of the action, such as the host's
                // click for ACTION_CLICK, happens before the setpoint step.
                super.performAccessibilityAction(host, action, args)

                when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        handler.removeCallbacks(clearHighlightRunnable)

                        if (ambientTemperatureView.paint.maskFilter == null) {
                            startBlurAnimation(ambientTemperatureView, desiredDuration = 250L)
                        }

                        setpointAction()

                        updateSetpointTemperature(thermostatStateAdapter.getTargetSetpoint(), targetSetpointTint)

                        if (ambientTemperatureView.paint.maskFilter == null) {
                            setpointTargetTextView.paint.maskFilter =
                                BlurMaskFilter(64F, BlurMaskFilter.Blur.NORMAL)
                            startUnblurAnimation(setpointTargetTextView)
                        }

                        thermostatStateAdapter.scheduleRefresh()
                        // Each click re-arms the 2000 ms clear, so quick repeated clicks keep the
                        // highlight up.
                        handler.postDelayed(clearHighlightRunnable, 2000)
                    }
                }
                return true
            }
        }
    }

    /**
     * Reuses blurAnimator for whichever view is given, replacing its update listeners so only this
     * view is redrawn. Each frame sets a new BlurMaskFilter with the animated radius between 16
     * and 64, and a duration of 0 jumps straight to the end radius. No end listener is added, so
     * the mask stays on until an unblur clears it.
     */
    private fun startBlurAnimation(desiredTextView: TextView, desiredDuration: Long) {
        blurAnimator.duration = desiredDuration
        blurAnimator.removeAllUpdateListeners()
        blurAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val blurMask = BlurMaskFilter(value, BlurMaskFilter.Blur.NORMAL)
            desiredTextView.paint.maskFilter = blurMask
            desiredTextView.invalidate()
        }
        blurAnimator.start()
    }

    /**
     * One animator is shared across views. Removing all listeners before adding new ones means
     * that starting it for one view drops the end listener of any view it was running for. After
     * 250 ms the radius reaches 1, and BlurEndListener then clears the mask.
     */
    private fun startUnblurAnimation(desiredTextView: TextView) {
        unBlurAnimator.duration = 250
        unBlurAnimator.removeAllUpdateListeners()
        unBlurAnimator.removeAllListeners()
        unBlurAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val blurMask = BlurMaskFilter(value, BlurMaskFilter.Blur.NORMAL)
            desiredTextView.paint.maskFilter = blurMask
            desiredTextView.invalidate()
        }
        unBlurAnimator.addListener(
            BlurEndListener(desiredTextView)
        )
        unBlurAnimator.start()

    }

    /**
     * NONE is compared by identity and hides the pill. Any other event shows the pill with the
     * style's text, text colour and background tint, and the polling text is used when the adapter
     * reports the fan as supported.
     */
    override fun setUpThermostatStatusPill(statusType: AlertEvent) {
        val styler = ThermostatStatusStyles(context)
        val status = styler.get(statusType.value)
        val view = binding.contentLayout
        if (statusType === AlertEvent.NONE) {
            view.thermostatStatus.isVisible = false
        } else {
            view.thermostatStatus.isVisible = true
            val statusView: TextView = view.thermostatStatus
            // Common View UI changes
            statusView.text =
                if (thermostatStateAdapter.isFanSupported()) status.pollingStr else status.str
            statusView.setTextColor(status.colorText)
            ColorUtils.setBackgroundTint(statusView, status.color)
        }
    }

    /**
     * Only the end callback acts: it removes the mask filter and redraws, so later presses see
     * maskFilter == null again. A cancelled Animator reports end after cancel, so cancelling
     * clears the mask too.
     */
    class BlurEndListener(private val view: TextView) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            view.paint.maskFilter = null
            view.invalidate()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

    /**
     * Shows the ambient value and caption again and hides the malfunction glyph. The controllers
     * and control rows are left as they are.
     */
    override fun hideEmptyState() {
        val layout = binding.contentLayout
        layout.ambientTemperature.isVisible = true
        layout.malfunctionGlyph.isVisible = false
        layout.ambientTemperatureCaption.isVisible = true
    }

    /**
     * Shows both controllers and recolours the ambient value unless a highlight is in progress. It
     * then applies the side-by-side cool layout and binds all four arrows.
     */
    override fun hideSetpointError() {
        val layout = binding.contentLayout
        layout.heatSetpointController.root.isVisible = true
        layout.coolSetpointController.root.isVisible = true

        // only show ambient text color if they are not in setpoint taping mode
        if (layout.ambientTemperature.paint.maskFilter == null) {
            layout.ambientTemperature.setTextColor(
                ContextColors.getColor(context, thermostatStateAdapter.getAmbientTemperatureColor())
            )
        }

        applyCoolLayout()
        bindHeatArrows()
    }
}
