/*
 * Serves several unrelated jobs from one class, chosen by which constructor ran and the kind it
 * stored. With kind 6 it is a growable text builder: append writes chars at position,
 * ensureCapacity grows the array, toString reads back what was written, and recycle returns the
 * array to the shared pool. Other uses read variable-length integers into an 8-byte scratch
 * buffer, hand out a lazily loaded MediaCodecList, or send a billing override request. Each method
 * casts data to the type its use expects, so only the methods matching the construction apply.
 */
package billing

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Parcel
import bytes.ByteBufferData
import codec.CodecListProvider
import com.google.android.gms.internal.play_billing.E2_2
import com.google.android.gms.internal.play_billing.H2_2
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.t0_2
import common.Guards
import extractor.ExtractorInput
import java.io.Serializable
import pool.ArrayPoolLimits
import pool.ArrayPools
import source.BufferSource

/**
 * Holds a position and a data object. [kind] decides how they are used: as a pooled text
 * buffer, as a variable-length integer reader, as a codec list or as a billing override request.
 **/
class BufferHolder : CodecListProvider {
    /**
     * Cursor whose meaning depends on the use: the chars written, the bytes consumed, the
     * MediaCodecList kind, or the billing request type.
     */
    @JvmField
    var position: Int
    @JvmField
    var data: Any?
    @JvmField
    val kind: Int

    constructor(position: Int, data: Serializable?, kind: Int) {
        this.data = data
        this.position = position
        this.kind = kind
    }

    /**
     * Billing use: kind 0, with the request type kept in position for sendRequest.
     */
    constructor(client: BillingServiceClient, requestType: Int) {
        this.data = client
        this.position = requestType
        this.kind = 0
    }

    /**
     * position becomes 0 only when both flags are false, and 1 otherwise.
     */
    constructor(first: Boolean, second: Boolean) {
        this.data = null
        this.position = if (!first && !second) 0 else 1
        this.kind = 4
    }

    constructor(source: BufferSource, position: Int) {
        Guards.checkNotNull(source)
        this.data = source
        this.position = position
        this.kind = 5
    }

    /**
     * Kind 6 builds text in a 128-char or pooled array, and any other kind gets an 8-byte scratch
     * buffer for readVarLong.
     */
    constructor(kind: Int) {
        this.position = 0
        this.kind = kind
        if (kind == 6) {
            // Reuse a char array from the shared pool when one is available.
            val pool = ArrayPools.charPool
            // The pool lock also guards pool.size, the total length of all queued arrays, so it is
            // reduced by the taken array's length.
            val pooled: CharArray? = synchronized(pool) {
                val queue = pool.queue
                val taken = if (queue.isEmpty()) null else queue.removeLast() as CharArray
                if (taken != null) {
                    pool.size -= taken.size
                }
                taken
            }
            this.data = pooled ?: CharArray(128)
        } else {
            this.data = ByteBufferData(8)
        }
    }

    /**
     * Growth takes the larger of twice the current size and the exact need, for example 100 used
     * plus 50 more in a 128 array gives 200, while 10 plus 200 gives 210.
     */
    fun ensureCapacity(currentSize: Int, additional: Int) {
        val required = currentSize + additional
        val buffer = this.data as CharArray
        if (buffer.size <= required) {
            val doubled = currentSize * 2
            val grown = buffer.copyOf(if (required < doubled) doubled else required)
            this.data = grown
        }
    }

    fun getPosition(): Int {
        return this.position
    }

    /**
     * @return the stored text
     */
    fun getData(): String? {
        return this.data as String?
    }

    /**
     * Reads a variable-length integer whose byte count is given by the leading zero bits
     * of its first byte.
     */
    fun readVarLong(input: ExtractorInput): Long {
        val buffer: ByteBufferData = this.data as ByteBufferData
        input.readFully(buffer.data, 0, 1, false)
        val firstByte: Int = buffer.data[0].toInt() and 255
        // A zero first byte returns Long.MIN_VALUE without reading more or moving position.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        } else {
            var mask = 128
            var extraBytes: Int = 0
            while (true) {
                // The number of zero bits above the first set bit is the number of extra bytes, so
                // an 8-byte buffer always fits them, for example 0x40 followed by 0x05 gives
                // length 1, value 0 then 5, and position advances by 2.
                val length = extraBytes
                if ((firstByte and mask) != 0) {
                    var value: Long = (firstByte and (mask.inv())).toLong()
                    input.readFully(buffer.data, 1, length, false)

                    // Bytes are added big-endian. The value is accumulated in a Long, so long
                    // encodings keep their high bits.
                    for (index in 0..<length) {
                        value =
                            (value shl 8) + (buffer.data[index + 1].toInt() and 255)
                    }

                    this.position += length + 1
                    return value.toLong()
                }
                mask = mask shr 1
                ++extraBytes
            }
        }
    }

    /**
     * Returns the buffer to the shared pool if the pool has room for it.
     */
    fun recycle() {
        val buffer = this.data as CharArray
        val pool = ArrayPools.charPool
        synchronized(pool) {
            val pooledSize = pool.size
            // The array is queued only while the pool total stays under the limit, otherwise it is
            // dropped.
            if (buffer.size + pooledSize < ArrayPoolLimits.maxSize) {
                pool.size = pooledSize + buffer.size
                pool.queue.addLast(buffer)
            }
        }
    }

    fun append(text: String) {
        val length = text.length
        if (length != 0) {
            this.ensureCapacity(this.position, length)
            val buffer = this.data as CharArray
            // Copies the whole string into the buffer starting at position.
            text.toCharArray(buffer, this.position, 0, text.length)
            this.position += length
        }
    }

    /**
     * Asks the billing service for an override of the request type held in [position].
     *
     * @param callback the response callback; it is marked done if the request fails.
     */
    fun sendRequest(callback: E2_2) {
        val client = this.data as BillingServiceClient
        val requestType: Int = this.position

        try {
            val service: Any? = client.service
            if (service == null) {
                throw NullPointerException()
            } else {
                val packageName: String = client.context.packageName

                val requestName: String
                // Maps the request type to a name, for example 2 to LAUNCH_BILLING_FLOW and 7 to
                // QUERY_PRODUCT_DETAILS_ASYNC, with any unlisted type using
                // QUERY_SKU_DETAILS_ASYNC.
                if (requestType == 2) {
                    requestName = "LAUNCH_BILLING_FLOW"
                } else if (requestType == 3) {
                    requestName = "ACKNOWLEDGE_PURCHASE"
                } else if (requestType == 6) {
                    requestName = "START_CONNECTION"
                } else if (requestType != 7) {
                    requestName = "QUERY_SKU_DETAILS_ASYNC"
                } else {
                    requestName = "QUERY_PRODUCT_DETAILS_ASYNC"
                }
                val responseBinder = OverrideResponseBinder(callback)
                val session = service as f_2
                val parcel: Parcel = session.F()
                parcel.writeString(packageName)
                parcel.writeString(requestName)
                val serviceMarker = e_2.a
                parcel.writeStrongBinder(responseBinder)

                try {
                    // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, and
                    // the parcel is recycled even if the call throws.
                    session.e.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
            }
        } catch (e: Exception) {
            // Any exception, including the NullPointerException for a missing service, is reported
            // with codes 107 and 28 and logged.
            client.reportFailure(107, 28, BillingResults.billingOverrideError)
            t0_2.i("BillingClientTesting", "An error occurred while retrieving billing override.", e)
            val result: Int? = 0
            callback.d = true
            val handler: H2_2? = callback.b
            // The callback's stored references are nulled only when the handler's check on result
            // 0 returns true.
            if (handler != null && handler.a(result)) {
                callback.a = null
                callback.b = null
                callback.c = null
            }
        }
    }


    override fun supportsFeature(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun requiresFeature(
        feature: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun getCodecCount(): Int {
        if (this.data == null) {
            // position is passed as the MediaCodecList kind, and the list is loaded once and then
            // cached in data.
            this.data = MediaCodecList(this.position).codecInfos
        }

        return (this.data as Array<MediaCodecInfo>).size
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (this.data == null) {
            this.data = MediaCodecList(this.position).codecInfos
        }

        return (this.data as Array<MediaCodecInfo>)[index]
    }

    override fun isSecureSupported(): Boolean {
        return true
    }

    override fun toString(): String {
        return if (this.kind != 6) {
            super.toString()
        } else {
            // Only the first position chars are written text, and the rest of the array is spare
            // capacity.
            String(this.data as CharArray, 0, this.position)
        }
    }
}
