/*
 * Looks up every view of SetActivity's settings screen, casts each to its field's type and assigns
 * it. Nine of those views also get a click listener. unbind reverses all of this: it nulls every
 * field on the activity, then detaches each listener through View references kept in this class.
 * Create the binding once, after the content view is set, and unbind it once; a second unbind
 * throws.
 */
package com.z.flying_fish.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnenor.widget.common.TitleBar;
import com.z.flying_fish.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds SetActivity's views and routes the clicks of its rows and buttons to
 * SetActivity.onViewClicked.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;
  /**
   * Each view that has a listener is also kept here, apart from the activity's typed field. That
   * lets unbind detach the listener after the activity's field has already been nulled.
   */
  private View llBtnHeadImgView;
  private View llBtnNameView;
  private View llBtnPasswordView;
  private View llBtnPhoneView;
  private View llBtnWecharView;
  private View llBtnZhifubaoView;
  private View tvBleakView;
  private View llBtnTaobaoView;
  private View tvRecordCleanView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup result until that result is cast,
    // stored and given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the handler in that error.
    view = Utils.findRequiredView(source, R.id.ll_btn_head_img, "field 'llBtnHeadImg' and method 'onViewClicked'");
    // castView checks the type as a separate step, so a mismatch reports the intended class, here
    // LinearLayout.
    target.llBtnHeadImg = Utils.castView(view, R.id.ll_btn_head_img, "field 'llBtnHeadImg'", LinearLayout.class);
    llBtnHeadImgView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reports to this same handler and passes itself in, so onViewClicked
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_name, "field 'llBtnName' and method 'onViewClicked'");
    target.llBtnName = Utils.castView(view, R.id.ll_btn_name, "field 'llBtnName'", LinearLayout.class);
    llBtnNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_password, "field 'llBtnPassword' and method 'onViewClicked'");
    target.llBtnPassword = Utils.castView(view, R.id.ll_btn_password, "field 'llBtnPassword'", LinearLayout.class);
    llBtnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_phone, "field 'llBtnPhone' and method 'onViewClicked'");
    target.llBtnPhone = Utils.castView(view, R.id.ll_btn_phone, "field 'llBtnPhone'", LinearLayout.class);
    llBtnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_wechar, "field 'llBtnWechar' and method 'onViewClicked'");
    target.llBtnWechar = Utils.castView(view, R.id.ll_btn_wechar, "field 'llBtnWechar'", LinearLayout.class);
    llBtnWecharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_zhifubao, "field 'llBtnZhifubao' and method 'onViewClicked'");
    target.llBtnZhifubao = Utils.castView(view, R.id.ll_btn_zhifubao, "field 'llBtnZhifubao'", LinearLayout.class);
    llBtnZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record row and its text are bound without a listener. Taps on them are not routed to
    // onViewClicked, and unbind has no listener to remove for them.
    target.llBtnRecord = Utils.findRequiredViewAsType(source, R.id.ll_btn_record, "field 'llBtnRecord'", LinearLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    // tv_bleak is a TextView rather than a row, but its clicks reach onViewClicked in the same
    // way.
    view = Utils.findRequiredView(source, R.id.tv_bleak, "field 'tvBleak' and method 'onViewClicked'");
    target.tvBleak = Utils.castView(view, R.id.tv_bleak, "field 'tvBleak'", TextView.class);
    tvBleakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only and SetActivity fills them in. Each id must exist in the
    // layout, or binding stops here with an exception.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.wechar = Utils.findRequiredViewAsType(source, R.id.wechar, "field 'wechar'", TextView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_taobao, "field 'llBtnTaobao' and method 'onViewClicked'");
    target.llBtnTaobao = Utils.castView(view, R.id.ll_btn_taobao, "field 'llBtnTaobao'", LinearLayout.class);
    llBtnTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaobao = Utils.findRequiredViewAsType(source, R.id.tv_taobao, "field 'tvTaobao'", TextView.class);
    // This is the last clickable view bound. Once the constructor returns, all nine kept View
    // fields are non-null, which the listener removal in unbind relies on.
    view = Utils.findRequiredView(source, R.id.tv_record_clean, "field 'tvRecordClean' and method 'onViewClicked'");
    target.tvRecordClean = Utils.castView(view, R.id.tv_record_clean, "field 'tvRecordClean'", TextView.class);
    tvRecordCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be released even while this binding object is
    // still referenced.
    target.titleBar = null;
    target.llBtnHeadImg = null;
    target.llBtnName = null;
    target.llBtnPassword = null;
    target.llBtnPhone = null;
    target.llBtnWechar = null;
    target.llBtnZhifubao = null;
    target.llBtnRecord = null;
    target.tvRecord = null;
    target.tvBleak = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvPhone = null;
    target.wechar = null;
    target.tvZhifubao = null;
    target.llBtnTaobao = null;
    target.tvTaobao = null;
    target.tvRecordClean = null;

    // Listeners are removed after the fields are cleared, which the kept View references make
    // possible. Each reference is nulled once its listener is gone.
    llBtnHeadImgView.setOnClickListener(null);
    llBtnHeadImgView = null;
    llBtnNameView.setOnClickListener(null);
    llBtnNameView = null;
    llBtnPasswordView.setOnClickListener(null);
    llBtnPasswordView = null;
    llBtnPhoneView.setOnClickListener(null);
    llBtnPhoneView = null;
    llBtnWecharView.setOnClickListener(null);
    llBtnWecharView = null;
    llBtnZhifubaoView.setOnClickListener(null);
    llBtnZhifubaoView = null;
    tvBleakView.setOnClickListener(null);
    tvBleakView = null;
    llBtnTaobaoView.setOnClickListener(null);
    llBtnTaobaoView = null;
    tvRecordCleanView.setOnClickListener(null);
    tvRecordCleanView = null;
  }
}
