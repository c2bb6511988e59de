/* Stand-in for the activity-result contracts under their obfuscated name, chosen by kind and
 * handing on to androidx.activity's: 1 RequestMultiplePermissions, 2 StartActivityForResult (its
 * result as g.a_2), 3 the QR scanner's ScanContract (zxing's SCAN intent; its result as tc.t_2). */
package e5;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class b0_2 extends ActivityResultContract<Object, Object> {
    /** the action zxing's scanner answers, and the extra it returns the contents in */
    public static final String SCAN = "com.google.zxing.client.android.SCAN";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public final int kind;
    private final ActivityResultContract delegate;

    public b0_2(int kind) {
        this.kind = kind;
        this.delegate = kind == 1 ? new ActivityResultContracts.RequestMultiplePermissions()
                : kind == 2 ? new ActivityResultContracts.StartActivityForResult() : null;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 3) {
            Intent intent = new Intent(SCAN);
            intent.setPackage(context.getPackageName());
            return intent;
        }
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 3) {
            return new tc.t_2(resultCode == android.app.Activity.RESULT_OK && intent != null
                    ? intent.getStringExtra(SCAN_RESULT) : null);
        }
        Object result = delegate.parseResult(resultCode, intent);
        if (result instanceof ActivityResult) {
            return new g.a_2(((ActivityResult) result).getResultCode(), ((ActivityResult) result).getData());
        }
        return result;
    }
}
