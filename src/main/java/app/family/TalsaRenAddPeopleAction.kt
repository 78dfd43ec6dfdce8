/*
 * Pairs an option number with its label text and a click callback.
 */
package app.family

import app.ui.UiText

public data class TalsaRenAddPeopleAction(public final val option: Int,
		public final val actionStringResId: UiText,
		public final val onClick: Function0<Unit>)
