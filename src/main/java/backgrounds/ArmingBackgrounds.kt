package backgrounds

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.resources2.ColorResources

/**
 * Vertical three-colour gradients behind the security screen: "current" while a system is armed,
 * "stay" while none is, and "away" while arming. Each one is built once and reused until [reset],
 * so callers may compare them by reference.
 */
object ArmingBackgrounds {

    private var currentBackground: PaintDrawable? = null
    private var stayBackground: PaintDrawable? = null
    private var awayBackground: PaintDrawable? = null

    @JvmStatic
    fun getCurrentColors(context: Context): IntArray = gradientOf(context, ColorResources.system_armed_stay)

    @JvmStatic
    fun getStayColors(context: Context): IntArray = gradientOf(context, ColorResources.system_disarmed)

    @JvmStatic
    fun getAwayColors(context: Context): IntArray = gradientOf(context, ColorResources.system_armed_away)

    @JvmStatic
    fun getCurrentBackground(view: View): PaintDrawable =
        currentBackground ?: createGradientBackground(view, getCurrentColors(view.context)).also { currentBackground = it }

    @JvmStatic
    fun getStayBackground(view: View): PaintDrawable =
        stayBackground ?: createGradientBackground(view, getStayColors(view.context)).also { stayBackground = it }

    @JvmStatic
    fun getAwayBackground(view: View): PaintDrawable =
        awayBackground ?: createGradientBackground(view, getAwayColors(view.context)).also { awayBackground = it }

    /** A new drawable that spreads [colors] evenly from the top of [view] to its bottom. */
    @JvmStatic
    fun createGradientBackground(view: View, colors: IntArray): PaintDrawable = PaintDrawable().apply {
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader =
                LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
        }
        setBounds(0, 0, view.width, view.height)
    }

    /** Drops the built drawables, so the next request builds them from the current colours. */
    @JvmStatic
    fun reset() {
        currentBackground = null
        stayBackground = null
        awayBackground = null
    }

    private fun gradientOf(context: Context, colorRes: Int): IntArray {
        val color = ContextCompat.getColor(context, colorRes)
        return intArrayOf(color, ColorUtils.blendARGB(color, Color.BLACK, 0.15f), ColorUtils.blendARGB(color, Color.BLACK, 0.3f))
    }
}
