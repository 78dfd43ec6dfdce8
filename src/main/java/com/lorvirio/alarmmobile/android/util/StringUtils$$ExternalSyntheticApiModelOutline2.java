/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.lorvirio.alarmmobile.android.util;

public final class StringUtils$$ExternalSyntheticApiModelOutline2 {}
