/*
 * Draws a clickable slot whose form depends on kind. Kind 0 passes a wrapped callback and
 * SearchComposables.backIconContent to l4_2.f. Kinds 1 to 6 pass a wrapped callback with the back,
 * search, close, check, menu or more icon to P9.b_2.d. Any other kind passes the unwrapped content
 * to p2_2.b, with the a field of the colorScheme read through the composer. Cases 0 to 6 keep a
 * CaseCallbackLambda2 across calls and rebuild it only when composer.f(content) returns true or
 * the value from composer.G() is L0.l_2.a. DialogContentLambda uses kind 0 for its action slot.
 */
package app.ui;

import E0.b2_2;
import E0.g2_2;
import E0.l4_2;
import E0.p2_2;
import app.components.DefaultColors;
import app.dialog.IconBack;
import app.dialog.IconCheck;
import app.dialog.IconClose;
import app.dialog.IconMenu;
import app.dialog.IconMore;
import app.dialog.IconSearch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable slot that remembers a click callback built from {@code content}
 * and shows one of several icon buttons; {@code kind} selects the variant.
 */
public final class ComposeLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 to 6 each pick an icon button, and every other value,
     * including negatives, falls to the default button.
     */
    public final int kind;
    /**
     * Click action: cases 0 to 6 hand it only to a CaseCallbackLambda2 wrapper, while the default
     * case passes it straight to p2_2.b.
     */
    public final Function0 content;

    /**
     * The argument order is reversed from the fields: the callback comes first and the kind
     * second.
     */
    public ComposeLambda(Function0 function0, int i) {
        this.kind = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0: {
                L0.p_2 composer = (L0.p_2) obj;
                // If the low two bits of the second argument equal 2 and composer.x() returns
                // true, the case only calls L() and builds nothing. For example, 6 gives 6 & 3 = 2
                // and can take that path, while 7 gives 3 and always goes on to draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Every case calls R with its own integer before the wrapper lookup and
                    // p(false) after it.
                    composer.R(1677233762);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    // The value from G() is reused unless changed is true or that value is
                    // L0.l_2.a. Only then is a new wrapper built and handed to b0, so repeated
                    // calls where neither holds get back the stored object.
                    if (changed || nextSlot == L0.l_2.a) {
                        // The wrapper's second argument is twice the kind: 0 here, 2 for kind 1,
                        // and so on up to 12 for kind 6.
                        nextSlot = new CaseCallbackLambda2(content, 0);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    // Unlike cases 1 to 6, the icon comes from the shared
                    // SearchComposables.backIconContent wrapper and the call goes to l4_2.f.
                    l4_2.f(action, null, false, null, null, SearchComposables.backIconContent, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(-1981616518);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == L0.l_2.a) {
                        nextSlot = new CaseCallbackLambda2(content, 2);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    // Cases 1 to 6 differ only in the R integer, the wrapper's second argument and
                    // the icon singleton passed here. The integer pair after the composer is
                    // 24576, 14 in all six.
                    P9.b_2.d(
                            action,
                            null,
                            false,
                            null,
                            IconBack.INSTANCE,
                            composer,
                            24576, 14
                    );
                }
                return Unit.INSTANCE;
            }

            // Kind 2 follows the kind 1 flow with R integer -1943030520, wrapper argument 4 and
            // IconSearch.
            case 2: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(-1943030520);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == L0.l_2.a) {
                        nextSlot = new CaseCallbackLambda2(content, 4);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    P9.b_2.d(
                            action,
                            null,
                            false,
                            null,
                            IconSearch.INSTANCE,
                            composer,
                            24576, 14
                    );
                }
                return Unit.INSTANCE;
            }

            // Kind 3 follows the same flow with wrapper argument 6 and IconClose.
            case 3: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(-1755555139);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == L0.l_2.a) {
                        nextSlot = new CaseCallbackLambda2(content, 6);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    P9.b_2.d(
                            action,
                            null,
                            false,
                            null,
                            IconClose.INSTANCE,
                            composer,
                            24576, 14
                    );
                }
                return Unit.INSTANCE;
            }

            // Kind 4 follows the same flow with wrapper argument 8 and IconCheck.
            case 4: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(1457763826);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == L0.l_2.a) {
                        nextSlot = new CaseCallbackLambda2(content, 8);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    P9.b_2.d(
                            action,
                            null,
                            false,
                            null,
                            IconCheck.INSTANCE,
                            composer,
                            24576, 14
                    );
                }
                return Unit.INSTANCE;
            }

            // Kind 5 follows the same flow with wrapper argument 10 and IconMenu.
            case 5: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(1691487345);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == L0.l_2.a) {
                        nextSlot = new CaseCallbackLambda2(content, 10);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    P9.b_2.d(
                            action,
                            null,
                            false,
                            null,
                            IconMenu.INSTANCE,
                            composer,
                            24576, 14
                    );
                }
                return Unit.INSTANCE;
            }

            // Kind 6 follows the same flow with wrapper argument 12 and IconMore, the largest
            // wrapper argument used.
            case 6: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.R(-212621239);
                    Function0 content = this.content;
                    boolean changed = composer.f(content);
                    Object nextSlot = composer.G();
                    if (changed || nextSlot == L0.l_2.a) {
                        nextSlot = new CaseCallbackLambda2(content, 12);
                        composer.b0(nextSlot);
                    }
                    Function0 action = (Function0) nextSlot;
                    composer.p(false);

                    P9.b_2.d(
                            action,
                            null,
                            false,
                            null,
                            IconMore.INSTANCE,
                            composer,
                            24576, 14
                    );
                }
                return Unit.INSTANCE;
            }

            // Reached for any kind outside 0 to 6. Unlike the other cases, it keeps no wrapper,
            // calls no R or p(false), and passes content itself as the click action.
            default: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The f0 call with the trace label and the e0 call after the read each run
                    // only when O() returns true, so they bracket the E0.l0_2.a lookup.
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }
                    // Reads the value held for E0.l0_2.a through the composer and casts it to
                    // E0.j0_2; its a field supplies the long passed below.
                    E0.j0_2 colorScheme = (E0.j0_2) composer.k(E0.l0_2.a);
                    if (L0.r_2.O()) {
                        L0.r_2.e0();
                    }
                    long selectedTextColor = colorScheme.a;
                    g2_2 buttonStyle = b2_2.a();
                    T0.b_2 buttonContent = DefaultColors.defaultContent;
                    // Passes that color fourth with 0L beside it, the b2_2.a() style sixth and
                    // DefaultColors.defaultContent as the content slot. The integer pair after the
                    // composer is 12582912, 86.
                    p2_2.b(
                            this.content,
                            null,
                            null,
                            selectedTextColor,
                            0L,
                            buttonStyle,
                            null,
                            buttonContent,
                            composer,
                            12582912, 86
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
