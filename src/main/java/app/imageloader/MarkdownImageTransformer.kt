package app.imageloader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import a6.h
import hb1.i
import hb1.j_2
import coil3.request.ImageRequest as f

object MarkdownImageTransformer: j_2 {

    @Composable
    override fun c(link: String): i {
        val context = LocalContext.current
        // The shared loader gives markdown images the PDF support registered on it.
        val loader = context.imageLoader()

        val painter: Painter = h.b(
            f.a_2(context)
                .c(link)
                .i(t6.h.d)
                .a(),
            loader
        )

        // Fills the width and aligns to the start. Fit scaling keeps the aspect ratio without
        // cropping.
        return i(
            painter = painter,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit
        )
    }

}
