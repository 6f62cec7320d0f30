/*
 * Wraps a map from integer keys to GameLog values and keeps the passed map reference rather than a
 * copy.
 */
package go.tv.hadi.model.entity;

import java.util.HashMap;

public class GameLogHashMap extends BaseEntity {

    public HashMap<Integer, GameLog> log;

    public GameLogHashMap (HashMap<Integer, GameLog> logMap) {
        this.log = logMap;
    }
}
