/*
 * Lets Moshi handle android.location.Location with the custom adapter and returns null for any
 * other type.
 */
package location.json

import android.location.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class LocationAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (type == Location::class.java) {
      return LocationJsonAdapter()
    }
    return null
  }
}
