/*
 * Binds the views of a PaintActivity's layout to that activity's fields and later releases them.
 * The two-argument constructor looks up each id under the given source view and casts it to the
 * field's type. It fails at once if a view is missing or has another type, and the error names the
 * quoted field. The one-argument constructor uses the window's decor view as the source, so the
 * content view must already be set. unbind() drops every reference the constructor set.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralerex.animalcoloringbookmandaladoodle.R;

public class PaintActivity_ViewBinding implements Unbinder {
  private PaintActivity target;

  /**
   * Passing the decor view makes every id in the activity's whole window visible to the lookup.
   */
  public PaintActivity_ViewBinding(PaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaintActivity_ViewBinding(PaintActivity target, View source) {
    this.target = target;

    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", TextView.class);
    // The layout id and the field name differ here: the view with id image_draw fills the field
    // img_draw.
    target.img_draw = Utils.findRequiredViewAsType(source, R.id.image_draw, "field 'img_draw'", TouchImageViewNew.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pager_rec = Utils.findRequiredViewAsType(source, R.id.pager_rec, "field 'pager_rec'", RecyclerView.class);
    target.rec_dialog = Utils.findRequiredViewAsType(source, R.id.rec_dialog, "field 'rec_dialog'", RecyclerView.class);
    target.pager_color = Utils.findRequiredViewAsType(source, R.id.pager_color, "field 'pager_color'", ViewPager.class);
    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", RelativeLayout.class);
    target.btn_brush = Utils.findRequiredViewAsType(source, R.id.btn_brush, "field 'btn_brush'", ImageView.class);
    target.btn_colorpicker = Utils.findRequiredViewAsType(source, R.id.btn_colorpicker, "field 'btn_colorpicker'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", ImageView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    target.btn_undo = Utils.findRequiredViewAsType(source, R.id.btn_undo, "field 'btn_undo'", ImageView.class);
    target.layout_paint = Utils.findRequiredViewAsType(source, R.id.layout_paint, "field 'layout_paint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaintActivity target = this.target;
    // A second unbind() fails here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the activity object itself is still
    // referenced.
    target.btn_close = null;
    target.img_draw = null;
    target.toolbar = null;
    target.pager_rec = null;
    target.rec_dialog = null;
    target.pager_color = null;
    target.layout_dialog = null;
    target.btn_brush = null;
    target.btn_colorpicker = null;
    target.back = null;
    target.btn_done = null;
    target.btn_back = null;
    target.btn_refresh = null;
    target.btn_undo = null;
    target.layout_paint = null;
  }
}
