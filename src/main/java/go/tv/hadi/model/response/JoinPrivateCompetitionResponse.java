/*
 * Response whose result field carries one Competition, returned unchanged by getCompetition.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Competition;

public class JoinPrivateCompetitionResponse extends BaseResponse {

    public Competition result;

    public Competition getCompetition() {
        return result;
    }

}
