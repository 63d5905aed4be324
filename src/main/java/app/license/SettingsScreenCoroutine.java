/*
 * Coroutine body that builds the settings screen's app-bar actions and hands them to
 * onConfigChanged as one AppBarActionState. It creates five entries: rating, app, notification and
 * info, then login or FAQ depending on AppConfig. Each starts with a placeholder click. A second
 * pass swaps in real clicks by matching title ids: three entries open dialogs through openDialog
 * with indices 0, 1 and 2, notification pops the back stack, FAQ launches an activity, and login
 * keeps its placeholder. create rebuilds an instance from the captured fields, and invoke runs
 * invokeSuspend once without suspending.
 */
package app.license;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.navigation2.PopBackStackAction;

import app.category.ScreenActionFunction;

import collections.ArrayOps;
import app.lambdas.CollectionOps;
import app.lambdas.CollectionUtils;
import app.lambdas.EmptyValues;

import appbar.ActionType;
import appbar.AppBarAction;
import appbar.AppBarActionState;

import config.AppConfig;
import config.PlaceholderAction;

import actions.ActivityLaunchAction;

import kotlinx.coroutines.CoroutineScope;

import drawables.ArrowBackIcons;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.SuspendingLambda;

import results.ResultChecks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import android.app.Activity;

import java.util.ArrayList;

public final class SettingsScreenCoroutine extends SuspendingLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;
    public final Function1 onConfigChanged;
    public final PopBackStackAction popBackStack;
    public final Function3 openDialog;
    public final Activity activity;
    public final CoroutineScope scope;
    public final int requestCode;
    public final State sizeState;

    /**
     * All dependencies are captured here so that create can rebuild an identical instance for each
     * continuation. The int becomes requestCode, which is only forwarded to ActivityLaunchAction.
     */
    public SettingsScreenCoroutine(SettingsViewModel settingsViewModel, Function1 onConfigChanged, PopBackStackAction popBackStackAction, Function3 openDialog, Activity activity, CoroutineScope scope, int i, State mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
        this.onConfigChanged = onConfigChanged;
        this.popBackStack = popBackStackAction;
        this.openDialog = openDialog;
        this.activity = activity;
        this.scope = scope;
        this.requestCode = i;
        this.sizeState = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsViewModel settingsViewModel = this.viewModel;
        PopBackStackAction popBackStackAction = this.popBackStack;
        CoroutineScope scope = this.scope;
        // The incoming argument is ignored; only the captured fields carry over.
        return new SettingsScreenCoroutine(settingsViewModel, this.onConfigChanged, popBackStackAction, this.openDialog, this.activity, scope, this.requestCode, this.sizeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope even though create ignores it, so a
        // non-scope argument fails here.
        SettingsScreenCoroutine coroutine = (SettingsScreenCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before anything is built.
        ResultChecks.throwOnFailure(obj);
        SettingsViewModel settingsViewModel = this.viewModel;
        Integer ratingTitle = SettingsComposablesKt.settingsInfoRating;
        ImageVector ratingIcon = ArrowBackIcons.ratingIcon;
        // Rating starts with PlaceholderAction(3) and the others with PlaceholderAction(0); the
        // loop below gives rating its own click in any case.
        PlaceholderAction placeholderAction = new PlaceholderAction(3);
        AppBarAction ratingAction = new AppBarAction(ratingTitle, null, ratingIcon, placeholderAction, ActionType.ACTION);
        Integer appTitle = SettingsComposablesKt.settingsTitleApp;
        ImageVector appIcon = ArrowBackIcons.appIcon;
        AppBarAction appAction = new AppBarAction(appTitle, null, appIcon, new PlaceholderAction(0), ActionType.ACTION);
        Integer notificationTitle = SettingsComposablesKt.onboardingNotificationBtn;
        ImageVector notificationIcon = ArrowBackIcons.notificationIcon;
        AppBarAction notificationAction = new AppBarAction(notificationTitle, null, notificationIcon, new PlaceholderAction(0), ActionType.ACTION);
        Integer infoTitle = SettingsComposablesKt.settingsTitleInfo;
        ImageVector infoIcon = ArrowBackIcons.infoIcon;
        AppBarAction infoAction = new AppBarAction(infoTitle, null, infoIcon, new PlaceholderAction(0), ActionType.ACTION);
        AppBarAction lastAction;
        // The last entry is either the login button or the FAQ link.
        if (AppConfig.instance.settings.isLoginEnabled()) {
            ActionType kind = ActionType.NAVIGATION;
            int loginTitle = SettingsComposablesKt.toolbarLogin;
            PlaceholderAction onLogin = new PlaceholderAction(0);
            Integer boxedLoginTitle = loginTitle;
            // Login is the only entry without an icon, and like FAQ it is a NAVIGATION action
            // rather than an ACTION.
            lastAction = new AppBarAction(boxedLoginTitle, null, null, onLogin, kind);
        } else {
            ActionType kind = ActionType.NAVIGATION;
            int faqTitle = SettingsComposablesKt.appInfoFaq;
            ImageVector faqIcon = ArrowBackIcons.faqIcon;
            Integer boxedFaqTitle = faqTitle;
            lastAction = new AppBarAction(boxedFaqTitle, null, faqIcon, new PlaceholderAction(0), kind);
        }
        // Order matters: the list keeps this sequence, and the app bar receives the entries in it.
        Object listD0 = CollectionOps.toList((Iterable) ArrayOps.asList(new AppBarAction[]{ratingAction, appAction, notificationAction, infoAction, lastAction}));
        // 2 & 1 is 0, so the condition is false and source is always the list just built, never
        // EMPTY_LIST.
        Object source = (2 & 1) != 0 ? EmptyValues.EMPTY_LIST : listD0;
        // The timestamp is taken once, before the loop, and stored in the state.
        long jCurrentTimeMillis = System.currentTimeMillis();
        // 4 & 2 is 0, so the route is always settings_route.
        String route = (4 & 2) != 0 ? "unknown" : "settings_route";
        Iterable iterable = (Iterable) source;
        // Presizes the result to the list's size, or to 10 if the iterable does not report a size.
        int iN = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList<>(iN);
        // Attach the click handler that belongs to each entry's title.
        for (AppBarAction appBarAction : (Iterable<AppBarAction>) iterable) {
            Integer num = appBarAction.getDescriptionId();
            Function3 openDialog = this.openDialog;
            // Ids are checked in this order and the first match wins. A null id, or one that
            // matches none of them, such as login's, keeps its original click. For example, the
            // notification entry gets popBackStack itself as its handler.
            AppBarAction appBarAction2 = (num != null && num.intValue() == SettingsComposablesKt.settingsTitleApp) ? appBarAction.withOnClick(new DialogNavigationAction(openDialog, 0)) : (num != null && num.intValue() == SettingsComposablesKt.onboardingNotificationBtn) ? appBarAction.withOnClick(this.popBackStack) : (num != null && num.intValue() == SettingsComposablesKt.settingsTitleInfo) ? appBarAction.withOnClick(new DialogNavigationAction(openDialog, 1)) : (num != null && num.intValue() == SettingsComposablesKt.appInfoFaq) ? appBarAction.withOnClick(new ActivityLaunchAction(this.activity, this.scope, this.requestCode, this.sizeState)) : (num != null && num.intValue() == SettingsComposablesKt.settingsInfoRating) ? appBarAction.withOnClick(new DialogNavigationAction(openDialog, 2)) : appBarAction;
            arrayList.add(appBarAction2);
        }
        // The rewritten list reaches the caller only through this callback; nothing is returned.
        this.onConfigChanged.invoke(new AppBarActionState(arrayList, jCurrentTimeMillis, route));
        return Unit.INSTANCE;
    }
}
