/*
 * Runnable that calls its PositionTask with the position given at construction, once per run()
 * call.
 */
package app.listener;

public final class PositionRunnable implements Runnable {
    public interface PositionTask {
        void runAt(int position);
    }

    public final PositionTask listener;
    public final int position;

    public PositionRunnable(PositionTask positionTask, int position) {
        listener = positionTask;
        this.position = position;
    }

    @Override
    public void run() {
        listener.runAt(position);
    }

}
