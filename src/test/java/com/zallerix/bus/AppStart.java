/*
 * Boots MainActivity through Robolectric's full setup and drains the main looper so posted work
 * runs. It then walks the content view tree depth-first, printing one indented line per shown
 * view.
 */
package com.zallerix.bus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher activity in Robolectric and prints what the home screen shows: each
 * visible view's id, class and text. Not a test (its name keeps it out of the normal test run); see
 * README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper during setup, such as EventDispatcher posts, so
        // the printed tree includes their effects.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(android.R.id.content), 0);
    }

    private static void print(View view, int depth) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        int viewId = view.getId();
        // Resource ids carry a package byte; ids made at run time (View.generateViewId) do not.
        String id = viewId == View.NO_ID ? "-"
                : (viewId >>> 24) == 0 ? "#" + viewId : view.getResources().getResourceEntryName(viewId);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Indents two spaces per depth level; String.repeat needs Java 11.
        System.out.println("  ".repeat(depth) + id + " (" + view.getClass().getSimpleName() + ")" + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
