package com.zensatia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.screen.GeneralCalcFragment;
import app.calc.screen.HistoryFragment;
import app.calculator.adapter.DateAdapter;
import app.calculator.adapter.GradeAdapter;
import app.calculator.adapter.WorldTimeAdapter;
import app.dialog.CalculatorDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ExitDialogFragment;
import app.dialog.SelectionDialogFragment;
import app.viewmodel.GeneralCalculatorViewModel;

import com.zensatia.calculator.model.DDay;
import com.zensatia.calculator.model.GradePoint;
import com.zensatia.calculator.model.SelectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** Scratch checks of the dialogs, history and adapters (helper h1; to be deleted). */
@RunWith(RobolectricTestRunner.class)
public class H1ScratchTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogRoot(DialogFragment f) {
        Dialog d = f.getDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    static void dump(View v, String indent) {
        if (v instanceof TextView) System.out.println(indent + v.getClass().getSimpleName() + " '" + ((TextView) v).getText() + "' vis=" + v.getVisibility());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }

    @Test
    public void historyAndClearConfirm() {
        MainActivity activity = StartTest.start();
        GeneralCalcFragment fragment = (GeneralCalcFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
        StartTest.press(fragment.requireView(), "7", "×", "6", "=");
        StartTest.press(fragment.requireView(), "1", "+", "2", "=");
        fragment.openHistory();
        idle();
        HistoryFragment history = (HistoryFragment) fragment.getChildFragmentManager().findFragmentById(R.id.container);
        assertNotNull(history);
        RecyclerView list = findRecycler(history.requireView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        dump(list, "");
        // remove all -> confirm dialog
        StartTest.press(history.requireView(), "Remove all");
        ConfirmDialog confirm = (ConfirmDialog) history.getParentFragmentManager().findFragmentByTag("clear_confirm");
        assertNotNull(confirm);
        dump(dialogRoot(confirm), "");
        StartTest.press(dialogRoot(confirm), "OK");
        GeneralCalculatorViewModel model = new ViewModelProvider(fragment).get(GeneralCalculatorViewModel.class);
        assertEquals(0, model.getHistory().getValue().size());
        assertEquals(0, list.getAdapter().getItemCount());
        // close history
        StartTest.press(history.requireView(), "✕");
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.container));
    }

    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void calculatorDialogs() {
        MainActivity activity = StartTest.start();
        final List<String> got = new ArrayList<>();
        CalculatorDialog single = CalculatorDialog.FACTORY.newInstance(new int[]{R.string.credits}, new String[]{""}, 0, null);
        single.setListener((id, value) -> { got.add(id + "=" + value); return Unit.INSTANCE; });
        single.show(activity.getSupportFragmentManager(), "single");
        idle();
        View root = dialogRoot(single);
        StartTest.press(root, "1", "2", ".", "5", "+", "1");
        dump(root, "");
        System.out.println(got);
        assertEquals("" + R.string.credits + "=13.5", got.get(got.size() - 1));
        StartTest.press(root, "OK");
        assertNull(single.getDialog());

        CalculatorDialog multi = CalculatorDialog.FACTORY.newInstance(new int[]{R.string.credits, R.string.unknown}, new String[]{"3", ""}, 0, null);
        got.clear();
        multi.setListener((id, value) -> { got.add(id + "=" + value); return Unit.INSTANCE; });
        multi.show(activity.getSupportFragmentManager(), "multi");
        idle();
        root = dialogRoot(multi);
        dump(root, "");
        StartTest.press(root, "›", "7", "0", "0");
        System.out.println(got);
        assertEquals("" + R.string.unknown + "=700", got.get(got.size() - 1));
    }

    @Test
    public void selectionDialog() {
        MainActivity activity = StartTest.start();
        SelectionItem[] items = {new SelectionItem("Alpha", "A", false, null, null), new SelectionItem("Beta", "B", true, null, null)};
        SelectionDialogFragment dialog = SelectionDialogFragment.SelectionFactory.newInstance(R.string.credits, items, false);
        final List<String> got = new ArrayList<>();
        dialog.setResultCallback(item -> { got.add(item.getValue()); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "sel");
        idle();
        View root = dialogRoot(dialog);
        dump(root, "");
        StartTest.press(root, "Beta");
        assertEquals(Arrays.asList("B"), got);
    }

    @Test
    public void exitDialog() {
        MainActivity activity = StartTest.start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ExitDialogFragment exit = (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit_dialog");
        assertNotNull(exit);
        dump(dialogRoot(exit), "");
        StartTest.press(dialogRoot(exit), "Cancel");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit_dialog"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void drawerAndAdapters() {
        MainActivity activity = StartTest.start();
        RecyclerView nav = activity.findViewById(R.id.calculator_list);
        assertTrue(nav.getAdapter().getItemCount() > 2);
        FrameLayout parent = new FrameLayout(activity);

        DateAdapter dates = new DateAdapter();
        dates.setDates(Arrays.asList(new DDay("Trip", 2030, 0, 1)));
        RecyclerView.ViewHolder h = dates.onCreateViewHolder(parent, 0);
        dates.onBindViewHolder(h, 0);
        dump(h.itemView, "");
        dates.onCreateViewHolder(parent, 1);

        GradeAdapter grades = new GradeAdapter();
        grades.setGrades(Arrays.asList(new GradePoint("", 3.0, 4.5)));
        h = grades.onCreateViewHolder(parent, 0);
        grades.onBindViewHolder(h, 0);
        dump(h.itemView, "");

        WorldTimeAdapter times = new WorldTimeAdapter();
        times.setTimeZoneIds(Arrays.asList("05V"));
        h = times.onCreateViewHolder(parent, 0);
        times.onBindViewHolder(h, 0);
        dump(h.itemView, "");
        h = times.onCreateViewHolder(parent, 1);
        dump(h.itemView, "");
    }
}
