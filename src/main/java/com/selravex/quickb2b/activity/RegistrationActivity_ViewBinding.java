/*
 * Wires RegistrationActivity's widget fields to views found under a root view, and routes taps and
 * check changes to the activity's handler methods. The constructor looks up each view by id. A
 * missing id, or a view of the wrong class, throws at once, so the layout must contain every
 * listed id. Views that receive a listener are also kept in private fields, because unbind() needs
 * them to detach those listeners after the activity's own fields are nulled. Create the binding
 * once and unbind it once; a second unbind() throws.
 */
package com.selravex.quickb2b.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selravex.quickb2b.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null marks bindings that unbind() has already cleared.
   */
  private RegistrationActivity target;

  /**
   * This and the following view fields hold each view that got a listener, so unbind() can remove
   * it. Views with no listener are not stored here.
   */
  private View view7f080104;

  private View view7f0800fe;

  private View view7f080194;

  private View view7f080254;

  private View view7f080195;

  private View view7f080077;

  private View view7f080121;

  private View view7f0800fb;

  /**
   * Uses the window's decor view as the search root. Call it only after the activity has set its
   * content view, or the required lookups fail.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source, so source must contain the whole registration
   * layout.
   */
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view under source has this id; the
    // quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgViewPasswordEyee, "field 'imgViewPasswordEye' and method 'hideShowPassword'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout breaks binding here.
    target.imgViewPasswordEye = Utils.castView(view, R.id.imgViewPasswordEyee, "field 'imgViewPasswordEye'", ImageView.class);
    view7f080104 = view;
    // DebouncingOnClickListener swallows a rapid repeat click, so a quick double tap calls
    // hideShowPassword only once rather than toggling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideShowPassword();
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
    // Fields bound with findRequiredViewAsType get no listener. unbind() only nulls them and has
    // nothing to detach.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.relLayRadioGroup = Utils.findRequiredViewAsType(source, R.id.relLayRadioGroup, "field 'relLayRadioGroup'", RelativeLayout.class);
    target.input_buss_name = Utils.findRequiredViewAsType(source, R.id.input_buss_name, "field 'input_buss_name'", EditText.class);
    target.input_user_name = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'input_user_name'", EditText.class);
    target.input_first_name = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'input_first_name'", EditText.class);
    target.input_last_name = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'input_last_name'", EditText.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    target.input_delivery_instructions = Utils.findRequiredViewAsType(source, R.id.input_delivery_instructions, "field 'input_delivery_instructions'", EditText.class);
    target.input_confirm_password = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'input_confirm_password'", EditText.class);
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
    target.input_delivery_suburb = Utils.findRequiredViewAsType(source, R.id.input_delivery_suburb, "field 'input_delivery_suburb'", EditText.class);
    target.input_delivery_country = Utils.findRequiredViewAsType(source, R.id.input_delivery_country, "field 'input_delivery_country'", EditText.class);
    target.input_delivery_state = Utils.findRequiredViewAsType(source, R.id.input_delivery_state, "field 'input_delivery_state'", EditText.class);
    target.input_delivery_postcode = Utils.findRequiredViewAsType(source, R.id.input_delivery_postcode, "field 'input_delivery_postcode'", EditText.class);
    target.input_postal_address = Utils.findRequiredViewAsType(source, R.id.input_postal_address, "field 'input_postal_address'", EditText.class);
    target.input_postal_suburb = Utils.findRequiredViewAsType(source, R.id.input_postal_suburb, "field 'input_postal_suburb'", EditText.class);
    target.input_postal_country = Utils.findRequiredViewAsType(source, R.id.input_postal_country, "field 'input_postal_country'", EditText.class);
    target.linLayPostalAddress = Utils.findRequiredViewAsType(source, R.id.linLayPostalAddress, "field 'linLayPostalAddress'", LinearLayout.class);
    target.input_postal_state = Utils.findRequiredViewAsType(source, R.id.input_postal_state, "field 'input_postal_state'", EditText.class);
    target.input_postal_postcode = Utils.findRequiredViewAsType(source, R.id.input_postal_postcode, "field 'input_postal_postcode'", EditText.class);
    // The register button is both a field and a click source; each accepted tap calls registerUser
    // on the activity.
    view = Utils.findRequiredView(source, R.id.txtRegister, "field 'txtRegister' and method 'registerUser'");
    target.txtRegister = Utils.castView(view, R.id.txtRegister, "field 'txtRegister'", TextView.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerUser();
      }
    });
    target.registrationTitle = Utils.findRequiredViewAsType(source, R.id.registrationTitle, "field 'registrationTitle'", TextView.class);
    target.frameKeyboardAbove = Utils.findRequiredViewAsType(source, R.id.frameKeyboardAbove, "field 'frameKeyboardAbove'", FrameLayout.class);
    // Both radio buttons call the same onRadioButtonCheckChanged, passing the button and its new
    // state. The handler must tell them apart by p0 and gets called on unchecking as well as
    // checking. Check listeners are not debounced.
    view = Utils.findRequiredView(source, R.id.radionButtonBusiness, "field 'radionButtonBusiness' and method 'onRadioButtonCheckChanged'");
    target.radionButtonBusiness = Utils.castView(view, R.id.radionButtonBusiness, "field 'radionButtonBusiness'", RadioButton.class);
    view7f080194 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    // Same handler as the business button, so one change of choice can produce calls for both
    // buttons.
    view = Utils.findRequiredView(source, R.id.radionButtonHomeDelivery, "field 'radionButtonHomeDelivery' and method 'onRadioButtonCheckChanged'");
    target.radionButtonHomeDelivery = Utils.castView(view, R.id.radionButtonHomeDelivery, "field 'radionButtonHomeDelivery'", RadioButton.class);
    view7f080195 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    // chkBoxAddress has no field on the activity, only a listener. The handler receives just the
    // checked state (p1), not the button.
    view = Utils.findRequiredView(source, R.id.chkBoxAddress, "method 'isPostalAddressSameAsDeliveryAddress'");
    view7f080077 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isPostalAddressSameAsDeliveryAddress(p1);
      }
    });
    // ivDone and imgViewBack, below, also have no fields; they exist only as debounced click
    // sources.
    view = Utils.findRequiredView(source, R.id.ivDone, "method 'ivDoneOnClick'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDoneOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClicked'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgViewBackClicked();
      }
    });
  }

  /**
   * Clears every field set by the constructor and detaches each listener. The activity then holds
   * no views, and the views no longer hold handlers that capture it.
   */
  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; any activity code that touches them after this point gets
    // null.
    target.imgViewPasswordEye = null;
    target.imgViewConfirmPasswordEye = null;
    target.rootView = null;
    target.relLayRadioGroup = null;
    target.input_buss_name = null;
    target.input_user_name = null;
    target.input_first_name = null;
    target.input_last_name = null;
    target.input_phone = null;
    target.input_mobile = null;
    target.input_email = null;
    target.input_password = null;
    target.input_delivery_instructions = null;
    target.input_confirm_password = null;
    target.input_address = null;
    target.input_delivery_suburb = null;
    target.input_delivery_country = null;
    target.input_delivery_state = null;
    target.input_delivery_postcode = null;
    target.input_postal_address = null;
    target.input_postal_suburb = null;
    target.input_postal_country = null;
    target.linLayPostalAddress = null;
    target.input_postal_state = null;
    target.input_postal_postcode = null;
    target.txtRegister = null;
    target.registrationTitle = null;
    target.frameKeyboardAbove = null;
    target.radionButtonBusiness = null;
    target.radionButtonHomeDelivery = null;

    // Listeners are removed through the stored views, because the activity's fields for these
    // views were nulled above.
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    ((CompoundButton) view7f080194).setOnCheckedChangeListener(null);
    view7f080194 = null;
    ((CompoundButton) view7f080195).setOnCheckedChangeListener(null);
    view7f080195 = null;
    ((CompoundButton) view7f080077).setOnCheckedChangeListener(null);
    view7f080077 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
  }
}
