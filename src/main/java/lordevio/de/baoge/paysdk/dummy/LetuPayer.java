/*
 * Lazily created single DummyPayer whose fail messages carry YW_PAYSDK_TYPE_LT, so every LetuPayer
 * purchase answers unpaid.
 */
package lordevio.de.baoge.paysdk.dummy;

import lordevio.de.baoge.paysdk.YWPayInteface;

public class LetuPayer extends DummyPayer {
	private static LetuPayer mInstance = null;

	public static LetuPayer getInstance(){
		if (mInstance==null) {
			mInstance = new LetuPayer();
		}
		return mInstance;
	}

	private LetuPayer() {
		super(YWPayInteface.YW_PAYSDK_TYPE_LT);
	}
}
