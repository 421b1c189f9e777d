/*
 * Lazily created single DummyPayer whose fail messages carry YW_PAYSDK_TYPE_ZZF, so every ZZFPayer
 * purchase answers unpaid.
 */
package lordevio.de.baoge.paysdk.dummy;

import lordevio.de.baoge.paysdk.YWPayInteface;

public class ZZFPayer extends DummyPayer {
	private static ZZFPayer mInstance = null;

	public static ZZFPayer getInstance(){
		if (mInstance==null) {
			mInstance = new ZZFPayer();
		}
		return mInstance;
	}

	private ZZFPayer() {
		super(YWPayInteface.YW_PAYSDK_TYPE_ZZF);
	}
}
