/*
 * A popup menu view that inflates setting_menu_view and adds one row for each entry of menuIds.
 * Each row is tagged with its id and titled from menuTitleIds at the same index. A row click
 * dispatches by tag: 1 opens the introduction, 2 the settings, 3 the about screen and 4 the
 * feedback dialog, and each of these logs a StatsLogger event. The optional listener is then told
 * the id and the menu hides itself. Any touch that reaches the view itself also hides it. All
 * three constructors fill the same arrays before initViews reads them.
 */
package com.calnozo.cpucooler.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnozo.cpucooler.R;
import com.calnozo.cpucooler.StatsLogger;
import com.calnozo.cpucooler.utils.FontProvider;

public class SettingMenuView extends FrameLayout {
    private LinearLayout menuArea;
    private OnMenuItemClickListener menuListener;
    private int[] menuIds;
    private int[] menuTitleIds;

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.setting_menu_view, this);
        menuArea = findViewById(R.id.menu_area);

        // The two arrays must have the same length and order. Example: index 2 gives a row tagged
        // 3 with the about_page_title text.
        for (int i = 0; i < menuIds.length; i++) {
            LayoutInflater.from(context).inflate(R.layout.setting_menu_item_view, menuArea);
            // inflate with a root returns the root, so the row just added is fetched as the last
            // child.
            ViewGroup item = (ViewGroup) menuArea.getChildAt(menuArea.getChildCount() - 1);
            item.setTag(menuIds[i]);
            item.setOnClickListener(itemClickListener);
            // The row layout must have its title TextView as its first child, or this cast fails.
            TextView titleText = (TextView) item.getChildAt(0);
            titleText.setText(menuTitleIds[i]);
            titleText.setTypeface(FontProvider.getInstance(getContext()).getLabelTypeface());
        }
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag was stored as an autoboxed int, so this cast unboxes it. An id without a
            // case skips the switch but still notifies the listener and hides the menu.
            int menuId = (int) view.getTag();
            switch (menuId) {
                case 1:
                    openIntroduction();
                    break;
                case 2:
                    openSettings();
                    break;
                case 3:
                    openAbout();
                    break;
                case 4:
                    showFeedback();
                    break;
            }

            // The listener runs after the target screen or dialog has been started.
            if (menuListener != null) {
                menuListener.onItemClick(menuId);
            }

            // The menu closes after every row click.
            setVisibility(GONE);
        }
    };

    public SettingMenuView(Context context) {
        super(context);
        // These ids must match the cases in itemClickListener.
        menuIds = new int[] {
                1,
                2,
                3,
                4
        };

        menuTitleIds = new int[] {
                R.string.setting_menu_intro,
                R.string.settings_page_title,
                R.string.about_page_title,
                R.string.setting_menu_feedback};
        // The arrays must be set before this call, because initViews reads them.
        initViews(context);
    }

    public SettingMenuView(Context context,
                           AttributeSet attributeset) {
        super(context, attributeset);
        menuIds = new int[] {
                1, 2, 3, 4
        };

        menuTitleIds = new int[] {
                R.string.setting_menu_intro, R.string.settings_page_title, R.string.about_page_title,
                R.string.setting_menu_feedback
        };
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SettingMenuView(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        menuIds = new int[] {
                1, 2, 3, 4
        };

        menuTitleIds = new int[] {
                R.string.setting_menu_intro, R.string.settings_page_title, R.string.about_page_title,
                R.string.setting_menu_feedback
        };
        initViews(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the rows land here. Consuming them and hiding makes any tap off the
        // items dismiss the menu.
        setVisibility(GONE);
        return true;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    private void openIntroduction() {
        Context context = getContext();
        Intent intent = new Intent(context, IntroductionActivity.class);
        context.startActivity(intent);
        StatsLogger.logEvent("setc", "smic", 1);
    }

    private void openSettings() {
        Context context = getContext();
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
        StatsLogger.logEvent("setc", "smsc", 1);
    }

    private void showFeedback() {
        FeedbackDialog dialog = new FeedbackDialog(getContext());
        // This prefix is prepended to the feedback text.
        dialog.setPrefix("#MAIN#");
        dialog.show();
        StatsLogger.logEvent("setc", "smfc", 1);
    }

    private void openAbout() {
        Context context = getContext();
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
        StatsLogger.logEvent("setc", "smac", 1);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int itemId);
    }
}
