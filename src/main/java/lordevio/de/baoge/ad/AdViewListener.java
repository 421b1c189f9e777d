/*
 * Callbacks for an ad view's life: failure with a reason, ready, shown, clicked, dismissed and
 * other events. Both listener classes here log some of them.
 */
package lordevio.de.baoge.ad;

public interface AdViewListener {
	   /**
     * 广告加载失败时调用，
     * 参数msg代表错误原因
     */
    public void onAdFailed(String msg);

    /**
     * 广告条被点击时调用
     */
    public void onAdClick();

    /**
     * 广告条被关闭时调用
     */
    public void onDismiss();

    /**
     * 广告事件回调
     */
    public void onEvent(String msg);

    /**
     * 广告条准备好时调用
     */
    void onAdReady();
    
    /**
     * 广告显示时调用
     */
    void onAdShow();
}
