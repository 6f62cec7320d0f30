// Part of the stand-in game server (see StandInServer): small helpers that build the JSON replies.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds JSON objects and arrays as ordered maps and lists, which Gson writes as they are. */
final class Json {

    private Json() {
    }

    /** obj("a", 1, "b", "x") gives {"a":1,"b":"x"}; null values are left out when written. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** The reply envelope of the API: {"error":false,"result":...}. */
    static Map<String, Object> result(Object result) {
        return obj("error", false, "result", result);
    }
}
