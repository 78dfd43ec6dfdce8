package com.lorvirio.alarmmobile.core.util;

/**
 * What a build was made for: a debug build, and which server a debug build talks to.
 */
public interface BuildConfigHelper {

    boolean isDebug();

    boolean debugUsesDevServer();

    boolean debugUsesTestServer();

    boolean debugUsesTempTestServer();

    boolean debugUsesLocalServer();
}
