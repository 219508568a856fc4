package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.SurveyBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSurveyBinding;

public class SurveyAdapter extends BaseBindingAdapter<SurveyBean, AdapterSurveyBinding> {
	public SurveyAdapter(Context context) {
		super(context);
	}

	@Override
	protected void onBindItem(final AdapterSurveyBinding binding, final SurveyBean bean, int position) {
		binding.setBean(bean);

		RecyclerView recyclerView = binding.recyclerView;
		// Every bind builds a new two-column grid and a new child adapter. The child takes its
		// single-choice tracking up again from the beans' checked flags as it binds them.
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
		SurveyChildAdapter adapter = new SurveyChildAdapter(mContext);
		adapter.getItems().addAll(bean.getList());
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutResId(int viewType) {
		return R.layout.adapter_survey;
	}
}
