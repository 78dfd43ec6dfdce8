/*
 * Member-less final class that cannot be extended.
 */
package com.lorvirio.alarmmobile.android.fragment;

public final class FragmentUtils {

}
