/*
 * Extracts the 33-bit PCR base from a transport stream packet held in a byte buffer. It returns
 * the no-time value when the packet is too short, has another PID or carries no PCR.
 */
package B9

import U2.m_2

/** Reads the PCR of a transport stream packet (media3's TsUtil), under its shrunk names. */
object r6_2 {
    /** The PCR of the 188-byte packet at [startOfPacket] if its PID is [pcrPid], else no time. */
    @JvmStatic
    fun a(packet: m_2, startOfPacket: Int, pcrPid: Int): Long {
        val data = packet.a
        // Twelve bytes are read: four header bytes, the adaptation length and flags, and six PCR
        // bytes.
        if (startOfPacket + 12 > packet.c) return -9223372036854775807L
        val pid = (data[startOfPacket + 1].toInt() and 0x1f) shl 8 or (data[startOfPacket + 2].toInt() and 0xff)
        val adaptation = (data[startOfPacket + 3].toInt() and 0x20) != 0
        // Byte 4 is the adaptation length, which must be at least 7 to hold the flags and the PCR;
        // 0x10 in byte 5 is the PCR flag.
        if (pid != pcrPid || !adaptation || (data[startOfPacket + 4].toInt() and 0xff) < 7 ||
            (data[startOfPacket + 5].toInt() and 0x10) == 0) return -9223372036854775807L
        var pcr = 0L
        // Bytes 6 to 9 give the top 32 bits and byte 10's high bit the last, so bytes 00 00 00 01
        // then 0x80 give 3.
        for (i in 6..9) pcr = pcr shl 8 or (data[startOfPacket + i].toLong() and 0xff)
        return pcr shl 1 or ((data[startOfPacket + 10].toLong() and 0x80) shr 7)
    }
}
