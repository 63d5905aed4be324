/*
 * Builds the learn screen's app bar actions from the view model and the enabled state, attaches
 * navigation or event handlers to some of them, and opens the learn route with the result.
 * invokeSuspend reads the state once and makes a fixed-order array of up to five actions, with
 * null in slots that do not apply, then drops the nulls. It next swaps the click handler of each
 * action whose description id matches a known one. The finished list is stamped with the current
 * time and passed to openLearnRoute. Nothing suspends, and create and invoke only copy the
 * captured values into a fresh instance and run it.
 */
package app.learn.ui2;

import app.category.ScreenActionFunction;
import kotlin.collections.ArraysKt;
import app.lambdas.CollectionOps;
import kotlin.collections.CollectionsKt;
import app.lambdas.EmptyValues;
import app.navigation2.AppNavigator;
import app.runtime.FactoryProvider;
import app.ui5.DispatchableAction;

import appbar.ActionType;
import appbar.AppBarAction;
import appbar.AppBarActionState;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import icons.LearnBarIcons;

import events.EventFunction;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import util.RuntimeHelpers;

import kotlin.Unit;

import java.util.ArrayList;

public final class NavigationEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $enabled$delegate;
    public final AppNavigator $navigation;
    public final Function1 $onEvent;
    public final ExamViewModel $viewModel;

    public NavigationEventJob(ExamViewModel examViewModel, AppNavigator appNavigator, State mutableStateHolder, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = examViewModel;
        this.$navigation = appNavigator;
        this.$enabled$delegate = mutableStateHolder;
        this.$onEvent = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationEventJob(this.$viewModel, this.$navigation, this.$enabled$delegate, this.$onEvent, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NavigationEventJob navigationEventJob = (NavigationEventJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navigationEventJob.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(obj);
        // The admin slot depends on this value, read once here.
        boolean booleanValue = ((Boolean) this.$enabled$delegate.getValue()).booleanValue();
        // Order: login while saveLearn is true, else back arrow; admin only when enabled; rating
        // only while pendingNavigation is true; share; start. Missing slots are left out.
        Object listAsList = ArraysKt.filterNotNull(new AppBarAction[]{this.$viewModel.getSaveLearn().getValue().booleanValue() ? new AppBarAction(Integer.valueOf(LearnScreenKt.getToolbarLogin()), null, null, (Function0) new FactoryProvider(4), ActionType.NAVIGATION) : new AppBarAction(Integer.valueOf(LearnScreenKt.getSettingsNavigationIconDescription()), null, LearnBarIcons.arrowBack, (Function0) new FactoryProvider(4), ActionType.NAVIGATION), booleanValue ? new AppBarAction(Integer.valueOf(LearnScreenKt.getSettingsInfoAdmin()), null, LearnBarIcons.adminIcon, new ScreenActionFunction(this.$viewModel, 5), ActionType.ACTION) : null, this.$viewModel.getPendingNavigation().getValue().booleanValue() ? new AppBarAction(Integer.valueOf(LearnScreenKt.getSettingsInfoRating()), null, LearnBarIcons.ratingIcon, (Function0) new FactoryProvider(4), ActionType.ACTION) : null, new AppBarAction(Integer.valueOf(LearnScreenKt.getSettingsInfoShare()), null, LearnBarIcons.shareIcon, (Function0) new DispatchableAction(this.$viewModel, 2), ActionType.ACTION), new AppBarAction(Integer.valueOf(LearnScreenKt.getLearnStartButton()), null, null, (Function0) new FactoryProvider(4), ActionType.ACTION)});
        // (1 & 2) is 0, so the condition is false and the filtered list is always the one used.
        Object appBarActionState2 = (1 & 2) != 0 ? EmptyValues.emptyList : listAsList;
        // Taken once, so the resulting state carries the time it was built.
        long jCurrentTimeMillis = System.currentTimeMillis();
        Iterable<AppBarAction> iterable = (Iterable<AppBarAction>) appBarActionState2;
        // Sized from the action count, with a default of 10 when the size is unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AppBarAction appBarAction : iterable) {
            // Login, back arrow, rating and start are built with a FactoryProvider handler that
            // this loop replaces. Actions are matched by description id, not by position. Admin
            // and share match no id, so they keep the handlers they were built with.
            Integer numValueOf = Integer.valueOf(LearnScreenKt.getToolbarLogin());
            Integer descriptionId = appBarAction.getDescriptionId();
            // Login and the back arrow are both NAVIGATION actions, but they get different
            // navigator handlers.
            if (Intrinsics.areEqual(descriptionId, numValueOf)) {
                appBarAction = appBarAction.withOnClick(new ScreenActionFunction(this.$navigation, 2));
            } else {
                Integer numValueOf2 = Integer.valueOf(LearnScreenKt.getSettingsNavigationIconDescription());
                if (Intrinsics.areEqual(descriptionId, numValueOf2)) {
                    appBarAction = appBarAction.withOnClick(new ScreenActionFunction(this.$navigation, 3));
                } else {
                    Integer numValueOf3 = Integer.valueOf(LearnScreenKt.getSettingsInfoRating());
                    if (Intrinsics.areEqual(descriptionId, numValueOf3)) {
                        appBarAction = appBarAction.withOnClick(new ScreenActionFunction(this.$navigation, 4));
                    } else {
                        Integer numValueOf4 = Integer.valueOf(LearnScreenKt.getLearnStartButton());
                        // Start is the only action wired to onEvent, and it passes the view model
                        // along.
                        if (Intrinsics.areEqual(descriptionId, numValueOf4)) {
                            appBarAction = appBarAction.withOnClick(new EventFunction(this.$onEvent, 2, this.$viewModel));
                        }
                    }
                }
            }
            arrayList.add(appBarAction);
        }
        // (2 & 4) is 0, so the route name is always learn_route, never unknown.
        this.$navigation.openLearnRoute(new AppBarActionState(arrayList, jCurrentTimeMillis, (2 & 4) != 0 ? "unknown" : "learn_route"));
        return Unit.INSTANCE;
    }
}
