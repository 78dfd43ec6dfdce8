/*
 * Runs a SocketClient exchange on an AsyncTask background thread and forwards its outcome to a
 * SearchListener on the main looper. A null or empty reply counts as a failure, and the client is
 * closed when the task finishes or is cancelled.
 */
package app.audio.presenter;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.util3.ByteConverter;
import app.util4.StringUtils;

public class SocketTask extends AsyncTask<String, String, SocketClient>
        implements SocketClient.SocketCallback {

  private SearchListener listener;
  private SocketClient client;
  public SocketTask(String host, int port, String url, SearchListener listener){
    this.listener = listener;
    client = new SocketClient(host,port, ByteConverter.toBytes(url), this);
  }

  public interface SearchListener{
    void onResult(String item);
    void onError();
  }

  /**
   * Called from inside SocketClient on the background thread, so the listener call is posted to
   * the main looper rather than made directly.
   */
  @Override
  public void onResponse(String transmission) {
    if(StringUtils.isNullOrEmpty(transmission)){
      onFailure();
      return;
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onResult(transmission);
      }
    });
  }

  @Override
  public void onFailure() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onError();
      }
    });
  }

  /**
   * The url arguments are ignored; the request bytes were fixed in the constructor.
   */
  @Override
  protected SocketClient doInBackground(String... url) {
    client.run();

    return client;
  }

  @Override
  protected void onPostExecute(SocketClient result) {
    client.close();
    super.onPostExecute(result);
  }

  @Override
  protected void onCancelled() {
    client.close();
    super.onCancelled();
  }
}
