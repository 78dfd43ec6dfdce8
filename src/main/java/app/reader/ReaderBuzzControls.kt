/*
 * Specialises AccessControlCommands for a single buzz-open control. Its only control id is 1, its
 * resources come from ReaderBuzzOpenControls, and construction starts with every control
 * deselected.
 */
package app.reader

import android.content.Context
import app.listener.Provider2
import app.events.model.ButtonItem
import com.lorvirio.alarmmobile.android.view.CommandButtonsView

class ReaderBuzzControls internal constructor(
	context: Context?,
	buttonsWidget: CommandButtonsView?,
	clickListener: Provider2<ButtonItem>,
	accessType: Int
) : AccessControlCommands(context, buttonsWidget, clickListener, accessType)
{
	protected override fun createHelper(context: Context): ReaderBuzzOpenControls
	{
		return ReaderBuzzOpenControls(context)
	}

	protected override fun getControlIds(): IntArray
	{
		return intArrayOf(1)
	}

	init
	{
		// Calls the adapter's deselectAll directly, so the override's visibility refresh is
		// skipped during construction.
		super.deselectAll()
	}
}
