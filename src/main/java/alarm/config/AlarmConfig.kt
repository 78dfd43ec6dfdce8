/*
 * Supplies fixed answers to the FeatureFlags queries. isEnabled and isActive report true. getCodes
 * and getStates hand back the two SignatureConstants arrays. The remaining flag queries report
 * private vars that start false and that nothing in this class assigns.
 */
package alarm.config

import app.resources2.SignatureConstants
import featureflags.FeatureFlags

class AlarmConfig : FeatureFlags {
    /**
     * Both arrays are read once when the object is built, so every getCodes or getStates call
     * returns that same array reference.
     */
    private val signature: LongArray = SignatureConstants.OBFUSCATED_SIGNATURE
    private val sharingSignature: LongArray = SignatureConstants.OBFUSCATED_SHARING_SIGNATURE

    private val name = "Alarm"
    private val defaultOn = true
    private var muted = false
    private val dismissed = true
    private var active = false
    private var silenced = false
    private var snoozed = false
    private var repeating = false
    override fun isEnabled(): Boolean {
        return defaultOn
    }

    override fun isActive(): Boolean {
        return dismissed
    }

    override fun isVisible(): Boolean {
        return snoozed
    }

    override fun isHidden(): Boolean {
        return muted
    }

    override fun getStates(): LongArray {
        return sharingSignature
    }

    override fun isRequired(): Boolean {
        return repeating
    }

    override fun getCodes(): LongArray {
        return signature
    }

    override fun isReadOnly(): Boolean {
        return active
    }

    override fun isPinned(): Boolean {
        return silenced
    }
}
