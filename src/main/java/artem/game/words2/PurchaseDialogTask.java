package artem.game.words2;

/**
 * Builds and shows the purchase dialog. outer.listener must be set, because its sound and
 * achievements state is read here.
 */
class PurchaseDialogTask implements Runnable {
        final GameFragment outer;

        PurchaseDialogTask(GameFragment gameFragment) {
            outer = gameFragment;
        }

        @Override
        public void run() {

            android.support.v4.app.x ft = outer.j().e();
            PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
            purchaseDialogFragment.b(false);
            purchaseDialogFragment.setBuy30Listener(new Buy30CoinsListener(this));
            purchaseDialogFragment.setBuy200Listener(new Buy200CoinsListener(this));
            purchaseDialogFragment.setBuy750Listener(new Buy750CoinsListener(this));
            purchaseDialogFragment.setBuy9999Listener(new Buy9999CoinsListener(this));
            purchaseDialogFragment.setShowStatsListener(new ShowStatsClickListener(this));
            purchaseDialogFragment.setSoundEnabled(outer.listener.isSoundEnabled());
            purchaseDialogFragment.setSignInListener(new SignInClickListener(this));
            purchaseDialogFragment.setAchievementsAvailable(outer.listener.isAchievementsAvailable());
            purchaseDialogFragment.a(ft, "Purchase");
        }
    }
