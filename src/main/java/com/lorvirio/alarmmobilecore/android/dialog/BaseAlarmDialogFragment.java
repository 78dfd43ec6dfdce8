package com.lorvirio.alarmmobilecore.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.SpannableString;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.util.BaseUtils;

import java.util.ArrayList;

/**
 * Builds a MaterialDialog entirely from the arguments Bundle written by Builder.build, and reports
 * button presses, cancel and list picks to a DialogListener through
 * AlarmDialogFragmentResultHandler.
 */
public class BaseAlarmDialogFragment extends DialogFragment
{
	public static final String POSITIVE_BUTTON_RESOURCE_ID = DialogButtonEnum.POSITIVE_BUTTON.getResourceIdBundleKey();
	protected static final String NEGATIVE_BUTTON_RESOURCE_ID = DialogButtonEnum.NEGATIVE_BUTTON.getResourceIdBundleKey();
	protected static final String NEUTRAL_BUTTON_RESOURCE_ID = DialogButtonEnum.NEUTRAL_BUTTON.getResourceIdBundleKey();

	/**
	 * -1 means nothing is selected; the index is then left out of the saved state and of the
	 * result intent.
	 */
	private int mSelectedIndex = -1;
	private String mSelectedString;
	private String mInputText;
	/**
	 * Kept so each multi choice toggle can rebuild a flag array covering every item, not only the
	 * checked ones.
	 */
	protected int mNumberOfMultiChoiceItems;
	protected boolean[] mSelectedMultiChoiceItems;

	@Override
	@SuppressLint("InflateParams")
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
		Bundle args = getArguments();

		if (args != null)
		{
			setTitle(args, dialogBuilder);
			setBodyMessage(args, dialogBuilder);
			initButtons(args, dialogBuilder);
			// These setters take savedInstanceState so selections and typed text survive
			// recreation instead of resetting to the builder's initial values.
			setSingleChoiceItems(args, savedInstanceState, dialogBuilder);
			setBasicSingleChoiceItems(args, dialogBuilder);
			setMultiChoiceItems(args, savedInstanceState, dialogBuilder);
			setCustomView(args, dialogBuilder);
			setProgress(args, dialogBuilder);
			setInput(args, savedInstanceState, dialogBuilder);

			// Builder defaults cancelable to true; when it is false, onCancel and result code 3
			// cannot occur.
			setCancelable(args.getBoolean("cancelable"));
			dialogBuilder.forceStacking(args.getBoolean("stack"));
		}

		return dialogBuilder.build();
	}

	/**
	 * Note: Canceling the dialog (when cancelable is true) will result in the resultCode of 3 passed to the listener's callback.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		sendResult(3);
	}

	private void setProgress(Bundle args, MaterialDialog.Builder dialogBuilder)
	{
		// progress(true, 0) shows an indeterminate spinner, so the max of 0 has no effect.
		if (args.getBoolean("progress_dialog"))
			dialogBuilder.progress(true, 0);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// The same keys as the arguments are used, so each setter reads either Bundle with one
		// key.
		if (mSelectedIndex != -1)
			outState.putInt("selected_single_choice_item", mSelectedIndex);

		if (mSelectedMultiChoiceItems != null)
			outState.putBooleanArray("selected_multi_choice_items", mSelectedMultiChoiceItems);

		// Saved even when null or when there is no input field; setInput reads it back only when
		// the input flag is set.
		outState.putString("input_prefill", mInputText);
	}

	/**
	 * Sets the title of the dialog, will first try to use the resource id if it exists, if not uses the title string.
	 * <p/>
	 *
	 * @param args          Bundle containing parameters to the dialog.
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	protected void setTitle(Bundle args, MaterialDialog.Builder dialogBuilder)
	{
		// An unset id reads as 0, so only a positive id counts, and title_string is the fallback.
		int titleResourceId = args.getInt("title_resource_id", 0);
		CharSequence titleString = args.getCharSequence("title_string", null);

		if (titleResourceId > 0)
			dialogBuilder.title(titleResourceId);
		else if (titleString != null)
			dialogBuilder.title(titleString);
	}

	/**
	 * Sets the message body of the dialog, will first try to use the resource id if it exists, if not uses the message string.
	 * <p/>
	 *
	 * @param args          Bundle containing parameters to the dialog.
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	protected void setBodyMessage(Bundle args, MaterialDialog.Builder dialogBuilder)
	{
		int messageResourceId = args.getInt("message_resource_id", 0);
		CharSequence messageString = args.getCharSequence("message_string", null);

		if (messageResourceId > 0)
			dialogBuilder.content(messageResourceId);
		else if (messageString != null)
			dialogBuilder.content(messageString);
	}

	/**
	 * Initializes the dialog's buttons and their click callbacks.
	 * <p/>
	 *
	 * @param args          Bundle containing parameters to the dialog.
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	protected void initButtons(Bundle args, MaterialDialog.Builder dialogBuilder)
	{
		DialogButtonEnum.initDialogButtons(args, dialogBuilder);

		// Result codes: 1 positive, 0 negative, 2 neutral, with 3 used by onCancel. The subclass
		// hook runs first so it can update state that prepareIntent reads.
		dialogBuilder.callback(new MaterialDialog.ButtonCallback()
		{
			@Override
			public void onPositive(MaterialDialog dialog)
			{
				positiveButtonClicked();
				sendResult(1);
			}

			@Override
			public void onNegative(MaterialDialog dialog)
			{
				negativeButtonClicked();
				sendResult(0);
			}

			@Override
			public void onNeutral(MaterialDialog dialog)
			{
				neutralButtonClicked();
				sendResult(2);
			}
		});
	}

	protected void positiveButtonClicked()
	{

	}

	protected void negativeButtonClicked()
	{

	}

	protected void neutralButtonClicked()
	{

	}

	/**
	 * Sending first keeps the fragment attached while the handler checks isAdded and looks up its
	 * activity.
	 */
	protected void sendResultAndDismiss(int resultCode)
	{
		sendResult(resultCode);
		this.dismiss();
	}

	/**
	 * Initializes the Single Choice Items in the Dialog.
	 * <p/>
	 *
	 * @param args          Bundle The intent parameters to initialize the dialog fragment
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	private void setSingleChoiceItems(Bundle args, Bundle savedInstanceState, MaterialDialog.Builder dialogBuilder)
	{
		String[] singleChoiceItems = args.getStringArray("single_choice_items");
		// When restoring, the saved value replaces the argument value entirely and falls back to
		// -1 if none was saved, because -1 is never written.
		mSelectedIndex = args.getInt("selected_single_choice_item", -1);

		if (savedInstanceState != null)
			mSelectedIndex = savedInstanceState.getInt("selected_single_choice_item", -1);

		if (singleChoiceItems != null)
		{
			dialogBuilder.items(singleChoiceItems);
			dialogBuilder.widgetColor(args.getInt("branding_color"));
			// Makes onSelection run on every tap rather than only on confirm, so mSelectedIndex is
			// current whichever button later sends the result.
			dialogBuilder.alwaysCallSingleChoiceCallback();
			dialogBuilder.itemsCallbackSingleChoice(mSelectedIndex, new MaterialDialog.ListCallbackSingleChoice()
			{
				@Override
				public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
				{
					mSelectedIndex = which;
					// Returning true lets the tap change the checked item.
					return true;
				}
			});
		}
	}

	/**
	 * Initializes a set of list item choices that follow the same action criteria as ListCallback.
	 *
	 * @param args          Bundle The intent parameters to initialize the dialog fragment
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	private void setBasicSingleChoiceItems(Bundle args, MaterialDialog.Builder dialogBuilder)
	{
		String[] singleChoiceItems = args.getStringArray("basic_single_choice_items");

		if (singleChoiceItems != null)
		{
			dialogBuilder.items(singleChoiceItems);
			dialogBuilder.itemsCallback(new MaterialDialog.ListCallback()
			{
				@Override
				public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
				{
					// A tap sends result 1 at once, as the positive button would. The tapped text
					// is copied into a String so it can go into the intent.
					mSelectedIndex = which;
					StringBuilder selectedItemBuilder = new StringBuilder(text.length());
					mSelectedString = selectedItemBuilder.append(text).toString();
					sendResult(1);
				}
			});
		}
	}

	/**
	 * If multi choice items are present, then the "selected_multi_choice_items" is a boolean[] that follows the indices of the "multi_choice_items".
	 * <p/>
	 *
	 * @param args          Bundle containing parameters to the dialog.
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	private void setMultiChoiceItems(Bundle args, Bundle savedInstanceState, MaterialDialog.Builder dialogBuilder)
	{
		CharSequence[] multiChoiceItems = args.getCharSequenceArray("multi_choice_items");
		// The restored array replaces the argument array; either may be null.
		mSelectedMultiChoiceItems = args.getBooleanArray("selected_multi_choice_items");

		if (savedInstanceState != null)
			mSelectedMultiChoiceItems = savedInstanceState.getBooleanArray("selected_multi_choice_items");

		if (multiChoiceItems != null)
		{
			// The stored flags become the indices MaterialDialog preselects.
			Integer[] mSelectedIndices = BaseUtils.booleanListToIntegerList(mSelectedMultiChoiceItems);
			mNumberOfMultiChoiceItems = multiChoiceItems.length;

			dialogBuilder.items(multiChoiceItems);
			dialogBuilder.widgetColor(args.getInt("branding_color"));
			// The callback runs on every toggle, so mSelectedMultiChoiceItems tracks the list
			// before any button sends the result.
			dialogBuilder.alwaysCallMultiChoiceCallback();
			dialogBuilder.itemsCallbackMultiChoice(mSelectedIndices, new MaterialDialog.ListCallbackMultiChoice()
			{
				@Override
				public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text)
				{
					// Sized to the full item count so indices stay aligned with
					// multi_choice_items.
					mSelectedMultiChoiceItems = BaseUtils.integerArrayToBooleanArray(which, mNumberOfMultiChoiceItems);
					onMultiChoiceItemSelection(dialog, which, text);
					return true;
				}
			});
		}
	}

	/**
	 * Subclass hook, called after mSelectedMultiChoiceItems has already been updated.
	 */
	protected void onMultiChoiceItemSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text)
	{
	}

	/**
	 * Initializes a CustomView object displayed in the space below the message and title in addition to the list items, checkboxes, or progress bar views.
	 * <p/>
	 *
	 * @param args          Bundle containing parameters to the dialog.
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	private void setCustomView(Bundle args, MaterialDialog.Builder dialogBuilder)
	{
		boolean showCustomView = args.getBoolean("custom_view");
		// Defaults to true when the key is missing, matching the Builder default.
		boolean wrapInScrollView = args.getBoolean("wrap_in_scroll_view", true);
		// Subclasses supply the view, but it is shown only when custom_view is true and the view
		// is not null.
		View customView = getCustomView(args);

		if (showCustomView && customView != null)
		{
			dialogBuilder.customView(customView, wrapInScrollView);
		}
	}

	protected View getCustomView(Bundle args)
	{
		return null;
	}

	/**
	 * Sets the input callback that is executed when any text input dialog is submitted.
	 *
	 * @param args          Bundle containing parameters to the dialog.
	 * @param dialogBuilder Builder object used to create the dialogs.
	 */
	private void setInput(Bundle args, Bundle savedInstanceState, MaterialDialog.Builder dialogBuilder)
	{
		if (args.getBoolean("input"))
		{
			// Restored text takes precedence over the prefill, so typed text survives recreation.
			mInputText = args.getString("input_prefill", "");

			if (savedInstanceState != null)
				mInputText = savedInstanceState.getString("input_prefill", "");

			dialogBuilder.inputType(InputType.TYPE_CLASS_TEXT);
			// onInput then runs on every edit, so mInputText is current when any button sends the
			// result.
			dialogBuilder.alwaysCallInputCallback();
			dialogBuilder.input("", mInputText, new MaterialDialog.InputCallback()
			{
				@Override
				public void onInput(MaterialDialog materialDialog, CharSequence charSequence)
				{
					mInputText = charSequence.toString();
				}
			});
		}
	}

	/**
	 * Sends the result to the DialogListener.
	 *
	 * @param resultCode int The result code passed back to the DialogListener.
	 */
	protected void sendResult(int resultCode)
	{
		// A new handler is built on each call from the arguments, so tag and request_code must be
		// there. The request code falls back to -1.
		Intent intent = new Intent();
		Bundle args = getArguments();
		String tag = args.getString("tag");
		int requestCode = args.getInt("request_code", -1);

		prepareIntent(intent, (Bundle) args.getParcelable("extra_args"));

		AlarmDialogFragmentResultHandler resultHandler = new AlarmDialogFragmentResultHandler(this, requestCode, tag);
		resultHandler.sendResult(intent, resultCode);
	}

	/**
	 * Prepares the intent for sending by parsing data from dialog and adding it to this object along with the passed in bundle.
	 *
	 * @param intent    Intent that will be sending.
	 * @param extraArgs Extra arguments to send. Placed into the Intent in a field called "extra_args".
	 */
	private void prepareIntent(Intent intent, Bundle extraArgs)
	{
		if (mSelectedIndex != -1)
			intent.putExtra("selected_single_choice_item", mSelectedIndex);

		if (mSelectedString != null)
			intent.putExtra("selected_single_choice_item_string", mSelectedString);

		// Always added, so listeners get a null array when there is no multi choice list.
		intent.putExtra("selected_multi_choice_items", mSelectedMultiChoiceItems);

		if (extraArgs != null)
			intent.putExtra("extra_args", extraArgs);

		// Only input dialogs set mInputText, so other dialogs send no text_input.
		if (mInputText != null)
			intent.putExtra("text_input", mInputText);
	}

	/**
	 * In order to preserve the type of the subclassed Builder, we need to self-referentially parameterize our Builder and its Dialog.
	 */
	public static abstract class Builder<B extends Builder<B, D>, D extends BaseAlarmDialogFragment>
	{
		private CharSequence title;
		private int titleId;

		private CharSequence messageString;
		private int messageId;

		private String tag;
		private int requestCode;

		private int positiveButtonResId;
		private String positiveButtonResText;
		private int negativeButtonResId;
		private String negativeButtonResText;
		private int neutralButtonResId;
		private String neutralButtonResText;

		private boolean cancelable = true;

		private String[] singleChoiceItems;
		private String[] basicSingleChoiceItems;
		/**
		 * Defaults to 0 and is always written by build, so a single choice dialog starts with item
		 * 0 checked and its result carries index 0 unless the user changes it.
		 */
		private int selectedIndex;
		private CharSequence[] multiChoiceItems;
		private boolean[] selectedMultiChoiceItems;
		private boolean customView;
		private boolean wrapInScrollView = true;

		private int brandingColor;
		private boolean progress;
		private boolean stack;
		private boolean input;
		private String inputPrefillString;
		private Bundle extraArgs;

		/**
		 * Sets the tag and request code parameters required by the {@link DialogListener} both Fragments and Activities implement.
		 *
		 * @param tag         Tag of the calling Activity / Fragment.
		 * @param requestCode Caller-determined code to pass back to the {@link DialogListener#onDialogFinished(int, int,
		 *                    android.content.Intent)} that allows for differentiating between multiple calling points that may exist on a single screen.
		 *                    <p/>
		 *                    For example, consider dialogs fired off from screen A and screen B which are each selecting their own custom colors, send a result to
		 *                    screen, whereby the former sends a request code of 0 and the latter sends a request code of 1. The callback can choose to handle these
		 *                    request codes appropriately.
		 */
		public Builder(String tag, int requestCode, int brandingColor)
		{
			this.tag = tag;
			this.requestCode = requestCode;
			this.brandingColor = brandingColor;
		}

		/**
		 * Uses the listener's own tag, which the result handler matches against the activity class
		 * name, a fragment tag or a nested fragment's class name.
		 */
		public Builder(DialogListener dialogListener, int requestCode, int brandingColor)
		{
			this(dialogListener.getListenerTag(), requestCode, brandingColor);
		}

		public B message(int messageId)
		{
			this.messageId = messageId;
			return cast(this);
		}

		public B message(CharSequence messageString)
		{
			this.messageString = messageString;
			return cast(this);
		}

		public B positiveButton(int positiveButtonResId)
		{
			this.positiveButtonResId = positiveButtonResId;
			return cast(this);
		}

		public B positiveButton(String positiveButtonResText)
		{
			this.positiveButtonResText = positiveButtonResText;
			return cast(this);
		}

		public B negativeButton(int negativeButtonResId)
		{
			this.negativeButtonResId = negativeButtonResId;
			return cast(this);
		}

		public B negativeButton(String negativeButtonResText)
		{
			this.negativeButtonResText = negativeButtonResText;
			return cast(this);
		}

		public B neutralButton(int neutralButtonResId)
		{
			this.neutralButtonResId = neutralButtonResId;
			return cast(this);
		}

		public B neutralButton(String neutralButtonResText)
		{
			this.neutralButtonResText = neutralButtonResText;
			return cast(this);
		}

		public B cancelable(boolean cancelable)
		{
			this.cancelable = cancelable;
			return cast(this);
		}

		public B stackButtons(boolean stack)
		{
			this.stack = stack;
			return cast(this);
		}

		public B singleChoiceItems(ArrayList<String> singleChoiceItems)
		{
			// Copied into an array because the arguments Bundle stores a String array.
			this.singleChoiceItems = singleChoiceItems.toArray(new String[singleChoiceItems.size()]);
			return cast(this);
		}

		public B singleChoiceItems(String[] singleChoiceItems)
		{
			this.singleChoiceItems = singleChoiceItems;
			return cast(this);
		}

		public B basicSingleChoiceItems(ArrayList<String> singleChoiceItems)
		{
			this.basicSingleChoiceItems = singleChoiceItems.toArray(new String[singleChoiceItems.size()]);
			return cast(this);
		}

		public B basicSingleChoiceItems(String[] singleChoiceItems)
		{
			this.basicSingleChoiceItems = singleChoiceItems;
			return cast(this);
		}

		public B setSelectedSingleChoiceItem(int selectedItemIndex)
		{
			this.selectedIndex = selectedItemIndex;
			return cast(this);
		}

		public B title(int titleId)
		{
			this.titleId = titleId;
			return cast(this);
		}

		public B title(String title)
		{
			this.title = title;
			return cast(this);
		}

		public B title(CharSequence title)
		{
			this.title = title;
			return cast(this);
		}

		public B title(SpannableString title)
		{
			this.title = title;
			return cast(this);
		}

		public B progress(boolean progress)
		{
			this.progress = progress;
			return cast(this);
		}

		public B extraArgs(Bundle extraArgs)
		{
			this.extraArgs = extraArgs;
			return cast(this);
		}

		public B input(String inputPrefill)
		{
			this.input = true;
			this.inputPrefillString = inputPrefill;

			return cast(this);
		}

		/**
		 * Every field is written, even when null or 0, so the fragment sees these values rather
		 * than its own fallbacks.
		 */
		public D build()
		{
			Bundle args = new Bundle();
			args.putInt("request_code", requestCode);
			args.putInt("branding_color", brandingColor);
			args.putInt("title_resource_id", titleId);
			args.putInt("message_resource_id", messageId);
			args.putCharSequence("message_string", messageString);
			args.putCharSequence("title_string", title);
			args.putInt(DialogButtonEnum.POSITIVE_BUTTON.getResourceIdBundleKey(), positiveButtonResId);
			args.putString(DialogButtonEnum.POSITIVE_BUTTON.getTextBundleKey(), positiveButtonResText);
			args.putInt(DialogButtonEnum.NEGATIVE_BUTTON.getResourceIdBundleKey(), negativeButtonResId);
			args.putString(DialogButtonEnum.NEGATIVE_BUTTON.getTextBundleKey(), negativeButtonResText);
			args.putInt(DialogButtonEnum.NEUTRAL_BUTTON.getResourceIdBundleKey(), neutralButtonResId);
			args.putString(DialogButtonEnum.NEUTRAL_BUTTON.getTextBundleKey(), neutralButtonResText);
			args.putBoolean("cancelable", cancelable);
			args.putCharSequenceArray("multi_choice_items", multiChoiceItems);
			args.putBooleanArray("selected_multi_choice_items", selectedMultiChoiceItems);

			// With items but no selection, an all-false array of the same length is stored, so
			// there is one flag per item.
			if (multiChoiceItems != null && selectedMultiChoiceItems == null)
				args.putBooleanArray("selected_multi_choice_items", new boolean[multiChoiceItems.length]);

			args.putStringArray("basic_single_choice_items", basicSingleChoiceItems);
			args.putInt("selected_single_choice_item", selectedIndex);
			args.putStringArray("single_choice_items", singleChoiceItems);
			args.putString("tag", tag);

			args.putBoolean("progress_dialog", progress);
			args.putParcelable("extra_args", extraArgs);
			args.putBoolean("stack", stack);
			args.putBoolean("input", input);
			args.putString("input_prefill", inputPrefillString);
			args.putBoolean("custom_view", customView);
			args.putBoolean("wrap_in_scroll_view", wrapInScrollView);

			D fragment = createDialogFragment();
			// Arguments are attached before the fragment is returned, so they are in place before
			// onCreateDialog runs.
			fragment.setArguments(args);

			return fragment;
		}

		/**
		 * Creates the desired dialog fragment object of type D. Subclasses must override this.
		 *
		 * @return New dialog fragment object of type D.
		 */
		protected abstract D createDialogFragment();

		/**
		 * Unchecked, but it holds as long as each subclass declares itself as B.
		 */
		@SuppressWarnings("unchecked")
		private B cast(Builder<B, D> builder)
		{
			return (B) builder;
		}
	}
}
