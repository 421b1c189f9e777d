/*
 * Picks the online-configuration backend through the constant agentType and hands out one shared
 * instance. With UMengOld selected, getInstance returns a UMengOldOnlineConfigureAgent. The other
 * two choices get this class, whose methods do nothing, and whose getConfigParams returns null for
 * any key.
 */
package lordevio.de.baoge.onlineconfigure;

import android.content.Context;

public class OnlineConfigureAgent implements OnlineConfigureAgentInterface {
    protected static final AgentType agentType = AgentType.UMengOld;
    private static OnlineConfigureAgentInterface mInstance = null;

    public enum AgentType {
        None,
        UMeng,
        UMengOld
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static OnlineConfigureAgentInterface getInstance() {
        if (mInstance == null) {
            if (agentType == AgentType.None) {
                mInstance = new OnlineConfigureAgent();
            }
            if (agentType == AgentType.UMeng) {
                mInstance = new OnlineConfigureAgent();
            } else if (agentType == AgentType.UMengOld) {
                mInstance = new UMengOldOnlineConfigureAgent();
            }
        }
        return mInstance;
    }

    @Override
    public void updateOnlineConfig(Context context) {

    }

    @Override
    public void setOnlineConfigListener(OnlineConfigureListener listener) {

    }

    @Override
    public String getConfigParams(Context context, String key) {
        return null;
    }
}
