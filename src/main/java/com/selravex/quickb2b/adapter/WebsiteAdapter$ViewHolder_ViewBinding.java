/*
 * Fills a WebsiteAdapter.ViewHolder's image, layout and text fields with the cell's views of the
 * same ids, each cast to its type; unbind nulls them and forgets the holder, so the holder's
 * fields are empty after it and a second unbind throws.
 */
package com.selravex.quickb2b.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravex.quickb2b.R;

/**
 * Binds a WebsiteAdapter cell's views to its ViewHolder; unbind() reverses it.
 */
public class WebsiteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebsiteAdapter.ViewHolder target;

  public WebsiteAdapter$ViewHolder_ViewBinding(WebsiteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the cell's layout or the view has another
    // class, naming the field in the message.
    target.imgSocialImg = Utils.findRequiredViewAsType(source, R.id.imgSocialImg, "field 'imgSocialImg'", ImageView.class);
    target.linView = Utils.findRequiredViewAsType(source, R.id.linView, "field 'linView'", LinearLayout.class);
    target.txtViewSocialName = Utils.findRequiredViewAsType(source, R.id.txtViewSocialName, "field 'txtViewSocialName'", TextView.class);
  }

  @Override
  public void unbind() {
    WebsiteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at once with the exception
    // above.
    this.target = null;

    target.imgSocialImg = null;
    target.linView = null;
    target.txtViewSocialName = null;
  }
}
