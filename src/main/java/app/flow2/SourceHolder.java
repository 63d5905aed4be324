package app.flow2;

import source.Source;

/**
 * Holds one Source, which is fixed at construction.
 */
public final class SourceHolder {
    public final Source source;

    public SourceHolder(Source sourceFlow) {
        this.source = sourceFlow;
    }
}
