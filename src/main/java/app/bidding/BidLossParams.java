package app.bidding;

/**
 * getValue returns the numeric loss reason, 1 to 4, in declaration order.
 */
public enum BidLossParams {
    AD_LOAD_FAIL(1), // 广告加载失败
    TIMEOUT(2), // 广告加载超时
    LOST_TO_HIGHER_BIDDER(3), // 竞争中其他竞价参与者胜出
    BID_WIN_NOT_SHOW(4); // 竞价未被展示

    private final int reason;

    /**
     * 构造方法
     *
     * @param reason 竞价失败原因
     */
    BidLossParams(int reason) {
        this.reason = reason;
    }

    /**
     * 获取枚举值
     *
     * @return 枚举值
     */
    public final int getValue() {
        return reason;
    }
}
