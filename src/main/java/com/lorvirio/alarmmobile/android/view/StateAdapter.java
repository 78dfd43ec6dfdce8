package com.lorvirio.alarmmobile.android.view;

/**
 * Binds stored state of type S to a view of type V.
 */
public interface StateAdapter<V, S> {
}
