package com.lorvirio.alarmmobile.android;

/** The start as a test: CI runs it, so a change that stops AlarmMobile or the login screen fails the build. */
public class StartTest extends Launch {
}
