/*
 * Answers the transfer screen's lookups from the local SQLite database reached through the shared
 * LocalDBHelper instance. Each method opens a readable database and runs a parameterized query
 * limited to rows with USE_AT = 'Y'. It copies the result into plain values or VOs, then closes
 * the cursor and the database before returning. Hospital and car searches match by substring,
 * while the name and count lookups match exactly.
 */
package com.beldatec.android.etriage.online.rescuemain.transfer.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldatec.android.etriage.online.rescuemain.transfer.contract.TransferContract;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.util.LocalDBHelper;

import java.util.ArrayList;
import java.util.List;

public class TransferLocalDB implements TransferContract.Model {

    private LocalDBHelper localDBHelper;
    /**
     * Each query method reassigns this field and closes it before returning.
     */
    private SQLiteDatabase db;

    Context context;

    public TransferLocalDB(Context context) {
        this.context = context;
        this.localDBHelper = LocalDBHelper.getInstance(context);
    }

    @Override
    public List<OtherAgencyVO> selectHospList(String likeHospName) {
        db = localDBHelper.getReadableDatabase();
        String sql = "SELECT SMRT_INSTT_ID, EXTRL_INSTT_NM, EXTRL_INSTT_CTPRVN_CODE, EXTRL_INSTT_ADRES " +
                "FROM EXTERNAL_INSTITUTION " +
                "WHERE INSTR(EXTRL_INSTT_NM, ?) " +
                "AND USE_AT = 'Y';";
        Cursor cursor = db.rawQuery(sql, new String[]{likeHospName});

        ArrayList<OtherAgencyVO> sendList = new ArrayList<OtherAgencyVO>();

        while (cursor.moveToNext()) {
            OtherAgencyVO sendVO = new OtherAgencyVO();
            sendVO.setSmrtInsttId(cursor.getInt(0));
            sendVO.setExtrlInsttNm(cursor.getString(1));
            sendVO.setExtrlInsttCtprvnCode(cursor.getString(2));
            sendVO.setExtrlInsttAdres(cursor.getString(3));

            sendList.add(sendVO);
        }//end while

        cursor.close();
        db.close();

        return sendList;
    }

    @Override
    public String selectHospName(int extrlInsttId) {
        db = localDBHelper.getReadableDatabase();
        String sql = "SELECT EXTRL_INSTT_NM " +
                "FROM EXTERNAL_INSTITUTION " +
                "WHERE SMRT_INSTT_ID = ? " +
                "AND USE_AT = 'Y';";
        // The numeric id is bound as text by concatenating it with an empty string.
        Cursor cursor = db.rawQuery(sql, new String[]{"" + extrlInsttId});

        String extrlInsttNm = "";

        // If several rows match, the last one wins; with none, the empty string is returned.
        while (cursor.moveToNext()) {
            extrlInsttNm = cursor.getString(0);
        }//end while

        cursor.close();
        db.close();

        return extrlInsttNm;
    }

    @Override
    public List<CarVO> selectCarList(String likeCallSign) {
        db = localDBHelper.getReadableDatabase();
        String sql = "SELECT CAR_ID, FRSTT_NM, CALL_SIGNL, CAR_TELNO " +
                "FROM CAR " +
                "WHERE INSTR(CALL_SIGNL, ?) " +
                "AND USE_AT = 'Y';";
        Cursor cursor = db.rawQuery(sql, new String[]{likeCallSign});

        ArrayList<CarVO> sendList = new ArrayList<CarVO>();

        while (cursor.moveToNext()) {
            CarVO sendVO = new CarVO();
            // Only the first three selected columns are copied into the VO.
            sendVO.setCarId(cursor.getInt(0));
            sendVO.setFrsttNm(cursor.getString(1));
            sendVO.setCallSignl(cursor.getString(2));

            sendList.add(sendVO);
        }//end while

        cursor.close();
        db.close();

        return sendList;
    }

    @Override
    public int selectCarNameCnt(String callSign) {
        db = localDBHelper.getReadableDatabase();
        // Counts active cars whose call sign equals the input exactly.
        String sql = "SELECT count(CALL_SIGNL) " +
                "FROM CAR " +
                "WHERE CALL_SIGNL = ? " +
                "AND USE_AT = 'Y';";
        Cursor cursor = db.rawQuery(sql, new String[]{callSign});

        int count = 0;

        // COUNT yields one row, so the loop reads it once; the 0 default remains only if no row
        // comes back.
        while (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }//end while

        cursor.close();
        db.close();

        return count;
    }
}
