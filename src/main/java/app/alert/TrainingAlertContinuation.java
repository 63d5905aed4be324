/*
 * Holds the saved state of a suspended TrainingAlert.handle call, with fields for its locals and
 * its resume point.
 */
package app.alert;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrainingAlertContinuation extends ContinuationImpl {

	public Object input;
	public int label;
	public final TrainingAlert owner;
	public Object result;
	public int savedLabel;
	public Object argument;
	public String key;

	public TrainingAlertContinuation(final TrainingAlert trainingAlert, final ContinuationImpl continuation) {
		super(continuation);
		this.owner = trainingAlert;
	}

	@Override
	public final Object invokeSuspend(final Object object) {
		this.result = object;
		// The top bit of label is set before handle is re-entered with this same object, marking
		// the call as a resume.
		this.label |= Integer.MIN_VALUE;
		return owner.handle(this);
	}
}
