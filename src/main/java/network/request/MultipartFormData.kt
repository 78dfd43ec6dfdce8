package network.request

import java.io.InputStream

/**
 * This MultipartFormData class represents one part of a multipart form request.
 *
 * @property parameterName parameter name
 * @property filename name of file e.g., {name}.jpg
 * @property inputStream the file itself
 */
data class MultipartFormData(val parameterName: String,
                             val filename: String,
                             val inputStream: InputStream)
