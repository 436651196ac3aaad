/*
 * Reads ward, hospital and vehicle records from the local SQLite database for the offline login
 * and transfer screens. Each query method opens a readable database from LocalDBHelper, keeps it
 * in the db field and copies cursor rows by column position into value objects. It then closes the
 * cursor and the database before returning. Every query keeps only rows with USE_AT = 'Y', and the
 * list methods return an empty list, not null, when nothing matches.
 */
package com.beldatec.android.etriage.offline.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldatec.android.etriage.offline.contract.OffLineLoginContract;
import com.beldatec.android.etriage.offline.contract.OffLineTransferContract;
import com.beldatec.android.etriage.util.LocalDBHelper;

import java.util.ArrayList;
import java.util.List;

public class OffLineLocalDB implements OffLineLoginContract.Model, OffLineTransferContract.Model {
    Context context;
    private LocalDBHelper localDBHelper;
    /**
     * Holds only the connection of the query in progress; each method reopens it at the start and
     * closes it at the end.
     */
    private SQLiteDatabase db;

    public OffLineLocalDB(Context context) {
        this.context = context;
        localDBHelper = LocalDBHelper.getInstance(context);
    }
    /**
     * getSecondWardList : FIRE_STATION table에서 SEP = 'B' 인 데이터를 가져옴
     *
     */
    @Override
    public ArrayList<OffLineLoginVO> getSecondWardList() {
        db = localDBHelper.getReadableDatabase();
        ArrayList<OffLineLoginVO> secondFrsttList = new ArrayList<OffLineLoginVO>();

        // Column indexes in the loop follow this SELECT order, so reordering columns means
        // changing the getInt and getString indexes too.
        Cursor result = db.rawQuery("SELECT SMRT_INSTT_ID, FRSTT_NM, USER_KEY, USER_NM, SEP FROM FIRE_STATION WHERE SEP = 'B' AND USE_AT = 'Y';", null);

        while (result.moveToNext()) {
            OffLineLoginVO secondFrsttVO = new OffLineLoginVO();
            secondFrsttVO.setSmrtInsttId(result.getInt(0));
            secondFrsttVO.setFrsttNm(result.getString(1));
            secondFrsttVO.setUserKey(result.getString(2));
            secondFrsttVO.setUserNm(result.getString(3));
            secondFrsttVO.setSep(result.getString(4));
            secondFrsttList.add(secondFrsttVO);
        }
        // The cursor is released before its database, and both close before return, so callers get
        // plain objects with no open handles.
        result.close();
        db.close();

        return secondFrsttList;
    }
    /**
     * getThirdWardList : FIRE_STATION table에서 SEP = 'C' 이고 SECOND_ID가 일치하는 데이터를 가져옴
     *
     */
    @Override
    public ArrayList<OffLineLoginVO> getThirdWardList(int secondId) {
        db = localDBHelper.getReadableDatabase();
        ArrayList<OffLineLoginVO> thirdFrsttList = new ArrayList<>();

        // The id is bound through the placeholder as text, so only active 'C' rows under that one
        // second-level ward come back.
        Cursor result = db.rawQuery("SELECT SMRT_INSTT_ID, FRSTT_NM, USER_KEY, USER_NM, SEP, SECOND_ID FROM FIRE_STATION WHERE SEP = 'C' AND SECOND_ID = ? AND USE_AT = 'Y';", new String[]{String.valueOf(secondId)});

        while (result.moveToNext()) {
            OffLineLoginVO thirdFrsttVO = new OffLineLoginVO();
            thirdFrsttVO.setSmrtInsttId(result.getInt(0));
            thirdFrsttVO.setFrsttNm(result.getString(1));
            thirdFrsttVO.setUserKey(result.getString(2));
            thirdFrsttVO.setUserNm(result.getString(3));
            thirdFrsttVO.setSep(result.getString(4));
            thirdFrsttVO.setSecondId(result.getInt(5));
            thirdFrsttList.add(thirdFrsttVO);
        }
        result.close();
        db.close();
        return thirdFrsttList;
    }
    @Override
    public int getSecondId(int thridId) {
        // Stays 0 when no active 'C' row has the given institution id.
        int secondId = 0;
        db = localDBHelper.getReadableDatabase();

        Cursor result = db.rawQuery("SELECT SECOND_ID FROM FIRE_STATION WHERE SEP = 'C' AND SMRT_INSTT_ID = ? AND USE_AT = 'Y';", new String[]{String.valueOf(thridId)});

        // If several rows match, each pass overwrites secondId, so the last row read decides the
        // result.
        while (result.moveToNext()) {
            secondId = result.getInt(0);
        }
        result.close();
        db.close();
        return secondId;
    }


    @Override
    public List<OffLineOtherAgencyVO> selectHospList(String hospString) {
        db = localDBHelper.getReadableDatabase();
        // The text is wrapped in % on both sides, so hospString "Central" becomes "%Central%" and
        // matches any active name containing it. A % or _ typed by the user also acts as a
        // wildcard.
        Cursor result = db.rawQuery("SELECT SMRT_INSTT_ID, EXTRL_INSTT_NM, EXTRL_INSTT_CTPRVN_CODE, EXTRL_INSTT_ADRES FROM EXTERNAL_INSTITUTION WHERE EXTRL_INSTT_NM LIKE ? AND USE_AT = 'Y';", new String[]{"%" + hospString + "%"});

        ArrayList<OffLineOtherAgencyVO> hosplist = new ArrayList<OffLineOtherAgencyVO>();

        while (result.moveToNext()) {
            OffLineOtherAgencyVO hospvo = new OffLineOtherAgencyVO();
            hospvo.setSmrtInsttId(result.getInt(0));
            hospvo.setExtrlInsttNm(result.getString(1));
            hospvo.setExtrlInsttCtprvnCode(result.getString(2));
            hospvo.setExtrlInsttAdres(result.getString(3));
            hosplist.add(hospvo);
        }
        result.close();
        db.close();

        return hosplist;
    }

    @Override
    public String selectHospName(int inTrIntId) {
        db = localDBHelper.getReadableDatabase();
        // Returned as "" when no active institution has that id; with several matches the last row
        // read wins.
        String hospName = "";

        // Concatenating with "" turns the int id into the text the placeholder needs.
        Cursor result = db.rawQuery("SELECT EXTRL_INSTT_NM FROM EXTERNAL_INSTITUTION WHERE SMRT_INSTT_ID = ? AND USE_AT = 'Y';", new String[]{""+inTrIntId});

        while (result.moveToNext()) {
            hospName = result.getString(0);
        }
        result.close();
        db.close();

        return hospName;
    }

    @Override
    public List<OffLineCarVO> selectCarList(String carNum) {
        db = localDBHelper.getReadableDatabase();
        // Call signs are matched as substrings, with the same % wrapping as the hospital search,
        // so "12" finds any active call sign containing 12.
        Cursor result = db.rawQuery("SELECT CAR_ID, FRSTT_NM, CALL_SIGNL, CAR_TELNO FROM CAR WHERE CALL_SIGNL LIKE ? AND USE_AT = 'Y';", new String[]{"%" + carNum + "%"});

        ArrayList<OffLineCarVO> carList = new ArrayList<OffLineCarVO>();

        while (result.moveToNext()) {
            OffLineCarVO carvo = new OffLineCarVO();
            // Each column is copied by its position in the SELECT list above.
            carvo.setCarId(result.getInt(0));
            carvo.setFrsttNm(result.getString(1));
            carvo.setCallSignl(result.getString(2));
            carList.add(carvo);
        }
        result.close();
        db.close();

        return carList;
    }

}
