/*
 * Integer identifiers for the AI search text entries, one public static field per entry. The
 * fields are not final, so any code can overwrite an identifier, and every later reader then sees
 * the new value. The entries cover the dialog, dictation, microphone permission, result lists,
 * suggestions, filters and error messages.
 */
package app.aisearch.resources;

public final class AiSearchStrings {

    public static int ai_search_ask_about_activity = 0x7f130210;
    public static int ai_search_dialog_close_action = 0x7f130213;
    public static int ai_search_dictate_your_question = 0x7f130214;
    public static int ai_search_example_question_message = 0x7f130216;
    public static int ai_search_legal_disclaimer_title = 0x7f130217;
    /**
     * Four microphone permission entries follow: a message, a rationale message, a rationale title
     * and a title.
     */
    public static int ai_search_microphone_permission_message = 0x7f130218;
    public static int ai_search_microphone_permission_rationale_message = 0x7f130219;
    public static int ai_search_microphone_permission_rationale_title = 0x7f13021a;
    public static int ai_search_microphone_permission_title = 0x7f13021b;
    public static int ai_search_no_video_results = 0x7f13021c;
    public static int ai_search_overlay_count = 0x7f13021d;
    public static int ai_search_processing_message = 0x7f13021e;
    public static int ai_search_request_failed = 0x7f13021f;
    public static int ai_search_reset_filters = 0x7f130220;
    public static int ai_search_see_all_matching_clips = 0x7f130221;
    public static int ai_search_see_all_potential_matches = 0x7f130222;
    public static int ai_search_send_message = 0x7f130223;
    public static int ai_search_speech_recognition_error = 0x7f130224;
    public static int ai_search_stop_dictation = 0x7f130225;
    /**
     * Three suggestion variants follow: generic, for non-video results and for video results.
     */
    public static int ai_search_suggestion_generic = 0x7f130226;
    public static int ai_search_suggestion_non_video = 0x7f130227;
    public static int ai_search_suggestion_video = 0x7f130228;
    public static int ai_search_system_message = 0x7f130229;
    public static int ai_search_top_video_results = 0x7f13022a;
    public static int ai_search_video_results_error = 0x7f13022b;
    public static int ai_search_with_custom_filters = 0x7f13022c;
    public static int ai_search_you_asked = 0x7f13022d;
}
