// Stand-in for a fragment animation effect's info: the operation it belongs to.
package androidx.fragment.app;

public class AnimationInfo {
    public final Operation operation;

    public AnimationInfo(Operation operation) {
        this.operation = operation;
    }
}
