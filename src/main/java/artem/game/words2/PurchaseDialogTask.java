/*
 * Runnable that showPurchaseDialog() runs directly on the calling thread. It creates a
 * PurchaseDialogFragment that back presses and outside taps cannot cancel. It attaches click
 * listeners that hold this task to the four buy slots and to the offerwall and video slots, and
 * sets whether those last two are enabled from the host's answers at build time. It then shows the
 * dialog under the tag "Purchase". The shown buy listeners reach the fragment through outer.outer.
 */
package artem.game.words2;

import android.app.FragmentManager;

/**
 * Builds and shows the purchase dialog. outer.listener must be set, because its offerwall and
 * rewarded-video availability is read here.
 */
class PurchaseDialogTask implements Runnable {
        final GameFragment outer;

        PurchaseDialogTask(GameFragment gameFragment) {
            outer = gameFragment;
        }

        @Override
        public void run() {

            FragmentManager fragmentManager = outer.getActivity().getFragmentManager();
            PurchaseDialogFragment purchaseDialogFragment = new PurchaseDialogFragment();
            purchaseDialogFragment.setCancelable(false);
            purchaseDialogFragment.setMinBuyListener(new Buy30CoinsListener(this));
            purchaseDialogFragment.setMedBuyListener(new Buy200CoinsListener(this));
            purchaseDialogFragment.setMoreBuyListener(new Buy750CoinsClickListener(this));
            purchaseDialogFragment.setAllBuyListener(new Buy9999CoinsClickListener(this));
            purchaseDialogFragment.setInstallListener(new OfferwallClickListener(this));
            purchaseDialogFragment.setInstallEnabled(outer.listener.isOfferwallAvailable());
            purchaseDialogFragment.setVideoListener(new RewardedVideoClickListener(this));
            purchaseDialogFragment.setVideoEnabled(outer.listener.isRewardedVideoAvailable());
            purchaseDialogFragment.show(fragmentManager, "Purchase");
        }
    }
