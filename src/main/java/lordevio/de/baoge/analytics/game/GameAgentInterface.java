/*
 * Declares the analytics calls the game makes: session lifecycle hooks, purchase reports, level
 * start, fail and finish tracking, a debug switch and custom events. Callers depend only on this
 * type, so the backend behind it can be replaced.
 */
package lordevio.de.baoge.analytics.game;

import android.content.Context;

import java.util.HashMap;

public interface GameAgentInterface {
    public void init(Context context);
    public void onResume(Context context);
    public void onPause(Context context);
    /**
     * The first pay overload records money and in-game coin, and the second records an item
     * purchase with amount and unit price; source is passed on unchanged.
     */
    public void pay(double money, double coin, int source);
    public void pay(double money, String item, int amount, double price, int source);
    public void setDebugMode(boolean debug);
    public void startLevel(String level);
    public void failLevel(String level);
    public void finishLevel(String level);
    public void onEvent(Context context, String eventId);
    public void onEvent(Context context, String eventId, String label);
    public void onEvent(Context context, String eventId, HashMap<String, String> map);

}
