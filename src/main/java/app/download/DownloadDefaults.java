package app.download;

/**
 * Empty final class with a public constructor, declaring no fields or methods.
 */
public final class DownloadDefaults {
    public DownloadDefaults() { }
}
