/*
 * Implements StringResourcesProvider by passing each lookup, with or without format arguments,
 * straight to the Context's getString.
 */
package com.lorvirio.alarmmobile.android.util

import android.content.Context

class AndroidStringResourcesProvider(private val context: Context) : StringResourcesProvider {
    override fun getString(stringRes: Int): String = context.getString(stringRes)

    override fun getString(stringRes: Int, vararg arguments: Any): String = context.getString(stringRes, *arguments)
}
