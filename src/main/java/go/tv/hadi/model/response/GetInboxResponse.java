/*
 * Carries the inbox entries as a top-level list that getInboxes returns unchanged.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Inbox;

import java.util.List;

public class GetInboxResponse extends BaseResponse {

    public List<Inbox> result;

    public List<Inbox> getInboxes() {
        return result;
    }

}
