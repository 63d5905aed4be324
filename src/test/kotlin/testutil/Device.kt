/*
 * Drives the started app without Compose's test rule. It reads window roots by reflection, finds
 * Compose semantics nodes by the text they show and invokes their actions. Every interaction ends
 * in frames: step draws each laid-out window onto a RenderNode, advances the main looper by 16 ms
 * and sleeps briefly. Waits and retries repeat step until a condition holds or a node appears.
 * startWithSampleSet builds on this to buy and select the sample set before handing the scenario
 * and the device to a test.
 */
package testutil

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import com.fenrorio.itheory.StartedTheoryApplication
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The started app driven as a device runs it, without Compose's test rule:
 * each step draws every window (the activity's, a dialog's, a sheet's) through a RenderNode's
 * recording canvas as a device's frame does, then runs the main looper for a frame's time; a tap
 * or typing invokes the semantics action of the node that shows a text, on the main thread.
 */
class Device {

    /** The root views of the windows on screen, the activity's first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // Reads the platform's private list of window root views by reflection; toList copies it,
        // so windows opened or closed later do not disturb callers.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    /**
     * Searches depth-first for Compose roots, so a window hosting several compose views yields all
     * of them.
     */
    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Detached compose views and windows with no Compose content are dropped, so last() in
     * touchable is the top window that shows Compose.
     */
    private fun composeWindows() = windows().map { window -> composeViews(window).filter { it.view.isAttachedToWindow } }.filter { it.isNotEmpty() }

    /** The merged semantics nodes of every window, each with its descendants. */
    fun nodes(): List<SemanticsNode> = composeWindows().flatten().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    /** The nodes of the top window, which a finger reaches (a dialog over the activity). */
    private fun touchable(): List<SemanticsNode> = composeWindows().last().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A node's texts are its plain texts, its editable text and its content descriptions, so
     * fields and icons can be found by what they announce.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts on screen, in the windows' order. */
    fun texts(): List<String> = nodes().flatMap { textsOf(it) }

    fun shows(text: String) = texts().any { it == text }

    /** One frame: every window drawn, the main looper run for 16 ms, background work given its time. */
    fun step() {
        // Windows not yet laid out have zero size and are skipped; drawing the rest runs Compose's
        // draw phase as a device frame would.
        windows().filter { it.width > 0 && it.height > 0 }.forEach { view ->
            val frame = RenderNode("frame").apply { setPosition(0, 0, view.width, view.height) }
            val canvas = frame.beginRecording(view.width, view.height)
            view.draw(canvas)
            frame.endRecording()
        }
        // Advances the main looper's clock by 16 ms and runs what falls due; the short sleep gives
        // real background threads time too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(4)
    }

    /** Runs frames for [millis] of the app's time. */
    fun run(millis: Long) = repeat((millis / 16).toInt()) { step() }

    /** Runs frames until [condition] holds, for up to [seconds] of real time. */
    fun waitUntil(seconds: Int = 30, what: String = "condition", condition: () -> Boolean) {
        // The limit is wall-clock time, while each step advances the app's clock by 16 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            step()
            if (condition()) return
        }
        throw AssertionError("$what not met in $seconds s; on screen: ${texts()}")
    }

    fun waitFor(text: String, seconds: Int = 30) = waitUntil(seconds, "\"$text\" on screen") { shows(text) }

    /** The node of the top window that shows [text] (the [index]th of them). */
    private fun node(text: String, index: Int) = touchable().filter { textsOf(it).contains(text) }.getOrNull(index)
        ?: throw AssertionError("\"$text\" not on screen: ${texts()}")

    /** [node] or the nearest that holds it and takes [action]; a finger reaches it only where it shows. */
    private fun <T> target(node: SemanticsNode, action: (SemanticsNode) -> T?): T {
        // Walks from the node up through its parents and takes the first one that yields the
        // action, keeping both the holder and the action.
        val (holder, found) = generateSequence(node) { it.parent }.firstNotNullOfOrNull { n -> action(n)?.let { n to it } }
            ?: throw AssertionError("${textsOf(node)} takes no such action")
        // A holder with zero width or height in its window counts as unreachable, even though it
        // has the action.
        if (holder.boundsInWindow.width <= 0f || holder.boundsInWindow.height <= 0f) throw AssertionError("${textsOf(node)} does not show")
        return found
    }

    /** The action of what shows [text], once it shows (a finger waits while it appears), for up to ten seconds. */
    private fun <T> target(text: String, index: Int, action: (SemanticsNode) -> T?): T {
        // A missing node and an unreachable one both raise AssertionError, so each try is repeated
        // after a frame until ten seconds pass; then the last error is rethrown.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                return target(node(text, index), action)
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
                step()
            }
        }
    }

    /** Taps what shows [text], as a finger does: its click action, then frames till the app is idle. */
    fun tap(text: String, index: Int = 0) {
        // run(100) is six frames (100 / 16 rounded down), giving recomposition and posted work
        // time after the click.
        target(text, index) { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()
        run(100)
    }

    /** Ticks the checkbox or switch beside the label [text]. */
    fun tick(text: String) {
        // Looks among the label's siblings, under its parent, for the first node with a toggleable
        // state.
        val toggle = node(text, 0).parent?.children?.firstOrNull { SemanticsProperties.ToggleableState in it.config }
            ?: throw AssertionError("nothing to tick beside \"$text\"")
        target(toggle) { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()
        run(100)
    }

    /** Types [value] into the field that shows [text] (its label or its content). */
    fun type(text: String, value: String) {
        target(text, 0) { it.config.getOrNull(SemanticsActions.SetText)?.action }.invoke(AnnotatedString(value))
        run(100)
    }

    /** Scrolls the list or column that holds [text] until it shows at its top, as a swipe does. */
    fun reveal(text: String) {
        val shown = node(text, 0)
        val list = generateSequence(shown.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
            ?: throw AssertionError("\"$text\" is in nothing that scrolls")
        // Scrolls by the node's offset from the list's top: with the list at y 200 and the node at
        // 650, it scrolls by 450.
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, shown.positionInRoot.y - list.positionInRoot.y)
        run(100)
    }

    /** Scrolls the list that holds [text] by [dx], [dy] pixels, as a swipe does. */
    fun scroll(text: String, dx: Float, dy: Float) {
        target(text, 0) { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.invoke(dx, dy)
        run(100)
    }

    /** Saves the screen (every window where it stands) as a PNG under target/device/ and returns it. */
    fun capture(name: String): File {
        // The bitmap takes the size of the first window, the activity's, so anything drawn beyond
        // it is clipped.
        val screen = windows().first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory the tests run in.
        return File("target/device/$name.png").apply {
            parentFile?.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

/**
 * Starts the app (its launcher activity) with the sample set (group B) offered in the store the
 * test plays, buys it and chooses it as a user does on the settings' content sets, where the app
 * opens with no set chosen yet, then runs [use] on the started app.
 */
fun StartedTheoryApplication.startWithSampleSet(use: (ActivityScenario<Activity>, Device) -> Unit) {
    store.offer("set_b", "Car theory", "4,99 €")
    ActivityScenario.launch<Activity>(Intent(Intent.ACTION_MAIN).setClassName(this, "com.fenrorio.itheory.MainActivity")).use { scenario ->
        val device = Device()
        device.waitFor("Car (sample)")
        device.tap("Car (sample)")
        device.waitFor("Buy for 4,99 €")
        device.tap("Buy for 4,99 €")
        // onActivity hands over the live activity on the main thread, where the purchase of set_b
        // is completed with token-b.
        scenario.onActivity { store.completePurchase(it, "set_b", "token-b") }
        // The purchase counts as done once no "Locked" text remains on screen.
        device.waitUntil(what = "the set unlocked") { !device.shows("Locked") }
        device.tap("Car (sample)")
        device.waitFor("Selected")
        // use runs inside the scenario's use block, so the activity is closed once it returns or
        // throws.
        use(scenario, device)
    }
}
