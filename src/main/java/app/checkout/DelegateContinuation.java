/*
 * Saved frame for PurchaseResolver.resolvePurchase; on resumption it stores the value and
 * re-enters with a null argument and itself.
 */
package app.checkout;

import Gb.c_2;

public final class DelegateContinuation extends c_2 {
    public int label;
    public final PurchaseResolver owner;
    public Object saved;
    public Object value;

    public DelegateContinuation(PurchaseResolver owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks resumption; the state number stays below it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolvePurchase(null, this);
    }
}
