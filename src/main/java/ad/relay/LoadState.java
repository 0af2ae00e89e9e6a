/*
 * Load states of an ad; the load timeout fails only LOAD_PENDING ones.
 */
package ad.relay;

public enum LoadState {

    NOT_LOAD,
    LOAD_PENDING,
    LOAD_FAILED,
    LOAD_SUCCESS,
}
