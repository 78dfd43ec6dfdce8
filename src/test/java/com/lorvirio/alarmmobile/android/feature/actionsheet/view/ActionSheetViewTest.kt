/*
 * Renders an ActionSheetView inside a bare AppCompatActivity with a view state that names no
 * accessibility titles and one page holding a single item, then checks that the view's first child
 * has no accessibility pane title.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import androidx.appcompat.app.AppCompatActivity
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.common.actionsheet.model.ActionSheetViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A sheet whose presenter names no accessibility titles (AbstractActionSheetPresenter.getCurrentPageFlow's null)
 * is drawn with its page, without a pane title.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class ActionSheetViewTest {
    @Test
    fun aSheetWithoutAccessibilityTitlesIsDrawn() {
        // The view is built from this activity's context alone and is never added to the
        // activity's content.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ActionSheetView(activity)

        view.render(ActionSheetViewState(null, listOf(ActionSheetModel(listOf("Front door"))), emptyList(), 0, false,
            null, null, null, true, emptyList(), false) {})

        // assertEquals with null passes only when rendering left no pane title on the page's view.
        assertEquals(null, view.getChildAt(0).accessibilityPaneTitle)
    }
}
