/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.lorvirio.alarmmobile.android.view;

public final class EmptyPlaceholder {
}
