/*
 * Declares a final class with no members, so it holds nothing.
 */
package app.barcode3;

public final class ResourceAttrs {
}
