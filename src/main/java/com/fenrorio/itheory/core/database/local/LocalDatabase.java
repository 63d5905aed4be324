/*
 * Declares the local store as seven abstract getters, each returning one DAO, on top of
 * TransactionDatabase. A concrete subclass must implement every getter, and callers run their
 * queries through the returned objects.
 */
package com.fenrorio.itheory.core.database.local;

import app.database.queries.SessionDao;
import app.database.queries.ConfigDao;
import app.database.queries.QuestionStore;
import app.database.queries.SubscriptionDao;
import app.database.queries.LocalDao;
import app.database.queries.QuestionDao;
import app.database.queries.QuestionStatsDao;

import room2.TransactionDatabase;

public abstract class LocalDatabase extends TransactionDatabase {
    public abstract QuestionStore questionStoreDao();
    public abstract LocalDao localDao();
    public abstract SessionDao sessionDao();
    /**
     * localTestDao returns a QuestionDao; its name does not follow the type it returns.
     */
    public abstract QuestionDao localTestDao();
    public abstract SubscriptionDao subscriptionDao();
    /**
     * Each getter is named after the DAO type it returns, as the DI code calls it.
     */
    public abstract ConfigDao configDao();
    public abstract QuestionStatsDao questionStatsDao();
}
