/*
 * Draws one of nine composables with arguments it stored when it was built, acting as a function
 * of a Composer and an Int. The constructors fill the same six fields in different orders. invoke
 * picks a branch by kind, casts the stored fields back to that composable's parameter types and
 * passes changedFlags with bit 0x01 set. The constructor and kind must agree with the types a
 * branch expects, or the casts throw ClassCastException when it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.learn.ui

import D1.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.f0_2
import categories.CategorySelection
import com.fenrorio.itheory.core.designsystem.component.scrollbar.DraggableScrollbar
import common.AppConfig
import components.ConfigMessage
import components.ItemList
import components.TeacherCard
import designsystem.ScrollbarState
import dialogs.ConfigDialog
import dialogs.ConfigViewModel
import model.Answer
import model.Question
import model.QuestionState
import app.model.Teacher
import n0.A_2
import navigation.ItemAction
import quiz.AnswerItem
import screens.SearchContent
import search.SearchUiState
import app.search2.SearchViewModel
import settings.MessageViewModel
import state.CategoryHandler
import state.EventHandler
import voucher.VoucherInput
import voucher.VoucherUiState
import kotlinx.coroutines.flow.MutableSharedFlow

class ComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 to 7 each name one composable, and any other value,
     * negatives included, falls through to VoucherInput.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val callback: Function<*>
    /**
     * Where first, second and third land in the call differs per branch, so the field names say
     * nothing about parameter position.
     */
    @JvmField val third: Any?
    @JvmField val changedFlags: Int

    /**
     * Takes callback before third and only as a one-argument function. A kind whose branch casts
     * callback to another arity, such as kind 3 with () -> Unit, can't be built correctly through
     * it.
     */
    constructor(first: Any?, second: Any?, callback: Function1<*, *>, third: Any?, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.callback = callback
        this.third = third
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer. p2 is only checked to be an Int, and the flags handed on come
        // from changedFlags instead.
        val composer = p1 as Composer
        p2 as Int
        when (kind) {
            0 -> {
                // Every branch ORs 0x01 into the stored flags first, so stored 0b0110 reaches
                // updateChangedFlags as 0b0111.
                TeacherCard(
                    first as Teacher,
                    second as Modifier,
                    callback as (Teacher) -> Unit,
                    third as ((Teacher) -> Unit)?,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            1 -> {
                CategorySelection(
                    first as CategoryHandler,
                    second as MutableSharedFlow<Boolean>,
                    third as String?,
                    callback as (String) -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            2 -> {
                AnswerItem(
                    first as Question?,
                    second as Answer,
                    callback as (Boolean) -> Unit,
                    third as QuestionState,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            3 -> {
                // ConfigDialog takes the callback as its second parameter, so the field order
                // differs from the call order here.
                ConfigDialog(
                    first as String,
                    callback as () -> Unit,
                    second as Modifier,
                    third as ConfigViewModel,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            4 -> {
                // Passes third before callback and second last, which matches the kind-4
                // constructor further down.
                DraggableScrollbar(
                    first as A_2,
                    third as ScrollbarState,
                    callback as (Float) -> Unit,
                    second as Modifier,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            5 -> {
                // The callback is cast to l_2, not to a lambda type, so the stored function must
                // be an l_2.
                SearchContent(
                    first as EventHandler,
                    callback as l_2,
                    second as Modifier,
                    third as SearchViewModel,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            6 -> {
                // Cast to List<Any?>, although the kind-6 constructor accepts any List<*>.
                ItemList(
                    first as List<Any?>,
                    callback as ItemAction,
                    third as SearchUiState,
                    second as Modifier,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
            7 -> {
                ConfigMessage(
                    first as AppConfig,
                    callback as EventHandler,
                    second as Modifier,
                    third as MessageViewModel,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }

            else -> {
                // third holds an (Int, Float) -> Unit, and callback holds a (String) -> Unit.
                VoucherInput(
                    first as VoucherUiState,
                    second as Modifier,
                    third as (Int, Float) -> Unit,
                    callback as (String) -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 0x01)
                )
                return Unit
            }
        }
    }

    /**
     * Same as the first constructor, except that third comes before callback in the parameter
     * list.
     */
    constructor(first: Any?, second: Any?, third: Any?, callback: Function1<*, *>, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.callback = callback
        this.changedFlags = changedFlags
    }

    /**
     * If an object from this constructor reaches kind 3, 5 or 7, its third must also be the
     * ViewModel type that branch casts to.
     */
    constructor(first: Any?, callback: Function<*>, second: Modifier, third: f0_2, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.callback = callback
        this.second = second
        this.third = third
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind to 6, so the object always draws ItemList.
     */
    constructor(first: List<*>, callback: ItemAction, third: SearchUiState, second: Modifier, changedFlags: Int) {
        this.kind = 6
        this.first = first
        this.callback = callback
        this.third = third
        this.second = second
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind to 4, so the object always draws DraggableScrollbar.
     */
    constructor(first: A_2, third: ScrollbarState, callback: Function1<*, *>, second: Modifier, changedFlags: Int) {
        this.kind = 4
        this.first = first
        this.third = third
        this.callback = callback
        this.second = second
        this.changedFlags = changedFlags
    }
}
