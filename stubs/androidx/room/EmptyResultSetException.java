// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (not served here).
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
