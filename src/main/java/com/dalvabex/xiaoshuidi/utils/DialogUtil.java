/*
 * Builds and shows the app's modal dialogs: plain text confirmations, single and two-level pick
 * lists, a goods tag picker, picture prompts, full-screen images and a bottom floor menu. Nearly
 * every method follows the same sequence: hide the soft keyboard, inflate a layout, create an
 * AlertDialog, show it, then install the inflated view as the window content with centred gravity
 * and an animation style. Button taps report back through the small listener interfaces declared
 * at the end, usually before or after dismissing the dialog. The only shared state is the static
 * titleView, which ties setTitle and getTitleView to the most recent showContent call.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.model.Selector;
import com.jason.mylibrary.adapter.ListViewAdapter;
import com.jason.mylibrary.adapter.TagAdapter;
import com.jason.mylibrary.utils.IntentFactory;
import com.jason.mylibrary.utils.KeyBoardUtil;
import com.jason.mylibrary.utils.ListViewHolder;
import com.jason.mylibrary.widget.FlowLayout;
import com.jason.mylibrary.widget.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class DialogUtil {
    /**
     * Holds the title view of the dialog most recently built by the full showContent overload. It
     * is shared by every caller and replaced on each showContent call, so setTitle and
     * getTitleView act on the latest content dialog, even if that dialog has since been dismissed.
     */
    static TextView titleView;

    /**
     * 自定义文字对话框
     *
     * @param context
     * @param content
     */
    public static void showContent(final Context context, String content, final DialogConfirmClickListener listener) {
        // Uses "确定" as the confirm label, then delegates down the overload chain to the
        // seven-argument version, which does all of the work.
        showContent(context, content, "确定", listener);
    }

    /**
     * 自定义文字对话框
     *
     * @param context
     * @param content
     * @param confirmText
     * @param listener
     */
    public static void showContent(final Context context, String content, String confirmText, final DialogConfirmClickListener listener) {
        // Adds the default cancel label "取消" and shows both the confirm and the cancel buttons.
        showContent(context, content, confirmText, "取消", true, true, listener);
    }

    /**
     * 自定义文字对话框
     *
     * @param context
     * @param content
     * @param confirmText
     * @param showConfirm
     * @param showCancel
     * @param listener
     */
    public static void showContent(final Context context, String content, String confirmText, boolean showConfirm, boolean showCancel, final DialogConfirmClickListener listener) {
        // Keeps the default cancel label but lets the caller hide either button independently.
        showContent(context, content, confirmText, "取消", showConfirm, showCancel, listener);
    }

    /**
     * 自定义文字对话框
     *
     * @param context
     * @param content
     * @param confirmText
     * @param cancelText
     * @param showConfirm
     * @param showCancel
     * @param listener
     */
    public static void showContent(final Context context, String content, String confirmText, String cancelText, boolean showConfirm, boolean showCancel, final DialogConfirmClickListener listener) {
        // The cast means the context must be an Activity; any other Context type throws
        // ClassCastException before the dialog is created.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        // Inflated with a null root, so the layout is not attached anywhere yet; it becomes the
        // dialog's content only after show() below.
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_content, null);
        final TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        // Overwrites the shared static reference on every call, so a title set earlier for another
        // dialog is no longer reachable through setTitle.
        titleView = (TextView) view.findViewById(R.id.title);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        // GONE, rather than INVISIBLE, removes a hidden button from the layout, so the remaining
        // button takes up the freed space.
        if (showConfirm) {
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.GONE);
        }
        if (showCancel) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        tvContent.setText(content);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        // show() must come before setContentView, because an AlertDialog installs its own default
        // layout the first time it is shown; setting the content afterwards replaces that default
        // with the inflated view.
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        // Gravity and animation are set on the window after it exists; the animation style governs
        // how the window enters and leaves the screen.
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the listener is not told about it.
                mAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so callers of every showContent
                // overload must pass one; it always receives null as its argument, and it runs
                // before the dialog is dismissed.
                listener.onConfirmClick(null);
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Returns null until showContent has run at least once; after that, it returns the title view
     * of the latest content dialog.
     */
    public static TextView getTitleView() {
        return titleView;
    }

    /**
     * Does nothing when no content dialog has been built yet. Otherwise it sets the text and makes
     * the title visible, so it is meant to be called after showContent, and it changes only that
     * latest dialog.
     */
    public static void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param context
     */
    public void showGuideConfirm(final Context context) {
        // Requires an Activity context, for the same cast reason as the other methods.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        LayoutInflater.from(context).inflate(R.layout.alertdialog_content, null);
    }

    /**
     * 自定义单选列表对话框
     *
     * @param context
     */
    public static <T> AlertDialog showSingleList(final Context context, String title, final List<T> content, final DialogItemClickListener<T> listener) {
        // Hides the soft keyboard first, so it does not stay over the list; the Activity cast
        // applies here as well.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_one_list, null);
        ListView lvList = view.findViewById(R.id.lvList);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // Each row's label comes from listener.getContent(item), so the listener decides how an
        // arbitrary item type is shown as text.
        lvList.setAdapter(new ListViewAdapter<T>(context, content, R.layout.item_dialog_text) {
            @Override
            public void convert(ListViewHolder holder, T item, int position) {
                holder.setText(R.id.tvContent, listener.getContent(item));
            }
        });
        // Same show-then-setContentView order as in showContent, so the inflated list replaces the
        // AlertDialog's default layout.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes straight into content, because the adapter was
                // built over that same list; the listener gets the item and its position, and then
                // the dialog closes.
                listener.onItemClick(content.get(i), i);
                mAlertDialog.dismiss();
            }
        });
        // The dialog is returned so the caller can dismiss it or keep a reference; the other show
        // methods return nothing.
        return mAlertDialog;
    }


    /**
     * 自定义双联动列表对话框
     *
     * @param context
     * @param title
     * @param error
     * @param list
     * @param listTwo
     * @param listener
     */
    public static void showDoubleList(final Context context, String title, final String error, List<String> list, final List<String> listTwo, final DialogItemClickListener listener) {
        // The first list selects a prefix, and the second list completes the choice by
        // concatenating that prefix with the tapped entry.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        // The plain strings are wrapped as Selector items, so that each entry in the first list
        // can carry a selected flag used for highlighting.
        final List<Selector> selectorOne = DataUtil.string2Selector(list);
        // A one-element array lets the anonymous click handlers below record and read the chosen
        // first-level name; a plain local variable would have to be final and could not be
        // reassigned.
        final String[] strOne = new String[1];
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_two_list, null);
        ListView lvOne = view.findViewById(R.id.lvOne);
        ListView lvTwo = view.findViewById(R.id.lvTwo);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // Kept in a final variable so that the click handler can call notifyDataSetChanged and
        // redraw the highlight.
        final ListViewAdapter oneAdapter = new ListViewAdapter<Selector>(context, selectorOne, R.layout.item_dialog_text) {
            @Override
            public void convert(ListViewHolder holder, Selector item, int position) {
                holder.setText(R.id.tvContent, item.getName());
                // The selected entry is drawn in the c_499DF2 colour and the others in c_737373,
                // so the user can see which prefix is active.
                if (item.isSelected()) {
                    holder.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.c_499DF2));
                } else {
                    holder.setTextColor(R.id.tvContent, mContext.getResources().getColor(R.color.c_737373));
                }
            }
        };
        lvOne.setAdapter(oneAdapter);
        lvTwo.setAdapter(new ListViewAdapter<String>(context, listTwo, R.layout.item_dialog_text) {
            @Override
            public void convert(ListViewHolder holder, String item, int position) {
                holder.setText(R.id.tvContent, item);
            }
        });
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        lvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag before setting the tapped one, which keeps at most one entry
                // highlighted at a time.
                for (Selector selector : selectorOne) {
                    selector.setSelected(false);
                }
                selectorOne.get(i).setSelected(true);
                oneAdapter.notifyDataSetChanged();
                // Records the chosen name; until this runs, strOne[0] stays null.
                strOne[0] = selectorOne.get(i).getName();
            }
        });
        lvTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With nothing picked in the first list, a short toast shows the caller's error
                // text and the dialog stays open.
                if (TextUtils.isEmpty(strOne[0])) {
                    com.jason.mylibrary.utils.T.showShort(context, error);
                    return;
                }
                // The listener is declared raw, so it receives the joined String: for example,
                // picking "A" then "101" passes "A101" and the second list's position. Its
                // getContent is never called here.
                listener.onItemClick(strOne[0] + listTwo.get(i), i);
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 自定义房源家具家电对话框
     *
     * @param context
     */
    public static void showGoods(final Context context, String title, List<String> list, final DialogConfirmClickListener listener) {
        // Shows every known house goods entry as a tag, with the caller's current items
        // pre-selected, and reports the new choice when confirm is tapped.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        // The full list of goods tag names defines the positions used by both the selection set
        // and the result.
        final List<String> originGoods = DataUtil.getHouseGoods(context);
        // Holds the positions within originGoods that match entries in the caller's list; these
        // become the initial selection.
        Set<Integer> incidentalShowIndex = DataUtil.getIncidentalShowIndex(originGoods, list);
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alertdialog_goods, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        final TagFlowLayout tflGoods = view.findViewById(R.id.tflGoods);
        final TagAdapter<String> adapter = new TagAdapter<String>(originGoods) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against the flow layout with attachToRoot false, so it gets
                // that parent's layout params while the flow layout adds it itself.
                TextView tv = (TextView) inflater.inflate(R.layout.item_goods, tflGoods, false);
                tv.setText(s);
                return tv;
            }
        };
        tflGoods.setAdapter(adapter);
        // The initial positions are given to the adapter for display and also added to the flow
        // layout's own selected set (next line), so the set that confirm reads already contains
        // them even if the user taps nothing.
        adapter.setSelectedList(incidentalShowIndex);
        tflGoods.getSelectedList().addAll(incidentalShowIndex);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected positions are mapped back against originGoods through
                // DataUtil.getItemSelect, and that result goes to the listener, which must be
                // non-null; then the dialog closes.
                listener.onConfirmClick(DataUtil.getItemSelect(originGoods, tflGoods.getSelectedList()));
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param context
     */
    public static void showHotline(final Context context) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());

        // Asks the user to confirm before the app places a call.
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_hotline, null);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);


        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();

        mAlertDialog.show();

        mAlertDialog.getWindow().setContentView(view);

        mAlertDialog.getWindow().setGravity(Gravity.CENTER);

        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number comes from the company_tel string resource; IntentFactory builds the
                // call intent from it, and that intent is launched from the given context.
                Intent intent = IntentFactory.getInstance().getCall(context.getResources().getString(R.string.company_tel));
                context.startActivity(intent);
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 显示二维码
     *
     * @param context
     */
    public static void showQrcode(final Context context) {
        // Only displays the QR code layout; no listeners are attached, so the user closes it with
        // the back key or an outside tap.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());

        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_qrcode, null);

        AlertDialog dialog = new AlertDialog.Builder(context).create();

        dialog.show();

        dialog.getWindow().setContentView(view);

        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
    }

    /**
     * 显示二维码(租客登记合同扫一扫)
     *
     * @param context
     */
    public static void showRegistQrcode(final Context context, final DialogConfirmClickListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());

        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_regist_qrcode, null);

        RelativeLayout rlParent = view.findViewById(R.id.rlParent);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivCopy = view.findViewById(R.id.ivCopy);

        // The full_screen_dialog theme, together with the MATCH_PARENT layout set below, makes the
        // dialog cover the whole screen.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.full_screen_dialog).create();

        mAlertDialog.show();

        mAlertDialog.getWindow().setContentView(view);

        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        // setLayout must follow show() and setContentView, since it sizes the window that exists
        // at that point.
        mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);

        // A tap on the backdrop closes the dialog, just as the close icon does.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

        // The copy icon passes the tapped view to the listener, if one was given, and then
        // dismisses the dialog, whether or not a listener is present.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirmClick(view);
                }

                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 显示房源信息
     *
     * @param context
     */
    public static void showAdvertisementInfo(final Context context, final DialogAdvertiseListener listener) {
        // Shows a full-screen image card with close, info and purchase actions; the info and
        // purchase taps are forwarded as left and right button clicks.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());

        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_advertisement_info, null);
        RelativeLayout rlParent = view.findViewById(R.id.rlParent);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivInfo = view.findViewById(R.id.ivInfo);
        ImageView ivPurchase = view.findViewById(R.id.ivPurchase);

        final AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.full_screen_dialog).create();

        mAlertDialog.show();

        mAlertDialog.getWindow().setContentView(view);

        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Uses a scale animation, unlike the slide style used by most of the other dialogs here.
        mAlertDialog.getWindow().setWindowAnimations(R.style.scale_in_scale_out_dialog_anim);

        // 消费背景点击，避免点到外层
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

        // The info image maps to leftButtonClick, and the purchase image (below) maps to
        // rightButtonClick; both of them then dismiss.
        ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.leftButtonClick();
                }

                mAlertDialog.dismiss();
            }
        });

        ivPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.rightButtonClick();
                }

                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 楼层菜单
     *
     * @param context
     */
    public static void showFloorMenu(final Context context, final DialogFloorMenuClickListener listener, final ApartmentIndex.FloorsBean floorsBean) {
        // A plain Dialog with the FloorMenu style is used here instead of an AlertDialog, so
        // setContentView can be called before show() without being replaced.
        final Dialog dlg = new Dialog(context, R.style.FloorMenu);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.menu_floor, null);
        layout.setMinimumWidth(10000);
        TextView tvEditFloor = layout.findViewById(R.id.tvEditFloor);
        TextView tvDelFloor = layout.findViewById(R.id.tvDelFloor);
        TextView tvCancel = layout.findViewById(R.id.tvCancel);
        // Edit and delete both hand back the same floorsBean that was passed in, so the listener
        // knows which floor the menu was opened for.
        tvEditFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.editFloorClick(floorsBean);
                }
                dlg.dismiss();
            }
        });
        tvDelFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.delFloorClick(floorsBean);
                }
                dlg.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        Window w = dlg.getWindow();
        // The window attributes are edited in place and then pushed back through
        // onWindowAttributesChanged, anchoring the menu with BOTTOM gravity.
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // An outside tap closes the menu, as well as the explicit cancel item.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * 删除相似合同的警告对话框
     * @param context
     * @param title
     * @param content
     * @param listener
     */
    public static void showSimilarContractDelDialog(final Context context, String title, String content, final DialogConfirmClickListener<Boolean> listener) {
        // Asks the user to confirm deleting a contract, with a checkbox choice that travels along
        // with the confirmation.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.alertdialog_del_contract_similar, null);
        final CheckBox cbCheck=view.findViewById(R.id.cbCheck);
        final TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        final TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        // The title argument goes into the content text view, and the content argument becomes the
        // checkbox label.
        tvContent.setText(title);
        cbCheck.setText(content);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener, which must be non-null, receives the checkbox's state at the
                // moment of tapping, so it learns whether the option was ticked; then the dialog
                // closes.
                listener.onConfirmClick(cbCheck.isChecked());
                mAlertDialog.dismiss();
            }
        });
    }
    /**
     * 查看他人合同时提示文案
     *
     * @param context
     */
    public static void showOthersDirlog(final Context context) {
        // A notice with a single acknowledge button and no callback.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.dirlog_show_others, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.I_konw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }
    /**
     * 新增成功
     *
     * @param context
     */
    public static void showAddSuccess(final Context context, final DialogConfirmClickListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_success, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.I_konw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then notifies the listener (if any) with the tapped view, so
                // the callback runs once the dialog is already closing.
                mAlertDialog.dismiss();
                if (listener != null) {
                    listener.onConfirmClick(view);
                }
            }
        });
    }

    /**
     * 确定绑定
     *
     * @param context
     */
    public static void showConfirmBind(final Context context, final DialogConfirmClickListener listener) {
        // Confirm only forwards the tapped view to a non-null listener; unlike cancel, it does not
        // call dismiss in this method.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_bind, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirmClick(view);
                }
            }
        });
    }

    /**
     * 确定解绑
     *
     * @param context
     */
    public static void showConfirmUnBind(final Context context, final DialogConfirmClickListener listener) {
        // Builds exactly the same dialog_confirm_bind layout and wiring as showConfirmBind.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_bind, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirmClick(view);
                }
            }
        });
    }

    /**
     * 确定安装帮助
     *
     * @param context
     */
    public static void showInstallHelp(final Context context, final DialogConfirmClickListener listener) {
        // Also reuses the dialog_confirm_bind layout, with the same cancel and confirm behaviour
        // as the two bind methods above.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_bind, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirmClick(view);
                }
            }
        });
    }

    /**
     * 添加失败
     *
     * @param context
     */
    public void showAddFiled(final Context context) {
        // Unlike most methods here, this one is not static, so callers need a DialogUtil instance
        // to show it.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_filed, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.I_konw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 拨打电话的Dialog
     *
     * @param context
     * @param listener
     */
    public static void showPowerCallDia(final Context context, final DialogConfirmClickListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        // Only the confirm button gets a listener; the dismissal and the callback both happen
        // inside the null check.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_call, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    mAlertDialog.dismiss();
                    listener.onConfirmClick(view);
                }
            }
        });
    }

    /**
     * 带有图的提示对话框
     * @param context
     * @param reid
     * @param content
     * @param ok
     * @param listener
     */
    public static void showPicContent(final Context context,int reid,String content,String ok, final DialogAdvertiseListener listener) {
        // Shows a picture, a message and two buttons, the picture given as a drawable resource id
        // in reid.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_pic_info, null);
        contentView.findViewById(R.id.id_pic).setBackgroundResource(reid);
        TextView contentInfo=contentView.findViewById(R.id.content);
        contentInfo.setText(content);
        TextView cancel=contentView.findViewById(R.id.cancel);
        TextView oKText=contentView.findViewById(R.id.ok);
        oKText.setText(ok);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(contentView);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        // The screen metrics are read through the dialog's own window manager, once the dialog is
        // shown, to size the dialog against the display.
        DisplayMetrics d = new DisplayMetrics();
        mAlertDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is 80% of the screen, truncated to an int, with the height fitting the
        // content: a display 1080 px wide gives a dialog (int)(1080 * 0.8) = 864 px wide.
        mAlertDialog.getWindow().setLayout((int) (d.widthPixels * 0.8),WindowManager.LayoutParams.WRAP_CONTENT);
        // An outside tap does not close this dialog, so the two buttons and the back key are the
        // ways out.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        // Cancel maps to leftButtonClick and OK maps to rightButtonClick; both dismiss, even
        // without a listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.leftButtonClick();
                }
                mAlertDialog.dismiss();

            }
        });
        oKText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.rightButtonClick();
                }
                mAlertDialog.dismiss();
            }
        });
    }
    /**
     * Shows a picture with a title and message in a transparent window; no buttons are wired, and
     * an outside tap closes it.
     */
    public static void showUpdateImg(final Context context,int reid,String title,String content, final DialogAdvertiseListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_update_warn, null);
        contentView.findViewById(R.id.pic).setBackgroundResource(reid);
        TextView contentInfo=contentView.findViewById(R.id.content_info);
        contentInfo.setText(content);
        TextView titleInfo=contentView.findViewById(R.id.title_info);
        titleInfo.setText(title);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(contentView);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics d = new DisplayMetrics();
        mAlertDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
         // The transparent background removes the default dialog frame, so only the inflated
         // layout is visible.
         mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // WRAP_CONTENT on both axes lets the layout decide the dialog's size.
        mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
    }

    /**
     * 全屏提示图
     * @param context
     */
    public static void showMengImg(final Context context,final UpdateLinster updateLinster) {
        // Shows a full-screen image with cancel and OK images. It sets no window animation, unlike
        // most of the other dialogs.
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_water_warn, null);
        ImageView ok=contentView.findViewById(R.id.ok);
        ImageView imageView=contentView.findViewById(R.id.cancel);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(contentView);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics d = new DisplayMetrics();
        mAlertDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        // MATCH_PARENT on both axes combined with the transparent background lets the layout cover
        // the screen with no dialog frame.
        mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are ignored; the two images or the back key close it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rightClick on the OK image is the only callback; cancel just dismisses.
                if(updateLinster!=null){
                    updateLinster.rightClick();
                }
                mAlertDialog.dismiss();
            }
        });
    }
    /**
     * Single-method callback for the OK image of showMengImg.
     */
    public interface UpdateLinster{
        void rightClick();
    }

    /**
     * Shows a message with a single finish button that cannot be escaped by back or outside taps.
     */
    public static void showQsqImg(final Context context, final DialogFinishListener listener) {
        KeyBoardUtil.closeKeybord(context, ((Activity) context).getCurrentFocus());
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_finish_qsq, null);
        TextView finish=contentView.findViewById(R.id.finish);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(contentView);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics d = new DisplayMetrics();
        mAlertDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is 70% of the screen, truncated: a display 1080 px wide gives (int)(1080 *
        // 0.7) = 756 px, with the height fitting the content.
        mAlertDialog.getWindow().setLayout((int) (d.widthPixels * 0.7),WindowManager.LayoutParams.WRAP_CONTENT);
        // Blocks both the back key and outside touches, so within this method the finish button is
        // the only way to close the dialog.
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setWindowAnimations(R.style.down_in_up_out_dialog_anim);
        mAlertDialog. getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishButtonClick runs before dismiss; with a null listener the button still
                // closes the dialog.
                if(listener!=null){
                    listener.finishButtonClick();
                }
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * The argument type depends on the caller: showContent passes null,
     * showSimilarContractDelDialog passes the checkbox Boolean, showGoods passes the getItemSelect
     * result, and several others pass the tapped View.
     */
    public interface DialogConfirmClickListener<T> {
        void onConfirmClick(T t);
    }

    /**
     * Callback for the finish button in showQsqImg.
     */
    public interface DialogFinishListener{
        void finishButtonClick();
    }

    /**
     * 自定义列表对话框列表项点击回调
     *
     * @param <T>
     */
    public interface DialogItemClickListener<T> {
        /**
         * Receives the chosen item and its position; showDoubleList uses the listener raw and
         * passes the joined String here instead of a list element.
         */
        void onItemClick(T t, int position);

        /**
         * Called once for each row that is drawn, to turn an item into its display text;
         * showDoubleList never calls it.
         */
        String getContent(T t);
    }

    /**
     * 编辑模式 左右按钮点击回调
     *
     * @param <T>
     */
    public interface DialogLeftAndRightListener<T> {

        /**
         * Left and right actions for an item of type T; none of the methods shown here take this
         * listener.
         */
        void leftClick(T t);

        void rightClick(T t);
    }

    /**
     * @Description:楼层菜单点击回调
     * 
     */
    public interface DialogFloorMenuClickListener {

        /**
         * Both methods receive the FloorsBean that was passed to showFloorMenu, and the menu
         * dismisses after either call.
         */
        void editFloorClick(ApartmentIndex.FloorsBean floorsBean);

        void delFloorClick(ApartmentIndex.FloorsBean floorsBean);
    }

    /**
     * @Description:房源广告对话框按钮
     * 
     */
    public interface DialogAdvertiseListener {

        /**
         * The left action is the info image in showAdvertisementInfo and the cancel button in
         * showPicContent; rightButtonClick is the purchase image and the OK button respectively.
         */
        void leftButtonClick();

        void rightButtonClick();
    }

}
