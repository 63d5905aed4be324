/*
 * Emits null into the view model's secondaryFlow from a suspending caller.
 */
package app.voucher

suspend fun EmitViewModelFlowCoroutine(
    vm: NotesViewModel,
) {
    vm.secondaryFlow.emit(null)
}
