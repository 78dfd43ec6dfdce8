/*
 * Builds the preference helpers and a zero-sized camera number pair for layout code;
 * LayoutManagerState uses createPageHelper to read and write layout selections.
 */
package app.layout

import android.content.Context
import app.camera.CameraNumberHolderPair
import app.prefs.LayoutPreferences
import app.prefs.TutorialPreferences

class LayoutComponentFactory {
    fun createLayoutHelper(context: Context): TutorialPreferences {
        return TutorialPreferences(context)
    }

    fun createDefaultSize(): CameraNumberHolderPair {
        return CameraNumberHolderPair(0, 0)
    }

    fun createPageHelper(context: Context): LayoutPreferences {
        return LayoutPreferences(context)
    }
}
