/*
 * Drives purchases through YWPayInteface.onPayAction, activity results and native BBBB messages,
 * then compares the calls logged at the native bridge and at analytics. The Egame purchase answers
 * unpaid unless a test sets answerPaidForTests, which unpaid() resets after each test so it cannot
 * carry into the next. The other types answer unpaid or not at all.
 */
package lordevio.de.baoge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.egame.terminal.paysdk.EgamePay;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import lordevio.de.baoge.paysdk.YWPayInteface;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private main activity;

	@Before
	public void start() {
		activity = GameRun.launch().get();
		// Cleared so the calls made by launch are not in the compared lists.
		ShadowLog.clear();
	}

	@After
	public void unpaid() {
		EgamePay.answerPaidForTests = false;
	}

	private void pay(int type, int index, int chance) {
		YWPayInteface.onPayAction(type, index, chance, activity);
		// The Egame answer is posted to the main looper, so its calls are logged only after idle.
		GameRun.idle();
	}

	@Test
	public void egamePurchaseAnswersUnpaid() {
		pay(YWPayInteface.YW_PAYSDK_TYPE_GDING, 2, 1);

		// Index 2 and chance 1 on the Egame type, which logs as type 2: AAAAX carries type, index
		// and the not-paid code, and nativePayCallback status 1 marks failure where a paid
		// purchase gives 0.
		assertEquals(Arrays.asList("AAAAG(true)", "AAAAX(2, 2, " + EgamePay.ERROR_NOT_PAID + ")",
				"nativePayCallback(2, 1, 2)"), GameRun.nativeCalls());
		assertEquals(Arrays.asList("onEvent(gd_issuePay, {计费点名称=商店6元, 弹出时机=商店})",
				"onEvent(gd_payFail, {计费点名称=商店6元, 错误原因=sky:-1, 弹出时机=商店})"),
				GameRun.analytics());
	}

	@Test
	public void egamePurchaseAnsweredPaidReachesNative() {
		EgamePay.answerPaidForTests = true;
		pay(YWPayInteface.YW_PAYSDK_TYPE_GDING, 2, 1);

		assertEquals(Arrays.asList("AAAAG(true)", "AAAAK(2)", "nativePayCallback(2, 0, 2)"),
				GameRun.nativeCalls());
		assertTrue(GameRun.analytics().contains("onEvent(gd_paySuccess, {计费点名称=商店6元, 弹出时机=商店})"));
		assertTrue(GameRun.analytics().contains("pay(6.0, 6.0, 5)"));
	}

	@Test
	public void dummyPayersAnswerUnpaidAndMmCmgAnswerNothing() {
		for (int type : new int[] { YWPayInteface.YW_PAYSDK_TYPE_SKY, YWPayInteface.YW_PAYSDK_TYPE_LT,
				YWPayInteface.YW_PAYSDK_TYPE_ZZF, YWPayInteface.YW_PAYSDK_TYPE_GS }) {
			ShadowLog.clear();
			pay(type, 4, 0);
			// Each unshipped type answers only with its DummyPayer failure, nativePayCallback(4,
			// 1, type).
			assertEquals(Arrays.asList("nativePayCallback(4, 1, " + type + ")"), GameRun.nativeCalls());
		}
		ShadowLog.clear();
		pay(YWPayInteface.YW_PAYSDK_TYPE_MM, 4, 0);
		pay(YWPayInteface.YW_PAYSDK_TYPE_CMG, 4, 0);
		assertEquals(Collections.emptyList(), GameRun.nativeCalls());
	}

	@Test
	public void payResultFromAnActivityReachesNative() {
		pay(YWPayInteface.YW_PAYSDK_TYPE_GDING, 5, 0);
		Intent result = new Intent().putExtra("order_id", "1");

		ShadowLog.clear();
		// Result code 100 with an order_id succeeds for index 5, the index of the last pay call;
		// code 0 fails, and null data logs only AAAAG(false).
		activity.onActivityResult(main.REQUEST_TYPE, 100, result);
		GameRun.idle();
		assertEquals(Arrays.asList("AAAAG(false)", "AAAAK(2)", "nativePayCallback(5, 0, 2)"),
				GameRun.nativeCalls());

		ShadowLog.clear();
		activity.onActivityResult(main.REQUEST_TYPE, 0, result);
		GameRun.idle();
		assertEquals(Arrays.asList("AAAAG(false)", "nativePayCallback(5, 1, 2)"), GameRun.nativeCalls());

		ShadowLog.clear();
		activity.onActivityResult(main.REQUEST_TYPE, 100, null);
		GameRun.idle();
		assertEquals(Arrays.asList("AAAAG(false)"), GameRun.nativeCalls());
	}

	@Test
	public void payUiEventsOfTheEgameTypeAreReported() {
		// The pay type sits above the low 8 bits and the chance below them: 2 << 8 | 1 = 513 for
		// the Egame type. The SKY-typed message must log no analytics event.
		int egameChanceOne = (YWPayInteface.YW_PAYSDK_TYPE_GDING << 8) | 1;
		main.BBBB(20, 3, egameChanceOne);
		main.BBBB(21, 3, egameChanceOne);
		main.BBBB(22, 3, egameChanceOne);
		main.BBBB(20, 3, (YWPayInteface.YW_PAYSDK_TYPE_SKY << 8) | 1);
		GameRun.idle();

		assertEquals(Arrays.asList("onEvent(UIOpen, {计费点名称=商店10元, 弹出时机=商店})",
				"onEvent(UIConfirm, {计费点名称=商店10元, 弹出时机=商店})",
				"onEvent(UICancel, {计费点名称=商店10元, 弹出时机=商店})"), GameRun.analytics());
	}

	@Test
	public void exitPageEndsInNativeExit() {
		// No idle follows, so AAAAE() must be logged within the call itself.
		main.gameFinish();

		assertEquals(Arrays.asList("AAAAE()"), GameRun.nativeCalls());
	}

	@Test
	public void moreGamesOpensTheEgamePage() {
		main.gengduoyouxi();

		assertEquals(Arrays.asList("moreGame(" + activity + ")"), GameRun.messages(EgamePay.TAG));
	}

	@Test
	public void payRequestStopsAtTheHiddenMethodNameAndTheGameGoesOn() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			// Each of these messages must print a NoSuchMethodException to System.err, which is
			// captured here and restored in finally, without finishing the game or calling native.
			for (int type : new int[] { 1, 2, 3, 7, 9, 10 }) {
				main.BBBB(type, 1, 0);
			}
			GameRun.idle();
		} finally {
			System.setErr(stderr);
		}

		assertTrue(err.toString().contains("NoSuchMethodException"));
		assertFalse(activity.isFinishing());
		assertEquals(Collections.emptyList(), GameRun.nativeCalls());
	}
}
