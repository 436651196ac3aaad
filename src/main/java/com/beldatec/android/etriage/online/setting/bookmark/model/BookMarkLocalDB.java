/*
 * Searches the local SQLite tables for bookmark candidates. It queries EXTERNAL_INSTITUTION when
 * the type is "H" and CAR for any other type. Keys the caller already holds are excluded, and
 * results come back one page at a time in name order. Each row becomes a BookMarkVO carrying the
 * type and the row key. Every call opens the shared helper's readable database and closes it
 * before returning.
 */
package com.beldatec.android.etriage.online.setting.bookmark.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldatec.android.etriage.online.setting.bookmark.contract.BookMarkContract;
import com.beldatec.android.etriage.online.setting.bookmark.model.service.BookMarkVO;
import com.beldatec.android.etriage.util.LocalDBHelper;

import java.util.ArrayList;
import java.util.List;

public class BookMarkLocalDB implements BookMarkContract.Model {

    // 한 번에 불러오는 검색 결과 수 (목록 끝까지 내리면 다음 묶음)
    private static final int PAGE = 20;

    /**
     * One helper instance shared across the app through getInstance.
     */
    private LocalDBHelper localDBHelper;
    private SQLiteDatabase db;

    Context context;

    public BookMarkLocalDB(Context context) {
        this.context = context;
        this.localDBHelper = LocalDBHelper.getInstance(context);
    }

    /**
     * 사용 중이고 아직 즐겨찾기에 없는 병원(H) 또는 차량(C) 검색
     */
    @Override
    public List<BookMarkVO> selectBookMarkSearchList(String searchWord, String bkmkTy, int offset, List<Integer> keyList) {
        // Joins keys with commas, so [3, 7, 12] becomes "3, 7, 12". With a null or empty list it
        // stays empty, and SQLite reads NOT IN () as excluding nothing.
        String keys = "";
        if (keyList != null) {
            for (int i = 0; i < keyList.size(); i++) {
                keys += (i == 0 ? "" : ", ") + keyList.get(i);
            }
        }

        String sql;
        // Any type other than "H", such as "C", takes the car branch. bkmkTy must not be null.
        if (bkmkTy.equals("H")) {
            // INSTR makes this a case-sensitive substring match on the name. LIMIT and OFFSET page
            // the results: offset 40 returns rows 41 to 60 in name order.
            sql = "SELECT SMRT_INSTT_ID, EXTRL_INSTT_NM, EXTRL_INSTT_ADRES " +
                    "FROM EXTERNAL_INSTITUTION " +
                    "WHERE INSTR(EXTRL_INSTT_NM, ?) " +
                    "AND USE_AT = 'Y' " +
                    "AND SMRT_INSTT_ID NOT IN (" + keys + ") " +
                    "ORDER BY EXTRL_INSTT_NM LIMIT " + PAGE + " OFFSET " + offset + ";";
        } else {
            sql = "SELECT CAR_ID, CALL_SIGNL, FRSTT_NM " +
                    "FROM CAR " +
                    "WHERE INSTR(CALL_SIGNL, ?) " +
                    "AND USE_AT = 'Y' " +
                    "AND CAR_ID NOT IN (" + keys + ") " +
                    "ORDER BY CALL_SIGNL LIMIT " + PAGE + " OFFSET " + offset + ";";
        }

        db = localDBHelper.getReadableDatabase();
        // Only the search word is bound as a parameter; keys and offset are joined into the text
        // as numbers.
        Cursor cursor = db.rawQuery(sql, new String[]{searchWord});

        ArrayList<BookMarkVO> sendList = new ArrayList<BookMarkVO>();

        while (cursor.moveToNext()) {
            BookMarkVO sendVO = new BookMarkVO();
            sendVO.setBkmkTy(bkmkTy);
            // Column 0 is SMRT_INSTT_ID or CAR_ID depending on the branch, so what the key means
            // depends on bkmkTy.
            sendVO.setBkmkTableDataKey(cursor.getInt(0));
            if (bkmkTy.equals("H")) {
                sendVO.setBookMarkHospName(cursor.getString(1));
                sendVO.setBookMarkHospAddr(cursor.getString(2));
            } else {
                sendVO.setBookMarkCar(cursor.getString(1));
                sendVO.setBookMarkFrsttNm(cursor.getString(2));
            }
            sendList.add(sendVO);
        }//end while

        cursor.close();
        // Closes the database after each call; the next call reopens it through
        // getReadableDatabase.
        db.close();

        return sendList;
    }
}
