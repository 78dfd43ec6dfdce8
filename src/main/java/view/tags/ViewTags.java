/*
 * Holds two mutable static int ids, named as pooling container view tags.
 */
package view.tags;

public final class ViewTags {
    public static int is_pooling_container_tag = 0x7f0a09ca,
                      pooling_container_listener_holder_tag = 0x7f0a0e00;
}
