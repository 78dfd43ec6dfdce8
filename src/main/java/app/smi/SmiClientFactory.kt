package app.smi

import android.content.Context

public interface SmiClientFactory {
    public abstract  fun initialize(context: Context)

    /**
     * Builds an SmiCoreClient for the given context and configuration.
     */
    public abstract  fun createClient(context: Context, configuration: SmiConfiguration) : SmiCoreClient

    /**
     * Closes every client that this factory built.
     */
    public abstract  fun close(context: Context)
}
