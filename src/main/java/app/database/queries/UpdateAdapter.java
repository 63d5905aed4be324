/*
 * Binds one entity's fields to an update statement keyed by the entity's own id, with the table
 * chosen by kind. Kind 0 updates achievements with conflicts ignored; any other kind updates
 * license with conflicting rows replaced. It mirrors InsertAdapter column for column and adds one
 * final WHERE parameter, so the SET indexes in n() follow c() and the last index always carries
 * the id again.
 */
package app.database.queries;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;
import app.test.model.LicenseType;
import app.test.model.LocalAchievement;
import app.test.model.LocalLicense;

public final class UpdateAdapter extends g4.UpdateAdapter {

    /**
     * Cast to LocalDao for kind 0 and to SubscriptionDao otherwise; a mismatched owner throws
     * ClassCastException during binding.
     */
    public final Object owner;
    public final int kind;

    public UpdateAdapter(Object owner, LocalDatabase_Impl localDatabase, int kind) {
        super(localDatabase);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "UPDATE OR IGNORE `achievements` SET `unlocked` = ?,`config` = ?,`achievement` = ?,`date` = ?,`id` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR REPLACE `license` SET `type` = ?,`validUntil` = ?,`group` = ?,`id` = ?,`started` = ?,`purchaseId` = ?,`voucherId` = ?,`renewing` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void n(l4.k_2 statement, Object entity) {
        switch (kind) {
            case 0:
                LocalAchievement localAchievement = (LocalAchievement) entity;
                statement.u(1, localAchievement.unlocked ? 1L : 0L);
                statement.g(2, localAchievement.config);
                statement.g(3, LocalDao.testTypeToString((LocalDao) owner, localAchievement.achievement));
                statement.u(4, localAchievement.date);
                Long achievementId = localAchievement.id;
                // The id fills both the SET parameter 5 and the WHERE parameter 6; for id 42 both
                // get 42, so the row keeps its id. A null id binds NULL to the WHERE, and since id
                // = NULL is never true in SQL, nothing is updated.
                if (achievementId == null) {
                    statement.I(5);
                } else {
                    statement.u(5, achievementId.longValue());
                }
                if (achievementId == null) {
                    statement.I(6);
                } else {
                    statement.u(6, achievementId.longValue());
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
                // Reads localLicense.id a second time for WHERE parameter 9, so SET id and WHERE
                // id carry the same value, as in the achievement branch.
                Long whereId = localLicense.id;
                if (whereId == null) {
                    statement.I(9);
                } else {
                    statement.u(9, whereId.longValue());
                }
                break;
        }
    }
}
