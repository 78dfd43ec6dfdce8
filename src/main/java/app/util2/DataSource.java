/*
 * Read-only contract for one listed entry: its key, texts, URL, icon resource and sort position.
 */
package app.util2;

public interface DataSource {

    String getKey();

    String getTitle();

    int getSortOrder();

    String getSubtitle();

    String getCaption();

    String getUrl();

    int getIconResId();
}
