/*
 * Renders a circular profile picture: a surface-colored disc, ringed in a color chosen by a status
 * code, that holds an image loaded from a URL. The outer function draws the disc and ring and
 * passes its measured scope to drawProfileImage. That function renders the initials into a bitmap
 * as wide as the circle and shows it while the image loads or if loading fails.
 */
package ambient.caregiver.recipients

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import app.ambient.card.InitialsDrawable
import app.res.ColorRes
import app.resources2.R2
import imageloader.RemoteImage

@Composable
fun FamilyMemberProfilePicture(
    url: String,
    grayscale: Boolean,
    initials: String,
    status: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Measure the BoxWithConstraints to generate a matching size bitmap for the initials drawable.
    BoxWithConstraints(
        modifier = modifier
            .background(
                color = colorResource(id = ColorRes.background_surface),
                shape = CircleShape
            )
            .border(
                width = dimensionResource(id = R2.DimenRes.ambient_location_marker_stroke_width),
                color = colorResource(
                    id = when (status) {
                        // Statuses 1 to 4 pick fixed ring colors. Any other value, such as 0 or 5,
                        // falls back to ambient_circle_gray_color, which is a different resource
                        // from the gray_40 used for 4.
                        1 -> R2.ColorResources.ambient_circle_green_color
                        2 -> R2.ColorResources.ambient_circle_yellow_color
                        3 -> R2.ColorResources.ambient_circle_red_color
                        4 -> ColorRes.gray_40
                        else -> R2.ColorResources.ambient_circle_gray_color
                    }
                ),
                shape = CircleShape
            )
    ) {
        drawProfileImage(initials, density, url, grayscale, context, this)
    }
}

@Composable
private fun drawProfileImage(
    initials: String,
    density: Density,
    url: String,
    grayscale: Boolean,
    context: Context,
    scope: BoxWithConstraintsScope
) {
    // The bitmap is rebuilt when initials, density or maxWidth change. At maxWidth 48.dp and
    // density 2.0, sideLength is 96f, giving a 96x96 px
    // square.
    val initialsPainter = remember(initials, density, scope.maxWidth) {
        // Only maxWidth is read, so the bitmap is always square even when the box is not. toInt
        // then truncates, so 96.6 px becomes 96.
        val sideLength = with(density) { scope.maxWidth.toPx() }
        InitialsDrawable(context, initials).let {
            it.setBounds(0, 0, sideLength.toInt(), sideLength.toInt())
            Bitmap.createBitmap(sideLength.toInt(), sideLength.toInt(), Bitmap.Config.ARGB_8888)
                .also { bitmap ->
                    Canvas(bitmap).let { canvas ->
                        it.draw(canvas)
                    }
                }
        }.asImageBitmap().let {
            BitmapPainter(it)
        }
    }

    // Keying on url and initials drops the block's state when either changes, so a new URL starts
    // afresh instead of reusing the previous image's state.
    key(url, initials) {
        // Padding by the marker stroke size keeps the clipped image inside the ring drawn by the
        // parent's border.
        val modifer = Modifier
            .padding(dimensionResource(id = R2.DimenRes.ambient_location_marker_stroke_size))
            .fillMaxSize()
            .clip(CircleShape)
        var colorFilter: ColorFilter? = null
        if (grayscale) {
            val colorMatrix = ColorMatrix()
            // Saturation 0 maps every color to a gray. When grayscale is false, no filter is built
            // and colorFilter stays null.
            colorMatrix.setToSaturation(0F)
            colorFilter = ColorFilter.colorMatrix(colorMatrix)
        }
        // The same initials painter serves both while loading and on error, and the initials also
        // act as the image's content description.
        RemoteImage(
            url = url,
            contentDescription = initials,
            modifier = modifer,
            placeHolder = initialsPainter,
            errorPlaceHolder = initialsPainter,
            colorFilter = colorFilter
        )
    }
}
