/*
 * Runs the asset-management screens end to end under Robolectric against the test server. It
 * asserts both on what the screens show and on the records the server stored through
 * server.state(). Each test logs in, goes through dashboard() into lists, detail, edit,
 * allocation, repair and inventory-check screens, then checks the outcome. Helpers build on one
 * another: detailOf() and checks() start from dashboard(), and the check helpers start from
 * checks(). Where a screen was started for a result, returnResult() plays the system's part, using
 * the started list, which outlives each call so nested pickers can be answered in any order. Error
 * paths arm server.state().failNext before the request they target, and count() checks that
 * nothing was sent.
 */
package com.dalvabex.xiaoshuidi;

import static com.dalvabex.xiaoshuidi.WorkOrdersTest.enter;
import static com.dalvabex.xiaoshuidi.WorkOrdersTest.pause;
import static com.dalvabex.xiaoshuidi.WorkOrdersTest.pick;
import static com.dalvabex.xiaoshuidi.WorkOrdersTest.root;
import static com.dalvabex.xiaoshuidi.WorkOrdersTest.tap;
import static com.dalvabex.xiaoshuidi.WorkOrdersTest.windows;
import static com.dalvabex.xiaoshuidi.WorkOrdersTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AddAssetActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AddInventoryActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AllocateAssetActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AllocateMainActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.EditInventoryActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PdEquipmentDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PdHosueListActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PdPlanDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PdPreviewActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PdianMainActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.PlanEquipmentActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RepairDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.SelectPdHouseActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.SelectPdRoomActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.ToAllocateActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetDetailActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetListActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.AssetMainActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.EditAssetActivity;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RepairHistroyActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtSelectActivity;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Assets — dashboard, list (browse, pick, multi-select), detail, edit, allocate, scrap, lost, repair history, add; repairs; inventory checks. */
public class AssetsTest extends AppTest {

    /**
     * Logs in, opens the asset tile and returns the dashboard only when the total amount has text
     * and the asset list has at least one entry, so callers can tap dashboard entries without
     * racing the load.
     */
    private AssetMainActivity dashboard() {
        HomePageActivity home = logIn();
        click(home, R.id.go_zichang);
        AssetMainActivity main = next(AssetMainActivity.class);
        waitUntil("the dashboard", () -> text(root(main), R.id.total_account).length() > 0
                && ((RecyclerView) main.findViewById(R.id.rv_asset)).getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * The server's stored record for that asset id. Tests read it to check what a screen actually
     * sent, not just what it shows.
     */
    private JsonObject asset(int id) {
        return server.state().get("assets", id);
    }

    /** The dashboard's count of assets in use → the list of those assets → one asset's detail. */
    private AssetDetailActivity detailOf(String name) {
        // Entry point for every detail test: tv1 is the dashboard's in-use count, so the list
        // opened from it holds only assets in use.
        AssetMainActivity main = dashboard();
        click(main, R.id.tv1);
        AssetListActivity list = next(AssetListActivity.class);
        tap(name);
        AssetDetailActivity d = next(AssetDetailActivity.class);
        // endsWith rather than equals, because the name field can carry a label in front of the
        // name, as the location and status fields do.
        waitUntil("the asset", () -> text(root(d), R.id.asset_name).endsWith(name));
        return d;
    }

    @Test
    public void dashboardCountsTheAssetsByStatus() throws Exception {
        AssetMainActivity main = dashboard();
        screenshot(main, "asset_dashboard");
        assertEquals("4800.00", text(root(main), R.id.total_account));
        View inUse = main.findViewById(R.id.tv1);   // the count of assets in use: its label, its number in a colour that shows
        assertEquals("在用", text(inUse, R.id.tv_name));
        // Shifting the ARGB colour right by 24 bits leaves its alpha byte; 0xFF means fully
        // opaque. For example 0xFF3F51B5 >>> 24 gives 0xFF, while a transparent 0x003F51B5 gives
        // 0.
        assertEquals(0xFF, ((android.widget.TextView) inUse.findViewById(R.id.tv_no)).getCurrentTextColor() >>> 24);
        assertNotNull(withText("盘点管理"));
        // The dashboard's entry grid holds six entries for this user.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.rv_asset)).getAdapter().getItemCount());
    }

    @Test
    public void assetsInUseAreListedAndOneIsShownInDetail() throws Exception {
        AssetDetailActivity d = detailOf("空调");
        screenshot(d, "asset_detail");
        assertEquals("位置：阳光公寓-1层-101", text(root(d), R.id.asset_location));
        assertEquals("资产状态：在用", text(root(d), R.id.asset_status));
        assertNull(withText("洗衣机"));   // idle, not in use
    }

    @Test
    public void editRenamesTheAsset() {
        AssetDetailActivity d = detailOf("床");
        click(d, R.id.text_edit);
        EditAssetActivity edit = next(EditAssetActivity.class);
        // The type field's tag is used as the sign that the option lists have arrived; saving
        // before that would run without categories to match.
        waitUntil("the options", () -> edit.findViewById(R.id.asset_type).getTag() != null);
        enter(root(edit), R.id.asset_name, "双人床");
        click(edit, R.id.tvSave);
        waitUntil("saved", edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // Besides the new name, the stored record must keep its room (1001): editing the name must
        // not move the asset.
        assertEquals("双人床", asset(1702).get("name").getAsString());
        assertEquals(1001, asset(1702).get("room_id").getAsInt());
    }

    @Test
    public void allocateMovesTheAssetToAnotherRoom() {
        AssetDetailActivity d = detailOf("床");
        click(d, R.id.text_tiaopei);
        AllocateAssetActivity allocate = next(AllocateAssetActivity.class);
        // Allocation picks a house first, then a floor. The floor picker starts its own room
        // picker, so two pickers are open at once.
        click(allocate, R.id.text_house_name);
        HtSelectActivity houses = next(HtSelectActivity.class);
        tap("阳光公寓");
        returnResult(houses, allocate);
        click(allocate, R.id.text_room_name);
        HtSelectActivity floors = next(HtSelectActivity.class);
        // The floor row's label includes its padding spaces and room counts, and must match
        // exactly as the list shows it.
        tap("1层        (共3个房间,空置2间)");
        HtSelectActivity rooms = next(HtSelectActivity.class);
        tap("102");
        // The room picker answers the floor picker before the floor picker answers the allocation
        // screen, in the same order the screens close on a device.
        returnResult(rooms, floors);
        returnResult(floors, allocate);
        allocate.findViewById(R.id.right_click).performClick();
        waitUntil("allocated", allocate::isFinishing);
        assertEquals("已调配", ShadowToast.getTextOfLatestToast());
        // Asset 1702 moved from room 1001 to the room picked, 1002.
        assertEquals(1002, asset(1702).get("room_id").getAsInt());
    }

    @Test
    public void scrapFromTheDetailMenuEndsTheAssetsUse() {
        AssetDetailActivity d = detailOf("空调");
        click(d, R.id.text_more);
        tap("报废");
        tap("确定");
        // The detail refreshes its status after the scrap, so the wait is on the screen; the
        // server record is checked after it.
        waitUntil("the new state", () -> text(root(d), R.id.asset_status).endsWith("报废"));
        assertEquals("scrap", asset(1701).get("status").getAsString());
    }

    /** The dashboard's 遗失资产: the multi-select list of the assets, its 洗衣机 ticked. */
    private AssetListActivity lostListWithTheWasherTicked() {
        dashboard();
        tap("遗失资产");
        AssetListActivity list = next(AssetListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_asset);
        // The lost-assets list shows every asset, three in this data; waiting for all three rows
        // means the washer's row is bound before it is searched for.
        waitUntil("the assets", () -> rv.getChildCount() == 3);
        View row = withText("洗衣机");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.cb_select).performClick();
        return list;
    }

    @Test
    public void lostAssetsAreMarkedFromTheMultiSelectList() {
        AssetListActivity list = lostListWithTheWasherTicked();
        click(list, R.id.tvSave);
        tap("确定");
        waitUntil("done", () -> "资产已完成遗失操作".equals(ShadowToast.getTextOfLatestToast()));
        // Only the ticked asset changes: 1703 becomes lost, and 1701, never ticked, stays in use.
        assertEquals("lost", asset(1703).get("status").getAsString());
        assertEquals("use", asset(1701).get("status").getAsString());
    }

    @Test
    public void aTickStaysWithItsAssetWhenTheListIsFiltered() {
        AssetListActivity list = lostListWithTheWasherTicked();
        View status = WorkOrdersTest.find(root(list), v -> v instanceof android.widget.Spinner);
        pick(root(list), status::performClick, "在用");   // the idle 洗衣机 leaves the list; its row shows an asset in use
        waitUntil("the assets in use", () -> withText("洗衣机") == null && withText("空调") != null);
        click(list, R.id.tvSave);
        // After the filter the washer is gone and the row now showing an asset in use must not
        // inherit its tick, so nothing is selected and saving is refused.
        assertEquals("请选择需要操作的资产", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repairHistoryListsTheAssetsRepairs() {
        AssetDetailActivity d = detailOf("空调");
        // On the asset detail the title bar's right button opens the repair history.
        d.findViewById(R.id.right_click).performClick();
        RepairHistroyActivity history = next(RepairHistroyActivity.class);
        waitUntil("the repairs", () -> withText("加氟") != null);
        assertNotNull(withText("已完成"));
    }

    /**
     * Every started-for-result intent seen so far, kept across returnResult calls. The shadow
     * hands out each queued intent once, so a request drained while answering one screen must stay
     * here for a later call. For example, allocate's house-picker request is drained when the
     * houses are answered, and its floor-picker request waits in this list until the floors are.
     */
    private final java.util.List<org.robolectric.shadows.ShadowActivity.IntentForResult> started = new java.util.ArrayList<>();

    /**
     * The host's part when a screen that was started for a result finishes: hand its result to the
     * screen that started it, with the request code that screen used.
     */
    private void returnResult(Activity from, Activity to) {
        // Moves every request the target screen has started since the last call from the shadow's
        // queue into the shared list.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(to).getNextStartedActivityForResult()) != null; ) started.add(r);
        // Searches from the newest entry. When one class was started twice with equal extras, the
        // latest request is the one answered. HtSelectActivity opened as house picker and as floor
        // picker is told apart by its extras.
        for (int i = started.size() - 1; i >= 0; i--) {
            Intent asked = started.get(i).intent;
            if (asked.getComponent().getClassName().equals(from.getClass().getName()) && sameExtras(asked, from.getIntent())) {
                // Removes the matched request so it cannot be answered twice, and delivers the
                // finished screen's result code and intent under the request code the caller used.
                shadowOf(to).callOnActivityResult(started.remove(i).requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
                // Runs the main looper so the work onActivityResult posts has happened before the
                // test continues.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no recorded request matches the finished screen's class and extras.
        throw new AssertionError(to.getClass().getSimpleName() + " did not start " + from.getClass().getSimpleName());
    }

    /**
     * Two intents' extras count as equal when both are absent, or when they have the same keys and
     * each value prints the same through String.valueOf. Comparing printed text lets boxed numbers
     * of equal value match; a missing bundle on one side only is a mismatch.
     */
    private static boolean sameExtras(Intent a, Intent b) {
        android.os.Bundle x = a.getExtras(), y = b.getExtras();
        if (x == null || y == null) return x == y;
        if (!x.keySet().equals(y.keySet())) return false;
        for (String k : x.keySet()) if (!String.valueOf(x.get(k)).equals(String.valueOf(y.get(k)))) return false;
        return true;
    }

    @Test
    public void addCreatesAnAssetInTheWarehouse() {
        dashboard();
        tap("添加资产");
        AddAssetActivity add = next(AddAssetActivity.class);
        // Wait for the option lists before tapping the type field, as the edit test does.
        waitUntil("the options", () -> add.findViewById(R.id.asset_type).getTag() != null);
        enter(root(add), R.id.asset_name, "冰箱");
        click(add, R.id.asset_type);
        tap("电器");
        ((ViewGroup) add.findViewById(R.id.rg_group1)).getChildAt(1).performClick();   // 库房
        pause();
        click(add, R.id.tvSave);
        waitUntil("saved", add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject a = server.state().first("assets", "name", "冰箱");
        // A new asset in the warehouse is stored with room 0 and status idle; category 1 is the
        // category picked in the dialog.
        assertEquals(1, a.get("category_id").getAsInt());
        assertEquals(0, a.get("room_id").getAsInt());
        assertEquals("idle", a.get("status").getAsString());
    }

    @Test
    public void repairIsRequestedForAPickedAssetAndFinishedFromTheRepairsList() {
        AssetMainActivity m0 = dashboard();
        tap("维修资产");
        AllocateMainActivity repairs = next(AllocateMainActivity.class);
        // Waits until the repairs list's GET has been served, so the list on screen reflects the
        // server before the add button is used.
        waitUntil("the repairs", () -> withText("加氟") == null && server.state().requests().contains("GET /api/v4/equipmentservice"));
        repairs.findViewById(R.id.right_pic).performClick();
        ToAllocateActivity request = next(ToAllocateActivity.class);
        click(request, R.id.asset_name);
        AssetListActivity pickList = next(AssetListActivity.class);
        tap("洗衣机");
        // In pick mode, tapping a row finishes the list at once with the picked asset as its
        // result.
        assertTrue(pickList.isFinishing());
        returnResult(pickList, request);
        // The picked asset's name lands in the request's asset field once its result is delivered.
        assertEquals("洗衣机", text(root(request), R.id.asset_name));
        enter(root(request), R.id.repair_content, "更换排水泵");
        request.findViewById(R.id.right_click).performClick();
        waitUntil("requested", request::isFinishing);
        // Requesting a repair puts the asset in the service state on the server.
        assertEquals("service", asset(1703).get("status").getAsString());

        // Closes the first repairs list so the second tap opens a fresh one, which loads the new
        // repair record.
        repairs.finish();
        tap("维修资产");
        next(AllocateMainActivity.class);
        tap("洗衣机");
        RepairDetailActivity detail = next(RepairDetailActivity.class);
        waitUntil("the record", () -> text(root(detail), R.id.repair_content).equals("更换排水泵"));
        click(detail, R.id.tvSave);
        tap("确定");
        waitUntil("finished", detail::isFinishing);
        // Finishing the repair returns the asset from service to idle.
        assertEquals("idle", asset(1703).get("status").getAsString());
    }

    // ---------------------------------------------------------------- inventory checks

    private PdianMainActivity checks() {
        dashboard();
        tap("盘点管理");
        return next(PdianMainActivity.class);
    }

    private PdPlanDetailActivity plan(String name) {
        checks();
        // Finished checks sit on the 已完成 tab, so the November plan needs that tab before its row
        // can be tapped; open plans show on the default tab.
        if (name.equals("11月盘点")) tap("已完成");
        tap(name);
        PdPlanDetailActivity d = next(PdPlanDetailActivity.class);
        waitUntil("the plan", () -> text(root(d), R.id.inventory_name).equals(name));
        return d;
    }

    /**
     * Opens the date field's picker, sets it to today plus the offset and confirms. Calendar.add
     * rolls across months and years, so on 31 January an offset of 1 gives 1 February.
     */
    private static void pickDate(Activity a, int field, int daysFromToday) {
        click(a, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle the main looper so the screen's date listener has written the field before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        pause();
    }

    @Test
    public void checksAreListedOpenAndFinished() throws Exception {
        PdianMainActivity main = checks();
        waitUntil("the open checks", () -> withText("12月盘点") != null);
        screenshot(main, "inventory_checks");
        // The November check is finished, so it must be absent from the open tab and appear only
        // after switching.
        assertNull(withText("11月盘点"));
        tap("已完成");
        waitUntil("the finished checks", () -> withText("11月盘点") != null);
    }

    /** 盘点 → + → a new check of 阳光公寓's 1层, operator 张管家, from tomorrow to in three days. */
    private AddInventoryActivity newCheckOfTheFirstFloor() {
        checks().findViewById(R.id.right_pic).performClick();
        AddInventoryActivity add = next(AddInventoryActivity.class);
        // The screen suggests a name starting with 盘点计划 once it has loaded; the wait is the sign
        // that its data arrived.
        waitUntil("the suggested name", () -> text(root(add), R.id.inventory_name).startsWith("盘点计划"));
        click(add, R.id.inventory_area);
        SelectPdHouseActivity houses = next(SelectPdHouseActivity.class);
        tap("阳光公寓");
        SelectPdRoomActivity rooms = next(SelectPdRoomActivity.class);
        // Picking the floor selects its rooms. The room picker then answers the house picker,
        // which answers the add screen, innermost first.
        tap("1层");
        rooms.findViewById(R.id.right_click).performClick();
        returnResult(rooms, houses);
        houses.findViewById(R.id.right_click).performClick();
        returnResult(houses, add);
        pause();
        click(add, R.id.inventory_operator);
        tap("张管家");
        pickDate(add, R.id.inventory_start, 1);
        pickDate(add, R.id.inventory_end, 3);
        return add;
    }

    @Test
    public void newCheckCoversTheAssetsOfTheRoomsPicked() {
        AddInventoryActivity add = newCheckOfTheFirstFloor();
        // The area field lists the room numbers of the floor picked, comma-separated.
        assertEquals("101,102,103", text(root(add), R.id.inventory_area));
        click(add, R.id.tvSave);
        PdPreviewActivity preview = next(PdPreviewActivity.class);
        waitUntil("the assets of those rooms", () -> withText("床") != null);
        click(preview, R.id.cb_select_all);
        click(preview, R.id.tvComfier);
        waitUntil("saved", preview::isFinishing);
        returnResult(preview, add);
        assertTrue(add.isFinishing());
        // The plan is found by the name the screen suggested, since the test did not type one.
        JsonObject p = server.state().first("inventories", "name", text(root(add), R.id.inventory_name));
        // equipment is stored as a JSON array of id strings: the assets 1701 and 1702 in those
        // rooms, both ticked by select-all.
        assertEquals("[\"1701\",\"1702\"]", p.get("equipment").toString());
        assertEquals(9, p.get("manager").getAsInt());
        assertEquals(0, p.get("status").getAsInt());   // issued at once
    }

    @Test
    public void assetUntickedInThePreviewIsLeftOutOfTheCheck() {
        AddInventoryActivity add = newCheckOfTheFirstFloor();
        click(add, R.id.tvSave);
        PdPreviewActivity preview = next(PdPreviewActivity.class);
        waitUntil("the assets of those rooms", () -> withText("床") != null);
        click(preview, R.id.cb_select_all);
        View row = withText("床");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.cb_select).performClick();   // untick the bed again
        click(preview, R.id.tvComfier);
        waitUntil("saved", preview::isFinishing);
        JsonObject p = server.state().first("inventories", "name", text(root(add), R.id.inventory_name));
        // Unticking 1702 after select-all leaves only 1701 in the saved plan.
        assertEquals("[\"1701\"]", p.get("equipment").toString());
    }

    @Test
    public void planDetailListsItsAssetsAndArea() {
        PdPlanDetailActivity d = plan("12月盘点");
        // inventory_num shows how many assets the plan covers: two for the December plan.
        assertEquals("2", text(root(d), R.id.inventory_num));
        click(d, R.id.search_equipment);
        PlanEquipmentActivity assets = next(PlanEquipmentActivity.class);
        assertNotNull(withText("空调"));
        tap("床");
        AssetDetailActivity asset = next(AssetDetailActivity.class);
        waitUntil("the asset", () -> text(root(asset), R.id.asset_name).endsWith("床"));
        click(d, R.id.search_area);
        next(PdHosueListActivity.class);
        // The leading spaces are part of the row's text as the house list renders it.
        assertNotNull(withText("       阳光公寓-2层-201"));
    }

    @Test
    public void finishedCheckShowsAResultAndItsLossIsHandled() {
        PdPlanDetailActivity d = plan("11月盘点");
        click(d, R.id.search_equipment);
        next(PlanEquipmentActivity.class);
        tap("洗衣机");
        PdEquipmentDetailActivity result = next(PdEquipmentDetailActivity.class);
        // The finished check recorded a loss for this asset, shown as 盘亏.
        waitUntil("the result", () -> text(root(result), R.id.pd_result).equals("盘点结果：盘亏"));
        click(d, R.id.text_handle);
        tap("确定");
        waitUntil("handled", () -> "已盘亏处理".equals(ShadowToast.getTextOfLatestToast()));
        // Handling the loss marks the lost asset lost on the server. 1702, whose result is normal,
        // keeps its in-use status.
        assertEquals("lost", asset(1703).get("status").getAsString());
        assertEquals("normal", server.state().get("inventories", 2202).getAsJsonObject("results").get("1702").getAsString());
        assertEquals("use", asset(1702).get("status").getAsString());
    }

    @Test
    public void recalledCheckIsEditedAndIssuedAgain() throws Exception {
        PdPlanDetailActivity d = plan("12月盘点");
        // An issued plan cannot be edited; recalling it enables the edit button.
        assertFalse(d.findViewById(R.id.text_bianji).isEnabled());
        click(d, R.id.text_chehui);
        tap("确定");
        waitUntil("recalled", () -> d.findViewById(R.id.text_bianji).isEnabled());
        click(d, R.id.text_bianji);
        EditInventoryActivity edit = next(EditInventoryActivity.class);
        waitUntil("the plan", () -> text(root(edit), R.id.inventory_name).equals("12月盘点"));
        enter(root(edit), R.id.inventory_name, "12月盘点(复盘)");
        click(edit, R.id.tvSave);
        next(PdPreviewActivity.class).finish();   // Back from the preview: the edit stays
        HousingTest.backTo(edit);
        // Waits until every request made on return to the edit screen has answered, so the name
        // check sees the final field and not one about to be refreshed.
        waitUntil("the answers on return", () -> calls().runningCallsCount() == 0);
        assertEquals("12月盘点(复盘)", text(root(edit), R.id.inventory_name));
        // The save button ignores a second tap within its guard, and the first save was tapped
        // only moments ago.
        waitOutTheDoubleTapGuard();
        click(edit, R.id.tvSave);
        PdPreviewActivity preview = next(PdPreviewActivity.class);
        waitUntil("the assets", () -> withText("空调") != null);
        click(preview, R.id.cb_select_all);
        click(preview, R.id.tvComfier);
        waitUntil("saved", preview::isFinishing);
        JsonObject p = server.state().get("inventories", 2201);
        assertEquals("12月盘点(复盘)", p.get("name").getAsString());
        assertEquals(1, p.get("status").getAsInt());   // a recalled check opens with "暂不下发"
        pause();
        // The plan detail d is still open under the finished screens and issues the recalled plan
        // again, which sets its status back to 0.
        click(d, R.id.text_xiafa);
        tap("确定");
        waitUntil("issued", () -> "已下发".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, p.get("status").getAsInt());
    }

    // ---------------------------------------------------------------- rules and error paths

    private int count(String method, String path) {
        // Counts requests in the server's log that equal "METHOD path" exactly. "POST
        // /api/v4/roomequipment" does not count ".../roomequipment/batch_operation", nor a path
        // with an id after it.
        return (int) server.state().requests().stream().filter(r -> r.equals(method + " " + path)).count();
    }

    @Test
    public void newAssetNeedsANameAndACategory() throws Exception {
        dashboard();
        tap("添加资产");
        AddAssetActivity add = next(AddAssetActivity.class);
        waitUntil("the options", () -> add.findViewById(R.id.asset_type).getTag() != null);
        click(add, R.id.tvSave);
        // Validation runs name first: with nothing filled in, only the name is asked for.
        assertEquals("请输入资产名称", ShadowToast.getTextOfLatestToast());
        enter(root(add), R.id.asset_name, "冰箱");
        waitOutTheDoubleTapGuard();   // the save button takes one tap in 2 s
        click(add, R.id.tvSave);
        assertEquals("请选择资产类型", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the screen, so no create request reaches the server.
        assertEquals(0, count("POST", "/api/v4/roomequipment"));
    }

    @Test
    public void newAssetInARoomNeedsTheHouse() {
        dashboard();
        tap("添加资产");
        AddAssetActivity add = next(AddAssetActivity.class);
        waitUntil("the options", () -> add.findViewById(R.id.asset_type).getTag() != null);
        enter(root(add), R.id.asset_name, "冰箱");
        click(add, R.id.asset_type);
        tap("电器");
        click(add, R.id.room_position);   // 房源 is the option already checked; its position, but no house
        tap("卧室");
        click(add, R.id.tvSave);
        // The room option needs a house as well as a position; the position alone is refused
        // before any request.
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, count("POST", "/api/v4/roomequipment"));
    }

    @Test
    public void batchOperationNeedsASelectionAndAllocationNeedsARoom() {
        dashboard();
        tap("调配资产");
        AssetListActivity list = next(AssetListActivity.class);
        waitUntil("the assets", () -> withText("洗衣机") != null);
        click(list, R.id.tvSave);
        // Saving the batch list with nothing ticked is refused on the screen.
        assertEquals("请选择需要操作的资产", ShadowToast.getTextOfLatestToast());
        View row = withText("洗衣机");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.cb_select).performClick();
        click(list, R.id.tvSave);
        AllocateAssetActivity allocate = next(AllocateAssetActivity.class);
        allocate.findViewById(R.id.right_click).performClick();
        // The allocation screen refuses to confirm without a house picked.
        assertEquals("请选择房源", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST", "/api/v4/roomequipment/batch_operation"));
        // The washer's record is untouched: no batch request was sent and it stays in room 0.
        assertEquals(0, asset(1703).get("room_id").getAsInt());
    }

    @Test
    public void refusedScrapShowsTheServersMessage() {
        AssetDetailActivity d = detailOf("空调");
        click(d, R.id.text_more);
        tap("报废");
        // Armed after the menu tap but before the confirm, so the failure hits the scrap request
        // itself.
        server.state().failNext("POST", "/api/v4/roomequipment/batch_operation", 400, "资产正在盘点中，不能报废");
        tap("确定");
        waitUntil("the server's message", () -> "资产正在盘点中，不能报废".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves both the stored status and the detail's status text as in use.
        assertEquals("use", asset(1701).get("status").getAsString());
        assertEquals("资产状态：在用", text(root(d), R.id.asset_status));
    }

    @Test
    public void detailThatFailedToLoadStaysOpenOnItsButtons() {
        AssetMainActivity main = dashboard();
        click(main, R.id.tv1);
        next(AssetListActivity.class);
        // Armed before the row tap so the detail's own load is the request that fails.
        server.state().failNext("GET", "/api/v4/roomequipment/1701", 500, "服务器错误");
        tap("空调");
        AssetDetailActivity d = next(AssetDetailActivity.class);
        // Waits until the failing GET has been served and has finished, so the buttons are tested
        // on a screen that has given up loading.
        waitUntil("the refusal", () -> server.state().requests().contains("GET /api/v4/roomequipment/1701") && calls().runningCallsCount() == 0);
        pause();
        click(d, R.id.text_tiaopei);
        click(d, R.id.text_more);
        assertFalse(d.isFinishing());
        // With no asset loaded, the allocate and more buttons start nothing and the screen stays
        // open.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void repairNeedsWhatToDoAndARefusalShowsTheServersMessage() throws Exception {
        AssetDetailActivity d = detailOf("空调");
        click(d, R.id.text_more);
        tap("维修");
        ToAllocateActivity request = next(ToAllocateActivity.class);
        // The repair screen opened from an asset's menu already carries that asset's name.
        assertEquals("空调", text(root(request), R.id.asset_name));
        request.findViewById(R.id.right_click).performClick();
        // Empty repair content is refused on the screen before any request.
        assertEquals("请填写维修内容", ShadowToast.getTextOfLatestToast());
        enter(root(request), R.id.repair_content, "加氟");
        server.state().failNext("POST", "/api/v4/equipmentservice", 400, "该资产已有未完成的维修单");
        request.findViewById(R.id.right_click).performClick();
        waitUntil("the server's message", () -> "该资产已有未完成的维修单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(request.isFinishing());
        // The refused request adds no repair: the server still holds its single stored repair, and
        // the asset stays in use.
        assertEquals(1, server.state().list("repairs").size());
        assertEquals("use", asset(1701).get("status").getAsString());
    }

    @Test
    public void newCheckNeedsAnArea() {
        PdianMainActivity main = checks();
        main.findViewById(R.id.right_pic).performClick();
        AddInventoryActivity add = next(AddInventoryActivity.class);
        waitUntil("the suggested name", () -> text(root(add), R.id.inventory_name).startsWith("盘点计划"));
        click(add, R.id.tvSave);
        assertEquals("请选择盘点区域", ShadowToast.getTextOfLatestToast());
        // Without an area the save is refused and no preview screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
