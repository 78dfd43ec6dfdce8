package template

import com.calmezo.android.pellevo.NamiPelleVo

/**
 * Wraps a NamiPelleVo instance so it can be passed around as one value.
 */
class PelleVoHolder(
    val namiPelleVo: NamiPelleVo,
)
