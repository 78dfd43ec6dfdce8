/*
 * Turns DsEvent playlists into DownloadTask lists. Each event with a non-empty source becomes a
 * task that downloads that source URL to a derived file name. Null events and events without a
 * source are skipped, so the result can be shorter than the input.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadTask;
import app.model5.DsEvent;

public class PlaylistMapper {

    public List<DownloadTask> mapPlaylist(List<DsEvent> playlist) {
        final List<DownloadTask> tasks = new ArrayList<>();
        for (DsEvent e : playlist) {
            if (e == null)
                continue;
            final DownloadTask task = mapEvent(e);
            if (task != null) {
                tasks.add(task);
            }
        }

        return tasks;
    }

    public DownloadTask mapEvent(DsEvent e) {
        final DownloadTask.Builder task = new DownloadTask.Builder();
        final String source = e.getSource();
        if (isEmptyString(source)) {
            return null;
        }

        // obtain type name as filename
        String typeName = e.getType();

        // "%1s" and "%2s" set minimum widths of 1 and 2 rather than argument indexes, so timestamp
        // 5 and screen "x" give "5- x".
        if (isEmptyString(typeName)) {
            typeName =
                    String.format("%1s-%2s", e.getEventTs(), e.getScreenName());
        }
        return task.setUrl(source).setFileName(typeName).build();
    }

    /**
     * Returns true for null as well as "".
     */
    boolean isEmptyString(String str) {
        return str == null || TextUtils.isEmpty(str);
    }
}
