package app.imageloader

import android.content.Context
import android.net.Uri
import app.pdf.PdfPageFetcher
import app.pdf.PdfPageReference
import app.pdf.PdfUriMapper
import app.throttle.SingletonHolder
import coil3.ComponentRegistry as h
import coil3.ImageLoader as s

object ImageLoaderSingleton : SingletonHolder<s, Context>({ context ->
        s.a_2(context).h(
            h.a_2().apply {
                // Register the decoder factory
                g(g6.b_2.b_3())
                // Register the custom mapper and fetcher for PDF documents
                k(PdfUriMapper, Uri::class)
                // Uri inputs pass through the PDF mapper, and PdfPageReference data goes to the
                // PDF page fetcher.
                h(PdfPageFetcher.FACTORY, PdfPageReference::class)
            }.p()
        ).d()
    })
