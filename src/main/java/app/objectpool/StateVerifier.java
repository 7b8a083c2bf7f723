package app.objectpool;

/**
 * The recycled state of a pooled object, which ObjectPools sets when the object is handed out
 * (false) and when it is released (true).
 */
public class StateVerifier {
    private volatile boolean isRecycled;

    public void setRecycled(boolean isRecycled) {
        this.isRecycled = isRecycled;
    }
}
