/*
 * Suspension state for UserDataRepository.fetchProducts, with a ProductList field named source.
 * invokeSuspend stores the resumed result, sets label's sign bit to signal a resume, and calls
 * fetchProducts again with itself.
 */
package app.flow2;

import products.ProductList;
import coroutine2.ContinuationImpl;
import room.UserDataRepository;

public final class FetchProductsContinuation extends ContinuationImpl {
    public final UserDataRepository outer;
    public ProductList source;
    public Object result;
    public int label;

    public FetchProductsContinuation(UserDataRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchProducts(this);
    }
}
