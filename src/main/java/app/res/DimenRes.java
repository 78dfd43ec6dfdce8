/*
 * Maps dimension names to int values through public static fields. The fields are listed in text
 * order of their names, and the values rise strictly, so each number is unique within the class.
 * Some runs are consecutive and others skip numbers, so a value cannot be derived from its
 * neighbour. The fields are not final and can be reassigned at run time.
 */
package app.res;

/**
 * No field is final, so none is a compile-time constant that could serve as a switch case label.
 */
public final class DimenRes {
    public static int activity_horizontal_margin = 2131165280;
    public static int card_device_glyph = 2131165527;
    public static int card_device_pager_default_height = 2131165528;
    public static int card_tab_mediator_dots_height = 2131165529;
    public static int card_tile_icon = 2131165530;
    public static int card_tile_spacing = 2131165531;
    public static int card_tile_width = 2131165532;
    public static int defaultMargin = 2131165575;
    /**
     * The twelve glyph_size_ fields take consecutive values from 2131165789 to 2131165800, in name
     * order. So glyph_size_button_extra_large and glyph_size_extra_large_button are two distinct
     * fields with distinct numbers.
     */
    public static int glyph_size_button = 2131165789;
    public static int glyph_size_button_extra_large = 2131165790;
    public static int glyph_size_button_large = 2131165791;
    public static int glyph_size_button_medium = 2131165792;
    public static int glyph_size_extra_extra_large = 2131165793;
    public static int glyph_size_extra_extra_small = 2131165794;
    public static int glyph_size_extra_large = 2131165795;
    public static int glyph_size_extra_large_button = 2131165796;
    public static int glyph_size_extra_small = 2131165797;
    public static int glyph_size_large = 2131165798;
    public static int glyph_size_medium = 2131165799;
    public static int glyph_size_small = 2131165800;
    /**
     * margin_big through margin_small hold 2131166236 to 2131166243 in unbroken steps, and
     * match_constraint follows directly at 2131166244.
     */
    public static int margin_big = 2131166236;
    public static int margin_extra_big = 2131166237;
    public static int margin_huge = 2131166238;
    public static int margin_medium = 2131166239;
    public static int margin_micro = 2131166240;
    public static int margin_normal = 2131166241;
    public static int margin_pico = 2131166242;
    public static int margin_small = 2131166243;
    public static int match_constraint = 2131166244;
    public static int max_material_button_width = 2131166285;
    public static int menu_item_height = 2131166331;
    public static int padding_between_elements = 2131166584;
    /**
     * The simple_dimen_ suffixes follow text order, not numeric order. For example,
     * simple_dimen_10 (2131166689) and simple_dimen_100 (2131166690) come before simple_dimen_12
     * (2131166691), and simple_dimen_320 sits between simple_dimen_32 and simple_dimen_36. The
     * suffix is only part of the name; the field holds the int shown, not a size.
     */
    public static int simple_dimen_0 = 2131166687;
    public static int simple_dimen_1 = 2131166688;
    public static int simple_dimen_10 = 2131166689;
    public static int simple_dimen_100 = 2131166690;
    public static int simple_dimen_12 = 2131166691;
    public static int simple_dimen_14 = 2131166692;
    public static int simple_dimen_16 = 2131166693;
    public static int simple_dimen_17 = 2131166694;
    public static int simple_dimen_18 = 2131166695;
    public static int simple_dimen_2 = 2131166696;
    public static int simple_dimen_20 = 2131166697;
    public static int simple_dimen_24 = 2131166698;
    public static int simple_dimen_26 = 2131166699;
    public static int simple_dimen_28 = 2131166700;
    public static int simple_dimen_3 = 2131166701;
    public static int simple_dimen_32 = 2131166702;
    public static int simple_dimen_320 = 2131166703;
    public static int simple_dimen_36 = 2131166704;
    public static int simple_dimen_4 = 2131166705;
    public static int simple_dimen_40 = 2131166706;
    public static int simple_dimen_48 = 2131166707;
    public static int simple_dimen_52 = 2131166708;
    public static int simple_dimen_6 = 2131166709;
    public static int simple_dimen_68 = 2131166710;
    public static int simple_dimen_8 = 2131166711;
    public static int simple_dimen_96 = 2131166712;
    public static int simple_image_action_sheet_image_height = 2131166713;
    public static int simple_image_radius = 2131166714;
    public static int snackbar_extra_spacing_horizontal = 2131166783;
    public static int snackbar_padding_horizontal = 2131166784;
    public static int snackbar_padding_vertical = 2131166785;
    public static int spinner_dropdown_item = 2131166795;
    public static int spinner_item_width = 2131166796;
    public static int standard_card_border_width = 2131166798;
    public static int standard_card_corner_radius = 2131166799;
    public static int standard_card_drop_shadow = 2131166800;
    public static int standard_card_top_bottom_margin = 2131166801;
    public static int stroke_width_rounded_rectangle = 2131166802;
    /**
     * text_size_ runs from 2131166811 to 2131166823 in steps of one. Because names sort as text,
     * text_size_x_small (2131166820) follows text_size_small (2131166819) instead of standing in
     * size order.
     */
    public static int text_size_caption = 2131166811;
    public static int text_size_extra_extra_large = 2131166812;
    public static int text_size_extra_large = 2131166813;
    public static int text_size_extra_large_medium = 2131166814;
    public static int text_size_footnote = 2131166815;
    public static int text_size_large = 2131166816;
    public static int text_size_medium = 2131166817;
    public static int text_size_medium_large = 2131166818;
    public static int text_size_small = 2131166819;
    public static int text_size_x_small = 2131166820;
    public static int text_size_xx_small = 2131166821;
    public static int text_size_xxx_large = 2131166822;
    public static int text_size_xxxx_large = 2131166823;

    /**
     * An instance holds no state, because all fields are static.
     */
    public DimenRes() {
    }
}
