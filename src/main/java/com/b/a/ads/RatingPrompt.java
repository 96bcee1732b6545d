/*
 * Prepares one pending task at a time for the host activity and runs it on demand. The task is a
 * rating dialog, or an ad when rating is disabled or a coin flip picks one. The ad is an
 * InterstitialAd when a unit id is supplied, else a Middleflip view. Both ads load in the
 * background and get their action later through their listeners. tryShow runs a usable task and
 * clears it, and dismiss runs the dismiss action and clears it. The "disabled" preference stops
 * the rating dialog for good.
 */
package com.b.a.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.toolkit.framework.flip.FlipView;
import com.toolkit.framework.flip.core.FlipRequest;
import com.toolkit.framework.flip.core.FlipType;

public class RatingPrompt {
  /**
   * Package-visible so listeners can inspect or clear it; null when nothing is prepared.
   */
  ExpiringTask pendingTask;
  ActivityProvider activityProvider;
	private TextSupplier unitIdSource;
	private EvalDialogText dialogConfig;

  private RatingPrompt() {
  }

  public RatingPrompt(String adUnitId, ActivityProvider activityProvider) {
    initialize(new FixedUnitIdSource(this, adUnitId), activityProvider);
  }

  private ExpiringTask createInterstitial(String adUnitId) {
    AdRequest adRequest = new AdRequest();
    InterstitialAd interstitialAd = new InterstitialAd(getActivity(), adUnitId);
    ExpiringTask task = ExpiringTask.create();
    interstitialAd.setAdListener(new InterstitialListener(this, task));
    interstitialAd.loadAd(adRequest);
    task.setDismissAction(new StopLoadTask(this, interstitialAd));
    return task;
  }

  private void initialize(TextSupplier unitIdSource, ActivityProvider activityProvider) {
    // A null source falls back to the unit id string resource.
    if (unitIdSource == null) unitIdSource = new DefaultUnitIdSource(this);
    this.unitIdSource = unitIdSource;
    this.activityProvider = activityProvider;
  }

	final Activity getActivity() {
		return activityProvider.getActivity();
	}

  private String getUnitId() {
    return unitIdSource.getText();
  }

  private ExpiringTask createMiddleflipTask() {
	  FlipRequest config = FlipRequest.create(getActivity(), FlipType.Middleflip);
    ExpiringTask task = ExpiringTask.create();
    FlipView middleflip = new FlipView(getActivity());
    middleflip.setListener(new MiddleflipListener(this, task));
    middleflip.load(config);
    task.setDismissAction(new MiddleflipDismissRunnable(this, middleflip));
    return task;
  }

  private ExpiringTask createDialogTask() {
    EvalDialogText config = getDialogConfig();
    // The dialog can't be cancelled, so the user must pick evaluate, never or later.
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
      .setCancelable(false)
      .setMessage(config.message)
      .setPositiveButton(config.evalText, new EvaluateClickListener(this))
      .setNegativeButton(config.neverText, new NeverClickListener(this))
      .setNeutralButton(config.laterText, new LaterClickListener(this)).create();
    return ExpiringTask.createWithAction(new RatingTaskRunnable(this, dialog));
  }

  public EvalDialogText getDialogConfig() {
    if (dialogConfig == null) {
      dialogConfig = EvalDialogText.fromContext(getActivity());
    }
    return dialogConfig;
  }

  public boolean setDisabled(boolean disabled) {
    return getPrefs().edit().putBoolean("disabled", disabled).commit();
  }

  public SharedPreferences getPrefs() {
    return getActivity().getSharedPreferences("appevaluation", Context.MODE_PRIVATE);
  }

  public boolean isDisabled() {
    return getPrefs().getBoolean("disabled", false);
  }

  // Prepares either the rating dialog or an ad, unless a still valid task is pending
  public void maybeShow() {
    // A task that is still loading has no action and is kept. For example, a Middleflip that never
    // loads blocks new tasks until its onFailed clears it.
    if (pendingTask == null || (pendingTask.hasAction() && pendingTask.isExpired())) {
      pendingTask = null;
      // When rating is disabled the task is always an ad; otherwise a dialog and an ad have equal
      // odds.
      if (isDisabled() || Math.random() < 0.5D) {
        String adUnitId = getUnitId();
        if (TextUtils.isEmpty(adUnitId)) {
          pendingTask = createMiddleflipTask();
        } else {
          pendingTask = createInterstitial(adUnitId);
        }
      } else {
        pendingTask = createDialogTask();
      }
    }
  }

  public void dismiss() {
    if (pendingTask != null) pendingTask.runDismissAction();
    pendingTask = null;
  }

  public boolean tryShow() {
    boolean result = false;
    if ((pendingTask != null) && pendingTask.isUsable()) {
      pendingTask.runAction();
      // Cleared after running, so the same task never runs twice.
      pendingTask = null;
      result = true;
    }
    return result;
  }
}
