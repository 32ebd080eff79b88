/*
 * Sets up the about screen. It applies FontProvider typefaces to the title, version and
 * description texts, and shows the installed version name with a "V" in front. It also binds a
 * checkbox to AppConfig's about option in both directions: the saved value is read once in
 * onCreate, and each toggle is written back. The title bar's left button shows a back icon and
 * finishes the activity.
 */
package com.calnozo.cpucooler.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calnozo.cpucooler.R;
import com.calnozo.cpucooler.AppConfig;
import com.calnozo.cpucooler.cpuguard.ui.DXPowerPopupActivity;
import com.calnozo.cpucooler.cpuguard.ui.MainTitle;
import com.calnozo.cpucooler.utils.FontProvider;

public class AboutActivity extends DXPowerPopupActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private CheckBox switchBox;
    private TextView descText;
    private MainTitle titleBar;

    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about);
        TextView title = findViewById(R.id.about_title);
        TextView version = findViewById(R.id.about_version);
        TextView desc = findViewById(R.id.about_desc);
        title.setTypeface(FontProvider.getInstance(this).getTitleTypeface());
        try {
            // Example: a versionName of "2.1" gives "V2.1". Any exception here, such as a failed
            // package lookup, is swallowed. The version view then keeps its layout text and
            // default typeface, because setTypeface comes after setText inside the try.
            String v = "V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(v);
            version.setTypeface(FontProvider.getInstance(this).getLabelTypeface());
        } catch (Exception ignored) {
        }

        desc.setTypeface(FontProvider.getInstance(this).getBodyTypeface());
        switchBox = findViewById(R.id.about_switch);
        // The saved state is applied before the listener is attached, so restoring it does not
        // trigger onCheckedChanged and write the same value straight back.
        switchBox.setChecked(AppConfig.isAboutOptionChecked());
        switchBox.setOnCheckedChangeListener(this);
        titleBar = findViewById(R.id.main_title);
        titleBar.setLeftButtonIcon(R.drawable.ic_title_back);
        titleBar.setLeftButtonOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is persisted at once, so there is no separate save step when the screen
        // closes.
        AppConfig.setAboutOptionChecked(isChecked);
    }
}
