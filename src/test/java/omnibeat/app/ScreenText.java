package omnibeat.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Reads the screen of a view tree as text, one line per shown view (indented by depth; "*" marks a
 * selected view), finds views by their text, and saves a screenshot.
 */
final class ScreenText {
    private ScreenText() {
    }

    static String of(View root) {
        StringBuilder out = new StringBuilder();
        write(root, 0, out);
        return out.toString();
    }

    private static void write(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof EditText) {
            line = "{" + ((EditText) view).getText() + "} (" + ((EditText) view).getHint() + ")";
        } else if (view instanceof CompoundButton) {
            line = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((TextView) view).getText();
        } else if (view instanceof Button) {
            line = "[" + ((Button) view).getText() + "]";
        } else if (view instanceof TextView) {
            line = ((TextView) view).getText().toString();
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            line = "<" + view.getContentDescription() + ">";
        }
        if (view.isSelected() && view instanceof ViewGroup) {
            // A selected row is one line: its texts after the mark.
            out.append("  ".repeat(depth)).append("* ").append(texts(view).trim()).append('\n');
            return;
        }
        if (line != null) {
            out.append("  ".repeat(depth)).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                write(group.getChildAt(i), depth + (line != null ? 1 : 0), out);
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof Button) {
            return " [" + ((Button) view).getText() + "]";
        } else if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        } else if (view instanceof ViewGroup) {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
            return out.toString();
        }
        return "";
    }

    /**
     * Runs the main looper until the screen shows the text (present) or no longer shows it, as the
     * store's reads and writes finish on their own threads; returns the screen.
     */
    static String waitFor(View root, String text, boolean present) {
        if (!until(() -> of(root).contains(text) == present)) {
            throw new AssertionError((present ? "Never shown: " : "Still shown: ") + text + " on\n" + of(root));
        }
        return of(root);
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s, as work finishes on other
     * threads; returns whether it held.
     */
    static boolean until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown view, depth first, whose own text is the given text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view instanceof EditText && text.contentEquals(((EditText) view).getHint())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with the text, or its nearest clickable ancestor. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\" on\n" + of(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Clicks the switch with the label, where a list row may show the same text before it. */
    static void toggle(View view, String label) {
        if (view instanceof CompoundButton && label.contentEquals(((CompoundButton) view).getText())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            toggle(((ViewGroup) view).getChildAt(i), label);
        }
    }

    static void type(View root, String fieldHint, String text) {
        View view = find(root, fieldHint);
        if (!(view instanceof EditText)) {
            throw new AssertionError("No field \"" + fieldHint + "\" on\n" + of(root));
        }
        ((EditText) view).setText(text);
    }

    static void screenshot(View root, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
