/*
 * Turns string-array resources into fresh, growable lists for the app's pickers and detail
 * screens, plus a few helpers that work on those lists. Most getters read one array through the
 * given Context and copy it entry by entry, keeping resource order, so callers can change the
 * result without touching the resource. getIncidentalShow and getIncidentalShowIndex compare a
 * full list with a removal list, and getItemSelect maps a set of indices back to strings. getPage
 * and the percentage list compute their values instead of reading resources.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Selector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataUtil {

    /**
     * Wraps each string in a new Selector whose second argument is false, one per input entry and
     * in input order. An empty list gives an empty result, and a null list throws
     * NullPointerException as soon as the loop starts.
     */
    public static List<Selector> string2Selector(List<String> params) {

        List<Selector> selectors = new ArrayList<>();
        for (String param : params) {
            Selector selector = new Selector(param, false);
            selectors.add(selector);
        }
        return selectors;
    }

    /*
        获取租金方式
     */
    public static ArrayList<String> getRentMode(Context context) {
        ArrayList<String> rentModes = new ArrayList<>();
        // getStringArray throws Resources.NotFoundException when the id names no string array;
        // every resource-backed getter below shares this behaviour.
        String[] arrays = context.getResources().getStringArray(R.array.rent_array);
        // Copying element by element into an ArrayList yields a list the caller can add to or
        // remove from; every getter below repeats this pattern with its own array id.
        for (String rentModeStr : arrays) {
            rentModes.add(rentModeStr);
        }
        return rentModes;
    }

    // 获取押金方式
    public static ArrayList<String> getDepositMode(Context context) {
        ArrayList<String> deposits = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.deposit_array);
        for (String depositMode : arrays) {
            deposits.add(depositMode);
        }
        return deposits;
    }

    // 获取成交方式
    public static ArrayList<String> getDealMode(Context context) {
        ArrayList<String> dealModes = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.deal_array);
        for (String dealMode : arrays) {
            dealModes.add(dealMode);
        }
        return dealModes;
    }

    // 获取合同详情中支付方案中押金的付款方式
    public static ArrayList<String> getPayDepositMode(Context context) {
        ArrayList<String> payDepositMode = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.pay_deposit_array);
        for (String payMode : arrays) {
            payDepositMode.add(payMode);
        }
        return payDepositMode;
    }

    // 获取合同详情中支付方案中租金的付款方式
    public static ArrayList<String> getPayPayMode(Context context) {
        ArrayList<String> payPayMode = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.pay_pay_array);
        for (String payMode : arrays) {
            payPayMode.add(payMode);
        }
        return payPayMode;
    }

    // 获取付款周期
    public static ArrayList<String> getPayCycle(Context context) {
        // Reuses the payPayMode local name but loads the pay_cycle array, so the result does not
        // depend on getPayPayMode's list.
        ArrayList<String> payPayMode = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.pay_cycle);
        for (String payMode : arrays) {
            payPayMode.add(payMode);
        }
        return payPayMode;
    }

    // 获取房源类型中的杂费（单位租/月租）
    public static ArrayList<String> getIncidentalAll(Context context) {
        ArrayList<String> incidentalAlls = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.incidental_array);
        for (String incidental : arrays) {
            incidentalAlls.add(incidental);
        }
        return incidentalAlls;
    }

    // 获取租单详情或者合同详情中应展示的租金方式
    public static ArrayList<String> getIncidentalShow(ArrayList<String> incidentalAll, ArrayList<String> incidentalDel) {
        // Keeps each entry of incidentalAll that does not occur in incidentalDel, in the original
        // order, matching with equals through contains. Example: all [A, B, C] and del [B] give
        // [A, C]. A duplicated value in incidentalAll survives twice unless that value is in
        // incidentalDel.
        ArrayList<String> incidentalLast = new ArrayList<>();
        for (String incidental : incidentalAll) {
            if (incidentalDel.contains(incidental)) {
                continue;
            }
            incidentalLast.add(incidental);
        }
        return incidentalLast;
    }

    /**
     * Returns the indices of incidentalAll entries that also appear in incidentalDel, the
     * complement of what getIncidentalShow keeps. Example: all [A, B, C] and del [B] give {1}.
     * Passing this set and the same full list to getItemSelect yields the removed entries again.
     */
    public static Set<Integer> getIncidentalShowIndex(List<String> incidentalAll, List<String> incidentalDel) {
        Set<Integer> incidentalShowIndex = new HashSet<>();
        // An empty removal list returns the empty set at once, the same result the loop would
        // give.
        if (incidentalDel.isEmpty()) {
            return incidentalShowIndex;
        }
        for (int i = 0; i < incidentalAll.size(); i++) {
            if (incidentalDel.contains(incidentalAll.get(i))) {
                incidentalShowIndex.add(i);
            }
        }
        return incidentalShowIndex;
    }

    // 获取选择的租金方式
    public static ArrayList<String> getItemSelect(List<String> items, Set<Integer> set) {
        // Looks up each index from the set in items and returns those strings in the set's
        // iteration order, which a HashSet does not guarantee to be ascending. An index outside
        // items throws IndexOutOfBoundsException. Example: items [A, B, C] and set {0, 2} give A
        // and C.
        ArrayList<String> select = new ArrayList<>();
        for (Integer integer : set) {
            select.add(items.get(integer));
        }
        return select;
    }


    // 获取租单详情付款方式
    public static ArrayList<String> getPayMode(Context context) {
        ArrayList<String> payModes = new ArrayList<>();
        // Reads pay_mode, a different resource from the pay_method array that getPayMethod loads,
        // although both use a local named payModes.
        String[] arrays = context.getResources().getStringArray(R.array.pay_mode);
        for (String dealMode : arrays) {
            payModes.add(dealMode);
        }
        return payModes;
    }

    // 获取租客详情支付方式
    public static ArrayList<String> getPayMethod(Context context) {
        ArrayList<String> payModes = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.pay_method);
        for (String dealMode : arrays) {
            payModes.add(dealMode);
        }
        return payModes;
    }

    // 获取房源信息租金方式
    public static ArrayList<String> getRentModeArray(Context context) {
        ArrayList<String> rentModes = new ArrayList<>();
        // Reads rent_mode_array, a separate resource from the rent_array that getRentMode loads,
        // so the two lists can differ.
        String[] arrays = context.getResources().getStringArray(R.array.rent_mode_array);
        for (String rentMode : arrays) {
            rentModes.add(rentMode);
        }
        return rentModes;
    }

    /**
     * 获取房源详情右上角menu
     */
    public static ArrayList<String> getHouseDetailMenu(Context context) {
        ArrayList<String> menus = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.house_detail_menu);
        for (String menu : arrays) {
            menus.add(menu);
        }
        return menus;
    }

    /**
     * 获取租单详情收费方式
     */
    public static ArrayList<String> getComplexFeeMethod(Context context) {
        ArrayList<String> menus = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.complex_fee_method);
        for (String menu : arrays) {
            menus.add(menu);
        }
        return menus;
    }


    /**
     * 获取收支中收支类型
     */
    public static ArrayList<String> getFlowType(Context context) {
        ArrayList<String> flowTypes = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.flow_type_array);
        for (String tenantFrom : arrays) {
            flowTypes.add(tenantFrom);
        }
        return flowTypes;
    }

    /**
     * 添加租客租客来源
     */
    public static List<String> getTenantFrom(Context context) {
        // Declared to return List rather than ArrayList, like the getters after it, so callers see
        // only the List interface even though the object is an ArrayList.
        List<String> tenantFroms = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.tenant_from);
        for (String tenantFrom : arrays) {
            tenantFroms.add(tenantFrom);
        }
        return tenantFroms;
    }

    /**
     * 获取性别
     */
    public static List<String> getSex(Context context) {
        List<String> sexes = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.sex);
        for (String sex : arrays) {
            sexes.add(sex);
        }
        return sexes;
    }

    /**
     * 获取物业维修单优先级
     */
    public static List<String> getPriorities(Context context) {
        List<String> priorities = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.documentary_priorities);
        for (String priority : arrays) {
            priorities.add(priority);
        }
        return priorities;
    }

    /**
     * 获取物业维修单发送人类型
     */
    public static List<String> getUserType(Context context) {
        List<String> userTypes = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.user_type);
        for (String userType : arrays) {
            userTypes.add(userType);
        }
        return userTypes;
    }

    /**
     * 获取求租信息求租类型
     */
    public static List<String> getHouseDemand(Context context) {
        List<String> houseDemands = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.house_demand);
        for (String userType : arrays) {
            houseDemands.add(userType);
        }
        return houseDemands;
    }

    /**
     * 获取具体租单分摊详情中电量的分摊比例
     */
    public static List<String> getElectricDividePersentage(Context context) {
        List<String> percentage = new ArrayList<>();
        // Builds 101 labels from 0% to 100% in steps of one, so each label's list position equals
        // its percentage value.
        for (int i = 0; i <= 100; i++) {
            percentage.add(i + "%");
        }
        return percentage;
    }

    /**
     * 进行上拉加载和下拉刷新时，服务器分页数据需要的页数的统一写法
     */
    public static String getPage(int num) {
        // Turns the number of items already loaded into the next page number as ceil(num / 20 +
        // 1). Examples: 0 gives 1, 20 gives 2, 19 gives 2 (0.95 + 1 rounds up to 2), and 25 gives
        // 3 (1.25 + 1 rounds up to 3). Converting to double first keeps the fraction, which
        // integer division would drop before ceil runs.
        double n = num + 0.0;
        n = (n / 20) + 1;
        // The page is returned as a decimal string, such as "3", not as an int.
        return (int) (Math.ceil(n)) + "";
    }

    /**
     * 获取房源信息中的家中物品
     */
    public static List<String> getHouseGoods(Context context) {
        List<String> goods = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.house_goods);
        for (String good : arrays) {
            goods.add(good);
        }
        return goods;
    }

    /**
     * 获取身份证类型
     */
    public static List<String> getIdcardType(Context context) {
        List<String> idcardType = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.idcard_type);
        for (String type : arrays) {
            idcardType.add(type);
        }
        return idcardType;
    }

    /**
     * 获取电费分摊详情中的分摊方式
     */
    public static List<String> getElectricDivideMethod(Context context) {
        List<String> divideMethod = new ArrayList<>();
        String[] arrays = context.getResources().getStringArray(R.array.electric_divide_method);
        for (String divide : arrays) {
            divideMethod.add(divide);
        }
        return divideMethod;
    }
}
