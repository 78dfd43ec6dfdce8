/*
 * Shows a post-installation step with a title, a description, an image, a numbered instruction
 * list and an action button, all filled in by a presenter built from the fragment arguments.
 * newInstance flattens a config object into bundle entries, and createPresenter rebuilds an
 * equivalent config from them, so the keys in both places must match. The presenter then drives
 * the view methods. The button forwards clicks to the presenter only once setButtonTitle has
 * attached the listener.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import jallenix.steps.DoorbellInstallAction
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationSimpleTextImageInstructionsPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSimpleTextImageInstructionsPresenterImpl
import com.bumptech.glide.Glide
import app.jallenix.wizard.PostInstallationStepSimpleTextImageInstructionsConfig
import app.controller.LoginCommandHandler
import androidx.core.os.BundleCompat
import app.ui.binding2.InstructionListItemBinding
import app.ui.binding2.InstructionsBinding
import app.camera.ui.DraleRoNavigator
import app.resources2.LayoutIds
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

@Suppress("MaxLineLength")
class PostInstallationStepSimpleTextImageInstructionsFragment :
  BasePostInstallationStepFragment<LoginCommandHandler, PostInstallationStepSimpleTextImageInstructionsView, PostInstallationSimpleTextImageInstructionsPresenter>(
    LayoutIds.post_installation_simple_text_image_instructions
  ), PostInstallationStepSimpleTextImageInstructionsView {

  companion object {
    fun newInstance(
      camera: SharedInstallingCamera?,
      position: Int,
      config: PostInstallationStepSimpleTextImageInstructionsConfig,
    ): PostInstallationStepSimpleTextImageInstructionsFragment {
      return PostInstallationStepSimpleTextImageInstructionsFragment().apply {
        arguments = Bundle().apply {
          putParcelable("EXTRA_CAMERA", camera)
          putInt("EXTRA_POSITION", position)
          putString("EXTRA_IMAGE_URL", config.imageLocation)
          putString("EXTRA_TEXT", config.text)
          putString("EXTRA_TITLE", config.title)
          putString("EXTRA_INSTRUCTIONS_HEADER", config.instructionsHeader)
          // Copied into an ArrayList because the bundle stores string lists only as that type.
          putStringArrayList("EXTRA_INSTRUCTIONS", ArrayList(config.instructions))
          putString("EXTRA_BUTTON_TITLE", config.buttonTitle)
          // The action travels as its int value and is turned back into a DoorbellInstallAction by
          // fromValue in createPresenter.
          putInt("EXTRA_BUTTON_ACTION", config.buttonAction.value)
        }
      }
    }

    /**
     * Created once in the companion and handed to every camera model selection opened from any
     * instance of this fragment.
     */
    private val defaultSelection = arrayListOf<Int>().apply {
      add(1)
    }
  }

  private val binding: InstructionsBinding by viewBinding(InstructionsBinding::bind)

  override fun navigateToCameraModelSelection() {
    // When the fragment isn't ready the request is dropped, not queued, so nothing happens.
    if (!isReady) {
      return
    }
    // The pop runs first, so the selection screen is opened on the stack as it stands after
    // popping.
    DraleRoNavigator.popBackToOriginalLocation(parentFragmentManager, false)
    openFragment(
      SelectCameraModelFragment.createWithOptions(
        videoDeviceTypes = defaultSelection,
      ),
      true
    )
  }

  override fun showText(text: String) {
    binding.stepHeader.desc.text = text
  }

  override fun setInstructionsHeader(instructionsHeader: String) {
    binding.header.text = instructionsHeader
  }

  override fun loadImage(imageUrl: String) {
    if (imageUrl.endsWith(".gif")) {
      Glide.with(this)
        .asGif()
        .load(
          imageUrl
        ).into(binding.stepImage)
    } else {
      Glide.with(this)
        .load(
          imageUrl
        ).into(binding.stepImage)
    }
  }

  override fun showInstructions(instructions: List<String>) {
    // Each call replaces the adapter with a new one; disabling the list keeps its rows from
    // responding to touches.
    binding.listView.adapter = InstructionsAdapter(requireContext(), instructions)
    binding.listView.isEnabled = false
  }

  override fun createPresenter(): PostInstallationStepSimpleTextImageInstructionsPresenterImpl? {
    // Returns null when no arguments are set; missing or null strings become empty, a missing list
    // becomes empty, a missing position reads as 0 and a missing button action reads as NONE.
    val bundle = arguments ?: return null

    return PostInstallationStepSimpleTextImageInstructionsPresenterImpl(
      alarmApplication,
      SystemGroupStoreDelegate(),
      SessionManager2(),
      BundleCompat.getParcelable(bundle, "EXTRA_CAMERA", SharedInstallingCamera::class.java),
      bundle.getInt("EXTRA_POSITION"),
      PostInstallationStepSimpleTextImageInstructionsConfig(
        bundle.getString("EXTRA_TITLE", ""),
        bundle.getString("EXTRA_TEXT", ""),
        bundle.getString("EXTRA_IMAGE_URL", ""),
        bundle.getString("EXTRA_INSTRUCTIONS_HEADER", ""),
        bundle.getStringArrayList("EXTRA_INSTRUCTIONS") ?: arrayListOf(),
        bundle.getString("EXTRA_BUTTON_TITLE", ""),
        DoorbellInstallAction.fromValue(bundle.getInt("EXTRA_BUTTON_ACTION", DoorbellInstallAction.NONE.value))
      )
    )
  }

  override fun setButtonTitle(buttonTitle: String) {
    binding.postInstallButton.text = buttonTitle

    // The listener is set here rather than when the view is created, so the button ignores taps
    // until the presenter sets its title; a later call replaces the listener.
    binding.postInstallButton.setOnClickListener {
      presenter.onInstallButtonClicked()
    }
  }

  override fun setTitle(title: String) {
    binding.stepHeader.title.text = title
  }

  private class InstructionsAdapter(context: Context, instructions: List<String>) :
    ArrayAdapter<String>(context, LayoutIds.post_installation_instruction_list_item, instructions) {
    /**
     * Recycles convertView by binding to it when one is given, otherwise inflates a new row
     * without attaching it to the parent.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val instruction = getItem(position)
      val itemView: View
      var itemViewBinding: InstructionListItemBinding? = null
      if (convertView == null) {
        itemViewBinding = InstructionListItemBinding.inflate(
          LayoutInflater.from(context),
          parent,
          false
        )
        itemView = itemViewBinding.root
      } else {
        itemViewBinding = InstructionListItemBinding.bind(convertView)
        itemView = convertView
      }

      // Surrounding whitespace is trimmed from the text; a null item sets null text.
      itemViewBinding?.text?.text =
        instruction?.trim()
      // Numbers start at 1: position 0 shows "1" and position 2 shows "3".
      itemViewBinding?.number?.text = "${position + 1}"

      return itemView
    }
  }
}
