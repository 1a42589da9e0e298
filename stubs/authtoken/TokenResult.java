// Stand-in for an issued sign-in token and its claims.
package authtoken;

import java.util.Map;

public record TokenResult(String token, Map<String, Object> claims) {
}
