// Stand-in for the store's core query.
package core;

import java.util.List;

public record CoreQuery(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit,
        LimitType limitType, Object startAt, Object endAt) {
}
