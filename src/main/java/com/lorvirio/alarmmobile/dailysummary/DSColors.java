/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class DSColors {
}
