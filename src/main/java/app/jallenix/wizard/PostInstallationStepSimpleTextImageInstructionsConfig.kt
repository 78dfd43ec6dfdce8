/*
 * Configuration for a post-installation step that shows text, an image and a headed list of
 * instructions, plus one button tied to a DoorbellInstallAction.
 */
package app.jallenix.wizard

import jallenix.steps.DoorbellInstallAction

data class PostInstallationStepSimpleTextImageInstructionsConfig(
    val title: String,
    val text: String,
    val imageLocation: String,
    val instructionsHeader: String,
    val instructions: List<String>,
    val buttonTitle: String,
    val buttonAction: DoorbellInstallAction
)
