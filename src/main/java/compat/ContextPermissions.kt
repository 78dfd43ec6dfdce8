package compat

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks against a [Context] on every API level.
 */
object ContextPermissions {

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
