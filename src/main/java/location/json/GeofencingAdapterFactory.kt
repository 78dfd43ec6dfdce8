/*
 * Lets Moshi handle Geofence with the custom adapter, returning null for every other type so other
 * factories can claim it.
 */
package location.json

import com.google.android.gms.location.Geofence
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class GeofencingAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (type == Geofence::class.java) {
      return GeofencingRequestJsonAdapter()
    }
    return null
  }
}
