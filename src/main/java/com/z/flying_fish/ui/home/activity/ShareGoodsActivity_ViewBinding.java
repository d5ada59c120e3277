/*
 * Connects ShareGoodsActivity to its layout: the constructor looks up each view by id and stores
 * it in the activity's matching field. It also attaches click listeners to seven of those views,
 * all of which call onViewClicked. It keeps its own references to those seven views so unbind can
 * detach their listeners, and unbind then nulls every activity field. The binding can be released
 * once, and a second unbind throws.
 */
package com.z.flying_fish.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnenor.widget.common.TitleBar;
import com.z.flying_fish.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds it ends the binding by calling unbind.
 */
public class ShareGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeat unbind is detected.
   */
  private ShareGoodsActivity target;

  /**
   * These view references are kept only so unbind can clear the click listeners set on them.
   */
  private View ivBigImgRightView;

  private View ivImg1RightView;

  private View ivImg2RightView;

  private View ivImg3RightView;

  private View ivImg4RightView;

  private View tvCopyTaoView;

  private View tvSharePicView;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window.
   */
  @UiThread
  public ShareGoodsActivity_ViewBinding(ShareGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All views are found under source, and each required lookup throws IllegalStateException naming
   * the field when the id is absent or the view has the wrong class.
   */
  @UiThread
  public ShareGoodsActivity_ViewBinding(final ShareGoodsActivity target, View source) {
    this.target = target;

    // Reused for each view that carries both a field and a click method.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvShareEarn = Utils.findRequiredViewAsType(source, R.id.tv_share_earn, "field 'tvShareEarn'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tvOldMoney'", TextView.class);
    target.tvNewMoney = Utils.findRequiredViewAsType(source, R.id.tv_new_money, "field 'tvNewMoney'", TextView.class);
    target.tvTaoCode = Utils.findRequiredViewAsType(source, R.id.tv_tao_code, "field 'tvTaoCode'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.ivBigImg = Utils.findRequiredViewAsType(source, R.id.iv_big_img, "field 'ivBigImg'", ImageView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    target.ivBigIcon = Utils.findRequiredViewAsType(source, R.id.iv_big_icon, "field 'ivBigIcon'", ImageView.class);
    // Views with a click method are found untyped first and then cast for the field, and the
    // untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_big_img_right, "field 'ivBigImgRight' and method 'onViewClicked'");
    target.ivBigImgRight = Utils.castView(view, R.id.iv_big_img_right, "field 'ivBigImgRight'", LinearLayout.class);
    ivBigImgRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a handled click, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.iv1Icon = Utils.findRequiredViewAsType(source, R.id.iv_1_icon, "field 'iv1Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img1_right, "field 'ivImg1Right' and method 'onViewClicked'");
    target.ivImg1Right = Utils.castView(view, R.id.iv_img1_right, "field 'ivImg1Right'", LinearLayout.class);
    ivImg1RightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2Icon = Utils.findRequiredViewAsType(source, R.id.iv_2_icon, "field 'iv2Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img2_right, "field 'ivImg2Right' and method 'onViewClicked'");
    target.ivImg2Right = Utils.castView(view, R.id.iv_img2_right, "field 'ivImg2Right'", LinearLayout.class);
    ivImg2RightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3Icon = Utils.findRequiredViewAsType(source, R.id.iv_3_icon, "field 'iv3Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img3_right, "field 'ivImg3Right' and method 'onViewClicked'");
    target.ivImg3Right = Utils.castView(view, R.id.iv_img3_right, "field 'ivImg3Right'", LinearLayout.class);
    ivImg3RightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv4Icon = Utils.findRequiredViewAsType(source, R.id.iv_4_icon, "field 'iv4Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img4_right, "field 'ivImg4Right' and method 'onViewClicked'");
    target.ivImg4Right = Utils.castView(view, R.id.iv_img4_right, "field 'ivImg4Right'", LinearLayout.class);
    ivImg4RightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTaoCopy gets no click listener here; its long press is set in the activity's initView.
    target.llTaoCopy = Utils.findRequiredViewAsType(source, R.id.ll_tao_copy, "field 'llTaoCopy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_tao, "field 'tvCopyTao' and method 'onViewClicked'");
    target.tvCopyTao = Utils.castView(view, R.id.tv_copy_tao, "field 'tvCopyTao'", TextView.class);
    tvCopyTaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_pic, "field 'tvSharePic' and method 'onViewClicked'");
    target.tvSharePic = Utils.castView(view, R.id.tv_share_pic, "field 'tvSharePic'", TextView.class);
    tvSharePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last; initView reads its text into the copy text.
    target.tvOpenTao = Utils.findRequiredViewAsType(source, R.id.tv_open_tao, "field 'tvOpenTao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity instance
    // itself is still referenced.
    target.titleBar = null;
    target.tvShareEarn = null;
    target.etContent = null;
    target.tvOldMoney = null;
    target.tvNewMoney = null;
    target.tvTaoCode = null;
    target.tvLine = null;
    target.ivBigImg = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.ivBigIcon = null;
    target.ivBigImgRight = null;
    target.iv1Icon = null;
    target.ivImg1Right = null;
    target.iv2Icon = null;
    target.ivImg2Right = null;
    target.iv3Icon = null;
    target.ivImg3Right = null;
    target.iv4Icon = null;
    target.ivImg4Right = null;
    target.llTaoCopy = null;
    target.tvCopyTao = null;
    target.tvSharePic = null;
    target.tvOpenTao = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // a listener that refers to the activity.
    ivBigImgRightView.setOnClickListener(null);
    ivBigImgRightView = null;
    ivImg1RightView.setOnClickListener(null);
    ivImg1RightView = null;
    ivImg2RightView.setOnClickListener(null);
    ivImg2RightView = null;
    ivImg3RightView.setOnClickListener(null);
    ivImg3RightView = null;
    ivImg4RightView.setOnClickListener(null);
    ivImg4RightView = null;
    tvCopyTaoView.setOnClickListener(null);
    tvCopyTaoView = null;
    tvSharePicView.setOnClickListener(null);
    tvSharePicView = null;
  }
}
