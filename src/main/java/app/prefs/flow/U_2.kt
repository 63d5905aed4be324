package app.prefs.flow

import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import java.io.File

/** androidx.datastore.core.FileStorage: the serializer and the function that gives the file. */
fun <T> U_2(serializer: Serializer<T>, produceFile: () -> Any?): FileStorage<T> =
    FileStorage(serializer, produceFile = { produceFile() as File })
