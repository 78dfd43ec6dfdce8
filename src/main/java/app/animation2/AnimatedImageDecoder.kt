/*
 * Decodes GIF, animated WebP and, on API 30 and above, animated HEIF sources into Coil images with
 * the platform ImageDecoder. The Factory checks the source header and makes a decoder only for
 * those formats. decode runs the blocking decode interruptibly, sizes the output from the request
 * options inside the header callback, and then wraps animated results so the repeat count, start
 * and end callbacks and scale follow the request. isSampled is written inside the callback and
 * read after decoding returns, so it tells whether a downscale was requested.
 */
package app.animation2

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import gif.createAnimationCallback
import gif.readAllToByteBuffer
import gif.toPostProcessor
import gif.withMinimumFrameDelay
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.decode.toImageDecoderSourceOrNull
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.size.Precision
import coil3.size.ScaleDrawable
import coil3.util.isHardware
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import app.streams.BufferedSource

class AnimatedImageDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val enforceMinimumFrameDelay: Boolean,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        var isSampled = false
        val base = runInterruptible {
            // The source is wrapped according to enforceMinimumFrameDelay and closed by use once
            // decoding ends. If it cannot be turned into an ImageDecoder source directly, its
            // whole content is read into a ByteBuffer and decoded from memory.
            withMinimumFrameDelay(source, enforceMinimumFrameDelay).use { source ->
                val createSource = source.toImageDecoderSourceOrNull(options, true)
                    ?: ImageDecoder.createSource(
                        source.source().use { bufferedSource ->
                            bufferedSource.readAllToByteBuffer()
                        }
                    )
                ImageDecoder.decodeDrawable(createSource) { decoder, info, _ ->
                    val size = info.size
                    val originalWidth = size.width
                    val originalHeight = size.height
                    val (dstWidth, dstHeight) = DecodeUtils.computeDstSize(
                        originalWidth,
                        originalHeight,
                        options.size,
                        options.scale,
                        options.maxBitmapSize,
                    )
                    // Resizing is considered only when the header reports positive dimensions that
                    // differ from the computed target. For example, a 400x200 image with a 100x50
                    // target gives a multiplier of 0.25, so the decoder's target size becomes
                    // 100x50 and isSampled is true.
                    if (originalWidth > 0 && originalHeight > 0 &&
                        (originalWidth != dstWidth || originalHeight != dstHeight)) {
                        val scale = DecodeUtils.computeSizeMultiplier(
                            originalWidth,
                            originalHeight,
                            dstWidth,
                            dstHeight,
                            options.scale,
                        )

                        // Update the decoder's target size if we're going to downscale.
                        isSampled = scale < 1
                        // A multiplier of 1 or more changes the target size only under EXACT
                        // precision; otherwise the image keeps its original size.
                        if (isSampled || options.precision == Precision.EXACT) {
                            decoder.setTargetSize(
                                (originalWidth * scale).roundToInt(),
                                (scale * originalHeight).roundToInt(),
                            )
                        }
                    }

                    // Allocator, memory policy, color space and post-processor are set for every
                    // image, whether or not it was resized.
                    decoder.configureDecoder()
                }
            }
        }
        return DecodeResult(
            image = wrapDrawable(base).asImage(),
            isSampled = isSampled,
        )
    }

    private fun ImageDecoder.configureDecoder() {
        // Allocate in hardware memory only for hardware bitmap configs.
        allocator = if (options.bitmapConfig.isHardware) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }

        // Let the decoder save memory when RGB_565 is allowed.
        memorySizePolicy = if (options.allowRgb565) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }

        // Set the target color space.
        options.colorSpace?.let { colorSpace ->
            setTargetColorSpace(colorSpace)
        }

        // Set the post-processor.
        postProcessor = getPostProcessor(options)?.toPostProcessor()
    }

    /**
     * Only an AnimatedImageDrawable gets the repeat count, the callbacks and the ScaleDrawable
     * wrapper; any other drawable is returned unchanged.
     */
    private suspend fun wrapDrawable(base: Drawable): Drawable {
        if (base is AnimatedImageDrawable) {
            // A repeat count of -2 leaves the drawable's own repeat count.
            if (options.repeatCount != -2) {
                base.repeatCount = options.repeatCount
            }
            val onStart = options.getAnimationStartCallback()
            val onEnd = options.getAnimationEndCallback()
            if (onStart != null || onEnd != null) {
                // Registration moves to the main dispatcher and runs at once if the caller is
                // already there.
                withContext(Dispatchers.Main.immediate) {
                    base.registerAnimationCallback(createAnimationCallback(onStart, onEnd))
                }
            }
            return ScaleDrawable(base, options.scale)
        }
        return base
    }

    companion object

    /**
     * By default the minimum frame delay is enforced only below API 34.
     */
    class Factory(
        private val enforceMinimumFrameDelay: Boolean = SDK_INT < 34,
    ) : Decoder.Factory {

        override fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader,
        ): Decoder? {
            // Returning null leaves the source to other decoder factories in the loader. HEIF is
            // checked only on API 30 and above.
            if (!isApplicable(result.source.source())) {
                return null
            }
            return AnimatedImageDecoder(result.source, options, enforceMinimumFrameDelay)
        }

        private fun isApplicable(source: BufferedSource): Boolean {
            return DecodeUtils.isGif(source) ||
                DecodeUtils.isAnimatedWebP(source) ||
                (SDK_INT >= 30 && DecodeUtils.isAnimatedHeif(source))
        }
    }
}
