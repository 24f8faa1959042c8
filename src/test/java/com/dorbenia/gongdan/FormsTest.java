/*
 * Robolectric tests of UI pieces built in code: the FuPopupWindow form made from a bar-separated
 * field spec, FuGrid's row of weighted LinearLayout cells, and the generated view bindings. Each
 * test runs against a MainActivity built directly without a login, and the button helper finds
 * controls by their text.
 */
package com.dorbenia.gongdan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbenia.gongdan.databinding.FragmentTaskreportBinding;
import com.dorbenia.gongdan.databinding.FragmentToolsBinding;
import com.dorbenia.gongdan.databinding.FragmentWarehouseBinding;
import com.dorbenia.gongdan.databinding.FragmentWorkersBinding;
import com.dorbenia.gongdan.databinding.FupopupwindowPermissionBinding;
import com.dorbenia.gongdan.databinding.ItemBaseBinding;
import com.dorbenia.gongdan.databinding.ItemCustomerBinding;
import com.dorbenia.gongdan.databinding.ItemWorkers1Binding;
import com.dorbenia.gongdan.databinding.ItemWorkersBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The popup form, the weighted row and the view bindings, on the main window. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private MainActivity main;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void mainWindow() {
        // No login runs here, so the shared record is given a worker number before MainActivity is
        // built.
        MainActivity.databackSelf.workerno = "0";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void popupFormShowsItsFieldsAndButtons() {
        // In the spec each field is name=value between bars; 电话 has no value, and the cancel
        // listener is null.
        ConstraintLayout form = FuPopupWindow.CreateView("员工", "|姓名=张三|工号=1001|电话|", v -> clicks.add("submit"), null);
        FuPopupWindow popup = new FuPopupWindow.PopupWindowBuilder(main).setView(form)
                .setOnDissmissListener(() -> clicks.add("dismissed")).create();
        popup.showAtLocation(main.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Runs queued main-looper work so that the popup is shown before its views are checked.
        AppHost.idle();

        List<String> fields = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                fields.add(((EditText) form.getChildAt(i)).getText().toString());
            }
        }
        // Three EditTexts appear in field order: 张三, 1001, and an empty one for the field written
        // without a value.
        assertEquals(List.of("张三", "1001", ""), fields);
        TextView phoneLabel = button(form, "电话");
        // The 电话 label's top is constrained to the bottom of the 姓名 label.
        assertEquals(button(form, "姓名").getId(), ((ConstraintLayout.LayoutParams) phoneLabel.getLayoutParams()).topToBottom);
        button(form, "提交").performClick();
        assertEquals(List.of("submit"), clicks);
        button(form, "返回").performClick();
        // With no cancel listener, 返回 removes the form from its parent.
        assertNull(form.getParent());

        ConstraintLayout withCancel = FuPopupWindow.CreateView("员工", "|姓名=张三|", v -> clicks.add("submit"), v -> clicks.add("cancel"));
        button(withCancel, "返回").performClick();
        // With a cancel listener, 返回 calls it, and clicks now holds both events in order.
        assertEquals(List.of("submit", "cancel"), clicks);
        ConstraintLayout titled = FuPopupWindow.CreateViewWithTitle("标题", v -> clicks.add("close"));
        button(titled, "关闭").performClick();
        assertEquals("close", clicks.get(2));
        popup.dissmiss();
        // dissmiss fires the listener set through the builder, so dismissed comes last.
        assertEquals(List.of("submit", "cancel", "close", "dismissed"), clicks);
    }

    @Test
    public void rowWithLinearLayoutHasWeightedCells() {
        // Weights come from the numbers after the = sign: a=1, b=2, c=1 give 1, 2 and 1, so b
        // holds half the total weight.
        ConstraintLayout row = FuGrid.createRowItemsWithLinearLayout(main, "|a=1|b=2|c=1|", false, 40);
        LinearLayout cells = (LinearLayout) row.getChildAt(0);
        List<Float> weights = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof TextView) {
                weights.add(((LinearLayout.LayoutParams) cells.getChildAt(i).getLayoutParams()).weight);
            }
        }
        assertEquals(List.of(1f, 2f, 1f), weights);
        // A spec without the leading bar gives no row.
        assertNull(FuGrid.createRowItemsWithLinearLayout(main, "a=1", false, 40));
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(main);
        assertNotNull(ItemBaseBinding.inflate(inflater).tv);
        ItemCustomerBinding customer = ItemCustomerBinding.inflate(inflater);
        // In this layout the root view is itself the customRoot binding field.
        assertSame(customer.getRoot(), customer.customRoot);
        assertNotNull(customer.tvcLastYearTurnover);
        assertNotNull(ItemWorkersBinding.inflate(inflater).vLinebottom);
        assertNotNull(ItemWorkers1Binding.inflate(inflater).llTitle);
        assertNotNull(FupopupwindowPermissionBinding.inflate(inflater).rb4);
        assertNotNull(FragmentToolsBinding.inflate(inflater).textTools);
        assertNotNull(FragmentWarehouseBinding.inflate(inflater).textWarehouse);
        assertNotNull(FragmentWorkersBinding.inflate(inflater).rvList);
        assertNotNull(FragmentTaskreportBinding.inflate(inflater).getRoot());
    }

    /**
     * Searches only direct children, skips EditTexts and matches the whole text exactly; a miss
     * fails the test and names the text.
     */
    private static TextView button(ViewGroup form, String text) {
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            if (child instanceof TextView && !(child instanceof EditText)
                    && ((TextView) child).getText().toString().equals(text)) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no " + text);
    }
}
