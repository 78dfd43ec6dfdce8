/*
 * Two mutable static int ids named for retry texts.
 */
package app.ui.resource_ids;

public final class ErrorIds {
    public static int card_error_retry_text = 2131953318;
    public static int retry = 2131955726;
}
