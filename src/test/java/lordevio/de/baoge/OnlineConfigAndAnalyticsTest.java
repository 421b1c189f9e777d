/*
 * Checks that online parameters reach the native side through AAAAB, and that native level and
 * item events and the activity lifecycle reach analytics. A fetch reads the JSON file named by a
 * system property, at launch or on a native request. When nothing is fetched, stored values are
 * pushed instead and keys never stored are skipped.
 */
package lordevio.de.baoge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OnlineConfigAndAnalyticsTest {
	/** Published parameters: slot n gets "vn", a configPaySDK slot n gets {"sdk":"n"}. */
	private static final File PUBLISHED = new File("src/test/resources/onlineconfig.json");
	/**
	 * The order the AAAAB calls after slot 5 must arrive in, with 4 after 11, since assertEquals
	 * compares whole lists.
	 */
	private static final List<Integer> SLOTS = Arrays.asList(1, 2, 3, 7, 8, 9, 10, 11, 4, 12, 13,
			14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25);
	/**
	 * Slots whose value is a JSON object that gains the carrier as simoperator.
	 */
	private static final List<Integer> PAY_SLOTS = Arrays.asList(4, 12, 13, 21);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void unpublish() {
		// System properties last for the whole JVM, so each test starts with nothing published
		// unless it calls publish.
		System.clearProperty(UMGameAgent.ONLINE_CONFIG_PROPERTY);
	}

	private static void publish(File file) {
		System.setProperty(UMGameAgent.ONLINE_CONFIG_PROPERTY, file.getAbsolutePath());
	}

	private static List<String> expected(String simOperator, List<Integer> slots) {
		List<String> calls = new ArrayList<String>();
		for (int slot : slots) {
			// Example: slot 4 with cm gives AAAAB(4, {"sdk":"4","simoperator":"cm"}), and slot 7
			// gives AAAAB(7, v7).
			calls.add("AAAAB(" + slot + ", " + (PAY_SLOTS.contains(slot)
					? "{\"sdk\":\"" + slot + "\",\"simoperator\":\"" + simOperator + "\"}"
					: "v" + slot) + ")");
		}
		return calls;
	}

	/** What reached the native side apart from the channel in slot 5. */
	private static List<String> configCalls() {
		List<String> calls = new ArrayList<String>();
		for (String call : GameRun.nativeCalls()) {
			if (call.startsWith("AAAAB(") && !call.startsWith("AAAAB(5,")) {
				calls.add(call);
			}
		}
		return calls;
	}

	private static void refreshFromNative() {
		ShadowLog.clear();
		// UUUU(7, 0) is the call these tests use for a native refetch request; idle lets the
		// posted work log its calls.
		main.UUUU(7, 0);
		GameRun.idle();
	}

	@Test
	public void publishedParametersReachTheirNativeSlotsOnStart() {
		publish(PUBLISHED);
		GameRun.launch();

		assertEquals(expected("cm", SLOTS), configCalls());
	}

	@Test
	public void nativeSideAsksForAFreshFetch() {
		GameRun.launch();
		// Nothing is published and nothing is stored yet, so every key reads back missing and no
		// slot is pushed.
		assertEquals(new ArrayList<String>(), configCalls());

		publish(PUBLISHED);
		refreshFromNative();
		assertEquals(expected("cm", SLOTS), configCalls());
	}

	@Test
	public void withNothingFetchedStoredValuesArePushedAndMissingKeysSkipped() throws Exception {
		JSONObject params = new JSONObject(
				new String(Files.readAllBytes(PUBLISHED.toPath()), StandardCharsets.UTF_8));
		params.remove("showPayUIAtMainScene");
		File partial = folder.newFile("partial.json");
		Files.write(partial.toPath(), params.toString().getBytes(StandardCharsets.UTF_8));
		publish(partial);
		GameRun.launch();

		// With nothing fetched, the values come from what launch stored; the removed key reads
		// back empty, so slot 2 is skipped.
		unpublish();
		refreshFromNative();
		List<Integer> stored = new ArrayList<Integer>(SLOTS);
		stored.remove(Integer.valueOf(2));
		assertEquals(expected("cm", stored), configCalls());
	}

	@Test
	public void subscriberIdPrefixDecidesTheCarrier() {
		publish(PUBLISHED);
		main activity = GameRun.launch().get();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Prefixes 46000, 46002 and 46007 give cm, 46001 and 46006 give cu, and 46003, 46005 and
		// 46011 give ct; any other id, and null, fall back to cm.
		String[][] cases = { { "460001234567890", "cm" }, { "460021234567890", "cm" },
				{ "460071234567890", "cm" }, { "460011234567890", "cu" }, { "460061234567890", "cu" },
				{ "460031234567890", "ct" }, { "460051234567890", "ct" }, { "460111234567890", "ct" },
				{ "310260000000000", "cm" }, { null, "cm" } };
		for (String[] c : cases) {
			shadowOf(tm).setSubscriberId(c[0]);
			refreshFromNative();
			// Index 8 is slot 4, the first pay slot in SLOTS; the subscriber id names the failing
			// case.
			assertEquals(c[0], expected(c[1], PAY_SLOTS).get(0), configCalls().get(8));
		}
	}

	@Test
	public void nativeLevelAndItemEventsAreReported() {
		GameRun.launch();
		ShadowLog.clear();
		// what values 1 to 9 give, in order: start, finish and fail of level 3, then useItem1 to
		// useItem5 labelled level_3, then clickHELP with no label.
		for (int what = 1; what <= 9; what++) {
			main.BBBD(what, 3);
		}
		GameRun.idle();

		assertEquals(Arrays.asList("startLevel(level_3)", "finishLevel(level_3)", "failLevel(level_3)",
				"onEvent(useItem1, level_3)", "onEvent(useItem2, level_3)", "onEvent(useItem3, level_3)",
				"onEvent(useItem4, level_3)", "onEvent(useItem5, level_3)", "onEvent(clickHELP)"),
				GameRun.analytics());
	}

	@Test
	public void activityLifecycleReachesAnalytics() {
		ActivityController<main> controller = GameRun.launch();
		main activity = controller.get();
		// The whole list is compared, so launch reports exactly these three calls in this order.
		assertEquals(Arrays.asList("setDebugMode(true)", "init(" + activity + ")",
				"onResume(" + activity + ")"), GameRun.analytics());

		controller.pause();
		assertTrue(GameRun.analytics().contains("onPause(" + activity + ")"));
	}
}
