package com.elnorel.sdk.core.rest

/**
 * A Moshi adapter object (its fromJson/toJson carry @FromJson/@ToJson) between a value and its JSON string form.
 */
interface JsonApiAdapter<T> {
    fun fromJson(json: String): T

    fun toJson(value: T): String
}
