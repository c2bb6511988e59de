package paging;

import org.melverex.smsgateway.data.model.Meta;

/**
 * One page of a campaign's items (messages or USSD pulls) with the Meta that gives their total.
 */
public interface PagedResponse<T> {
    T getData();

    Meta getMeta();
}
