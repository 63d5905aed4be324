/*
 * Runs a single-parameter statement for one id and returns zb.z_2.a. Kind 0 takes its statement
 * from QuestionDao.updateStatusQuery, kind 1 from QuestionDao.resetStatusQuery, and any other kind
 * from ScopedDao.statementPool, so owner must be of the matching type. In every branch the
 * statement is obtained with a() and bound before c(), and e() runs between c() and p(). The
 * statement then goes back through k() on the same holder, after the inner finally has called k()
 * on the database.
 */
package app.database.queries;

import dao.ScopedDao;
import java.util.concurrent.Callable;

/**
 * Executes a shared statement bound to a single id inside a transaction.
 */
public final class UpdateCallable implements Callable<Object> {

    public final Object owner;
    public final long id;
    public final int kind;

    public UpdateCallable(Object owner, int kind, long id) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                QuestionDao questionDao = (QuestionDao) owner;

                g4.r_2 transactionDatabase = questionDao.database;
                L0.a_2 pool = questionDao.updateStatusQuery;
                l4.k_2 statement = pool.a();
                statement.u(1, id);
                // The nested finally blocks run inner first: the database's k() completes before
                // pool.k(statement), even when e() throws.
                try {
                    transactionDatabase.c();
                    try {
                        statement.e();
                        transactionDatabase.p();
                        return zb.z_2.a;
                    } finally {
                        transactionDatabase.k();
                    }
                } finally {
                    pool.k(statement);
                }
            case 1:
                QuestionDao questionDao2 = (QuestionDao) owner;
                g4.r_2 transactionDatabase2 = questionDao2.database;
                L0.a_2 pool2 = questionDao2.resetStatusQuery;
                l4.k_2 statement2 = pool2.a();
                statement2.u(1, id);
                try {
                    transactionDatabase2.c();
                    try {
                        statement2.e();
                        transactionDatabase2.p();
                        return zb.z_2.a;
                    } finally {
                        transactionDatabase2.k();
                    }
                } finally {
                    pool2.k(statement2);
                }
            default:
                ScopedDao scopedDao = (ScopedDao) owner;
                g4.r_2 transactionDatabase3 = scopedDao.database;
                L0.a_2 pool3 = scopedDao.statementPool;
                l4.k_2 statement3 = pool3.a();
                // The id is always bound at index 1, the statement's first parameter; for example,
                // id 7 is bound at index 1 whatever the kind.
                statement3.u(1, id);
                try {
                    transactionDatabase3.c();
                    try {
                        statement3.e();
                        transactionDatabase3.p();
                        return zb.z_2.a;
                    } finally {
                        transactionDatabase3.k();
                    }
                } finally {
                    pool3.k(statement3);
                }
        }
    }
}
