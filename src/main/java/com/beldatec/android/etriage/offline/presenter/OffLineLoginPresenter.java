/*
 * Restores the offline login screen's ward selection from the private "offIsLogin" preferences and
 * feeds ward lists from OffLineLocalDB to the view. initSet reads the saved offSmrtInsttId and
 * offSep, picks the matching list and index, then calls wardListSet or userWardSet. getWardList
 * loads a third-level list for a chosen parent id. moveIntent launches the next screen from the
 * login activity.
 */
package com.beldatec.android.etriage.offline.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.offline.contract.OffLineLoginContract;
import com.beldatec.android.etriage.offline.model.OffLineLocalDB;
import com.beldatec.android.etriage.offline.model.OffLineLoginVO;
import com.beldatec.android.etriage.offline.view.OffLineLoginActivity;

import java.util.ArrayList;

public class OffLineLoginPresenter implements OffLineLoginContract.Presenter{

    OffLineLoginContract.View view;
    OffLineLoginContract.Model model;
    Context context;

    SharedPreferences prefs;

    /**
     * The model is built here from the same context, so initSet and getWardList can be called
     * right after construction.
     */
    public OffLineLoginPresenter(OffLineLoginContract.View view, Context context){
       this.view = view;
       this.context = context;
       model = new OffLineLocalDB(context);
    }

    @Override
    public void initSet() {
        prefs = context.getSharedPreferences("offIsLogin", Context.MODE_PRIVATE);

        // 0 is the default when nothing has been saved, and it is read as no earlier selection.
        int offSmrtInsttId = prefs.getInt("offSmrtInsttId", 0);
        ArrayList<OffLineLoginVO> offList;

        // With no saved ward, the view just gets the second-level list with nothing preselected.
        if(offSmrtInsttId == 0){
           view.wardListSet(model.getSecondWardList());
        }else{
            String  offSep = prefs.getString("offSep", "");

            // Only "B" and "C" are handled; any other saved value, including the empty default,
            // leaves the view untouched.
            if(offSep.equals("B")){ //2차
                offList = model.getSecondWardList();

                int i = 0;
                int selectedIndex = 0;

                // Linear scan for the saved id. If it is absent, selectedIndex stays 0; if it
                // appears twice, the later position wins.
                while(i < offList.size()){

                    if(offSmrtInsttId == offList.get(i).getSmrtInsttId()){
                        selectedIndex = i;
                    }
                    ++i;
                }

                view.userWardSet(selectedIndex, offSep, offList, null);
            }else if(offSep.equals("C")){ //3차
                // The saved id belongs to a third-level ward, so its parent id is looked up first
                // to load the right child list. The index is searched in that child list, and the
                // full second-level list is sent alongside it.
                int secondWardId = model.getSecondId(offSmrtInsttId);

                ArrayList<OffLineLoginVO> secondList = model.getSecondWardList();
                ArrayList<OffLineLoginVO> thirdList = model.getThirdWardList(secondWardId);

                int i = 0;
                int selectedIndex = 0;

                while(i < thirdList.size()){

                    if(offSmrtInsttId == thirdList.get(i).getSmrtInsttId()){
                      selectedIndex = i;
                    }
                    ++i;
                }

                view.userWardSet(selectedIndex, offSep, secondList, thirdList);
            }
        }
    }

    @Override
    public void getWardList(int smrtSpotInsttIdList, String str) {
        // The second parameter is not read; only the parent id decides which third-level list is
        // shown.
        view.wardListSet(model.getThirdWardList(smrtSpotInsttIdList));
    }

    @Override
    public void moveIntent(Class cls, String type, String data) {
        // An empty type means a plain forward navigation with the slide animation. Otherwise type
        // and data travel as extras, and the result comes back to the activity under request code
        // 0. Both branches cast context, so the presenter must be built with an
        // OffLineLoginActivity.
        Intent intent = new Intent(context, cls);
        if(type.equals("")){
            context.startActivity(intent);
            ((OffLineLoginActivity) context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        }else{
            intent.putExtra("type", type);
            intent.putExtra("data", data);
            ((OffLineLoginActivity) context).startActivityForResult(intent, 0);
        }
    }
}
