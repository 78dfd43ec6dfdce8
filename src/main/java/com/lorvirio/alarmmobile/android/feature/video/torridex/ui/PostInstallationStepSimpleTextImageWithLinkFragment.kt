/*
 * Shows a post-installation step with a title, a description, secondary text, an image and a
 * tappable link that the presenter handles. newInstance flattens the config into bundle entries,
 * storing the web view target as its ScreenId int value, and createPresenter rebuilds the config
 * from the same keys. Once the view exists, onViewCreated calls the presenter's onResume6, and the
 * presenter fills the layout through the view methods. Link taps reach the presenter only after
 * setLinkText has attached the listener.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSimpleTextImageWithLinkPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSimpleTextImageWithLinkPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.bumptech.glide.Glide
import app.jallenix.wizard.PostInstallationStepSimpleTextImageWithLinkConfig
import app.controller.LoginCommandHandler
import androidx.core.os.BundleCompat
import app.ui.binding2.SimpleTextImageStepBinding2
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.screen2.ScreenId

@Suppress("MaxLineLength")
class PostInstallationStepSimpleTextImageWithLinkFragment :
  BasePostInstallationStepFragment<LoginCommandHandler, PostInstallationStepSimpleTextImageWithLinkView, PostInstallationStepSimpleTextImageWithLinkPresenter>(
    LayoutIds.post_installation_simple_text_image_with_link
  ),
  PostInstallationStepSimpleTextImageWithLinkView {

  companion object {
    fun newInstance(
      camera: SharedInstallingCamera?,
      position: Int,
      config: PostInstallationStepSimpleTextImageWithLinkConfig
    ): PostInstallationStepSimpleTextImageWithLinkFragment {
      return PostInstallationStepSimpleTextImageWithLinkFragment().apply {
        arguments = Bundle().apply {
          putParcelable("EXTRA_CAMERA", camera)
          putInt("EXTRA_POSITION", position)
          putString("EXTRA_IMAGE_URL", config.imageLocation)
          putString("EXTRA_TEXT", config.text)
          putString("EXTRA_TITLE", config.title)
          putString("EXTRA_SECONDARY_TEXT", config.secondaryText)
          putString("EXTRA_LINK_TEXT", config.linkText)
          putInt("EXTRA_WEBVIEW_ITEM", config.webViewForLink.value)
        }
      }
    }
  }

  private val binding: SimpleTextImageStepBinding2 by viewBinding(SimpleTextImageStepBinding2::bind)

  override fun openWebView(webViewItemEnum: ScreenId, modelName: String) {
    // Pushes a web view fragment for the given screen and model name, using the add-devices title
    // string both as a resource id and as resolved text.
    openFragment(
      EmberWebViewFragment.newInstance(
        webViewItemEnum,
        modelName,
        StringResources.camera_installations_add_devices_title,
        getString(StringResources.camera_installations_add_devices_title),
        -1,
        true,
        false,
        true
      ),
      true
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the base class's onViewCreated, and again each time the fragment's view is
    // created.
    presenter.onResume6()
  }

  override fun showText(text: String) {
    binding.header.desc.text = text
  }

  override fun setSecondaryText(secondaryText: String) {
    binding.secondaryText.text = secondaryText
  }

  override fun setLinkText(linkText: String) {
    binding.linkText.text = linkText
    // The listener is attached together with the text, so the link stays inert until the presenter
    // sets it; later calls replace the listener.
    binding.linkText.setOnClickListener {
      presenter.onWebLinkClicked()
    }
  }

  override fun loadImage(imageUrl: String) {
    // The suffix test is case-sensitive and covers the whole URL: "b.gif" loads as an animated
    // GIF, while "b.GIF" or "b.gif?x=1" loads as a plain image.
    if (imageUrl.endsWith(".gif")) {
      Glide.with(this)
        .asGif()
        .load(
          imageUrl
        ).into(binding.image)
    } else {
      Glide.with(this)
        .load(
          imageUrl
        ).into(binding.image)
    }
  }

  override fun createPresenter(): PostInstallationStepSimpleTextImageWithLinkPresenterImpl? {
    // Returns null without arguments; missing or null strings become empty, a missing position
    // reads as 0, and a missing web view target reads as ScreenId.NOT_SET.
    val bundle = arguments ?: return null
    return PostInstallationStepSimpleTextImageWithLinkPresenterImpl(
      alarmApplication,
      SystemGroupStoreDelegate(),
      SessionManager2(),
      BundleCompat.getParcelable(bundle, "EXTRA_CAMERA", SharedInstallingCamera::class.java),
      bundle.getInt("EXTRA_POSITION"),
      PostInstallationStepSimpleTextImageWithLinkConfig(
        bundle.getString("EXTRA_TITLE", ""),
        bundle.getString("EXTRA_TEXT", ""),
        bundle.getString("EXTRA_SECONDARY_TEXT", ""),
        bundle.getString("EXTRA_IMAGE_URL", ""),
        bundle.getString("EXTRA_LINK_TEXT", ""),
        ScreenId.fromValue(bundle.getInt("EXTRA_WEBVIEW_ITEM", ScreenId.NOT_SET.value))
      )
    )
  }

  override fun setTitle(title: String) {
    binding.header.title.text = title
  }
}
