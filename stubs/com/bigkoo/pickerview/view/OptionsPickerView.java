// Stand-in for Android-PickerView (not served here): a one-column picker shown as a choice dialog;
// "确定" reports the selected option.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selected;
    public AlertDialog dialog;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    public void show() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // This stub offers one column, so options2 and options3 are always 0 and the view is null.
        // The library's wheel picker reports up to three columns and the clicked view.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts, selected, (d, which) -> selected = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> listener.onOptionsSelect(selected, 0, 0, null))
                .show();
    }
}
