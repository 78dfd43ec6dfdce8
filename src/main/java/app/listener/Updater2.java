/*
 * Generic callback that receives a new value of type S to apply.
 */
package app.listener;

public interface Updater2<S> {
	public void update(S data);
}
