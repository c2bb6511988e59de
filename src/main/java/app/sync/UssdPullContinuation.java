/*
 * Carries the result, state and current UssdPull between calls of
 * SendCampaignsService.sendUssdPull, and calls it again from w with this object.
 */
package app.sync;

import org.melverex.smsgateway.data.model.UssdPull;
import org.melverex.smsgateway.services.SendCampaignsService;

public final class UssdPullContinuation extends qd.c_2 {

    public final SendCampaignsService service;

    public Object result;

    public int state;

    public UssdPull pull;

    public UssdPullContinuation(SendCampaignsService service, qd.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        // Sets the sign bit of state, keeping its lower 31 bits.
        state |= Integer.MIN_VALUE;

        // The null pull argument means the pull stored in this object is the one in use.
        return SendCampaignsService.sendUssdPull(service, null, this);
    }
}
