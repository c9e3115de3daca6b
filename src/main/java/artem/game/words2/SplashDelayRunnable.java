/*
 * Waits three seconds, then starts the owner's main intent and finishes the splash activity.
 */
package artem.game.words2;

class SplashDelayRunnable implements Runnable {

	SplashDelayRunnable(SplashActivity owner) {
		this.owner = owner;
	}

	public void run() {
        try {
            Thread.sleep(3000);
            owner.startActivity(owner.mainIntent);
            owner.finish();
        } catch (InterruptedException e) {
            // If the sleep is interrupted, the trace is printed and the splash stays open without
            // starting the main intent.
            e.printStackTrace();
        }
    }

	final SplashActivity owner;
}
