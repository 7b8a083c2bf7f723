package app.dialog;

/**
 * Callback that receives a boxed Integer result together with an input string.
 */
public interface IntStringCallback {
    void onResult(Integer result, String input);
}
