/*
 * Binds FinanceFilterActivity's view fields to the layout by id and sends clicks on the reset
 * button, filter button and both date fields to its single onViewClicked method. The constructor
 * looks up every field, and the four clickable views are also kept in private fields. This lets
 * unbind, through ButterKnife's Unbinder contract, clear the activity's fields and detach those
 * listeners. unbind works once; the target field is set to null as a marker, so a second call
 * throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class FinanceFilterActivity_ViewBinding<T extends FinanceFilterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The four clickable views are held here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewBtnReset;

  private View viewBtnFilte;

  private View viewTvTradeStartDate;

  private View viewTvTradeEndDate;

  /**
   * source is the root view searched for every id, and each lookup is independent of the others.
   */
  public FinanceFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field's type. The quoted text names the field in
    // the error when the view is missing or of the wrong type.
    target.cbIncome = Utils.findRequiredViewAsType(source, R.id.cbIncome, "field 'cbIncome'", CheckBox.class);
    target.cbCost = Utils.findRequiredViewAsType(source, R.id.cbCost, "field 'cbCost'", CheckBox.class);
    // Clickable views are found untyped, then cast, stored and given a listener. Their description
    // names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    viewBtnReset = view;
    // The library's DebouncingOnClickListener calls doClick. All four listeners forward to the
    // same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilte, "field 'btnFilte' and method 'onViewClicked'");
    target.btnFilte = Utils.castView(view, R.id.btnFilte, "field 'btnFilte'", Button.class);
    viewBtnFilte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTradeStartDate, "field 'tvTradeStartDate' and method 'onViewClicked'");
    target.tvTradeStartDate = Utils.castView(view, R.id.tvTradeStartDate, "field 'tvTradeStartDate'", TextView.class);
    viewTvTradeStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTradeEndDate, "field 'tvTradeEndDate' and method 'onViewClicked'");
    target.tvTradeEndDate = Utils.castView(view, R.id.tvTradeEndDate, "field 'tvTradeEndDate'", TextView.class);
    viewTvTradeEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The six payment boxes map in order to pay codes 0 to 4 and 6 inside the activity.
    target.cbPay1 = Utils.findRequiredViewAsType(source, R.id.cbPay1, "field 'cbPay1'", CheckBox.class);
    target.cbPay2 = Utils.findRequiredViewAsType(source, R.id.cbPay2, "field 'cbPay2'", CheckBox.class);
    target.cbPay3 = Utils.findRequiredViewAsType(source, R.id.cbPay3, "field 'cbPay3'", CheckBox.class);
    target.cbPay4 = Utils.findRequiredViewAsType(source, R.id.cbPay4, "field 'cbPay4'", CheckBox.class);
    target.cbPay5 = Utils.findRequiredViewAsType(source, R.id.cbPay5, "field 'cbPay5'", CheckBox.class);
    target.cbPay6 = Utils.findRequiredViewAsType(source, R.id.cbPay6, "field 'cbPay6'", CheckBox.class);
    target.cbFee0 = Utils.findRequiredViewAsType(source, R.id.cbFee0, "field 'cbFee0'", CheckBox.class);
    target.cbFee1 = Utils.findRequiredViewAsType(source, R.id.cbFee1, "field 'cbFee1'", CheckBox.class);
    target.cbFee2 = Utils.findRequiredViewAsType(source, R.id.cbFee2, "field 'cbFee2'", CheckBox.class);
    target.cbFee3 = Utils.findRequiredViewAsType(source, R.id.cbFee3, "field 'cbFee3'", CheckBox.class);
    target.cbFee4 = Utils.findRequiredViewAsType(source, R.id.cbFee4, "field 'cbFee4'", CheckBox.class);
    target.cbFee5 = Utils.findRequiredViewAsType(source, R.id.cbFee5, "field 'cbFee5'", CheckBox.class);
    target.cbFee6 = Utils.findRequiredViewAsType(source, R.id.cbFee6, "field 'cbFee6'", CheckBox.class);
    target.cbFee7 = Utils.findRequiredViewAsType(source, R.id.cbFee7, "field 'cbFee7'", CheckBox.class);
    target.cbFee8 = Utils.findRequiredViewAsType(source, R.id.cbFee8, "field 'cbFee8'", CheckBox.class);
    target.cbFee9 = Utils.findRequiredViewAsType(source, R.id.cbFee9, "field 'cbFee9'", CheckBox.class);
    target.cbFee10 = Utils.findRequiredViewAsType(source, R.id.cbFee10, "field 'cbFee10'", CheckBox.class);
    target.cbFee11 = Utils.findRequiredViewAsType(source, R.id.cbFee11, "field 'cbFee11'", CheckBox.class);
    target.cbFee12 = Utils.findRequiredViewAsType(source, R.id.cbFee12, "field 'cbFee12'", CheckBox.class);
    // These lookups follow the activity's field declaration order rather than numeric order. Any
    // order gives the same result, since each lookup stands alone.
    target.cbFee16 = Utils.findRequiredViewAsType(source, R.id.cbFee16, "field 'cbFee16'", CheckBox.class);
    target.cbFee13 = Utils.findRequiredViewAsType(source, R.id.cbFee13, "field 'cbFee13'", CheckBox.class);
    target.cbFee17 = Utils.findRequiredViewAsType(source, R.id.cbFee17, "field 'cbFee17'", CheckBox.class);
    target.cbFee18 = Utils.findRequiredViewAsType(source, R.id.cbFee18, "field 'cbFee18'", CheckBox.class);
    target.cbFee14 = Utils.findRequiredViewAsType(source, R.id.cbFee14, "field 'cbFee14'", CheckBox.class);
    target.cbFee15 = Utils.findRequiredViewAsType(source, R.id.cbFee15, "field 'cbFee15'", CheckBox.class);
    target.cbFee19 = Utils.findRequiredViewAsType(source, R.id.cbFee19, "field 'cbFee19'", CheckBox.class);
    target.cbFee20 = Utils.findRequiredViewAsType(source, R.id.cbFee20, "field 'cbFee20'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    T target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the activity no longer holds these views once unbound.
    target.cbIncome = null;
    target.cbCost = null;
    target.btnReset = null;
    target.btnFilte = null;
    target.tvTradeStartDate = null;
    target.tvTradeEndDate = null;
    target.cbPay1 = null;
    target.cbPay2 = null;
    target.cbPay3 = null;
    target.cbPay4 = null;
    target.cbPay5 = null;
    target.cbPay6 = null;
    target.cbFee0 = null;
    target.cbFee1 = null;
    target.cbFee2 = null;
    target.cbFee3 = null;
    target.cbFee4 = null;
    target.cbFee5 = null;
    target.cbFee6 = null;
    target.cbFee7 = null;
    target.cbFee8 = null;
    target.cbFee9 = null;
    target.cbFee10 = null;
    target.cbFee11 = null;
    target.cbFee12 = null;
    target.cbFee16 = null;
    target.cbFee13 = null;
    target.cbFee17 = null;
    target.cbFee18 = null;
    target.cbFee14 = null;
    target.cbFee15 = null;
    target.cbFee19 = null;
    target.cbFee20 = null;

    // Each listener is removed before its view reference is dropped, so these views stop holding
    // callbacks into the activity.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnFilte.setOnClickListener(null);
    viewBtnFilte = null;
    viewTvTradeStartDate.setOnClickListener(null);
    viewTvTradeStartDate = null;
    viewTvTradeEndDate.setOnClickListener(null);
    viewTvTradeEndDate = null;
  }
}
