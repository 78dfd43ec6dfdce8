/*
 * Keeps the user's chosen layout for landscape and for portrait in a private SharedPreferences
 * file. Each orientation has its own key and its own default. Setters store a LayoutDisplay's id,
 * and getters return the raw Int id, so callers map it back to a LayoutDisplay. Every accessor is
 * synchronized on the instance.
 */
package app.prefs

import android.content.Context
import app.layout.LayoutDisplay
import app.prefs3.SharedPreferencesStore

/**
 * The preferences file is named by LAYOUT_SELECTION_CACHE_KEY, so every instance reads and writes
 * the same file.
 */
class LayoutPreferences(context: Context) : SharedPreferencesStore(
    context.getSharedPreferences(LAYOUT_SELECTION_CACHE_KEY, Context.MODE_PRIVATE)
) {
    /**
     * Returns GRID_2_L's id when no landscape choice has been saved yet.
     */
    @Synchronized
    fun getLandscapeLayoutSelection(): Int {
        return getInt(
            KEY_LAYOUT_DISPLAY_SELECTION_LANDSCAPE, LayoutDisplay.GRID_2_L.id
        )
    }

    /**
     * Falls back to STACKED's id until a portrait choice is stored.
     */
    @Synchronized
    fun getPortraitLayoutSelection(): Int {
        return getInt(
            KEY_LAYOUT_DISPLAY_SELECTION_PORTRAIT, LayoutDisplay.STACKED.id
        )
    }

    @Synchronized
    fun setLandscapeLayoutSelection(layoutSelection: LayoutDisplay) {
        putInt(KEY_LAYOUT_DISPLAY_SELECTION_LANDSCAPE, layoutSelection.id)
    }

    @Synchronized
    fun setPortraitLayoutSelection(layoutSelection: LayoutDisplay) {
        putInt(KEY_LAYOUT_DISPLAY_SELECTION_PORTRAIT, layoutSelection.id)
    }

    companion object {
        /**
         * This is the preferences file name, and it is public so other code can open the same
         * file.
         */
        const val LAYOUT_SELECTION_CACHE_KEY = "MVTU_SELECTION_CACHE_KEY"

        private const val KEY_LAYOUT_DISPLAY_SELECTION_LANDSCAPE = "LAYOUT_DISPLAY_SELECTION_LANDSCAPE"
        private const val KEY_LAYOUT_DISPLAY_SELECTION_PORTRAIT = "LAYOUT_DISPLAY_SELECTION_PORTRAIT"
    }
}
