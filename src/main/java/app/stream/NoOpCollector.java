/*
 * Shared collector that drops every emitted value and returns Unit at once, never suspending.
 */
package app.stream;

public final class NoOpCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
