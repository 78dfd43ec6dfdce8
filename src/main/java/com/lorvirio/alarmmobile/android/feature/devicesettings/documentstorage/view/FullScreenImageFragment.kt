/*
 * Shows one image full screen and lets the user zoom and double-tap it. newInstance stores the
 * image Uri in the arguments, and onViewCreated reads it back, has Glide load it into the image
 * view and builds the gesture detectors. Every touch on the root view then goes through onTouch,
 * which hands it to all three detectors. The scale and double-tap listeners get the same
 * VideoGestureDetector instance, so all three work from one shared object.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.ui.binding2.FullScreenImageBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.bumptech.glide.Glide
import app.ui.fragmentViewBinding
import app.video.gesture.DoubleTapGestureListener
import app.video.gesture.VideoGestureDetector
import app.video.gesture.VideoScaleGestureListener
import app.resources2.LayoutIds

class FullScreenImageFragment : AlarmFragment(LayoutIds.full_screen_image_fragment_layout), View.OnTouchListener {
    private val binding: FullScreenImageBinding by fragmentViewBinding(FullScreenImageBinding::bind)

    private lateinit var gestureDetector: GestureDetector
    private lateinit var videoDoubleTapListener: VideoGestureDetector
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    override fun isRecording(): Boolean = true

    override fun isToolbarEnabled(): Boolean = false

    override fun isPhoneLayout(): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // Touches are taken on the root rather than the image, so gestures work anywhere on
        // screen. The detectors onTouch needs are assigned further down in this method.
        binding.root.setOnTouchListener(this)
        binding.closeButton.root.setOnClickListener(this::onCloseClicked)

        // Requires the fragment to be made by newInstance: without an IMAGE_URI argument the value
        // is null and the cast to Uri throws.
        val uri = arguments?.get("IMAGE_URI") as Uri
        context?.let {
            Glide.with(it)
                    .load(uri)
                    .into(binding.fullScreenImage)
        }

        videoDoubleTapListener = VideoGestureDetector(binding.fullScreenImage)
        gestureDetector = GestureDetector(requireContext(), DoubleTapGestureListener(binding.fullScreenImage, binding.root, videoDoubleTapListener))
        scaleGestureDetector = ScaleGestureDetector(requireContext(), VideoScaleGestureListener(binding.fullScreenImage, binding.root, videoDoubleTapListener))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        videoDoubleTapListener.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Returning true for every event, including the first down, keeps the rest of each gesture
        // coming to this listener.
        return true
    }

    private fun onCloseClicked(view: View) {
        clearFilters()
    }

    companion object {
        fun newInstance(imageUri: Uri) : FullScreenImageFragment {
            val newFragment = FullScreenImageFragment()

            val args = Bundle()
            // This key must match the one read back in onViewCreated.
            args.putParcelable("IMAGE_URI", imageUri)
            newFragment.arguments = args

            return newFragment
        }
    }
}
