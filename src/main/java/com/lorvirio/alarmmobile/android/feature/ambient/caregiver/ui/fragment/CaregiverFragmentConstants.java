/*
 * Declares an empty final class with no members.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment;

public final class CaregiverFragmentConstants {
}
