package app.database

import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * With minDestructiveVersion -1, configurations pass through unchanged; otherwise their callback
 * is wrapped in DestructiveCallback.
 */
class FallbackOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int
) : SupportOpenHelperFactory(password) {

    private val logger = Logger.getLogger("FallbackSupportOpenHelperFactory")

    override fun a(configuration: k4.d_2.b_2): k4.d_2 {
        logger.log(Level.INFO, "create ${configuration.b}, destructive: ${minDestructiveVersion}")

        // -1 disables the destructive callback
        return when(minDestructiveVersion == -1) {
            true -> super.a(configuration)
            false -> super.a(buildConfiguration(configuration))
        }
    }

    /**
     * Copies every configuration field, but swaps in a DestructiveCallback that keeps the original
     * callback as initialCallback.
     */
    private fun buildConfiguration(configuration: k4.d_2.b_2): k4.d_2.b_2 = k4.d_2.b_2
        .f
        .a(configuration.a)
        .d(configuration.b)
        .e(configuration.d)
        .a(configuration.e)
        .c(DestructiveCallback(
            name = configuration.b,
            destructiveVersion = minDestructiveVersion,
            initialCallback = configuration.c
        ))
        .b()

    companion object
}
