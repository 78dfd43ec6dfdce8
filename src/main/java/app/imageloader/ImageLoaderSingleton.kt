/*
 * Builds the Coil ImageLoader for ImageLoaderSingleton by handing SingletonHolder a lambda that
 * turns a Context into a configured loader.
 */
package app.imageloader

import android.content.Context
import android.net.Uri
import app.pdf.PdfPageFetcher
import app.pdf.PdfPageReference
import app.pdf.PdfUriMapper
import app.throttle.SingletonHolder
import coil3.ComponentRegistry
import coil3.ImageLoader

object ImageLoaderSingleton : SingletonHolder<ImageLoader, Context>({ context ->
        ImageLoader.Builder(context).components(
            ComponentRegistry.Builder().apply {
                // Register the decoder factory
                add(coil3.decode.BitmapFactoryDecoder.Factory())
                // Register the custom mapper and fetcher for PDF documents
                add(PdfUriMapper, Uri::class)
                // Uri inputs go through PdfUriMapper, and PdfPageReference inputs are loaded by
                // PdfPageFetcher, because each registration is keyed by its input type.
                add(PdfPageFetcher.Factory, PdfPageReference::class)
            }.build()
        ).build()
    })
