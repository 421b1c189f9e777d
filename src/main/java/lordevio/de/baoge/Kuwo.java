/*
 * Offers a static entry point taking a Context, but its body is empty.
 */
package lordevio.de.baoge;

import android.content.Context;

public class Kuwo {
	public static void enterGame(Context context) {
	}
}
