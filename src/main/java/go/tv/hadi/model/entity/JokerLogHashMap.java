/*
 * Wraps a map from string keys to JokerWinOrUseLog values and keeps the passed map itself rather
 * than a copy.
 */
package go.tv.hadi.model.entity;

import java.util.HashMap;

public class JokerLogHashMap extends BaseEntity {

    public HashMap<String, JokerWinOrUseLog> logs;

    public JokerLogHashMap( HashMap<String, JokerWinOrUseLog> logs ) {
        this.logs = logs;
    }
}
