// Stand-in for a fragment animation effect.
package androidx.fragment.app;

public class AnimationEffect {
    public final AnimationInfo animationInfo;

    public AnimationEffect(AnimationInfo animationInfo) {
        this.animationInfo = animationInfo;
    }
}
