/*
 * Adapts OnlineConfigureAgentInterface to the static online-config calls of Umeng's UMGameAgent.
 */
package lordevio.de.baoge.onlineconfigure;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class UMengOldOnlineConfigureAgent implements OnlineConfigureAgentInterface {
    @Override
    public void updateOnlineConfig(Context context) {
        UMGameAgent.updateOnlineConfig(context);
    }

    @Override
    public void setOnlineConfigListener(final OnlineConfigureListener listener) {
        // Wraps the caller's listener in a Umeng listener that forwards the JSON data unchanged; a
        // null listener would throw only when data arrives, not here.
        UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject data) {
                listener.onDataReceived(data);
            }
        });
    }

    @Override
    public String getConfigParams(Context context, String key) {
        // Returns whatever value UMGameAgent holds for the key, with no default applied here.
        return UMGameAgent.getConfigParams(context, key);
    }
}
