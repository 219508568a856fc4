/*
 * Shows a water meter's usage as a line chart and a table of records for the last 7, 30 or 90
 * days. The meter id is read from the intent in initTitleBar. dofirstRequest loads the 7-day
 * range, and each radio choice cancels pending requests and posts a new ChartRequest under request
 * id 1. response_success takes dataResponseBodyVO.dt from the reply and parses its recordChart and
 * recordList arrays. The list rebuilds the RecyclerView adapter, and the chart values are scaled
 * onto a 7-slot axis. The right title-bar button opens WaterMoreActivity for the same meter.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.LineChartView;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.adapter.RecyclerViewAdapter;
import com.jason.mylibrary.utils.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 图表显示
 */
public class WaterUseDetail extends MyBaseActivity {

	public static final String TITLE = "用水情况分析";
	RadioButton tv_title3;

	RadioButton tv_title2;

	RadioButton tv_title1;

	RadioGroup rg_time;
	/**
	 * 电表详细数据
	 */
	PullToRefreshRecyclerView rvPowerHouse;
	LineChartView lineChartView;
	private RecyclerViewAdapter mAdapter;
	/**
	 * Chart buffers: x-axis labels, y-axis labels and the plotted values, each rebuilt by
	 * initWaterChart on every chart response.
	 */
	String[] xdate;
	String[] ydata;
	float[] data1;
	private int ammeter_id;
	List<ChartWater> chartWaters;
	List<ListWater> listDetails;
	final String water_chart_url = "watermeter/record/chart";
	/**
	 * Row shading toggle: convert flips it for each bound row, so consecutive rows alternate
	 * between two backgrounds.
	 */
	private boolean c_flag = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_water_use_detail;
	}

	@Override
	public void initData() {

	}
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		// Falls back to 0 when the caller passed no ammeter_id extra, and that 0 is still sent in
		// requests.
		ammeter_id = getIntent().getIntExtra("ammeter_id", 0);
	}
	/**
	 * The range ends today and starts iDays-1 days back, so 7 gives today minus 6 through today,
	 * seven dates counting both ends; chartNum is fixed at 7 whatever the range.
	 */
	private void doSearchData(int iDays) {
		ChartRequest chartRequest = new ChartRequest(ammeter_id, getTimeTime(-iDays + 1), getTimeTime(0), 7);
		post(1,water_chart_url,chartRequest,true);
	}

	@Override
	public void dofirstRequest() {
		if (hasGeted1&&hasGeted2) return;
		doSearchData(7);
	}

	boolean hasGeted1 = false;
	boolean hasGeted2 = false;

	@Override
	public void response_success(int what, byte[] bt) {
		String r = new String(bt);
		LogUtil.log(what,r);
		if (what == 1){
			// The payload is nested: the dt value inside dataResponseBodyVO holds both arrays
			// parsed below.
			String dt = getGsonValue(getGsonValue(r,"dataResponseBodyVO"),"dt");
			chartWaters = fromGson(dt, ChartWater.class,"recordChart");
			listDetails = fromGson(dt, ListWater.class,"recordList");
			// When neither array parses, nothing is redrawn and hasGeted2 stays false.
			if (chartWaters==null&&listDetails==null) return;
			if (listDetails!=null) initWaterData(listDetails);
			if (chartWaters!=null) initWaterChart(chartWaters);
			hasGeted2 = true;
		}
	}
	@Override
	public void response_error(int what, String errorMessage) {
		if (what == 0){
			show("查询失败!");
		}
	}

	@Override
	public void initView() {
		lineChartView = (LineChartView) findViewById(R.id.line_chart);
		rvPowerHouse = (PullToRefreshRecyclerView) findViewById(R.id.rv_power_house);
		tv_title1 = (RadioButton) findViewById(R.id.tv_title1);
		tv_title2 = (RadioButton) findViewById(R.id.tv_title2);
		tv_title3 = (RadioButton) findViewById(R.id.tv_title3);

		rg_time = (RadioGroup) findViewById(R.id.rg_time);
	}
	@Override
	public ViewGroup getOverLayView() {
		return rvPowerHouse;
	}
	RadioGroup.OnCheckedChangeListener rgCheckListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			clearAllRequest();
			// Resetting the toggle makes the new table start with the same shading as the first
			// load.
			c_flag = false;
			switch (checkedId){
				case R.id.tv_title1:
					doSearchData(7);
					break;
				case R.id.tv_title2:
					doSearchData(30);
					break;
				case R.id.tv_title3:
					doSearchData(90);
					break;
			}
		}
	};
	@Override
	public void initListener() {
		rg_time.setOnCheckedChangeListener(rgCheckListener);
	}
	@Override
	public void onRightClick(TextView view) {
		super.onRightClick(view);
		startActivity(new Intent(this, WaterMoreActivity.class).putExtra("ammeter_id",ammeter_id).putExtra("title",TITLE));
	}
	private void initWaterData(List<ListWater> mlist){

		// An empty list with no adapter set yet shows nothing; otherwise the adapter is replaced so
		// old rows are cleared.
		if (mlist.size()==0 && mAdapter==null) return;
		rvPowerHouse.setLayoutManager(new LinearLayoutManager(this));

		// A new adapter is built on every response instead of updating the old one, so the rows
		// always reflect exactly mlist.
		mAdapter = new RecyclerViewAdapter<ListWater>(this,R.layout.item_power_datas,mlist) {
			@Override
			public void convert(RecyclerViewHolder vh, final ListWater amList, final int position) {
				vh.setText(R.id.tvnnn1, amList.date);
				vh.setText(R.id.tvnnn2, amList.initial+"");
				vh.setText(R.id.tvnnn3, amList.last+"");
				vh.setText(R.id.tvnnn4, amList.used+"");
				vh.setText(R.id.tvnnn5, amList.amount+"");
				// Rows are shaded by bind order, not by position, so scrolling back can change a
				// row's colour.
				if (c_flag)
				{
					vh.setALLBackgroundColor(Color.parseColor("#F0F5FA"), R.id.tvnnn1,R.id.tvnnn2,R.id.tvnnn3,R.id.tvnnn4,R.id.tvnnn5);
					vh.setBackgroundColor(R.id.bac_ll,Color.parseColor("#ffffff"));
					c_flag = false;
				}else
				{
					vh.setALLBackgroundColor(getResources().getColor(R.color.c_FAFAFA), R.id.tvnnn1,R.id.tvnnn2,R.id.tvnnn3,R.id.tvnnn4,R.id.tvnnn5);
					vh.setBackgroundColor(R.id.bac_ll,Color.parseColor("#ffffff"));
					c_flag = true;
				}
			}
		};

		rvPowerHouse.setAdapter(mAdapter);

	}
	private void initWaterChart(List<ChartWater> chartList) {
		// Labels and values are sized 7 to match the chartNum requested in doSearchData.
		xdate = new String[7];
		//选出最小值
		float min = chartList.isEmpty() ? 0 : Float.parseFloat(chartList.get(0).getUsed()+"");
		float s[] = new float[7];
		//选出最大值
		float max = 0;
		for(int i=0;i<chartList.size();i++){
			s[i] = Float.parseFloat(chartList.get(i).getUsed()+"");
			if(max<s[i]){
				max = s[i];
			}if(min>s[i]){
				min = s[i];
			}
			// Each x label is the end text with its first five characters removed.
			xdate[i]=chartList.get(i).getEnd().substring(5);
		}

		float maxs = 12;

		// The axis top is 1.2 when max is at most 1.2, and 12 when max is below 12. Otherwise it
		// is the max, rounded up to tens, then raised to a multiple of 40.
		if (max<=1.2){
			maxs = 1.2f;
		}else {
			if (max<12){
				maxs = 12;
			}else {
				// round up to the next multiple of 40
				int top = (int) Math.ceil(max/10)*10;
				// With max 57, top starts at 60 and steps through 70 to 80, so each of the
				// four grid steps is 20. A max of 120 is already a multiple of 40 and stays 120.
				while (true){
					if (top%(4*10) == 0) break;
					top = top+10;
				}
				maxs = top;
			}
		}

		// The y-axis labels come from the computed top and the smallest value, both passed as
		// strings.
		ydata = lineChartView.getFundWeekYdata(maxs+"",min+"");
		// The quarter of the axis top is the grid step: with maxs 80 the step is 20 and is also
		// passed to setData below.
		data1 = change(s,maxs/4);
		LogUtil.log("折线数据：",xdate.toString(),ydata.toString(),data1.toString());
		lineChartView.setData(xdate,ydata,data1,6,maxs/4);
	}
	/**
	 * Values above maxAll are raised by maxAll and the rest are copied unchanged; with maxAll 20,
	 * 57 becomes 77 while 15 stays 15. The result always has 7 slots, and slots past data's length
	 * stay 0.
	 */
	private float[] change(float[] data,float maxAll){
		float[] s = new float[7];
		for (int i = 0;i<data.length;i++){
			if (data[i]>maxAll){
				s[i] = data[i]+maxAll;
			}else
				s[i] = data[i];
		}
		return s;
	}
	/**
	 * Returns today moved by number days, formatted yyyy/MM/dd; a negative number moves back, so
	 * -6 gives the date six days ago.
	 */
	private String getTimeTime(int number) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE,number);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		LogUtil.log(dateFormat.format(calendar.getTime()));
		return dateFormat.format(calendar.getTime());
	}

	@Override
	public void message(Message msg) {
	}
	/**
	 * Request body for the chart query: meter id, start and end dates from getTimeTime, and the
	 * number of chart points.
	 */
	public static final class ChartRequest{
		public int watermeterId;
		public String startTime;
		public String endTime;
		public int chartNum = 7;

		public ChartRequest() {
		}

		public ChartRequest(int watermeterId, String startTime, String endTime, int chartNum) {
			this.watermeterId = watermeterId;
			this.startTime = startTime;
			this.endTime = endTime;
			this.chartNum = chartNum;
		}
	}

	/**
	 * Date-range body for a meter, with the id defaulting to 2 when the no-argument constructor is
	 * used.
	 */
	public static final class RecordRequest{
		public int watermeterId = 2;
		public String startTime;
		public String endTime;

		public RecordRequest() {
		}

		public RecordRequest(int watermeterId, String startTime, String endTime) {
			this.watermeterId = watermeterId;
			this.startTime = startTime;
			this.endTime = endTime;
		}
	}

	/**
	 * One chart point: used becomes the plotted value and end supplies the x label; the other
	 * fields are parsed but not drawn here.
	 */
	private class ChartWater {
		private double amount;
		private String end;
		private double initial;
		private double last;
		private String start;
		private double used;

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public String getEnd() {
			return end;
		}

		public void setEnd(String end) {
			this.end = end;
		}

		public double getInitial() {
			return initial;
		}

		public void setInitial(double initial) {
			this.initial = initial;
		}

		public double getLast() {
			return last;
		}

		public void setLast(double last) {
			this.last = last;
		}

		public String getStart() {
			return start;
		}

		public void setStart(String start) {
			this.start = start;
		}

		public double getUsed() {
			return used;
		}

		public void setUsed(double used) {
			this.used = used;
		}
	}

	/**
	 * One table row; date, initial, last, used and amount fill the five text cells in that order.
	 */
	public static class ListWater {
		public String date;
		public double initial;
		public double last;
		public double used;
		public double amount;
	}

}
