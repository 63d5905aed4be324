/*
 * Gives search storage one abstract getter, returning a ConnectionTask, that every concrete
 * subclass must implement.
 */
package com.fenrorio.itheory.core.database.search;

import db.ConnectionTask;

import room2.TransactionDatabase;

public abstract class SearchDatabase extends TransactionDatabase {
    public abstract ConnectionTask getSearchDao();
}
