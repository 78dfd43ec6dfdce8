package app.jobs

import android.net.Uri
import coil3.request.allowHardware

class ResourceRequestContinuation(
    private val repository: NamiRepository,
    private val url: String
) {

    /**
     * The result of loader.execute is discarded, so invoke always returns Unit.
     */
    suspend operator fun invoke() {
        val imageLoader = repository.imageLoader
        val request = coil3.request.ImageRequest.Builder(repository.context)
            .data(Uri.parse(url))
            .allowHardware(false)
            .build()
        imageLoader.execute(request)
    }
}
