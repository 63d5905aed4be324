/*
 * Gives the notification store two abstract DAO getters, and a concrete subclass must implement
 * both; trainerDao returns the concrete TrainerDaoImpl.
 */
package com.fenrorio.itheory.notifications.database;

import room2.TransactionDatabase;

import notificationdb.NotificationDao;
import dao.TrainerDaoImpl;

public abstract class NotificationDatabase extends TransactionDatabase {
    public abstract NotificationDao notificationDao();
    public abstract TrainerDaoImpl trainerDao();
}
