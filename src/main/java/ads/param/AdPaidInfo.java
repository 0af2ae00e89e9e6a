package ads.param;


/**
 * Carries one paid-ad amount with its currency, precision, network and ad type; toString leaves
 * out network and adType.
 */
public final class AdPaidInfo {
    /**
     * Not final, unlike the other fields, so the amount can change after construction.
     */
    public double value;
    public final String currency;
    public final int precision;
    public final String network;
    public final int adType;

    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean reported = false;

    public AdPaidInfo(double value, String currency, int precision, String network, int adType) {
        this.value = value;
        this.currency = currency;
        this.precision = precision;
        this.network = network;
        this.adType = adType;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdPaid{paid_value=").append(value).append(", currency='").append(currency)
                .append("', precision=").append(precision).append('}').toString();
    }


}
