/*
 * Keeps postponed WebRequest objects in their own shared preferences file, as one JSON array
 * string under "REQUEST_LIST_KEY". savePostponed serializes each request with toJson,
 * loadPostponed rebuilds them with WebRequest.fromJson, and clearPostponed deletes the key.
 */
package app.session;

import android.content.Context;

import app.prefs3.SharedPreferencesStore;
import app.torvavio.PostponedStorage;
import app.security.WebRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestListStore extends SharedPreferencesStore implements PostponedStorage {
    public RequestListStore(Context context) {
        super(context.getSharedPreferences("REQUEST_PREFERENCE_KEY", 0));
    }

    @Override
    public void clearPostponed() {
        // After the key is removed, loadPostponed returns an empty list.
        remove("REQUEST_LIST_KEY");
    }

    @Override
    public ArrayList<WebRequest<?>> loadPostponed() {
        ArrayList<WebRequest<?>> requests = new ArrayList<>();
        String jsonString = getString("REQUEST_LIST_KEY", "");
        // The default "" means nothing is stored, so an empty list is returned without parsing.
        if (jsonString.length() > 0) {
            try {
                JSONArray jArray = new JSONArray(jsonString);
                // Invalid JSON stops the loop and keeps the requests read so far. A null from
                // fromJson is skipped.
                for (int i = 0; i < jArray.length(); i++) {
                    WebRequest<?> request = WebRequest.fromJson(jArray.getJSONObject(i));
                    if (request != null) {
                        requests.add(request);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        return requests;
    }

    @Override
    public void savePostponed(List<WebRequest<?>> requests) {
        // Replaces the whole stored list. Requests whose toJson returns null are not saved.
        JSONArray jArray = new JSONArray();
        for (WebRequest<?> request : requests) {
            JSONObject jo = request.toJson();
            if (jo != null) {
                jArray.put(jo);
            }
        }
        putString("REQUEST_LIST_KEY", jArray.toString());
    }
}
