package app.util3

import com.google.gson.Gson

/**
 * Holds one default Gson instance shared by the whole process.
 */
object GsonHolder {
    val gson = Gson()
}
