/*
 * Maps each AudioDefaultImageEnum value to a drawable resource id, through a lookup map that is
 * built once from all entries and keyed on each entry's enum value.
 */
package app.audio.image

import app.audio.res.DrawableRes as ExtraIconIds
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioDefaultImageEnum

/**
 * Default image resources for audio items, looked up by [AudioDefaultImageEnum].
 */
internal enum class AudioDefaultImageResource(
    private val value: AudioDefaultImageEnum,
    val defaultImage: Int,
) {
    AUDIO_FAVORITE_ITEM(
        value = AudioDefaultImageEnum.AUDIO_FAVORITE_ITEM,
        defaultImage = ExtraIconIds.favorite,
    ),
    AUDIO_SOURCE_ITEM(
        value = AudioDefaultImageEnum.AUDIO_SOURCE_ITEM,
        defaultImage = ExtraIconIds.audio_source_thumb,
    ),
    ;

    companion object {
        /**
         * Keyed by value, so if two entries shared a value, associateBy would keep only the last
         * one.
         */
        private val map = AudioDefaultImageResource.entries.associateBy { it.value }

        /**
         * getValue throws NoSuchElementException for a type with no entry instead of returning
         * null.
         */
        private fun findByType(type: AudioDefaultImageEnum): AudioDefaultImageResource = map.getValue(type)

        @JvmStatic
        fun getDefaultImageResource(defaultImageEnum: AudioDefaultImageEnum) = findByType(defaultImageEnum).defaultImage
    }
}
