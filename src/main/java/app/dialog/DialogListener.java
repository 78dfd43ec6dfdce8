package app.dialog;

import android.content.Intent;

/**
 * Receives the result of a dialog. A dialog keeps only its listener's tag, so that the result
 * finds the listener again after the screen was recreated (see ResultSender). A Java interface,
 * so that Kotlin code reads the tag of the Java fragment bases as a property (listenerTag).
 */
public interface DialogListener {
    String getListenerTag();

    void onDialogFinished(int requestCode, int resultCode, Intent data);
}
