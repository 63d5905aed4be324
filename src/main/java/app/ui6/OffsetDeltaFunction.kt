/*
 * Maps an OffsetEntry to its value minus offset, so value 12 with offset 5 gives 7.
 */
package app.ui6

class OffsetDeltaFunction(val offset: Int) : (OffsetEntry) -> Int {
    override fun invoke(o: OffsetEntry): Int = o.value - offset
}
