/*
 * Holds an image URL and its description as read-only values for ImageInfo.
 */
package app.accesscontrol.polling

import imaging.ImageInfo

class ImageDescriptor(override val imageUrl: String, override val imageDescription: String) : ImageInfo {
}
