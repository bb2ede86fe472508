/*
 * Reads Robolectric's captured Android log by tag. The capture keeps growing within a test, so
 * each call returns everything logged under the tag so far, not just what is new.
 */
package org.cocos2dx.javascript;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the main looper, then gives what was logged under a tag. */
public final class Logs {

    public static List<String> of(String tag) {
        // Idling first runs posted work, such as scripts queued for JS, so it is logged before the
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the engine stand-in has handed to JS. */
    public static List<String> js() {
        return of("Cocos2dxJavascriptJavaBridge");
    }
}
