// Stand-in for the Egame billing SDK: the listener that gets the answer of its exit confirmation.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
