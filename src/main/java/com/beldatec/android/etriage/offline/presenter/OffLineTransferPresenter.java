/*
 * Presenter for the offline transfer screen that forwards lookups to an OffLineLocalDB built from
 * the given context. autoHospList and autoCarList return what the model's selectHospList and
 * selectCarList give for the typed text, and hospName passes a hospital id to selectHospName. The
 * view field is stored but not read here.
 */
package com.beldatec.android.etriage.offline.presenter;

import android.content.Context;

import com.beldatec.android.etriage.offline.contract.OffLineTransferContract;
import com.beldatec.android.etriage.offline.model.OffLineCarVO;
import com.beldatec.android.etriage.offline.model.OffLineLocalDB;
import com.beldatec.android.etriage.offline.model.OffLineOtherAgencyVO;

import java.util.List;

public class OffLineTransferPresenter implements OffLineTransferContract.Presenter{

    OffLineTransferContract.View view;
    Context context;
    OffLineTransferContract.Model model;

    public OffLineTransferPresenter(OffLineTransferContract.View view, Context context){
        this.view = view;
        this.context = context;
        model = new OffLineLocalDB(context);
    }

    @Override
    public List<OffLineOtherAgencyVO> autoHospList(String text) {
        return model.selectHospList(text);
    }

    @Override
    public String hospName(int hsptlId) {
        return model.selectHospName(hsptlId);
    }

    @Override
    public List<OffLineCarVO> autoCarList(String text) {
        return model.selectCarList(text);
    }
}
