package app.emoji.widget;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Responsible for the dynamic processing of EditText emoji compatibility.
 */
final class EmojiTextWatcher implements TextWatcher {
    /**
     * The field is held strongly here, while ViewInitListener holds the view only through a weak
     * reference.
     */
    private final EditText editText;

    private final boolean skipConfigCheck;
    private boolean enabled;
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int replaceStrategy = 0;
    private EmojiCompat.InitCallback emojiCallback;

    EmojiTextWatcher(EditText editText, boolean skipConfigCheck) {
        this.editText = editText;
        this.skipConfigCheck = skipConfigCheck;
        enabled = true;
    }

    /**
     * Reprocesses the content of the EditText once emoji metadata has loaded, keeping the selection.
     */
    static void reprocessText(EditText editText, int loadState) {
        // Only a succeeded load can process; a null or detached view is skipped. The selection is
        // read before processing and restored after it, so the cursor keeps its place.
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            final int start = Selection.getSelectionStart(editable);
            final int end = Selection.getSelectionEnd(editable);

            EmojiCompat.get().process(editable);
            CallEvent.restoreSelection(editable, start, end);
        }
    }

    /**
     * @return whether or not we should not do anything in the filter
     */
    private boolean isEmojiDisabled() {
        // && binds tighter than ||, so the config check counts only when skipConfigCheck is false.
        return !enabled || !skipConfigCheck && !EmojiCompat.isConfigured();
    }

    /**
     * Created once and reused, so register and unregister always act on the same instance.
     */
    EmojiCompat.InitCallback getInitCallback() {
        if (emojiCallback == null) {
            emojiCallback = new ViewInitListener(editText);
        }
        return emojiCallback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    /**
     * Sets the {@code enabled} state. When it becomes {@code true}, the current content
     * is reprocessed.
     *
     * @param enabled whether the content should be processed
     */
    public void setEnabled(boolean enabled) {
        // Repeating the current state does nothing. Unregistering first keeps a pending load from
        // reprocessing text after the watcher is turned off.
        if (this.enabled != enabled) {
            // remove the initCallback from the list, if present
            if (emojiCallback != null) {
                EmojiCompat.get().unregisterInitCallback(emojiCallback);
            }
            this.enabled = enabled;
            if (this.enabled) {
                // reprocess the content with the current load state
                reprocessText(editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!editText.isInEditMode() && !isEmojiDisabled()) {
            // only process changes that did not shrink the text
            if (before <= count && charSequence instanceof Spannable) {
                // The end is exclusive: start 5, count 3 processes 5 to 8.
                final int end = start + count;
                final int loadState = EmojiCompat.get().getLoadState();
                switch(loadState) {
                        // Until loading succeeds, only the callback is registered, so the whole
                        // text is reprocessed later; a failed load does nothing.
                        case EmojiCompat.LOAD_STATE_LOADING:
                        case EmojiCompat.LOAD_STATE_DEFAULT: {
                            EmojiCompat.get().registerInitCallback(getInitCallback());
                            break;
                        }

                        case EmojiCompat.LOAD_STATE_SUCCEEDED: {
                            final Spannable spannable = (Spannable) charSequence;
                            EmojiCompat.get().process(spannable, start, end, maxEmojiCount, replaceStrategy);
                            break;
                        }
                }
            }
        }
    }

    /**
     * An EmojiCompat initCallback class which makes sure that all text currently
     * in the EditText gets reprocessed after EmojiCompat has loaded emoji metadata.
     */
    static class ViewInitListener extends EmojiCompat.InitCallback implements Runnable {
        /**
         * A weak reference, so a callback still pending inside EmojiCompat does not keep the view
         * alive.
         */
        private final Reference<EditText> editTextRef;

        ViewInitListener(EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            final EditText editText = editTextRef.get();
            if (editText == null) {
                return;
            }
            // The handler is null while the view is detached; then nothing is posted and the text
            // is not reprocessed.
            final Handler handler = editText.getHandler();
            if (handler == null) {
                return;
            }
            handler.post(this);
        }

        @Override
        public void run() {
            // The view may have been collected by now; reprocessText ignores a null view.
            final EditText editText = editTextRef.get();
            reprocessText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
