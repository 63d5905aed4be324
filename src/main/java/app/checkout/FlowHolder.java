/*
 * Immutable wrapper holding one SearchDataHolder reference, set at construction.
 */
package app.checkout;

import A.SearchDataHolder;

public final class FlowHolder {
    public final SearchDataHolder delegate;

    public FlowHolder(SearchDataHolder delegate) {
        this.delegate = delegate;
    }
}
