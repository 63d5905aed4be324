/*
 * Runs one of two writes over a list in a QuestionDao's database. Kind 0 treats the list as Long
 * ids and sets synced = 1 on every matching localtest row. Any other kind passes each element to
 * testQuestionInsertAdapter and returns, in input order, the Long values read from the statement
 * after each binding.
 */
package app.database.queries;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MarkSyncedCallable implements Callable<Object> {

    public final QuestionDao database;
    public final ArrayList ids;
    public final int kind;

    public MarkSyncedCallable(QuestionDao questionDao, ArrayList ids, int kind) {
        this.kind = kind;
        this.database = questionDao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The IN list is sized from ids.size(), so ids must not change between building
                // the SQL and binding it.
                StringBuilder builder = B2.a_2.x("UPDATE `localtest` SET synced = 1 WHERE id IN (");
                int size = ids.size();
                K5.i_2.h(builder, size);

                String sql = builder.append(")").toString();
                g4.r_2 transactionDatabase = this.database.database;
                l4.k_2 statement = transactionDatabase.d(sql);
                int index = 1;
                // Binding starts at index 1; with three ids, indexes 1, 2 and 3 are filled.
                for (Long id : (ArrayList<Long>) ids) {
                    statement.u(index, id);
                    index++;
                }

                // The statement is compiled and bound before c(), so only its execution falls
                // between c() and p().
                transactionDatabase.c();
                try {
                    statement.e();
                    transactionDatabase.p();
                    return zb.z_2.a;
                } finally {
                    transactionDatabase.k();
                }
            default:
                QuestionDao questionDao = this.database;
                g4.r_2 transactionDatabase2 = questionDao.database;
                transactionDatabase2.c();
                java.util.List idList;
                try {
                    g4.i_2 writer = questionDao.testQuestionInsertAdapter;
                    Iterable iterable = this.ids;
                    l4.k_2 insertStatement = writer.a();
                    try {
                        java.util.ArrayList mutableResult = new java.util.ArrayList();
                        // One statement from a() is reused for every element and handed to
                        // writer.k() in the finally, even if binding throws; an empty list yields
                        // an empty result.
                        for (Object next : iterable) {
                            writer.n(insertStatement, next);
                            mutableResult.add(Long.valueOf(insertStatement.c()));
                        }
                        idList = mutableResult;
                    } finally {
                        writer.k(insertStatement);
                    }
                    transactionDatabase2.p();
                } finally {
                    transactionDatabase2.k();
                }
                return idList;
        }
    }
}
