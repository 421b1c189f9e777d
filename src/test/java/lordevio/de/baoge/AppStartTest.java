/*
 * Starts the game through its launcher intent under Robolectric and checks the calls logged at the
 * native bridge. The checks cover the view the activity builds, the channel sent on start,
 * lifecycle and screen-lock signals, toasts and finishing on native messages, and a second icon
 * launch closing itself.
 */
package lordevio.de.baoge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;

import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void applicationAndLauncherActivityStartWithTheGlViewInTheFrame() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof application);
		main activity = GameRun.launch().get();

		assertTrue(activity.isResumed());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Cocos2dxActivity sets a FrameLayout as content and adds the view from onCreateView
		// first, so the GL view is child 0.
		FrameLayout frame = (FrameLayout) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void manifestChannelReachesNativeSlotFive() {
		GameRun.launch();

		// The context passed to AAAAB is not logged, so only the slot and the value are matched.
		assertTrue(GameRun.nativeCalls().contains("AAAAB(5, 10000000)"));
	}

	@Test
	public void lifecycleAndScreenLockReachNativeUntilDestroyed() {
		ActivityController<main> controller = GameRun.launch();
		assertTrue(GameRun.nativeCalls().contains("AAAAP(true)"));
		main activity = controller.get();

		ShadowLog.clear();
		controller.pause().stop();
		// The log was cleared after launch, so pause followed by stop must send exactly one
		// AAAAH(true) and nothing else.
		assertEquals(Arrays.asList("AAAAH(true)"), GameRun.nativeCalls());

		ShadowLog.clear();
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// idle delivers the queued broadcast to the registered receiver before the next one is
		// sent.
		GameRun.idle();
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		GameRun.idle();
		assertEquals(Arrays.asList("AAAAH(true)", "AAAAP(true)"), GameRun.nativeCalls());

		controller.destroy();
		ShadowLog.clear();
		activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		GameRun.idle();
		// After destroy, a screen-off broadcast must reach nothing, so the receiver cannot still
		// be registered.
		assertEquals(Collections.emptyList(), GameRun.nativeCalls());
	}

	@Test
	public void nativeMessagesShowPayToastsAndFinish() {
		main activity = GameRun.launch().get();

		// Message 999 shows one toast for second argument 0 and another for 1, 998 shows a third,
		// and 1230 finishes the activity.
		main.BBBB(999, 0, 0);
		GameRun.idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		main.BBBB(999, 1, 0);
		GameRun.idle();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		main.BBBB(998, 0, 0);
		GameRun.idle();
		assertEquals("道具已发放", ShadowToast.getTextOfLatestToast());

		assertFalse(activity.isFinishing());
		main.BBBB(1230, 0, 0);
		GameRun.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void secondLaunchFromTheIconFinishesAndLeavesTheRunningGameInCharge() {
		main running = GameRun.launch().get();
		ActivityController<main> duplicate = Robolectric.buildActivity(main.class, running.getIntent());
		// Not being task root is how a second icon launch into the running task looks; create must
		// finish that copy at once.
		shadowOf(duplicate.get()).setIsTaskRoot(false);
		duplicate.create();
		assertTrue(duplicate.get().isFinishing());
		duplicate.destroy();

		ShadowLog.clear();
		// With the copy destroyed, the static entry points must still act on the first activity.
		main.gengduoyouxi();
		assertEquals(Arrays.asList("moreGame(" + running + ")"), GameRun.messages(EgamePay.TAG));
		main.BBBB(1230, 0, 0);
		GameRun.idle();
		assertTrue(running.isFinishing());
	}
}
