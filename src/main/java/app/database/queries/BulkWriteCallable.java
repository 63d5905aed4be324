/*
 * Writes an array of achievements through a LocalDao in one of two ways chosen by kind: 0 passes
 * the array to the DAO's insert adapter, and any other kind passes it to the DAO's update adapter.
 * Both branches place the write between c() and p() on the DAO's database and call k() in a
 * finally block.
 */
package app.database.queries;

import java.util.concurrent.Callable;
import app.test.model.LocalAchievement;

public final class BulkWriteCallable implements Callable<Object> {

    public final LocalDao database;
    public final LocalAchievement[] entities;
    public final int kind;

    public BulkWriteCallable(LocalDao localDao, LocalAchievement[] entities, int kind) {
        this.kind = kind;
        this.database = localDao;
        this.entities = entities;
    }

    /**
     * Returns zb.z_2.a on success; if the adapter throws, p() is skipped while k() still runs.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                LocalDao localDaoImpl = this.database;
                g4.r_2 transactionDatabase = localDaoImpl.database;
                transactionDatabase.c();
                try {
                    localDaoImpl.insertAdapter.r(this.entities);
                    transactionDatabase.p();
                    return zb.z_2.a;
                } finally {
                    transactionDatabase.k();
                }
            default:
                LocalDao localDaoImpl2 = this.database;
                g4.r_2 transactionDatabase2 = localDaoImpl2.database;
                transactionDatabase2.c();
                try {
                    localDaoImpl2.updateAdapter.p(this.entities);
                    transactionDatabase2.p();
                    return zb.z_2.a;
                } finally {
                    transactionDatabase2.k();
                }
        }
    }
}
