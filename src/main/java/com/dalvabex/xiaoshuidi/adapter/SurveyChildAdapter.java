/*
 * Binds survey options to radio buttons and toggles a bean's checked flag on each click. For
 * single-choice options, one selected bean and its button are remembered, and checking another
 * option unchecks both the previous bean and its button. Multiple-choice options toggle on their
 * own.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.SurveyChildBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurveyChildBinding;
import com.dalvabex.xiaoshuidi.utils.LogT;

public class SurveyChildAdapter extends BaseBindingAdapter<SurveyChildBean, AdapterSurveyChildBinding> {
	public SurveyChildAdapter(Context context) {
		super(context);
	}

	/**
	 * Shared across all bound rows; set during bind when a checked single-choice bean is shown,
	 * and again on clicks.
	 */
	private RadioButton selectedItem;
	private SurveyChildBean selectedBean;

	@Override
	protected void onBindItem(final AdapterSurveyChildBinding binding, final SurveyChildBean bean, int position) {
		binding.setBean(bean);
		// A rebound option shows its bean's state; a checked single choice is remembered again.
		binding.radioButton.setChecked(bean.isChecked());
		if (bean.isChecked() && !bean.isMultiple()) {
			selectedBean = bean;
			selectedItem = binding.radioButton;
		}

		binding.radioButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogT.i("原始bean:" + bean.toString());
				// The click toggles, so tapping a checked single choice unchecks it.
				bean.setChecked(!bean.isChecked());
				binding.radioButton.setChecked(bean.isChecked());
				if (!bean.isMultiple()) {
					if (bean.isChecked()) {
						if (bean != selectedBean) {
							if (selectedItem != null) {
								selectedItem.setChecked(false);
							}
							if (selectedBean != null) {
								selectedBean.setChecked(false);
							}
							selectedBean = bean;
							selectedItem = binding.radioButton;
						}
					}
				}
			}
		});
	}

	@Override
	protected int getLayoutResId(int viewType) {
		return R.layout.adapter_survey_child;
	}
}
