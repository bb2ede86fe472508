/*
 * Runs the whole app under Robolectric and replays a text file of calls, one per line, printing
 * what a player would see after each line. run sets up AppActivity and skips blank lines and lines
 * that start with #. It hands every other line to play inside ExitTrap, so an app exit stops the
 * replay without ending the JVM. play sends click, back, pause and resume to the UI, and call
 * invokes anything else by name on JsToJavaCallbackMgr through reflection. report idles the main
 * looper and prints new toasts, a changed dialog, started intents and vibrations. The two fields
 * remember what was already printed.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.cocos2dx.javascript.callback.JsToJavaCallbackMgr;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with Robolectric as the host, and plays the calls file named by
 * -Dcalls as the game's JS and its player would (see README.md). Not a test: mvn test skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    private ActivityController<AppActivity> controller;
    /**
     * Number of toasts already printed; report prints again only when the shown count grows past
     * it.
     */
    private int toasts;
    /**
     * Starts empty, and becomes just "dialog:" whenever no dialog shows. A dialog that closes and
     * reopens with the same text is therefore printed again.
     */
    private String dialogShown = "";

    @Test
    public void run() throws Exception {
        // Android log output goes to stdout, so bridge and SDK logs appear between the replayed
        // lines.
        ShadowLog.stream = System.out;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The first report shows what start-up produced, before any script line runs.
        report();
        for (final String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Blank is judged after trimming, but # counts only in the very first column.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            boolean exited = ExitTrap.exits(new Runnable() {
                @Override
                public void run() {
                    // report stays inside the trap because idling the looper can run a posted
                    // exit.
                    play(line.trim());
                    report();
                }
            });
            // No later lines are played once the app has ended its process.
            if (exited) {
                System.out.println("* the app ended its process");
                return;
            }
        }
    }

    private void play(String line) {
        // Splits only at the first space. "click OK" gives click and OK, "Pay {...}" keeps the
        // JSON whole, and a one-word line gets an empty rest.
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        AppActivity activity = controller.get();
        if (words[0].equals("click")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed dialog is ignored, and the search falls back to the activity's own
            // window.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            if (!click(root, rest)) {
                System.out.println("* nothing to click reads " + rest);
            }
        } else if (line.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (line.equals("pause")) {
            controller.pause().stop();
        } else if (line.equals("resume")) {
            controller.restart().resume();
        } else {
            call(words[0], rest);
        }
    }

    /** Calls JsToJavaCallbackMgr as jsb.reflection.callStaticMethod does. */
    private static void call(String name, String rest) {
        // The first public method with that name is used, whatever its parameter count. invoke
        // gets null as its target, so only static methods can run.
        for (Method method : JsToJavaCallbackMgr.class.getMethods()) {
            if (!method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // The rest is split into as many pieces as there are parameters, and the last piece
            // takes the remainder. For example, "BuriedData level_up {"a":1}" gives two strings. A
            // missing piece becomes "".
            String[] texts = types.length == 0 ? new String[0] : rest.split(" ", types.length);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String text = i < texts.length ? texts[i] : "";
                // Integer.parseInt throws on missing or non-numeric text. Boolean.parseBoolean
                // reads anything but true as false. Every other parameter gets the raw text.
                args[i] = types[i] == int.class ? Integer.parseInt(text) : types[i] == boolean.class ? Boolean.parseBoolean(text) : text;
            }
            try {
                Object result = method.invoke(null, args);
                if (method.getReturnType() != void.class) {
                    // Results are quoted, so an empty string prints as "".
                    System.out.println("= \"" + result + "\"");
                }
            } catch (ReflectiveOperationException e) {
                // An exception from the method arrives wrapped. Rethrowing a RuntimeException
                // cause lets ExitTrap's Exited escape, so run can see the exit.
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e);
            }
            return;
        }
        // Reached only when no public method has that name.
        System.out.println("* JsToJavaCallbackMgr has no method " + name);
    }

    /** Clicks the visible view reading text, or the link span covering it. */
    private static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only visible views are searched, in depth-first order.
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            int at = shown.toString().indexOf(text);
            if (shown.toString().equals(text)) {
                // performClick is true only if a click listener ran. Matching text without a
                // listener lets the search go on to the siblings.
                return view.performClick();
            }
            // When the text only contains the target, a ClickableSpan over those characters is
            // needed. For example, a link's words inside a longer hint run that link. Plain text
            // that merely contains the target is not clicked.
            if (at >= 0 && shown instanceof Spanned) {
                ClickableSpan[] spans = ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // false makes play print that nothing matched.
        return false;
    }

    /** Runs the main looper, then prints the toasts, dialog changes, intents and vibrations that came. */
    private void report() {
        // Idling first lets work posted by the last line, such as toasts and dialogs, appear
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            // Only the latest toast's text is printed, so two toasts from one line show as one.
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder("dialog:");
        if (dialog != null && dialog.isShowing()) {
            describe(dialog.getWindow().getDecorView(), texts);
            if (!texts.toString().equals(dialogShown)) {
                System.out.println(texts);
            }
        }
        // Updated even when no dialog shows, which resets the remembered text to "dialog:".
        dialogShown = texts.toString();
        AppActivity activity = controller.get();
        // Drains every started intent, so each is printed once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("intent: " + intent.getAction() + " " + intent.getData());
        }
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        if (vibrator.isVibrating()) {
            System.out.println("vibrating " + vibrator.getMilliseconds() + " ms");
            // Runs main-looper work that falls due within the vibration's length, so that time has
            // passed before the next line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(vibrator.getMilliseconds()));
        }
    }

    /**
     * Appends visible texts in tree order: a WebView adds its URL, a Button adds " [text]", and
     * another non-empty TextView adds " | text", with newlines turned into spaces. Hidden views
     * and their children are skipped.
     */
    private static void describe(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            texts.append(" | page ").append(((WebView) view).getUrl());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace("\n", " ");
            texts.append(view instanceof Button ? " [" + text + "]" : " | " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
