package app.bidding;

/**
 * C2S 竞价入口的懒加载单例，发起 C2S bid 前创建。
 */
public final class BidderHolder {

    /**
     * Created lazily with double-checked locking in BidRequester; volatile makes the published
     * instance visible to other threads.
     */
    public static volatile BidderHolder instance;

}
