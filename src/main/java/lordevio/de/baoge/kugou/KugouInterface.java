/*
 * Lifecycle and exit hooks for the application and activity, all empty; exitGame returns false in
 * every case.
 */
package lordevio.de.baoge.kugou;

import android.app.Activity;
import android.app.Application;

public class KugouInterface
{
    public static void onCreateApplication(Application app) {
    }
    
    public static void onCreateActivity(Activity act) {
    }
    
    public static void onDestroyActivity(Activity act) {
    }
    
    public static boolean exitGame(final Activity act) {
        return false;
    }
}
