package b1;

import android.app.ActivityManager;
import android.content.Context;

import org.melverex.smsgateway.services.GetCampaignsService;
import kotlin.Unit;

/**
 * The main screen's ON_START (kind 2): the Start/Stop label follows whether the campaign service
 * is running now.
 */
public final class RunningServiceCheck implements xd.a_2 {
    private final a3_2 running;
    private final int kind;
    private final Context context;

    public RunningServiceCheck(a3_2 running, int kind, Context context) {
        this.running = running;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object a() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean runs = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            runs |= service.service.getClassName().equals(GetCampaignsService.class.getName());
        }
        ((f1_2) running).setValue(runs);
        return Unit.INSTANCE;
    }
}
