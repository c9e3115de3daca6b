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
            purchaseDialogFragment.setMinBuyListener(new Buy30CoinsListener(this));
            purchaseDialogFragment.setMedBuyListener(new Buy200CoinsListener(this));
            purchaseDialogFragment.setMoreBuyListener(new Buy750CoinsClickListener(this));
            purchaseDialogFragment.setAllBuyListener(new Buy9999CoinsClickListener(this));
            purchaseDialogFragment.setInstallListener(new FirstChoiceClickListener(this));
            purchaseDialogFragment.setInstallEnabled(outer.listener.isSoundEnabled());
            purchaseDialogFragment.setVideoListener(new SecondChoiceClickListener(this));
            purchaseDialogFragment.setVideoEnabled(outer.listener.isAchievementsAvailable());
            purchaseDialogFragment.a(ft, "Purchase");
        }
    }
