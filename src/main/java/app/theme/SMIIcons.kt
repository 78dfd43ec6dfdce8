/*
 * Supplies the messaging UI's icons as overridable Painter properties, each resolved during
 * composition. Every getter except arrowBack loads a drawable through painterResource using an id
 * from DrawableResources, while arrowBack wraps a Material vector in rememberVectorPainter.
 * Because every getter is marked @get:Composable, the properties can only be read from composable
 * code. A subclass can replace any single icon by overriding its getter and inherits the defaults
 * for the rest.
 */
package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import app.messaging.ui.DrawableResources

/**
 * Icons used by the messaging UI; each one can be overridden.
 */
public abstract class SMIIcons {
    /**
     * The annotation makes reading the property a composable call, because painterResource needs
     * the current composition to look up the resource; reading it from non-composable code is a
     * compile error.
     */
    @get:Composable
    public open val add: Painter
        get() {
            return painterResource(id = DrawableResources.smi_add)
        }

    @get:Composable
    public open val arrowBack: Painter
        get() {
            // This is the only icon taken from the Material icon set rather than
            // DrawableResources, and its AutoMirrored variant flips horizontally in right-to-left
            // layouts; rememberVectorPainter keeps the same painter across recompositions for the
            // same image.
            return rememberVectorPainter(image = Icons.AutoMirrored.Outlined.ArrowBack)
        }

    @get:Composable
    public open val bannerBusinessHours: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_clock)
        }

    /**
     * The connection banner always uses the offline drawable; neither banner getter takes any
     * state, so the same image is returned whatever the banner is showing.
     */
    @get:Composable
    public open val bannerConnection: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_offline)
        }

    /**
     * The bot avatar and userAvatar further down are separate overrides, so replacing one leaves
     * the other at its default drawable.
     */
    @get:Composable
    public open val botAvatar: Painter
        get() {
            return painterResource(id = DrawableResources.smi_avatar_bot)
        }

    @get:Composable
    public open val camera: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_take_photo)
        }

    @get:Composable
    public open val cancel: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_cancel)
        }

    @get:Composable
    public open val check: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_check)
        }

    /**
     * Whether this chevron flips in right-to-left layouts depends on the drawable resource itself,
     * unlike arrowBack, whose vector is auto-mirrored in code.
     */
    @get:Composable
    public open val chevronEnd: Painter
        get() {
            return painterResource(id = DrawableResources.smi_chevron_right)
        }

    @get:Composable
    public open val delete: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_delete)
        }

    @get:Composable
    public open val download: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_download)
        }

    @get:Composable
    public open val error: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_error)
        }

    /**
     * The generic file getter uses the attach-file action drawable, while fileCsv through fileXml
     * return per-type icons; nothing here chooses which one fits a given file, so that choice is
     * left to the caller.
     */
    @get:Composable
    public open val file: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_attach_file)
        }

    @get:Composable
    public open val fileCsv: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_file_csv)
        }

    @get:Composable
    public open val fileExcel: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_file_excel)
        }

    @get:Composable
    public open val fileTxt: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_file_txt)
        }

    @get:Composable
    public open val fileWord: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_file_word)
        }

    @get:Composable
    public open val fileXml: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_file_xml)
        }

    @get:Composable
    public open val form: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_form)
        }

    @get:Composable
    public open val jumpTo: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_jump_to)
        }

    @get:Composable
    public open val noSearch: Painter
        get() {
            return painterResource(id = DrawableResources.smi_no_search_results)
        }

    @get:Composable
    public open val optionsMenu: Painter
        get() {
            return painterResource(id = DrawableResources.smi_options_menu_icon)
        }

    @get:Composable
    public open val photo: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_attach_photo)
        }

    @get:Composable
    public open val placeholderImage: Painter
        get() {
            return painterResource(id = DrawableResources.smi_image_icon)
        }

    @get:Composable
    public open val dorveNoCard: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_pre_chat_receipt)
        }

    @get:Composable
    public open val scrollToBottom: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_scroll_to_bottom)
        }

    @get:Composable
    public open val send: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_send)
        }

    @get:Composable
    public open val share: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_share)
        }

    /**
     * The four status getters return separate drawables and none refers to another, so overriding
     * one leaves the other three at their defaults.
     */
    @get:Composable
    public open val statusFailed: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_failed)
        }

    @get:Composable
    public open val statusRead: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_read)
        }

    @get:Composable
    public open val statusSending: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_sending)
        }

    @get:Composable
    public open val statusSent: Painter
        get() {
            return painterResource(id = DrawableResources.smi_icon_sent)
        }

    @get:Composable
    public open val userAvatar: Painter
        get() {
            return painterResource(id = DrawableResources.smi_avatar_user)
        }

    /**
     * Declaration order has no effect; each getter is resolved by name on whatever subclass
     * instance is in use.
     */
    @get:Composable
    public open val search: Painter
        get() {
            return painterResource(id = DrawableResources.smi_action_search)
        }
}
