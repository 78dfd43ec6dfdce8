/*
 * Receives the outcome of a playlist parse: the parsed wrapper or the exception.
 */
package app.playlist;

import app.model5.DsEventWrapper;

public interface PlaylistCallback {
	void onSuccess(DsEventWrapper playlist);
	void onError(Exception e);
}
