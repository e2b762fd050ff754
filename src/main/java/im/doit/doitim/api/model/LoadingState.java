package im.doit.doitim.api.model;

/**
 * Load progress for a list. NO_MORE differs from IDLE in that no further load is expected.
 */
public enum LoadingState {
    IDLE, // idle state
    LOADING, // loading
    ERROR, // error
    NO_MORE // no more load
}
