/*
 * Adds the visible bounds of each text line that the given bounds span vertically to a
 * CursorAnchorInfo builder, and returns the same builder.
 */
package app.holder;

import textlayout.LayoutResult;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorInfoHelper {
    public static final CursorAnchorInfo.Builder addCharacterBounds(CursorAnchorInfo.Builder builder, LayoutResult layoutResult, geometry.Bounds bounds) {
        // Empty bounds add nothing, and the builder comes back unchanged.
        if (!bounds.isEmpty()) {
            int firstLine = layoutResult.paragraphs.getLineForVertical(bounds.top);
            textlayout.Paragraphs paragraphs = layoutResult.paragraphs;
            int lastLine = paragraphs.getLineForVertical(bounds.bottom);
            if (firstLine <= lastLine) {
                while (true) {
                    compat.CursorAnchorCompat.addVisibleLineBounds(builder, layoutResult.getLineLeft(firstLine), paragraphs.getLineTop(firstLine), layoutResult.getLineRight(firstLine), paragraphs.getLineBottom(firstLine));
                    if (firstLine == lastLine) {
                        return builder;
                    }
                    firstLine++;
                }
            }
        }
        return builder;
    }
}
