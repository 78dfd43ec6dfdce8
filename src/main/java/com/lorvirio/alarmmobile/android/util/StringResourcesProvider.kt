/*
 * Looks up strings by integer resource id, optionally formatted with arguments.
 */
package com.lorvirio.alarmmobile.android.util

/**
 * Vends strings
 */
interface StringResourcesProvider {
    fun getString(resValue: Int): String
    fun getString(resValue: Int, vararg params: Any): String
}
