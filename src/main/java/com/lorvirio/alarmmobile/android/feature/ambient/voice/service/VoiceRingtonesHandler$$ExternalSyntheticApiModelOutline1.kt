/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

class `VoiceRingtonesHandler$$ExternalSyntheticApiModelOutline1`
