package com.fenrorio.itheory.core.database.content;

import app.content.query.ContentDao;

import room2.TransactionDatabase;

/**
 * Abstract database whose content tables are reached only through the DAO from contentDao.
 */
public abstract class ContentDatabase extends TransactionDatabase {
    public abstract ContentDao contentDao();
}
