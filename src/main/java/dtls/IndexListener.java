/*
 * Callback that receives a single int index through onIndexChanged.
 */
package dtls;

public interface IndexListener {
    void onIndexChanged(int index);
}
