/*
 * Packs six unrelated callbacks into one function class. kind selects the branch, and the five
 * captured fields target, context, owner, label and payload mean something different in each
 * branch and are cast to match. Kinds 0 to 4 toggle state and launch an item action, attach a
 * popup window, add back stack entries, register a result launcher and draw a text cursor; any
 * other kind fills a FieldSnapshot. If a kind is paired with captured values of the wrong types,
 * the first cast throws ClassCastException.
 */
package androidx.ui.material

import android.os.Bundle
import com.google.firebase.crashlytics.internal.common.i_2
import cursor.CursorBlinker
import cursor.FieldSnapshot
import cursor.NodeHolder
import drawing.NodeLocals
import geometry.FlagBits
import geometry.SizeMath
import graphics.BrushSpec
import input.InputOptions
import input.OffsetMapper
import input.TextValue
import items.ItemAction
import items.ItemCallback
import items.ItemState
import kotlinx.coroutines.launch
import launcher.LauncherHolder
import locals.LocalService
import locals.Locals
import logging.DialogLogger
import navigation.BackStackController
import navigation.EventEntry
import popup.PopupSettings
import popup.PopupView
import results.ResultRegistry
import runtime.MutableStateHolder
import scopes.TaskScope
import textfield.CursorDefaults
import textfield.FieldController
import textfield.ProvideClockOwner
import units.LayoutDir
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.graphics.drawscope.DrawScope

class LambdaDispatcher(
    val target: Any?,
    val context: Any?,
    val owner: Any?,
    val label: Any?,
    val payload: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the kind 3 callback and reorders the arguments: the holder becomes target, link
     * becomes context, the registry becomes owner, onError becomes the key string and errorState
     * becomes the logger.
     */
    constructor(
        linksSection: LauncherHolder,
        linkEntry: ResultRegistry,
        onError: String,
        errorState: DialogLogger,
        link: MutableStateHolder
    ) : this(linksSection, link, linkEntry, onError, errorState, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        val ctx = context
        val data = payload
        when (kind) {

            // param must be a Number and is used as the item id; the Boolean held in ctx is
            // flipped before the launch.
            0 -> {
                val id = (param as Number).toInt()
                val toggle = ctx as MutableStateHolder
                toggle.setValue(!(toggle.getValue() as Boolean))
                (target as TaskScope).launch(
                    block = EmitBContinuation(owner as ItemState, id, label as ItemCallback, data as ItemAction, null)
                )
                return Unit
            }

            1 -> {
                val overlay = target as PopupView
                overlay.windowManager.addView(overlay, overlay.windowParams)
                overlay.updateParameters(ctx as Function0<Unit>, owner as PopupSettings, label as String, data as LayoutDir)
                return DisposableResult(overlay, 3)
            }

            2 -> {
                val entry = param as EventEntry
                (target as Ref.BooleanRef).element = true
                val list = ctx as ArrayList<Any?>
                // indexOf finds the first equal entry. The entries from the remembered position up
                // to and including it are handed over as a view of the list: position 2 and index
                // 4 give elements 2 to 4 and move the position to 5. The position must not exceed
                // idx + 1, or subList throws.
                val idx = list.indexOf(entry)
                val chunk: List<Any?> = if (idx != -1) {
                    val position = owner as Ref.IntRef
                    val from = position.element
                    val to = idx + 1
                    val sub = list.subList(from, to)
                    position.element = to
                    sub
                } else {
                    // An entry that is not in the list gets no preceding entries and leaves the
                    // position unchanged.
                    emptyList()
                }
                (label as BackStackController).addEntry(
                    entry.destination,
                    data as Bundle?,
                    entry,
                    chunk
                )
                return Unit
            }

            3 -> {
                val host = ctx as MutableStateHolder
                val listener = i_2(host, 5)
                val log = data as DialogLogger
                // Registers under the label key with the logger and the i_2 listener built around
                // host. The result is stored on the holder before the holder is returned wrapped
                // in DisposableResult.
                val result = (owner as ResultRegistry).register(
                    label as String,
                    log,
                    listener
                )
                val holder = target as LauncherHolder
                holder.launcher = result
                return DisposableResult(holder, 7)
            }

            4 -> {
                val draw = param as DrawScope
                // Content is drawn first so that the cursor paints on top; a blink alpha of 0
                // skips the cursor entirely.
                draw.drawContent()
                val alpha = (target as CursorBlinker).animation.currentValue()
                if (alpha != 0f) {
                    val packed = (owner as TextValue).selection
                    // start of the selection, mapped into the transformed text
                    val offset = (ctx as OffsetMapper).toTransformed((packed shr 32).toInt())
                    val layout = (label as ProvideClockOwner).layoutProxy()
                    // Without a layout the cursor falls back to FlagBits with all four values 0.
                    val anim = if (layout != null)
                        layout.result.cursorRect(offset)
                    else
                        FlagBits(0f, 0f, 0f, 0f)
                    // Clamp example: a thickness of 2 px gives r = 1. In a 100 px wide area a rect
                    // left of 99.5 becomes 99, and a left of -3 becomes 1.
                    val thickness = draw.toPx(CursorDefaults.thickness)
                    val r = thickness / 2
                    // keep the cursor line fully inside the drawing area
                    val x = (anim.left + r)
                        .coerceAtMost(SizeMath.width(draw.canvasScope.drawContext.size()) - r)
                        .coerceAtLeast(r)
                    // Start and end share x, so the cursor is a vertical line from the rect's top
                    // to its bottom, drawn with the brush from payload at the blink alpha.
                    val start = DialogLogger.packFloats(x, anim.top)
                    val end = DialogLogger.packFloats(x, anim.bottom)
                    androidx.datastore.preferences.protobuf.c0_2.m(
                        draw,
                        data as BrushSpec,
                        start,
                        end,
                        thickness,
                        alpha,
                        432
                    )
                }
                return Unit
            }

            else -> {
                // Copies the captured text value, options, handler and controller into the
                // snapshot. When the holder has no node, both targets and the service are set to
                // null.
                val state = param as FieldSnapshot
                val dest = (ctx as NodeHolder).node
                state.textValue = target as TextValue
                state.options = owner as InputOptions
                state.handler = label as InputHandler
                state.controller = data as FieldController
                state.primaryTarget = dest?.primaryTarget
                state.secondaryTarget = dest?.secondaryTarget
                state.service = if (dest != null) NodeLocals.read(dest, Locals.service) as LocalService else null
                return Unit
            }
        }
    }
}
