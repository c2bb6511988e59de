package app.compose;

import kotlin.Unit;

/**
 * Screen actions; kind 3, on resume: the settings' set-as-default row shows again while the app
 * is still not the default SMS app.
 */
public final class ScopeAction implements xd.a_2 {
    public final xd.a_2 isPermissionGranted;
    public final int kind;
    public final b1.f1_2 showPermissionDialog;

    public ScopeAction(xd.a_2 isPermissionGranted, int kind, b1.f1_2 showPermissionDialog) {
        this.isPermissionGranted = isPermissionGranted;
        this.kind = kind;
        this.showPermissionDialog = showPermissionDialog;
    }

    @Override
    public Object a() {
        showPermissionDialog.setValue(!(Boolean) isPermissionGranted.a());
        return Unit.INSTANCE;
    }
}
