/*
 * Loads the native library named sqlcipher into the process through System.loadLibrary.
 */
package app.database

object NativeLibraryLoader {
    fun loadSqlCipher() {
        System.loadLibrary("sqlcipher")
    }
}
