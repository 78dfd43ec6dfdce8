/*
 * Declares an empty class with no members in the thumbnails package.
 */
package com.lorvirio.alarmmobile.android.util.thumbnails

class `NestThumbnail$$ExternalSyntheticApiModelOutline0`
