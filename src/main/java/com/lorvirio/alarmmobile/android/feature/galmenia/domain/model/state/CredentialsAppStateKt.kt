/*
 * Extension helpers that map each CredentialsAppState to a flag for NFC use, a key for the action
 * the user must take, and a channel name string.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state

/**
 * True only for the two NFC states, which are the same two that communicationChannel maps to nfc.
 */
fun CredentialsAppState.isUsingNfc() =
    this == CredentialsAppState.ACTION_REQUIRED_NFC_DISABLED ||
        this == CredentialsAppState.APPLICATION_ACTIVE_USING_NFC

/**
 * Only the five ACTION_REQUIRED states get a specific key; every other state, whether active,
 * started, unsupported or credentials not found, falls through to none.
 */
val CredentialsAppState.requiredAction: String
    get() = when (this) {
        CredentialsAppState.ACTION_REQUIRED_NFC_DISABLED -> "enable_nfc"
        CredentialsAppState.ACTION_REQUIRED_BT_DISABLED -> "enable_bluetooth"
        CredentialsAppState.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED -> "enable_bluetooth_permission"
        CredentialsAppState.ACTION_REQUIRED_LOCATION_DISABLED -> "enable_location"
        CredentialsAppState.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED -> "grant_location"
        else -> "none"
    }

/**
 * There is no else branch, so this when must cover every enum value; adding a state to
 * CredentialsAppState stops compilation here until the new state is mapped.
 */
val CredentialsAppState.communicationChannel: String
    get() = when (this) {
        CredentialsAppState.ACTION_REQUIRED_NFC_DISABLED,
        CredentialsAppState.APPLICATION_ACTIVE_USING_NFC -> "nfc"
        // Location problems are grouped under bluetooth, so a location state reports the Bluetooth
        // channel.
        CredentialsAppState.ACTION_REQUIRED_BT_DISABLED,
        CredentialsAppState.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED,
        CredentialsAppState.ACTION_REQUIRED_LOCATION_DISABLED,
        CredentialsAppState.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED,
        CredentialsAppState.APPLICATION_ACTIVE_USING_BT -> "bluetooth"
        CredentialsAppState.APPLICATION_NOT_SUPPORTED -> "not_supported"
        CredentialsAppState.APPLICATION_STARTED,
        CredentialsAppState.CREDENTIALS_NOT_FOUND -> "unavailable"
    }
