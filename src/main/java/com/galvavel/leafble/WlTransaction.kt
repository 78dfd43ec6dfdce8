/*
 * Wraps a native library's transaction routines and turns their integer return codes into
 * AuthState values, each paired with a byte array trimmed to the reported length. beginTransaction
 * stores the uidRequested flag and starts the native transaction. Messages are then exchanged
 * through readCentralMessage and handleCentralMessage, or through transceiveNfc. When a UID was
 * requested, transceiveNfc can finish early with the reader UID. The native library is loaded when
 * the object is first initialized.
 */
package com.galvavel.leafble

import bluetooth2.AuthState
import bluetooth2.WlCredential
import java.util.Arrays

object WlTransaction {
    external fun centralNextMessage(msg: ByteArray): Int
    external fun centralHandleMessage(msg:ByteArray, length: Int): Int
    external fun getState(): Int
    external fun startTransaction(useNfc: Boolean, cp: ByteArray, cpLength: Int, kmd: ByteArray, dUid: ByteArray, clearSequence: Int)
    external fun nfcSlaveTranseive(rspOut: ByteArray, cmd: ByteArray, length: Int): Int
    external fun getReaderUid(readerUid: ByteArray)

    private var uidRequested: Boolean = false

    fun readCentralMessage(): Pair<AuthState, ByteArray> {
        // The native call fills this buffer and returns a count, and the copy below relies on that
        // count never exceeding 400.
        val msgBytes = ByteArray(400)
        val result = centralNextMessage(msgBytes)

        // A result of -1 means failure, 0 means the exchange is finished, and any other value is
        // taken as the number of valid bytes.
        return when (result) {
            -1 -> Pair(AuthState.FAILED, ByteArray(0))
            0 -> {
                Pair(AuthState.COMPLETE, ByteArray(0))
            }

            else -> {
                // Only the first result bytes are kept; for example, a result of 12 yields a
                // 12-byte array.
                val rsp = ByteArray(result)
                for (i in 0..<result) {
                    rsp[i] = msgBytes[i]
                }

                Pair(AuthState.OK, rsp)
            }
        }
    }

    fun handleCentralMessage(packet: ByteArray): AuthState {
        val result = centralHandleMessage(packet, packet.size)

        if (result < 0) {
            return AuthState.FAILED
        }

        // The native state is read only after a non-negative result: state 1 maps to
        // AUTHENTICATED, 3 to COMPLETE, and any other value to OK.
        return when (getState()) {
            1 -> AuthState.AUTHENTICATED
            3 -> AuthState.COMPLETE
            else-> AuthState.OK
        }
    }

    fun transceiveNfc(cmd: ByteArray): Pair<AuthState, ByteArray> {
        val buffer = ByteArray(400)
        val result = nfcSlaveTranseive(buffer, cmd, cmd.size)

        if (result == -1) {
            return Pair(AuthState.FAILED, ByteArray(0))
        } else if (result == 0) {
            // We're done
            return Pair(AuthState.COMPLETE, ByteArray(0))
        }

        // Once a UID was requested and the reader reports one, the exchange ends with the UID
        // instead of the response bytes, even though result was positive.
        if (uidRequested && hasReaderUid()) {
            return Pair(AuthState.COMPLETE, readReaderUid())
        }


        val rsp = ByteArray(result)
        for (i in 0..<rsp.size) {
            rsp[i] = buffer[i]
        }

        return Pair(AuthState.OK, rsp)
    }

    private fun hasReaderUid(): Boolean {
        return readReaderUid().isNotEmpty()
    }

    fun readReaderUid(): ByteArray {
        val assetOutputBuffer = ByteArray(8)
        getReaderUid(assetOutputBuffer)

        val zeroBuffer = ByteArray(8)
        // Eight zero bytes count as no UID and become an empty array, which hasReaderUid reads as
        // false.
        if (!Arrays.equals(assetOutputBuffer, zeroBuffer)) return assetOutputBuffer

        return ByteArray(0)
    }

    fun beginTransaction(
        useNfc: Boolean,
        credential: WlCredential,
        clearSequence: Boolean,
        uidRequest: Boolean
    ) {
        // A UID request only takes effect in NFC mode.
        this.uidRequested = uidRequest && useNfc

        // The native side takes array lengths explicitly and receives the clear flag as 1 or 0.
        startTransaction(
            useNfc,
            credential.cp,
            credential.cp.size,
            credential.kmd,
            credential.dUId,
            if (clearSequence) 1 else 0
        )
    }

    init {
        // Runs on first access to the object, before any external function can be called.
        System.loadLibrary("leaflib")
    }
}
