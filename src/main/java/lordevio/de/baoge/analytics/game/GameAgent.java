package lordevio.de.baoge.analytics.game;

/**
 * Hands out the game analytics implementation as a lazily created singleton.
 */
public class GameAgent {
    private static GameAgentInterface mInstance = null;

    /**
     * The first call fixes the implementation, and every later call returns that same object.
     */
    public static GameAgentInterface getInstance() {
        if (mInstance == null) {
            mInstance = new UMengOldGameAgent();
        }
        return mInstance;
    }
}
