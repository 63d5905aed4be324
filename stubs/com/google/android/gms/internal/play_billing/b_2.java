/*
 * Stand-in: the Play store's in-app billing service (IInAppBillingService stub), which can't be
 * reached here. The store answers "not purchased": owned-purchase queries return no purchases,
 * product-details queries return no products, acknowledging answers ITEM_NOT_OWNED and other
 * requests answer BILLING_UNAVAILABLE. Only a test's own call (setOwnedForTest) may make the
 * store report purchases.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

import java.util.ArrayList;

public class b_2 implements d_2 {
    static final int OK = 0;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_NOT_OWNED = 8;

    private static ArrayList<String> ownedData = new ArrayList<>();
    private static ArrayList<String> ownedSignatures = new ArrayList<>();

    /** For tests only: the purchases (JSON data and signatures) the store reports as owned. */
    public static void setOwnedForTest(ArrayList<String> data, ArrayList<String> signatures) {
        ownedData = new ArrayList<>(data);
        ownedSignatures = new ArrayList<>(signatures);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", "");
        return bundle;
    }

    /** getSkuDetailsExtraParams: the store offers no products. */
    public Bundle M(int apiVersion, String packageName, String productType, Bundle request, Bundle extraParams) {
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return bundle;
    }

    /** A request for this package with two string arguments: billing is unavailable. */
    public Bundle I(String packageName, String data, String source) {
        return response(BILLING_UNAVAILABLE);
    }

    /** acknowledgePurchaseExtraParams: nothing is owned, so nothing can be acknowledged. */
    public Bundle H(String packageName, String purchaseToken, Bundle extraParams) {
        return response(ownedData.isEmpty() ? ITEM_NOT_OWNED : OK);
    }

    /** getPurchasesExtraParams: the owned purchases, in one page. */
    public Bundle L(int apiVersion, String packageName, String continuationToken, Bundle extraParams) {
        return K(packageName, continuationToken);
    }

    /** getPurchases: the owned purchases (none unless a test set them), in one page. */
    public Bundle K(String packageName, String continuationToken) {
        Bundle bundle = response(OK);
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < ownedData.size(); i++) {
            items.add("");
        }
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedData));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(ownedSignatures));
        return bundle;
    }
}
