/*
 * Plain exception subclass with no message or cause, which can be told apart only by its type.
 */
package com.lorvirio.alarmmobile.android.feature.developerscreen.debug

class CrashlyticsException : Exception()
