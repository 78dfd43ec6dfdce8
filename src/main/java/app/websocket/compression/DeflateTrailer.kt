package app.websocket.compression

/**
 * Five-byte trailer; compress() removes its last four bytes.
 */
val tailBytes: ol1.h = ol1.h.X.b("000000ffff")
