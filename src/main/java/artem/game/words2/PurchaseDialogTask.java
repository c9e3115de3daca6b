package artem.game.words2;

import android.app.FragmentManager;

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

            FragmentManager ft = outer.getActivity().getFragmentManager();
            PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
            purchaseDialogFragment.setCancelable(false);
            purchaseDialogFragment.setMinBuyListener(new Buy30CoinsListener(this));
            purchaseDialogFragment.setMedBuyListener(new Buy200CoinsListener(this));
            purchaseDialogFragment.setMoreBuyListener(new Buy750CoinsClickListener(this));
            purchaseDialogFragment.setAllBuyListener(new Buy9999CoinsClickListener(this));
            purchaseDialogFragment.setInstallListener(new FirstChoiceClickListener(this));
            purchaseDialogFragment.setInstallEnabled(outer.listener.isSoundEnabled());
            purchaseDialogFragment.setVideoListener(new SecondChoiceClickListener(this));
            purchaseDialogFragment.setVideoEnabled(outer.listener.isAchievementsAvailable());
            purchaseDialogFragment.show(ft, "Purchase");
        }
    }
