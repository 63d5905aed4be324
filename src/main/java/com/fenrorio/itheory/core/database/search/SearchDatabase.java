package com.fenrorio.itheory.core.database.search;

import searchdb.SearchDao;

import room2.TransactionDatabase;

/**
 * Abstract database whose search queries all go through getSearchDao.
 */
public abstract class SearchDatabase extends TransactionDatabase {
    public abstract SearchDao getSearchDao();
}
