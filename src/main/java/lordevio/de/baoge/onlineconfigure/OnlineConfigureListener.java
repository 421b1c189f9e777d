/*
 * Callback that receives the configuration data as a JSON object when it arrives.
 */
package lordevio.de.baoge.onlineconfigure;

import org.json.JSONObject;

public interface OnlineConfigureListener {
    public void onDataReceived(JSONObject data);
}
