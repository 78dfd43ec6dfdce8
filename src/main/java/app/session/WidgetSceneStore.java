/*
 * Stores one scene tile per home screen widget in shared preferences. Each widget's scene is a
 * JSON array stored under its widget id as the key, and the string set "appWidgetIds" lists the
 * ids. The public methods take a static lock, so all instances in the process serialize their
 * updates to the id set and the scene keys. addScene and saveAllScenes write both the id and the
 * scene, and removeScene deletes both. getWidgetIds reads the set, while getAllScenes reads every
 * other key as a scene.
 */
package app.session;

import android.content.Context;

import app.util4.Logger2;
import app.events.model.SceneState;
import app.events.model.SceneWidget;
import app.events.model.TileType;
import app.prefs3.SharedPreferencesStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class WidgetSceneStore {
    /**
     * Static so that all instances, which use the same preferences file, share one lock.
     */
    private static final Object LOCK = new Object();
    private final SharedPreferencesStore preferences;

    public WidgetSceneStore(Context context) {
        preferences = new SharedPreferencesStore(context.getSharedPreferences("WIDGET_PREFERENCE_KEY", 0));
    }

    private void saveScene(int widgetId, int customerId, String unitDescription, long sceneId, int stateCode,
                           String image, String imageColor, String imageDarkModeColor, String sceneName, SceneState sceneState, TileType tileType) {
        preferences.putString(
                String.valueOf(widgetId),
                serializeScene(widgetId, customerId, unitDescription, sceneId, stateCode, image, imageColor, imageDarkModeColor, sceneName, sceneState, tileType));
    }

    /**
     * Read-modify-write of the id set; callers hold LOCK, so concurrent adds within the process do
     * not lose ids.
     */
    private void addWidgetId(int widgetId) {
        Set<String> widgetIds = preferences.getStringSetValue("appWidgetIds", new HashSet<>());
        widgetIds.add(String.valueOf(widgetId));
        preferences.putStringSet("appWidgetIds", widgetIds);
    }

    /**
     * Builds the returned object from the arguments directly, without reading back what was
     * stored.
     */
    private SceneWidget buildSceneInfo(int widgetId, int customerId, long sceneId, int stateCode, String unitDescription,
                                       String image, String imageColor, String imageDarkModeColor, String sceneName, SceneState sceneState, TileType tileType) {
        SceneWidget sceneWidget = new SceneWidget();
        sceneWidget.setCustomerId(customerId);
        sceneWidget.setSceneId(sceneId);
        sceneWidget.setImage(image);
        sceneWidget.setImageColor(imageColor);
        sceneWidget.setImageDarkModeColor(imageDarkModeColor);
        sceneWidget.setSceneName(sceneName);
        sceneWidget.setUnitDescription(unitDescription);
        sceneWidget.setSceneStateIndex(sceneState.getValue());
        sceneWidget.setWidgetId(widgetId);
        sceneWidget.setStateCode(stateCode);
        sceneWidget.setTileType(tileType);
        return sceneWidget;
    }

    /**
     * The array positions are the stored format and must match parseScene: 0 customer id, 1 unit
     * description, 2 image, 3 image color, 4 scene name, 5 scene id, 6 scene state value, 7 state
     * code, 8 widget id, 9 tile type value, 10 dark mode color.
     */
    private String serializeScene(int widgetId, int customerId, String unitDescription, long sceneId, int stateCode,
                                  String image, String imageColor, String imageDarkModeColor, String sceneName, SceneState sceneState, TileType tileType) {
        JSONArray array = new JSONArray();
        try {
            array.put(0, customerId);
            array.put(1, unitDescription);
            // Putting index 5 before indexes 2 to 4 pads the gap with nulls, which the next puts
            // overwrite.
            array.put(5, sceneId);
            array.put(2, image);
            array.put(3, imageColor);
            array.put(4, sceneName);
            array.put(7, stateCode);
            array.put(6, sceneState.getValue());
            array.put(8, widgetId);
            array.put(9, tileType.getValue());
            array.put(10, imageDarkModeColor);
        } catch (JSONException e) {
            Logger2.logDebugThrowable(e, "Error setting scene info for widgetId: " + widgetId);
        }
        return array.toString();
    }

    /**
     * A parse failure is logged and the partly filled object is returned, keeping the fields set
     * before the failing index.
     */
    private SceneWidget parseScene(String serializedScene) {
        SceneWidget sceneWidget = new SceneWidget();
        try {
            JSONArray jsonArray = new JSONArray(serializedScene);
            sceneWidget.setCustomerId(jsonArray.getInt(0));
            sceneWidget.setImage(jsonArray.getString(2));
            sceneWidget.setImageColor(jsonArray.getString(3));
            sceneWidget.setSceneId(jsonArray.getLong(5));
            sceneWidget.setSceneName(jsonArray.getString(4));
            sceneWidget.setUnitDescription(jsonArray.getString(1));
            sceneWidget.setStateCode(jsonArray.getInt(7));
            sceneWidget.setSceneStateIndex(jsonArray.getInt(6));
            sceneWidget.setWidgetId(jsonArray.getInt(8));
            // Only the tile type is optional; when index 9 is missing or not a number, TWO_BY_ONE
            // is used.
            sceneWidget.setTileTypeIndex(jsonArray.optInt(9, TileType.TWO_BY_ONE.getValue()));
            // Read last, so an array without index 10 still fills every other field before the
            // exception.
            sceneWidget.setImageDarkModeColor(jsonArray.getString(10));
        } catch (JSONException e) {
            Logger2.logDebugThrowable(e, "Error getting scene info");
        }
        return sceneWidget;
    }

    private SceneWidget loadScene(String key) {
        // A missing key yields "", which fails to parse, so an empty SceneWidget is returned after
        // logging.
        String serializedScene = preferences.getString(key, "");
        return parseScene(serializedScene);
    }

    private void deleteScene(int widgetId) {
        preferences.remove(String.valueOf(widgetId));
    }

    private void removeWidgetId(int widgetId) {
        Set<String> widgetIds = preferences.getStringSetValue("appWidgetIds", new HashSet<>());
        widgetIds.remove(String.valueOf(widgetId));
        preferences.putStringSet("appWidgetIds", widgetIds);
    }

    public SceneWidget addScene(int widgetId, int customerId, String unitDescription, long sceneId, int stateCode,
                                String image, String imageColor, String imageDarkModeColor, String sceneName, SceneState sceneState, TileType tileType) {
        synchronized (LOCK) {
            addWidgetId(widgetId);
            saveScene(widgetId, customerId, unitDescription, sceneId, stateCode, image, imageColor, imageDarkModeColor, sceneName, sceneState, tileType);
            return buildSceneInfo(widgetId, customerId, sceneId, stateCode, unitDescription, image, imageColor, imageDarkModeColor, sceneName, sceneState, tileType);
        }
    }

    /**
     * Ids come out in the set's iteration order, and each entry must be numeric text or parseInt
     * throws.
     */
    public int[] getWidgetIds() {
        synchronized (LOCK) {
            Set<String> widgetIds = preferences.getStringSetValue("appWidgetIds", new HashSet<>());
            int[] ids = new int[widgetIds.size()];
            if (!widgetIds.isEmpty()) {
                int index = 0;
                for (String widgetId : widgetIds) {
                    ids[index] = Integer.parseInt(widgetId);
                    index++;
                }
            }
            return ids;
        }
    }

    /**
     * Built from every key in the file except the id set, not from the id set itself, so any other
     * key in the file must be numeric text or parseInt throws.
     */
    public Map<Integer, SceneWidget> getAllScenes() {
        synchronized (LOCK) {
            Map<Integer, SceneWidget> widgets = new HashMap<>();
            Set<String> allKeys = preferences.getAllKeys();
            for (String sId : allKeys) {
                if (!sId.equals("appWidgetIds")) {
                    widgets.put(Integer.parseInt(sId), loadScene(sId));
                }
            }
            return widgets;
        }
    }

    /**
     * Removes the id before the scene key, both under the lock.
     */
    public void removeScene(int widgetId) {
        synchronized (LOCK) {
            removeWidgetId(widgetId);
            deleteScene(widgetId);
        }
    }

    /**
     * Uses each widget's own getWidgetId rather than the map key. Stored widgets absent from the
     * map are left as they are.
     */
    public void saveAllScenes(Map<Integer, SceneWidget> sceneWidgetMapToSave) {
        synchronized (LOCK) {
            for (Integer sId : sceneWidgetMapToSave.keySet()) {
                SceneWidget sceneWidget = sceneWidgetMapToSave.get(sId);
                addWidgetId(sceneWidget.getWidgetId());
                saveScene(sceneWidget.getWidgetId(), sceneWidget.getCustomerId(), sceneWidget.getUnitDescription(),
                        sceneWidget.getSceneId(), sceneWidget.getStateCode(), sceneWidget.getImage(), sceneWidget.getImageColor(), sceneWidget.getImageDarkModeColor(), sceneWidget.getSceneName(), sceneWidget.getSceneState(), sceneWidget.getTileType());
            }
        }
    }
}
