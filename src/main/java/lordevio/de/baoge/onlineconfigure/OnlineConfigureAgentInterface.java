/*
 * Backend-neutral contract for fetching remote configuration, registering a listener for new data,
 * and reading one parameter by key.
 */
package lordevio.de.baoge.onlineconfigure;

import android.content.Context;

public interface OnlineConfigureAgentInterface {
    public void updateOnlineConfig(Context context);
    public void setOnlineConfigListener(OnlineConfigureListener listener);
    public String getConfigParams(Context context, String key);
}
