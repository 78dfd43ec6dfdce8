package gif

import coil3.decode.DecodeUtils
import coil3.decode.ImageSource
import coil3.gif.isGif
import okio.buffer

/**
 * Returns the receiver unchanged when enforcement is off or the source is no GIF.
 */
fun ImageSource.withMinimumFrameDelay(enforceMinimumFrameDelay: Boolean): ImageSource =  if (enforceMinimumFrameDelay && DecodeUtils.isGif(source())) {
    GifFixingSource(source()).buffer().let { ImageSource(it, fileSystem) }
} else {
    this
}
