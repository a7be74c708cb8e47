/*
 * Connects ImageActivity's mIvPhoto to the iv_photo view in a root view and sends its taps to
 * onViewClicked. The lookup is required and fails during construction if the view is absent or not
 * a PhotoView. unbind clears the field and listener once and throws if called again.
 */
package com.zalleza.baopin.ui.main.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalleza.baopin.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  /**
   * Holds the view itself so unbind can remove its listener after target.mIvPhoto is nulled.
   */
  private View ivPhotoView;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // The activity's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", PhotoView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because onViewClicked takes no argument; any tap simply
        // finishes the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;

    // Detaching the listener stops the view from keeping the finished activity reachable.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
  }
}
