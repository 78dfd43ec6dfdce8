/*
 * Lists two audio item kinds, favorite and source, as plain constants.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject

enum class AudioDefaultImageEnum
{
    AUDIO_FAVORITE_ITEM,
    AUDIO_SOURCE_ITEM
}
