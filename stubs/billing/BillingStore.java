/*
 * Stand-in for the app store's billing service (not part of this build). It takes no payment: every
 * item is unpaid and every purchase is refused. Only a test's own call to markPaidByTest makes an
 * item paid, and the store keeps that answer, as a real store keeps its purchases.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

public final class BillingStore {

	private static SharedPreferences getStore(Context context) {
		return context.getSharedPreferences("billing_store_stand_in", Context.MODE_PRIVATE);
	}

	/** Whether the item has been paid for. */
	public static boolean isPaid(Context context, String item) {
		return getStore(context).getBoolean(item, false);
	}

	/** Asks to buy the item; there is no payment here, so it is bought only if already paid. */
	public static boolean buy(Context context, String item) {
		return isPaid(context, item);
	}

	/** For tests only: the store answers paid for this item from now on. */
	public static void markPaidByTest(Context context, String item) {
		getStore(context).edit().putBoolean(item, true).commit();
	}
}
