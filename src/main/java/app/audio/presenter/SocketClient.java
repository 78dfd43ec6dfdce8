/*
 * Performs one request and reply exchange over a plain TCP socket. run opens the socket and both
 * streams and writes the request bytes. It then reads the reply until end of stream or a NUL
 * character and passes the text to the callback. Any exception reports onFailure instead. close
 * releases the streams and socket.
 */
package app.audio.presenter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class SocketClient implements Runnable{

  private final int port;
  private final String host;
  private Socket socket;
  private BufferedReader reader;
  private DataOutputStream writer;
  /**
   * Set true at the start of run, even if connecting then fails, and cleared by the first close so
   * later close calls do nothing.
   */
  private boolean connected = false;
  private final byte [] request;
  private final SocketCallback callback;

  public interface SocketCallback {
    void onResponse(String transmission);
    void onFailure();

  }

  public SocketClient(String host , int port, byte [] req,  SocketCallback callback) {
    this.host=host;
    this.port=port;
    this.request =req;
    this.callback = callback;

  }

  // Reads characters until the stream ends or a NUL character arrives
  private String readResponse() throws IOException {
    StringBuilder sb= new StringBuilder();
    while (reader != null){
      int str = reader.read();
      if(str <= 0) break;
      sb.append((char)str);
    }
    return sb.toString();
  }

  /**
   * Returns without any callback when run has not created the writer yet; otherwise exactly one of
   * onResponse or onFailure is called, on the calling thread while this object's lock is held.
   */
  public synchronized void send(byte [] message) {
      if(writer == null) return;
      try {
        // Send the message to the server
        writer.write(message);
        writer.flush();
        callback.onResponse(readResponse());
      }catch (Exception e){
        e.printStackTrace();
        callback.onFailure();
      }
  }

  public synchronized void close(){
    if (!connected) return;
    else connected = false;
    try{
      if(writer != null) {
        writer.flush();
        writer.close();
      }
      if(reader != null) {
        reader.close();
      }
      if(socket != null) {
        socket.close();
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public synchronized void run() {
    connected = true;
    try {
      socket = new Socket(host, port);
      writer = new DataOutputStream(socket.getOutputStream());
      reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
      send(request);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFailure();
    }
  }
}
