/*
 * Writes a line break and then two spaces per nesting level to the generator, drawing spaces from
 * a 32-char block that each instance fills once. DEFAULT uses the platform line separator.
 */
package app.json2;

import app.jsonutil.BaseIndenter;

import com.fasterxml.jackson.core.f_2;

public final class LineIndenter extends BaseIndenter {
    private static final long serialVersionUID = 1;
    public static final LineIndenter DEFAULT;

    static {
        // Stays "\n" if reading the property throws.
        String systemLineSeparator = "\n";
        try {
            systemLineSeparator = System.getProperty("line.separator");
        } catch (Throwable t) {
        }
        DEFAULT = new LineIndenter(systemLineSeparator);
    }

    public final int indentWidth = 2;
    public final char[] spaces;
    public final String eol;

    public LineIndenter(String lf) {
        this.spaces = new char[32];
        int offset = 0;
        int i = 0;
        while (i < 16) {
            String spacesString = "  ";
            spacesString.getChars(0, 2, this.spaces, offset);
            i += 1;
            offset += 2;
        }
        this.eol = lf;
    }

    public final void writeIndentation(f_2 jg, int level) {
        jg.d0(eol);
        if (level > 0) {
            // Example: level 20 gives 40 chars, so the loop hands f0 the whole 32-char block once
            // and the last call gets the remaining 8.
            int length = level * indentWidth;
            char[] chars = spaces;
            while (length > chars.length) {
                jg.f0(spaces, chars.length);
                length -= chars.length;
            }

            jg.f0(chars, length);
        }
    }
}
