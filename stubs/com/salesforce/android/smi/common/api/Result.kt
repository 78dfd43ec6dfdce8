// Stand-in for com.salesforce.android.smi.common.api.Result and its data/getData accessors (the
// in-app messaging SDK, which no registry serves): the outcome of a messaging call.
package com.salesforce.android.smi.common.api

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    object Loading : Result<Nothing>()

    object Empty : Result<Nothing>()
}

/** The data of a success, or null. */
@get:JvmName("dataOrNull")
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data

/** The data of a success, or null. */
fun <T> Result<T>.getData(): T? = data
