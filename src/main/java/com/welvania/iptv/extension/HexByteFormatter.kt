/*
 * Formats a byte as two lowercase hex digits, so -1 gives ff.
 */
package com.welvania.iptv.extension

object HexByteFormatter : (Byte) -> String {
    override fun invoke(byte: Byte): String = "%02x".format(byte)
}
