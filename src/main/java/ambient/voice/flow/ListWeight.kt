package ambient.voice.flow

/**
 * Sort weight of a row in the voice call list: the in-call header and its participants come
 * first, then the contacts header and the contacts. RowItemComparator orders rows by it.
 */
enum class ListWeight(val value: Int) {
    IN_CALL_HEADER_WEIGHT(0),
    IN_CALL_PARTICIPANT_WEIGHT(1),
    CONTACT_LIST_HEADER_WEIGHT(2),
    CONTACT_LIST_PARTICIPANT_WEIGHT(3);

    /**
     * Negative when this weight sorts before [other].
     */
    fun subtract(other: ListWeight): Int = value - other.value
}
