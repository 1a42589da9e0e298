// Stand-in for the store's query target.
package core;

import java.util.List;

public class QueryTarget {
    public final String path;
    public final String collectionGroup;
    public final List<Object> filters;
    public final List<Object> orderBy;
    public final long limit;
    public final Object startAt;
    public final Object endAt;

    public QueryTarget(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
