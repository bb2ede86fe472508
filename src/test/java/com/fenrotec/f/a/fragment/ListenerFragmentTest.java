/*
 * Starts a FragmentActivity under Robolectric and adds a ListenerFragment by tag alone, with no
 * container. It uses commitNow, so the fragment is attached before the check. The test then
 * asserts that getLayoutInflater(null) returns the activity's own inflater instance.
 */
package com.fenrotec.f.a.fragment;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ListenerFragmentTest {

    @Test
    public void attachedFragmentGivesTheActivityInflater() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListenerFragment fragment = new ListenerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "listener").commitNow();
        assertSame(activity.getLayoutInflater(), fragment.getLayoutInflater(null));
    }
}
