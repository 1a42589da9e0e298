// Stand-in for the fragment transition implementation type.
package androidx.fragment.app;

public abstract class d1_2 {
}
