package app.events

import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationCallbackTest {

    @Test
    fun aGestureClearsTheTargetFirstAndHandsOnValueThenOffset() {
        val calls = mutableListOf<Any?>()
        val target: (Any?) -> Unit = { calls.add("target:$it") }
        val action: (Float, Offset) -> Unit = { value, offset -> calls.add("action:$value,${offset.x},${offset.y}") }
        NavigationCallback(target, action, 0).invoke(Offset(3f, 4f), 0.5f)
        assertEquals(listOf("target:null", "action:0.5,3.0,4.0"), calls)
    }
}
