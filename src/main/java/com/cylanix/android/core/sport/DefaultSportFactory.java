/*
 * Maps each sport code to one shared Sport instance, built once in a static initializer. Every
 * factory instance reads this same map.
 */
package com.cylanix.android.core.sport;

import java.util.HashMap;
import java.util.Map;

public class DefaultSportFactory implements SportProvider {

    private static Map<String, Sport> sports = new HashMap<>();
    static {
        sports.put("CBB", new SportCBB());
        sports.put("CFB", new SportCFB());
        sports.put("MLB", new SportMLB());
        sports.put("NBA", new SportNBA());
        sports.put("NFL", new SportNFL());
        sports.put("NHL", new SportNHL());
    }

    @Override
    public final Sport getSport(String sportCode) {
        // Unknown codes, including null, fall back to the NFL instance. For example, "XYZ" returns
        // the same object as "NFL".
        if (sports.containsKey(sportCode)) {
            return sports.get(sportCode);

        } else {
            return sports.get("NFL");
        }
    }

}
