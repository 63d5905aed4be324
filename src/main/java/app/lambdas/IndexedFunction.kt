/*
 * A one-argument function object whose behaviour is fixed by an integer kind given at
 * construction, combined with a stored integer operand. Most kinds cast the argument to Number and
 * return the operand, the argument plus the operand, or the negated sum. Kind 3 builds a paired
 * enter/exit transition from a SwitchScope and creates new instances of this class with kinds 1
 * and 2 as offset functions. Kind 10 and every unlisted kind query NodeChecks.flagFor on a Node,
 * kind 11 subtracts the operand from a LazyItemInfo value, and kind 0 throws. An argument of the
 * wrong type for its kind fails the cast with ClassCastException.
 */
package app.lambdas

import geometry.IntPacking
import lazyitems.LazyItemInfo
import nodes.Node
import nodes.NodeChecks
import pairing.TransitionPairing
import transitions.CodeListContinuation
import transitions.ColorFilterHolder
import transitions.EventProcessor
import transitions.SwitchScope
import transitions.TransitionFactory
import transitions.TransitionParts
import ui.CompositionLocalMap
import ui.ContentKey
import ui.DispatchLambda
import ui.OffsetFunctions
import units.PackedOffset
import animspecs.AnimationSpecs
import kotlin.jvm.internal.Lambda

// Single-argument function whose behaviour is selected by kind
class IndexedFunction(
    val operand: Int, val kind: Int
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Dispatches on kind on every call, so one class serves many call sites that differ only in
     * kind and operand.
     */
    override fun invoke(value: Any?): Any? {

        val operandInt = this.operand

        when (this.kind) {

            1 -> {

                value as Number

                val intValue: Int = value.toInt()

                // The converted argument does not change the result: with operand 7, any Number
                // yields 7.
                return operandInt
            }

            2 -> {

                value as Number

                val intValue: Int = value.toInt()

                return operandInt

            }

            3 -> {

                // Builds the enter/exit transition depending on the target key
                value as SwitchScope

                // Picks the transition by target key: ContentKey(1) gets a spring-driven slide,
                // any other key gets a tween-driven slide.
                if ((value.target() as ContentKey) == ContentKey(1)) {

                    val offsetThreshold = PackedOffset(IntPacking.pack(1, 1))

                    val springSpec = AnimationSpecs.springSpec(400.0f, offsetThreshold, 1)

                    val slide = CodeListContinuation(
                        DispatchLambda(4, OffsetFunctions.enterOffset),
                        springSpec
                    )

                    // Enter is a spring slide plus a fade-in from 0; exit is a fade-out plus a
                    // slide whose offset comes from a kind 1 instance, so it is the constant
                    // operand.
                    val action = TransitionPairing.pair(
                        EventProcessor(TransitionParts(null, slide, null, null, false, null, 61))
                            .plus(TransitionFactory.enterFade(AnimationSpecs.tweenSpec(100, 100, null, 4), 0.0f, 2)),
                        TransitionFactory.exitFade(AnimationSpecs.tweenSpec(100, 0, null, 6), 2)
                            .plus(TransitionFactory.exitSlide(IndexedFunction(operandInt, 1)))
                    )

                    // Both branches attach the same ColorFilterHolder before returning the paired
                    // transition.
                    action.lambdaContext = ColorFilterHolder(true, CompositionLocalMap.sizeSpec)

                    return action

                } else {

                    val tweenSpec = AnimationSpecs.tweenSpec(0, 50, null, 5)

                    // The enter slide offset comes from a kind 2 instance, so it also evaluates to
                    // the operand regardless of its input.
                    val slide = CodeListContinuation(
                        DispatchLambda(4, IndexedFunction(operandInt, 2)),
                        tweenSpec
                    )

                    val action = TransitionPairing.pair(
                        EventProcessor(TransitionParts(null, slide, null, null, false, null, 61))
                            .plus(TransitionFactory.enterFade(AnimationSpecs.tweenSpec(100, 100, null, 4), 0.0f, 2)),
                        TransitionFactory.exitSlide(OffsetFunctions.exitOffset)
                            .plus(TransitionFactory.exitFade(AnimationSpecs.tweenSpec(100, 0, null, 6), 2))
                    )

                    action.lambdaContext = ColorFilterHolder(true, CompositionLocalMap.sizeSpec)

                    return action

                }


            }

            4 -> {
                value as Number
                val intValue = value.toInt()

                // Negated sum: with operand 3 and argument 5 this returns -8.
                return -intValue - operandInt
            }

            5 -> {
                value as Number
                val intValue = value.toInt()

                return -intValue - operandInt
            }

            6 -> {
                value as Number
                val intValue = value.toInt()

                // Plain sum: with operand 3 and argument 5 this returns 8.
                return intValue + operandInt
            }

            7 -> {
                value as Number
                val intValue: Int = value.toInt()

                return intValue + operandInt
            }

            8 -> {
                value as Number
                val intValue: Int = value.toInt()

                return -intValue - operandInt
            }

            9 -> {
                value as Number
                val intValue: Int = value.toInt()

                return intValue + operandInt
            }

            10 -> {

                value as Node
                val bool = NodeChecks.flagFor(value, operandInt)

                // A null flag from NodeChecks.flagFor is reported as false.
                return bool ?: false

            }

            11 -> {

                value as LazyItemInfo

                val intValue = value.value
                // With item value 10 and operand 4 this returns 6.
                return (intValue - operandInt)
            }

            0 -> {

                value as Number

                val intValue = value.toInt()
                val msg = "Collection doesn't contain element at index "
                // With operand 4 the message reads "Collection doesn't contain element at index
                // 4."; a non-Number argument fails the earlier cast instead.
                throw IndexOutOfBoundsException((msg + operandInt).toString() + '.')

            }

            else -> {

                // Any kind not listed above, negative kinds included, behaves exactly like kind
                // 10.
                value as Node
                val bool = NodeChecks.flagFor(value, operandInt)

                return bool ?: false

            }


        }

    }
}
