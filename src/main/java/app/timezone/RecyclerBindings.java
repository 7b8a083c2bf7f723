/*
 * Static helpers that push a LiveData list into a RecyclerView's adapter and attach long-press
 * actions to views. Each bind method reads the LiveData's current value once and does not observe
 * it. If that value is non-null and the adapter is of the expected type, the list is handed to it.
 * It then forces a full refresh on whatever adapter is set. setLongClickAction runs a Runnable on
 * each long press and marks the press as handled.
 */
package app.timezone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import com.zensatia.calculator.model.DDay;
import com.zensatia.calculator.model.GradePoint;

import app.calculator.adapter.DateAdapter;
import app.calculator.adapter.GradeAdapter;
import app.calculator.adapter.HistoryAdapter;
import app.calculator.adapter.WorldTimeAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecyclerBindings {
    public static final RecyclerBindings INSTANCE;

    static {
        INSTANCE = new RecyclerBindings();
    }

    /**
     * Only a DateAdapter receives the list, through setDates. Any other adapter type is left with
     * its data unchanged.
     */
    public static final void bindDDayItems(RecyclerView recyclerView, MutableLiveData<List<DDay>> observableValue) {
        RecyclerView.Adapter adapter;
        RecyclerView.Adapter adapter2;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(observableValue, "items");
        List<DDay> value = observableValue.getValue();
        if (value != null) {
            adapter2 = recyclerView.getAdapter();
            DateAdapter dateAdapter = adapter2 instanceof DateAdapter ? (DateAdapter) adapter2 : null;
            if (dateAdapter != null) {
                dateAdapter.setDates(value);
            }
        }
        // Runs even when the value was null or the adapter type did not match, so any attached
        // adapter is redrawn in full on every call.
        adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Uses a full data-set refresh rather than item-level change notifications, so existing
        // item views are rebound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only a GradeAdapter receives the list, through setGrades. The closing refresh works the same
     * way as in bindDDayItems.
     */
    public static final void bindGradePointItems(RecyclerView recyclerView, MutableLiveData<List<GradePoint>> observableValue) {
        RecyclerView.Adapter adapter;
        RecyclerView.Adapter adapter2;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(observableValue, "items");
        List<GradePoint> value = observableValue.getValue();
        if (value != null) {
            adapter2 = recyclerView.getAdapter();
            GradeAdapter gradeAdapter = adapter2 instanceof GradeAdapter ? (GradeAdapter) adapter2 : null;
            if (gradeAdapter != null) {
                gradeAdapter.setGrades(value);
            }
        }
        adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only a HistoryAdapter receives the strings, through setExpressions.
     */
    public static final void bindCodeItems(RecyclerView recyclerView, MutableLiveData<List<String>> observableValue) {
        RecyclerView.Adapter adapter;
        RecyclerView.Adapter adapter2;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(observableValue, "items");
        List<String> value = observableValue.getValue();
        if (value != null) {
            adapter2 = recyclerView.getAdapter();
            HistoryAdapter historyAdapter = adapter2 instanceof HistoryAdapter ? (HistoryAdapter) adapter2 : null;
            if (historyAdapter != null) {
                historyAdapter.setExpressions(value);
            }
        }
        adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only a WorldTimeAdapter receives the strings, through setTimeZoneIds.
     */
    public static final void bindTextItems(RecyclerView recyclerView, MutableLiveData<List<String>> observableValue) {
        RecyclerView.Adapter adapter;
        RecyclerView.Adapter adapter2;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(observableValue, "items");
        List<String> value = observableValue.getValue();
        if (value != null) {
            adapter2 = recyclerView.getAdapter();
            WorldTimeAdapter worldTimeAdapter = adapter2 instanceof WorldTimeAdapter ? (WorldTimeAdapter) adapter2 : null;
            if (worldTimeAdapter != null) {
                worldTimeAdapter.setTimeZoneIds(value);
            }
        }
        adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener ignores which view was pressed, because the Runnable takes no arguments.
     */
    public static final void setLongClickAction(View view, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(runnable, "listener");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view2) {
                return RecyclerBindings.invokeListener(runnable, view2);
            }
        });
        view.setLongClickable(true);
    }

    /**
     * Returning true tells Android the long press was consumed, so the view does not go on to its
     * default long-press handling.
     */
    public static final boolean invokeListener(Runnable runnable, View view) {
        Intrinsics.checkNotNullParameter(runnable, "$listener");
        runnable.run();
        return true;
    }
}
