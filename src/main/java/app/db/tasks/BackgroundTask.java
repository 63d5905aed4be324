/*
 * Bundles several unrelated background jobs behind one Callable. The job is chosen by taskId, and
 * its inputs come from the untyped owner, data and source fields. Task 0 prunes stored trigger
 * URIs up to per-source timestamps, then returns all remaining rows for the app. Task 1 writes one
 * config value to a set of local questions. Task 2 fetches product details from the billing
 * service in batches and passes the combined result to a callback. The other ids forward to a
 * launch call, a bundle fetch, a purchase acknowledgement or a JSON handler, and each caller must
 * fill the fields with the types its taskId casts to.
 */
package app.db.tasks;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.s4_2;

import app.database.queries.QuestionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Callable {
    public final int taskId;
    public final Object owner;
    public final Object data;
    public final Object source;

    /**
     * The two constructors take their arguments in different orders: here owner, data, source;
     * below source comes first.
     */
    public BackgroundTask(int taskId, Object owner, Object data, Object source, boolean flag) {
        this.taskId = taskId;
        this.owner = owner;
        this.data = data;
        this.source = source;
    }

    public BackgroundTask(Object source, int taskId, Object owner, Object data) {
        this.taskId = taskId;
        this.owner = owner;
        this.data = data;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (taskId) {
            case 0: {
                EventDispatcher host = (EventDispatcher) source;
                host.service.ensureStarted();
                ServiceGuard svc = host.service;
                svc.getServiceRegistry().syncDelegate();
                s4_2.a();
                MeasurementConfig config = svc.getMeasurementConfig();
                EventParams params = (EventParams) owner;
                // A disabled feature or a missing app id gives a new empty list, never null.
                if (!config.isEnabled(params.appId, MeasurementFlags.TRIGGER_URI_QUERY)) {
                    return new ArrayList();
                }
                String appId = params.appId;
                if (appId == null) {
                    return new ArrayList();
                }
                Bundle bundle = (Bundle) data;
                if (bundle != null) {
                    // Pruning needs both arrays, of equal length, pairing sources[i] with
                    // timestamps[i]. A null sources array skips pruning silently, and a length
                    // mismatch only logs. In both cases the query below still runs.
                    int[] sources = bundle.getIntArray("uriSources");
                    long[] timestamps = bundle.getLongArray("uriTimestamps");
                    if (sources != null) {
                        if (timestamps != null && timestamps.length == sources.length) {
                            for (int i = 0; i < sources.length; i++) {
                                ContentDao dao = svc.database;
                                ServiceGuard.requireInitialized(dao);
                                String[] args = new String[3];
                                args[0] = appId;
                                int source = sources[i];
                                long ts = timestamps[i];
                                j9.z_2.e(appId);
                                dao.syncDelegate();
                                dao.verifyInitialized();
                                try {
                                    SQLiteDatabase db = dao.getDatabase();
                                    args[1] = String.valueOf(source);
                                    args[2] = String.valueOf(ts);
                                    // Deletes this app's rows for the source stamped at or before
                                    // the limit, e.g. source 1 with limit 5000 removes rows at
                                    // 5000 and earlier but keeps 5001.
                                    int deleted = db.delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", args);
                                    dao.getLogger().verbose.log(appId, "Pruned " + deleted + " trigger URIs. appId, source, timestamp", source, ts);
                                } catch (SQLiteException e) {
                                    AppLogger logger = dao.getLogger();
                                    LogValue logValue = AppLogger.wrap(appId);
                                    logger.error.log(logValue, "Error pruning trigger URIs. appId", e);
                                }
                            }
                        } else {
                            svc.getLogger().error.log("Uri sources and timestamps do not match");
                        }
                    }
                }
                ContentDao dao = svc.database;
                ServiceGuard.requireInitialized(dao);
                j9.z_2.e(appId);
                dao.syncDelegate();
                dao.verifyInitialized();
                ArrayList<TriggerUri> arrayList = new ArrayList<>();
                List<TriggerUri> result = arrayList;
                Cursor cursor = null;
                try {
                    try {
                        // Reads every remaining row for the app in rowid order.
                        cursor = dao.getDatabase().query(
                                "trigger_uris", new String[] {
                                        "trigger_uri", "timestamp_millis", "source"
                                }, "app_id=?", new String[] {
                                        appId
                                }, null, null, "rowid", null);
                        // With no rows the cursor is closed and the empty list is returned.
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            return result;
                        }
                        do {
                            String uri = cursor.getString(0);
                            // A null URI column becomes an empty string, so no TriggerUri from
                            // here has a null URI.
                            if (uri == null) uri = "";
                            long timestamp = cursor.getLong(1);
                            int source = cursor.getInt(2);
                            arrayList.add(new TriggerUri(uri, source, timestamp));
                        } while (cursor.moveToNext());
                    } catch (SQLiteException e) {
                        dao.getLogger().error.log(AppLogger.wrap(appId), "Error querying trigger uris. appId", e);
                        result = Collections.emptyList();
                    }
                    if (cursor == null) return result;
                    cursor.close();
                    return result;
                } catch (Throwable th) {
                    if (cursor != null) cursor.close();
                    throw th;
                }
            }
            case 1: {
                StringBuilder sql = B2.a_2.x("UPDATE localquestion SET config = ? WHERE code IN (");
                ArrayList codes = (ArrayList) owner;
                K5.i_2.h(sql, codes.size());
                String query = sql.append(")").toString();
                g4.r_2 database = ((QuestionStore) source).database;
                l4.k_2 statement = database.d(query);
                // data takes index 1 and the codes take indices 2 upward in list order, e.g. codes
                // [a, b] take 2 and 3.
                statement.g(1, (String) data);
                int i = 2;
                for (String code : (ArrayList<String>) codes) {
                    statement.g(i, code);
                    i++;
                }
                database.c();
                try {
                    statement.e();
                    database.p();
                } finally {
                    // k sits in finally, so it runs even when e or p throws.
                    database.k();
                }
                return zb.z_2.a;
            }
            case 2: {
                h5.b_2 client = (h5.b_2) owner;
                h5.j queryParams = (h5.j) data;
                ArrayList<h5.h_2> detailsList = new ArrayList<>();
                // The product type comes from the first product only and is sent with every batch;
                // an empty product list fails here at get(0).
                String productType = ((h5.k_2) queryParams.a.get(0)).b;
                List<h5.k_2> products = queryParams.a;
                int size = products.size();
                A9.g_2 result;
                // Each batch covers start to end with end capped at size, e.g. 45 products give 0
                // to 20, 20 to 40 and 40 to 45.
                int start = 0;
                // products are queried in batches of 20
                batches: while (true) {
                    // Reaching the end of the list builds a result with code 0, an empty message
                    // and the details from all batches.
                    if (start >= size) {
                        result = new A9.g_2(0, "", detailsList);
                        break;
                    }
                    int end = 20 + start;
                    if (end > size) {
                        end = size;
                    }
                    ArrayList<h5.k_2> batch = new ArrayList<>(products.subList(start, end));
                    ArrayList<String> ids = new ArrayList<>();
                    int batchSize = batch.size();
                    for (int k = 0; k < batchSize; k++) {
                        h5.k_2 product = batch.get(k);
                        ids.add(product.a);
                    }
                    Bundle request = new Bundle();
                    // A request carries only the ids of its own batch.
                    request.putStringArrayList("ITEM_ID_LIST", ids);
                    request.putString("playBillingLibraryVersion", client.c);
                    Bundle response;
                    try {
                        if (false) throw (DeadObjectException) null;
                        com.google.android.gms.internal.play_billing.d_2 service;
                        // h is read under the lock on a; a null value ends the whole query with
                        // code 119 and no retry.
                        synchronized (client.a) {
                            service = client.h;
                        }
                        if (service == null) {
                            result = client.m(h5.x_2.k, 119, "Service has been reset to null.", null);
                            break batches;
                        }
                        // API version is 20 when s is true and 17 otherwise.
                        int apiVersion = client.s != true ? 17 : 20;
                        String packageName = client.f.getPackageName();
                        if (client.r) {
                            client.u.getClass();
                        }
                        String version = client.c;
                        client.h();
                        client.h();
                        client.h();
                        client.h();
                        long clientValue = client.y;
                        Bundle extraParams = new Bundle();
                        com.google.android.gms.internal.play_billing.t0_2.b(extraParams, version, clientValue);
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        ArrayList<String> offerTokens = new ArrayList<>();
                        ArrayList<String> docIds = new ArrayList<>();
                        int productCount = batch.size();
                        boolean hasOfferTokens = false;
                        for (int k = 0; k < productCount; k++) {
                            h5.k_2 product = batch.get(k);
                            offerTokens.add(null);
                            hasOfferTokens |= !TextUtils.isEmpty(null);
                            if (product.b.equals("first_party")) {
                                com.google.android.gms.internal.play_billing.k_2.u(null, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                throw null;
                            }
                        }
                        // Optional lists go into the extra bundle only when they have content.
                        if (hasOfferTokens) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }
                        if (!docIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                        }
                        response = ((com.google.android.gms.internal.play_billing.b_2) service).M(apiVersion, packageName, productType, request, extraParams);
                    } catch (DeadObjectException e) {
                        result = client.m(h5.x_2.k, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        break batches;
                    } catch (Exception e) {
                        result = client.m(h5.x_2.i, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        break batches;
                    }
                    // A null reply ends the query with code 44.
                    if (response == null) {
                        result = client.m(h5.x_2.q, 44, "queryProductDetailsAsync got empty product details response.", null);
                        break;
                    }
                    // A reply without DETAILS_LIST is always an error. A non-zero response code is
                    // reported with that code, while code 0 is reported with 6 because no details
                    // came back.
                    if (!response.containsKey("DETAILS_LIST")) {
                        int responseCode = com.google.android.gms.internal.play_billing.t0_2.a("BillingClient", response);
                        String debugMessage = com.google.android.gms.internal.play_billing.t0_2.e("BillingClient", response);
                        if (responseCode != 0) {
                            result = client.m(h5.x_2.a(responseCode, debugMessage), 23, androidx.datastore.preferences.protobuf.c0_2.G(responseCode, "getSkuDetails() failed for queryProductDetailsAsync. Response code: "), null);
                            break;
                        } else {
                            result = client.m(h5.x_2.a(6, debugMessage), 45, "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.", null);
                            break;
                        }
                    }
                    ArrayList<String> detailsJson = response.getStringArrayList("DETAILS_LIST");
                    if (detailsJson == null) {
                        result = client.m(h5.x_2.q, 46, "queryProductDetailsAsync got null response list", null);
                        break;
                    }
                    // Each JSON string becomes one details entry; a single bad entry abandons the
                    // whole query, including batches not yet sent.
                    for (int k = 0; k < detailsJson.size(); k++) {
                        String json = detailsJson.get(k);
                        try {
                            if (false) throw (JSONException) null;
                            h5.h_2 details = new h5.h_2(json);
                            com.google.android.gms.internal.play_billing.t0_2.g("BillingClient", "Got product details: ".concat(details.toString()));
                            detailsList.add(details);
                        } catch (JSONException je) {
                            result = client.m(h5.x_2.a(6, "Error trying to decode SkuDetails."), 47, "Got a JSON exception trying to decode ProductDetails. \n Exception: ", je);
                            break batches;
                        }
                    }
                    // Moves on only after every entry of this batch has parsed.
                    start = end;
                }
                // Success and every error result set in the loop reach this one callback on
                // source.
                h5.d_2 billingResult = h5.x_2.a(result.c, (String) result.f);
                ArrayList details = (ArrayList) result.d;
                ((app.support.A_2) source).B(billingResult, details);
                return null;
            }
            case 3: {
                J.g_2 flowParams = (J.g_2) source;
                h5.s_2 launcher = (h5.s_2) owner;
                return launcher.C((Activity) data, flowParams);
            }
            case 4:
                return fetchBundle();
            case 5:
                return acknowledgePurchase();
            default:
                // Any taskId above 5 or below 0 lands here.
                return ((y9.w_2) owner).e((JSONObject) source, (String) data);
        }
    }

    private final Object fetchBundle() {
        h5.b_2 client = (h5.b_2) owner;
        Bundle bundle;
        try {
            if (false) throw (DeadObjectException) null;
            com.google.android.gms.internal.play_billing.d_2 service;
            synchronized (client.a) {
                service = client.h;
            }
            if (service == null) {
                bundle = com.google.android.gms.internal.play_billing.t0_2.j(h5.x_2.k, 119);
            } else {
                String packageName = client.f.getPackageName();
                bundle = ((com.google.android.gms.internal.play_billing.b_2) service).I(packageName, (String) data, (String) source);
            }
        } catch (DeadObjectException e) {
            bundle = com.google.android.gms.internal.play_billing.t0_2.k(h5.x_2.k, h5.v_2.a(e));
        } catch (Exception e) {
            bundle = com.google.android.gms.internal.play_billing.t0_2.k(h5.x_2.i, h5.v_2.a(e));
        }
        return bundle;
    }

    /**
     * Reports only through the listener and returns null. When no service value is held, o gets
     * code 119, and when the remote call throws, o gets code 28. Otherwise the listener's d
     * receives a status built from the reply's response code and debug message.
     */
    private final Object acknowledgePurchase() {
        h5.b_2 client = (h5.b_2) owner;
        com.google.firebase.crashlytics.internal.common.i_2 listener = (com.google.firebase.crashlytics.internal.common.i_2) data;
        A.d_2 acknowledgeParams = (A.d_2) source;
        Bundle response;
        try {
            if (false) throw (DeadObjectException) null;
            com.google.android.gms.internal.play_billing.d_2 service;
            synchronized (client.a) {
                service = client.h;
            }
            if (service == null) {
                client.o(listener, h5.x_2.k, 119, null);
                return null;
            }
            String packageName = client.f.getPackageName();
            // The purchase token is field c of source.
            String purchaseToken = acknowledgeParams.c;
            String version = client.c;
            long clientValue = client.y;
            Bundle extraParams = new Bundle();
            com.google.android.gms.internal.play_billing.t0_2.b(extraParams, version, clientValue);
            response = ((com.google.android.gms.internal.play_billing.b_2) service).H(packageName, purchaseToken, extraParams);
        } catch (DeadObjectException e) {
            client.o(listener, h5.x_2.k, 28, e);
            return null;
        } catch (Exception e) {
            client.o(listener, h5.x_2.i, 28, e);
            return null;
        }
        listener.d(h5.x_2.a(com.google.android.gms.internal.play_billing.t0_2.a("BillingClient", response), com.google.android.gms.internal.play_billing.t0_2.e("BillingClient", response)));
        return null;
    }
}
