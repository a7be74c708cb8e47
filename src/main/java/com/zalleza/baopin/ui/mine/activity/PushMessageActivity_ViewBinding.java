/*
 * Connects PushMessageActivity's three switch icons. The constructor looks up each view under the
 * given root, casts it into the matching activity field and attaches a click listener that
 * forwards to onViewClicked. Each view is also kept here so unbind can detach its listener and
 * clear the activity's fields.
 */
package com.zalleza.baopin.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalleza.baopin.R;

public class PushMessageActivity_ViewBinding implements Unbinder {
  private PushMessageActivity target;

  private View ivVoiceView;

  private View ivNoticeView;

  private View ivNightView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushMessageActivity_ViewBinding(final PushMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the description string is used only to name the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not toggle a switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_night, "field 'ivNight' and method 'onViewClicked'");
    target.ivNight = Utils.castView(view, R.id.iv_night, "field 'ivNight'", ImageView.class);
    ivNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws instead of touching views that were
   * already released.
   */
  @Override
  public void unbind() {
    PushMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoice = null;
    target.ivNotice = null;
    target.ivNight = null;

    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivNightView.setOnClickListener(null);
    ivNightView = null;
  }
}
