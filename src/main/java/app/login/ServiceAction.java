/*
 * Starts or stops GetCampaignsService as a no-argument action. The stored index decides which: a()
 * stops the service for index 0 and calls MainScreenKt.startCampaignsService for any other value.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import org.melverex.smsgateway.services.GetCampaignsService;

public final class ServiceAction extends yd.i_2 implements xd.a_2<Unit> {
    public final int index;
    public final Context context;

    public ServiceAction(Context context, int index) {
        // The super call receives the start names only when index is 1, and the stop names for
        // every other value.
        super(0, yd.j_2.class, (index == 1) ? "startService" : "stopService", (index == 1) ? "Main$startService(Landroid/content/Context;)V" : "Main$stopService(Landroid/content/Context;)V", 0);
        this.index = index;
        this.context = context;
    }

    @Override
    public final Unit a() {
        switch (this.index) {
            case 0:
                // Index 0 stops the campaigns service, every other index starts it.
                Context context = this.context;
                Context applicationContext = context.getApplicationContext();
                // The Intent names its target through the application context, while stopService
                // is called on the stored context; the boolean stopService returns is ignored.
                Intent intent = new Intent(applicationContext, GetCampaignsService.class);
                context.stopService(intent);
                return Unit.INSTANCE;
            default:
                MainScreenKt.startCampaignsService(this.context);
                return Unit.INSTANCE;
        }
    }
}
