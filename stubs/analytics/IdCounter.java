// Stand-in for the store's target id generator.
package analytics;

public final class IdCounter {
    public int nextId = 2;
}
