/*
 * Turns the camerasInstalledFromWeb array inside a JSON response into a list of
 * CameraInstalledFromWeb objects. The array is re-serialized to text and decoded with a list
 * adapter from the shared MoshiHolder instance. A missing key, or a value that is not an array,
 * gives null and skips decoding.
 */
package app.camera.installs

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.util3.MoshiHolder
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

class CameraInstalledFromWebParser {
    companion object {
        @JvmStatic
        fun parseCamerasInstalledFromWeb(data: JSONObject): ArrayList<CameraInstalledFromWeb>? {
            val moshi = MoshiHolder.moshi
            // A parameterized List type is needed because Moshi cannot learn the element type of a
            // generic list from a raw class.
            val listOfCameraInstallsType: Type =
                Types.newParameterizedType(MutableList::class.java, CameraInstalledFromWeb::class.java)
            val jsonAdapter: JsonAdapter<List<CameraInstalledFromWeb>> =
                moshi.adapter(listOfCameraInstallsType)
            val camerasInstalledFromWeb: JSONArray? =
                data.optJSONArray("camerasInstalledFromWeb")
            val cameraInstalls: List<CameraInstalledFromWeb>? =
                camerasInstalledFromWeb?.let { jsonAdapter.fromJson(it.toString()) }
            return cameraInstalls as ArrayList<CameraInstalledFromWeb>?
        }
    }
}
