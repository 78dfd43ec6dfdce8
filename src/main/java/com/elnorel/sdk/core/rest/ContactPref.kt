package com.elnorel.sdk.core.rest

/**
 * A user's contact preference (the "contact_preference" attribute of [User]). Its values are given
 * by no file, so none is declared: a user whose preference is set cannot be read yet.
 */
enum class ContactPref
