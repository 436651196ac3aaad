/*
 * Reads the EXTERNAL_INSTITUTION table of the app's local SQLite database to serve the Model side
 * of HospAccepSetContract. It offers two queries: a name search that returns id, name, region code
 * and address rows, and a lookup of one name by id. Both queries see only rows whose USE_AT is
 * 'Y'. Each call opens a readable handle from the LocalDBHelper instance and closes it before
 * returning, so no handle is held between calls.
 */
package com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.contract.HospAccepSetContract;
import com.beldatec.android.etriage.online.rescueselect.statusmenu.hospaccep.model.service.HospAccepVo;
import com.beldatec.android.etriage.util.LocalDBHelper;

import java.util.ArrayList;
import java.util.List;

public class HospInfoLocalDB implements HospAccepSetContract.Model{

    private LocalDBHelper localDBHelper;
    private SQLiteDatabase db;

    HospAccepVo hospAccepVo;
    Context context;
    public HospInfoLocalDB(Context mContext) {

        this.context = mContext;
        localDBHelper = LocalDBHelper.getInstance(context);
    }

    @Override
    public List<OtherAgencyVO> selectHospList(String hospNm) {
        db = localDBHelper.getReadableDatabase();
        // INSTR gives the 1-based position of hospNm inside the name, or 0 when it is absent, so a
        // row matches wherever the text occurs. For example, searching "ab" matches "xaby" (INSTR
        // 2) but not "ba" (INSTR 0).
        Cursor cursor = db.rawQuery("SELECT SMRT_INSTT_ID, EXTRL_INSTT_NM, EXTRL_INSTT_CTPRVN_CODE, EXTRL_INSTT_ADRES " +
                                    "FROM EXTERNAL_INSTITUTION " +
                                    "WHERE INSTR(EXTRL_INSTT_NM, ?) " +
                                    "AND USE_AT = 'Y';", new String[]{hospNm});
        OtherAgencyVO otherAgencyVO;
        // Stays empty when no active row matches, so callers get an empty list rather than null.
        ArrayList<OtherAgencyVO> agencyVOArrayList = new ArrayList<>();
        while (cursor.moveToNext()) {

            otherAgencyVO = new OtherAgencyVO();
            otherAgencyVO.setSmrtInsttId(cursor.getInt(0));
            otherAgencyVO.setExtrlInsttNm(cursor.getString(1));
            otherAgencyVO.setExtrlInsttCtprvnCode(cursor.getString(2));
            otherAgencyVO.setExtrlInsttAdres(cursor.getString(3));
            agencyVOArrayList.add(otherAgencyVO);
        }
        cursor.close();
        db.close();
        return agencyVOArrayList;
    }

    @Override
    public String selectHospName(int hospInstId) {
        db = localDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT EXTRL_INSTT_NM " +
                "FROM EXTERNAL_INSTITUTION " +
                "WHERE SMRT_INSTT_ID = ? AND USE_AT = 'Y';", new String[]{hospInstId+""});
        // Stays "" when no active row has this id. If several rows share the id, the loop keeps
        // overwriting, so the last row read wins.
        String hospNm ="";
        while (cursor.moveToNext()) {
            hospNm = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return hospNm;
    }
}
