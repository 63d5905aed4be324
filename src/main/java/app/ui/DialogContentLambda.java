/*
 * Builds the content passed to B4_2.a.a unless the flag test routes it to composer.L(). It wraps
 * two callbacks, builds three content slots and passes them with the captured title, enabled flag
 * and onSelected. Each wrapper is kept across calls and rebuilt only when composer.f returns true
 * for its source callback or the stored value is L0.l_2.a. R calls with fixed integers and
 * p(false) bracket each wrapper lookup.
 */
package app.ui;

import E0.B4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {

    public final String title;
    public final Function1 onQueryChange;
    public final Function0 onSubmit;
    public final boolean enabled;
    public final Function1 onSelected;
    public final int elevation;
    public final Function0 actionContent;
    public final d1.o_2 onClear;

    public DialogContentLambda(String str, Function1 function1, Function0 function0, boolean z, Function1 function12, int i, Function0 function02, d1.o_2 clear) {
        this.title = str;
        this.onQueryChange = function1;
        this.onSubmit = function0;
        this.enabled = z;
        this.onSelected = function12;
        this.elevation = i;
        this.actionContent = function02;
        this.onClear = clear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L0.p_2 composer = (L0.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            B4_2 searchBar = B4_2.a;
            composer.R(98861699);
            // The local named onSubmit holds onQueryChange, and onCancel below holds onSubmit. The
            // same onQueryChange, unwrapped, also goes to ScreenContentLambda.
            Function1 onSubmit = this.onQueryChange;
            boolean invalid = composer.f(onSubmit);
            Object changed = composer.G();
            if (invalid || changed == L0.l_2.a) {
                changed = new StringLambda(0, onSubmit);
                composer.b0(changed);
            }
            Function1 updatedOnSubmit = (Function1) changed;
            composer.p(false);
            composer.R(98865207);
            Function0 onCancel = this.onSubmit;
            invalid = composer.f(onCancel);
            changed = composer.G();
            if (invalid || changed == L0.l_2.a) {
                // The zero-argument onSubmit becomes a Function1 through CaseCallbackLambda with
                // id 0. It is stored and reused the same way as the StringLambda above.
                changed = new CaseCallbackLambda(onCancel, 0);
                composer.b0(changed);
            }
            Function1 updatedOnCancel = (Function1) changed;
            composer.p(false);
            // The three slots use fixed keys. The second reuses ComposeLambda kind 0, so
            // actionContent is drawn through l4_2.f with SearchComposables.backIconContent.
            T0.b_2 content = T0.g_2.b(11491712, new CaseIdLambda(this.elevation, 0), composer);
            T0.b_2 elevatedContent = T0.g_2.b(1808942175, new ComposeLambda(this.actionContent, 0), composer);
            T0.b_2 title = T0.g_2.b(-688574658, new ScreenContentLambda(this.title, onSubmit, this.onSelected, this.onClear, 0), composer);
            // The title and enabled flag go in directly, while the query and submit callbacks go
            // in only as the remembered wrappers.
            searchBar.a(this.title, updatedOnSubmit, updatedOnCancel, this.enabled, this.onSelected, null, false, content, elevatedContent, title, null, null, composer, 918552576, 0);
        } else {
            composer.L();
        }

        return Unit.INSTANCE;
    }
}
