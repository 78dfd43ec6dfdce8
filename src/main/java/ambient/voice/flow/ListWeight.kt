package ambient.voice.flow

enum class ListWeight(private val value: Int) {
    /**
     * In-call rows sort before contact-list rows, and each header sorts before its participants.
     */
    IN_CALL_HEADER_WEIGHT(0),
    IN_CALL_PARTICIPANT_WEIGHT(1),
    CONTACT_LIST_HEADER_WEIGHT(2),
    CONTACT_LIST_PARTICIPANT_WEIGHT(3);

    /**
     * For example, IN_CALL_HEADER_WEIGHT.subtract(CONTACT_LIST_PARTICIPANT_WEIGHT) = 0 - 3 = -3. A
     * negative result means the receiver sorts first.
     */
    fun subtract(decrement: ListWeight): Int {
        return value.minus(decrement.value)
    }
}
