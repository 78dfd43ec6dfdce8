package auth.binder;

import listeners.Listener;

/**
 * Empty implementation of {@link Listener}.
 */
public final class NoOpListener implements Listener {}
