package app.pdf

import app.color.render
import coil3.decode.DataSource as f
import coil3.fetch.FetchResult as i
import coil3.fetch.Fetcher as j_2
import coil3.fetch.ImageFetchResult as l
import coil3.request.Options as m
import coil3.asImage
import coil3.ImageLoader as s

/**
 * Fetcher that renders the page identified by a [PdfPageReference] to a
 * [android.graphics.drawable.Drawable].
 */
internal class PdfPageFetcher(
   private val page: PdfPageReference,
   private val options: m,
) : j_2 {

   override suspend fun fetch(): i? {
      val context = options.context
      // A null render result ends the fetch with null instead of a drawable.
      val drawable = context.render(page, options.size) ?: return null

      return l(drawable.asImage(), true, f.DISK)
   }

   companion object Factory : j_2.Factory<PdfPageReference> {
      /**
       * Each page reference gets a new fetcher that keeps only the data and options.
       */
      override fun create(data: PdfPageReference, options: m, imageLoader: s): j_2 {
         return PdfPageFetcher(data, options)
      }
   }
}
