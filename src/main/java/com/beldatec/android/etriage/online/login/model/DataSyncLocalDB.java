/*
 * Keeps the local SQLite copy of external institutions, fire stations and cars in step with data
 * pulled from the server, and keeps the sync position in the VERSION table. Each method takes a
 * database from the helper, stores it in the shared db field, does its work and closes it again,
 * so one instance should serve one call at a time. Every write method wraps all of its statements
 * in one transaction and catches any exception. A failure is recorded only by setting errorMsg to
 * 9, which callers read afterwards through getErrorMsg. The two select methods supply the update
 * key and the last institution id that a sync request starts from.
 */
package com.beldatec.android.etriage.online.login.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.beldatec.android.etriage.online.login.contract.LoginContract;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.CarVO;
import com.beldatec.android.etriage.online.rescuemain.transfer.model.service.OtherAgencyVO;
import com.beldatec.android.etriage.online.rescueselect.select.model.service.WardVO;
import com.beldatec.android.etriage.util.LocalDBHelper;

import java.util.ArrayList;

public class DataSyncLocalDB implements LoginContract.Model {
    Context context;
    private LocalDBHelper localDBHelper;
    private SQLiteDatabase db;
    /**
     * Error flag: 0 until a write fails, then 9. Nothing in the class resets it, so after one
     * failure every later getErrorMsg on this instance returns 9.
     */
    private int errorMsg;

    /**
     * Only fetches the helper; no database is opened until a method runs.
     */
    public DataSyncLocalDB(Context context) {
        this.context = context;
        this.localDBHelper = LocalDBHelper.getInstance(context);
    }

    //로컬 DB의 업데이트 키를 읽어오는 함수
    @Override
    public int selectUpdateKey() {
        // On a fresh cursor, moveToNext moves to the first row, so only the first row's key is
        // read; an empty VERSION table yields 0.
        db = localDBHelper.getReadableDatabase();
        String tempQuery = "SELECT UPDT_KEY FROM VERSION;";

        int updtKey = 0;
        Cursor cursor = null;
        cursor = db.rawQuery(tempQuery,null);
        if(cursor.moveToNext()) {
            Log.e("UPDT_KEY", "" + cursor.getInt(0));
            updtKey = cursor.getInt(0);
        }
        // The cursor and the database are closed before returning, so the next call on this class
        // opens the database again.
        cursor.close();
        db.close();
        return updtKey;
    }

    //로컬 DB의 가장 최신 기관 아이디를 읽어오는 함수
    @Override
    public int selectLastSmrtInsttId() {
        db = localDBHelper.getReadableDatabase();
        // Descending order with LIMIT 1 picks the highest id, e.g. ids 3, 17 and 9 give 17; an
        // empty table gives 0.
        String tempQuery = "SELECT SMRT_INSTT_ID FROM EXTERNAL_INSTITUTION ORDER BY SMRT_INSTT_ID DESC LIMIT 1;";
        int smrtInsttId = 0;
        Cursor cursor = null;
        cursor = db.rawQuery(tempQuery,null);
        if(cursor.moveToNext()) {
            Log.e("SMRT_INSTT_ID", "" + cursor.getInt(0));
            smrtInsttId = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return smrtInsttId;
    }

    //외부기관 정보를 삽입하는 함수
    @Override
    public void insertHosp(String updateCond, ArrayList<OtherAgencyVO> hospitalList) {
        // Rows are only appended here; no existing EXTERNAL_INSTITUTION row is deleted first.
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            String tempQuery = null;

            Log.e("hosp for",""+hospitalList.size());

            // Each hospital becomes one parameterised INSERT. Any failure jumps to a catch before
            // setTransactionSuccessful, so endTransaction rolls back every row of this batch.
            for (int i = 0; i < hospitalList.size(); i++) {
                tempQuery = "INSERT INTO EXTERNAL_INSTITUTION (SMRT_INSTT_ID, EXTRL_INSTT_NM, EXTRL_INSTT_CTPRVN_CODE, EXTRL_INSTT_ADRES, USE_AT) VALUES (?, ?, ?, ?, ?);";
                db.execSQL(tempQuery, new Object[] {hospitalList.get(i).getSmrtInsttId(),hospitalList.get(i).getExtrlInsttNm(),hospitalList.get(i).getExtrlInsttCtprvnCode(),hospitalList.get(i).getExtrlInsttAdres(),hospitalList.get(i).getUseAt()});
                if(i == hospitalList.size()-1){
                    Log.e("hosp last",""+hospitalList.get(i).getSmrtInsttId());
                }
            }

            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // whole batch is discarded and errorMsg is already 9.
            db.endTransaction();
        }
        db.close();
    }

    //차량 정보를 삽입하는 함수
    @Override
    public void insertCar(ArrayList<CarVO> carList){
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            int i = 0;

            String tempQuery = null;

            Log.e("car delete", "start");

            //기존 생성된 차량 테이블을 삭제한 후, 새롭게 삽입함
            db.execSQL("DELETE FROM CAR;");

            Log.e("car delete", "end");

            Log.e("car for",""+carList.size());

            // The DELETE and the inserts share one transaction, so if any insert fails the
            // rollback brings the old CAR rows back. An empty carList leaves the table empty.
            for (i = 0; i < carList.size(); i++) {
                tempQuery = "INSERT INTO CAR (CAR_ID, FRSTT_NM, CALL_SIGNL, CAR_TELNO, USE_AT) VALUES (?, ?, ?, ?, ?);";
                db.execSQL(tempQuery, new Object[] {carList.get(i).getCarId(),carList.get(i).getFrsttNm(),carList.get(i).getCallSignl(),carList.get(i).getCarTelno(),carList.get(i).getUseAt()});
            }

            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    //소방서 정보를 삽입하는 함수
    @Override
    public void insertWard(String updateCond,ArrayList<WardVO> wardList) {
        // Only updateCond equal to "all" empties FIRE_STATION before inserting, inside the same
        // transaction; any other value only appends. A null updateCond throws inside the try and
        // so ends as errorMsg 9 with nothing written.
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            int i = 0;

            String tempQuery = null;

            //분류가 전체일 경우 기존 생성된 소방서 테이블을 삭제한 후 삽입하는 과정을 진행함
            if (updateCond.equals("all")) {
                Log.e("ward delete","start");
                db.execSQL("DELETE FROM FIRE_STATION;");
                Log.e("ward delete","end");
            }

            Log.e("ward for",""+wardList.size());
            String userKey;
            String userNm;
            for (i = 0; i < wardList.size(); i++) {
                // An empty user key is stored as SQL NULL for both USER_KEY and USER_NM, whatever
                // name was sent. If getUserKey returns null, the equals call throws and the whole
                // batch rolls back.
                if(!wardList.get(i).getUserKey().equals("")){
                    userKey =  wardList.get(i).getUserKey();
                    userNm =  wardList.get(i).getUserNm();
                }else{
                    userKey = null;
                    userNm = null;
                }
                tempQuery = "INSERT INTO FIRE_STATION (SMRT_INSTT_ID, FIRST_NAME, SECOND_NAME, THIRD_NAME, FIRST_ID, SECOND_ID, THIRD_ID, SEP, FRSTT_NM, USER_KEY, USER_NM, USE_AT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                db.execSQL(tempQuery, new Object[] {wardList.get(i).getSmrtInsttId(),wardList.get(i).getFirstName(),wardList.get(i).getSecondName(),wardList.get(i).getThirdName(),wardList.get(i).getFirstId(),wardList.get(i).getSecondId(),wardList.get(i).getThirdId(),wardList.get(i).getSep(),wardList.get(i).getFrsttNm(),userKey,userNm,wardList.get(i).getUseAt()});
            }

            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    //외부기관(병원) 정보를 업데이트 하는 함수
    @Override
    public void updateHosp(ArrayList<OtherAgencyVO> updateHospitalList) {
        // Rows are matched on SMRT_INSTT_ID. An id with no local row updates nothing and raises no
        // error, so new institutions must go through insertHosp.
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            String tempQuery = null;

            Log.e("hosp for",""+updateHospitalList.size());

            for (int i = 0; i < updateHospitalList.size(); i++) {
                // SMRT_INSTT_ID is bound last so that it fills the WHERE placeholder.
                tempQuery = "UPDATE EXTERNAL_INSTITUTION SET EXTRL_INSTT_NM = ?, EXTRL_INSTT_CTPRVN_CODE = ?, EXTRL_INSTT_ADRES = ?, USE_AT = ? WHERE SMRT_INSTT_ID = ?;";

                db.execSQL(tempQuery, new Object[] {updateHospitalList.get(i).getExtrlInsttNm(),updateHospitalList.get(i).getExtrlInsttCtprvnCode(),updateHospitalList.get(i).getExtrlInsttAdres(),updateHospitalList.get(i).getUseAt(),updateHospitalList.get(i).getSmrtInsttId()});
            }

            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    //소방서 정보를 업데이트 하는 함수
    @Override
    public void updateWard(ArrayList<WardVO> updateWardList) {
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            String tempQuery = null;

            Log.e("ward for",""+updateWardList.size());
            String userKey;
            String userNm;
            for (int i = 0; i < updateWardList.size(); i++) {
                // Same rule as insertWard: an empty key stores NULL for both key and name.
                if(!updateWardList.get(i).getUserKey().equals("")){
                    userKey =  updateWardList.get(i).getUserKey();
                    userNm =  updateWardList.get(i).getUserNm();
                }else{
                    userKey = null;
                    userNm = null;
                }

                // Matched on SMRT_INSTT_ID, which is bound last; ids with no local row are skipped
                // without error.
                tempQuery = "UPDATE FIRE_STATION SET FIRST_NAME = ?, SECOND_NAME = ?, THIRD_NAME = ?, FIRST_ID = ?, SECOND_ID = ?, THIRD_ID = ?, SEP = ?, FRSTT_NM = ?, USER_KEY = ?, USER_NM = ?, USE_AT = ? WHERE SMRT_INSTT_ID = ?;";
                db.execSQL(tempQuery, new Object[] {updateWardList.get(i).getFirstName(),updateWardList.get(i).getSecondName(),updateWardList.get(i).getThirdName(),updateWardList.get(i).getFirstId(),updateWardList.get(i).getSecondId(),updateWardList.get(i).getThirdId(),updateWardList.get(i).getSep(),updateWardList.get(i).getFrsttNm(),userKey,userNm,updateWardList.get(i).getUseAt(),updateWardList.get(i).getSmrtInsttId()});
            }

            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    //업데이트 키를 업데이트 하는 함수
    @Override
    public void updateUpdtKey(int updtKey) {
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.e("version", "" + updtKey);
            // There is no WHERE clause, so every VERSION row gets the new key.
            String tempQuery = "UPDATE VERSION SET UPDT_KEY = ?;";
            db.execSQL(tempQuery, new Object[] {updtKey});

            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    //기존 데이터를 리셋 하는 함수
    @Override
    public void resetDB(){
        // All three data tables are emptied and the key is set to 0 in one transaction. Either
        // everything resets, or on failure nothing changes and errorMsg becomes 9. Afterwards
        // selectUpdateKey returns 0.
        db = localDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.e("resetDB","start");
            db.execSQL("DELETE FROM FIRE_STATION;");
            db.execSQL("DELETE FROM CAR;");
            db.execSQL("DELETE FROM EXTERNAL_INSTITUTION;");

            String tempQuery = "UPDATE VERSION SET UPDT_KEY = ?;";
            db.execSQL(tempQuery, new Object[] {0});

            Log.e("resetDB","end");
            db.setTransactionSuccessful();
        }catch (SQLiteException sqe) {
            errorMsg = 9;
        } catch (Exception e) {
            errorMsg = 9;
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    //에러메시지를 반환하는 함수
    @Override
    public int getErrorMsg() {
        // Returns 9 if any write on this instance has failed since construction, otherwise 0.
        return errorMsg;
    }
}
