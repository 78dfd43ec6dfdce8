/*
 * Shows one post-installation step made of a title, a description and an image, filled in by a
 * presenter that this fragment builds from its own arguments. newInstance packs the camera, the
 * step position and the three strings into the argument bundle. createPresenter later reads them
 * back under the same keys and hands them to the presenter, which then calls setTitle, showText
 * and loadImage to fill the layout. The key strings are written out in both places, so a renamed
 * key must change in both.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BasePostInstallationStepPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSimpleTextImagePresenterImpl
import com.bumptech.glide.Glide
import app.jallenix.wizard.PostInstallationStepSimpleTextImageConfig
import app.controller.LoginCommandHandler
import androidx.core.os.BundleCompat
import app.ui.binding2.SimpleTextImageStepBinding
import app.resources2.LayoutIds
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

@Suppress("MaxLineLength")
class PostInstallationStepSimpleTextImageFragment :
  BasePostInstallationStepFragment<LoginCommandHandler, PostInstallationStepSimpleTextImageView, BasePostInstallationStepPresenter<PostInstallationStepSimpleTextImageView, LoginCommandHandler>>(
    LayoutIds.post_installation_simple_text_image
  ), PostInstallationStepSimpleTextImageView {

  companion object {
    fun newInstance(
      camera: SharedInstallingCamera?,
      position: Int,
      imageLocation: String,
      text: String,
      title: String
    ): PostInstallationStepSimpleTextImageFragment {
      return PostInstallationStepSimpleTextImageFragment().apply {
        arguments = Bundle().apply {
          putParcelable("EXTRA_CAMERA", camera)
          putInt("EXTRA_POSITION", position)
          putString("EXTRA_IMAGE_URL", imageLocation)
          putString("EXTRA_TEXT", text)
          putString("EXTRA_TITLE", title)
        }
        removePresenter()
      }
    }
  }

  private val binding: SimpleTextImageStepBinding by viewBinding(SimpleTextImageStepBinding::bind)

  override fun showText(text: String) {
    binding.header.desc.text = text
  }

  override fun loadImage(imageUrl: String) {
    // The suffix test is case-sensitive and looks at the whole string, so "a.gif" takes the
    // animated GIF path while "a.GIF" or "a.gif?v=2" falls through to the ordinary load.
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

  override fun createPresenter(): PostInstallationStepSimpleTextImagePresenterImpl? {
    // Without arguments no presenter is built and null is returned; missing or null strings become
    // empty, and a missing position reads as 0.
    val bundle = arguments ?: return null
    return PostInstallationStepSimpleTextImagePresenterImpl(
      alarmApplication,
      SystemGroupStoreDelegate(),
      SessionManager2(),
      BundleCompat.getParcelable(bundle, "EXTRA_CAMERA", SharedInstallingCamera::class.java),
      bundle.getInt("EXTRA_POSITION"),
      PostInstallationStepSimpleTextImageConfig(
        bundle.getString("EXTRA_IMAGE_URL", ""), bundle.getString("EXTRA_TEXT", ""), bundle.getString("EXTRA_TITLE", "")
      )
    )
  }

  override fun setTitle(title: String) {
    binding.header.title.text = title
  }
}
