/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package com.twilio.voice;

public final class n {}
