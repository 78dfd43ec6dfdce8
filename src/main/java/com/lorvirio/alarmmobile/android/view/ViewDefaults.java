/*
 * A final class with no members, so it adds no defaults or behavior.
 */
package com.lorvirio.alarmmobile.android.view;

public final class ViewDefaults {
}
