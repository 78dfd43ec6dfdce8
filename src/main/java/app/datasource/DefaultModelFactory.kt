package app.datasource

import okhttp3.OkHttpClient as z

object DefaultModelFactory : () -> z {
    /**
     * Every call builds a new z, and no instance is shared between callers.
     */
    override fun invoke(): z =
        z()
}
