/*
 * Implements GameAgentInterface by forwarding every call unchanged to the static UMGameAgent
 * methods of the Umeng game analytics library. Instances therefore hold no state, and any number
 * of them report to the same global agent.
 */
package lordevio.de.baoge.analytics.game;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMengOldGameAgent implements GameAgentInterface {
    @Override
    public void init(Context context) {
        UMGameAgent.init(context);
    }

    @Override
    public void onResume(Context context) {
        UMGameAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        UMGameAgent.onPause(context);
    }

    @Override
    public void pay(double money, double coin, int source) {
        // GongDingPayer's success handler calls this with the tool price in whole units for both
        // money and coin, and with source 5.
        UMGameAgent.pay(money, coin, source);
    }

    @Override
    public void pay(double money, String item, int amount, double price, int source) {
        UMGameAgent.pay(money, item, amount, price, source);
    }

    @Override
    public void setDebugMode(boolean debug) {
        UMGameAgent.setDebugMode(debug);
    }

    @Override
    public void startLevel(String level) {
        // Level names are passed through as given, so start, fail and finish for one level must
        // use the same string to be matched.
        UMGameAgent.startLevel(level);
    }

    @Override
    public void failLevel(String level) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void finishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void onEvent(Context context, String eventId) {
        UMGameAgent.onEvent(context, eventId);
    }

    @Override
    public void onEvent(Context context, String eventId, String label) {
        UMGameAgent.onEvent(context, eventId, label);
    }

    @Override
    public void onEvent(Context context, String eventId, HashMap<String, String> map) {
        // The map is handed to the library as it is, so its keys and values become the attributes
        // of the event.
        UMGameAgent.onEvent(context, eventId, map);
    }
}
