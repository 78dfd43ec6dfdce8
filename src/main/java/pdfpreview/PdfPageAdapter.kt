/*
 * RecyclerView adapter that shows PDF pages from one URI, rendering a page to a bitmap at the
 * given width each time a holder is bound. The item count is the pagesCount passed in, not a value
 * read from the document. No bitmap is cached, so rebinding a position renders the page again.
 */
package pdfpreview

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.JalreRexPreviewPageBinding
import app.util2.renderPdfToBitmap

class PdfPageAdapter(private val pagesCount: Int, val uri: Uri, val pageWidth: Int) :
    RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = JalreRexPreviewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // The adapter position is used directly as the page index, so position 0 renders the first
        // page.
        holder.bindPage(position)
    }

    override fun getItemCount(): Int = pagesCount

    inner class PageViewHolder(private val binding: JalreRexPreviewPageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPage(page: Int) {
            // renderPdfToBitmap delivers its result through a callback, which receives a nullable
            // bitmap.
            uri.renderPdfToBitmap(binding.root.context, page, pageWidth) {
                showBitmap(it)
            }
        }

        private fun showBitmap(bitmap: Bitmap?) {
            // A null bitmap clears the page image.
            binding.pageView.setImageBitmap(bitmap)
        }

    }
}
