package com.fenrorio.itheory.core.database.content;

import contentdb.ContentDao;

import room2.TransactionDatabase;

/**
 * Abstract database whose content tables are reached only through the DAO from getContentDao.
 */
public abstract class ContentDatabase extends TransactionDatabase {
    public abstract ContentDao getContentDao();
}
