/*
 * Sets a builder's editor bounds info, using the same rectangle from ColorUtils.toRectF for both
 * the editor and the handwriting bounds, and returns that same builder.
 */
package app.holder;

import android.view.inputmethod.CursorAnchorInfo;

import graphics.ColorUtils;

public abstract class CursorAnchorInfoBounds {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, geometry.Bounds bounds) {
        return builder.setEditorBoundsInfo(compat.EditorBoundsCompat.newBuilder().setEditorBounds(ColorUtils.toRectF(bounds)).setHandwritingBounds(ColorUtils.toRectF(bounds)).build());
    }
}
