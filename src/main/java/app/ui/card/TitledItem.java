/*
 * Contract for any item that exposes a string label.
 */
package app.ui.card;

public interface TitledItem {
    String getLabel();
}
