package app.ui.theme;

/**
 * Represents the active UI theme mode.
 */
public enum ThemeMode {
    /**
     * Constant order fixes each ordinal; reordering changes any stored ordinal() values.
     */
    LIGHT,
    DARK
}
