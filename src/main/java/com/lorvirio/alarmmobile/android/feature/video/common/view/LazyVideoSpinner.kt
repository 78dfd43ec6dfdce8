/*
 * Shows a cheap placeholder row in place of a camera selector until the user taps it, then swaps
 * in the real spinner and opens its dropdown. spinnerState starts as PlaceHolderState, which draws
 * the chosen adapter row into the placeholder. The first tap runs showSpinner, which switches to
 * ActiveSpinnerState; from then on, position and enabled changes go to the real spinner.
 * selectedPosition is shared by both states, so the spinner opens on the last position set.
 * cameraSpinnerAdapter is lateinit and must be assigned before updateCameras, setPosition or the
 * first tap.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.Spinner
import app.analytics4.UiEvent
import app.res.DimenRes
import app.ui.DisplayUnits
import app.ui.binding2.GeneralVideoOverlayBinding
import app.ui.binding2.VideoSpinnerLayoutBinding
import app.ui.doorbell.VideoSpinnerAdapter
import app.ui.doorbell.VideoSpinnerViewHolder
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.view.wrapper.DynamicWidthSpinner
import ui.adapters.BrandedSpinnerAdapter

class LazyVideoSpinner : FrameLayout {

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    /**
     * Inflated and attached as a property initializer, so the overlay holding the spinner is a
     * child before init adds the placeholder.
     */
    private val binding: GeneralVideoOverlayBinding =
        GeneralVideoOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Non-null only while the placeholder is showing; showSpinner sets it to null, so the swap
     * happens once.
     */
    private var placeHolderHolder: VideoSpinnerViewHolder? = null

    /**
     * Last position given to setPosition; it is kept while the placeholder is up so the real
     * spinner can select it later.
     */
    private var selectedPosition = 0

    sealed class SpinnerState {
        abstract fun applyPosition(spinnerPosition: Int, spinnerItemSelectedFrom: UiEvent)
        abstract fun applyEnabled(isCameraSelectorEnabled: Boolean)
    }

    inner class PlaceHolderState : SpinnerState() {
        override fun applyPosition(spinnerPosition: Int, spinnerItemSelectedFrom: UiEvent) {
            // Re-renders the placeholder and keeps its current enabled flag, or false if the
            // placeholder is gone.
            applyEnabled(getPlaceHolderView()?.isEnabled ?: false)
        }

        override fun applyEnabled(isCameraSelectorEnabled: Boolean) {
            // An out-of-range position falls back to row 0; for example, selectedPosition 5 with 3
            // cameras renders row 0.
            var position = selectedPosition
            if (position >= cameraSpinnerAdapter.count) {
                position = 0
            }
            // The returned view is discarded; only the placeholder, passed in as the view to
            // reuse, is on screen.
            cameraSpinnerAdapter.getView(position, getPlaceHolderView(), this@LazyVideoSpinner)
            getPlaceHolderView()?.isEnabled = isCameraSelectorEnabled
        }
    }

    inner class ActiveSpinnerState : SpinnerState() {
        override fun applyPosition(spinnerPosition: Int, spinnerItemSelectedFrom: UiEvent) {
            spinner.setSelection(spinnerPosition, spinnerItemSelectedFrom)
        }

        override fun applyEnabled(isCameraSelectorEnabled: Boolean) {
            cameraSpinnerAdapter.notifyDataSetChanged()
            spinner.isEnabled = (isCameraSelectorEnabled)
            // Caps the dropdown height when there are many cameras.
            adjustPopupHeight(cameraSpinnerAdapter.count)
        }
    }

    /**
     * Assigned in init, which runs after the superclass constructor in every constructor.
     */
    private var spinnerState: SpinnerState

    val spinner: DynamicWidthSpinner
        get() = binding.spinner

    lateinit var cameraSpinnerAdapter: VideoSpinnerAdapter

    private fun showSpinner() {

        // Order matters: the placeholder is removed, then the adapter is attached and the saved
        // selection restored before the spinner is shown. performClick then opens the dropdown at
        // once, so the tap that started the swap is not lost.
        placeHolderHolder?.let {holder ->
            spinnerState = ActiveSpinnerState()
            removeView(holder.binding.root)
            spinner.adapter = cameraSpinnerAdapter
            spinner.setSelection(selectedPosition, UiEvent.UPDATE)
            spinner.visibility = View.VISIBLE
            spinner.performClick()
            placeHolderHolder = null
        }

    }

    private fun getPlaceHolderView() = placeHolderHolder?.binding?.root

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {

        val inflater = LayoutInflater.from(context)

        // Inflated without attaching so its layout params can be set first; adding it after the
        // overlay draws it on top in the FrameLayout.
        val placeHolderBinding = VideoSpinnerLayoutBinding.inflate(inflater, this, false)
        placeHolderBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        // Keeps the placeholder at least 40 dp tall.
        placeHolderBinding.root.minHeight = DisplayUnits.dpToPixels(40).toInt()

        addView(placeHolderBinding.root)

        val placeHolderHolder = VideoSpinnerViewHolder(placeHolderBinding)
        placeHolderBinding.root.tag = placeHolderHolder

        this.placeHolderHolder = placeHolderHolder
        spinnerState = PlaceHolderState()

        getPlaceHolderView()?.setOnClickListener {
            showSpinner()
        }
    }

    private fun adjustPopupHeight(numberOfCameras: Int) {
        // With more than 4 cameras, the popup is capped at 4 row heights through reflection on
        // Spinner's private mPopup field; for example, 6 cameras with 48 px rows give a 192 px
        // popup.
        if (numberOfCameras > 4) {

            try {
                val popup = Spinner::class.java.getDeclaredField("mPopup")
                popup.isAccessible = true

                // Get private mPopup member variable and try cast to ListPopupWindow
                val popupWindow = popup.get(spinner) as? ListPopupWindow

                popupWindow?.height =
                    4 * context.resources.getDimensionPixelSize(DimenRes.spinner_dropdown_item)
            } catch (e: NoClassDefFoundError) {
                // Any failure to reach the field is only logged, and the default popup height
                // stays.
                Logger2.logDebugThrowable(e, "Camera Selector popup field not found on LiveCameraFragment")
            } catch (e: ClassCastException) {
                Logger2.logDebugThrowable(e, "Camera Selector popup field not found on LiveCameraFragment")
            } catch (e: NoSuchFieldException) {
                Logger2.logDebugThrowable(e, "Camera Selector popup field not found on LiveCameraFragment")
            } catch (e: IllegalAccessException) {
                Logger2.logDebugThrowable(e, "Camera Selector popup field not found on LiveCameraFragment")
            }

        }
    }

    fun updateCameras(cameraSpinnerItems: List<BrandedSpinnerAdapter.SpinnerItem>, isCameraSelectorEnabled: Boolean){
        cameraSpinnerAdapter.clear()
        // Automatic change notifications are on only once the real spinner is active; while the
        // placeholder shows, clear and addAll do not notify.
        cameraSpinnerAdapter.setNotifyOnChange(spinnerState is ActiveSpinnerState)
        cameraSpinnerAdapter.addAll(cameraSpinnerItems)
        spinnerState.applyEnabled(isCameraSelectorEnabled)

    }

    fun setPosition(spinnerPosition: Int, spinnerItemSelectedFrom: UiEvent) {

        // Stored before it is applied so that a later showSpinner restores it even while the
        // placeholder is up.
        selectedPosition = spinnerPosition
        spinnerState.applyPosition(spinnerPosition, spinnerItemSelectedFrom)
    }

    fun setSpinnerBackground(spinnerBackground: Drawable) {
        // The same drawable is given to both the container and the spinner.
        background = spinnerBackground
        spinner.background = background
    }

    fun setSpinnerBackgroundColor(backgroundColor: Int) {
        setBackgroundColor(backgroundColor)
        spinner.setBackgroundColor(backgroundColor)
    }

}
