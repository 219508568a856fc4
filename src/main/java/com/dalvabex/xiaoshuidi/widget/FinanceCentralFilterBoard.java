/*
 * A horizontal filter bar of up to four equal-width columns, each a title and an arrow image
 * followed by a divider line, built from XML attributes when the view is constructed. Tapping a
 * column closes the other columns' popups and toggles its own, creating the popup on the first
 * tap. Callers fill the popups through the addMenu*Data methods, which store display names for the
 * lists and name-to-code maps for the callbacks. A choice made in a popup is turned back into a
 * code (or, for the fourth column, a list of code and name pairs) and passed to the Listener set
 * with setListener.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.listener.StatusMenuSelectListener;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.StatusChoice;
import com.dalvabex.xiaoshuidi.mvcwidget.FeeTypeMenuView;
import com.dalvabex.xiaoshuidi.mvcwidget.FeeTypePopWindow;
import com.dalvabex.xiaoshuidi.utils.PopwindowUtil;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 财务中心过滤布局
 *
 */
public class FinanceCentralFilterBoard extends LinearLayout {

	private ArrayList<Area> mAreas;
	
	private NewCentralMenuPopWindow mLocationPopWindow;
	private ArrayList<String> mAparts;
	private Drawable mDrawableOne;
	/**
	 * 标题label资源
	 */
	private CharSequence[] mTitleResource;

	/**
	 * 图片集合
	 */
	private Drawable[] mImgs;

	private float mTextSize;
	private Context mContext;
	private Drawable mDrawableTwo;
	private Drawable mDrawableThree;
	private Drawable mDrawableFour;
	private float mDrawPadding;
	/**
	 * Default for text size, drawable padding and line width, in pixels, because dimensions are
	 * applied with COMPLEX_UNIT_PX or cast straight to int.
	 */
	private float DEFAULT_TEXT_SZIE = 30;
	private int mTextColor;
	/**
	 * Calling getResources() in a field initializer works because initializers run after the
	 * LinearLayout super constructor has stored the context.
	 */
	private int DEFAULT_TEXT_COLOR = getResources().getColor(
			R.color.c_999999);
	/**
	 * Both mLineWidth and mDrawPadding start at 30 here; init(attrs) overwrites them only when the
	 * matching attribute is present.
	 */
	private float mLineWidth = mDrawPadding = DEFAULT_TEXT_SZIE;
	private int mLineColor = DEFAULT_TEXT_COLOR;
	private int mTextSelectedColor;
	
	private ArrayList<String> mStatus;
	private String[] mStatusResource;
	private Drawable mDrawableOpen;
	private TextView tvTitleThree;
	private TextView tvTitleTwo;
	private TextView tvTitleFour;
	private ImageView mImageViewTwo;
	private ImageView mImageViewThree;
	private ImageView mImageViewFour;
	private StatusPopWindow mPayMethodWindow;
	private ArrayList<String> mPayMethod;
	private TextView tvTitleOne;
	private ImageView mImageViewOne;
	private StatusPopWindow mStatusPopWindow;
	private StatusPopWindow mApartPopWindow;
	private FeeTypePopWindow mFeeTypePopWindow;
	/**
	 * Holds fee types as "code|name" strings; addMenuFourData fills it, and the fee-type popup is
	 * built from this list.
	 */
	private ArrayList<String> mFeeTypes = new ArrayList<String>();
	StatusChoice choice ;
	/**
	 * Receives every selection; when it is null, selections still close their popups but nothing
	 * is reported.
	 */
	private Listener mListener;

	/**
	 * The order matters: attributes must be read into the fields before init() builds the columns
	 * from them.
	 */
	public FinanceCentralFilterBoard(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;

		init(attrs);

		init();
	}

	public FinanceCentralFilterBoard(Context context) {
		this(context, null);

	}

	public FinanceCentralFilterBoard(Context context, AttributeSet attrs) {

		this(context, attrs, 0);

	}

	/**
	 * One list instance, cleared and refilled on each fee-type selection, so a listener that keeps
	 * the reference sees it change on the next selection.
	 */
	List<StatusChoice> choicedlist = new ArrayList<StatusChoice>();
	/**
	 * Map display name to code for the first three columns; entries build up across addMenu*Data
	 * calls, and a repeated name is overwritten with its newer code.
	 */
	Map<String,String> locationCodes = new HashMap<String,String>();
	Map<String,String> statusCodes = new HashMap<String,String>();
	Map<String,String> payMethodCodes = new HashMap<String,String>();
	/**
	 * Maps fee-type code to name, filled alongside mFeeTypes.
	 */
	Map<String,String> feeTypeNames = new HashMap<String,String>();

	/**
	 * 解析自定义属性
	 * 
	 * @param attrs
	 */
	private void init(AttributeSet attrs) {
		// The case numbers below are positions in the generated finance_filter_board styleable
		// array, so they depend on that array's attribute order.
		TypedArray a = mContext.obtainStyledAttributes(attrs,
				R.styleable.finance_filter_board);
		// Unselected and selected colours both fall back to the grey default when their attributes
		// are missing.
		mTextColor = mTextSelectedColor = DEFAULT_TEXT_COLOR;
		mTextSize = DEFAULT_TEXT_SZIE;
		int indexCount = a.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = a.getIndex(i);
			switch (index) {

			case 0:
				mDrawPadding = a
						.getDimension(index, DEFAULT_TEXT_SZIE);
				break;
			case 1:
				mTitleResource = a.getTextArray(index);
				break;
			case 2:

				mTextColor = a.getColor(index, DEFAULT_TEXT_COLOR);
				break;
			case 3:
				mDrawableFour = a.getDrawable(index);
				break;
			case 4:
				mDrawableOne = a.getDrawable(index);
				break;
			case 5:
				mDrawableOpen = a.getDrawable(index);
				break;
			case 6:
				mDrawableThree = a.getDrawable(index);
				break;
			case 7:
				mDrawableTwo = a.getDrawable(index);
				break;
			
			case 8:
				mTextSelectedColor = a.getColor(index, DEFAULT_TEXT_COLOR);
				break;
			
			case 9:
				mTextSize = a.getDimension(index, DEFAULT_TEXT_SZIE);
				break;

			case 10:
				mLineColor = a.getColor(index, DEFAULT_TEXT_COLOR);
				break;
			case 11:
				mLineWidth = a.getDimension(index, DEFAULT_TEXT_SZIE);
				break;
			}
		}

		// The TypedArray must be recycled once all values have been copied into fields.
		a.recycle();
	}


	private void init() {

		// The auto-layout library is initialised with this context before any child views are
		// created.
		AutoLayoutConifg.getInstance().init(mContext);

		initImg();

		initStatus();

		initPayMethod();

		// initImg must run before initTitle, because each addTitle method reads its arrow from
		// mImgs.
		initTitle();
		
		initLocalPopWindow();
		
		
	}

	private void initStatus() {

		mStatus = new ArrayList<String>();

		// No code shown assigns mStatusResource, so here the status list starts empty and is
		// filled later by addMenuTwoData.
		if (mStatusResource == null) {
			return;
		}

		int length = mStatusResource.length;

		for (int i = 0; i < length; i++) {
			CharSequence charSequence = mStatusResource[i];
			mStatus.add(charSequence.toString());
		}

	}



	private void initPayMethod() {

		mPayMethod = new ArrayList<String>();

	}

	/**
	 * 添加各标题
	 */
	private void initTitle() {

		// Without a titles attribute the bar gets no columns, and the show and dismiss paths are
		// never reached because their popups are only created from column taps.
		if (mTitleResource == null) {
			return;
		}
		addTitleOne();
		addTitleTwo();
		addTitleThree();
		addTitleFour();
	}


	/**
	 * 添加title四
	 */
	private void addTitleFour() {
		// A fourth column needs at least four titles, a non-empty fourth title and, further down,
		// a non-null fourth drawable; otherwise no column and no divider are added.
		if (mTitleResource.length < 4 || mTitleResource[3] == null || TextUtils.isEmpty(mTitleResource[3])) {
			return;
		}
		LinearLayout linearLayout = new LinearLayout(mContext);

		linearLayout.setOrientation(HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// 设置平均分布
		LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		// A width of zero and weight 1 give each column an equal share of the bar's width.
		layoutParams.weight = 1;

		tvTitleFour = new TextView(mContext);
		tvTitleFour.setTextColor(mTextColor);
		tvTitleFour.setGravity(Gravity.CENTER);
		tvTitleFour.setText(mTitleResource[3]);
		tvTitleFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

		LayoutParams imgVLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// mDrawPadding is the gap in pixels between the title text and its arrow.
		imgVLayoutParams.leftMargin = (int) mDrawPadding;

		// With no arrow drawable the method returns before anything is added, so tvTitleFour
		// exists but is never shown.
		if (mImgs[3] == null) {
			return;
		}

		mImageViewFour = new ImageView(mContext);
		mImageViewFour.setImageDrawable(mImgs[3]);

		// Closing the other three popups first keeps at most one popup open at a time.
		linearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					// 隐藏首页筛选栏
					dismissApartPopWindow();
					// 隐藏状态筛选
					dismissStatusPopWindow();
					// 隐藏支付方式筛选
					dismissPayPopWindow();
					// 展开费用类型筛选
					showFeeType();

			}

		});
		linearLayout.addView(tvTitleFour);
		linearLayout.addView(mImageViewFour, imgVLayoutParams);

		addView(linearLayout, layoutParams);

		// A divider follows every column, including the last one.
		addLine();
	}

	/**
	 * Toggles the fee-type popup: the first call builds it and its callback and then shows it;
	 * later calls dismiss it if it is showing and show it otherwise.
	 */
	private void showFeeType() {
		if(mFeeTypePopWindow == null){
			mFeeTypePopWindow = new FeeTypePopWindow(mContext, mFeeTypes);
			mFeeTypePopWindow.setMenuSelectListener(new FeeTypeMenuView.FeeTypeMenuSelectListener() {
				@Override
				public void getTypes(List<String> list) {
					dismissFeeTypePopWindow();
					if (mListener != null) {
						choicedlist.clear();
						for (String filedtype : list) {
							choice = new StatusChoice();
							// Each entry is split on a literal bar (escaped because split takes a
							// regex): "01|Rent" yields code "01" and name "Rent", so every entry
							// needs a non-empty part after the bar.
							choice.setCode(filedtype.split("\\|")[0]);
							choice.setName(filedtype.split("\\|")[1]);
							choicedlist.add(choice);
						}
						// Receives all fee types chosen in one selection, rebuilt from scratch
						// each time.
						mListener.menuFourListener(choicedlist);
					}
				}

				@Override
				public void dismiss() {
					dismissFeeTypePopWindow();
				}
			});
			showFeeTypePopWindow();
		}else if(mFeeTypePopWindow != null && mFeeTypePopWindow.isShowing()){
			dismissFeeTypePopWindow();
		}else{
			showFeeTypePopWindow();
		}
	}

	/**
	 * 展开 状态筛选列表
	 */
	private void showStatus() {
		// Same create, close or reopen toggle as showFeeType, for the status column.
		if(mStatusPopWindow == null){
			mStatusPopWindow = new StatusPopWindow(mContext, mStatus);
			mStatusPopWindow.setMenuSelectListener(new StatusMenuSelectListener() {
				@Override
				public void getStatus(final String status) {
					dismissStatusPopWindow();
					if (mListener != null) {
						// The popup reports the display name; statusCodes turns it back into a
						// code, and the listener gets null if the name was never registered.
						String code = statusCodes.get(status);
						mListener.menuTwoListener(code);
					}
				}

				@Override
				public void dismiss() {
					dismissStatusPopWindow();
				}
			});
			showStatusPopWindow();
		}else if(mStatusPopWindow != null && mStatusPopWindow.isShowing()){
			dismissStatusPopWindow();
		}else{
			showStatusPopWindow();
		}
	}

	/**
	 * 展开 支付筛选列表
	 */
	private void showPayMethod() {
		// Payment-method toggle; the list it shows is mPayMethod, filled by addMenuThreeData.
		if(mPayMethodWindow == null){
			mPayMethodWindow = new StatusPopWindow(mContext, mPayMethod);
			mPayMethodWindow.setMenuSelectListener(new StatusMenuSelectListener() {
				@Override
				public void getStatus(String status) {
					dismissPayPopWindow();
					if (mListener != null) {
						// An unknown name gives a null code, as with the status column.
						String code = payMethodCodes.get(status);
						mListener.menuThreeListener(code);
					}
				}

				@Override
				public void dismiss() {
					dismissPayPopWindow();
				}
			});
			showPayMethodPopWindow();
		}else if(mPayMethodWindow != null && mPayMethodWindow.isShowing()){
			dismissPayPopWindow();
		}else{
			showPayMethodPopWindow();
		}
	}

	/**
	 * 添加title三
	 */
	private void addTitleThree() {
		if (mTitleResource.length < 3 || mTitleResource[2] == null || TextUtils.isEmpty(mTitleResource[2])) {
			return;
		}
		LinearLayout linearLayout = new LinearLayout(mContext);

		linearLayout.setOrientation(HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// 设置平均分布
		LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.weight = 1;

		tvTitleThree = new TextView(mContext);
		tvTitleThree.setTextColor(mTextColor);
		tvTitleThree.setGravity(Gravity.CENTER);
		tvTitleThree.setText(mTitleResource[2]);
		tvTitleThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

		LayoutParams imgVLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imgVLayoutParams.leftMargin = (int) mDrawPadding;

		if (mImgs[2] == null) {
			return;
		}

		mImageViewThree = new ImageView(mContext);
		mImageViewThree.setImageDrawable(mImgs[2]);

		linearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					// 隐藏首页筛选栏
					dismissApartPopWindow();

					// 隐藏状态筛选
					dismissStatusPopWindow();

					// 隐藏费用类型筛选
					dismissFeeTypePopWindow();

					// 展开支付方式筛选
					showPayMethod();
			}

		});
		linearLayout.addView(tvTitleThree);
		linearLayout.addView(mImageViewThree, imgVLayoutParams);

		addView(linearLayout, layoutParams);

		addLine();
	}

	/**
	 * 添加title二
	 */
	private void addTitleTwo() {
		if (mTitleResource.length < 2 || mTitleResource[1] == null || TextUtils.isEmpty(mTitleResource[1])) {
			return;
		}
		LinearLayout linearLayout = new LinearLayout(mContext);

		linearLayout.setOrientation(HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// 设置平均分布
		LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.weight = 1;

		tvTitleTwo = new TextView(mContext);
		tvTitleTwo.setTextColor(mTextColor);
		tvTitleTwo.setGravity(Gravity.CENTER);
		tvTitleTwo.setText(mTitleResource[1]);
		tvTitleTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

		LayoutParams imgVLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imgVLayoutParams.leftMargin = (int) mDrawPadding;

		if (mImgs[1] == null) {
			return;
		}

		mImageViewTwo = new ImageView(mContext);
		mImageViewTwo.setImageDrawable(mImgs[1]);

		linearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					// 隐藏首页筛选栏
					dismissApartPopWindow();

					// 隐藏支付方式筛选
					dismissPayPopWindow();

					// 隐藏费用类型筛选
					dismissFeeTypePopWindow();

					// 展开状态筛选
					showStatus();
			}

		});
		linearLayout.addView(tvTitleTwo);
		linearLayout.addView(mImageViewTwo, imgVLayoutParams);

		addView(linearLayout, layoutParams);

		addLine();
	}


	/**
	 * 添加title一
	 */
	private void addTitleOne() {
		// Unlike the other columns, this check does not test the array length.
		if (mTitleResource[0] == null || TextUtils.isEmpty(mTitleResource[0])) {
			return;
		}
		LinearLayout linearLayout = new LinearLayout(mContext);

		linearLayout.setOrientation(HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// 设置平均分布
		LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.weight = 1;

		tvTitleOne = new TextView(mContext);
		tvTitleOne.setTextColor(mTextColor);
		tvTitleOne.setGravity(Gravity.CENTER);
		tvTitleOne.setText(mTitleResource[0]);
		tvTitleOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

		LayoutParams imgVLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imgVLayoutParams.leftMargin = (int) mDrawPadding;

		if (mImgs[0] == null) {
			return;
		}

		mImageViewOne = new ImageView(mContext);
		mImageViewOne.setImageDrawable(mImgs[0]);

		linearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// 隐藏状态筛选
					dismissStatusPopWindow();
				}
				// 隐藏支付方式筛选
				dismissPayPopWindow();
				// 隐藏费用类型筛选
				dismissFeeTypePopWindow();
				// 展开首页筛选
				showLocation();

			}

		});
		linearLayout.addView(tvTitleOne);
		linearLayout.addView(mImageViewOne, imgVLayoutParams);

		addView(linearLayout, layoutParams);

		addLine();
	}

	/**
	 * 展开首页筛选列表
	 */
	private void showLocation() {
		// Location toggle built from mAparts, which addMenuOneData fills; locationCodes turns the
		// chosen name back into a code.
		if(mApartPopWindow == null){
			mApartPopWindow = new StatusPopWindow(mContext, mAparts);
			mApartPopWindow.setMenuSelectListener(new StatusMenuSelectListener() {
				@Override
				public void getStatus(String status) {
					dismissApartPopWindow();
					if (mListener != null) {
						String code = locationCodes.get(status);
						mListener.menuOneListener(code);
					}
				}

				@Override
				public void dismiss() {
					dismissApartPopWindow();
				}
			});
			showApartPopWindow();
		}else if(mApartPopWindow != null && mApartPopWindow.isShowing()){
			dismissApartPopWindow();
		}else{
			showApartPopWindow();
		}
	}

	/**
	 * Starts empty so the location popup has a list object even before addMenuOneData is called.
	 */
	private void initLocalPopWindow() {

		mAparts = new ArrayList<String>();

	}

	/**
	 * 设置图片
	 */
	private void initImg() {

		// One slot per title column, whatever the number of titles.
		mImgs = new Drawable[4];

		mImgs[0] = mDrawableOne;

		mImgs[1] = mDrawableTwo;

		mImgs[2] = mDrawableThree;

		mImgs[3] = mDrawableFour;


	}
	
	/**
	 * 添加分割线
	 */
	private void addLine() {
		// The divider is mLineWidth pixels wide and as tall as the bar, painted in mLineColor.
		LayoutParams line = new LayoutParams((int) mLineWidth,
				LayoutParams.MATCH_PARENT);
		View viewLine = new View(mContext);
		viewLine.setBackgroundColor(mLineColor);
		addView(viewLine, line);
	}

	/**
	 * The first three callbacks get a code looked up from the chosen display name (null if
	 * unknown); the fourth gets the full list of chosen fee types.
	 */
	public interface Listener{

		void menuOneListener(String codeOne);

		void menuTwoListener(String codeTwo);

		void menuThreeListener(String codeThree);

		void menuFourListener(List<StatusChoice> menuSelectedDetailList);
	}

	/**
	 * 隐藏首页筛选列表
	 */
	public void dismissApartPopWindow() {
		// Closing restores the column's closed arrow and normal text colour before hiding the
		// popup; a popup that is not showing is left as it is.
		if(mApartPopWindow != null && mApartPopWindow.isShowing()){
			mImageViewOne.setImageDrawable(mDrawableOne);
			tvTitleOne.setTextColor(mTextColor);
			mApartPopWindow.dismiss();
		}

	}

	/**
	 * May be called at any time, because the callbacks read mListener when a selection happens.
	 */
	public void setListener(Listener listener){
		this.mListener = listener;

	}
	
	/**
	 * 隐藏 状态筛选列表
	 */
	private void dismissStatusPopWindow(){
		if(mStatusPopWindow != null && mStatusPopWindow.isShowing()){
			mImageViewTwo.setImageDrawable(mDrawableTwo);
			tvTitleTwo.setTextColor(mTextColor);
			mStatusPopWindow.dismiss();
		}
		
	}
	
	/**
	 * 隐藏类型筛选列表
	 */
	private void dismissFeeTypePopWindow(){
		if(mFeeTypePopWindow != null && mFeeTypePopWindow.isShowing()){
			mImageViewFour.setImageDrawable(mDrawableFour);
			tvTitleFour.setTextColor(mTextColor);
			mFeeTypePopWindow.dismiss();
		}
		
	}

	/**
	 * 隐藏 支付方式筛选列表
	 */
	private void dismissPayPopWindow() {
		if(mPayMethodWindow != null && mPayMethodWindow.isShowing()){
			mImageViewThree.setImageDrawable(mDrawableThree);
			tvTitleThree.setTextColor(mTextColor);
			mPayMethodWindow.dismiss();
		}
		
	}

	/**
	 * 展开 类型筛选列表
	 */
	private void showFeeTypePopWindow() {
		// Opening swaps in the shared open arrow and the selected text colour; PopwindowUtil gets
		// this board to place the window. The isShowing check makes a repeated call do nothing.
		if(mFeeTypePopWindow != null && !mFeeTypePopWindow.isShowing()){
			mImageViewFour.setImageDrawable(mDrawableOpen);
			tvTitleFour.setTextColor(mTextSelectedColor);
			PopwindowUtil.showPopupWindowLocation(this, mFeeTypePopWindow);
		}
		
	}

	/**
	 * 展开 状态筛选列表
	 */
	private void showStatusPopWindow() {
		if(mStatusPopWindow != null && !mStatusPopWindow.isShowing()){
			mImageViewTwo.setImageDrawable(mDrawableOpen);
			tvTitleTwo.setTextColor(mTextSelectedColor);
			PopwindowUtil.showPopupWindowLocation(this, mStatusPopWindow);
		}
		
	}

	/**
	 * 展开首页筛选列表
	 */
	private void showApartPopWindow() {
		if(mApartPopWindow != null && !mApartPopWindow.isShowing()){
			mImageViewOne.setImageDrawable(mDrawableOpen);
			tvTitleOne.setTextColor(mTextSelectedColor);
			PopwindowUtil.showPopupWindowLocation(this, mApartPopWindow);
		}
		
	}

	/**
	 * 展开 支付方式筛选列表
	 */
	private void showPayMethodPopWindow() {
		if(mPayMethodWindow != null && !mPayMethodWindow.isShowing()){
			mImageViewThree.setImageDrawable(mDrawableOpen);
			tvTitleThree.setTextColor(mTextSelectedColor);
			PopwindowUtil.showPopupWindowLocation(this, mPayMethodWindow);
		}
		
	}

	//设置第二筛选框内容
	public void addMenuTwoData(List<StatusChoice> detailList) {
		// A null or empty list leaves the current entries; otherwise the list is rebuilt from the
		// given choices in order.
		if(detailList != null && detailList.size() >= 1){
			mStatus.clear();
			for (StatusChoice statusChoice : detailList) {
				// Duplicates are matched by name, so for a repeated name only the first choice's
				// code is stored.
				if(mStatus.contains(statusChoice.getName())){
					continue;
				}else {
					mStatus.add(statusChoice.getName());
					statusCodes.put(statusChoice.getName(),statusChoice.getCode());
				}

			}
		}

	}
	//设置第三筛选框内容
	public void addMenuThreeData(List<StatusChoice> detailList) {
		if(detailList != null && detailList.size() >= 1){
			mPayMethod.clear();
			for (StatusChoice statusChoice : detailList) {
				if(mPayMethod.contains(statusChoice.getName())){
					continue;
				}else {
					mPayMethod.add(statusChoice.getName());
					payMethodCodes.put(statusChoice.getName(),statusChoice.getCode());
				}
			}
		}
	}
	//设置第一筛选框内容
	public void addMenuOneData(List<StatusChoice> detailList) {

		// Same rebuild as addMenuTwoData, for the location column: names in first-seen order, each
		// mapped to its code.
		if (detailList != null && detailList.size() >= 1) {
			mAparts.clear();
			for (StatusChoice statusChoice : detailList) {
				if (mAparts.contains(statusChoice.getName())) {
					continue;
				} else {
					mAparts.add(statusChoice.getName());
					locationCodes.put(statusChoice.getName(),statusChoice.getCode());
				}
			}
		}
	}


	/**
	 * Entries are stored as code and name joined by a bar, in the form that showFeeType's callback
	 * splits; a null or empty list keeps the previous entries.
	 */
	public void addMenuFourData(List<StatusChoice> detailList) {
		if(detailList != null && detailList.size() >= 1){
			mFeeTypes.clear();
			for (StatusChoice mvbResultBean : detailList) {
				if(mFeeTypes.contains(mvbResultBean.getCode())){
					continue;
				}else {
					//以 code|name 的形式保存
					mFeeTypes.add(mvbResultBean.getCode()+"|"+mvbResultBean.getName());
					// feeTypeNames is keyed by code, so a later choice with the same code replaces
					// the stored name.
					feeTypeNames.put(mvbResultBean.getCode(),mvbResultBean.getName());
				}
			}
		}
	}
}
