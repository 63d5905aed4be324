/*
 * Binds one entity's fields to the positional parameters of an insert statement and picks the
 * table by kind. Kind 0 inserts into achievements and skips rows that hit a constraint conflict;
 * any other kind inserts into license and replaces conflicting rows. c() supplies the SQL and n()
 * fills its parameters from the entity, so the parameter indexes in n() must follow the column
 * order in c().
 */
package app.database.queries;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;
import app.test.model.LicenseType;
import app.test.model.LocalAchievement;
import app.test.model.LocalLicense;

public final class InsertAdapter extends g4.i_2 {

    /**
     * Must be a LocalDao when kind is 0 and a SubscriptionDao otherwise, because n() casts it to
     * reach the enum converter.
     */
    public final Object owner;
    public final int kind;

    public InsertAdapter(Object owner, LocalDatabase_Impl localDatabase, int kind) {
        super(localDatabase);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `achievements` (`unlocked`,`config`,`achievement`,`date`,`id`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `license` (`type`,`validUntil`,`group`,`id`,`started`,`purchaseId`,`voucherId`,`renewing`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void n(l4.k_2 statement, Object entity) {
        switch (kind) {
            case 0:
                LocalAchievement localAchievement = (LocalAchievement) entity;
                // Booleans are bound as 1L or 0L. The enum is bound as the string from
                // testTypeToString, which throws for an unmapped value.
                statement.u(1, localAchievement.unlocked ? 1L : 0L);
                statement.g(2, localAchievement.config);
                statement.g(3, LocalDao.testTypeToString((LocalDao) owner, localAchievement.achievement));
                statement.u(4, localAchievement.date);
                Long achievementId = localAchievement.id;
                // A null id goes through I(5) instead of u.
                if (achievementId == null) {
                    statement.I(5);
                } else {
                    statement.u(5, achievementId.longValue());
                }
                break;
            default:
                LocalLicense localLicense = (LocalLicense) entity;
                LicenseType type = localLicense.type;
                statement.g(1, SubscriptionDao.toDbValue((SubscriptionDao) owner, type));
                statement.u(2, localLicense.validUntil);
                statement.g(3, localLicense.group);
                Long licenseId = localLicense.id;
                if (licenseId == null) {
                    statement.I(4);
                } else {
                    statement.u(4, licenseId.longValue());
                }
                statement.u(5, localLicense.started);
                // Nullable string columns follow the same pattern: I(n) when null, g(n) otherwise.
                String purchaseId = localLicense.purchaseId;
                if (purchaseId == null) {
                    statement.I(6);
                } else {
                    statement.g(6, purchaseId);
                }
                String voucherId = localLicense.voucherId;
                if (voucherId == null) {
                    statement.I(7);
                } else {
                    statement.g(7, voucherId);
                }
                statement.u(8, localLicense.renewing ? 1L : 0L);
                break;
        }
    }
}
