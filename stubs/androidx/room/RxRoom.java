// Stand-in for androidx.room.RxRoom of room-rxjava2 (not served here): the Single that Room DAOs return.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query on subscription; a null result is an error, as Room's Single gives. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(() -> {
            T result = callable.call();
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set");
            }
            return result;
        });
    }
}
