package carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.messaging.ui.ColorRes
import colortokens.ColorTokenDefaults
import colortokens.SMIColorTokens

/**
 * A collection of [Color]s for chat feed UI
 */
data class TelleTixBranding
private constructor(
    /**
     * The background color for the entire chat feed area
     */
    val chatBackground: Color,
    /**
     * The background color of the bubble containing sent messages from the user
     */
    val sentBubbleBackground: Color,
    /**
     * The foreground color of sent messages (the text)
     */
    val sentBubbleText: Color,
    /**
     * The background color of the bubble containing received messages from the agent
     */
    val receivedBubbleBackground: Color,
    /**
     * The color of the border around received message bubbles
     */
    val receivedBubbleBorder: Color,
    /**
     * The foreground color of received messages (the text)
     */
    val receivedBubbleText: Color,
    /**
     * The foreground color of a link embedded in a message (the text)
     */
    val receivedMarkdownLinkText: Color,
    /**
     * The background color of a code block embedded in a message
     */
    val receivedMarkdownCodeBackground: Color,
    /**
     * The foreground color of a code block embedded in a message (the text)
     */
    val receivedMarkdownCodeText: Color,
    /**
     * The color of a horizontal rule in a message
     */
    val receivedMarkdownHorizontalRule: Color,
    /**
     * The background of the chat feed avatar
     */
    val avatarBackground: Color,
    /**
     * The foreground of the chat feed avatar (the icon)
     */
    val avatarForeground: Color,
    /**
     * The timestamp color for both sent and received messages
     */
    val timestamp: Color,
    /**
     * The color of the separator in the chat feed
     */
    val chatSeparator: Color,
    /**
     * The background of the error icon shown for an unknown entry
     */
    val unknownEntryErrorIconBackground: Color,
    /**
     * The foreground of the typing indicator text
     */
    val typingIndicatorText: Color,
    /**
     * The foreground of the chat banner text
     */
    val bannerText: Color,
    /**
     * The background of the chat banner
     */
    val bannerBackground: Color,
    /**
     * The foreground of the list picker title
     */
    val listPickerTitleText: Color,
    /**
     * The background of the list picker title
     */
    val listPickerTitleBackground: Color,
    /**
     * Camera button color when active
     */
    val cameraButtonActive: Color,
    /**
     * Camera button background color when active
     */
    val cameraButtonBgActive: Color,
    /**
     * Camera button color when focused
     */
    val cameraButtonFocused: Color,
    /**
     * Camera button background color when focused
     */
    val cameraButtonBgFocused: Color,
    /**
     * Camera button color when pressed
     */
    val cameraButtonPressed: Color,
    /**
     * Camera button background color when pressed
     */
    val cameraButtonBgPressed: Color,
    /**
     * Background color of a placeholder
     */
    val placeholderBackground: Color,
    /**
     * Foreground color of the progress indicator text
     */
    val progressIndicatorText: Color,
    /**
     * Color of the inner part of the progress indicator icon
     */
    val progressIndicatorIconInner: Color,
    /**
     * Color of the outer part of the progress indicator icon
     */
    val progressIndicatorIconOuter: Color,
    /**
     * Background of the notification badge
     */
    val notificationBadgeBackground: Color,
    /**
     * Outline of the notification badge
     */
    val notificationBadgeOutline: Color,
    /**
     * Icon color of the notification badge
     */
    val notificationBadgeIcon: Color,
    /**
     * Background of the notification badge counter
     */
    val notificationBadgeCounterBackground: Color,
    /**
     * Foreground of the notification badge counter
     */
    val notificationBadgeCounterText: Color,
    /**
     * Color of the file icon for a CSV file
     */
    val fileIconCsv: Color,
    /**
     * Color of the file icon for an XML file
     */
    val fileIconXml: Color,
    /**
     * Color of the file icon for a WORD file
     */
    val fileIconWord: Color,
    /**
     * Color of the file icon for a TXT file
     */
    val fileIconTxt: Color,

    /**
     * Color of the file icon for an XLS file
     */
    val fileIconXls: Color,
    /**
     * Color of the text in the source button displayed below the response message
     */
    val citationButtonText: Color,
    /**
     * Color of the source button background displayed below the response message
     */
    val citationButtonBackground: Color,
) {
  /**
   * Creates a new instance of [TelleTixBranding] from the given color tokens
   * @param colorTokens The color tokens to use for the chat feed branding
   */
  internal constructor(
      colorTokens: SMIColorTokens,
  ) : this(
      chatBackground = colorTokens.background,
      sentBubbleBackground = colorTokens.secondary,
      sentBubbleText = colorTokens.onSecondary,
      receivedBubbleBackground = colorTokens.surface,
      receivedBubbleBorder = colorTokens.surfaceVariant,
      receivedBubbleText = colorTokens.onSurface,
      receivedMarkdownLinkText = colorTokens.onSecondary,
      receivedMarkdownCodeBackground = colorTokens.onBackgroundSemiTransparent,
      receivedMarkdownCodeText = colorTokens.onPrimary,
      receivedMarkdownHorizontalRule = colorTokens.background,
      avatarBackground = colorTokens.secondary,
      avatarForeground = colorTokens.onSecondary,
      timestamp = colorTokens.onBackground,
      chatSeparator = colorTokens.onBackgroundSemiTransparent,
      unknownEntryErrorIconBackground = colorTokens.error,
      typingIndicatorText = colorTokens.onBackground,
      bannerText = colorTokens.background,
      bannerBackground = colorTokens.onBackground,
      listPickerTitleText = colorTokens.onSurface,
      listPickerTitleBackground = colorTokens.surface,
      cameraButtonActive = colorTokens.onSecondary,
      cameraButtonBgActive = colorTokens.buttonBackgroundActive,
      cameraButtonFocused = colorTokens.secondary,
      cameraButtonBgFocused = colorTokens.buttonBackgroundFocused,
      cameraButtonPressed = colorTokens.secondary,
      cameraButtonBgPressed = colorTokens.onSecondary,
      placeholderBackground = colorTokens.background,
      progressIndicatorText = colorTokens.onSurface,
      progressIndicatorIconInner = colorTokens.onSurface,
      progressIndicatorIconOuter = colorTokens.onSurface,
      notificationBadgeBackground = colorTokens.surface,
      notificationBadgeOutline = colorTokens.surfaceVariant,
      notificationBadgeIcon = colorTokens.onSurface,
      notificationBadgeCounterBackground = colorTokens.error,
      notificationBadgeCounterText = colorTokens.surface,
      fileIconCsv = ColorTokenDefaults.spreadsheetFileIcon,
      fileIconXml = ColorTokenDefaults.xmlFileIcon,
      fileIconWord = ColorTokenDefaults.documentFileIcon,
      fileIconTxt = ColorTokenDefaults.textFileIcon,
      fileIconXls = ColorTokenDefaults.spreadsheetFileIcon,
      citationButtonText = colorTokens.onSurface,
      citationButtonBackground = colorTokens.surfaceSecondaryVariant,
  )


  // defaultTelleTixBranding is @Composable because colorResource reads the current composition's
  // resources. It can only be called from composition, and each call resolves the colors against
  // the configuration active at that moment, such as a night-mode resource set. The returned
  // instance holds plain Color values. It does not follow later configuration changes unless it is
  // created again during recomposition. Unlike the token-based path, this path gives every field
  // its own resource, including separate CSV and XLS icon entries. Two resource names do not match
  // their fields: placeholderBackground reads smi_icon_background_secondary, and fileIconXls reads
  // smi_color_file_icon_excel. Renaming either resource means updating these lines.
  companion object {
    /**
     * Creates a default instance of [TelleTixBranding] using color resources
     * @return [TelleTixBranding] with the default color resources
     */
    @Composable
    fun defaultTelleTixBranding(): TelleTixBranding =
        TelleTixBranding(
            chatBackground = colorResource(ColorRes.smi_chat_background),
            sentBubbleBackground = colorResource(ColorRes.smi_sent_bubble_background),
            sentBubbleText = colorResource(ColorRes.smi_sent_bubble_text),
            receivedBubbleBackground = colorResource(ColorRes.smi_received_bubble_background),
            receivedBubbleBorder = colorResource(ColorRes.smi_received_bubble_border),
            receivedBubbleText = colorResource(ColorRes.smi_received_bubble_text),
            receivedMarkdownLinkText = colorResource(ColorRes.smi_received_markdown_link_text),
            receivedMarkdownCodeBackground =
                colorResource(ColorRes.smi_received_markdown_code_background),
            receivedMarkdownCodeText = colorResource(ColorRes.smi_received_markdown_code_text),
            receivedMarkdownHorizontalRule =
                colorResource(ColorRes.smi_received_markdown_horizontal_rule),
            avatarBackground = colorResource(ColorRes.smi_avatar_background),
            avatarForeground = colorResource(ColorRes.smi_avatar_foreground),
            timestamp = colorResource(ColorRes.smi_timestamp),
            chatSeparator = colorResource(ColorRes.smi_chat_separator),
            unknownEntryErrorIconBackground =
                colorResource(ColorRes.smi_unknown_entry_error_icon_background),
            typingIndicatorText = colorResource(ColorRes.smi_typing_indicator_text),
            bannerText = colorResource(ColorRes.smi_banner_text),
            bannerBackground = colorResource(ColorRes.smi_banner_background),
            listPickerTitleText = colorResource(ColorRes.smi_list_picker_title_text),
            listPickerTitleBackground =
                colorResource(ColorRes.smi_list_picker_title_background),
            cameraButtonActive = colorResource(ColorRes.smi_camera_button_active),
            cameraButtonBgActive = colorResource(ColorRes.smi_camera_button_bg_active),
            cameraButtonFocused = colorResource(ColorRes.smi_camera_button_focused),
            cameraButtonBgFocused = colorResource(ColorRes.smi_camera_button_bg_focused),
            cameraButtonPressed = colorResource(ColorRes.smi_camera_button_pressed),
            cameraButtonBgPressed = colorResource(ColorRes.smi_camera_button_bg_pressed),
            placeholderBackground =
                colorResource(ColorRes.smi_icon_background_secondary),
            progressIndicatorText =
                colorResource(ColorRes.smi_progress_indicator_text),
            progressIndicatorIconInner =
                colorResource(ColorRes.smi_progress_indicator_icon_inner),
            progressIndicatorIconOuter =
                colorResource(ColorRes.smi_progress_indicator_icon_outer),
            notificationBadgeBackground =
                colorResource(ColorRes.smi_notification_badge_background),
            notificationBadgeOutline =
                colorResource(ColorRes.smi_notification_badge_outline),
            notificationBadgeIcon =
                colorResource(ColorRes.smi_notification_badge_icon),
            notificationBadgeCounterBackground =
                colorResource(ColorRes.smi_notification_badge_counter_background),
            notificationBadgeCounterText =
                colorResource(ColorRes.smi_notification_badge_counter_text),
            fileIconCsv =
                colorResource(ColorRes.smi_color_file_icon_csv),
            fileIconXml =
                colorResource(ColorRes.smi_color_file_icon_xml),
            fileIconWord =
                colorResource(ColorRes.smi_color_file_icon_word),
            fileIconTxt =
                colorResource(ColorRes.smi_color_file_icon_txt),
            fileIconXls =
                colorResource(ColorRes.smi_color_file_icon_excel),
            citationButtonText =
                colorResource(ColorRes.smi_citations_source_button_text),
            citationButtonBackground =
                colorResource(ColorRes.smi_citations_source_button_background),
        )
  }
}
