/*
 * Declares an Activity with no members of its own, so it behaves exactly like the base Activity.
 */
package org.melverex.smsgateway.dummies;

import android.app.Activity;

public class ComposeSmsActivity extends Activity {
}
