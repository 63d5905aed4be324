/*
 * Packs several unrelated behaviours into one class, with the tag set by each constructor deciding
 * how the untyped slots size, table and other are read. Each method casts those slots to the types
 * its constructor stored, so a method only works on an instance built for it. The seek routines
 * (l, findLastPosition, k) scan input for a target timestamp and return an l3.g_2 result. The
 * other members handle pointer dispatch, a sparse-array cursor, path building, pair storage, log
 * encoding and string formatting. Every member works on the instance's own mutable state.
 */
package app.network.codec

import android.util.SparseArray
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.Collections
import java.lang.reflect.Array as ReflectArray
import okhttp3.Protocol

/**
 * Sentinel for "no timestamp yet" in the tag-4 search. It is compared by equality, so no real
 * converted time may equal it.
 */
private const val TIME_UNSET = -9223372036854775807L

/**
 * Multi-purpose holder; [tag] selects which behaviour the members use.
 */
class DataHolder : l3.h_2 {
    /**
     * Fixed at construction. equals, k, l and toString branch on it; the other methods assume the
     * slot layout of the matching constructor.
     */
    private val tag: Int
    /**
     * Meaning depends on the tag: pair count for put, cursor for valueAt (-1 means not yet
     * placed), pointer state for handlePointerEvent, expected marker for findLastPosition, and the
     * number printed in the tag-17 status line.
     */
    private var size: Int = 0
    private var table: Any? = null
    private var other: Any? = null

    /**
     * Tag 15 preallocates 16 ints and 16 slots. Other tags get an 8-slot table, which holds 4
     * key/value pairs in put before it has to grow.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            15 -> {
                this.table = IntArray(16)
                this.other = arrayOfNulls<N0.d_2>(16)
            }
            else -> {
                this.table = arrayOfNulls<Any>(8)
                this.size = 0
            }
        }
    }

    constructor(size: Int, other: String?, table: ArrayList<*>?) {
        this.tag = 9
        this.size = size
        this.other = other
        this.table = table
    }

    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(serializable: Serializable?, size: Int, other: Any?, tag: Int) {
        this.tag = tag
        this.table = serializable
        this.size = size
        this.other = other
    }

    constructor(table: String?, other: String?, size: Int) {
        this.tag = 11
        this.table = table
        this.other = other
        this.size = size
    }

    /**
     * Tag 1 sets up the event object and the log that encode later reads and mutates.
     */
    constructor(table: Ac.f_2?, size: Int) {
        this.tag = 1
        this.other = B9.m6_2()
        this.table = table
        B9.V6_2.a()
        this.size = size
    }

    /**
     * Tag 12 starts the pointer state at 1. handlePointerEvent treats 2 specially and moves the
     * state to 3.
     */
    constructor(other: r1.s_2?) {
        this.tag = 12
        this.other = other
        this.size = 1
    }

    /**
     * Tag 8 sets size to -1 so that the first valueAt call places the cursor at index 0.
     */
    constructor(other: Z2.c_2?) {
        this.tag = 8
        this.table = SparseArray<Any?>()
        this.other = other
        this.size = -1
    }

    /**
     * Tag 10 stores the 16-bit marker that findLastPosition compares each header against. The
     * holder in other receives the check's result.
     */
    constructor(table: l3.s_2?, size: Int) {
        this.tag = 10
        this.table = table
        this.size = size
        this.other = R2.s_2(0)
    }

    /**
     * Tag 4 passes size to the PCR reader in l. table converts each PCR to a time, and other is
     * the scratch buffer.
     */
    constructor(size: Int, table: U2.r_2?) {
        this.tag = 4
        this.size = size
        this.table = table
        this.other = U2.m_2()
    }

    constructor(other: I.i_2?) {
        this.tag = 6
        this.other = other
        this.table = X9.d_2.b
        this.size = Int.MAX_VALUE
    }

    /**
     * A null list becomes an empty list. Otherwise a read-only view wraps the caller's list, so
     * later changes to that list still show through.
     */
    constructor(first: Int, text: String?, size: Int, list: ArrayList<*>?, other: ByteArray?) {
        this.tag = 5
        this.size = size
        this.table = when (list == null) {
            true -> emptyList<Any>()
            else -> Collections.unmodifiableList(list)
        }
        this.other = other
    }

    constructor(table: Any?, size: Int) {
        this.tag = 3
        this.table = table
        this.size = size
    }

    constructor(table: y1.Y0_2?) {
        this.tag = 14
        this.table = table
    }

    private fun reset(){}

    /**
     * If any change satisfies b(), the event is dispatched once with the true flag (only in state
     * 2), the state becomes 3, and the method returns. Otherwise the event is dispatched with
     * false, and in state 2 every change gets a() and the consumer flag becomes the negation of
     * filter.d.
     */
    fun handlePointerEvent(event: r1.f_2) {
        val changes = event.a as List<*>
        val count = changes.size
        val filter = other as r1.s_2
        for (index in 0 until count) {
            if ((changes[index] as r1.n_2).b()) {
                if (size == 2) {
                    val coordinates = table as v1.x_2? ?: throw IllegalStateException("layoutCoordinates not set")
                    r1.v_2.c(event, coordinates.L(0L), r1.r_2(filter, 0), true)
                }
                // This is reached on the first matching change whatever the previous state was, so
                // a later call no longer sees state 2.
                size = 3
                return
            }
        }
        val coordinates = table as v1.x_2? ?: throw IllegalStateException("layoutCoordinates not set")
        r1.v_2.c(event, coordinates.L(0L), E0.z0(this, 28, filter), false)
        if (size == 2) {
            for (index in 0 until changes.size) {
                (changes[index] as r1.n_2).a()
            }
            val consumer = event.b
            if (consumer != null) {
                consumer.a = !filter.d
            }
        }
    }

    /**
     * For tag 2, equality means obj passes the J8.g_2.q check against table, has length size, and
     * matches element by element through identity or equals. For example, size 3 against a
     * 3-element array with equal items gives true.
     */
    override fun equals(obj: Any?): Boolean {
        return when (tag) {
            2-> obj === this || J8.g_2.q(table as Class<*>?, obj) &&
                    ReflectArray.getLength(obj) == size && (0 until size).all {
                val mine = ReflectArray.get(other, it)
                val theirs = ReflectArray.get(obj, it)
                mine === theirs || mine == theirs
            }
            else -> super.equals(obj)
        }
    }

    /**
     * Only tag 4 acts here: it refills the scratch buffer from U2.u_2.f.
     */
    override fun k() {
        if (tag == 4){
            U2.u_2.f.let {
                (other as U2.m_2).D(it.size, it)
            }
        }
    }

    override fun l(input: l3.k_2, timestamp: Long): l3.g_2 {
        when (tag) {
            4 -> {
                val position = input.f
                // Caps the read at 112800 bytes or the rest of the input. For example, 5000 bytes
                // remaining gives 5000.
                val bytesToSearch = Math.min(112800L, input.d - position).toInt()
                val buffer = other as U2.m_2
                buffer.C(bytesToSearch)
                input.e(buffer.a, 0, bytesToSearch, false)
                val limit = buffer.c
                var lastPacketEnd = -1L
                var lastPcrOffset = -1L
                var lastTimestamp = TIME_UNSET
                // Walk the 188-byte packets, each starting with sync byte 0x47
                while (buffer.a() >= 188) {
                    val data = buffer.a
                    var start = buffer.b
                    // Skips forward to the next sync byte so that the packet boundaries are found
                    // again after any misalignment.
                    while (start < limit && data[start] != 71.toByte()) {
                        start++
                    }
                    val end = start + 188
                    // A packet cut off at the end of the buffer stops the scan instead of being
                    // read past the limit.
                    if (end > limit) {
                        break
                    }
                    val pcr = B9.r6_2.a(buffer, start, size)
                    if (pcr != TIME_UNSET) {
                        val time = (table as U2.r_2).b(pcr)
                        if (time > timestamp) {
                            // The first time past the target resolves the search. With no earlier
                            // PCR the result is -1 with that time at the start position; otherwise
                            // it is 0, pointing at the last PCR packet seen before the target.
                            return if (lastTimestamp == TIME_UNSET) l3.g_2(-1, time, position)
                            else l3.g_2(0, TIME_UNSET, position + lastPcrOffset)
                        }
                        // A time within 100000 below the target is close enough: the result is 0
                        // at this packet.
                        if (time + 100000L > timestamp) {
                            return l3.g_2(0, TIME_UNSET, position + start)
                        }
                        lastPcrOffset = start.toLong()
                        lastTimestamp = time
                    }
                    buffer.F(end)
                    lastPacketEnd = end.toLong()
                }
                // When every time found is below the target, the result is -2 with the last time
                // and the end of the last full packet. With no PCR at all it is l3.g_2.d.
                return if (lastTimestamp != TIME_UNSET) l3.g_2(-2, lastTimestamp, position + lastPacketEnd) else l3.g_2.d
            }

            else -> {
                // Samples twice: the first frame time from the current peek position, then again
                // after skipping ahead. For example, samples 1000 and 2000 with target 1500 give 0
                // at firstPeek; a target of 2500 gives -2 with 2000; a target of 500 gives -1 with
                // 1000 at the original position.
                val position = input.f
                val firstSample = findLastPosition(input)
                val firstPeek = input.f()
                // Skips at least 6 bytes so that the second probe cannot land on the frame that
                // the first probe found.
                input.k(Math.max(6, (table as l3.s_2).c), false)
                val secondSample = findLastPosition(input)
                val secondPeek = input.f()
                return if (firstSample <= timestamp && secondSample > timestamp) {
                    l3.g_2(0, TIME_UNSET, firstPeek)
                } else if (secondSample <= timestamp) {
                    l3.g_2(-2, secondSample, secondPeek)
                } else {
                    l3.g_2(-1, firstSample, position)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildPath(): String {
        // Walks size + 1 entries after a leading "$". An indexed element adds "[n]" unless its
        // slot is -1, a named element adds ".name" when its slot is 0 or more, and any other
        // element except rc.k_2.a adds "['value']". For example, an indexed entry with slot 2
        // yields "$[2]".
        val sb = StringBuilder("$")
        val count = size + 1
        for (i in 0 until count) {
            val element = (table as Array<Any?>)[i]
            if (element is nc.g_2) {
                if (element.e() == nc.m_2.b) {
                    if ((other as IntArray)[i] != -1) {
                        sb.append("[").append((other as IntArray)[i]).append("]")
                    }
                } else {
                    val i2 = (other as IntArray)[i]
                    if (i2 >= 0) {
                        sb.append(".").append(element.g(i2))
                    }
                }
            } else if (element !== rc.k_2.a) {
                sb.append("['").append(element).append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Maps state 2 to 2048 and state 3 to 512; every other value gives 0.
     */
    fun getLevel(): Int {
        return when (this.size) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    /**
     * Moves the cursor from where the last call left it until it rests on the largest key that is
     * not above i, then returns that value. With keys 0, 10, 20, a call with i = 15 lands on key
     * 10, and a following call with i = 5 steps back to key 0. Each call costs steps in proportion
     * to how far the cursor moves.
     */
    fun valueAt(i: Int): Any? {
        if(size == -1){size=0}
        val d1 = table as SparseArray<Any?>
        while (size > 0 && i < d1.keyAt(size)) {size--}
        while (size < d1.size() - 1 && i >= d1.keyAt(size + 1)) {size++}
        return d1.valueAt(size)
    }

    /**
     * Collects each item produced for the sequence into a new list and returns it read-only.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val splitter = other as I.i_2
        return Collections.unmodifiableList(ArrayList<String>().apply {
            (X9.k_2(splitter, this@DataHolder, sequence)).forEach {it->add(it as String)}
        })
    }

    /**
     * Scans from the peek position one byte at a time until a 2-byte marker equal to size is also
     * accepted by l3.b_2.b, and then returns holder.a. If no frame is accepted before the last 6
     * bytes, the rest of the input is skipped and metadata.j is returned.
     */
    fun findLastPosition(input: l3.k_2): Long {
        val length = input.d
        val holder = other as R2.s_2
        val metadata = table as l3.s_2
        while (input.f() < length - 6L) {
            val frameStart = input.f()
            val header = ByteArray(2)
            input.e(header, 0, 2, false)
            // Big-endian: bytes 0xFF and 0xF8 give 0xFFF8, which is 65528.
            val marker = (header[0].toInt() and 0xff) shl 8 or (header[1].toInt() and 0xff)
            val expected = size
            val found: Boolean
            if (marker == expected) {
                val buffer = U2.m_2(16)
                System.arraycopy(header, 0, buffer.a, 0, 2)
                val data = buffer.a
                var read = 0
                // Reads up to 14 bytes after the header and stops early at end of input, so the
                // buffer limit can be below 16.
                while (read < 14) {
                    val count = input.m(2 + read, data, 14 - read)
                    if (count == -1) {
                        break
                    }
                    read += count
                }
                buffer.E(read)
                // Rewinds the peek to frameStart, so the check works on a stable position and the
                // 1-byte step below moves from the frame start.
                input.i = 0
                input.k((frameStart - input.f).toInt(), false)
                found = l3.b_2.b(buffer, metadata, expected, holder)
            } else {
                input.i = 0
                input.k((frameStart - input.f).toInt(), false)
                found = false
            }
            if (found) {
                break
            }
            input.k(1, false)
        }
        if (input.f() >= length - 6L) {
            input.k((length - input.f()).toInt(), false)
            return metadata.j
        }
        return holder.a
    }

    @Suppress("UNCHECKED_CAST")
    fun put(s: String?, value: g9.d_2?) {
        // Stores pairs flat, with the key at 2*size and the value at 2*size + 1. Capacity grows to
        // 1.5 times plus 1, or to the next power of two when that is still short. For example,
        // length 8 with size 4 needs 10 and grows to 13. A negative need throws, and a negative
        // capacity is clamped to Int.MAX_VALUE.
        val required = this.size + 1
        val entries = table as Array<Any?>
        val length = entries.size
        var needed = required + required
        if (needed > length) {
            if (needed < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = length + (length shr 1) + 1
            if (newCapacity < needed) {
                needed--
                val highestOneBit = Integer.highestOneBit(needed)
                newCapacity = highestOneBit + highestOneBit
            }
            table = Arrays.copyOf(entries, if (newCapacity < 0) Int.MAX_VALUE else newCapacity)
        }
        val updated = table as Array<Any?>
        val count = this.size
        val index = count + count
        updated[index] = s
        updated[index + 1] = value
        this.size = count + 1
    }

    @Suppress("UNCHECKED_CAST")
    fun encode(format: Int): ByteArray {
        (other as B9.m6_2).h = format == 0
        val event = other as B9.m6_2
        event.f = false
        val details = B9.n6_2(event)
        val log = table as Ac.f_2
        log.c = details
        try {
            B9.V6_2.a()
            val configurator = B9.V6_2.d
            if (format == 0) {
                val json = B9.V4_2(log)
                return JsonDataEncoderBuilder().configureWith(configurator).ignoreNullValues(true).build().encode(json)
                    .toByteArray(Charsets.UTF_8)
            }
            val proto = B9.V4_2(log)
            val config = B4.i_2(1)
            configurator.configure(config)
            val firstMap = HashMap(config.c as HashMap<Any?, Any?>)
            val secondMap = HashMap(config.d as HashMap<Any?, Any?>)
            val fallback = config.f as B9.X_2
            val stream = ByteArrayOutputStream()
            try {
                B9.Y_2(stream, firstMap, secondMap, fallback).f(proto)
            } catch (e: IOException) {
            }
            return stream.toByteArray()
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e)
        }
    }

    /**
     * Tag 17 builds a status line; for example, HTTP_1_0, 404 and "Not Found" give "HTTP/1.0 404
     * Not Found". Any protocol other than HTTP_1_0 prints HTTP/1.1.
     */
    override fun toString(): String {
        return when (tag) {
            13 -> buildPath()
            17 -> {
                val sb = StringBuilder()
                if (this.table as Protocol? == Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0")
                } else {
                    sb.append("HTTP/1.1")
                }
                sb.append(' ').append(this.size).append(' ').append(other as String?).toString()
            }
            else -> super.toString()
        }
    }
}
