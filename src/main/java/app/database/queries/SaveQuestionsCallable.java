/*
 * Writes the held LocalQuestion array through store.database. A caseIndex of 0 sends it to
 * insertAdapter.r, and any other value sends it to updateAdapter.p. In both branches, db.c() runs
 * first, db.p() runs after the write returns, and db.k() runs in a finally block. Each branch then
 * returns zb.z_2.a.
 */
package app.database.queries;

import java.util.concurrent.Callable;

import app.test.model.LocalQuestion;

public final class SaveQuestionsCallable implements Callable {

    /**
     * 0 selects the insert path, and every other value selects the update path.
     */
    public final int caseIndex;

    public final QuestionStore store;

    public final LocalQuestion[] items;

    public SaveQuestionsCallable(QuestionStore store, LocalQuestion[] questions, int caseIndex) {
        this.caseIndex = caseIndex;
        this.store = store;
        this.items = questions;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        QuestionStore store;
        switch (this.caseIndex) {
            case 0:
                QuestionStore store2 = this.store;
                g4.r_2 db = store2.database;
                db.c();
                try {
                    store2.insertAdapter.r(this.items);
                    // Reached only when r returns normally. If r throws, p is skipped but k still
                    // runs.
                    db.p();
                    return zb.z_2.a;
                } finally {
                    db.k();
                }
            default:
                store = this.store;
                g4.r_2 db2 = store.database;
                db2.c();
                try {
                    store.updateAdapter.p(this.items);
                    // As in case 0, p runs only after a normal return from the adapter call, and k
                    // runs on every path.
                    db2.p();
                    return zb.z_2.a;
                } finally {
                    db2.k();
                }
        }
    }
}
