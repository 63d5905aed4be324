package pipeline;

import model.Element;

/**
 * Mutable holder for two elements.
 */
public final class ElementPair {
    /**
     * Both fields start null and can be replaced at any time.
     */
    public Element first;
    public Element second;
}
