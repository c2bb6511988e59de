package app.core;

import kotlin.Unit;

/**
 * Click lambdas; kind 7 opens the QR scanner through its activity-result launcher, orientation
 * unlocked and without the beep.
 */
public final class QrScanLambda implements xd.a_2 {
    public final int kind;
    public final Object target;

    public QrScanLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        ((e.m_2) target).P(new com.journeyapps.barcodescanner.ScanOptions().setOrientationLocked(false)
                .setBeepEnabled(false));
        return Unit.INSTANCE;
    }
}
