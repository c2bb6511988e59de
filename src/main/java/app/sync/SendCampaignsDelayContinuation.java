/*
 * Keeps the values carried between calls of SendCampaignsService.waitWithTimeout and, from w,
 * calls it again with this object.
 */
package app.sync;

import org.melverex.smsgateway.services.SendCampaignsService;

public final class SendCampaignsDelayContinuation extends qd.c_2 {

    public final SendCampaignsService service;

    public Object result;

    public int state;

    public long startTime;

    public long delayMillis;

    public xd.c_2 pending;

    public SendCampaignsDelayContinuation(SendCampaignsService service, qd.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;

        // Sets the sign bit of state, leaving its lower 31 bits as they were.
        state |= Integer.MIN_VALUE;

        boolean paused = SendCampaignsService.campaignRunning;

        // Zero and null are passed for the first two arguments; the saved fields here carry the
        // real values.
        return service.waitWithTimeout(0L, null, this);
    }
}
