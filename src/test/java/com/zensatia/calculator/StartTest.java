package com.zensatia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.calc.screen.GeneralCalcFragment;
import app.viewmodel.GeneralCalculatorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The app's start: MainActivity comes up with the general calculator, and "=" records history. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MainActivity start() {
        ActivityController<MainActivity> controller = launch();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Starts the app as the system does: the manifest's content providers (Picasso's, and
     * androidx.startup's for the process lifecycle and WorkManager), which Robolectric leaves out,
     * are created before MainActivity.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageManager packages = app.getPackageManager();
            for (ProviderInfo info : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The clickable key whose label is text, in the given tree. */
    static View key(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = key(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void press(View root, String... keys) {
        for (String k : keys) {
            View view = key(root, k);
            assertNotNull("key " + k, view);
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void generalCalculatorComputesAndRecordsHistory() {
        MainActivity activity = start();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
        assertTrue(fragment instanceof GeneralCalcFragment);

        press(fragment.requireView(), "7", "×", "6", "=");

        GeneralCalculatorViewModel model = new ViewModelProvider(fragment).get(GeneralCalculatorViewModel.class);
        List<String> history = model.getHistory().getValue();
        assertEquals(1, history.size());
        assertEquals("42", model.getExpression());
    }

    /** Operator precedence, percent of the left operand, and a division by zero that records nothing. */
    @Test
    public void evaluationRules() {
        MainActivity activity = start();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
        View root = fragment.requireView();
        GeneralCalculatorViewModel model = new ViewModelProvider(fragment).get(GeneralCalculatorViewModel.class);
        int before = model.getHistory().getValue().size();

        press(root, "2", "+", "3", "×", "4", "=");
        assertEquals("14", model.getExpression());

        model.reset();
        press(root, "2", "0", "0", "+", "1", "0", "%", "=");
        assertEquals("220", model.getExpression());

        model.reset();
        press(root, "1", "÷", "0", "=");
        assertEquals(before + 2, model.getHistory().getValue().size());
        assertEquals("", model.getResult());
    }

    /** "( )" opens and closes a parenthesis, "±" flips the sign of the number being typed. */
    @Test
    public void parenthesisAndSignKeys() {
        Fragment fragment = start().getSupportFragmentManager().findFragmentById(R.id.calculator_layout);
        GeneralCalculatorViewModel model = new ViewModelProvider(fragment).get(GeneralCalculatorViewModel.class);

        // without "=", so nothing goes to the history
        press(fragment.requireView(), "2", "( )", "3", "+", "4", "( )");
        assertEquals("14", model.getResult());

        model.reset();
        press(fragment.requireView(), "1", "2", "+", "3", "4", "±");
        assertEquals("-22", model.getResult());

        // A minus right after an opening parenthesis, as a history entry brings it back, keeps its sign.
        model.setInput("2*(-3)");
        assertEquals("-6", model.getResult());
    }
}
