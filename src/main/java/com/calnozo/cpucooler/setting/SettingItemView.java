/*
 * Builds one settings row in a given container. The row holds a title, an optional description,
 * and either a checkbox switch or an arrow. The create factory picks the mode, sets the title and
 * stores the two listeners. Row clicks are forwarded to the click listener, and switch changes to
 * the switch listener together with the current mode.
 */
package com.calnozo.cpucooler.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnozo.cpucooler.R;

public class SettingItemView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private ViewGroup itemView;
    private Context context;
    private boolean switchMode;

    private TextView titleView;
    private TextView descView;
    private CheckBox switchView;
    private ImageView arrowView;

    private int selection = -1;
    private OnSwitchChangedListener checkedListener;
    private View.OnClickListener clickListener;

    public interface OnSwitchChangedListener {
        void onSwitchChanged(boolean switchMode, boolean isChecked);
    }

    public SettingItemView(ViewGroup container) {
        context = container.getContext();
        LayoutInflater.from(context).inflate(R.layout.setting_settings_item, container);

        // inflate with a root attaches the row and returns the root, so the new row is taken as
        // the container's last child.
        itemView = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        titleView = itemView.findViewById(R.id.title);
        descView = itemView.findViewById(R.id.desc);
        switchView = itemView.findViewById(R.id.btn_switch);
        arrowView = itemView.findViewById(R.id.btn_arrow);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // create stores the listeners after calling showSwitch, so a switch change made before
        // they are set is dropped.
        if (checkedListener != null) {
            checkedListener.onSwitchChanged(switchMode, isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void showSwitch() {
        switchMode = true;
        switchView.setVisibility(View.VISIBLE);
        arrowView.setVisibility(View.GONE);
        // Only switch mode listens to the checkbox. In arrow mode it stays hidden and unwired.
        switchView.setOnCheckedChangeListener(this);
        itemView.setOnClickListener(this);
    }

    public void showArrow() {
        switchMode = false;
        switchView.setVisibility(View.GONE);
        arrowView.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(this);
    }

    public void setTitle(int stringId) {
        titleView.setText(stringId);
    }

    public void setDescription(int stringId) {
        descView.setText(stringId);
        descView.setVisibility(View.VISIBLE);

        // Rows with a description use the taller setting_settings_item_height_2 height. Calling
        // setLayoutParams again makes the new height take effect.
        itemView.getLayoutParams().height = context.getResources()
                .getDimensionPixelSize(R.dimen.setting_settings_item_height_2);
        itemView.setLayoutParams(itemView.getLayoutParams());
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean isChecked) {
        // In arrow mode this does nothing, while isChecked still reads the hidden checkbox.
        if (switchMode) {
            switchView.setChecked(isChecked);
        }
    }

    public static SettingItemView create(
            ViewGroup container,
            boolean isSwitchMode,
            int titleId,
            OnSwitchChangedListener checkedListener,
            View.OnClickListener clickListener) {
        SettingItemView item = new SettingItemView(container);
        if (isSwitchMode) {
            item.showSwitch();
        } else {
            item.showArrow();
        }

        // A titleId of 0 skips setTitle and keeps the layout's text.
        if (titleId != 0) {
            item.setTitle(titleId);
        }
        item.checkedListener = checkedListener;
        item.clickListener = clickListener;
        return item;
    }
}
