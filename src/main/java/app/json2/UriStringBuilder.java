/*
 * Returns name as a new string; size only presizes the builder, and a negative size throws.
 */
package app.json2;

public abstract class UriStringBuilder {

    public static String buildString(int size, String name) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(name);
        return stringBuilder.toString();
    }

}
