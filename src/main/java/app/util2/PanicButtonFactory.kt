/*
 * Builds one inflated button view per panic item and drives the press-and-hold gesture that
 * selects an item. setupPanicButtons can create a progress timer bound to a progress bar. It then
 * gets the views from createPanicButtonViews, passing a callback that records the touched item,
 * starts the timer on press and cancels it on release. Each button's touch listener also animates
 * colors on the pressed button and fades the other buttons toward gray. When the timer ends with
 * the bar full, the private progress listener hands the recorded item to the listener set through
 * setLastTouchedListener.
 */
package app.util2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.core2.AlarmAppContract
import app.events.model.PanicStyle
import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.gates.PanicButtonFeatureGate
import app.res.AnimRes
import app.res.ColorRes
import app.resources2.R2
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.android.feature.standalonepanic.webservices.GetDashboardStandalonePanicResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem

/**
 * Helper class for creating a panic button
 */
class PanicButtonFactory(private val context: Context) {

    companion object {
        /**
         * Returns false when no dashboard standalone response is stored, or when the stored
         * response does not enable standalone panic.
         */
        fun AlarmAppContract.isStandaloneEnabled(): Boolean {
            val response = getResponse(GetDashboardStandalonePanicResponse::class.java)
            return response != null && response.useStandalonePanic
        }
    }

    interface Listener {
        fun onPanicItemSelected(lastTouchedPanicItem: PanicItem)
    }

    /**
     * This is set only when setupPanicButtons receives a progress bar, so press and release check
     * isInitialized before using it.
     */
    private lateinit var panicButtonProgressTimer: PanicProgressTimer
    /**
     * Written on each press and read by the progress listener when a hold completes, so it always
     * names the most recently pressed item.
     */
    private lateinit var lastTouchedPanicItem: PanicItem
    /**
     * These animations are loaded once and shared by every button this factory creates.
     */
    private val fadeInAnimation: Animation =
        AnimationUtils.loadAnimation(context, AnimRes.fade_in)
    private val fadeOutAnimation: Animation =
        AnimationUtils.loadAnimation(context, AnimRes.fade_out)
    private val moveUpAnimation: Animation =
        AnimationUtils.loadAnimation(context, R2.AnimationResources.move_up)
    private val moveDownAnimation: Animation =
        AnimationUtils.loadAnimation(context, R2.AnimationResources.move_down)
    /**
     * PanicProgressListener.onEnd reads this field. Because it is lateinit, setLastTouchedListener
     * must be called before any hold reaches the full bar.
     */
    private lateinit var panicProgressBarAnimEndListener: Listener

    /**
     * Creates a set of panic buttons
     *
     * @param panicItems               the panic items to generate into buttons
     * @param progressBar              optional progress bar for touch feedback
     * @param toast                    text view for touch feedback
     */
    fun setupPanicButtons(
        panicItems: ArrayList<PanicItem>,
        progressBar: ProgressBar?,
        toast: TextView?,
        isStandalone: Boolean
    ): ArrayList<View> {
        // Each call creates a fresh timer and replaces any timer from an earlier call.
        progressBar?.apply {
            startProgressTimer(this, this@PanicButtonFactory.context, isStandalone)
        }

        return createPanicButtonViews(
            panicItems,
            object : PanicPanelCallback {
                override fun onPanicPressed(panicItem: PanicItem) {
                    lastTouchedPanicItem = panicItem
                    progressBar?.apply {
                        // Tints the bar's progress drawable with the pressed item's color using
                        // additive blending.
                        this.progressDrawable.colorFilter = PorterDuffColorFilter(
                            lastTouchedPanicItem.getPanicColor(context), PorterDuff.Mode.ADD
                        )
                        startAnimation(fadeInAnimation)
                    }
                    progressBar?.startAnimation(fadeInAnimation)
                    if (::panicButtonProgressTimer.isInitialized) panicButtonProgressTimer.start()
                    toast?.startAnimation(moveUpAnimation)
                }

                // Reverses the press feedback. Cancelling the timer keeps the bar short of its
                // max, so onEnd does not select the item.
                override fun onPanicReleased() {
                    progressBar?.startAnimation(fadeOutAnimation)
                    toast?.startAnimation(moveDownAnimation)
                    if (::panicButtonProgressTimer.isInitialized) panicButtonProgressTimer.cancel()
                }
            },
            SystemGroupStoreDelegate().checkPermission(PanicButtonFeatureGate()),
            isStandalone
        )
    }

    /**
     * Generates a set of panic button views
     *
     * @param panicItems                   the panic items to generate into buttons
     * @param panicTouchActionListener     panic touch listener
     * @param hasPanicWritePermissions     if they have panic write permissions
     */
    fun createPanicButtonViews(
        panicItems: ArrayList<PanicItem>,
        panicTouchActionListener: PanicPanelCallback?,
        hasPanicWritePermissions: Boolean,
        isStandalone: Boolean
    ): ArrayList<View> {
        // Views are added in item order, so index i of the result matches panicItems[i]. The touch
        // listeners depend on that pairing.
        val panicButtonItemViews = ArrayList<View>()
        val whiteColor = ContextCompat.getColor(
            context,
            R2.ColorResources.white
        )

        for (i in panicItems.indices) {
            val panicItem = panicItems[i]
            val itemView = LayoutInflater.from(context)
                .inflate(R2.LayoutIds.panic_icon_button, null) as LinearLayout
            // The accessibility instruction has the item's message filled into it, and its wording
            // depends on standalone mode.
            val contentDescriptionId = if (isStandalone)
                R2.StringResources.accessibility_panic_button_instruction_standalone
            else R2.StringResources.accessibility_panic_button_instruction
            itemView.contentDescription = context.getString(
                contentDescriptionId,
                panicItem.message
            )
            val panicColor = panicItem.getPanicColor(context)
            val panicIcon = itemView.findViewById<View>(R2.ViewIds.panic_button_icon) as ImageView
            panicIcon.setImageResource(PanicStyle.iconForPanicType(panicItem.panicType))
            // Tint the icon with the panic color
            ColorUtils.setDrawableTint(panicIcon, panicColor)
            val textLabel = itemView.findViewById<View>(R2.ViewIds.panic_button_label_text) as TextView
            textLabel.text = panicItem.message
            val iconContainer = itemView.findViewById<View>(R2.ViewIds.icon_container) as FrameLayout
            val background = iconContainer.background
            // Without write permission a button is still shown but gets no touch listener, unless
            // its panicLevel is 2. A null callback also leaves the button without touch handling.
            if (hasPanicWritePermissions || panicItem.panicLevel == 2) {
                if (panicTouchActionListener != null) {
                    // The list passed here is still being filled, but a touch can only arrive
                    // after this loop has returned the complete list.
                    iconContainer.setOnTouchListener(
                        handlePanicTouch(
                            itemView,
                            panicTouchActionListener,
                            panicItem,
                            this,
                            panicIcon,
                            background,
                            panicColor,
                            whiteColor,
                            panicButtonItemViews,
                            panicItems,
                            i
                        )
                    )
                }
            }

            panicButtonItemViews.add(itemView)
        }

        return panicButtonItemViews
    }

    /**
     * Sets the listener for the last selected item on the panel.
     */
    fun setLastTouchedListener(listener: Listener) {
        this.panicProgressBarAnimEndListener = listener
    }

    /**
     * Returns the color for a panic item
     */
    fun PanicItem.getPanicColor(context: Context): Int {
        return ContextCompat.getColor(
            context, PanicStyle.colorForPanicType(
                panicType
            )
        )
    }

    /**
     * This provides an animation for all buttons that were not selected
     */
    private fun animateOtherButtons(
        context: Context,
        animateOn: Boolean,
        panicButtonItemViews: ArrayList<View>,
        panicItems: ArrayList<PanicItem>,
        selectedPanicIndex: Int
    ) {
        // Skips the selected index. On press (animateOn false) every other icon is animated from
        // its panic color to gray over 250 ms and its view partially fades out. On release the
        // icons go back and the views fade in.
        for (i in panicButtonItemViews.indices) {
            if (selectedPanicIndex == i) {
                continue
            }
            val itemView = panicButtonItemViews[i]
            val panicIcon = itemView.findViewById<View>(R2.ViewIds.panic_button_icon) as ImageView
            val panicColor = panicItems[i].getPanicColor(context)
            val grayColor = ContextCompat.getColor(context, ColorRes.gray)
            val animation: Animation
            val animator: ValueAnimator
            if (animateOn) {
                animator =
                    ColorAnimations.createImageColorAnimator(grayColor, panicColor, panicIcon, 250)
                animation =
                    AnimationUtils.loadAnimation(context, R2.AnimationResources.partial_fade_in)
            } else {
                animator =
                    ColorAnimations.createImageColorAnimator(panicColor, grayColor, panicIcon, 250)
                animation =
                    AnimationUtils.loadAnimation(context, R2.AnimationResources.partial_fade_out)
            }

            animator.start()
            itemView.startAnimation(animation)
        }
    }

    /**
     * Callback for touch actions on the panic buttons
     */
    interface PanicPanelCallback {
        /**
         * Invoked when a panic button has been pressed.
         *
         * @param panicItem the item that was pressed
         */
        fun onPanicPressed(panicItem: PanicItem)

        /**
         * Invoked when the panic button is released.
         */
        fun onPanicReleased()
    }

    /**
     * Provides touch callbacks that manage the animations that occur when the buttons are pressed.
     */
    private fun handlePanicTouch(
        panicItemView: LinearLayout,
        panicTouchActionListener: PanicPanelCallback,
        panicItem: PanicItem,
        panicButtonFactory: PanicButtonFactory,
        panicIcon: ImageView,
        background: Drawable?,
        panicColor: Int,
        whiteColor: Int,
        panicButtonItemViews: ArrayList<View>,
        panicItems: ArrayList<PanicItem>,
        selectedPanicIndex: Int
    ): View.OnTouchListener {
        // Handles each button's whole gesture: the press starts the hold feedback, and the release
        // or cancel undoes it.
        return View.OnTouchListener { _, motionEvent ->
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps parent containers from taking over the gesture while the button is
                    // held. The release branch gives that control back.
                    panicItemView.requestDisallowInterceptTouchEvent(true)
                    panicTouchActionListener.onPanicPressed(panicItem)
                    // The icon container must have a background, because it is dereferenced with
                    // !! on both press and release.
                    panicButtonFactory.animatePressed(
                        panicIcon, background!!, panicColor, whiteColor
                    )
                    panicButtonFactory.animateOtherButtons(
                        panicButtonFactory.context,
                        false, panicButtonItemViews, panicItems,
                        selectedPanicIndex
                    )
                }
                // A cancelled gesture is treated exactly like a release, so the timer stops and
                // the colors are restored.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    panicItemView.requestDisallowInterceptTouchEvent(false)
                    panicTouchActionListener.onPanicReleased()
                    panicButtonFactory.animateReleased(
                        panicIcon, background!!, panicColor, whiteColor
                    )
                    panicButtonFactory.animateOtherButtons(
                        panicButtonFactory.context,
                        true, panicButtonItemViews, panicItems,
                        selectedPanicIndex
                    )
                }
            }
            // Returning true for every event, ACTION_DOWN included, is what makes the view receive
            // the later UP or CANCEL of the same gesture.
            true
        }
    }

    /**
     * Sets up the timer for the progress bar
     */
    private fun startProgressTimer(
        progressBar: ProgressBar,
        context: Context,
        isStandalone: Boolean
    ) {
        // The timer runs for 2000 ms with a 10 ms tick and counts up to the bar's own max.
        panicButtonProgressTimer = PanicProgressTimer(
            2000,
            10,
            progressBar.max,
            DecelerateInterpolator(),
            progressBar.context
        )

        panicButtonProgressTimer.setProgressListener(
            PanicProgressListener(
                progressBar,
                context, isStandalone, this
            )
        )
    }

    /**
     * On press, the icon is animated from the panic color to white and the background from white
     * to the panic color with MULTIPLY blending, both over 200 ms.
     */
    private fun animatePressed(
        panicIcon: ImageView,
        background: Drawable,
        panicColor: Int,
        whiteColor: Int
    ) {
        ColorAnimations.createImageColorAnimator(
            panicColor,
            whiteColor,
            panicIcon,
            200
        ).start()
        ColorAnimations.createColorAnimator(
            whiteColor,
            panicColor,
            background,
            200, PorterDuff.Mode.MULTIPLY
        ).start()
    }

    /**
     * Mirrors animatePressed with start and end colors swapped, returning the icon to the panic
     * color and the background to white.
     */
    private fun animateReleased(
        panicIcon: ImageView,
        background: Drawable,
        panicColor: Int,
        whiteColor: Int
    ) {
        ColorAnimations.createImageColorAnimator(
            whiteColor,
            panicColor,
            panicIcon,
            200
        ).start()
        ColorAnimations.createColorAnimator(
            panicColor,
            whiteColor,
            background,
            200, PorterDuff.Mode.MULTIPLY
        ).start()
    }

    /**
     * Connects timer events to the progress bar, to accessibility announcements and to the
     * factory's selection listener.
     */
    private class PanicProgressListener(
        private val progressBar: ProgressBar,
        private val context: Context,
        private val isStandalone: Boolean,
        private val factory: PanicButtonFactory
    ) : ProgressListener {

        override fun onEnd() {
            // A cancelled ValueAnimator still reports onAnimationEnd, so this full-bar check is
            // what keeps an early release from selecting the item.
            if (progressBar.progress == progressBar.max) {
                factory.panicProgressBarAnimEndListener.onPanicItemSelected(factory.lastTouchedPanicItem)
            }
        }

        override fun onProgress(remainingPercent: Float) {
            // Scales the fraction to the bar's range. For example, a max of 1000 and a value of
            // 0.25 give a progress of 250.
            progressBar.progress = (progressBar.max * remainingPercent).toInt()
        }

        @Suppress("DEPRECATION")
        override fun onCancel() {
            // Announces through the progress bar that the alarm is being cancelled, using
            // standalone wording when needed.
            @StringRes val messageId = if (isStandalone)
                R2.StringResources.accessibility_announce_cancelling_panic_alarm_standalone
            else R2.StringResources.accessibility_announce_cancelling_panic_alarm
            progressBar.announceForAccessibility(context.getString(messageId))
        }

        @Suppress("DEPRECATION")
        override fun onStart() {
            // Announces through the progress bar that the alarm is starting, using standalone
            // wording when needed.
            @StringRes val messageId = if (isStandalone)
                R2.StringResources.accessibility_announce_initiating_panic_alarm_standalone
            else R2.StringResources.accessibility_announce_initiating_panic_alarm

            progressBar.announceForAccessibility(context.getString(messageId))
        }
    }
}
