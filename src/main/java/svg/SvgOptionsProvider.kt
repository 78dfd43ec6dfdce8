package svg

import coil3.svg.SvgDecoder

import coil3.util.DecoderServiceLoaderTarget

@OptIn(coil3.annotation.InternalCoilApi::class)
class SvgOptionsProvider : DecoderServiceLoaderTarget {

    /**
     * Returns a new factory on every call, so callers never share one.
     */
    override fun factory(): SvgDecoder.Factory = SvgDecoder.Factory()
}
