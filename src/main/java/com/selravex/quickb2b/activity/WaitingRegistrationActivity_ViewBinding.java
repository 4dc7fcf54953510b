/*
 * Binds WaitingRegistrationActivity's five TextView fields and sends debounced Continue taps to
 * txtContinueClick. A missing id or a non-TextView throws during construction. unbind() nulls the
 * fields, removes the listener, and throws if called a second time.
 */
package com.selravex.quickb2b.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selravex.quickb2b.R;

public class WaitingRegistrationActivity_ViewBinding implements Unbinder {
  private WaitingRegistrationActivity target;

  /**
   * Kept so unbind() can detach the click listener after the activity's field has been cleared.
   */
  private View view7f080239;

  public WaitingRegistrationActivity_ViewBinding(WaitingRegistrationActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingRegistrationActivity_ViewBinding(final WaitingRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtMessage1 = Utils.findRequiredViewAsType(source, R.id.txtMessage1, "field 'txtMessage1'", TextView.class);
    target.txtMessage2 = Utils.findRequiredViewAsType(source, R.id.txtMessage2, "field 'txtMessage2'", TextView.class);
    target.txtMessage3 = Utils.findRequiredViewAsType(source, R.id.txtMessage3, "field 'txtMessage3'", TextView.class);
    // The Continue view is both a field and a click source; the quoted text names them in the
    // error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.txtContinue, "field 'txtContinue' and method 'txtContinueClick'");
    target.txtContinue = Utils.castView(view, R.id.txtContinue, "field 'txtContinue'", TextView.class);
    view7f080239 = view;
    // Debounced, so a quick double tap calls txtContinueClick once and starts only one next
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtContinueClick();
      }
    });
    target.txtViewAppName = Utils.findRequiredViewAsType(source, R.id.txtViewAppName, "field 'txtViewAppName'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingRegistrationActivity target = this.target;
    // Null target means this binding was already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage1 = null;
    target.txtMessage2 = null;
    target.txtMessage3 = null;
    target.txtContinue = null;
    target.txtViewAppName = null;

    view7f080239.setOnClickListener(null);
    view7f080239 = null;
  }
}
