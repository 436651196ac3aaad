/*
 * Decodes the NFC tag text held in NfcVOManager into an OffLineVO and hands it to the main offline
 * screen; it also has the same launch helper as the other offline presenters. checkData splits the
 * tag data on ";" into numbered segments, each read as label:value, and fills the given VO field
 * by field in segment order. A tag with ten or more segments is shown through view.initSet(vo),
 * and a shorter one through view.initSet(null).
 */
package com.beldatec.android.etriage.offline.presenter;

import android.content.Context;
import android.content.Intent;

import com.beldatec.android.etriage.R;
import com.beldatec.android.etriage.nfc.model.NfcVOManager;
import com.beldatec.android.etriage.offline.contract.OffLineMainContract;
import com.beldatec.android.etriage.offline.model.OffLineVO;
import com.beldatec.android.etriage.offline.view.OffLineMainActivity;

public class OffLineMainPresenter implements OffLineMainContract.Presenter{

    OffLineMainContract.View view;
    Context context;

    public OffLineMainPresenter(OffLineMainContract.View view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void checkData(OffLineVO offLineVO) {
        // When the tag id or tag data is null or empty, the method returns without calling the
        // view at all.
        if(NfcVOManager.getNfcVO().getTagId() != null && !NfcVOManager.getNfcVO().getTagId().equals("")){
            if(NfcVOManager.getNfcVO().getTagData() != null && !NfcVOManager.getNfcVO().getTagData().equals("")){

                String data = NfcVOManager.getNfcVO().getTagData();
                String tempData[] = data.split(";");

                // At least ten segments are needed because indices 2 through 9 are read below;
                // segments 0 and 1 are not used.
                if(tempData.length > 9) {
                    //C3
                    String firstCls = tempData[2].split(":")[1];
                    firstCls = firstCls.replace(";", "");
                    // Each segment must contain a colon; the text after the first colon is split
                    // on commas. Example: a value of "T,K1,K2" sets taggingTime to T, the first
                    // member key to K1 and the second key to K2, leaving the transfer key unset.
                    // Two fields are the minimum.
                    String[] firstCl = firstCls.split(",");

                    offLineVO.setTaggingTime(firstCl[0]);
                    offLineVO.setFirstClMemberKey(firstCl[1]);

                    if (firstCl.length > 2) {
                        offLineVO.setSeconClMemberKey(firstCl[2]);
                        if (firstCl.length > 3)
                            offLineVO.setTrnsfMemberKey(firstCl[3]);
                    }

                    //C4
                    String patients = tempData[3].split(":")[1];
                    patients = patients.replace(";", "");
                    String[] patient = patients.split(",");

                    // Four comma fields are required. The second is parsed with Integer.parseInt,
                    // so it must be a plain decimal integer.
                    offLineVO.setPatntNm(patient[0]);
                    offLineVO.setPatntAge(Integer.parseInt(patient[1]));
                    offLineVO.setPatntAgePrsmpAt(patient[2]);
                    offLineVO.setPatntSexdstnCode(patient[3]);

                    //C5
                    String cls = tempData[4].split(":")[1];
                    cls = cls.replace(";", "");
                    String[] clArr = cls.split(",");

                    // Three fields are mandatory; when more than three are present, the fourth and
                    // fifth are both read, so the optional part comes as a pair. The code in the
                    // first field also steers how segment C7 is read, which is why this segment
                    // must be parsed before it.
                    offLineVO.setFirstClCode(clArr[0]);
                    offLineVO.setFirstClResultCode(clArr[1]);
                    offLineVO.setFirstClDt(clArr[2]);

                    if (clArr.length > 3) {
                        offLineVO.setSeconClResultCode(clArr[3]);
                        offLineVO.setSeconClDt(clArr[4]);
                    }

                    //C6
                    String firstSoViauble = tempData[5].split(":")[1];
                    firstSoViauble = firstSoViauble.replace(";", "");

                    // A lone "-" marks the segment as empty and leaves those fields untouched.
                    // Otherwise it is a fixed-position string of at least 24 single characters,
                    // each copied as a one-character string to its own setter in order.
                    if (!firstSoViauble.equals("-")) {
                        offLineVO.setDeathAt(firstSoViauble.charAt(0) + "");
                        offLineVO.setDeathFactorCode(firstSoViauble.charAt(1) + "");
                        offLineVO.setBeingIncpctyCode(firstSoViauble.charAt(2) + "");
                        offLineVO.setEmrgncyAt(firstSoViauble.charAt(3) + "");
                        offLineVO.setEmgncyArductAt(firstSoViauble.charAt(4) + "");
                        offLineVO.setEmgncyRsprtnAt(firstSoViauble.charAt(5) + "");
                        offLineVO.setEmgncyHeartAbnrmlAt(firstSoViauble.charAt(6) + "");
                        offLineVO.setEmgncyBleedingAdjstImprtyAt(firstSoViauble.charAt(7) + "");
                        offLineVO.setEmgncyOpenBrstAbdmDamgAt(firstSoViauble.charAt(8) + "");
                        offLineVO.setEmgncySeriusHeadDamgAt(firstSoViauble.charAt(9) + "");
                        offLineVO.setEmgncyShockAt(firstSoViauble.charAt(10) + "");
                        offLineVO.setEmgncyArductBurnAt(firstSoViauble.charAt(11) + "");
                        offLineVO.setEmgncyIseOvchrgAbnrmlAt(firstSoViauble.charAt(12) + "");
                        offLineVO.setEmgncyAt(firstSoViauble.charAt(13) + "");
                        offLineVO.setEmgncySpineDamgAt(firstSoViauble.charAt(14) + "");
                        offLineVO.setEmgncyMlttdMainFracAt(firstSoViauble.charAt(15) + "");
                        offLineVO.setEmgncySrsillBurnAt(firstSoViauble.charAt(16) + "");
                        offLineVO.setEmgncySimplHeadDamgAt(firstSoViauble.charAt(17) + "");
                        offLineVO.setNonEmgncyAt(firstSoViauble.charAt(18) + "");
                        offLineVO.setNonEmgncySimplFracAt(firstSoViauble.charAt(19) + "");
                        offLineVO.setNonEmgncyCrdtAt(firstSoViauble.charAt(20) + "");
                        offLineVO.setNonEmgncyDamgAt(firstSoViauble.charAt(21) + "");
                        offLineVO.setNonEmgncyBurnAt(firstSoViauble.charAt(22) + "");
                        offLineVO.setNonEmgncyMentalQuesAt(firstSoViauble.charAt(23) + "");
                    }

                    //C7
                    String biology = tempData[6].split(":")[1];
                    biology = biology.replace(";", "");

                    // The setters filled depend on getFirstClCode from C5. "2" reads six
                    // characters into the Stt fields, "4" reads seven into the Jsts fields, and
                    // any other code skips the segment.
                    if (!biology.equals("-")) {
                        if (offLineVO.getFirstClCode().equals("2")) {
                            //StartVO
                            offLineVO.setSttWalkingAt(biology.charAt(0) + "");
                            offLineVO.setSttRsprtnAt(biology.charAt(1) + "");
                            offLineVO.setSttRsprtnCode(biology.charAt(2) + "");
                            offLineVO.setSttArductOpnRsprtnCode(biology.charAt(3) + "");
                            offLineVO.setSttRadsPulsCode(biology.charAt(4) + "");
                            offLineVO.setSttBloodAt(biology.charAt(5) + "");
                        } else if (offLineVO.getFirstClCode().equals("4")) {
                            //JumpStartVO
                            offLineVO.setJstsWalkingAt(biology.charAt(0) + "");
                            offLineVO.setJstsSpntnRsprtnAt(biology.charAt(1) + "");
                            offLineVO.setJstsRsprtnRtrvlAt(biology.charAt(2) + "");
                            offLineVO.setJstsArductMntncAt(biology.charAt(3) + "");
                            offLineVO.setJstsPulsAt(biology.charAt(4) + "");
                            offLineVO.setJstsNervSmEvlCode(biology.charAt(5) + "");
                            offLineVO.setJstsStrctRsprtnCode(biology.charAt(6) + "");
                        }
                    }

                    //C8_10 salt
                    String salt = tempData[7].split(":")[1];
                    salt = salt.replace(";", "");

                    // Eight fixed-position characters, or "-" for none.
                    if (!salt.equals("-")) {
                        offLineVO.setSasOneStepCode(salt.charAt(0) + "");
                        offLineVO.setSasRsprtnAt(salt.charAt(1) + "");
                        offLineVO.setSasCmmndReaprAt(salt.charAt(2) + "");
                        offLineVO.setSasPulsAt(salt.charAt(3) + "");
                        offLineVO.setSasRsprtnDffcltyAt(salt.charAt(4) + "");
                        offLineVO.setSasBleedingAdjstAt(salt.charAt(5) + "");
                        offLineVO.setSasSlightInjAt(salt.charAt(6) + "");
                        offLineVO.setSasBeingPosblAt(salt.charAt(7) + "");
                    }

                    //C8_11 rts
                    String rts = tempData[8].split(":")[1];
                    rts = rts.replace(";", "");

                    // The layout is three single characters, then the middle total up to the last
                    // comma, then three single characters, then the last score to the end.
                    // Example: "44514,44412" gives codes 4, 4 and 5, a middle total of 14, then
                    // codes 4, 4 and 4 and a last score of 12. Both numbers go through
                    // Integer.parseInt and may have any number of digits.
                    if (!rts.equals("-")) {
                        offLineVO.setRttPplOpenScoreCode(rts.charAt(0) + "");
                        offLineVO.setRttMxmmLangRespnsCode(rts.charAt(1) + "");
                        offLineVO.setRttMxmmSportsRespnsCode(rts.charAt(2) + "");
                        offLineVO.setRttMiddleTotal(Integer.parseInt(rts.substring(3, rts.lastIndexOf(","))));
                        int lastIdx = rts.lastIndexOf(",") + 1;
                        offLineVO.setRttGcsScoreCode(rts.charAt(lastIdx) + "");
                        ++lastIdx;
                        offLineVO.setRttSyniBrssrCode(rts.charAt(lastIdx) + "");
                        ++lastIdx;
                        offLineVO.setRttMntbyRsprtnCoCode(rts.charAt(lastIdx) + "");
                        ++lastIdx;
                        offLineVO.setRttLastScore(Integer.parseInt(rts.substring(lastIdx)));
                    }

                    //C9
                    String trnsf = tempData[9].split(":")[1];
                    trnsf = trnsf.replace(";", "");

                    // A first field of "1" needs a numeric hospital id in the second field and
                    // takes an optional car name from the third, stored as "" when absent. Any
                    // other first field takes its reason code from the fourth field, so such a
                    // segment carries at least four comma fields, the middle two not read here.
                    if (!trnsf.equals("-")) {
                        String[] tranArr = trnsf.split(",");
                        offLineVO.setTrnsfSeCode(tranArr[0]);

                        if (tranArr[0].equals("1")) {
                            offLineVO.setTrnsfPrearngeHsptlId(Integer.parseInt(tranArr[1]));

                            if (tranArr.length > 2) {
                                offLineVO.setTrnsfCarNm(tranArr[2]);
                            } else {
                                offLineVO.setTrnsfCarNm("");
                            }
                        } else {
                            offLineVO.setUnTrnsfPrvonshSeCode(tranArr[3]);
                        }
                    }

                    // The VO passed in is filled in place, and that same object is handed to the
                    // view.
                    view.initSet(offLineVO);
                }else{
                    view.initSet(null);
                }
            }
        }
    }

    @Override
    public void moveIntent(Class cls, String type, String data) {
        // Same flow as in the login presenter: an empty type starts the activity with the forward
        // slide animation. Any other type adds type and data extras and waits for a result under
        // request code 0. The casts require the context to be an OffLineMainActivity.
        Intent intent = new Intent(context, cls);
        if(type.equals("")){
            context.startActivity(intent);
            ((OffLineMainActivity) context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        }else{
            intent.putExtra("type", type);
            intent.putExtra("data", data);
            ((OffLineMainActivity) context).startActivityForResult(intent, 0);
        }
    }
}
