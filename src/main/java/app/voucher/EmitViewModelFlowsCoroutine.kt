/*
 * Emits in order: null to primaryFlow and secondaryFlow, then false to toggleFlow.
 */
package app.voucher

suspend fun EmitViewModelFlowsCoroutine(
    vm: NotesViewModel,
) {
    vm.primaryFlow.emit(null)
    vm.secondaryFlow.emit(null)
    vm.toggleFlow.emit(false)
}
