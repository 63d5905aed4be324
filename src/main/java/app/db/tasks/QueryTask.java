/*
 * Runs one of several jobs chosen by the `kind` fixed at construction, taking the objects that job
 * needs from the untyped fields `source` and `input`. Most kinds run a prepared `SqlStatement`
 * against a DAO's database and map cursor rows into model objects, returning a list, a single
 * object, a boolean, or null when no row matches. Kind 0 builds a map of package and version
 * details, kind 1 connects a client and fetches a payload, and kind 8 pages through owned
 * subscription purchases from a billing service and hands the outcome to a listener. Kinds 5, 9
 * and the default release their statement at the end of `call()`, while kinds 2, 3, 4, 6 and 7
 * release it in `finalize()`. Each branch casts `source` and `input` to the types it needs, so a
 * task built with objects that do not match its kind throws `ClassCastException` when called.
 */
package app.db.tasks;

import app.achievements.BundleParser;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.Purchase;

import app.database.queries.ConfigDao;
import app.database.queries.LocalDao;
import app.database.queries.QuestionStatsDao;
import app.database.queries.QuestionStore;
import app.database.queries.SubscriptionDao;
import app.model.ItemCategory;
import app.test.model.CategoryStatistic;
import app.test.model.LicenseType;
import app.test.model.LocalAchievement;
import app.test.model.LocalInfo;
import app.test.model.LocalLicense;
import billing.BillingClientImpl;
import billing.BillingResponseCodes;
import billing.ResponseCode;
import cursors.CursorQueries;
import notificationdao.NotificationDateSource;
import notificationdao.NotificationSource;
import notificationdata.NotificationDate;
import notificationdata.NotificationEntry;
import pool.ObjectPool;
import purchases.PurchaseResponseListener;
import room.RelationCallback;
import room.StoredSet;
import room2.SqlStatement;
import room2.TransactionDatabase;
import storage.CursorColumns;
import storage.LevelKind;
import storage.ProgressState;
import util.ResultKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Declared as a raw `Callable`, so callers receive a plain `Object` and must cast it to what their
 * kind returns: a map, a `FetchResult`, a list, a single model object or null, a `Boolean`, or
 * null for kind 8.
 */
public final class QueryTask implements Callable {
    /**
     * Selects the branch of `call()` and of `finalize()`; 0 to 9 have their own branches and any
     * other value, negative ones included, takes the default notification-date branch.
     */
    public final int kind;
    /**
     * For the database kinds this is the `SqlStatement` to run; for kind 0 it is the
     * `ContentHost`, for kind 1 the `FetchRequest`, and for kind 8 the `PurchaseResponseListener`
     * that receives the result.
     */
    public Object source;
    /**
     * For the database kinds this is the DAO whose database is queried; for kind 0 it is the
     * package name, for kind 1 the `AppMeasurementHost`, and for kind 8 the `BillingClientImpl`.
     */
    public Object input;

    /**
     * Leaves `source` and `input` null with kind 0, so both must be assigned before `call()`,
     * because the kind 0 branch casts and dereferences them.
     */
    public QueryTask() {
        kind = 0;
    }

    @Override
    public final Object call() {
        // Each case reads only the two fields and its own locals, so a task object can be called
        // again with the same result as long as its fields are unchanged.
        switch (kind) {
            case 0: {
                // The map always gets `platform`, `package_name` and `gmp_version`; the version
                // entries are added only when a stored entity exists for the package.
                HashMap<String, Object> my = new HashMap<>();
                ContentHost dao = (ContentHost) source;
                String packageName = (String) input;

                EventProcessor entity = dao.contentDao().findEvent(packageName);
                my.put("platform", "android");
                my.put("package_name", packageName);
                // A fixed `long`, boxed as `Long`, not taken from any stored data.
                my.put("gmp_version", 106000L);

                if (entity != null) {
                    String version = entity.appVersion();
                    // `app_version` is skipped when the entity has no version string, while the
                    // two integer versions are added whenever the entity exists.
                    if (version != null) my.put("app_version", version);
                    my.put("app_version_int", entity.appVersionInt());
                    my.put("dynamite_version", entity.dynamiteVersion());
                }
                return my;
            }
            case 1: {
                AppMeasurementHost host = (AppMeasurementHost) input;
                // The client is connected before `fetch` is called, and the fetched value is
                // wrapped in a `FetchResult` for the caller.
                AppMeasurementHost.client(host).connect();
                return new FetchResult(AppMeasurementHost.client(host).fetch(((FetchRequest)source).payload));
            }
            case 2: {
                // Results go two ways: the relation maps are passed to `parent` through its
                // setters, and the list of `StoredSet` rows is returned.
                RelationCallback parent = (RelationCallback) input;
                List result = null;
                SqlStatement q = (SqlStatement) source;

                // The cast requires `parent.database` to be a `WorkDatabase_Impl`; both cursor
                // passes run inside one transaction begun here.
                TransactionDatabase __db = ((WorkDatabase_Impl)parent.database);
                __db.beginTransaction();
                try {
                    Cursor _cursor = CursorQueries.query(__db, q, true);
                    try {
                        // Column 0 holds the row id and also serves as the key of both relation
                        // maps.
                        final int _cursorIndexOfId = 0;
                        // The two maps are filled the same way, each distinct id getting its own
                        // list in each map.
                        final HashMap _map = new HashMap();
                        final HashMap _map_1 = new HashMap();

                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfId);
                            // A repeated id reuses the list already stored, so rows with ids "a",
                            // "a", "b" leave each map with two keys. A null id becomes a null key,
                            // which `HashMap` accepts.
                            ArrayList _collection = (ArrayList) _map.get(_tmpKey);
                            if (_collection == null) {
                                _collection = new ArrayList();
                                _map.put(_tmpKey, _collection);
                            }
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            ArrayList _collection_1 = (ArrayList) _map_1.get(_tmpKey_1);
                            if (_collection_1 == null) {
                                _collection_1 = new ArrayList();
                                _map_1.put(_tmpKey_1, _collection_1);
                            }
                        }

                        // Rewinds to before the first row; without it the second loop's first
                        // `moveToNext()` would fail at the end of the cursor and the result would
                        // be empty.
                        _cursor.moveToPosition(-1);
                        // The maps are given to `parent` before the second pass, and the same map
                        // objects are read again below. Any lists `parent` adds to while holding
                        // them are the ones the items receive.
                        parent.setFirstRelations(_map);
                        parent.setSecondRelations(_map_1);

                        // Sized to the row count so the list does not grow while rows are added.
                        final ArrayList<StoredSet> _result = new ArrayList<StoredSet>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _tmpId;
                            // A null id is kept as null rather than read as a string.
                            if (_cursor.isNull(0)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(0);
                            }
                            final int _tmpKind;
                            // Columns are read by fixed position, not by name, so the query's
                            // column order must match: 0 id, 1 kind, 2 progress blob, 3 total, 4
                            // current, 5 to 12 level parts, and 13 to 21 the remaining values.
                            _tmpKind = ResultKt.toKind(_cursor.getInt(1));
                            final ProgressState _tmpProgress;
                            final byte[] _tmp;
                            if (_cursor.isNull(2)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getBlob(2);
                            }
                            // A null blob is passed on as null, so `fromBlob` must handle null.
                            _tmpProgress = ProgressState.fromBlob(_tmp);
                            final int _tmpTotal;
                            _tmpTotal = _cursor.getInt(3);
                            final int _tmpCurrent;
                            _tmpCurrent = _cursor.getInt(4);
                            final long _tmpPlayed;
                            // Columns 13 to 21 are read out of order here, before 5 to 12, which
                            // does not matter because each read is by position.
                            _tmpPlayed = _cursor.getLong(13);
                            final long _tmpEntry;
                            _tmpEntry = _cursor.getLong(14);
                            final long _tmpStarted;
                            _tmpStarted = _cursor.getLong(15);
                            final int _tmpPolicy;
                            _tmpPolicy = ResultKt.toPolicy(_cursor.getInt(16));
                            final long _tmpDelay;
                            _tmpDelay = _cursor.getLong(17);
                            final long _tmpUpdated;
                            _tmpUpdated = _cursor.getLong(18);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(19);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(20);
                            final int _tmpXp;
                            _tmpXp = _cursor.getInt(21);
                            final LevelKind _tmpCategory;
                            final int _tmpLevel;
                            final int _tmp_3;
                            // Columns 5 to 12 feed the `LevelKind`: a converted level, four flags,
                            // two longs and a set.
                            _tmp_3 = _cursor.getInt(5);
                            _tmpLevel = ResultKt.toLevel(_tmp_3);
                            final boolean _result_4;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(6);
                            // Each flag column is an integer, where 0 gives false and any other
                            // value, such as 1 or 2, gives true.
                            _result_4 = _tmp_4 != 0;
                            final boolean _result_5;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(7);
                            _result_5 = _tmp_5 != 0;
                            final boolean _result_6;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(8);
                            _result_6 = _tmp_6 != 0;
                            final boolean _result_7;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(9);
                            _result_7 = _tmp_7 != 0;
                            final long _tmp_8;
                            _tmp_8 = _cursor.getLong(10);
                            final long _tmp_9;
                            _tmp_9 = _cursor.getLong(11);
                            final LinkedHashSet _result_10;
                            final byte[] _tmp_10;
                            if (_cursor.isNull(12)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getBlob(12);
                            }
                            // Column 12 may be null; the blob or null goes to `toSet`, which
                            // yields the `LinkedHashSet`.
                            _result_10 = ResultKt.toSet(_tmp_10);
                            _tmpCategory = new LevelKind(
                                    _tmpLevel,
                                    _result_4,
                                    _result_5,
                                    _result_6,
                                    _result_7,
                                    _tmp_8,
                                    _tmp_9,
                                    _result_10
                            );
                            final ArrayList _collection_2;
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            final ArrayList _tmp_11;
                            // Looks up the list registered in the first pass for this row's id, so
                            // every item with the same id shares one list object in each map.
                            _tmp_11 = (ArrayList) _map.get(_tmpKey_2);
                            // If no list is found, the item gets its own new empty list, which is
                            // not put into the map.
                            if (_tmp_11 == null) {
                                _collection_2 = new ArrayList();
                            } else {
                                _collection_2 = _tmp_11;
                            }
                            final ArrayList _collection_3;
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                            final ArrayList _tmp_12;
                            _tmp_12 = (ArrayList) _map_1.get(_tmpKey_3);
                            if (_tmp_12 == null) {
                                _collection_3 = new ArrayList();
                            } else {
                                _collection_3 = _tmp_12;
                            }
                            final StoredSet _item = new StoredSet(
                                    _tmpId,
                                    _tmpKind,
                                    _tmpProgress,
                                    _tmpPlayed,
                                    _tmpEntry,
                                    _tmpStarted,
                                    _tmpCategory,
                                    _tmpTotal,
                                    _tmpPolicy,
                                    _tmpDelay,
                                    _tmpUpdated,
                                    _tmpOrder,
                                    _tmpCurrent,
                                    _tmpDuration,
                                    _tmpXp,
                                    _collection_2,
                                    _collection_3
                            );
                            _result.add(_item);
                        }
                        result = _result;
                        // Reached only after every row has been mapped; an exception in mapping
                        // skips it and goes straight through the two `finally` blocks.
                        __db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs whether or not the reads succeeded, after the cursor has been closed in
                    // the inner `finally`.
                    __db.endTransaction();
                }
                return result;
            }
            case 3: {
                // Maps every row to a `LocalAchievement`; an empty cursor yields an empty list,
                // not null.
                List result = null;
                LocalDao dao = (LocalDao) input;
                SqlStatement sqLiteQuery = (SqlStatement) source;
                // Unlike kind 2, this query runs with the `false` flag and without a transaction.
                final Cursor _cursor = CursorQueries.query(dao.database, sqLiteQuery, false);
                try {
                    // Columns are found by name here, so their order in the query does not matter.
                    final int _cursorIndexOfUnlocked = CursorColumns.indexOf(_cursor, "unlocked");
                    final int _cursorIndexOfConfig = CursorColumns.indexOf(_cursor, "config");
                    final int _cursorIndexOfAchievement = CursorColumns.indexOf(_cursor, "achievement");
                    final int _cursorIndexOfDate = CursorColumns.indexOf(_cursor, "date");
                    final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
                    final List<LocalAchievement> _result = new ArrayList<LocalAchievement>(_cursor.getCount());
                    LocalAchievement _item;
                    while (_cursor.moveToNext()) {
                        final boolean _tmpUnlocked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
                        _tmpUnlocked = _tmp != 0;
                        final String _tmpConfig;
                        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                        final ItemCategory _tmpAchievement;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAchievement);
                        // The stored text becomes an `ItemCategory` through a static helper on the
                        // DAO class, which is given the DAO instance.
                        _tmpAchievement = LocalDao.stringToTestType(dao, _tmp_1);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final Long _tmpId;
                        // A null id stays null in the boxed `Long`; calling `getLong` would
                        // instead return 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item = new LocalAchievement(_tmpUnlocked, _tmpConfig, _tmpAchievement, _tmpDate, _tmpId);
                        _result.add(_item);
                    }
                    result = _result;
                } finally {
                    _cursor.close();
                }
                // The statement is not released here; `finalize()` releases it for this kind.
                return result;
            }
            case 4: {
                // Reads six integers by position from the first row only and ignores any later
                // rows.
                CategoryStatistic result = null;
                QuestionStatsDao dao = (QuestionStatsDao) input;
                SqlStatement roomSQLiteQuery = (SqlStatement) source;
                final Cursor _cursor = CursorQueries.query(dao.database, roomSQLiteQuery, false);
                try {
                    if (_cursor.moveToFirst()) {
                        final int _result_attempted;
                        _result_attempted = _cursor.getInt(0);
                        final int _result_correct;
                        _result_correct = _cursor.getInt(1);
                        final int _result_wrong;
                        _result_wrong = _cursor.getInt(2);
                        final int _result_error;
                        _result_error = _cursor.getInt(3);
                        final int _result_total;
                        _result_total = _cursor.getInt(4);
                        final int _result_good;
                        _result_good = _cursor.getInt(5);
                        // The seventh constructor argument is always passed as null here.
                        result = new CategoryStatistic(
                                _result_attempted,
                                _result_correct,
                                _result_wrong,
                                _result_error,
                                _result_total,
                                _result_good,
                                null
                        );
                    } else {
                        // A query that returns no row gives null, not a zeroed statistic.
                        result = null;
                    }
                } finally {
                    _cursor.close();
                }
                return result;
            }
            case 5: {
                // Maps only the first row to a `LocalInfo`; extra rows are ignored and an empty
                // result gives null.
                LocalInfo result = null;
                ConfigDao dao = (ConfigDao) input;
                SqlStatement statement = (SqlStatement) source;

                final Cursor __cursor = CursorQueries.query(dao.database, statement, false);
                try {
                    final int __cursorIndexOfId = CursorColumns.indexOf(__cursor, "id");
                    final int __cursorIndexOfVersion = CursorColumns.indexOf(__cursor, "version");
                    final int __cursorIndexOfUpdated = CursorColumns.indexOf(__cursor, "updated");
                    if (__cursor.moveToFirst()) {
                        final Long __tmpId;
                        if (__cursor.isNull(__cursorIndexOfId)) {
                            __tmpId = null;
                        } else {
                            __tmpId = __cursor.getLong(__cursorIndexOfId);
                        }
                        final String __tmpVersion;
                        __tmpVersion = __cursor.getString(__cursorIndexOfVersion);
                        final long __tmpUpdated;
                        __tmpUpdated = __cursor.getLong(__cursorIndexOfUpdated);
                        result = new LocalInfo(__tmpId, __tmpVersion, __tmpUpdated);
                    } else {
                        result = null;
                    }
                } finally {
                    __cursor.close();
                    // The statement is released right after the cursor closes, even when reading
                    // throws, so `finalize()` does nothing for this kind.
                    statement.release();
                }
                return result;
            }
            case 6: {
                List result = null;
                // Maps every row to a `LocalLicense`; an empty cursor yields an empty list.
                SubscriptionDao dao = (SubscriptionDao) input;
                SqlStatement __statement = (SqlStatement) source;

                final Cursor __cursor = CursorQueries.query(dao.database, __statement, false);
                try {
                    final int __cursorIndexOfType = CursorColumns.indexOf(__cursor, "type");
                    final int __cursorIndexOfValidUntil = CursorColumns.indexOf(__cursor, "validUntil");
                    final int __cursorIndexOfGroup = CursorColumns.indexOf(__cursor, "group");
                    final int __cursorIndexOfId = CursorColumns.indexOf(__cursor, "id");
                    final int __cursorIndexOfStarted = CursorColumns.indexOf(__cursor, "started");
                    final int __cursorIndexOfPurchaseId = CursorColumns.indexOf(__cursor, "purchaseId");
                    final int __cursorIndexOfVoucherId = CursorColumns.indexOf(__cursor, "voucherId");
                    final int __cursorIndexOfRenewing = CursorColumns.indexOf(__cursor, "renewing");
                    final List<LocalLicense> __result = new ArrayList<LocalLicense>(__cursor.getCount());
                    LocalLicense _item;
                    while (__cursor.moveToNext()) {
                        final LicenseType __tmpType;
                        final String __tmp;
                        __tmp = __cursor.getString(__cursorIndexOfType);
                        // The stored type text is turned into a `LicenseType` through the DAO's
                        // static helper, in the same way kind 3 converts its category.
                        __tmpType = SubscriptionDao.fromDbValue(dao, __tmp);
                        final long __tmpValidUntil;
                        __tmpValidUntil = __cursor.getLong(__cursorIndexOfValidUntil);
                        final String __tmpGroup;
                        __tmpGroup = __cursor.getString(__cursorIndexOfGroup);
                        final Long __tmpId;
                        if (__cursor.isNull(__cursorIndexOfId)) {
                            __tmpId = null;
                        } else {
                            __tmpId = __cursor.getLong(__cursorIndexOfId);
                        }
                        final long __tmpStarted;
                        __tmpStarted = __cursor.getLong(__cursorIndexOfStarted);
                        final String __tmpPurchaseId;
                        // `purchaseId` and `voucherId` may be null and are checked before reading,
                        // while `type` and `group` are read directly.
                        if (__cursor.isNull(__cursorIndexOfPurchaseId)) {
                            __tmpPurchaseId = null;
                        } else {
                            __tmpPurchaseId = __cursor.getString(__cursorIndexOfPurchaseId);
                        }
                        final String __tmpVoucherId;
                        if (__cursor.isNull(__cursorIndexOfVoucherId)) {
                            __tmpVoucherId = null;
                        } else {
                            __tmpVoucherId = __cursor.getString(__cursorIndexOfVoucherId);
                        }
                        final boolean __tmpRenewing;
                        final int __tmp_1;
                        __tmp_1 = __cursor.getInt(__cursorIndexOfRenewing);
                        // An integer column turned into a boolean: 0 gives false and any other
                        // value gives true.
                        __tmpRenewing = __tmp_1 != 0;
                        _item = new LocalLicense(__tmpType, __tmpValidUntil, __tmpGroup, __tmpId, __tmpStarted, __tmpPurchaseId, __tmpVoucherId, __tmpRenewing);
                        __result.add(_item);
                    }
                    result = __result;
                } finally {
                    // Only the cursor is closed here; the statement is left for `finalize()`.
                    __cursor.close();
                }
                return result;
            }
            case 7: {
                // Gives true only when a first row exists and its first column is nonzero: a first
                // cell of 3 gives true, and 0 or no row at all gives false.
                boolean result = false;
                QuestionStore dao = (QuestionStore) input;
                SqlStatement statement = (SqlStatement) source;

                final Cursor _cursor = CursorQueries.query(dao.database, statement, false);
                try {
                    final boolean __result_0;
                    final int _item;
                    if (_cursor.moveToFirst()) {
                        _item = _cursor.getInt(0);
                        __result_0 = (_item != 0);
                    } else {
                        __result_0 = false;
                    }
                    result = __result_0;
                } finally {
                    _cursor.close();
                }
                return result;
            }
            case 8: {
                // Builds one result from the billing client and passes it to the listener in
                // `source`; the branch itself returns null.
                BillingClientImpl billing = (BillingClientImpl) input;
                billing.getClass();

                com.google.android.gms.internal.play_billing.t0_2.g("BillingClient", "Querying owned items, item type: ".concat("subs"));
                List arrayList = new ArrayList();
                // The two support flags are read once, and the extra parameters built from them
                // are reused for every page.
                boolean subscriptionsSupported = billing.subscriptionsSupported;
                boolean updateSupported = billing.subscriptionsUpdateSupported;
                billing.paramsHelper.getClass();
                billing.paramsHelper.getClass();
                Long sessionId = billing.sessionId;
                Bundle extraParams = com.google.android.gms.internal.play_billing.t0_2.c(billing.clientConfig, subscriptionsSupported, updateSupported, sessionId);
                // Null for the first request; after each page it holds the token that page
                // returned, which asks for the next page.
                String continuationToken = null;
                com.google.android.gms.internal.measurement.C_2 result;

                // Pages through the owned purchases until no continuation token is left
                queryLoop:
                while (true) {
                    Bundle bundle;
                    try {
                        com.google.android.gms.internal.play_billing.d_2 service;
                        // The service reference is copied under `serviceLock` and the copy is used
                        // for this page's call.
                        synchronized (billing.serviceLock) {
                            service = billing.service;
                        }

                        // If the service is gone, the loop stops with a disconnected result and no
                        // purchases are delivered.
                        if (service == null) {
                            result = billing.buildResult(BillingResponseCodes.DISCONNECTED, 119, "Service has been reset to null", null);
                            break;
                        }

                        if (billing.subscriptionsSupported) {
                            // Uses 19 when `subscriptionsUpdateSupported` is true and 9 when it is
                            // false.
                            int apiVersion = true != billing.subscriptionsUpdateSupported ? 9 : 19;
                            String packageName = billing.context.getPackageName();
                            bundle = ((com.google.android.gms.internal.play_billing.b_2) service).L(apiVersion, packageName, continuationToken, extraParams);
                        } else {
                            String packageName2 = billing.context.getPackageName();
                            bundle = ((com.google.android.gms.internal.play_billing.b_2) service).K(packageName2, continuationToken);
                        }
                    } catch (DeadObjectException deadException) {
                        result = billing.buildResult(BillingResponseCodes.DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", deadException);
                        break;
                    } catch (Exception exception) {
                        result = billing.buildResult(BillingResponseCodes.ERROR, 52, "Got exception trying to get purchases try to reconnect", exception);
                        break;
                    }

                    // The response code is read from the parsed bundle before any list in it is
                    // used.
                    ObjectPool parsed = BundleParser.parse(bundle);
                    ResponseCode responseCode = parsed.getCallback();
                    // Any code other than OK ends the loop with that code, discarding purchases
                    // already collected.
                    if (responseCode != BillingResponseCodes.OK) {
                        result = billing.buildResult(responseCode, parsed.count(), "Purchase bundle invalid", null);
                        break;
                    }

                    // Reset for each page, so the error below is reported at most once per page,
                    // however many purchases on it lack a token.
                    boolean missingToken = false;
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> stringArrayList2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> stringArrayList3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    // The item, data and signature lists are read in step by index, so entry i of
                    // each belongs to the same purchase, and the loop runs over the data list's
                    // size.
                    for (int index = 0; index < stringArrayList2.size(); index++) {
                        String purchaseData = stringArrayList2.get(index);
                        String signature = stringArrayList3.get(index);
                        com.google.android.gms.internal.play_billing.t0_2.g("BillingClient", "Sku is owned: ".concat(String.valueOf((String) stringArrayList.get(index))));
                        try {
                            Purchase purchase = new Purchase(purchaseData, signature);
                            // A purchase with an empty or null token is still added to the list;
                            // the gap is only flagged.
                            if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                                com.google.android.gms.internal.play_billing.t0_2.h("BillingClient", "BUG: empty/null token!");
                                missingToken = true;
                            }
                            arrayList.add(purchase);
                        } catch (JSONException jsonException) {
                            result = billing.buildResult(BillingResponseCodes.ERROR, 51, "Got an exception trying to decode the purchase!", jsonException);
                            break queryLoop;
                        }
                    }
                    // Raised after the page's purchases have been added, so reporting the missing
                    // token does not stop paging.
                    if (missingToken) {
                        billing.reportError(26, 9, BillingResponseCodes.ERROR);
                    }
                    continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
                    com.google.android.gms.internal.play_billing.t0_2.g("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // Null and empty strings both end paging; otherwise the loop asks for the next
                    // page with this token.
                    if (TextUtils.isEmpty(continuationToken)) {
                        // The OK result carries `arrayList`, which holds the purchases from every
                        // page fetched.
                        result = new com.google.android.gms.internal.measurement.C_2(BillingResponseCodes.OK, 7, arrayList, false);
                        break;
                    }
                }
                // When `B()` gives a non-null value, the listener receives it with `z()`;
                // otherwise the listener receives `z()` with `X_2.g`.
                if (result.B() != null) {
                    ((PurchaseResponseListener) source).onQueryResult(result.z(), result.B());
                } else {
                    PurchaseResponseListener listener = (PurchaseResponseListener) source;
                    ResponseCode code = result.z();
                    com.google.android.gms.internal.play_billing.D_2 defaultList = com.google.android.gms.internal.play_billing.G_2.c;
                    listener.onQueryResult(code, com.google.android.gms.internal.play_billing.X_2.g);
                }
                // The result reaches the caller only through the listener, never as the return
                // value.
                return null;
            }
            case 9: {
                // Maps every row to a `NotificationEntry`; an empty cursor yields an empty list.
                List result = null;
                NotificationSource dao = (NotificationSource) input;
                SqlStatement statement = (SqlStatement) source;

                final Cursor _cursor = CursorQueries.query(dao.database, statement, false);
                try {
                    final int _cursorIndexOfTitle = CursorColumns.indexOf(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorColumns.indexOf(_cursor, "message");
                    final int _cursorIndexOfIcon = CursorColumns.indexOf(_cursor, "icon");
                    final int _cursorIndexOfDeeplink = CursorColumns.indexOf(_cursor, "deeplink");
                    final int _cursorIndexOfSilent = CursorColumns.indexOf(_cursor, "silent");
                    final int _cursorIndexOfPriority = CursorColumns.indexOf(_cursor, "priority");
                    final int _cursorIndexOfShown = CursorColumns.indexOf(_cursor, "shown");
                    final int _cursorIndexOfClicked = CursorColumns.indexOf(_cursor, "clicked");
                    final int _cursorIndexOfChannel = CursorColumns.indexOf(_cursor, "channel");
                    final int _cursorIndexOfDate = CursorColumns.indexOf(_cursor, "date");
                    final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
                    final List<NotificationEntry> _result = new ArrayList<NotificationEntry>(_cursor.getCount());
                    NotificationEntry _item;
                    while (_cursor.moveToNext()) {
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final Integer _tmpIcon;
                        // `icon`, `deeplink` and `id` are checked for null before reading;
                        // `title`, `message` and `channel` are read directly.
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                        }
                        final String _tmpDeeplink;
                        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                            _tmpDeeplink = null;
                        } else {
                            _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
                        }
                        final boolean _tmpSilent;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSilent);
                        _tmpSilent = _tmp_1 != 0;
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final boolean _tmpShown;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfShown);
                        _tmpShown = _tmp_2 != 0;
                        final boolean _tmpClicked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClicked);
                        _tmpClicked = _tmp_3 != 0;
                        final String _tmpChannel;
                        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item = new NotificationEntry(
                                _tmpTitle, _tmpMessage, _tmpIcon, _tmpDeeplink, _tmpSilent, _tmpPriority,
                                _tmpShown, _tmpClicked, _tmpChannel, _tmpDate, _tmpId
                        );
                        _result.add(_item);
                    }
                    result = _result;
                } finally {
                    _cursor.close();
                    // The statement is released in the `finally` block, so it is released even if
                    // mapping a row throws.
                    statement.release();
                }
                return result;
            }
            // Reached for any kind other than 0 to 9, and reads at most one `NotificationDate`.
            default: {
                NotificationDate result = null;
                NotificationDateSource dao = (NotificationDateSource) input;
                SqlStatement statement = (SqlStatement) source;

                final Cursor _cursor = CursorQueries.query(dao.database, statement, false);
                try {
                    final int _cursorIndexOfDate = CursorColumns.indexOf(_cursor, "date");
                    final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
                    // An empty result gives null; when there are several rows, only the first is
                    // read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        result = new NotificationDate(_tmpId, _tmpDate);
                    } else {
                        result = null;
                    }
                } finally {
                    _cursor.close();
                    // Released here as well, so `finalize()` does not release it again for this
                    // kind.
                    statement.release();
                }
                return result;
            }
        }
    }

    // Releases the statement for the kinds whose call() leaves it open
    @Override
    public void finalize() throws Throwable {
        // Only kinds 2, 3, 4, 6 and 7 cast `source` to a `SqlStatement` here; kinds 0, 1 and 8
        // hold other objects in `source`, and kinds 5, 9 and the default have already released
        // theirs.
        switch (kind) {
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
                ((SqlStatement) source).release();
                return;
            default:
                // The release branch above returns without calling `super.finalize()`; only the
                // other kinds reach this call.
                super.finalize();
        }
    }

    /**
     * The parameter order is input, kind, source, which differs from the order the fields are
     * declared in, so callers must pass the DAO or client first and the statement or listener
     * last.
     */
    public QueryTask(Object input, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.input = input;
    }
}
