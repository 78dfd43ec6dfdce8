/*
 * Plays an MJPEG camera stream by racing two connections at once, each on its own thread: a direct
 * HTTPS GET to the camera host through OkHttp, and a form POST to the VPN stream URL through
 * HttpURLConnection. Whichever attempt gets a successful response first claims the stream under
 * stateLock, and a direct success may also take over from a VPN stream that is already running.
 * The winning attempt hands its body to readFrames, which splits the multipart bytes into JPEG
 * frames, decodes them and offers them to the base stream. Volatile flags coordinate the threads,
 * and activeAttempts lets only the last attempt to finish report failure or end of stream.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ambient.data2.SessionManager2;
import app.analytics4.StreamObserver;
import app.camera2.CameraMember;
import app.camera2.MjpegStream;
import app.camera2.StreamStateListener;
import app.core2.AlarmAppContract;
import app.events.model.NetworkType;
import app.threading.MainThreadExecutor;
import app.util4.Logger2;
import app.util4.NetworkHelper;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

public class ImageStreamConnection extends MjpegStream
{

	private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("https://[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}.*");

	public static class FrameDecoder
	{
		/**
		 * Returns null both when BitmapFactory cannot decode the bytes and when decoding runs out
		 * of memory, so callers must skip null frames rather than treat them as fatal.
		 */
		public static Bitmap decode(byte[] frame)
		{
			Bitmap bitmap = null;
			try
			{
				bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
			}
			catch (OutOfMemoryError e)
			{
				Logger2.logInfo("Image frame could not be decoded - out of memory.");
			}

			return bitmap;
		}
	}

    private final AlarmAppContract customerProvider;
	private final String directIp;
	private final String username;
	private final String password;

	private final String macAddress;
	private final String serverKey;
	private final NameCameraNameCardBinding headerParser;

	private final StreamObserver listener;

	private final int protocolVersion;

	/**
	 * Guards the choice of which attempt may claim the stream, so that checking started and
	 * connected and then setting connected and activeType happen as one step.
	 */
	private final Object stateLock;
	/**
	 * Counts the running connection threads; only the thread that brings the count to zero reports
	 * the final outcome in onAttemptFinished.
	 */
	private final AtomicInteger activeAttempts;

	/**
	 * Set by an attempt just before it starts reading, so any reader already inside readFrames
	 * stops at its next byte; readFrames clears it on entry and returns its negation.
	 */
	private volatile boolean aborted;
	private volatile boolean started;
	/**
	 * Read by reader loops on other threads, so clearing it here or in onStop ends reading at the
	 * next byte.
	 */
	private volatile boolean connected;

	private final String vpnUrl;
	private final AtomicReference<NetworkType> activeType;
	/**
	 * Holds the network type of the most recent readFrames call that decoded at least one frame.
	 */
	private volatile NetworkType connectionType3 = NetworkType.TYPE_NONE;

	public ImageStreamConnection(
	        AlarmAppContract customerProvider, MainThreadExecutor mainThreadExecutor, StreamStateListener stateListener,
	        StreamObserver observer, int protocolVersion, CameraMember config, String serverKey)
	{
		super(stateListener, config.getIdentifier(), mainThreadExecutor);
		this.started = false;
		this.connected = false;
		this.activeAttempts = new AtomicInteger(0);
        this.customerProvider = customerProvider;
		this.protocolVersion = protocolVersion;
		this.directIp = config.getHost();
		this.vpnUrl = config.getCamera().getMjpegStreamUrl();
		this.username = config.getUsername();
		this.password = config.getPassword();
		this.macAddress = config.getCameraKey();
		this.serverKey = config.getName();
		this.headerParser = new NameCameraNameCardBinding(serverKey);
		this.listener = observer;
		this.stateLock = new Object();
		this.activeType = new AtomicReference<>(NetworkType.TYPE_NONE);
		this.aborted = false;

        // Authenticator.setDefault is process-wide, so the credentials of the most recently
        // constructed instance answer every HttpURLConnection auth challenge, including the VPN
        // request.
        Authenticator.setDefault(new java.net.Authenticator()
        {
            @Override
            public PasswordAuthentication getPasswordAuthentication()
            {
                return new PasswordAuthentication(username, password.toCharArray());
            }
        });

	}

	/**
	 * Runs at the end of each attempt thread. When both attempts are done, a started session that
	 * never connected reports it could not connect, and one that connected reports the stream
	 * ended. After onStop both flags are false, so nothing is reported.
	 */
	private void onAttemptFinished()
	{
		if (activeAttempts.decrementAndGet() == 0)
		{
			if(started && !connected)
			{
				started = false;
				super.notifyCantConnect();
			}
			else if (connected) // either VPN or direct ip was connected
			{
				started = false;
				connected = false;
				super.notifyStreamEnded();
			}
		}
	}

	private void startDirectAttempt()
	{
		Thread thread = new Thread(() -> runDirectAttempt());
		thread.start();
	}

	private void startVpnAttempt()
	{
		Thread thread = new Thread(() -> runVpnAttempt());
		thread.start();
	}

	/**
	 * Builds a fresh OkHttp client on each call, using createNoCertClient for dotted-quad https
	 * URLs and newClient otherwise, with the same credentials and 20_000 values for both. It sends
	 * a GET with FORCE_NETWORK, so each call reaches the camera instead of a cache.
	 */
	private static Response requestFromIp(String tag, String ip, String username, String password) throws Exception
    {
		// Use the no-cert client when the URL points at a raw IP address
		final Matcher matcher = IP_ADDRESS_PATTERN.matcher(ip);
		boolean isIpAddress = matcher.matches();
		OkHttpClient client;

		if(isIpAddress)
        {
			Logger2.logVerbosePii(String.format("Using no-cert HTTP client for %1s IP %2s", tag, ip));
			client = NetworkHelper.createNoCertClient(username, password, 20_000L, 20_000L);
		}
		else
        {
			Logger2.logVerbosePii(String.format("Using regular HTTP client for %1s IP %2s", tag, ip));
			client = NetworkHelper.newClient(username, password, 20_000L, 20_000L);
		}

		Request request = new Request.Builder()
												.url(ip)
												.cacheControl(CacheControl.FORCE_NETWORK)
												.build();
		return FirebasePerfOkHttpClient.execute(client.newCall(request));
	}

	/**
	 * After claiming the stream, keeps requesting it again while readFrames returns true and
	 * connected is still set. A camera that closes the body after some frames is therefore
	 * reconnected instead of ending playback.
	 */
	private void runDirectAttempt()
	{
		Response response = null;
		try
		{
			response = requestFromIp("direct", directIp, username, password);
			if (response != null && response.isSuccessful())
			{
				final boolean establish;
				synchronized(stateLock)
				{
					// Should this connection be established?  Only if our listener hasn't released us,
					// and only if we aren't already connected other than via VPN.
					if (!started)
					{
						Logger2.logWarning("Connection attempt canceled, dropping direct IP attempt");
						response.body().close();
						establish = false;
					}
					else if (!connected || activeType.get() == NetworkType.TYPE_VPN)
					{
						Matcher matcher = IP_ADDRESS_PATTERN.matcher(directIp);
						boolean isIpAddress = matcher.matches();

						if(isIpAddress)
						{
							Logger2.logDebugPii("Direct IP protocol used: " + response.handshake().tlsVersion());
							Logger2.logDebugPii("Direct IP Cipher used: " + response.handshake().cipherSuite());
						}

						Logger2.logWarning("Direct IP connection established");
						connected = true;
						activeType.set(NetworkType.TYPE_DIRECT);
						establish = true;
					}
					else
					{
						Logger2.logWarning("Connection already established, dropping direct IP attempt");
						response.body().close();
						establish = false;
					}
				}

				if (establish)
				{
					// Makes a VPN reader already inside readFrames break out and release the
					// object lock, which this thread needs because readFrames is synchronized.
					aborted = true;
					boolean success = true;
					while (connected && success && response != null)
					{
						InputStream stream = response.body().byteStream();
						success = readFrames(stream, true, NetworkType.TYPE_DIRECT);

						// request the stream again when it ended while still connected
						if(connected && success)
						{
							response = requestFromIp("direct", directIp, username, password);
						}
					}
				}
			}
			else
			{
				Logger2.logInfo("Direct IP connection attempt had no returned content");
			}
		}
		catch (Exception e)
		{
			Logger2.logInfoThrowable(e,"Error from direct IP");
		}
		finally
		{
			// Closes the last response here, including one obtained by a re-request; an
			// IllegalStateException from close is only logged, so onAttemptFinished is still
			// reached.
			if (response != null)
			{
				try
				{
					response.close();
				}
				catch (IllegalStateException e)
				{
					Logger2.logError("Error closing response: " + e.getMessage());
				}
			}
		}

		onAttemptFinished();
	}

	/**
	 * Posts the session token, camera key and customer id as a URL-encoded form to vpnUrl. Only on
	 * HTTP 200 does it claim the stream, and only if playback is still started and nothing is
	 * connected yet; unlike the direct path it reads once and never re-requests.
	 */
	private void runVpnAttempt()
	{
		HttpURLConnection connection = null;
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append("SessionToken=").append(URLEncoder.encode(new SessionManager2().getRawSessionToken(), "UTF-8"));
			sb.append("&MacAddress=").append(URLEncoder.encode(macAddress, "UTF-8"));
			sb.append("&CustomerId=").append(URLEncoder.encode(String.valueOf(customerProvider.getCustomerId()), "UTF-8"));

			byte[] postData = sb.toString().getBytes();

			URL url = new URL(vpnUrl);
			connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Fixed-length mode sends the body with a Content-Length equal to the encoded byte
			// count instead of buffering or chunking it.
			connection.setFixedLengthStreamingMode(postData.length);
			connection.setConnectTimeout(20_000);
			connection.setReadTimeout(20_000);

			OutputStream output = connection.getOutputStream();
			output.write(postData);
			output.flush();
			output.close();

			int responseCode = connection.getResponseCode();

			if (responseCode == 200)
			{
				final boolean establish;
				synchronized(stateLock)
				{
					// Should this connection be established?  Only if we're still actively trying to connect
					if (!started)
					{
						Logger2.logWarning("Connection attempt canceled, dropping VPN attempt");
						connection.disconnect();
						establish = false;
					}
					else if (!connected)
					{
						Logger2.logWarning("VPN connection established");
						connected = true;
						activeType.set(NetworkType.TYPE_VPN);
						establish = true;
					}
					else
					{
						Logger2.logWarning("Connection already established, dropping VPN attempt");
						connection.disconnect();
						establish = false;
					}
				}

				if (establish)
				{
					aborted = true;
					InputStream stream = connection.getInputStream();
					readFrames(stream, false, NetworkType.TYPE_VPN);
				}
			}
			else
			{
				Logger2.logInfo("VPN connection attempt returned response code " + responseCode);
			}
		}
		catch(SocketTimeoutException ex)
		{
			Logger2.logInfoThrowable(ex, "VPN attempt timed out");
		}
		catch(MalformedURLException ex)
		{
			Logger2.logInfoThrowable(ex, "MalformedURLException from VPN");
		}
		catch(IOException ex)
		{
			Logger2.logInfoThrowable(ex, "Error connecting with VPN");
		}
		catch (NullPointerException e)
		{
			Logger2.logInfoThrowable(e, "NPE in VPN connection, application has closed");
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}

		onAttemptFinished();
	}

	/**
	 * Blocks while reading frames.  DO NOT call from UI thread!
	 */
    private synchronized boolean readFrames(InputStream mjpegStream, boolean direct, NetworkType type)
	{
    	// Reports the connection with its type name in upper case before any byte is read, then
    	// clears aborted so this reader runs until end of input, until connected is cleared, or
    	// until another attempt sets aborted.
    	super.notifyConnected(type.getType().toUpperCase());
		aborted = false;
		try
		{
			InputStream stream = new BufferedInputStream(mjpegStream);
			// Holds the current frame from its start marker onward; it starts at 300000 bytes and
			// doubles whenever full, so a 700000-byte frame grows it to 600000 and then to
			// 1200000.
			byte[] buffer = new byte[300000];
			int frames = 0;
			int b;
			int totalBytesCount = 0;
			// JPEG test variables
			int jpgHeaderLfCount = 0;
			boolean jpgEnd = false;
			boolean typeRecorded = false;
			boolean jpgFirst = true;
			// earliest time the next direct frame may be decoded
			long frameDecodeTime = 0;

			while(connected)
			{
				b = stream.read();
				if (b == -1)
				{
					break;
				}
				if(aborted)
				{
					break;
				}

				// While jpgFirst is set, bytes are skipped until the blank line that ends a part's
				// headers. The counter advances only on alternating CR and LF and resets on
				// anything else, so CR LF CR LF brings it to 4, while CR LF x resets it.
				if(jpgFirst)
				{
					if((jpgHeaderLfCount % 2) == 0 && b == '\r' || (jpgHeaderLfCount % 2) == 1 && b == '\n')
					{
						jpgHeaderLfCount++;
					}
					else
					{
						jpgHeaderLfCount = 0;
					}
					if(jpgHeaderLfCount == 4)
					{
						jpgFirst = false;
						jpgHeaderLfCount = 0;
					}
				}
				else
				{
					// 0xFF only marks that the next byte may complete a JPEG marker; the 0xFF
					// itself is still stored below.
					if(b == 0xff)
					{
						jpgEnd = true;
					}
					else if(jpgEnd && b == 0xd9)
					{
						if(direct)
						{
							// Direct frames are limited to one decode per 333 ms: if the last
							// decode set frameDecodeTime to 1333 and this end marker arrives at
							// 1200, the thread first sleeps 133 ms. VPN frames are decoded as soon
							// as they end.
							long currentTime = SystemClock.elapsedRealtime();
							long sleepFor = frameDecodeTime - currentTime;
							if(sleepFor > 0)
							{
								Thread.sleep(sleepFor);
							}
							frameDecodeTime = SystemClock.elapsedRealtime() + 333L;
						}

						// The frame is the stored bytes plus the closing 0xD9, so with 5000 bytes
						// stored it is 5001 bytes long.
						byte[] frame = new byte[totalBytesCount + 1];
						System.arraycopy(buffer, 0, frame, 0, totalBytesCount);
						frame[totalBytesCount] = (byte) b;
						// restore the 0xFF of the start marker
						frame[0] = -1;
						frames++;

						Bitmap image = FrameDecoder.decode(frame);

						if(image != null)
						{
							super.offerFrame(image);

							if(!typeRecorded)
							{
								this.connectionType3 = type;
								typeRecorded = true;
							}
						}

						totalBytesCount = 0;
						jpgEnd = false;
						// Setting jpgFirst again means the next part's headers are skipped before
						// the next frame is collected.
						jpgFirst = true;
						continue;
					}
					else
					{
						// On 0xFF 0xD8 the count restarts at 1, so 0xD8 lands at index 1 and any
						// bytes stored before it are dropped. Index 0 keeps whatever byte was left
						// there, which is why frame[0] is overwritten later.
						if (jpgEnd && b == 0xd8)
						{
							// this is the start of the jpg
							totalBytesCount = 1;
						}
						jpgEnd = false;
					}
					if (totalBytesCount >= buffer.length)
					{
						buffer = Arrays.copyOf(buffer, buffer.length * 2);
					}
					buffer[totalBytesCount++] = (byte) b;
				}
			}

			// A stream that yielded no frames and was not taken over counts as a failure. The
			// bytes gathered are logged as text as an error message, and connected is cleared so
			// the direct loop does not request again.
			if(frames == 0 && connected && !aborted)
			{
				if(totalBytesCount > 0)
				{
					byte[] frame = new byte[totalBytesCount];
					System.arraycopy(buffer, 0, frame, 0, totalBytesCount);
					Logger2.logInfo("Error message from stream: " + new String(frame));
				}
				else
				{
					Logger2.logInfo("Stream was empty");
				}
				connected = false;
			}
		}
		catch(IOException ex)
		{
			Logger2.logInfoThrowable(ex,"IOException in stream reader thread");
		}
		catch(Exception ex)
		{
			Logger2.logInfoThrowable(ex,"");
		}
		finally
		{
			Logger2.logWarning("Stream ended, disconnecting");
			try
			{
				mjpegStream.close();
			}
			catch (Exception ignored)
			{

			}
		}

		// True when reading stopped on its own, through end of input or connected being cleared;
		// false when another attempt set aborted to take over. runDirectAttempt requests the
		// stream again only on true.
		return !aborted;
	}

	@Override
	public boolean isStreaming()
	{
		return connected;
	}

	@Override
	protected void startPlayback()
	{
		if(!started)
		{
			started = true;
            connected = false;

			super.notifyConnecting();

			// The count is set before either thread starts, so the first attempt to finish cannot
			// reach zero and report an outcome while the other is still running.
			activeAttempts.set(2);
			startDirectAttempt();
			startVpnAttempt();
		}
	}

	@Override
	protected void onStop()
	{
		// Clearing both flags makes a running reader stop at its next byte and makes any attempt
		// that responds later drop its connection; with both false, onAttemptFinished reports
		// nothing.
		started = false;
		connected = false;
		super.unbindListeners(null);
	}
}
