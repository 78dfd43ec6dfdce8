package state

import android.content.Context
import app.events.model.SceneState
import app.events.model.TileType
import app.session.WidgetSceneStore
import app.util2.SceneWidgetUpdater

/**
 * The scene chosen for a home-screen widget: kept in [WidgetSceneStore] (which the widget's
 * request service reads back) and drawn through [SceneWidgetUpdater].
 */
class WidgetStateStore(private val context: Context) {
    private val store = WidgetSceneStore(context)

    /**
     * A newly chosen scene is ACTIVE; its type travels as the stored state code, which the
     * request service sends back as the scene type.
     */
    fun save(
        widgetId: Int, customerId: Int, sceneId: Long, sceneType: Int, color: String?, darkModeColor: String?,
        image: String?, sceneName: String?, unitDescription: String?,
    ) {
        store.addScene(
            widgetId, customerId, unitDescription, sceneId, sceneType, image, color, darkModeColor,
            sceneName, SceneState.ACTIVE, TileType.TWO_BY_ONE,
        )
    }

    /** Draws each given widget that has a stored scene. */
    fun updateWidgets(widgetIds: IntArray) {
        val scenes = store.allScenes
        for (id in widgetIds) {
            scenes[id]?.let { SceneWidgetUpdater.update(context, it, false) }
        }
    }
}
