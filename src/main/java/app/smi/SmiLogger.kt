/*
 * Log-level setter whose category defaults to SMI when omitted.
 */
package app.smi

import java.util.logging.Level

public interface SmiLogger {
    public abstract  fun setLogLevel(level: Level, logCategory: LogCategory = LogCategory.SMI)
}
