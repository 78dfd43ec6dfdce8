/*
 * Chooses the random generator and system clock for Kotlin's platform hooks by the Android API
 * level. The level is read once by reflection, and isSdkAtLeast gates both overrides. An unknown
 * level counts as new enough, so plain JVMs get the newer choices.
 */
package app.clock

import java.time.Instant

import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom
import kotlin.time.Clock
import kotlin.time.Instant as i
import kotlin.time.toKotlinInstant

open class TimeSourceFactory : JDK7PlatformImplementations() {
    private fun isSdkAtLeast(api: Int): Boolean {
        val sdk = BuildVersion.sdkInt
        // A null level passes every check. With level 25, asking for 26 returns false, so
        // getSystemClock falls back to LegacyClock.
        return sdk == null || sdk >= api
    }

    override fun defaultPlatformRandom(): Random {
        if (isSdkAtLeast(34)) {
            return PlatformThreadLocalRandom()
        }
        return super.defaultPlatformRandom()
    }

    override fun getSystemClock(): Clock {
        if (isSdkAtLeast(26)) {
            return InstantClock()
        }
        return LegacyClock()
    }

    private class InstantClock : Clock {
        override fun now(): i {
            val instant = Instant.now()
            return instant.toKotlinInstant()
        }
    }

    private class LegacyClock : Clock {
        override fun now(): i {
            return i.fromEpochMilliseconds(System.currentTimeMillis())
        }
    }

    private object BuildVersion {
        val sdkInt: Int? = loadSdkInt()

        private fun loadSdkInt(): Int? {
            val sdk = runCatching {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val field = buildClass.getField("SDK_INT")
                val value = field.get(null)
                value as? Int
            }.getOrNull()
            // Any reflection failure, a non-Int value, or a level of zero or below yields null.
            return sdk?.takeIf { it > 0 }
        }
    }
}
