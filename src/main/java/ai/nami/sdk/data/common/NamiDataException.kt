/*
 * Exception carrying an optional message, numeric code and raw error-body text.
 */
package ai.nami.sdk.data.common

data class NamiDataException(
    override val message: String? = null,
    val code: Int? = null,
    val errorBodyString: String? = null
) : Exception()
