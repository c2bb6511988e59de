/* Stand-in for androidx.activity's ActivityResultLauncher under its obfuscated name: P is launch,
 * Q is unregister; hands on to the real launcher. */
package g;

import androidx.activity.result.ActivityResultLauncher;

public class d_2 {
    public ActivityResultLauncher<Object> launcher;

    public d_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void P(Object input) {
        launcher.launch(input);
    }

    public void Q() {
        launcher.unregister();
    }
}
