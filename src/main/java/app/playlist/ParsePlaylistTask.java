/*
 * Runs PlaylistParser on an AsyncTask background thread and reports the parsed playlist or its
 * failure to a PlaylistCallback on the main thread. doInBackground hands either outcome back as a
 * plain Object, and onPostExecute sorts them with instanceof.
 */
package app.playlist;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import app.model5.DsEventWrapper;

public class ParsePlaylistTask extends AsyncTask<String, Void, Object> {
	private static final String TAG = "d";

	private final PlaylistParser parser;
	private final PlaylistCallback callback;

	public ParsePlaylistTask(PlaylistParser parser, PlaylistCallback callback) {
		this.parser = parser;
		this.callback = callback;
	}

	/**
	 * Returns the playlist, the IOException or RuntimeException, or null when cancelled or given no body.
	 */
	@Override protected Object doInBackground(String... params) {
		if (params.length > 0) {
			try {
				DsEventWrapper playlist = parser.parse(params[0]);
				// A result that finishes after cancellation is discarded; AsyncTask then calls
				// onCancelled rather than onPostExecute.
				if (!isCancelled()) {
					Log.d(TAG, "doInBackground: Response parsed, returning value");
					return playlist;
				}
			} catch (IOException | RuntimeException ie) {
				if (!isCancelled()) {
					return ie;
				}
			}
		}
		return null;
	}

	@Override protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A null result, from being given no parameters, reaches neither callback method.
		if (result instanceof DsEventWrapper) {
			callback.onSuccess((DsEventWrapper) result);
		} else if (result instanceof Exception) {
			Exception err = (Exception) result;
			Log.w(TAG, "parsePlaylist: ErrorParsing playlist", err);
			callback.onError(err);
		}
	}
}
