package adcallback;

/**
 * Extended ad listener with onAdReady callback
 */
public interface ExtendedAdListener extends AdListener2 {

    /**
     * Implementers must also handle every AdListener2 callback.
     */
    void onAdReady();
}
