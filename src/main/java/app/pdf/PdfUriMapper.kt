package app.pdf

import android.net.Uri
import app.color.toPageSource
import app.color.getMimeType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import coil3.map.Mapper
import coil3.request.Options

/** Maps a [Uri] pointing to a PDF to its first page; other URIs are passed through unchanged. */
internal object PdfUriMapper : Mapper<Uri, Any> {

   override fun map(data: Uri, options: Options): Any? {
      // Only a URI whose resolved MIME type equals the PDF type is rewritten. Any other result
      // returns the URI itself.
      return if (options.context.getMimeType(data) == FileAsset.PdfAsset.PdfMimeType.PDF.value) {
         // Page index 0 is the first page.
         data.toPageSource(0)
      } else {
         data
      }
   }
}
