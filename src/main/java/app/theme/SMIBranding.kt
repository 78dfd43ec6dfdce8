package app.theme

import androidx.compose.ui.graphics.Color
import colortokens.SMIColorTokens

/**
 * The messaging UI's colours by the roles its screens read, each taken from one set of colour tokens
 * (text on its own surface, accents, buttons, menus, errors). Every group of [SMIBranding] is one of these.
 */
class SMIRoleColors(tokens: SMIColorTokens) {
    val background: Color = tokens.background
    val surface: Color = tokens.surface
    val chat: Color = tokens.background
    val text: Color = tokens.onBackground
    val title: Color = tokens.onBackground
    val primaryText: Color = tokens.onSurface
    val onSurface: Color = tokens.onSurface
    val outline: Color = tokens.surfaceSecondaryVariant
    val secondaryText: Color = tokens.onBackgroundSemiTransparent
    val hint: Color = tokens.onBackgroundSemiTransparent
    val primary: Color = tokens.primary
    val onPrimary: Color = tokens.onPrimary
    val secondary: Color = tokens.primaryVariant
    val container: Color = tokens.primary
    val content: Color = tokens.onPrimary
    val icon: Color = tokens.onPrimary
    val accent: Color = tokens.secondaryActive
    val onAccent: Color = tokens.surface
    val secondaryForeground: Color = tokens.secondaryActive
    val titleText: Color = tokens.onBackground
    val bodyText: Color = tokens.onBackground
    val darkModeAccent: Color = tokens.secondary
    val link: Color = tokens.secondaryActive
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
}

/** The messaging UI's branding for one mode, provided by SMITheme and read as `MaterialTheme.branding`. */
class SMIBranding(val tokens: SMIColorTokens) {
    val colors = SMIRoleColors(tokens)
    val surface get() = colors
    val primary get() = colors
    val secondary get() = colors
    val background get() = colors
    val topBar get() = colors
    val textColors get() = colors
    val palette get() = colors
    val title: Color get() = colors.title
    val error: Color get() = colors.error
}
