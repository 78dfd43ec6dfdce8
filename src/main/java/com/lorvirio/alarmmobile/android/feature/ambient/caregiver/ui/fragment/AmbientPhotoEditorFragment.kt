/*
 * Lets the user pan and pinch-zoom a photo behind a fixed circular frame, then crops the framed
 * region and saves it as a JPEG. onCreateView loads the photo from the URI in the arguments with
 * Glide, sets the starting zoom from the image's long-to-short side ratio and asks the presenter
 * to show the profile image after layout. Touches on the frame view go both to a
 * ScaleGestureDetector and to a one-finger drag handler. Both change the photo view's scale and
 * bounds directly, and clampImagePosition then pulls the photo back into place. Saving crops the
 * bitmap, writes it to a file and hands the file's URI string to the presenter, while onStop and
 * showPhotoParams pass the view's scale and bounds to and from the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

import app.caregiver.AddProfilePhotoApi
import app.ui.binding2.AmbientPhotoEditorBinding
import app.image.BitmapUtils
import app.util4.Logger2 as Logger
import app.ambient6.ProfileImageParams
import app.resources2.StringResources
import math.support.MathUtils

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientPhotoEditorPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientPhotoEditorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientPhotoEditorView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException

import java.io.File
import java.io.FileOutputStream

import kotlin.math.absoluteValue

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

class AmbientPhotoEditorFragment : AlarmMvpFragment<@JvmSuppressWildcards AddProfilePhotoApi, @JvmSuppressWildcards AmbientPhotoEditorView, @JvmSuppressWildcards AmbientPhotoEditorPresenter>(), View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener,
		AmbientPhotoEditorView {

	/**
	 * Set in onCreateView. Every method below that reads this field returns early when it is null.
	 */
	private var binding: AmbientPhotoEditorBinding? = null
	private lateinit var scaleGestureDetector: ScaleGestureDetector
	/**
	 * Set true when a pinch begins and cleared only on ACTION_UP, so dragging stays off for the
	 * rest of that gesture even after one finger lifts.
	 */
	private var isScaling: Boolean = false
	/**
	 * Updated on ACTION_DOWN, and on each axis only when a move there passes PIXEL_SLOP. Smaller
	 * moves therefore add up until they pass it.
	 */
	private var lastTouchX: Float = 0.0f
	private var lastTouchY: Float = 0.0f
	/**
	 * Starting and lowest zoom; the highest is five times this. For example, a 4000x3000 bitmap
	 * gives 4000/3000 ≈ 1.33, so zoom ranges from 1.33 to about 6.67.
	 */
	private var minScale: Float = 1.0f

	override fun createPresenter(): AmbientPhotoEditorPresenter {

		// The id is -1 only when there are no arguments, because an absent key reads as 0.
		return AmbientPhotoEditorPresenterImpl(appComponent,
                gartaNiaId = this.getArguments()?.getInt(CARE_RECEIVER_ID_KEY) ?: -1)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		super.onCreateView(inflater, container, savedInstanceState)
		this.scaleGestureDetector = ScaleGestureDetector(this.requireContext(), this)

		// Initialize the ViewBinding and get the Kotlin reference to the root layout view inside the .xml file.
		val binding = AmbientPhotoEditorBinding.inflate(inflater, container, false)
		this.binding = binding
		val profilePhotoPath = this.getArguments()?.getString(PROFILE_PHOTO_KEY)
		if (profilePhotoPath != null) {
			// Both the disk cache and the memory cache are skipped, so each load decodes the URI
			// again.
			Glide.with(this)
				.asBitmap()
				.load(Uri.parse(profilePhotoPath))
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
				.listener(object: RequestListener<Bitmap> {
					override fun onLoadFailed(
						e: GlideException?,
						model: Any?,
						target: Target<Bitmap>,
						isFirstResource: Boolean
					): Boolean {
						// Returning false leaves the failure to Glide's normal handling of the
						// target.
						return false
					}

					override fun onResourceReady(
						resource: Bitmap,
						model: Any,
						target: Target<Bitmap>?,
						dataSource: com.bumptech.glide.load.DataSource,
						isFirstResource: Boolean
					): Boolean {
						if (resource != null) {
							// For example, a 1080x1920 photo gives 1920/1080 ≈ 1.78 and a square
							// photo gives 1.
							minScale = computeAspectRatio(resource.width.toFloat(), resource.height.toFloat())
							binding.profilePhoto.scaleX = minScale
							binding.profilePhoto.scaleY = minScale
							// Defers presenter.showProfileImage until a layout pass of the photo
							// view. The listener is not removed here.
							binding.profilePhoto.viewTreeObserver.addOnGlobalLayoutListener { presenter.showProfileImage() }
						}
						// Returning false lets Glide still set the bitmap into profilePhoto.
						return false
					}
				})
				.skipMemoryCache(true)
				.into(binding.profilePhoto)
		}

		binding.saveButton.setOnClickListener { clickedView -> saveEditedPhoto(binding, this@AmbientPhotoEditorFragment, clickedView) }
		// Touches are taken on the frame view rather than on the photo, and onTouch consumes all
		// of them.
		binding.profilePhotoCircleBorder.setOnTouchListener(this)
		return this.binding?.root
	}
	/**
	 * EDITED_PROFILE_PHOTO_KEY and ENCODED_PROFILE_PHOTO_KEY name the bundle that showPhoto passes
	 * to restoreState. The other keys name this fragment's arguments.
	 */
	companion object {
		private const val CARE_RECEIVER_ID_KEY = "care_receiver_id_key"
		private const val PROFILE_PHOTO_KEY = "profile_photo_key"
		private const val SCREEN_TITLE_KEY = "screen_title_key"
		private const val EDITED_PROFILE_PHOTO_KEY = "edited_profile_photo_key"
		private const val ENCODED_PROFILE_PHOTO_KEY = "encoded_profile_photo_key"

		// Minimum finger movement, in pixels, before the photo is dragged.
		private const val PIXEL_SLOP = 10.0f

		/**
		 * The result is at least 1 for positive sizes; 3000x4000 and 4000x3000 both give about
		 * 1.33.
		 */
		private fun computeAspectRatio(width: Float, height: Float): Float
        {
			return if (width > height) {
				width / height
			} else {
				height / width
			}
		}

		/**
		 * Takes the photo's current drawable, turns it into a bitmap, crops it to the frame,
		 * writes the crop to a file and passes the file's URI string to the presenter.
		 */
		private fun saveEditedPhoto(
			binding: AmbientPhotoEditorBinding,
			ambientPhotoEditorFragment: AmbientPhotoEditorFragment,
			view: View?
		) {
			val drawable = binding.profilePhoto.drawable
			if (drawable == null) {
				Logger.logDebug("No photo loaded, nothing to save")
				return
			}
			val bitmap = if (drawable is BitmapDrawable) {
				drawable.bitmap
			} else {
				// Reached only with a loaded photo, since a view without a drawable returns above.
				BitmapUtils.drawableToBitmap(drawable)
			}
			val croppedBitmap = ambientPhotoEditorFragment.cropBitmapToFrame(bitmap)
			// cropBitmapToFrame yields null only when the binding is gone.
			if (croppedBitmap != null) {
				val profilePhotoPath = ambientPhotoEditorFragment.saveBitmapToFile(croppedBitmap)
				ambientPhotoEditorFragment.presenter?.processPhoto(profilePhotoPath)
			} else {
				Logger.logDebug("No bitmap to save, did the fragment close ?")
			}
		}

		/**
		 * gartaNiaId has a default but comes before a required parameter, so a caller that leaves
		 * it out must pass screenTitleResId by name.
		 */
		fun newInstance(profilePhotoPath: String, gartaNiaId: Int = -1, screenTitleResId: Int): AmbientPhotoEditorFragment
        {
			val fragment = AmbientPhotoEditorFragment()
			val args = Bundle()
			args.putInt(CARE_RECEIVER_ID_KEY, gartaNiaId)
			args.putString(PROFILE_PHOTO_KEY, profilePhotoPath)
			args.putInt(SCREEN_TITLE_KEY, screenTitleResId)
			fragment.setArguments(args)
			return fragment
		}

	}

    /**
     * Returns first/second only when first is larger, otherwise 1. (1920, 1080) gives about 1.78
     * and (1080, 1920) gives 1.
     */
    private fun computeScaleRatio(firstValue: Int, secondValue: Int): Float {
		return if (firstValue > secondValue) {
			firstValue.toFloat() / secondValue
		} else {
			1.0f
		}
	}

	override fun showPhoto(photoPath: String, encodedImage: String) {
		val args = Bundle()
		args.putString(EDITED_PROFILE_PHOTO_KEY, photoPath)
		args.putString(ENCODED_PROFILE_PHOTO_KEY, encodedImage)
		this.restoreState(args)
		this.clearFilters()
	}

	/**
	 * Clamping after each scale step keeps a zoom-out from leaving the photo misplaced. Returning
	 * true marks the event handled, so the detector measures the next scaleFactor from here.
	 */
	override fun onScale(detector: ScaleGestureDetector): Boolean {
		scaleImage(detector)

		clampImagePosition()

		return true
	}

	override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
		isScaling = true
		return true
	}

	/**
	 * isScaling is cleared on ACTION_UP instead.
	 */
	override fun onScaleEnd(detector: ScaleGestureDetector) {
	}

	private fun scaleImage(detector: ScaleGestureDetector) {
		val binding = this.binding ?: return
		binding.profilePhoto.apply {
			// For example, with minScale 1.5, scaleX 7 and factor 1.2, the product 8.4 is held to
			// 7.5.
			scaleX = MathUtils.clampFloat(scaleX * detector.scaleFactor, minScale, minScale * 5f)

			scaleY = MathUtils.clampFloat(scaleY * detector.scaleFactor, minScale, minScale * 5f)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouch(v: View?, event: MotionEvent): Boolean {
		// The detector sees each event first, so isScaling is already set when the move branch
		// checks it.
		scaleGestureDetector.onTouchEvent(event)

		// event.action is compared unmasked, so pointer down and up events of a second finger
		// match none of these branches.
		when (event.action) {
			MotionEvent.ACTION_UP -> {
				clampImagePosition()

				isScaling = false
			}

			MotionEvent.ACTION_DOWN -> {
				lastTouchX = event.x
				lastTouchY = event.y
			}

			MotionEvent.ACTION_MOVE -> {
				if (event.pointerCount == 1 && !isScaling) {
					// Asks the scroll view and its parents not to intercept this move while the
					// photo is dragged.
					binding?.scrollView?.requestDisallowInterceptTouchEvent(true)
					dragImage(event)
				}
			}
		}
		return true
	}

	private fun dragImage(event: MotionEvent) {
        val binding = this.binding ?: return
		binding.profilePhoto.apply {
			// minScale is divided out of the short axis, horizontal for a portrait drawable. For
			// example, a portrait photo with minScale 1.78 at scaleX 3.56 gives a ratio of 2.
			val xScalingRatio = scaleX / if (drawable.intrinsicHeight > drawable.intrinsicWidth) minScale else 1f
			val yScalingRatio = scaleY / if (drawable.intrinsicWidth > drawable.intrinsicHeight) minScale else 1f
			// Overhang is how far the scaled image reaches past the view on each side; a 600 px
			// width at ratio 2 gives (1200 - 600) / 2 = 300.
			val dxImageEdgeDifference = (width * xScalingRatio - width).toInt() / 2
			val dyImageEdgeDifference = (height * yScalingRatio - height).toInt() / 2

			val dx = event.x - lastTouchX

			if (dx.absoluteValue > PIXEL_SLOP) {
				val maxRight = binding.profilePhotoCircleBorder.right - dxImageEdgeDifference
				val minLeft = binding.profilePhotoCircleBorder.left + dxImageEdgeDifference

				// For example, with a frame at 100..700, the photo at the same bounds and an
				// overhang of 300, the bounds work out to -300 and 300. That is how far the image
				// can slide before its edge meets the frame.
				val newDx = MathUtils.clampInt(dx.toInt(), maxRight - right, minLeft - left)

				left += newDx
				right += newDx

				// Updated only after an accepted move, so the next dx is measured from here.
				lastTouchX = event.x
			}

			val dy = event.y - lastTouchY

			if (dy.absoluteValue > PIXEL_SLOP) {
				val maxBottom = binding.profilePhotoCircleBorder.bottom - dyImageEdgeDifference
				val minTop = binding.profilePhotoCircleBorder.top + dyImageEdgeDifference
				val newDy = MathUtils.clampInt(dy.toInt(), maxBottom - bottom, minTop - top)

				top += newDy
				bottom += newDy

				lastTouchY = event.y
			}
		}
    }

	// Keeps the photo's edges outside the circular frame after scaling or dragging.
	private fun clampImagePosition() {
        // Overhang is computed as in dragImage, with computeScaleRatio standing in for minScale on
        // the short axis.
        val binding = this.binding ?: return
		binding.profilePhoto.apply {
			val xScalingRatio = computeScaleRatio(drawable.intrinsicHeight, drawable.intrinsicWidth)
			val yScalingRatio = computeScaleRatio(drawable.intrinsicWidth, drawable.intrinsicHeight)

			val maxWidth = (width * (scaleX / xScalingRatio) - width).toInt() / 2
			val maxHeight = (height * (scaleY / yScalingRatio) - height).toInt() / 2

			// For example, with the frame at 100..700, an overhang of 300 and the photo's left at
			// 450, 150 > 100, so the photo is moved to 400..1000.
			if (left - maxWidth > binding.profilePhotoCircleBorder.left) {
				left = binding.profilePhotoCircleBorder.left + maxWidth
				right = binding.profilePhotoCircleBorder.right + maxWidth
			} else if (right + maxWidth < binding.profilePhotoCircleBorder.right) {
				left = binding.profilePhotoCircleBorder.left - maxWidth
				right = binding.profilePhotoCircleBorder.right - maxWidth
			}
			if (top - maxHeight > binding.profilePhotoCircleBorder.top) {
				top = binding.profilePhotoCircleBorder.top + maxHeight
				bottom = binding.profilePhotoCircleBorder.bottom + maxHeight
			} else if (bottom + maxHeight < binding.profilePhotoCircleBorder.bottom) {
				top = binding.profilePhotoCircleBorder.top - maxHeight
				bottom = binding.profilePhotoCircleBorder.bottom - maxHeight
			}
		}
	}

	// Cuts out the part of the bitmap that is shown inside the circular frame.
	private fun cropBitmapToFrame(bitmap: Bitmap): Bitmap? {
		val binding = this.binding ?: return null
		val imageView = binding.profilePhoto
		val profilePhotoCircleBorder = binding.profilePhotoCircleBorder

		val yScalingRatio = computeScaleRatio(bitmap.height, bitmap.width)
		val xScalingRatio = computeScaleRatio(bitmap.width, bitmap.height)

		// The crop is the bitmap size divided by the zoom beyond the fitted scale. For a 1080x1920
		// bitmap at scale 1.78 both sides come to 1080, giving a square crop.
		val startX = (bitmap.width / (imageView.scaleX / yScalingRatio)).toInt()
		val startY = (bitmap.height / (imageView.scaleY / xScalingRatio)).toInt()

		val cutRight = (profilePhotoCircleBorder.left - imageView.left).toFloat()
		val cutTop = (profilePhotoCircleBorder.top - imageView.top).toFloat()

		// Frame pixels per bitmap pixel, which turns the frame's offset inside the photo view into
		// a bitmap offset.
		val xRatio = (profilePhotoCircleBorder.right - profilePhotoCircleBorder.left).toFloat() / startX
		val yRatio = (profilePhotoCircleBorder.bottom - profilePhotoCircleBorder.top).toFloat() / startY

		// The crop is centred and then shifted by that offset; with the view aligned to the frame,
		// the 1080x1920 example starts at (0, 420).
		val xPos = (bitmap.width - startX) / 2 + (cutRight / xRatio).toInt()
		val yPos = (bitmap.height - startY) / 2 + (cutTop / yRatio).toInt()

		// The region must lie inside the bitmap; otherwise Bitmap.createBitmap throws
		// IllegalArgumentException.
		return Bitmap.createBitmap(bitmap, xPos, yPos, startX, startY)
	}

	/**
	 * Deletes every file already in the folder, then writes the bitmap as a JPEG at quality 100
	 * under a new timestamped name, so each save yields a new file URI.
	 */
	private fun saveBitmapToFile(bitmap: Bitmap): String {
		val directory = File(getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "TalsaRenProfilePicture")
		if (!directory.exists()) {
			directory.mkdirs()
		} else {
            directory.listFiles()?.forEach { it.delete() }
		}

		val fileName = "edited_profile_photo_${System.currentTimeMillis()}.jpg"
		val file = File(directory, fileName)

		val fileOutputStream = FileOutputStream(file)
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
		fileOutputStream.close()

		return Uri.fromFile(file).toString()
	}

	/**
	 * Applies the same six values that onStop hands to the presenter.
	 */
	override fun showPhotoParams(params: ProfileImageParams) {
		val profilePhoto = binding?.profilePhoto ?: return
		profilePhoto.apply {
			scaleX = params.scaleX
			scaleY = params.scaleY
			left = params.left
			right = params.right
			top = params.top
			bottom = params.bottom
		}
	}

	/**
	 * Runs after super.onStop and is skipped when the binding is gone.
	 */
	override fun onStop() {
		super.onStop()
		val profilePhoto = binding?.profilePhoto ?: return
		presenter?.setProfileImageParams(
			ProfileImageParams(
				profilePhoto.scaleX,
				profilePhoto.scaleY,
				profilePhoto.left,
				profilePhoto.right,
				profilePhoto.top,
				profilePhoto.bottom
			)
		)

	}

	override fun getTitleId(): Int
    {
        val baks = getArguments()
		// The fallback applies only when getArguments() yields null. Bundle.getInt returns 0 for an absent
		// key.
		return baks?.getInt(SCREEN_TITLE_KEY) ?: StringResources.ambient_new_login
	}

	override fun isTransitionEnabled(): Boolean {
		return true
	}

	override fun isBackArrowShown(): Boolean {
		return true
	}
	override fun isCompactLayout(): Boolean {
		return false
	}

	override fun showLoading(isLoading: Boolean) {
		if (isLoading) {
			dismissDialogs()
		} else {
            updateDrawerState()
		}
	}
}
