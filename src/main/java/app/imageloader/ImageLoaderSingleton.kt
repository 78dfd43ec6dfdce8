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
        s.Builder(context).components(
            h.Builder().apply {
                // Register the decoder factory
                add(coil3.decode.BitmapFactoryDecoder.Factory())
                // Register the custom mapper and fetcher for PDF documents
                add(PdfUriMapper, Uri::class)
                // Uri inputs pass through the PDF mapper, and PdfPageReference data goes to the
                // PDF page fetcher.
                add(PdfPageFetcher.Factory, PdfPageReference::class)
            }.build()
        ).build()
    })
