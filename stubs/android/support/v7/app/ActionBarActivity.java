/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no Maven registry serves.
 * It is a plain Activity and nothing more, so that the app's screens run on the platform's own
 * action bar.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike appcompat's class, this stub has no getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
