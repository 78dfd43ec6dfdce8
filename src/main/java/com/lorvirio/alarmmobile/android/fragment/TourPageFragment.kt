/*
 * Shows one page of an app tour: either a content page or, one past the last title, an ending
 * page. onCreate reads the page position and the ending flag from the arguments, and onCreateView
 * then uses them to pick the layout and to index the parallel title, subtitle and image arrays. A
 * content page registers a global layout listener that shrinks the image once the view is
 * measured; onDestroyView unregisters it and clears both references.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.android.AlarmMobileSettings
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity
import com.lorvirio.alarmmobile.android.databinding.TourEndingContentBinding
import com.lorvirio.alarmmobile.android.databinding.TourPageContentBinding
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

import android.os.Bundle

import java.lang.ref.WeakReference

class TourPageFragment : Fragment() {

   /**
    * Kept together with the listener so that onDestroyView can remove the listener from this same
    * view's observer; both stay null on the ending page.
    */
   private var contentImage: ImageView? = null
   private var tourGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
   private var position: Int = 0
   private var showLastPage: Boolean = false

   companion object {
      private const val mInnerImageMarginScreenWidthPercentage = 7
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Missing arguments fall back to the first page with no ending page.
      position = arguments?.getInt("PAGE_POSITION") ?: 0
      showLastPage = arguments?.getBoolean("SHOW_LAST_PAGE") ?: false
   }

   /**
    * Slots without a resource give 0. recycle comes after every read, because the TypedArray can't
    * be used once it is released.
    */
   private fun typedArrayToResourceIdArray(resId: Int): IntArray {
      val typedArray = resources.obtainTypedArray(resId)
      val length = typedArray.length()
      val array = IntArray(length)
      for (i in 0 until length) {
         array[i] = typedArray.getResourceId(i, 0)
      }

      typedArray.recycle()
      return array
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

      val titleResources = resources.getStringArray(R.array.tour_title_resources)

      return when {
         // The ending page needs position equal to the title count and the flag set; every other
         // position must index the title, subtitle and image arrays.
         position == titleResources.size && showLastPage -> createTourEndingContent(inflater, container)
         else -> createTourPageContent(inflater, container, titleResources)
      }
   }

   private fun createTourEndingContent(inflater: LayoutInflater, container: ViewGroup?): ScrollView {

      val binding = TourEndingContentBinding.inflate(inflater, container, false)

      binding.tourPageContentText.contentDescription = "${getString(R.string.tour_get_started_title)} \n ${getString(R.string.tour_get_started_subtitle)}"

      binding.tourFindADealer.setOnClickListener {
         val intent = Intent(activity, AlarmWebViewActivity::class.java).also {
            it.data = Uri.parse(AlarmMobileSettings.getClsUrl())
         }
         startActivity(intent)
      }

      val goBackTextView = binding.tourBackToLogin
      val getStartedString = getString(R.string.tour_get_started_back)
      // The fromHtml overload that takes a flag exists from Nougat on.
      goBackTextView.text = when {
         BaseVersionUtils.isVersionAtLeastNougat() -> Html.fromHtml(getStartedString, Html.FROM_HTML_MODE_LEGACY)
         else -> Html.fromHtml(getStartedString)
      }
      goBackTextView.setOnClickListener { activity?.finish() }

      return binding.root
   }

   private fun createTourPageContent(inflater: LayoutInflater, container: ViewGroup?, titleResources: Array<String>): LinearLayout {
      val binding = TourPageContentBinding.inflate(inflater, container, false)

      val subtitleResources = resources.getStringArray(R.array.tour_subtitle_resources)
      val imageResources = typedArrayToResourceIdArray(R.array.tour_image_resources)

      binding.tourPageContentText.contentDescription = getString(R.string.accessibility_app_tour, titleResources[position], subtitleResources[position])

      binding.tourPageContentTitle.text = titleResources[position]
      binding.tourPageContentSubtitle.text = subtitleResources[position]

      val tourImage = binding.tourPageContentImage
      // requireActivity throws if the fragment is not attached.
      tourImage.setBackgroundColor((requireActivity().application as AlarmMobile).brandingManager.brandingColor)
      tourImage.setImageResource(imageResources[position])
      val displayDensity = tourImage.resources.displayMetrics.density
      // The listener holds the image through a WeakReference, so registering it on the observer
      // does not by itself keep the view reachable.
      tourGlobalLayoutListener = TourGlobalLayoutListener(tourImage, displayDensity)
      tourImage.viewTreeObserver.addOnGlobalLayoutListener(tourGlobalLayoutListener)
      contentImage = tourImage

      return binding.root
   }

   override fun onDestroyView() {
      // Only createTourPageContent sets both, so the ending page skips the removal.
      if (contentImage != null && tourGlobalLayoutListener != null) {
         contentImage?.viewTreeObserver?.removeOnGlobalLayoutListener(tourGlobalLayoutListener)
      }
      tourGlobalLayoutListener = null
      contentImage = null
      super.onDestroyView()
   }

   private class TourGlobalLayoutListener(contentImage: ImageView, private val displayDensity: Float) : ViewTreeObserver.OnGlobalLayoutListener {

      private val mContentImage: WeakReference<ImageView> = WeakReference(contentImage)


      /**
       * Runs on each layout pass until it resizes the image; if the drawable is not a
       * BitmapDrawable or the bitmap already fits, it stays registered until onDestroyView.
       */
      override fun onGlobalLayout() {

         mContentImage.get()?.let { imageView ->
            val imageDrawable = imageView.drawable
            val bitmapDrawable = imageDrawable as? BitmapDrawable
            val bitmapImage = bitmapDrawable?.bitmap

            // A height of 0 means the view is not measured yet, so this pass is skipped.
            if (bitmapImage != null && imageView.height > 0 && bitmapImage.height > imageView.height) {

               // Example: density 2, view height 600 and bitmap 800x1200 give round(2*7*600/1200)
               // = 7 pixels of margin.
               val marginInPixels = Math.round(displayDensity * mInnerImageMarginScreenWidthPercentage * imageView.height / bitmapImage.height)

               // shrink the image by the margin on both sides, keeping its aspect ratio
               val newImageHeight = imageView.height - (2 * marginInPixels)
               // Continuing: height 600-14 = 586 and width round(586*800/1200) = 391, which keeps
               // the bitmap's ratio.
               val newImageWidth = Math.round(newImageHeight * (bitmapImage.width * 1f / bitmapImage.height))

               imageView.layoutParams.height = newImageHeight
               imageView.layoutParams.width = newImageWidth
               imageView.scaleType = ImageView.ScaleType.FIT_CENTER

               // Removed after resizing, so later passes don't shrink the image again against its
               // new height.
               imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
         }
      }
   }
}
