/*
 * Renders one page of a PDF into a Coil image. It uses the context's render extension at the size
 * requested in the options. The companion factory lets Coil build a fetcher for each
 * PdfPageReference.
 */
package app.pdf

import app.color.render
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import coil3.asImage
import coil3.ImageLoader

/**
 * Fetcher that renders the page identified by a [PdfPageReference] to a
 * [android.graphics.drawable.Drawable].
 */
internal class PdfPageFetcher(
   private val page: PdfPageReference,
   private val options: Options,
) : Fetcher {

   override suspend fun fetch(): FetchResult? {
      val context = options.context
      // If render yields no drawable, fetch returns null instead of a result.
      val drawable = context.render(page, options.size) ?: return null

      // The true flag marks the image as already sampled to the requested size, and the source is
      // reported as disk.
      return ImageFetchResult(drawable.asImage(), true, DataSource.DISK)
   }

   companion object Factory : Fetcher.Factory<PdfPageReference> {
      override fun create(data: PdfPageReference, options: Options, imageLoader: ImageLoader): Fetcher {
         return PdfPageFetcher(data, options)
      }
   }
}
