/*
 * Integer identifiers for five AI search gradient colors, held in public non-final static fields
 * that any code can reassign.
 */
package app.aisearch.resources;

public final class AiSearchColors {

    public static int ai_search_gradient_color_1 = 0x7f06005f;
    public static int ai_search_gradient_color_2 = 0x7f060060;
    public static int ai_search_gradient_color_3 = 0x7f060061;
    public static int ai_search_gradient_color_4 = 0x7f060062;
    public static int ai_search_gradient_color_5 = 0x7f060063;
}
