/*
 * Shows the static introduction page from the setting_intro layout. The title gets the title
 * typeface with fake bold, the description gets the label typeface, and the title bar's back
 * button finishes the activity.
 */
package com.calnozo.cpucooler.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnozo.cpucooler.R;
import com.calnozo.cpucooler.cpuguard.ui.DXPowerPopupActivity;
import com.calnozo.cpucooler.cpuguard.ui.MainTitle;
import com.calnozo.cpucooler.utils.FontProvider;

public class IntroductionActivity extends DXPowerPopupActivity {

    private MainTitle titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_intro);
        TextView title = findViewById(R.id.intro_title);
        title.setTypeface(FontProvider.getInstance(this).getTitleTypeface());
        title.getPaint().setFakeBoldText(true);
        TextView desc = findViewById(R.id.intro_desc);
        desc.setTypeface(FontProvider.getInstance(this).getLabelTypeface());
        titleBar = findViewById(R.id.main_title);
        titleBar.setLeftButtonIcon(R.drawable.ic_title_back);
        titleBar.setLeftButtonOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
