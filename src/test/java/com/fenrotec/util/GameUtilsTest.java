/*
 * Checks GameUtils against the Robolectric application context: meta-data lookup, a preference
 * write then read, resource lookup by an R-style name, and dp-to-pixel rounding at a fixed
 * density.
 */
package com.fenrotec.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void metaStringLosesItsPrefixOrIsZero() {
        assertEquals("https://YOUR_AGREEMENT_HOST/privacy.html", GameUtils.getMetaString(context, "QG_PRIVACY_URL"));
        // A missing key gives the text "0", not null or an empty string.
        assertEquals("0", GameUtils.getMetaString(context, "NO_SUCH_KEY"));
    }

    @Test
    public void prefReadsWhatWasSet() {
        GameUtils.setPref(context, "uid", "u1");
        assertEquals("u1", GameUtils.getPref(context, "uid"));
        // A key that was never set reads as an empty string.
        assertEquals("", GameUtils.getPref(context, "none"));
    }

    @Test
    public void resourceIdFindsTheIcon() {
        assertNotEquals(0, GameUtils.getResourceId(context, "R.drawable.permission_icon_read"));
        // A name with no matching resource gives id 0.
        assertEquals(0, GameUtils.getResourceId(context, "R.drawable.no_such_icon"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxRounds() {
        // hdpi is 1.5 px per dp, so 3 dp is 4.5 px. The expected 5 shows that the half is rounded
        // up, not truncated to 4.
        assertEquals(5, GameUtils.dpToPx(context, 3));
    }
}
