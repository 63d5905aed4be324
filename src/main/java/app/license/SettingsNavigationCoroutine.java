/*
 * Coroutine body that receives an optional voucher string and logs whether one arrived. When a
 * real voucher is present, it launches a QuestionListComponents job through Launcher.launch, using
 * the scope returned by Z_2.k(viewModel). create puts the incoming value into a fresh instance's
 * value field. invoke builds that instance and runs invokeSuspend once, which never suspends. The
 * launch is fire-and-forget, so the returned Unit does not mean the job has finished.
 */
package app.license;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.SuspendingLambda;

import results.ResultChecks;

import logging.AppLog;

import text.TextUtil;

import async.Launcher;

import androidx.lifecycle.Z_2;

import kotlin.Unit;

public final class SettingsNavigationCoroutine extends SuspendingLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsViewModel viewModel;

    public SettingsNavigationCoroutine(SettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsNavigationCoroutine coroutine = new SettingsNavigationCoroutine(this.viewModel, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String argument fails this cast; null passes and takes the no-voucher path.
        SettingsNavigationCoroutine coroutine = (SettingsNavigationCoroutine) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work is done.
        ResultChecks.throwOnFailure(obj);
        String str = (String) this.value;
        // The voucher text never reaches the log: null is logged as null and any other value as
        // <redacted>.
        AppLog.tree.debug(TextUtil.concat("navigateToSettings SettingsViewModel Voucher: ", str == null ? null : "<redacted>"));
        // "{voucher}" is the unfilled placeholder, not a real code.
        if (str != null && !str.equals("{voucher}")) {
            SettingsViewModel settingsViewModel = this.viewModel;
            settingsViewModel.getClass();
            Launcher.launch(Z_2.k(settingsViewModel), null, null, new QuestionListComponents(settingsViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
