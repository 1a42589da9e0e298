/*
 * Robolectric tests for SwitchRunnable kinds 0 to 3, each built from an owner, two arguments and a
 * kind number and then run inline. Kind 0 looks up an emoji font provider through the loader's
 * context and reports either the provider authority or a failure to the shared ops. In both cases
 * the executor must end up shut down. Kind 1 ends a pending view transition and completes an
 * operation through one of its effects. Kind 2 null-checks its effect argument, and kind 3 fills
 * an epicenter rectangle with a view's on-screen bounds.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.*;

import helpers.SharedOps;

import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiAndTransitionKindsTest {
    /**
     * Volatile because in the provider test the executor thread writes it and the test thread
     * reads it.
     */
    private volatile Object got;
    /**
     * Records whichever result arrives, either the authority string or the failure, in got.
     */
    private final SharedOps ops = new SharedOps() {
        public void onLoaded(String authority) { got = authority; }
        public void onFailed(Throwable error) { got = error; }
    };
    /**
     * A single worker with an unbounded queue, so the completed-task count shows exactly how many
     * tasks kind 0 submitted.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final EmojiFontLoader loader = new EmojiFontLoader(RuntimeEnvironment.getApplication());

    @Test
    public void kind0WithoutProviderFails() {
        new SwitchRunnable(loader, ops, executor, 0).run();
        assertEquals("EmojiCompat font provider not available on this device.", ((Throwable) got).getMessage());
        // The executor is shut down on the failure path too, not only after a successful load.
        assertTrue(executor.isShutdown());
    }

    @Test
    public void kind0LoadsFromProviderOnExecutor() throws Exception {
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts.emoji";
        // Registers a provider with authority "fonts.emoji" for the load-emoji-font intent action,
        // so kind 0 finds a provider.
        shadowOf(loader.context.getPackageManager())
                .addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        new SwitchRunnable(loader, ops, executor, 0).run();
        // awaitTermination returns true only after shutdown, so this waits for the load task; a
        // completed count of 1 rules out any further tasks.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, executor.getCompletedTaskCount());
        assertEquals("fonts.emoji", got);
    }

    @Test
    public void kind1CompletesOperationOnceViewLeaves() {
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        // Attaching the frame to an activity window is what makes isAttachedToWindow meaningful
        // for the child views.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(frame);
        Operation operation = new Operation();
        AnimationEffect effect = new AnimationEffect(new AnimationInfo(operation));
        AnimationEffect other = new AnimationEffect(new AnimationInfo(operation));
        operation.effects.add(effect);
        operation.effects.add(other);
        for (AnimationEffect each : new AnimationEffect[] {other, effect}) {
            View view = new View(frame.getContext());
            frame.addView(view);
            // startViewTransition keeps the view attached after removeView, which the next
            // assertion checks; kind 1 must then end the transition so the view detaches.
            frame.startViewTransition(view);
            frame.removeView(view);
            assertTrue(view.isAttachedToWindow());
            new SwitchRunnable(frame, view, each, 1).run();
            assertFalse(view.isAttachedToWindow());
            // other runs first and must leave the operation incomplete; effect runs second and
            // must complete it.
            assertEquals(each == effect, operation.complete);
        }
    }

    @Test
    public void kind2ChecksItsArguments() {
        // Non-null arguments run without throwing.
        new SwitchRunnable(new Operation(), new Operation(), new TransitionEffect(), 2).run();
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new SwitchRunnable(new Operation(), new Operation(), null, 2).run());
        // The null check names the missing argument this$0, so the message must end with that
        // name.
        assertTrue(e.getMessage().endsWith("this$0"));
    }

    @Test
    public void kind3SetsEpicenterToViewBoundsOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(30, 40);
        params.setMargins(10, 20, 0, 0);
        activity.setContentView(view, params);
        // Idling the main looper lets layout run so screen positions are valid.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        ((View) view.getParent()).getLocationOnScreen(at);
        Rect epicenter = new Rect();
        new SwitchRunnable(new FragmentTransitionCompat21(), view, epicenter, 3).run();
        // With the parent at (x, y), margins 10 and 20 and size 30 by 40, the bounds are (x+10,
        // y+20, x+40, y+60).
        assertEquals(new Rect(at[0] + 10, at[1] + 20, at[0] + 40, at[1] + 60), epicenter);
    }
}
