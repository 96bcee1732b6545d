/*
 * Connects the rating prompt to ReconnectActivity, so the prompt can open the rating link and then
 * let a held reconnect go ahead.
 */
package com.app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.b.a.ads.ActivityProvider;

/**
 * Provider given to the rating prompt: openEvaluation opens the evaluation link, and release runs
 * the reconnect that was put off.
 */
class EvaluationCallback implements ActivityProvider {
    final ReconnectActivity activity;

    EvaluationCallback(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openEvaluation() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(activity.getString(StringResources.app_evaluation)));
        // The browsable category limits handlers to ones that accept links from a browser. If no
        // handler exists, the exception is caught and nothing opens.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void release() {
        if (activity.pendingAction != null) {
            // The field is cleared before the action runs, so a second release, or one set off by
            // the action itself, cannot run it again.
            Runnable action = activity.pendingAction;
            activity.pendingAction = null;
            action.run();
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
