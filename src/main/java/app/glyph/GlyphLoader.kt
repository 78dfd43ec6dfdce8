package app.glyph

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads a row's glyph drawable from its resource id (vector glyphs included).
 */
object GlyphLoader {
    fun load(context: Context, @DrawableRes glyphResource: Int): Drawable? =
        AppCompatResources.getDrawable(context, glyphResource)
}
