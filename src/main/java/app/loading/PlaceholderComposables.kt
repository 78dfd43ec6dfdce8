/*
 * Wraps placeholder composables as stored lambdas and small objects with render functions. Only
 * avatarPreview is public; it draws the avatar through showAvatarPlaceholder and fills the avatar
 * slot in composedEntryPlaceholder. The two private values render a whole entry placeholder, one
 * with alignEnd true and one with false.
 */
package app.loading

import androidx.compose.runtime.Composable

object PlaceholderComposables {
    val avatarPreview: @Composable () -> Unit = {
        ComposedEntryPlaceholderPreview.render()
    }

    object ComposedEntryPlaceholderPreview {
        @Composable
        fun render() {
            showAvatarPlaceholder()
        }
    }

    private val composedEntryPreviewTrue: @Composable () -> Unit = {
        AvatarPlaceholderPreview.render()
    }

    object AvatarPlaceholderPreview {
        @Composable
        fun render() {
            composedEntryPlaceholder(
                alignEnd = true
            )
        }
    }

    private val composedEntryPreviewFalse: @Composable () -> Unit = {
        ComposedEntryPlaceholderPreviewLight.render()
    }

    object ComposedEntryPlaceholderPreviewLight {
        @Composable
        fun render() {
            composedEntryPlaceholder(
                alignEnd = false
            )
        }
    }
}
