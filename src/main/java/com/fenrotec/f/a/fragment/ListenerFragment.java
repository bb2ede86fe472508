/*
 * Fragment base that keeps its attaching context as an ActivityCallback in host and inflates views
 * with the host activity's layout inflater.
 */
package com.fenrotec.f.a.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.fenrotec.f.a.callback.ActivityCallback;

public class ListenerFragment extends Fragment {
    private ActivityCallback host;

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return getActivity().getLayoutInflater();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement ActivityCallback is ignored by the empty catch,
            // leaving host null.
            this.host = (ActivityCallback) context;
        } catch (ClassCastException e) {
        }
    }
}
