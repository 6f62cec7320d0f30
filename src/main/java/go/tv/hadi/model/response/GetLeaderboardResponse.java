package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.Leader;

import java.util.ArrayList;
import java.util.List;

public class GetLeaderboardResponse extends BaseResponse {

    public Result result;

    /**
     * This changes result.users in place and replaces a null list with a new one first. The first
     * call inserts currentUser, at index 1 after the first entry, or alone when the list is
     * empty; later calls leave it where it is.
     */
    public List<Leader> getLeaders() {
        if (result.users == null) {
            result.users = new ArrayList<>();
        }

        if (result.currentUser != null && !hasCurrentUser()) {
            if (result.users.size() == 0) {
                result.users.add(result.currentUser);
            } else {
                result.users.add(1, result.currentUser);
            }
        }

        return result.users;
    }

    private boolean hasCurrentUser() {
        int index = result.users.size() == 1 ? 0 : 1;
        return result.users.size() > index && result.users.get(index) == result.currentUser;
    }

    public class Result extends BaseEntity {

        public Leader currentUser;

        public List<Leader> users;

    }

}
