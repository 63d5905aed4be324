/*
 * Runs a pooled statement with a time and a key bound to its two parameters and returns Unit. The
 * statement is taken from dao.mapper, run between the database's c() and k() calls, and handed
 * back through statementPool.k() even when running it throws.
 */
package app.content.query;

import java.util.concurrent.Callable;

import kotlin.Unit;

import g4.r_2;

import l4.k_2;

public final class SetTimestampCallable implements Callable {
    public final ContentDao dao;
    public final long time;
    public final String key;

    public SetTimestampCallable(ContentDao dao, long time, String key) {
        this.dao = dao;
        this.time = time;
        this.key = key;
    }

    @Override
    public final Object call() {
        L0.a_2 statementPool = dao.mapper;
        r_2 transactionDatabase = dao.database;
        k_2 statement = statementPool.a();
        statement.u(1, time);
        statement.g(2, key);
        try {
            transactionDatabase.c();
            try {
                statement.e();
                // p() is reached only if e() returned without throwing.
                transactionDatabase.p();
            } finally {
                transactionDatabase.k();
            }
        } finally {
            statementPool.k(statement);
        }
        return Unit.INSTANCE;
    }
}
