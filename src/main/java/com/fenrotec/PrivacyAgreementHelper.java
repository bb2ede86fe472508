/*
 * Builds a new titleless dialog around a fresh PrivaceDialogLayout on each call and connects the
 * layout's two buttons to the callback. The left button always dismisses and reports
 * onFailed("disagree"). The right button has two roles: it leaves an open link page, or it
 * dismisses and reports onSuccess. No state is kept between calls.
 */
package com.fenrotec;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.fenrotec.callback.PrivacyAgreementCallback;
import com.fenrotec.view.PrivaceDialogLayout;

public class PrivacyAgreementHelper {

    /**
     * Shows the agreement dialog, which only its buttons close. While a link page shows, the right
     * button goes back to the agreement instead of agreeing.
     */
    public static void show(Activity activity, final PrivacyAgreementCallback callback) {
        final PrivaceDialogLayout layout = new PrivaceDialogLayout(activity);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps are ignored, so a button is the way this dialog closes and
        // reports to the callback.
        dialog.setCancelable(false);
        dialog.setContentView(layout, layout.getMyLayoutParams());
        layout.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onFailed("disagree");
            }
        });
        layout.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible web view is the sign that a link page is open. Checking it first keeps
                // a tap meant to go back from counting as consent.
                if (layout.webView.getVisibility() == View.VISIBLE) {
                    layout.resetToAgreement();
                    return;
                }
                dialog.dismiss();
                callback.onSuccess();
            }
        });
        dialog.show();
    }
}
