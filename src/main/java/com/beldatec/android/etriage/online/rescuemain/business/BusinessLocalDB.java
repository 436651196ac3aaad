/*
 * Reads fire-station name data from the local SQLite database through the single shared
 * LocalDBHelper, as the model side of the journal, vascular, severe and rejection contracts. Each
 * query opens a readable database and closes both its cursor and the database before returning.
 */
package com.beldatec.android.etriage.online.rescuemain.business;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldatec.android.etriage.online.rescuemain.business.journal.contract.JournalContract;
import com.beldatec.android.etriage.online.rescuemain.business.rejection.contract.RejectionContract;
import com.beldatec.android.etriage.online.rescuemain.business.severe.contract.SevereContract;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.contract.VascularContract;
import com.beldatec.android.etriage.util.LocalDBHelper;

import java.util.ArrayList;

public class BusinessLocalDB implements JournalContract.Model, VascularContract.Model, SevereContract.Model, RejectionContract.Model{
    private SQLiteDatabase db;
    Context context;
    private LocalDBHelper localDBHelper;

    public BusinessLocalDB(Context context) {
        this.context = context;
        // 싱글톤으로 호출
        localDBHelper = LocalDBHelper.getInstance(context);
    }

    @Override
    public ArrayList<String> getFrsttNm(int frsttCd) {
        db = localDBHelper.getReadableDatabase();
        ArrayList<String> pipline = new ArrayList<>();
        // Only rows for the given institution id with USE_AT 'Y' match; the id is bound as a
        // string parameter.
        Cursor c = db.rawQuery("SELECT SECOND_NAME, THIRD_NAME FROM FIRE_STATION WHERE SMRT_INSTT_ID = ? AND USE_AT = 'Y';",
                new String[]{String.valueOf(frsttCd)});
        // Two entries per row, SECOND_NAME then THIRD_NAME, so two matching rows give four
        // entries; no match gives an empty list.
        while (c.moveToNext()) {
            pipline.add(c.getString(0));
            pipline.add(c.getString(1));
        }
        c.close();
        db.close();
        return pipline;
    }
}
