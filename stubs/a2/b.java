/* Stand-in for Compose's Painter under its obfuscated name: a drawable resource. */
package a2;

import android.widget.ImageView;

public final class b {
    public final int resId;

    public b(int resId) {
        this.resId = resId;
    }

    public void into(ImageView view) {
        view.setImageResource(resId);
    }
}
