package app.clock

import java.time.Instant

import kotlinx.datetime.Instant as i
import util.random.c_2

open class TimeSourceFactory : bg1.a_2() {
    /**
     * An unknown SDK counts as new enough, so every check passes when the version cannot be read.
     */
    private fun isSdkAtLeast(api: Int): Boolean {
        val sdk = BuildVersion.sdkInt
        return sdk == null || sdk >= api
    }

    override fun b(): c_2 {
        // Below 34, for example on SDK 33, the parent class supplies the source.
        if (isSdkAtLeast(34)) {
            return mg1.a_2()
        }
        return super.b()
    }

    override fun c(): gj1.a_2 {
        // java.time.Instant needs API 26, so older devices fall back to wall-clock milliseconds.
        if (isSdkAtLeast(26)) {
            return InstantClock()
        }
        return LegacyClock()
    }

    private class InstantClock : gj1.a_2 {
        override fun now(): i {
            val instant = Instant.now()
            return hj1.a_2.a(instant)
        }
    }

    private class LegacyClock : gj1.a_2 {
        override fun now(): i {
            return i.A.a(System.currentTimeMillis())
        }
    }

    private object BuildVersion {
        val sdkInt: Int? = loadSdkInt()

        /**
         * Any reflection failure, a non-Int value, or a value of zero or less gives null.
         */
        private fun loadSdkInt(): Int? {
            val sdk = runCatching {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val field = buildClass.getField("SDK_INT")
                val value = field.get(null)
                value as? Int
            }.getOrNull()
            return sdk?.takeIf { it > 0 }
        }
    }
}
