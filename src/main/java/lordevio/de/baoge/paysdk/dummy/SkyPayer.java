/*
 * Lazily created single DummyPayer whose fail messages carry YW_PAYSDK_TYPE_SKY, so every SkyPayer
 * purchase answers unpaid.
 */
package lordevio.de.baoge.paysdk.dummy;

import lordevio.de.baoge.paysdk.YWPayInteface;

public class SkyPayer extends DummyPayer {
	private static SkyPayer mInstance = null;

	public static SkyPayer getInstance(){
		if (mInstance==null) {
			mInstance = new SkyPayer();
		}
		return mInstance;
	}

	private SkyPayer() {
		super(YWPayInteface.YW_PAYSDK_TYPE_SKY);
	}
}
