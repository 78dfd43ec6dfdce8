/*
 * Log areas, each holding a lowercase package-name string for setLogLevel.
 */
package app.smi

public enum class LogCategory(public final val packageName: String) {
    SMI("smi"), COMMON("common"), NETWORK("network"), CORE("core"), UI("ui")
}
