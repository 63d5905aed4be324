/*
 * Thin static wrappers: createParamsBuilder starts a PrecomputedText params builder from a paint,
 * while buildParams and getSafeInsetBottom make their call and return nothing.
 */
package app.compat;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;

public abstract class TextLayoutHelper
{
    public static void buildParams(PrecomputedText.Params.Builder builder)
    {
        builder.build();
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint)
    {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void getSafeInsetBottom(DisplayCutout cutout)
    {
        cutout.getSafeInsetBottom();
    }
}
