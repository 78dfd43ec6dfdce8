/*
 * Connects to a camera's MJPEG stream and turns it into bitmaps. start4 launches a thread that
 * requests the direct URL through OkHttp and, when a ConnectionCallback is set, a second thread
 * that POSTs session details to the VPN URL. Under the shared lock, the first to get a good
 * response sets running and reads its body; a direct connection may take over from a VPN one.
 * readMjpegStream splits the body into JPEG frames, sets the frame to state 1 on the first one and
 * hands decoded bitmaps to the BitmapListener. Each thread calls onTaskDone when it ends, and the
 * last one to end reports failure or end.
 */
package app.storage2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import app.ambient.data2.SessionManager2;
import app.events.model.NetworkType;
import app.util2.AnalyticsEvents;
import app.util4.Logger2;
import app.util4.NetworkHelper;

import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

/**
 * This class handles connecting to the MJPEG stream over the VPN or directly on the local network. It sends decoded
 * bitmaps to the given BitmapListener during stream playback.
 */
public class MjpegConnection {

    private final String username;
    private final String password;
    private final String directUrl;
    private final String vpnUrl;
    private final String macAddress;
    private final int customerId;
    private final BitmapListener frameSink;
    private LiveVideoFrame videoFrame;
    private ConnectionCallback listener;
    /**
     * Set by start4 and cleared by stop or onTaskDone; it blocks a second start and tells the
     * connection threads whether the attempt was cancelled.
     */
    private boolean started;
    /**
     * Volatile because stop and both connection threads change it while readMjpegStream checks it
     * before every byte.
     */
    private volatile boolean running;
    private NetworkType connectionType;
    /**
     * Connection threads still alive, 2 with a listener and 1 without; onTaskDone acts only when
     * it reaches zero.
     */
    private int pendingTasks;
    /**
     * Guards the takeover decision inside the threads of start4; the synchronized methods use the
     * instance monitor instead.
     */
    private final Object lock;
    /**
     * The connection threads set it true before reading, readMjpegStream resets it to false on
     * entry, and its negation is what a read returns.
     */
    private boolean aborted;
    /**
     * Set when a read ended with no frame and no buffered bytes; the direct thread uses it to
     * decide on a delayed retry.
     */
    private boolean emptyStream;
    private static final Pattern ipPattern = Pattern.compile("https://[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}.*");
    /**
     * When true, frames are still parsed and kept in lastFrameBytes but not decoded or sent.
     */
    private boolean framesSuppressed;
    /**
     * Newest complete JPEG, kept so setVideoFrame can redraw it on a new frame.
     */
    private byte[] lastFrameBytes;

    /**
     * A callback that can be provided to receive updates on the connection state
     */
    public interface ConnectionCallback {

        /**
         * The type of connection that was completed
         * 
         * @param type the connection type
         */
        void onConnectionType(NetworkType type);
    }

    /**
     * Creates an MjpegConnection
     * 
     * @param customerId customer ID
     * @param videoFrame frame that shows the connection state
     * @param directUrl URL for the direct IP connection
     * @param vpnUrl URL for the VPN connection
     * @param username username for the stream
     * @param password password for the stream
     * @param macAddress MAC address of the device
     * @param frameSink listener that receives the bitmap images from the stream
     */
    public MjpegConnection(int customerId, LiveVideoFrame videoFrame, String directUrl, String vpnUrl, String username,
            String password, String macAddress, BitmapListener frameSink) {
        this.customerId = customerId;
        this.videoFrame = videoFrame;
        this.started = false;
        this.running = false;
        this.pendingTasks = 0;
        this.directUrl = directUrl;
        this.vpnUrl = vpnUrl;
        this.username = username;
        this.password = password;
        this.macAddress = macAddress;
        this.lock = new Object();
        this.connectionType = NetworkType.TYPE_NONE;
        this.aborted = false;
        this.emptyStream = false;
        this.framesSuppressed = false;
        this.listener = null;
        this.frameSink = frameSink;
        // Installs a process-wide default Authenticator, so HttpURLConnection requests such as the
        // VPN POST answer authentication challenges with these credentials; each new instance
        // replaces the previous one.
        Authenticator.setDefault(new Authenticator() {

            @Override
            public PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(username, password.toCharArray());
            }
        });
    }

    /**
     * Synchronized so that two threads finishing together decrement once each. Example: with a
     * listener, both attempts fail, the count goes 2, 1, 0, and because started is true but
     * running never was, the listener gets TYPE_FAILED and the frame state 2. If a stream had been
     * running, the frame gets state 3 instead. After stop both flags are false and nothing
     * happens.
     */
    private synchronized void onTaskDone() {
        if (--pendingTasks == 0) {
            if (started && !running) {
                if (listener != null) {
                    listener.onConnectionType(NetworkType.TYPE_FAILED);
                }
                started = false;
                videoFrame.setCurrentState(2);
                videoFrame.postUiUpdate();

            } else if (running) {
                started = false;
                running = false;
                videoFrame.setCurrentState(3);
                videoFrame.postUiUpdate();
            }
        }
    }

    /**
     * Reports whether the camera's network type is direct; called on the first frame of each read
     * whose frame was not already in state 1.
     */
    private void applyDirectMode() {
        if (videoFrame.getCamera() != null) {
            AnalyticsEvents.trackVideoStreamType(videoFrame.getCamera().getNetworkType() == NetworkType.TYPE_DIRECT, false);
        }
    }

    /**
     * Splits a multipart MJPEG body into JPEG images byte by byte: a CR LF CR LF ends each part
     * header, FF D8 starts an image and FF D9 ends it. It is synchronized on the instance, so a
     * second reader waits here until the first returns. All exceptions are logged and the input is
     * closed in every case. The result is false only if aborted was set during the read.
     */
    private synchronized boolean readMjpegStream(InputStream smartStream, boolean isLocal) {
        aborted = false;
        emptyStream = false;
        try {
            // Buffered because the loop reads one byte at a time.
            InputStream stream = new BufferedInputStream(smartStream);
            // Starts at 300000 bytes and doubles whenever a frame outgrows it.
            byte[] buffer = new byte[300000];
            // Index 0 counts the current run of alternating CR and LF; index 1 marks that the
            // previous byte was FF.
            byte[] lastChar = new byte[2];
            int currentOffset = 0;
            boolean inHeader = true;
            int numFrames = 0;
            // Zero means the first local frame is never delayed.
            long nextFrameTime = 0;
            // stop ends the loop once the pending read returns its next byte.
            while (running) {
                int currentByte = stream.read();
                if (currentByte == -1 || aborted) {
                    break;
                }
                if (inHeader) {
                    // Make sure we have exactly 2 CRLF's in a row
                    if ((lastChar[0] % 2 == 0 && currentByte == 13) || (lastChar[0] % 2 == 1 && currentByte == 10)) {
                        lastChar[0]++;
                    } else {
                        lastChar[0] = 0;
                    }
                    if (lastChar[0] == 4) {
                        inHeader = false;
                        lastChar[0] = 0;
                    }
                    continue;
                } else {
                    // If we find FF (which is the first byte of a JPEG marker)
                    // then set lastChar[1] so that the next byte tells us which marker it is
                    if (currentByte == 255) {
                        lastChar[1] = 1;
                    } else if (lastChar[1] != 0 && currentByte == 217) {
                        // Direct frames are paced. Example: a frame ends at 1000 ms, so the next
                        // may go out at 1333; if that one ends at 1100, the thread sleeps 233 ms.
                        // At most about three frames a second are delivered, and reading stalls
                        // meanwhile rather than dropping frames.
                        if (isLocal) {
                            long currentTime = SystemClock.elapsedRealtime();
                            long sleepTime = nextFrameTime - currentTime;
                            if (sleepTime > 0) {
                                Thread.sleep(sleepTime);
                            }
                            nextFrameTime = SystemClock.elapsedRealtime() + 333;
                        }
                        // The buffer holds an unset byte, then D8 … FF, in currentOffset bytes.
                        // Copying them, appending D9 and overwriting index 0 with FF gives FF D8 …
                        // FF D9, one byte longer.
                        byte[] image = new byte[currentOffset + 1];
                        System.arraycopy(buffer, 0, image, 0, currentOffset);
                        image[currentOffset] = (byte) (currentByte & 0xFF);
                        image[0] = (byte) 255;
                        currentOffset = 0;
                        inHeader = true;
                        lastChar[1] = 0;
                        numFrames++;
                        lastFrameBytes = null;
                        // Set flags if this is the first frame = success
                        if (videoFrame.getCurrentState() != 1) {
                            videoFrame.setCurrentState(1);
                            videoFrame.postUiUpdate();
                            applyDirectMode();
                        }
                        // Paused frames skip only decoding; the state change and lastFrameBytes
                        // still happen.
                        if (!framesSuppressed) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                            frameSink.onBitmapReady(bitmap);
                        }
                        lastFrameBytes = image;
                        continue;
                    } else if (lastChar[1] != 0 && currentByte == 216) {
                        // Start of image marker: restart the buffer right after the leading FF
                        lastChar[1] = 0;
                        // Offset 1 leaves index 0 for the FF that is forced in later; D8 is then
                        // stored at index 1, and any bytes before the marker are discarded.
                        currentOffset = 1;
                    } else {
                        lastChar[1] = 0;
                    }
                }
                // Example: a 350000-byte frame grows the buffer once, to 600000.
                if (currentOffset >= buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                }
                buffer[currentOffset] = (byte) (currentByte & 0xFF);
                currentOffset++;
            }
            // With no frame, bytes after a part header are logged as text, and a body with nothing
            // buffered marks emptyStream; both clear running, which onTaskDone or the direct retry
            // loop then acts on.
            if (numFrames == 0 && running && !aborted) {
                if (currentOffset > 0) {
                    byte[] buf = new byte[currentOffset];
                    System.arraycopy(buffer, 0, buf, 0, currentOffset);
                    Logger2.logError("Error message from stream: " + new String(buf));
                } else {
                    Logger2.logError("Stream was empty");
                    emptyStream = true;
                }
                running = false;
            }
        } catch (IOException e) {
            Logger2.logError("IOException in stream reader thread: " + e.getMessage());
        } catch (Exception e) {
            Logger2.logInfo(e.getClass().getCanonicalName() + ": " + e.getMessage());
        } finally {
            Logger2.logInfo("Stream ended, disconnecting");
            try {
                smartStream.close();
            } catch (Exception e) {
                // If something happened in the stream it may fail here, and that's OK
            }
        }
        return !aborted;
    }

    /**
     * Set a new frame to show the connection state, and send it the last decoded image again
     * 
     * @param newFrame the new frame
     */
    public void setVideoFrame(LiveVideoFrame newFrame) {
        // The state is copied before the swap so the new frame matches at once. The field is read
        // once into a local because the reader thread replaces it, and the image is decoded even
        // while frames are paused.
        newFrame.setCurrentState(videoFrame.getCurrentState());
        newFrame.postUiUpdate();
        byte[] lastFrame = lastFrameBytes;
        if (lastFrame != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(lastFrame, 0, lastFrame.length);
            frameSink.onBitmapReady(bitmap);
        }
        videoFrame = newFrame;
    }

    /**
     * Allow frames to be decoded
     */
    public void resumeFrames() {
        framesSuppressed = false;
    }

    /**
     * Stop frames from decoding, helpful for a temporary pause
     */
    public void pauseFrames() {
        framesSuppressed = true;
    }

    /**
     * Sets a listener for receiving VPN/direct IP updates.
     * 
     * @param listener the listener
     */
    public void setListener(ConnectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Starts the stream, trying the direct IP and, if a listener is set, the VPN at the same time
     */
    public void start4() {
        // A second call while started does nothing, including while a connection is running.
        if (!started) {
            started = true;
            running = false;
            videoFrame.setCurrentState(0);
            videoFrame.postUiUpdate();
            // Start a new thread to try and connect to the camera through local IP
            final boolean tryVpn = listener != null;
            // Must be set before either thread starts so that onTaskDone cannot reach zero early.
            pendingTasks = tryVpn ? 2 : 1;
            new Thread(new Runnable() {

                private Response requestDirect() throws IOException {
                    OkHttpClient client;

                    // Direct URLs of the form in ipPattern use the client from createNoCertClient;
                    // others use newClient. Both get the same credentials and 20000L arguments.
                    if (ipPattern.matcher(getDirectUrl(MjpegConnection.this)).matches()) {
                        Logger2.logDebugPii("Using no-cert HTTP client for direct IP " + getDirectUrl(MjpegConnection.this));
                        client = NetworkHelper.createNoCertClient(getUsername(MjpegConnection.this),
                                getPassword(MjpegConnection.this), 20000L, 20000L);
                    } else {
                        Logger2.logDebugPii("Using regular HTTP client for direct IP " + getDirectUrl(MjpegConnection.this));
                        client = NetworkHelper.newClient(getUsername(MjpegConnection.this), getPassword(MjpegConnection.this),
                                20000L, 20000L);
                    }

                    // FORCE_NETWORK keeps OkHttp from answering with a cached response.
                    return FirebasePerfOkHttpClient.execute(client.newCall(new Request.Builder().url(directUrl).cacheControl(okhttp3.CacheControl.FORCE_NETWORK).build()));
                }

                @Override
                public void run() {
                    Response res = null;
                    try {
                        res = requestDirect();
                        // Any non-2xx response or null is logged as no content, and this thread
                        // just finishes.
                        if (res != null && res.isSuccessful()) {
                            // Notified before the takeover check, so the listener can hear
                            // TYPE_DIRECT even when this attempt is then dropped.
                            if (listener != null) {
                                listener.onConnectionType(NetworkType.TYPE_DIRECT);
                            }
                            boolean proceed = false;
                            synchronized (lock) {
                                if (started) {
                                    // Take over unless a connection is already running;
                                    // a direct connection may replace a VPN one
                                    if (!running || getConnectionType(MjpegConnection.this) == NetworkType.TYPE_VPN) {
                                        Logger2.logInfo("Direct IP connection established");
                                        running = true;
                                        connectionType = NetworkType.TYPE_DIRECT;
                                        proceed = true;
                                    } else {
                                        Logger2.logInfo("Connection already established, dropping direct IP attempt");
                                        // A dropped attempt closes its body at once; the finally
                                        // block still closes the response.
                                        res.body().close();
                                    }
                                } else {
                                    Logger2.logInfo("Connection attempt canceled, dropping direct IP attempt");
                                    res.body().close();
                                }
                            }
                            if (proceed) {
                                aborted = true;
                                int numCycles = 0;
                                boolean stop = false;
                                // Each read that returns true while running reconnects and resets
                                // numCycles. A read that found an empty stream is retried after 5
                                // s, at most five times in a row, with the frame reset to state 0.
                                // If running is cleared otherwise, the loop ends.
                                while (running && !stop && res != null) {
                                    // Take the connection and start reading the stream
                                    stop = !readStream(MjpegConnection.this, res.body().byteStream(), true);
                                    if (!stop) {
                                        if (running) {
                                            res = requestDirect();
                                            numCycles = 0;
                                        } else if (emptyStream && numCycles < 5) {
                                            getVideoFrame(MjpegConnection.this).setCurrentState(0);
                                            getVideoFrame(MjpegConnection.this).postUiUpdate();
                                            setRunning(MjpegConnection.this, true);
                                            try {
                                                Thread.sleep(5000);
                                            } catch (InterruptedException e) {
                                            }
                                            numCycles++;
                                            res = requestDirect();
                                        }
                                    }
                                }
                            }
                        } else {
                            Logger2.logError("Direct IP connection attempt had no returned content");
                        }
                    } catch (MalformedURLException e) {
                        Logger2.logError("MalformedURLException from direct IP");
                    } catch (IOException e) {
                        Logger2.logError(e.getClass().getCanonicalName() + " from direct IP: " + e.getMessage());
                    } catch (IllegalArgumentException e) {
                        Logger2.logError("IllegalArgumentException from direct IP: " + e.getMessage());
                    } catch (IllegalStateException e) {
                        Logger2.logError("IllegalStateException from direct IP: " + e.getMessage());
                    } finally {
                        try {
                            if (res != null) {
                                res.close();
                            }
                        } catch (IllegalStateException e) {
                            Logger2.logError("Error closing response: " + e.getMessage());
                        }
                    }
                    // Runs after the finally block, whether the attempt read, was dropped or
                    // threw.
                    finishTask(MjpegConnection.this);
                }
            }).start();
            // Start a new thread to try and connect to the camera through the VPN
            if (tryVpn) {
                new Thread(new Runnable() {

                    // Builds a form body of URL-encoded SessionToken, MacAddress and CustomerId.
                    // Since URL encoding leaves only ASCII, getBytes gives the byte count that
                    // fixed-length streaming mode needs. Connect and read timeouts are 20 seconds
                    // each.
                    private HttpURLConnection openVpnConnection() throws IOException {
                        String params = "SessionToken="
                                + URLEncoder.encode(new SessionManager2().getRawSessionToken(), "UTF-8");
                        params += "&MacAddress=" + URLEncoder.encode(getMacAddress(MjpegConnection.this), "UTF-8");
                        params += "&CustomerId="
                                + URLEncoder.encode(String.valueOf(getCustomerId(MjpegConnection.this)), "UTF-8");
                        byte[] paramBytes = params.getBytes();
                        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection
                                .instrument(new URL(getVpnUrl(MjpegConnection.this)).openConnection());
                        urlConnection.setDoOutput(true);
                        urlConnection.setDoInput(true);
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        urlConnection.setFixedLengthStreamingMode(paramBytes.length);
                        urlConnection.setConnectTimeout(20000);
                        urlConnection.setReadTimeout(20000);
                        OutputStream os = urlConnection.getOutputStream();
                        os.write(paramBytes);
                        os.flush();
                        os.close();
                        return urlConnection;
                    }

                    @Override
                    public void run() {
                        HttpURLConnection urlConnection = null;
                        try {
                            urlConnection = openVpnConnection();
                            // Only exactly 200 counts as success; any other code is logged and the
                            // connection dropped.
                            int response = urlConnection.getResponseCode();
                            if (response == 200) {
                                if (listener != null) {
                                    listener.onConnectionType(NetworkType.TYPE_VPN);
                                }
                                boolean proceed = false;
                                synchronized (lock) {
                                    // Check to make sure we aren't already connected
                                    // or if the stream was stopped
                                    if (started) {
                                        // Unlike the direct thread, VPN takes over only when
                                        // nothing is running, so it never replaces a direct
                                        // stream.
                                        if (!running) {
                                            Logger2.logInfo("VPN connection established");
                                            running = true;
                                            connectionType = NetworkType.TYPE_VPN;
                                            proceed = true;
                                        } else {
                                            Logger2.logInfo("Connection already established, dropping VPN attempt");
                                            urlConnection.disconnect();
                                        }
                                    } else {
                                        Logger2.logInfo("Connection attempt canceled, dropping VPN attempt");
                                        urlConnection.disconnect();
                                    }
                                }
                                if (proceed) {
                                    aborted = true;
                                    if (running) {
                                        // Passed as non-local, so VPN frames are not paced.
                                        readStream(MjpegConnection.this, urlConnection.getInputStream(), false);
                                    }
                                }
                            } else {
                                Logger2.logError("VPN connection attempt returned response code " + response);
                                urlConnection.disconnect();
                            }
                        } catch (SocketTimeoutException e) {
                            Logger2.logError("VPN attempt timed out");
                        } catch (MalformedURLException e) {
                            Logger2.logError("MalformedURLException from VPN");
                        } catch (IOException e) {
                            Logger2.logError(e.getClass().getCanonicalName() + " from VPN: " + e.getMessage());
                        } catch (NullPointerException e) {
                            // This basically means the app was closed
                            Logger2.logInfo("NPE in VPN connection, application has closed");
                        } finally {
                            // Disconnects after the read too, or after any caught exception.
                            if (urlConnection != null) {
                                urlConnection.disconnect();
                            }
                        }
                        finishTask(MjpegConnection.this);
                    }
                }).start();
            }
        }
    }

    /**
     * Stops an ongoing connection to the MJPEG stream
     */
    public void stop() {
        // Does not interrupt the threads: a blocked request returns later and is dropped because
        // started is false, and a running read stops at its next byte.
        started = false;
        running = false;
    }

    /**
     * Static accessors and mutators over the instance's fields; the connection threads in start4
     * reach state through several of them.
     */
    static boolean isRunning(MjpegConnection instance) {
        return instance.running;
    }

    static boolean isStarted(MjpegConnection instance) {
        return instance.started;
    }

    static Object getLock(MjpegConnection instance) {
        return instance.lock;
    }

    static NetworkType getConnectionType(MjpegConnection instance) {
        return instance.connectionType;
    }

    static String getDirectUrl(MjpegConnection instance) {
        return instance.directUrl;
    }

    static boolean isEmptyStream(MjpegConnection instance) {
        return instance.emptyStream;
    }

    static LiveVideoFrame getVideoFrame(MjpegConnection instance) {
        return instance.videoFrame;
    }

    static ConnectionCallback getListener(MjpegConnection instance) {
        return instance.listener;
    }

    static String getUsername(MjpegConnection instance) {
        return instance.username;
    }

    static String getPassword(MjpegConnection instance) {
        return instance.password;
    }

    static String getMacAddress(MjpegConnection instance) {
        return instance.macAddress;
    }

    static int getCustomerId(MjpegConnection instance) {
        return instance.customerId;
    }

    static String getVpnUrl(MjpegConnection instance) {
        return instance.vpnUrl;
    }

    static void setRunning(MjpegConnection instance, boolean running) {
        instance.running = running;
    }

    static void setConnectionType(MjpegConnection instance, NetworkType connectionType) {
        instance.connectionType = connectionType;
    }

    static void setAborted(MjpegConnection instance, boolean aborted) {
        instance.aborted = aborted;
    }

    static void finishTask(MjpegConnection instance) {
        instance.onTaskDone();
    }

    static boolean readStream(MjpegConnection instance, InputStream smartStream, boolean isLocal) {
        return instance.readMjpegStream(smartStream, isLocal);
    }

    static Pattern getIpPattern() {
        return ipPattern;
    }
}
