/*
 * Builds a Material-style dialog from an argument Bundle and reports what the user did as an
 * Intent with a result code. The nested Builder writes every option into that Bundle under fixed
 * keys, and onCreateDialog reads it back through a fixed series of apply steps. The selection and
 * input fields are seeded from the arguments, replaced by saved state after a restore, and updated
 * by library callbacks; onSaveInstanceState stores them again. Every button press, basic-list tap
 * or cancel goes through sendResult, which copies these fields into the Intent and hands it to
 * ResultSender. The result codes are 1 for positive or a basic-list pick, 0 for negative, 2 for
 * neutral and 3 for cancel.
 */
package com.lorvirio.alarmmobile.core.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Objects;

import app.dialog.ButtonType;
import app.dialog.DialogListener;
import app.dialog.ResultSender;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.StackingBehavior;
import app.util4.BooleanArrays;

public class BaseAlarmDialogFragment extends DialogFragment {

    /**
     * Argument key under which Builder.build stores the positive button's resource id; the
     * negative and neutral keys below come from the same ButtonType source, so reads and writes
     * use matching keys.
     */
    public static final String positiveButtonKey = ButtonType.POSITIVE_BUTTON.getResourceIdKey();
    protected static final String negativeButtonKey = ButtonType.NEGATIVE_BUTTON.getResourceIdKey();
    protected static final String neutralButtonKey = ButtonType.NEUTRAL_BUTTON.getResourceIdKey();

    /**
     * Index picked in either single-choice list; -1 means no pick, and fillResultIntent and
     * onSaveInstanceState skip the value in that case.
     */
    private int selectedSingleChoiceItem = -1;
    /**
     * Number of multi-choice items, set in applyMultiChoiceItems before the dialog can fire its
     * callback, and passed as the length of the boolean array built from checked indices.
     */
    protected int multiChoiceCount;
    protected boolean[] selectedMultiChoiceItems;
    private String selectedSingleChoiceItemString;

    /**
     * Current text of the input field; it stays null unless applyInput runs, and from then on it
     * follows each edit through onInputChanged.
     */
    private String inputText;


    /**
     * Method that does on positive button click.
     */
    private void onPositiveClicked(MaterialDialog dialog, DialogAction which) {
        // The subclass hook runs before the result goes out, so a subclass can change state that
        // fillResultIntent then copies; code 1 marks the positive button.
        onPositiveButton();
        sendResult(1);
    }

    /**
     * Method that does on negative button click.
     */
    private void onNegativeClicked(MaterialDialog dialog, DialogAction which) {
        // Code 0 marks the negative button; as with positive, the hook runs first and the result
        // is sent second.
        onNegativeButton();
        sendResult(0);
    }

    /**
     * Method that does on neutral button click.
     */
    private void onNeutralClicked(MaterialDialog dialog, DialogAction which) {
        // Code 2 marks the neutral button.
        onNeutralButton();
        sendResult(2);
    }

    /**
     * This method is called when item clicked in basic single choice list.
     */
    private void onSingleChoiceSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // A basic list has no button tied to it, so a tap records both the index and the text and
        // sends code 1 at once, the same code as the positive button.
        this.selectedSingleChoiceItem = which;
        this.selectedSingleChoiceItemString = String.valueOf(text);
        sendResult(1);
    }

    private void onInputChanged(MaterialDialog dialog, CharSequence input) {
        // Called on every edit because applyInput asks for alwaysCallInputCallback, so inputText
        // holds the latest text when a button is pressed.
        this.inputText = input.toString();
    }

    private boolean onMultiChoiceSelected(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The library passes the checked indices; these are turned into a per-item boolean array
        // of length multiChoiceCount, the form that fillResultIntent and onSaveInstanceState
        // store. Returning true lets the library accept the new check state.
        selectedMultiChoiceItems = BooleanArrays.toBooleanArray(which, multiChoiceCount);
        onMultiChoiceConfirmed(dialog, which, text);
        return true;
    }

    /**
     * This is called when an item of the single choice list is selected.
     *
     * @param which - The index of the selected item.
     * @param text  - the text of the selected item.
     * @return true to accept the selection.
     */
    private boolean onSingleChoiceChecked(MaterialDialog dialog, View v, int which, CharSequence text) {
        // Only records the index, unlike the basic list; no result is sent here, so the pick
        // reaches the caller with the next button press or cancel.
        this.selectedSingleChoiceItem = which;
        return true;
    }

    /**
     * Method that applies basic single choice items
     */
    private void applySingleChoiceItems(Bundle arguments, MaterialDialog.Builder builder) {
        // When the key is missing there is no basic list, and the builder is left untouched.
        String[] singleChoiceItems = arguments.getStringArray("basic_single_choice_items");
        if (singleChoiceItems != null) {
            builder.items(singleChoiceItems);
            builder.itemsCallback(this::onSingleChoiceSelected);
        }
    }

    private void applyCustomView(Bundle arguments, MaterialDialog.Builder builder) {
        boolean useCustomView = arguments.getBoolean("custom_view");
        // Scroll wrapping defaults to true when the key is absent, which matches the Builder's
        // default.
        boolean wrapInScrollView = arguments.getBoolean("wrap_in_scroll_view", true);
        View customView = createCustomView(arguments);

        // The view is attached only when the flag is set and a subclass returned a view; the base
        // createCustomView returns null, so without an override nothing is added.
        if (useCustomView && (customView != null)) {
            builder.customView(customView, wrapInScrollView);
        }
    }

    private void applyInput(Bundle arguments, Bundle savedInstanceState, MaterialDialog.Builder builder) {
        boolean showInput = arguments.getBoolean("input");
        if (showInput) {
            this.inputText = arguments.getString("input_prefill", "");
            // After a restore, saved text replaces the prefill, so text typed before a
            // configuration change is kept; onSaveInstanceState writes it under this same key, and
            // the empty-string default covers a missing key.
            if (savedInstanceState != null) {
                this.inputText = savedInstanceState.getString("input_prefill", "");
            }
            builder.inputType(InputType.TYPE_CLASS_TEXT);
            builder.alwaysCallInputCallback();
            // The hint is empty and the current text is shown as the prefill.
            builder.input("", this.inputText, this::onInputChanged);
        }
    }

    private void applyMultiChoiceItems(Bundle arguments, Bundle savedInstanceState, MaterialDialog.Builder builder) {
        CharSequence[] multiChoiceItems = arguments.getCharSequenceArray("multi_choice_items");
        this.selectedMultiChoiceItems = arguments.getBooleanArray("selected_multi_choice_items");
        // After a restore, the saved check state replaces the initial one from the arguments.
        if (savedInstanceState != null) {
            this.selectedMultiChoiceItems = savedInstanceState.getBooleanArray("selected_multi_choice_items");
        }
        if (multiChoiceItems != null) {
            // The boolean array is converted to indices because itemsCallbackMultiChoice takes the
            // preselected items as indices.
            Integer[] intArr = BooleanArrays.toIndices(selectedMultiChoiceItems);
            this.multiChoiceCount = multiChoiceItems.length;
            builder.items(multiChoiceItems);
            builder.widgetColor(arguments.getInt("accent_color"));
            // With alwaysCallMultiChoiceCallback each tap reaches onMultiChoiceSelected, so
            // selectedMultiChoiceItems follows every check and uncheck as it happens.
            builder.alwaysCallMultiChoiceCallback();
            builder.itemsCallbackMultiChoice(intArr, this::onMultiChoiceSelected);
        }

    }

    private void applyProgress(Bundle arguments, MaterialDialog.Builder builder) {
        boolean progressDialog = arguments.getBoolean("progress_dialog");
        if (progressDialog) {
            // progress(true, 0) asks the library for an indeterminate indicator.
            builder.progress(true, 0);
            builder.widgetColor(arguments.getInt("accent_color"));
        }
    }

    private void applySingleChoice(Bundle arguments, Bundle savedInstanceState, MaterialDialog.Builder builder) {
        String[] singleChoiceItems = arguments.getStringArray("single_choice_items");
        // -1 is used only when the key is absent; Builder.build always writes this key, with 0 as
        // its default.
        selectedSingleChoiceItem = arguments.getInt("selected_single_choice_item", -1);
        if (savedInstanceState != null) {
            // After a restore the saved index replaces the initial one; if no index was saved
            // because it was -1, this read gives -1.
            selectedSingleChoiceItem = savedInstanceState.getInt("selected_single_choice_item", -1);
        }
        if (singleChoiceItems != null) {
            builder.items(singleChoiceItems);
            builder.widgetColor(arguments.getInt("accent_color"));
            builder.alwaysCallSingleChoiceCallback();
            // alwaysCallSingleChoiceCallback sends each tap to onSingleChoiceChecked, so
            // selectedSingleChoiceItem is current before any button is pressed.
            builder.itemsCallbackSingleChoice(selectedSingleChoiceItem, this::onSingleChoiceChecked);
        }
    }

    /**
     * Subclasses override this to supply the view used when the custom_view flag is set;
     * onCreateDialog calls it every time, whatever the flag.
     */
    @SuppressWarnings("EmptyMethod")
    protected View createCustomView(Bundle arguments) {
        return null;
    }

    /**
     * ButtonType applies the button labels from the arguments, then all three click handlers are
     * wired; an override that skips super loses result reporting for buttons.
     */
    protected void applyButtons(Bundle arguments, MaterialDialog.Builder builder) {
        ButtonType.applyButtons(arguments, builder);
        builder.onPositive(this::onPositiveClicked);
        builder.onNegative(this::onNegativeClicked);
        builder.onNeutral(this::onNeutralClicked);
    }

    /**
     * Each empty hook below runs before its matching result is sent; onMultiChoiceConfirmed runs
     * on every multi-choice tap.
     */
    @SuppressWarnings("EmptyMethod")
    protected void onNegativeButton() {
    }

    @SuppressWarnings("EmptyMethod")
    protected void onNeutralButton() {
    }

    @SuppressWarnings("EmptyMethod")
    protected void onMultiChoiceConfirmed(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
    }

    @SuppressWarnings("EmptyMethod")
    protected void onPositiveButton() {
    }

    /**
     * Overridable to add extras; an override should call super to keep these. Example: radio index
     * 2 picked and input "abc" give selected_single_choice_item=2 and text_input="abc".
     * selected_multi_choice_items is put even when null.
     */
    protected void fillResultIntent(Intent result, Bundle args) {
        if (this.selectedSingleChoiceItem != -1) {
            result.putExtra("selected_single_choice_item", this.selectedSingleChoiceItem);
        }
        if (this.selectedSingleChoiceItemString != null) {
            result.putExtra("selected_single_choice_item_string", this.selectedSingleChoiceItemString);
        }
        result.putExtra("selected_multi_choice_items", this.selectedMultiChoiceItems);
        if (args != null) {
            result.putExtra("extra_args", args);
        }
        if (this.inputText != null) {
            result.putExtra("text_input", this.inputText);
        }
    }

    protected void sendResult(int resCode) {
        Intent result = new Intent();
        Bundle args = getArguments();
        // With no arguments nothing is sent, because the tag and request code come only from them.
        if (args != null) {
            String tag = args.getString("tag");
            // -1 is the request code when the key is missing.
            int requestCode = args.getInt("request_code", -1);
            // The caller's own Bundle from Builder.setArguments goes back with every result under
            // extra_args.
            fillResultIntent(result, args.getParcelable("extra_args"));
            ResultSender resultSender = new ResultSender(this, requestCode, tag);
            resultSender.send(result, resCode);
        }
    }

    protected void sendResultAndDismiss(int resCode) {
        // A programmatic dismiss does not go through onCancel, so this method lets a subclass
        // close the dialog and still report a chosen code.
        sendResult(resCode);
        dismiss();
    }

    protected void applyMessage(Bundle arguments, MaterialDialog.Builder builder) {
        int messageId = arguments.getInt("message_resource_id", 0);
        CharSequence messageString = arguments.getCharSequence("message_string", null);
        // A resource id above 0 takes precedence. For example, id 0 with string "Hi" shows "Hi",
        // and a set id with a string shows the resource. With neither set, no content is added.
        if (messageId > 0) {
            builder.content(messageId);
        } else if (messageString != null) {
            builder.content(messageString);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // -1 means nothing is selected, so it is left out, and restore then falls back to -1.
        if (this.selectedSingleChoiceItem != -1) {
            outState.putInt("selected_single_choice_item", this.selectedSingleChoiceItem);
        }
        if (this.selectedMultiChoiceItems != null) {
            outState.putBooleanArray("selected_multi_choice_items", this.selectedMultiChoiceItems);
        }

        // Written even when null; applyInput reads it back with an empty-string default.
        outState.putString("input_prefill", this.inputText);
    }

    protected void applyTitle(Bundle arguments, MaterialDialog.Builder builder) {
        int titleId = arguments.getInt("title_resource_id", 0);
        CharSequence titleString = arguments.getCharSequence("title_string", null);
        // Same precedence as applyMessage: a positive resource id wins over the string.
        if (titleId > 0) {
            builder.title(titleId);
        } else if (titleString != null) {
            builder.title(titleString);
        }
    }

    /**
     * A cancel of the dialog ends here, so the caller gets code 3 instead of a button code.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // result code 3 reports a cancelled dialog
        sendResult(3);

    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if the fragment has no activity, so the builder never gets a null
        // context.
        Context context = (Context) Objects.requireNonNull(getActivity());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        Bundle arguments = getArguments();
        // Without arguments a bare dialog is built, with no title, buttons or content.
        if (arguments != null) {

            applyTitle(arguments, builder);
            applyMessage(arguments, builder);
            applyButtons(arguments, builder);
            // Each list step calls builder.items when its key is present, so if several list keys
            // are set, the last step applied decides the items; applyProgress may also set
            // widgetColor again.
            applySingleChoice(arguments, savedInstanceState, builder);
            applySingleChoiceItems(arguments, builder);
            applyMultiChoiceItems(arguments, savedInstanceState, builder);
            applyCustomView(arguments, builder);
            applyProgress(arguments, builder);
            applyInput(arguments, savedInstanceState, builder);

            // The Builder writes true by default; the false default here applies only when that
            // key is missing.
            setCancelable(arguments.getBoolean("cancelable"));
            // stack forces the buttons to stack; otherwise the library stacks them only when they
            // do not fit side by side.
            builder.stackingBehavior(arguments.getBoolean("stack") ? StackingBehavior.ALWAYS : StackingBehavior.ADAPTIVE);
        }
        return builder.build();
    }


    /**
     * Collects dialog options and writes them into the argument Bundle that onCreateDialog reads,
     * using matching keys. B is the concrete builder type, so each setter can return it for
     * chaining through an unchecked cast; D is the fragment type made by createFragment.
     */
    @SuppressWarnings({"unchecked", "unused"})
    public abstract static class Builder<B extends Builder<B, D>, D extends BaseAlarmDialogFragment> {

        private final String tag;
        private final int actionColor;
        private final int accentColor;
        private final int requestCode;
        private String[] singleChoiceItems;
        private String[] basicSingleChoiceItems;
        // Defaults to 0 and build always writes it, so a fragment built without
        // setSelectedSingleChoiceItem sees index 0 rather than -1.
        private int selectedSingleChoiceItem;
        private CharSequence[] multiChoiceItems;
        private CharSequence messageString;
        private boolean cancelable = true;
        private String positiveButtonText;
        private int positiveButtonResourceId;
        private String negativeButtonText;
        private int negativeButtonResourceId;
        private String neutralButtonText;
        private int neutralButtonResourceId;
        private String inputPrefill;
        private boolean inputEnabled;
        private int titleResourceId;
        private CharSequence titleString;
        private int messageResourceId;
        private boolean progressDialog;
        private boolean[] selectedMultiChoiceItems;
        // Caller Bundle that is stored as extra_args and returned in each result.
        private Bundle arguments;
        private boolean stack;
        private boolean customView;
        private boolean wrapInScrollView = true;

        public Builder(DialogListener listener, int requestCode, int actionColor, int accentColor) {
            // Uses the listener's tag as the tag that sendResult later passes to ResultSender.
            this(listener.getListenerTag(), requestCode, actionColor, accentColor);
        }

        public Builder(String tag, int requestCode, int actionColor, int accentColor) {

            this.tag = tag;
            this.requestCode = requestCode;
            this.actionColor = actionColor;
            this.accentColor = accentColor;
        }

        // Subclasses return a new instance of their own fragment type; build then sets its
        // arguments.
        protected abstract D createFragment();

        public B setBasicSingleChoiceItemList(ArrayList<String> items) {
            // Copies the list into an array, so later changes to the list do not reach the dialog.
            this.basicSingleChoiceItems = items.toArray(new String[items.size()]);
            return (B) this;
        }

        public B setBasicSingleChoiceItems(String[] items) {
            this.basicSingleChoiceItems = items;
            return (B) this;
        }

        public D build() {
            Bundle args = new Bundle();
            args.putInt("request_code", requestCode);
            args.putInt("action_color", actionColor);
            args.putInt("accent_color", accentColor);
            args.putInt("title_resource_id", titleResourceId);
            args.putInt("message_resource_id", messageResourceId);
            args.putCharSequence("message_string", messageString);
            args.putCharSequence("title_string", titleString);
            args.putInt(ButtonType.POSITIVE_BUTTON.getResourceIdKey(), positiveButtonResourceId);
            args.putString(ButtonType.POSITIVE_BUTTON.getTextKey(), positiveButtonText);
            args.putInt(ButtonType.NEGATIVE_BUTTON.getResourceIdKey(), negativeButtonResourceId);
            args.putString(ButtonType.NEGATIVE_BUTTON.getTextKey(), negativeButtonText);
            args.putInt(ButtonType.NEUTRAL_BUTTON.getResourceIdKey(), neutralButtonResourceId);
            args.putString(ButtonType.NEUTRAL_BUTTON.getTextKey(), neutralButtonText);
            args.putBoolean("cancelable", cancelable);

            //Multi Choice Specific
            args.putCharSequenceArray("multi_choice_items", multiChoiceItems);
            args.putBooleanArray("selected_multi_choice_items", selectedMultiChoiceItems);
            // A missing selection array for a multi-choice list is replaced by an all-false array
            // of the item count, so three items give three false entries and applyMultiChoiceItems
            // has an array to convert.
            if (this.multiChoiceItems != null && this.selectedMultiChoiceItems == null) {
                args.putBooleanArray("selected_multi_choice_items", new boolean[multiChoiceItems.length]);
            }
            //Single Choice Specific
            args.putStringArray("basic_single_choice_items", basicSingleChoiceItems);
            args.putInt("selected_single_choice_item", selectedSingleChoiceItem);
            args.putStringArray("single_choice_items", singleChoiceItems);
            args.putString("tag", tag);
            args.putBoolean("progress_dialog", progressDialog);
            args.putParcelable("extra_args", arguments);
            args.putBoolean("stack", stack);

            args.putBoolean("input", inputEnabled);
            args.putString("input_prefill", inputPrefill);

            args.putBoolean("custom_view", customView);
            args.putBoolean("wrap_in_scroll_view", wrapInScrollView);

            // The fragment is created only after the Bundle is complete; setArguments makes it
            // what getArguments returns in onCreateDialog and sendResult.
            D frag = createFragment();
            frag.setArguments(args);
            return frag;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCustomView(boolean customView) {
            this.customView = customView;
            return (B) this;
        }

        public B setArguments(Bundle arguments) {
            this.arguments = arguments;
            return (B) this;
        }

        public B setInputPrefill(String inputPrefill) {
            // Setting a prefill is the only way to turn on the input field; passing null still
            // enables it, and the field starts empty because applyInput reads a null value as "".
            this.inputEnabled = true;
            this.inputPrefill = inputPrefill;
            return (B) this;
        }

        public B setMessageResourceId(int messageResourceId) {
            this.messageResourceId = messageResourceId;
            return (B) this;
        }

        public B setMessageString(CharSequence messageString) {
            this.messageString = messageString;
            return (B) this;
        }

        public B setNegativeButtonResourceId(int negativeButtonResourceId) {
            this.negativeButtonResourceId = negativeButtonResourceId;
            return (B) this;
        }

        public B setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return (B) this;
        }

        public B setNeutralButtonResourceId(int neutralButtonResourceId) {
            this.neutralButtonResourceId = neutralButtonResourceId;
            return (B) this;
        }

        public B setNeutralButtonText(String neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
            return (B) this;
        }

        public B setPositiveButtonResourceId(int positiveButtonResourceId) {
            this.positiveButtonResourceId = positiveButtonResourceId;
            return (B) this;
        }

        public B setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return (B) this;
        }

        public B setProgressDialog(boolean progress) {
            this.progressDialog = progress;
            return (B) this;
        }

        public B setSelectedSingleChoiceItem(int selectedSingleChoiceItem) {
            this.selectedSingleChoiceItem = selectedSingleChoiceItem;
            return (B) this;
        }

        public B setSingleChoiceItemList(ArrayList<String> singleChoiceItems) {
            this.singleChoiceItems = singleChoiceItems.toArray(new String[singleChoiceItems.size()]);
            return (B) this;
        }

        public B setSingleChoiceItems(String[] singleChoiceItems) {
            this.singleChoiceItems = singleChoiceItems;
            return (B) this;
        }

        public B setStack(boolean stack) {
            this.stack = stack;
            return (B) this;
        }

        public B setTitleResourceId(int titleResourceId) {
            this.titleResourceId = titleResourceId;
            return (B) this;
        }

        // The title is stored as a CharSequence, so the spans pass through to the dialog title.
        public B setTitleSpannable(SpannableString titleString) {
            this.titleString = titleString;
            return (B) this;
        }

        public B setTitleString(CharSequence title) {
            this.titleString = title;
            return (B) this;
        }

        public B setTitleText(String titleText) {
            this.titleString = titleText;
            return (B) this;
        }

        // The shorter names that callers give these setters.

        public B title(int titleResourceId) {
            return setTitleResourceId(titleResourceId);
        }

        public B title(CharSequence title) {
            return setTitleString(title);
        }

        public B setTitle(int titleResourceId) {
            return setTitleResourceId(titleResourceId);
        }

        public B setTitle(CharSequence title) {
            return setTitleString(title);
        }

        public B message(int messageResourceId) {
            return setMessageResourceId(messageResourceId);
        }

        public B message(CharSequence messageString) {
            return setMessageString(messageString);
        }

        public B setMessage(int messageResourceId) {
            return setMessageResourceId(messageResourceId);
        }

        public B setMessage(CharSequence messageString) {
            return setMessageString(messageString);
        }

        public B positiveButton(int positiveButtonResourceId) {
            return setPositiveButtonResourceId(positiveButtonResourceId);
        }

        public B positiveButton(String positiveButtonText) {
            return setPositiveButtonText(positiveButtonText);
        }

        public B setPositiveButton(int positiveButtonResourceId) {
            return setPositiveButtonResourceId(positiveButtonResourceId);
        }

        public B negativeButton(int negativeButtonResourceId) {
            return setNegativeButtonResourceId(negativeButtonResourceId);
        }

        public B negativeButton(String negativeButtonText) {
            return setNegativeButtonText(negativeButtonText);
        }

        public B setNegativeButton(int negativeButtonResourceId) {
            return setNegativeButtonResourceId(negativeButtonResourceId);
        }

        public B neutralButton(int neutralButtonResourceId) {
            return setNeutralButtonResourceId(neutralButtonResourceId);
        }

        public B cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public B extraArgs(Bundle arguments) {
            return setArguments(arguments);
        }

        public B setExtras(Bundle arguments) {
            return setArguments(arguments);
        }

    }
}
