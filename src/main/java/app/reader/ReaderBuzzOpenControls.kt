/*
 * Holds the single button resource for the reader buzz-open control, built from the context's
 * icons, colours and text at construction.
 */
package app.reader

import android.content.Context
import app.cache2.BoundedCache
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import app.util2.ArmingButtonResource
import compat.ContextColors

class ReaderBuzzOpenControls internal constructor(context: Context) : BoundedCache<ArmingButtonResource>(1)
{
	/**
	 * Colours and text are resolved to fixed values here, so they reflect the context as it was
	 * when this object was built. Icon and text each get an enabled colour followed by a disabled
	 * colour.
	 */
	init
	{
		// Id 1 must match the only id returned by ReaderBuzzControls.getControlIds, or the
		// control finds no resource.
		put(1, ArmingButtonResource(
			IconIds.buzzOpen,
			IconIds.userControlBuzzOpenHdAlias,
			ContextColors.getColor(
				context,
				ColorResources.reader_buzz_open
			),
			ContextColors.getColor(
				context,
				ColorResources.reader_disabled_color
			),
			context.getResources().getString(StringResources.reader_buzz_open),
			3,
			ContextColors.getColor(
				context,
				ColorResources.reader_button_buzz_open_text_color
			),
			ContextColors.getColor(
				context,
				ColorResources.reader_button_disabled_text_color
			)
		))
	}
}
