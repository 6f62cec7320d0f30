/*
 * Holds the competition list inside a nested Result.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.Competition;

import java.util.ArrayList;
import java.util.List;

public class CompetitionListResponse extends BaseResponse {

    public Result result;

    /**
     * A missing result, a null list and an empty list all yield a new empty list, so callers never
     * receive null.
     */
    public List<Competition> getCompetitions() {
        if (result == null || result.competitions == null || result.competitions.isEmpty()) {
            return new ArrayList<>();
        }

        return result.competitions;
    }

    public class Result extends BaseEntity {

        public List<Competition> competitions;

    }

}
