/*
 * Holds the image URL and its description for an incoming-call action sheet.
 */
package app.intercom.model2

data class VimdIntercomIncomingCallActionSheetModel(
    val imageUrl: String,
    val imageDescription: String
)
