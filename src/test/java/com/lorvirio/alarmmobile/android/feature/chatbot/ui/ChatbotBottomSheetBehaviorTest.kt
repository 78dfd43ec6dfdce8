/*
 * Saves an expanded behavior's state, round-trips it through a Parcel as the system would when the
 * process is killed, restores it into a fresh behavior and checks that minimizing then runs the
 * minimize callback given to setup.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding2.ChatbotSheetBinding
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The chatbot sheet keeps its expanded flag through the saved state that outlives the app's process. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class ChatbotBottomSheetBehaviorTest {
    @Test
    fun anExpandedSheetRestoredFromAParcelStillMinimizes() {
        val context = RuntimeEnvironment.getApplication()
        val parent = CoordinatorLayout(context)
        val child = ConstraintLayout(context)
        val expanded = ChatbotBottomSheetBehavior()
        expanded.expand()
        val parcel = Parcel.obtain()
        parcel.writeParcelable(expanded.onSaveInstanceState(parent, child), 0)
        // Rewinds to the start so the read sees what was just written; without it the read would
        // begin past the end of the data.
        parcel.setDataPosition(0)
        // The behavior's class loader lets the parcel find the saved state's class.
        val saved = parcel.readParcelable<Parcelable>(ChatbotBottomSheetBehavior::class.java.classLoader)!!
        parcel.recycle()

        var minimized = false
        val restored = ChatbotBottomSheetBehavior()
        // Setup comes before the restore; only the first callback records anything, and it is the
        // one minimize is expected to reach.
        restored.setup(ChatbotSheetBinding.bind(LayoutInflater.from(context).inflate(R.layout.chatbot_sheet, parent, false)), { minimized = true }, {})
        restored.onRestoreInstanceState(parent, child, saved)
        restored.minimize()

        assertTrue(minimized)
    }
}
