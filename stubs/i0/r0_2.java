/* Stand-in for Compose foundation's KeyboardOptions under its obfuscated name: keyboard type
 * (0 unspecified, 3 number, 6 email, 7 password) and IME action (6 next, 7 done). */
package i0;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

public final class r0_2 {
    public final int keyboardType;
    public final int imeAction;

    public r0_2(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    public int inputType() {
        switch (keyboardType) {
            case 3:
                return InputType.TYPE_CLASS_NUMBER;
            case 6:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case 7:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    public int imeOptions() {
        return imeAction == 7 ? EditorInfo.IME_ACTION_DONE : imeAction == 6 ? EditorInfo.IME_ACTION_NEXT : 0;
    }
}
