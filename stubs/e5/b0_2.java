/* Stand-in for the activity-result contracts under their obfuscated name, chosen by kind and
 * handing on to androidx.activity's: 1 RequestMultiplePermissions, 2 StartActivityForResult (its
 * result as g.a_2), 3 the QR scanner's ScanContract (zxing-android-embedded's; its result as tc.t_2). */
package e5;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;

public final class b0_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract delegate;

    public b0_2(int kind) {
        this.kind = kind;
        this.delegate = kind == 1 ? new ActivityResultContracts.RequestMultiplePermissions()
                : kind == 2 ? new ActivityResultContracts.StartActivityForResult() : new ScanContract();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Object result = delegate.parseResult(resultCode, intent);
        if (result instanceof ScanIntentResult) {
            return new tc.t_2(((ScanIntentResult) result).getContents());
        }
        if (result instanceof ActivityResult) {
            return new g.a_2(((ActivityResult) result).getResultCode(), ((ActivityResult) result).getData());
        }
        return result;
    }
}
