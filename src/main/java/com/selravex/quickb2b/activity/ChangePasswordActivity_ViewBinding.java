/*
 * Binds ChangePasswordActivity's annotated fields to views in its layout and routes view clicks to
 * its handler methods, ButterKnife-style. The constructor looks up each view, requiring it to
 * exist and have the expected type, then attaches a debouncing click listener. It keeps every
 * clicked view so that unbind can detach those listeners and null the target's fields.
 */
package com.selravex.quickb2b.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selravex.quickb2b.R;

/**
 * Holds the activity until unbind, which clears it and uses null as the already-unbound marker.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Each view… field keeps one clicked view only so unbind can remove its listener.
   */
  private View view7f080104;

  private View view7f080102;

  private View view7f0800fe;

  private View view7f080239;

  private View view7f0800fb;

  /**
   * Uses the window's decor view as the search root, so any view in the content layout can be
   * found.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with the given description if an id is absent, so a layout missing any
   * of these ids makes binding fail at once rather than leaving a null field.
   */
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The eye icons and Continue are looked up once and serve as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.imgViewPasswordEyee, "field 'imgViewPasswordEye' and method 'hideShowPassword'");
    target.imgViewPasswordEye = Utils.castView(view, R.id.imgViewPasswordEyee, "field 'imgViewPasswordEye'", ImageView.class);
    view7f080104 = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap on Continue does not
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideShowPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewNewPasswordEyee, "field 'imgViewNewPasswordEye' and method 'hideShowNewPassword'");
    target.imgViewNewPasswordEye = Utils.castView(view, R.id.imgViewNewPasswordEyee, "field 'imgViewNewPasswordEye'", ImageView.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideShowNewPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewConfirmPasswordEyee, "field 'imgViewConfirmPasswordEye' and method 'hideShowConfirmPassword'");
    target.imgViewConfirmPasswordEye = Utils.castView(view, R.id.imgViewConfirmPasswordEyee, "field 'imgViewConfirmPasswordEye'", ImageView.class);
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideShowConfirmPassword();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    target.input_new_password = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'input_new_password'", EditText.class);
    target.input_confirm_password = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'input_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtContinue, "field 'txtContinue' and method 'continueClick'");
    target.txtContinue = Utils.castView(view, R.id.txtContinue, "field 'txtContinue'", TextView.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClick();
      }
    });
    target.changePwdTitle = Utils.findRequiredViewAsType(source, R.id.changePwdTitle, "field 'changePwdTitle'", AppCompatTextView.class);
    // The back icon has no field in the activity, only a click handler, so it is bound by method
    // description alone.
    view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClicked'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgViewBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewPasswordEye = null;
    target.imgViewNewPasswordEye = null;
    target.imgViewConfirmPasswordEye = null;
    target.rootView = null;
    target.input_password = null;
    target.input_new_password = null;
    target.input_confirm_password = null;
    target.txtContinue = null;
    target.changePwdTitle = null;

    // Listeners are removed so the views no longer hold the activity through their anonymous
    // handlers.
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
  }
}
