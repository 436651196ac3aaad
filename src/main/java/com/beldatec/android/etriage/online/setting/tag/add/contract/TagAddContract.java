/*
 * Defines the two sides of the tag-add screen: the View shows ward lists, toasts and a progress
 * dialog, while the Presenter loads ward data, starts NFC reading and saves a tag.
 */
package com.beldatec.android.etriage.online.setting.tag.add.contract;

import com.beldatec.android.etriage.online.setting.tag.TagVO;
import com.beldatec.android.etriage.online.setting.tag.add.model.service.WardInfoVO;

import java.util.ArrayList;

public interface TagAddContract {

    interface View{

        void initView();

        void changeItem(ArrayList<WardInfoVO> wardInfoVOList);

        void toastShow(String message);

        void progressShow(String title, String message);

        void progressDismiss();
    }

    interface Presenter{

        void initThread(WardInfoVO vo);

        void nfcCheck();

        void tagAddSave(TagVO vo);
    }

}
