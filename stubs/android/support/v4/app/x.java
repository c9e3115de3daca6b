// Stand-in for the support library's FragmentManager under its short name: wraps the platform FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class x {
    final FragmentManager manager;

    x(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public static class Transaction {
        final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** add(containerViewId, fragment) */
        public Transaction a(int containerViewId, q fragment) {
            transaction.add(containerViewId, fragment);
            return this;
        }

        /** addToBackStack(name) */
        public Transaction a(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        /** commit */
        public int a() {
            return transaction.commit();
        }
    }
}
