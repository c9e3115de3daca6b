/*
 * Prepares mainIntent for MainActivity and starts a new thread that runs a SplashDelayRunnable
 * given this activity.
 */
package artem.game.words2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
    Intent mainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) { 

        super.onCreate(savedInstanceState); 

        mainIntent = new Intent(SplashActivity.this, MainActivity.class);

        new Thread(new SplashDelayRunnable(this)).start();
    }
}
