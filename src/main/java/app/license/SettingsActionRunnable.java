/*
 * Zero-argument callback that, when invoked, launches a coroutine in the stored scope to run a
 * task on the view model and sheet state. variant 0 selects ScopedLaunchTask and any other value
 * selects ScopedLaunchAltTask. invoke returns Unit at once and does not wait for the launched
 * work.
 */
package app.license;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import async.Launcher;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

public final class SettingsActionRunnable implements Function0 {

    public final int variant;
    public final CoroutineScope scope;

    public final SettingsViewModel viewModel;

    public final SheetState sheetState;

    public SettingsActionRunnable(CoroutineScope scope, SettingsViewModel settingsViewModel, SheetState sheetState, int i) {
        this.variant = i;
        this.scope = scope;
        this.viewModel = settingsViewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Launcher.launch(this.scope, null, null, new ScopedLaunchTask(this.viewModel, this.sheetState), 3);
                return Unit.INSTANCE;
            default:
                Launcher.launch(this.scope, null, null, new ScopedLaunchAltTask(this.viewModel, this.sheetState), 3);
                return Unit.INSTANCE;
        }
    }
}
