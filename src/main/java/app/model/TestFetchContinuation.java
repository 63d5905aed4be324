/*
 * A two-argument suspend lambda that, when run in a coroutine scope, looks up a record in
 * FusedTest by the captured request's questionCode and returns it.
 */
package app.model;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TestFetchContinuation extends SuspendLambda implements Function2 {

	public final FusedTest repository;
	public final TestQuestion request;

	public TestFetchContinuation(FusedTest repository, TestQuestion request, Continuation continuation) {
		super(2, continuation);
		this.repository = repository;
		this.request = request;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new TestFetchContinuation(this.repository, this.request, continuation);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is only cast. The lambda then runs straight away with Unit as its
		// resume value.
		return ((TestFetchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If the value passed in is a failure result, its exception is rethrown here, before any
		// lookup.
		ResultKt.throwOnFailure(obj);
		// The lookup is called directly and its return value is the lambda's result.
		return this.repository.getByCode(this.request.questionCode);
	}
}
