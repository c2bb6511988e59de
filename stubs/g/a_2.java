/* Stand-in for androidx.activity's ActivityResult under its obfuscated name: result code (r) and
 * data (s). */
package g;

import android.content.Intent;

public final class a_2 {
    public final int r;
    public final Intent s;

    public a_2(int resultCode, Intent data) {
        this.r = resultCode;
        this.s = data;
    }
}
