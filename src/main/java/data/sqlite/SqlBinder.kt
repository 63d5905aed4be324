/*
 * Implementations must provide the binds and close; insert and updateOrDelete have defaults that
 * throw, so only implementations that override them can execute.
 */
package data.sqlite

/**
 * Binds the parameters of one compiled SQL program (indices start at 1) and closes it; a
 * statement adds insert, which returns the new row id, and updateOrDelete, which returns the
 * number of rows changed. A program that is no statement cannot run either.
 */
interface SqlBinder {
    fun bindBlob(index: Int, value: ByteArray)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindNull(index: Int)
    fun bindString(index: Int, value: String)
    fun close()
    /**
     * Throws UnsupportedOperationException when called, not at compile time.
     */
    fun insert(): Long = throw UnsupportedOperationException("not a statement")
    fun updateOrDelete(): Int = throw UnsupportedOperationException("not a statement")
}
