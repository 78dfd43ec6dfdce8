/*
 * Declares an empty class with no members or behavior.
 */
package com.lorvirio.alarmmobile.android.util.image

class ImagesEditorHelperApiModelOutline1
