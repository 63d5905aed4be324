/*
 * Searches a Matcher from a given index and returns a RegexMatch over the input string, or null
 * when nothing matches.
 */
package app.achievements;

import java.util.regex.Matcher;

public abstract class MatchFinder {
    public static final regex.RegexMatch findMatch(Matcher matcher, int index, String str) {
        if (matcher.find(index)) {
            return new regex.RegexMatch(matcher, str);
        }
        return null;
    }
}
