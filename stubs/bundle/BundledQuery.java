// Stand-in for the query of a bundle's named query.
package bundle;

public class BundledQuery {
    public final core.QueryTarget target;
    public final core.LimitType limitType;

    public BundledQuery(core.QueryTarget target, core.LimitType limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
