/*
 * Renders the statistics screen as a Compose content lambda. The lambda receives a Composer and
 * change flags. It builds three Function0 actions: two wrap the start and end colors, and one
 * wraps the transition state holder. Each action is stored in the composition, so it is created
 * once and reused on later recompositions. It then passes the view model, UI state, values array,
 * navigation action and the three actions to StatisticsScreen.StatisticsScreen. When the flags
 * show nothing changed and the composer is skipping, none of this runs and the group is skipped.
 */
package app.lesson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.ColorHolder;
import compose.ComposerEmpty;
import compose.Composer;
import compose.EmptyMarker;
import compose.MutableStateHolder;

import app.achievements.StatisticsScreen;
import app.player.ui.NavigationAction;
import app.session.ComposerHelpers;

import kotlin.Unit;

import app.player.state.QuestionViewModel;

public final class ComposableContent implements Function2 {
    public final QuestionViewModel config;
    public final UiState options;
    public final Float[] values;
    public final NavigationAction shape;
    public final ColorHolder startColor;
    public final ColorHolder endColor;
    public final MutableStateHolder transition;

    public ComposableContent(QuestionViewModel viewModel, UiState uiState, Float[] numArr, NavigationAction navigationAction, ColorHolder cardColor, ColorHolder cardBackgroundColor, MutableStateHolder transitionEnabled) {
        this.config = viewModel;
        this.options = uiState;
        this.values = numArr;
        this.shape = navigationAction;
        this.startColor = cardColor;
        this.endColor = cardBackgroundColor;
        this.transition = transitionEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the flags equal 2 and the composer reports it
        // may skip, in which case skipToGroupEnd keeps the slot table in step without recomposing.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            composer.startGroup(-1883565417);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // EMPTY means this slot has no stored value yet. Only then is a new action built and
            // written back, so StatisticsScreen gets the same action instances on each
            // recomposition.
            if (rememberedValue == empty) {
                rememberedValue = new ScrollTimestampAction(this.startColor, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Object cachedValue = ComposerHelpers.cachedValue(-1883562601, composer, false);
            if (cachedValue == empty) {
                cachedValue = new ScrollTimestampAction(this.endColor, 1);
                composer.updateRememberedValue(cachedValue);
            }
            Function0 function02 = (Function0) cachedValue;
            Object cachedValue2 = ComposerHelpers.cachedValue(-1883567520, composer, false);
            if (cachedValue2 == empty) {
                cachedValue2 = new PracticeStateAction(this.transition, 0);
                composer.updateRememberedValue(cachedValue2);
            }
            // endGroup must pair with the startGroup above before StatisticsScreen opens its own
            // groups, or the composer's group nesting would be unbalanced.
            composer.endGroup(false);
            StatisticsScreen.StatisticsScreen(this.config, this.options, this.values, this.shape, function0, function02, (Function0) cachedValue2, composer, 1794048);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
