/*
 * Implements m_2 by passing fixed separators to the generator: d and e write '{' and '}', b and j
 * write '[' and ']', and c writes " : " between name and value. nestingDepth holds the brace
 * depth, which d raises and e lowers. Every line break comes from the LineIndenter at that depth,
 * written by e, f and g, so each d call needs a matching later e call. The copy constructor shares
 * the base's indenters and separators and carries over its current depth.
 */
package app.json2;

import app.jsongen.JsonWriter;
import app.jsonio.SerializedString;

import com.fasterxml.jackson.core.f_2;

import java.io.Serializable;

/**
 * {@link com.fasterxml.jackson.core.m_2} implementation that puts the
 * entries of JSON objects on indented lines.
 */
public final class PrettyPrinter implements com.fasterxml.jackson.core.m_2, Instantiatable, Serializable {
    private static final long serialVersionUID = 1L;
    public static final SerializedString DEFAULT_ROOT_SEPARATOR = new SerializedString(" ");
    public final SerializedString rootSeparator;
    public final SqlStatement objectSeparator;
    public final String colonSeparator;
    public NopIndenter objectIndenter = NopIndenter.INSTANCE;
    public LineIndenter arrayIndenter = LineIndenter.DEFAULT;
    public boolean useSeparatorSpace = true;
    /**
     * Transient, so a deserialized copy starts back at depth 0.
     */
    public transient int nestingDepth;

    public PrettyPrinter() {
        this.rootSeparator = DEFAULT_ROOT_SEPARATOR;
        this.objectSeparator = com.fasterxml.jackson.core.m_2.U;
        this.colonSeparator = " : ";
    }

    @Override
    public final void a(JsonWriter gen) {
        SerializedString s = this.rootSeparator;
        if (s != null) {
            gen.e0(s);
        }
    }

    @Override
    public final void b(JsonWriter gen) {
        // The getClass calls here and below only make a null field fail with NullPointerException
        // before anything is written.
        this.objectIndenter.getClass();
        gen.c0('[');
    }

    @Override
    public final void c(JsonWriter gen) {
        // True by default, which gives "a : b"; when false, a bare ':' is written and
        // colonSeparator is not used.
        if (this.useSeparatorSpace) {
            gen.d0(this.colonSeparator);
        } else {
            this.objectSeparator.getClass();
            gen.c0(':');
        }
    }

    @Override
    public final void d(JsonWriter gen) {
        gen.c0('{');
        this.arrayIndenter.getClass();
        ++this.nestingDepth;
    }

    @Override
    public final void e(JsonWriter gen, int nrOfEntries) {
        final LineIndenter lf = this.arrayIndenter;
        lf.getClass();
        // Depth drops before the line break so that '}' lines up with its '{'. An object with
        // entries goes from 0 to 1 in d and back to 0 here, so '}' starts a new line with no
        // indent. With no entries the result is "{ }".
        --this.nestingDepth;
        if (nrOfEntries > 0) {
            lf.writeIndentation(gen, this.nestingDepth);
        } else {
            gen.c0(' ');
        }
        gen.c0('}');
    }

    @Override
    public final void f(JsonWriter gen) {
        this.objectSeparator.getClass();
        gen.c0(',');
        // After the comma, a new line is indented to the current depth.
        this.arrayIndenter.writeIndentation(gen, this.nestingDepth);
    }

    @Override
    public final void g(f_2 gen) {
        this.arrayIndenter.writeIndentation(gen, this.nestingDepth);
    }

    @Override
    public final void h(JsonWriter gen) {
        this.objectIndenter.getClass();
        gen.c0(' ');
    }

    @Override
    public final void i(JsonWriter gen) {
        this.objectSeparator.getClass();
        gen.c0(',');
        this.objectIndenter.getClass();
        gen.c0(' ');
    }

    @Override
    public final void j(JsonWriter gen, int nrOfValues) {
        // Both branches write a space, so the closing bracket always follows " ".
        this.objectIndenter.getClass();
        if (nrOfValues > 0) {
            gen.c0(' ');
        } else {
            gen.c0(' ');
        }
        gen.c0(']');
    }

    /**
     * The defaults set first are overwritten by the base's values straight after.
     */
    public PrettyPrinter(PrettyPrinter base) {
        this.rootSeparator = base.rootSeparator;
        this.objectIndenter = NopIndenter.INSTANCE;
        this.arrayIndenter = LineIndenter.DEFAULT;
        this.useSeparatorSpace = true;
        this.objectIndenter = base.objectIndenter;
        this.arrayIndenter = base.arrayIndenter;
        this.useSeparatorSpace = base.useSeparatorSpace;
        this.nestingDepth = base.nestingDepth;
        this.objectSeparator = base.objectSeparator;
        this.colonSeparator = base.colonSeparator;
    }
}
