package app.dialog;

/**
 * Generic one-method callback that receives a single value of type T.
 */
public interface ValueCallback2<T> {
    void onValue(T value);
}
