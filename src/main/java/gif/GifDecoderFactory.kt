package gif

import coil3.decode.Decoder
import coil3.gif.AnimatedImageDecoder
import coil3.util.DecoderServiceLoaderTarget

/**
 * Nothing is cached here: each call to factory invokes AnimatedImageDecoder.Factory() afresh.
 */
@OptIn(coil3.annotation.InternalCoilApi::class)
class GifDecoderFactory : DecoderServiceLoaderTarget {
    override fun factory(): Decoder.Factory = AnimatedImageDecoder.Factory()
}
