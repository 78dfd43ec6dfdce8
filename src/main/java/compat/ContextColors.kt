/*
 * Wraps ContextCompat look-ups of colours, colour state lists, drawables, strings, the main
 * executor, permission checks and receiver registration in static methods that Java can call. Each
 * method forwards its arguments unchanged, and the object holds no state.
 */
package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/**
 * Resource and permission look-ups against a [Context], on every API level through [ContextCompat].
 */
object ContextColors {

    /**
     * Gives the same value as resolveColor below, since both make the same ContextCompat call.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour value of [colorRes], theme attributes of [context] applied. */
    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun getString(context: Context, stringRes: Int): String = ContextCompat.getString(context, stringRes)

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app; checkPermission
     * below returns the same result.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)

    /**
     * flags must include ContextCompat.RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED. The returned
     * Intent is the current sticky broadcast matching filter, or null when there is none.
     */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, flags)
}
