package com.zensatia.calculator;

import static com.zensatia.calculator.StartTest.key;
import static com.zensatia.calculator.StartTest.press;
import static com.zensatia.calculator.KoreanCalculatorsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.calc.screen.HistoryFragment;
import app.dialog.ConfirmDialog;
import app.dialog.SelectionDialogFragment;
import app.viewmodel.GeneralCalculatorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The history list and the shared dialogs, reached from the general calculator. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** The fragment of the given type anywhere under the manager, once the looper has run. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static String clipboard(MainActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Opens the menu of the history row showing value and picks option in it. */
    static void rowMenu(MainActivity activity, HistoryFragment history, String value, String option) {
        press((View) key(history.requireView(), value).getParent().getParent(), "⋮");
        press(find(activity.getSupportFragmentManager(), SelectionDialogFragment.class).requireView(), option);
    }

    @Test
    public void historyPicksCopiesSharesDeletesAndClears() {
        Fragment general = open("General Calculator");
        MainActivity activity = (MainActivity) general.requireActivity();
        FragmentManager manager = activity.getSupportFragmentManager();
        press(general.requireView(), "7", "×", "6", "=", "+", "1", "=", "History");
        HistoryFragment history = find(manager, HistoryFragment.class);
        List<String> entries = new ViewModelProvider(general).get(GeneralCalculatorViewModel.class).getHistory().getValue();
        int count = entries.size();
        assertEquals("42+1", entries.get(0));

        rowMenu(activity, history, "43", "Copy");
        assertTrue(clipboard(activity).startsWith("42+1 = 43\n\n" + activity.getString(R.string.app_name)));
        rowMenu(activity, history, "43", "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("42+1 = 43"));
        rowMenu(activity, history, "43", "Delete");
        assertEquals(count - 1, entries.size());

        // Picking the entry puts it back into the calculator and closes the list.
        press(history.requireView(), "42");
        assertNull(find(manager, HistoryFragment.class));
        GeneralCalculatorViewModel model = new ViewModelProvider(general).get(GeneralCalculatorViewModel.class);
        assertEquals("7x6", model.getExpression());

        // Remove all asks first; Cancel keeps the list, OK empties it.
        press(general.requireView(), "History");
        history = find(manager, HistoryFragment.class);
        press(history.requireView(), "Remove all");
        press(find(manager, ConfirmDialog.class).requireView(), "Cancel");
        assertEquals(count - 1, entries.size());
        press(history.requireView(), "Remove all");
        press(find(manager, ConfirmDialog.class).requireView(), "OK");
        assertEquals(0, entries.size());
    }

    @Test
    public void bottomMenuCopiesAndSharesTheCalculation() {
        Fragment general = open("General Calculator");
        MainActivity activity = (MainActivity) general.requireActivity();
        press(general.requireView(), "AC", "9", "−", "4", "⋮");
        press(find(activity.getSupportFragmentManager(), SelectionDialogFragment.class).requireView(), "Copy");
        assertTrue(clipboard(activity).startsWith("9-4 = 5\n\n"));
        press(general.requireView(), "⋮");
        press(find(activity.getSupportFragmentManager(), SelectionDialogFragment.class).requireView(), "Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("9-4 = 5"));
    }
}
