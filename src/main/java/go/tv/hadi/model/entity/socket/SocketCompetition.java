/*
 * A socket message carrying a Competition in m; getCompetition returns it, or null when it is
 * absent.
 */
package go.tv.hadi.model.entity.socket;

import go.tv.hadi.model.entity.Competition;

public class SocketCompetition extends BaseSocketEntity {

    public Competition m;

    public Competition getCompetition() {
        return m != null ? m : null;
    }
}
