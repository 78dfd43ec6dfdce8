package app.camera.settings

import android.content.Context
import app.prefs3.SharedPreferencesStore

/**
 * A shared preference instance that persists data across user sessions.
 */
class MediaCodecPreferences(
	context: Context,
) : SharedPreferencesStore(context.getSharedPreferences(MEDIA_CODEC_PREFERENCE_KEY, Context.MODE_PRIVATE)) {

	/**
	 * Stores the max instances of MediaCodec.
	 */
	var maxInstances: Int
		get() = getInt(MEDIA_CODEC_MAX_INSTANCES, 0)
		set(maxInstances) = putInt(MEDIA_CODEC_MAX_INSTANCES, maxInstances)

	/**
	 * maxInstances reads 0 when unset, so this is the only way to tell an unset value from a
	 * stored 0.
	 */
	fun hasMaxInstances(): Boolean = contains(MEDIA_CODEC_MAX_INSTANCES)

	companion object {
		/**
		 * The shared preferences file name for MediaCodec.
		 */
		private const val MEDIA_CODEC_PREFERENCE_KEY: String = "MEDIA_CODEC_PREF_KEY"

		/**
		 * The shared preferences key for the max MediaCodec instances.
		 */
		private const val MEDIA_CODEC_MAX_INSTANCES: String = "MEDIA_CODEC_MAX_INSTANCES"
	}
}
