package com.beldatec.android.etriage.online.rescuemain.business.vascular.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessLocalDB;
import com.beldatec.android.etriage.online.rescuemain.business.BusinessSignPopUp;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.contract.VascularContract;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.service.VascularVO;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread.VascularImageDownThread;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread.VascularImageUploadThread;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread.VascularSelectThread;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.model.thread.VascularUpdateThread;
import com.beldatec.android.etriage.online.rescuemain.business.vascular.view.VascularActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class VascularPresenter implements VascularContract.Presenter {

    //생성자로 받은 뷰, 컨텍스트 저장 변수
    VascularContract.View view;
    Context context;

    //스레드 핸들러 변수
    Handler handler;

    //쓰레드 완료 확인 변수
    int threadFlag;

    //데이터 참조 변수
    VascularVO vascularVO;
    Bitmap memSign;
    ArrayList resultArray;

    //리스트 데이터 가져오는 모델 변수
    VascularContract.Model model;

    //생성자로 받은 뷰, 컨텍스트 변수 저장, 모델 인스턴스 생성
    public VascularPresenter(VascularContract.View view, Context context) {
        // context must be a VascularActivity, because the handlers and signWrite cast it to finish
        // the screen and start the popup.
        this.view = view;
        this.context = context;

        model = new BusinessLocalDB(context);
    }

    //스레드 초기화
    @Override
    public void initThread() {
        //쓰레드 완료 확인 변수 초기화
        threadFlag = 0;

        //쓰레드 핸들러 생성
        //쓰레드 응답 에러 시 메시지 출력 후 엑티비티 종료, 정상일시 받은 데이터를 뷰에 설정
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 9 is the error reply shared by both request threads. Its obj becomes the
                // toast text, and the screen closes without waiting for the other thread.
                if (msg.what == 9) {
                    view.progressDismiss();
                    view.toastShow(msg.obj + "");
                    ((VascularActivity)context).finish();
                    ((VascularActivity)context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                } else if (msg.obj != null) {
                    // Success replies here carry an ArrayList. Index 0 is the status string and
                    // index 1 is the payload, whose type depends on msg.what.
                    resultArray = (ArrayList) msg.obj;
                    if (resultArray.get(0).toString().equals("success")) {
                        switch (msg.what) {
                            //쓰레드 아이디 0은 상세정보를 받은 핸들러를 의미함
                            case 0:
                                vascularVO = (VascularVO)resultArray.get(1);
                                threadFlag += 1;
                                break;
                            //쓰레드 아이디 1은 서명 이미지를 받은 핸들러를 의미함
                            case 1:
                                memSign = (Bitmap)resultArray.get(1);
                                threadFlag += 1;
                                break;
                            //쓰레드 아이디 기본은 응답에러 작동 처리 핸들러를 의미함
                            default:
                                view.progressDismiss();
                                view.toastShow("\ub370\uc774\ud130 \uc815\ubcf4\ub97c \ubd88\ub7ec\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
                                ((VascularActivity) context).finish();
                                ((VascularActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                                break;
                        }

                        //모든 쓰레드가 완료되었을시 UI작업 처리
                        if (threadFlag == 2) {
                            view.progressDismiss();
                            // The signature arrives in a separate reply and is attached to the
                            // detail object before the view reads it.
                            vascularVO.setMemSign(memSign);
                            view.initSet(vascularVO);
                        }
                    } else {
                        view.progressDismiss();
                        view.toastShow("\ub370\uc774\ud130 \uc815\ubcf4\ub97c \ubd88\ub7ec\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
                        ((VascularActivity) context).finish();
                        ((VascularActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                    }
                }
            }
        };

        //심뇌혈관질환자 상세정보 api 요청 스레드
        VascularSelectThread vascularSelectThread = new VascularSelectThread(handler, "vascularApi.json", context);
        // Both threads post to the same handler and run at the same time.
        vascularSelectThread.start();

        //심뇌혈관질환자 서명 이미지 다운로드 api 요청 스레드
        VascularImageDownThread vascularImageDownThread = new VascularImageDownThread(handler, "businessImageDownApi.json", "memSign", context);
        vascularImageDownThread.start();

        //데이터 로딩 처리 (프로그레스 다이얼로그 출력)
        view.progressShow("\uc2ec\ub1cc\ud608\uad00\uc9c8\ud658\uc790 \uc138\ubd80 \uc815\ubcf4", "\ub370\uc774\ud130 \ubd88\ub7ec\uc624\ub294 \uc911...");
    }

    //심뇌혈관질환자 수정 스레드
    @Override
    public void vascularUpdate(VascularVO vascularVO) {
        //쓰레드 완료 확인 변수 초기화
        threadFlag = 0;

        //수정 작업 정보 전달 및 쓰레드 응답 핸들러 생성
        //정상: 엑티비티 종료, 에러: 토스트 메시지 출력
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Unlike loading, errors here keep the screen open so the user can save again.
                if(msg.what == 9){
                    //쓰레드 응답 에러 시 메세지 출력
                    view.progressDismiss();
                    view.toastShow(msg.obj + "");
                }else if(msg.obj != null){
                    //쓰레드 응답 정상 시 엑티비티 종료
                    if((msg.obj + "").equals("success")) {
                        // A failed thread adds nothing, so after any failure the count cannot
                        // reach 2 until the next call resets it.
                        threadFlag += 1;

                        //모든 쓰레드가 완료되었을시 UI작업 처리
                        if(threadFlag == 2){
                            view.progressDismiss();
                            view.toastShow("\uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                            ((VascularActivity) context).finish();
                            ((VascularActivity) context).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                        }
                    }else{
                        view.progressDismiss();
                        view.toastShow("\ub370\uc774\ud130 \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
                    }
                }else{
                    //서버 연결 원활하지 않을시 메시지 출력
                    view.progressDismiss();
                    view.toastShow("\uc11c\ubc84 \uc5f0\uacb0\uc774 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
                }
            }
        };

        //심뇌혈관질환자 상세정보 작성 api 요청 스레드
        new VascularUpdateThread(handler, "vascularApi.json", vascularVO, context).start();

        //심뇌혈관질환자 서명 이미지 업로드 api 요청 스레드
        new VascularImageUploadThread(handler, "businessImageUploadApi.json", "memSign", vascularVO.getMemSign(), context).start();

        //데이터 로딩 처리 (프로그레스 다이얼로그 출력)
        view.progressShow("\uc2ec\ub1cc\ud608\uad00\uc9c8\ud658\uc790 \uc138\ubd80 \uc815\ubcf4", "\ub370\uc774\ud130 \uc800\uc7a5 \uc911...");
    }

    //심뇌혈관질환자 1차구급대원 팀원 이름 데이터 가져오기
    @Override
    public ArrayList<String> getFrsttNm(int firstClSearch_Cnt) {
        return model.getFrsttNm(firstClSearch_Cnt);
    }

    //전자 서명 팝업 화면 출력
    @Override
    public void signWrite(String signType, ArrayList<String> dataArray, String bitmapType, Bitmap bitmapSign) {

        //팝업 화면 엑티비티로 이동하기 위한 인텐트 생성
        Intent popupActivityIntent = new Intent(context, BusinessSignPopUp.class);

        //요청한 서명 데이터 타입을 팝업창으로 전달
        popupActivityIntent.putExtra("bitmapType", bitmapType);

        //서명 이미지 비트맵 정보를 바이트 배열로 변환하여 팝업창으로 전달
        ByteArrayOutputStream stream = null;

        try {
            stream = new ByteArrayOutputStream();
            if (bitmapSign != null) {
                // PNG is lossless, so the quality value 100 has no effect. A null bitmap leaves
                // the stream empty and sends a zero-length array.
                bitmapSign.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        } catch (NullPointerException e) {
            view.toastShow("\ube44\ud2b8\ub9f5 \ucc98\ub9ac\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
        } finally {
            if (stream != null) {
                try {
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                    // returns the written bytes.
                    stream.close();
                } catch (IOException e) {
                    view.toastShow("\ube44\ud2b8\ub9f5 \ucc98\ub9ac\uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
                }
            }
        }

        // stream is always non-null here, since it is created before anything in the try block can
        // throw.
        popupActivityIntent.putExtra("bitmap", stream.toByteArray());

        //팝업 데이터 요청 타입을 팝업창으로 전달
        popupActivityIntent.putExtra("type", signType);

        //팀원 정보 요청시 팀원 정보를 팝업창으로 전달
        if (dataArray != null) {
            // This extra is left out when dataArray is null, so the popup must handle a missing
            // "data" extra.
            popupActivityIntent.putExtra("data", dataArray);
        }

        //팝업 엑티비티 실행
        ((VascularActivity) context).startActivityForResult(popupActivityIntent, 0);
    }
}
