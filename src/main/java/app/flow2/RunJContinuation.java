/*
 * Suspended-call state for LocalRepository.saveStatistics. The fields helper, startDate, tag and
 * endDate are only declared here, and saveStatistics is left to fill them.
 */
package app.flow2;

import java.time.LocalDate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunJContinuation extends ContinuationImpl {
    public final LocalRepository owner;
    public Object result;
    public int label;
    public LocalRepository helper;
    public LocalDate startDate;
    public String tag;
    public LocalDate endDate;

    public RunJContinuation(LocalRepository localRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localRepository;
    }

    /**
     * Saves the resumed value, sets the top bit of label, and calls saveStatistics again with two
     * null arguments and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.saveStatistics(null, null, this);
    }
}
