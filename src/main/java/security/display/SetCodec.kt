package security.display

import security.arming2.ArmingOption

/**
 * Arming options to and from the forms that carry them: the int codes of an intent extra or parcel,
 * and the ';'-separated code text of a request ("1;3"), which [ArmingHelper.parseBypassOptions] reads back.
 */
object SetCodec {

    /** The options for these codes (null gives none); an unknown code throws, as [ArmingOption.fromCode] does. */
    @JvmStatic
    fun decode(codes: IntArray?): HashSet<ArmingOption> =
        codes?.mapTo(HashSet()) { ArmingOption.fromCode(it) } ?: HashSet()

    /** The options' codes joined by ';', as a request's "ao" attribute carries them. */
    @JvmStatic
    fun encode(options: Set<ArmingOption>?): String =
        options.orEmpty().joinToString(";") { it.code.toString() }
}
