/*
 * Holds the resume point and last result of a suspended TrainingAlertWorker.performWork call.
 */
package app.alert;

import com.fenrorio.itheory.core.alert.TrainingAlertWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrainingAlertWorkerContinuation extends ContinuationImpl {

	public int label;
	public Object result;
	public final TrainingAlertWorker worker;

	public TrainingAlertWorkerContinuation(final TrainingAlertWorker trainingAlertWorker, final ContinuationImpl continuation) {
		super(continuation);
		this.worker = trainingAlertWorker;
	}

	@Override
	public final Object invokeSuspend(final Object object) {
		this.result = object;
		// The top bit of label is set before performWork is re-entered with this same object, so
		// that call is treated as a resume.
		this.label |= Integer.MIN_VALUE;
		return worker.performWork(this);
	}
}
