/*
 * List of RoomSqlQuery backed by its own ArrayList, to which every read and write is delegated,
 * with a process-wide string id per instance.
 */
package app.list

import android.os.Handler
import java.util.AbstractList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class IdentifiedList : AbstractList<RoomSqlQuery> {

  var handler: Handler? = null

  /**
   * Ids come from a shared counter, so the first instance gets "1" and the next "2".
   */
  val id: String = idCounter.incrementAndGet().toString()

  val listeners: MutableList<Any> = ArrayList()

  val items: MutableList<RoomSqlQuery>

  /**
   * Both constructors copy their input, so later changes to the source don't reach this list.
   */
  constructor(initialData: Collection<RoomSqlQuery>) {
    items = ArrayList(initialData)
  }

  constructor(vararg elements: RoomSqlQuery) {
    items = ArrayList(elements.asList())
  }

  override val size: Int
    get() = items.size

  override fun get(index: Int): RoomSqlQuery = items[index]

  override fun set(
    index: Int,
    element: RoomSqlQuery,
  ): RoomSqlQuery = items.set(index, element)

  override fun add(
    index: Int,
    element: RoomSqlQuery,
  ) {
    items.add(index, element)
  }

  override fun add(element: RoomSqlQuery): Boolean = items.add(element)

  override fun removeAt(index: Int): RoomSqlQuery = items.removeAt(index)

  override fun clear() {
    items.clear()
  }

  companion object {
    val idCounter: AtomicInteger = AtomicInteger()
  }
}
