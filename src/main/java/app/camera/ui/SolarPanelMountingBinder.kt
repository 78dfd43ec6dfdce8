/*
 * Drives the solar panel card through two stages. bindYesNoButtons shows the yes and no buttons
 * and wires their callbacks. bindSolarPanelInstructions then hides both buttons, shows a done
 * button, and fills in the instructions title and a five-step description. The yes/no click
 * listeners stay attached after the buttons are hidden, but the user can no longer reach them.
 */
package app.camera.ui

import android.content.res.Resources
import android.view.View
import app.resources2.DimenRes
import app.resources2.StringResources
import app.text.SpannedTextFormatter
import app.ui.binding2.SolarPanelBinding

/**
 * Function used to register and bind yes no button to operate logic.
 */
fun SolarPanelBinding.bindYesNoButtons(
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
) {
    yesButton.run {
        visibility = View.VISIBLE
        setOnClickListener { onYesClick.invoke() }
    }
    noButton.run {
        visibility = View.VISIBLE
        setOnClickListener { onNoClick.invoke() }
    }
}

/**
 * Hides the yes/no buttons and shows the solar panel mounting instructions with a done button.
 */
fun SolarPanelBinding.bindSolarPanelInstructions(
    resources: Resources,
    onDoneClick: () -> Unit,
) {
    // Hiding these is what turns the question stage into the instructions stage; the done button
    // becomes the only action left.
    yesButton.visibility = View.GONE
    noButton.visibility = View.GONE
    doneButton.run {
        visibility = View.VISIBLE
        setOnClickListener { onDoneClick.invoke() }
    }
    solarPanelTitle.text = resources.getString(
        StringResources.solar_panel_mounting_instructions_title
    )
    // The order of this list is the order the steps are displayed, starting with step1.
    val listItems = listOf(
        resources.getString(StringResources.solar_panel_mounting_instructions_step1),
        resources.getString(StringResources.solar_panel_mounting_instructions_step2),
        resources.getString(StringResources.solar_panel_mounting_instructions_step3),
        resources.getString(StringResources.solar_panel_mounting_instructions_step4),
        resources.getString(StringResources.solar_panel_mounting_instructions_step5),
    )
    // The gap is read in whole pixels because the formatter takes an integer indent.
    val lineSpacer = resources.getDimensionPixelSize(DimenRes.hanging_indent_gap)

    solarPanelDescription.text = SpannedTextFormatter.format(
        items = listItems,
        indentGap = lineSpacer
    )
}
