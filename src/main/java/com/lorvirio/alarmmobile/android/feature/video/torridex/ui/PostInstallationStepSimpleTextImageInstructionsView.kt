/*
 * Declares the calls a presenter makes on the instructions step screen, on top of the shared step
 * view: the list heading, the numbered instructions, the button title, and navigation to camera
 * model selection.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationSimpleTextImageInstructionsPresenter
import app.cameras.installs.InstallationView

interface PostInstallationStepSimpleTextImageInstructionsView :
  BasePostInstallationStepView<PostInstallationSimpleTextImageInstructionsPresenter>, InstallationView {

  fun navigateToCameraModelSelection()
  fun setInstructionsHeader(instructionsHeader: String)
  fun showInstructions(instructions: List<String>)
  fun setButtonTitle(buttonTitle: String)
}
