/*
 * Holds the values carried between calls of SendCampaignsService.sendMessage and, from w, calls
 * that method again with this object.
 */
package app.sync;

import org.melverex.smsgateway.data.model.Message;
import org.melverex.smsgateway.services.SendCampaignsService;

public final class SendCampaignsContinuation extends qd.c_2 {

    public final SendCampaignsService service;

    public Object result;

    public long startedAt;

    public int state;

    public Message message;

    public SendCampaignsContinuation(SendCampaignsService service, qd.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        // Sets the sign bit of state and leaves the lower 31 bits unchanged.
        state |= Integer.MIN_VALUE;

        // The null message argument leaves the saved fields here as the source of state.
        return SendCampaignsService.sendMessage(service, null, this);
    }
}
