package app.datasource

import wk1.z

object DefaultModelFactory : () -> z {
    /**
     * Every call builds a new z, and no instance is shared between callers.
     */
    override fun invoke(): z =
        z()
}
