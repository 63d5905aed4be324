/*
 * Serializes the settings message for DataStore as protobuf bytes. Parse errors are turned into a
 * CorruptionException.
 */
package store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.settings2.Settings2
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The settings DataStore's serializer: the Settings2 message as protobuf bytes, the default
 * instance for an empty file; unreadable bytes are a CorruptionException.
 */
class StoreSerializer(kind: Int) : Serializer<Settings2> {
    override val defaultValue: Settings2 = Settings2.defaultInstance()

    override suspend fun readFrom(input: InputStream): Settings2 =
        try {
            // The cast requires DataStore to pass a FileInputStream.
            Settings2.parseFromStream(input as FileInputStream)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats a CorruptionException as a corrupt file, which lets any corruption
            // handler it was given replace the data.
            throw CorruptionException("Cannot read proto.", exception)
        }

    /**
     * Writes the message's protobuf bytes to the stream DataStore provides.
     */
    override suspend fun writeTo(t: Settings2, output: OutputStream) = t.writeTo(output)
}
