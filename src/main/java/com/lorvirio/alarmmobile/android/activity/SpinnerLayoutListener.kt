package com.lorvirio.alarmmobile.android.activity

import android.view.ViewTreeObserver
import com.lorvirio.alarmmobile.android.view.spinnerswipeview.SpinnerSwipeView
import app.util3.DataConsumer

/**
 * A ViewTreeObserver.OnGlobalLayoutListener that passes the view to a DataConsumer on the first global layout
 * and then unregisters itself.
 */
class SpinnerLayoutListener(
    private val consumer: DataConsumer<SpinnerSwipeView>,
    private val view: SpinnerSwipeView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The consumer runs on the first layout pass. The listener then removes itself so it is not
     * called again.
     */
    override fun onGlobalLayout() {
        consumer.accept(view)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
