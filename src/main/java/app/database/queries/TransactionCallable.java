/*
 * Applies one LocalTest to a QuestionDao's database. Kind 0 hands it to
 * testQuestionUpdateAdapter.handle and returns zb.z_2.a; any other kind passes it to
 * insertAdapter.s and returns the Long it yields. Both calls sit between c() and p(), with k() in
 * a finally.
 */
package app.database.queries;

import java.util.concurrent.Callable;
import app.test.model.LocalTest;

/**
 * Runs a statement inside a database transaction.
 */
public final class TransactionCallable implements Callable<Object> {

    public final QuestionDao database;
    public final LocalTest payload;
    public final int kind;

    public TransactionCallable(QuestionDao database, LocalTest payload, int kind) {
        this.kind = kind;
        this.database = database;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                QuestionDao questionDaoImpl = this.database;
                g4.r_2 transactionDatabase = questionDaoImpl.database;
                transactionDatabase.c();
                try {
                    questionDaoImpl.testQuestionUpdateAdapter.handle(payload);
                    transactionDatabase.p();
                    return zb.z_2.a;
                } finally {
                    transactionDatabase.k();
                }
            default:
                QuestionDao questionDaoImpl2 = this.database;
                g4.r_2 transactionDatabase2 = questionDaoImpl2.database;
                transactionDatabase2.c();
                try {
                    // The Long is captured before p() and k() run, so it is returned only if both
                    // finish without throwing; an exception from s skips p().
                    Long rowId = questionDaoImpl2.insertAdapter.s(payload);
                    transactionDatabase2.p();
                    return rowId;
                } finally {
                    transactionDatabase2.k();
                }
        }
    }
}
