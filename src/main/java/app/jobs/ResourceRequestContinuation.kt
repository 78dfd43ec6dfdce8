package app.jobs

import android.net.Uri

class ResourceRequestContinuation(
    private val repository: NamiRepository,
    private val url: String
) {

    /**
     * The result of loader.d is discarded, so invoke always returns Unit.
     */
    suspend operator fun invoke() {
        val imageLoader = repository.imageLoader
        val request = s6.h.a(
            coil3.request.ImageRequest.a_2(imageLoader.context)
                .c(Uri.parse(url)),
            false
        ).a()
        imageLoader.loader.d(request)
    }
}
