/*
 * Final subclass adding nothing to ResourceBase's no-op close.
 */
package app.session6;

public final class ResourceHandle extends ResourceBase { }
