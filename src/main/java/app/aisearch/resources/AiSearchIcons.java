/*
 * Integer identifiers for the AI search icon and the microphone icon.
 */
package app.aisearch.resources;

public final class AiSearchIcons {

    public static int icn_ai_search = 0x7f08032c;
    public static int icn_mic_speak = 0x7f08047c;
}
