/*
 * Maps one set of colour tokens onto the many role names that the messaging screens read.
 * SMIRoleColors copies each role from a token when it is built, so it is a fixed view of those
 * tokens. SMIBranding builds one SMIRoleColors over its own tokens and returns that same instance
 * under every group name. It also builds a second instance over altered tokens for the banner, and
 * a chat-feed branding from the original tokens. Many roles share a token, so a different token
 * value moves every role read from it.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import carousel.TelleTixBranding
import colortokens.ColorTokenDefaults
import colortokens.SMIColorTokens

/**
 * The messaging UI's colours by the roles its screens read, each taken from one set of colour tokens
 * (text on its own surface, accents, buttons, menus, errors). Every group of [SMIBranding] is one of these.
 */
class SMIRoleColors(tokens: SMIColorTokens) {
    /**
     * Background and chat both take the background token. The plain text roles read onBackground,
     * while primaryText and onSurface read onSurface, for text on a surface.
     */
    val background: Color = tokens.background
    val surface: Color = tokens.surface
    val chat: Color = tokens.background
    val text: Color = tokens.onBackground
    val title: Color = tokens.onBackground
    val primaryText: Color = tokens.onSurface
    val onSurface: Color = tokens.onSurface
    /**
     * outline, menuDivider, border, inputBorder and disabledColor all take
     * surfaceSecondaryVariant.
     */
    val outline: Color = tokens.surfaceSecondaryVariant
    /**
     * The semi-transparent onBackground token serves secondaryText, hint, uncheckedColor, subtle,
     * divider, placeholderText and disabledButtonText.
     */
    val secondaryText: Color = tokens.onBackgroundSemiTransparent
    val hint: Color = tokens.onBackgroundSemiTransparent
    val primary: Color = tokens.primary
    val onPrimary: Color = tokens.onPrimary
    val secondary: Color = tokens.primaryVariant
    val container: Color = tokens.primary
    val content: Color = tokens.onPrimary
    val icon: Color = tokens.onPrimary
    /**
     * secondaryActive is the accent for links, checked boxes, progress, focused borders and the
     * filled buttons. Text on those filled buttons (onAccent, primaryButtonText, leaveButtonText)
     * reads surface.
     */
    val accent: Color = tokens.secondaryActive
    val onAccent: Color = tokens.surface
    val secondaryForeground: Color = tokens.secondaryActive
    val titleText: Color = tokens.onBackground
    val bodyText: Color = tokens.onBackground
    val darkModeAccent: Color = tokens.secondary
    val link: Color = tokens.secondaryActive
    /**
     * The error token also feeds iconTint, badgeContainer and unknownEntryIconBackground.
     */
    val error: Color = tokens.error
    val ripple: Color = tokens.onSecondarySemiTransparent
    val quoteBackground: Color = tokens.surfaceVariant
    val codeBackground: Color = tokens.surfaceVariant
    val progressTrack: Color = tokens.surfaceVariant
    val progressIndicator: Color = tokens.secondaryActive
    val bottomBarBackground: Color = tokens.surface
    val menuBackground: Color = tokens.surface
    val menuContainer: Color = tokens.surface
    val menuContent: Color = tokens.onSurface
    val menuDivider: Color = tokens.surfaceSecondaryVariant
    /**
     * buttonContainer and the avatar and selected roles use secondary, with onSecondary for their
     * content. buttonBackground is a separate role that reads surfaceSecondaryVariant.
     */
    val buttonContainer: Color = tokens.secondary
    val buttonContent: Color = tokens.onSecondary
    val buttonBorder: Color = tokens.secondaryActive
    val primaryButtonBackground: Color = tokens.secondaryActive
    val primaryButtonText: Color = tokens.surface
    val secondaryButtonBackground: Color = tokens.surface
    val secondaryButtonText: Color = tokens.secondaryActive
    val secondaryButtonBorder: Color = tokens.secondaryActive
    val leaveButton: Color = tokens.secondaryActive
    val leaveButtonText: Color = tokens.surface
    val leaveButtonBorder: Color = tokens.secondaryActive
    val cancelButton: Color = tokens.surface
    val cancelButtonText: Color = tokens.secondaryActive
    val cancelButtonBorder: Color = tokens.secondaryActive
    val avatarBackground: Color = tokens.secondary
    val avatarForeground: Color = tokens.onSecondary
    val checkedColor: Color = tokens.secondaryActive
    val uncheckedColor: Color = tokens.onBackgroundSemiTransparent
    val disabledColor: Color = tokens.surfaceSecondaryVariant
    val subtle: Color = tokens.onBackgroundSemiTransparent
    val iconTint: Color = tokens.error
    val neutral: Color = tokens.onSurfaceVariant
    val track: Color = tokens.surfaceVariant
    val divider: Color = tokens.onBackgroundSemiTransparent
    val border: Color = tokens.surfaceSecondaryVariant
    val focusedBorder: Color = tokens.secondaryActive
    val label: Color = tokens.onSurface
    val inputBorder: Color = tokens.surfaceSecondaryVariant
    val inputBackground: Color = tokens.surface
    val placeholderText: Color = tokens.onBackgroundSemiTransparent
    val placeholderTint: Color = tokens.onSurfaceVariant
    val accentDisabled: Color = tokens.surfaceSecondaryVariant
    val badgeContainer: Color = tokens.error
    val badgeContent: Color = tokens.surface
    val buttonBackground: Color = tokens.surfaceSecondaryVariant
    val buttonText: Color = tokens.secondaryActive
    val disabledButtonText: Color = tokens.onBackgroundSemiTransparent
    /**
     * Inbound message text reads onSurface, and outbound reads onSecondary, the content token of
     * the secondary container.
     */
    val inboundText: Color = tokens.onSurface
    val outboundText: Color = tokens.onSecondary
    val systemMessageText: Color = tokens.onBackground
    val dateBreakText: Color = tokens.onBackground
    val linkPreviewBackground: Color = tokens.surface
    val linkPreviewText: Color = tokens.onSurface
    val iconBackground: Color = tokens.surfaceVariant
    val unknownEntryIconBackground: Color = tokens.error
    val connectedBackground: Color = tokens.success
    val textTitle: Color = tokens.onSurface
    val textBody: Color = tokens.onSurface
    val selectedContainer: Color = tokens.secondary
    val onSelectedContainer: Color = tokens.onSecondary
    val selectedContent: Color = tokens.onSecondary
    val unselectedContainer: Color = tokens.surface
    val onUnselectedContainer: Color = tokens.onSurface
    val unselectedContent: Color = tokens.onSurface
    val defaultContainer: Color = tokens.surface
    val defaultContent: Color = tokens.onSurface
    val containerColor: Color = tokens.surface
    val contentColor: Color = tokens.onSurface
    val leaveButtonContainerColor: Color = tokens.secondaryActive
    val leaveButtonContentColor: Color = tokens.surface
    /**
     * The skeleton roles baseColor and shimmerBrush share surfaceVariant, while avatarBrush reads
     * surfaceSecondaryVariant.
     */
    val baseColor: Color = tokens.surfaceVariant
    val shimmerBrush: Color = tokens.surfaceVariant
    val avatarBrush: Color = tokens.surfaceSecondaryVariant
    /**
     * The file-type colours come from ColorTokenDefaults rather than from tokens, so they stay the
     * same in bannerColors and under any other token set. csv and excel share the spreadsheet
     * colour.
     */
    val csvColor: Color = ColorTokenDefaults.spreadsheetFileIcon
    val excelColor: Color = ColorTokenDefaults.spreadsheetFileIcon
    val wordColor: Color = ColorTokenDefaults.documentFileIcon
    val xmlColor: Color = ColorTokenDefaults.xmlFileIcon
    val textColor: Color = ColorTokenDefaults.textFileIcon
    /**
     * Unlike the file-type colours above, defaultColor follows the tokens (onSurfaceVariant).
     */
    val defaultColor: Color = tokens.onSurfaceVariant
    val pageNavigationIndicatorColor: Color = tokens.secondaryActive
    val pageNavigationIndicatorColorVariant: Color = tokens.surfaceSecondaryVariant
    val carouselCardBackgroundColor: Color = tokens.surface
    val carouselCardBorderColor: Color = tokens.secondaryActive
    val carouselCardMediaBoxBackgroundColor: Color = tokens.surfaceVariant
    val carouselCardTextColor: Color = tokens.onSurface
    val carouselCardActionButtonTextColor: Color = tokens.secondaryActive
    val carouselCardSelectionIconBackgroundColor: Color = tokens.secondaryActive
    val carouselCardSelectionIconColor: Color = tokens.surface
    val formBackground: Color = tokens.surface
    val backButtonText: Color = tokens.secondaryActive
    val backButtonBackground: Color = tokens.surface
    val nextButtonText: Color = tokens.surface
    val nextButtonBackground: Color = tokens.secondaryActive
    val submitButtonText: Color = tokens.surface
    val submitButtonBackground: Color = tokens.secondaryActive
}

/** The messaging UI's branding for one mode, provided by SMITheme and read as `MaterialTheme.branding`. */
class SMIBranding(val tokens: SMIColorTokens) {
    /**
     * Built once per SMIBranding. Every group getter below returns this same object, so
     * surface.accent, buttons.accent and colors.accent are one value.
     */
    val colors = SMIRoleColors(tokens)
    val surface get() = colors
    val primary get() = colors
    val secondary get() = colors
    val background get() = colors
    val topBar get() = colors
    val textColors get() = colors
    val palette get() = colors
    val feedColors get() = colors
    val iconColors get() = colors
    val surfaceColors get() = colors
    val accentColors get() = colors
    val buttons get() = colors
    val backgroundColors get() = colors
    val contentColors get() = colors
    val indicatorColors get() = colors
    val carouselConfig get() = colors
    val statusColors get() = colors
    /** The banner shows the page's text colour as its background, with the page colour as its content. */
    val bannerColors = SMIRoleColors(tokens.copy(background = tokens.onBackground, onPrimary = tokens.background))
    val errorColors get() = colors
    val backgrounds get() = colors
    val shimmer get() = colors
    val skeleton get() = colors
    val input get() = colors
    val fallbackMessage get() = colors
    /** The chat feed's colours, from the same tokens. */
    val telleTix = TelleTixBranding(tokens)
    val telleTixBranding get() = telleTix
    /**
     * title and error forward to colors, so they read the onBackground and error tokens.
     */
    val title: Color get() = colors.title
    val error: Color get() = colors.error
}
