/*
 * Declares how a list of postponed WebRequests is loaded, saved and cleared.
 */
package app.torvavio;

import app.security.WebRequest;

import java.util.List;

public interface PostponedStorage {

    List<WebRequest<?>> loadPostponed();

    void savePostponed(List<WebRequest<?>> postponed);

    void clearPostponed();

}
