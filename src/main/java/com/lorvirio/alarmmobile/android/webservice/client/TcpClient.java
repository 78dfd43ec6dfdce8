/*
 * Sends one byte message over a TCP socket and reads one text reply, reporting the outcome to a
 * MessageHandler. run, the Runnable entry point, opens the socket and both streams, then hands the
 * constructor's message to sendMessage. sendMessage writes, flushes, reads the reply and calls
 * onMessageSuccess; any exception in either step goes to onMessageFailure instead. stop can be
 * called from another thread to close the streams and socket, and the volatile fields let it see
 * what run has opened.
 */
package com.lorvirio.alarmmobile.android.webservice.client;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

public class TcpClient implements Runnable
{
    private MessageHandler mListener;

    private String mAddress;

    private int mPort;

    private volatile BufferedReader mInputStream;

    private volatile DataOutputStream mOutputStream;

    private byte[] mMessage;

    private volatile Socket mSocket;

    private volatile boolean mConnected;

    public TcpClient(String address, int port, byte[] message, MessageHandler listener)
    {
        mAddress = address;
        mPort = port;
        mMessage = message;
        mListener = listener;
    }

    /**
     * run and sendMessage share this object's lock; stop does not take it, so it can close the
     * socket while the connect, send or blocking read is still in progress.
     */
    @Override
    public synchronized void run()
    {
        // Set before the connect starts, so a stop called after run begins is not skipped.
        mConnected = true;
        try
        {
            mSocket = new Socket(mAddress, mPort);
            mOutputStream = new DataOutputStream(mSocket.getOutputStream());
            mInputStream = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));
            sendMessage(mMessage);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            mListener.onMessageFailure();
        }
    }

    public void stop()
    {
        // The flag is cleared first, so only the first stop after a run closes anything; later
        // calls do nothing until run sets it again.
        if (mConnected)
        {
            mConnected = false;
            try
            {
                if (mOutputStream != null)
                {
                    mOutputStream.flush();
                    mOutputStream.close();
                }
                if (mInputStream != null)
                {
                    mInputStream.close();
                }
                if (mSocket != null)
                {
                    mSocket.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public synchronized void sendMessage(byte[] message)
    {
        OutputStream outputStream = mOutputStream;
        // The stream is null until run has opened the socket; in that case nothing is sent and no
        // callback fires.
        if (outputStream != null)
        {
            try
            {
                outputStream.write(message);
                mOutputStream.flush();
                String msg = readInputStream();
                mListener.onMessageSuccess(msg);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                mListener.onMessageFailure();
            }
        }
    }

    private String readInputStream() throws IOException
    {
        StringBuilder msg = new StringBuilder();

        while (mInputStream != null)
        {
            int readValue = mInputStream.read();
            // Reading stops at a zero character or at end of stream (-1). For example, a reply
            // "OK" followed by a zero character or a closed connection yields "OK", and a stream
            // that closes at once yields an empty string.
            if (readValue > 0)
            {
                msg.append((char)readValue);
            }
            else
            {
                break;
            }
        }
        return msg.toString();
    }

    public interface MessageHandler
    {
        void onMessageSuccess(String response);
        void onMessageFailure();
    }
}
