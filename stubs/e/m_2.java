/* Stand-in for activity-compose's ManagedActivityResultLauncher under its obfuscated name. */
package e;

import androidx.activity.result.ActivityResultLauncher;

public final class m_2 extends g.d_2 {
    public m_2(ActivityResultLauncher<Object> launcher) {
        super(launcher);
    }
}
