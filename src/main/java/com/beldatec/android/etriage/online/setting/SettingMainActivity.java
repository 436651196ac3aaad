/*
 * Settings menu that opens one of three screens, each with the same right-to-left slide animation.
 * The device-management entry is hidden unless the logged-in user's author code is SYSTEM_ADMIN or
 * ADMIN. The role is read from LoginVOManager only in onCreate, so it takes effect when the screen
 * is created.
 */
package com.beldatec.android.etriage.online.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.login.model.LoginVOManager;
import com.beldatec.android.etriage.online.setting.bookmark.view.BookMarkActivity;
import com.beldatec.android.etriage.online.setting.device.management.view.DeviceManagementActivity;
import com.beldatec.android.etriage.online.setting.tag.add.view.TagAddActivity;
import com.beldatec.android.etriage.util.MainActivity;

/**
 * 설정 메뉴 : 즐겨찾기, 태그 등록, 단말기 관리(관리자만)
 */
public class SettingMainActivity extends MainActivity implements View.OnClickListener {
    Button bookMarkBtn, tagAddBtn, deviceManagementBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);

        bookMarkBtn = findViewById(R.id.setting_bookmark_btn);
        tagAddBtn = findViewById(R.id.setting_tag_add_btn);
        deviceManagementBtn = findViewById(R.id.setting_device_management_btn);

        bookMarkBtn.setOnClickListener(this);
        tagAddBtn.setOnClickListener(this);
        // The device button gets a listener even if it is hidden next. A GONE view receives no
        // taps, so its onClick case is reached only by the two admin roles.
        deviceManagementBtn.setOnClickListener(this);

        // 단말기 관리는 시스템 관리자, 관리자만
        String authorCode = LoginVOManager.getLoginVO().getUserAuthorCode();
        // Comparing with the constant first means a null author code does not throw; it matches
        // neither role and hides the button.
        if (!"SYSTEM_ADMIN".equals(authorCode) && !"ADMIN".equals(authorCode)) {
            deviceManagementBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch starts the target screen and then sets the animation.
        switch (v.getId()) {
            case R.id.setting_bookmark_btn:
                startActivity(new Intent(SettingMainActivity.this, BookMarkActivity.class));
                // overridePendingTransition must come right after startActivity to apply to that
                // transition.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            case R.id.setting_tag_add_btn:
                startActivity(new Intent(SettingMainActivity.this, TagAddActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            case R.id.setting_device_management_btn:
                startActivity(new Intent(SettingMainActivity.this, DeviceManagementActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
        }
    }
}
