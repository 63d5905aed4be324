/*
 * Builds an UPDATE that sets sequence on each localquestion row whose code is in codes, binds the
 * values and runs it. It returns the Integer from statement.e(). The SQL is built and bound before
 * db.c() is called. db.k() is called on both the success and the failure path.
 */
package app.database.queries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class UpdateSequenceCallable implements Callable {

    public final ArrayList codes;

    public final int sequence;

    public final QuestionStore store;

    public UpdateSequenceCallable(QuestionStore store, ArrayList codes, int sequence) {
        this.store = store;
        this.codes = codes;
        this.sequence = sequence;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = B2.a_2.x("UPDATE localquestion SET sequence = ? WHERE code IN (");
        ArrayList codes = this.codes;
        K5.i_2.h(builder, codes.size());
        builder.append(")");
        String sql = builder.toString();
        QuestionStore questionStore = this.store;
        l4.k_2 statement = questionStore.database.d(sql);
        statement.u(1, this.sequence);
        Iterator iterator = codes.iterator();
        // Parameter indices start at 1, and sequence takes index 1, so codes bind from 2 in
        // iteration order. For example, three codes take indices 2, 3 and 4.
        int i = 2;
        while (iterator.hasNext()) {
            statement.g(i, (String) iterator.next());
            i++;
        }
        g4.r_2 db = questionStore.database;
        db.c();
        try {
            int updateOrDelete = statement.e();
            db.p();
            db.k();
            return Integer.valueOf(updateOrDelete);
        } catch (Throwable th) {
            db.k();
            throw th;
        }
    }
}
