package com.fenrorio.itheory.core.database.local;

import localdb.BookmarkDao;
import app.database.queries.ConfigDao;
import localdb.HistoryDao;
import localdb.RankingDao;
import localdb.RecordDao;
import localdb.SettingDao;
import localdb.StatisticsDao;

import room2.TransactionDatabase;

/**
 * Abstract database for local data, exposing one DAO per table group.
 */
public abstract class LocalDatabase extends TransactionDatabase {
    public abstract HistoryDao getHistoryDao();
    public abstract RecordDao getRecordDao();
    public abstract BookmarkDao getFavoriteDao();
    public abstract SettingDao getSettingDao();
    public abstract RankingDao getRankDao();
    /**
     * Getter names do not match the DAO types: getStatDao returns ConfigDao and getAnswerDao
     * returns StatisticsDao.
     */
    public abstract ConfigDao getStatDao();
    public abstract StatisticsDao getAnswerDao();
}
