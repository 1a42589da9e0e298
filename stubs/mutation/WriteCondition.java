// Stand-in for the store's write precondition.
package mutation;

/** Whether the document must exist; null when anything goes. */
public record WriteCondition(Boolean exists) {
    public static final WriteCondition NONE = new WriteCondition(null);

    public static WriteCondition exists(boolean exists) {
        return new WriteCondition(exists);
    }
}
