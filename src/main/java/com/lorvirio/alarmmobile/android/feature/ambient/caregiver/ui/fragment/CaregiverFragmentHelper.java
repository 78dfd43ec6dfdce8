/*
 * Final class whose one static method, doNothing, has an empty body.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment;

public final class CaregiverFragmentHelper {

    public static void doNothing() {
    }
}
