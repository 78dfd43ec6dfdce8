/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

public final class ShortcutTypeConstants
{
}
