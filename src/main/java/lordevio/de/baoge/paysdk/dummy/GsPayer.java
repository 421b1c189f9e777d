/*
 * Lazily created single DummyPayer whose fail messages carry YW_PAYSDK_TYPE_GS, so every GS
 * purchase answers unpaid.
 */
package lordevio.de.baoge.paysdk.dummy;

import lordevio.de.baoge.paysdk.YWPayInteface;

public class GsPayer extends DummyPayer {
	private static GsPayer mInstance = null;

	public static GsPayer getInstance(){
		if (mInstance==null) {
			mInstance = new GsPayer();
		}
		return mInstance;
	}

	private GsPayer() {
		super(YWPayInteface.YW_PAYSDK_TYPE_GS);
	}
}
