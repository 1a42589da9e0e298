// Stand-in for the store's reasons to hold a target.
package local;

public enum TargetPurpose {
    LISTEN
}
