// Stand-in for the sign-in plugin's converters to channel values.
package converters;

import authtoken.TokenResult;
import java.util.Map;

public final class TokenConverters {
    public static Map<String, Object> tokenResultToMap(TokenResult result) {
        return Map.of("token", result.token(), "claims", result.claims());
    }
}
