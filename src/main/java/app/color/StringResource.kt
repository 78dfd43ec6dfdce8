/*
 * Text value holding a primary string and an optional secondary string, compared and hashed by
 * both fields. The companion gives two ways to wrap a plain string with no secondary text.
 */
package app.color

class StringResource(
    val primaryText: String,
    val secondaryText: String? = null
) {

    companion object {
        fun String.toStringResource() = StringResource(this)

        fun fromString(text: String) = StringResource(text)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringResource) return false

        if (primaryText != other.primaryText) return false
        if (secondaryText != other.secondaryText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryText.hashCode()
        // A multiplier of 31 and 0 for a null secondary text give equal hashes to objects that
        // equals treats as equal, since both read the same two fields.
        result = 31 * result + (secondaryText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SMIStringResource(primaryText=$primaryText, secondaryText=$secondaryText)"
    }
}
