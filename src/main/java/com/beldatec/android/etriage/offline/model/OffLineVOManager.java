/*
 * Keeps one OffLineVO and one OffLineTriageVO in static fields shared by every caller in the
 * process, and each get creates its instance lazily.
 */
package com.beldatec.android.etriage.offline.model;

/**----------------------------
 * OffLineVOManager
 * 오프라인 데이터 관리
 * -------------------------------*/
public class OffLineVOManager {

        /**
         * Package-private, so code in the same package that reads this field directly bypasses the
         * lazy creation and can see null.
         */
        static  OffLineVO offLineVO;
        static  OffLineTriageVO offLineTriageVO;

        /**
         * offLineVO 데이터 반환
         */
        public static OffLineVO getOffLineVO() {
                // Calling setOffLineVO(null) makes the next call return a fresh, empty instance.
                if(offLineVO == null) offLineVO = new OffLineVO();
                return offLineVO;
        }

        /**
         * offline 데이터 대입
         */
        public static void setOffLineVO(OffLineVO offLineVO) {
                // References returned by earlier get calls still point to the previous instance.
                OffLineVOManager.offLineVO = offLineVO;
        }

        /**
         * offLineTriageVO 데이터 반환
         */
        public static OffLineTriageVO getOffLineTriageVO() {
                if(offLineTriageVO == null) offLineTriageVO = new OffLineTriageVO();
                return offLineTriageVO;
        }

        /**
         * offline 데이터 대입
         */
        public static void setOffLineTriageVO(OffLineTriageVO offLineTriageVO) {
                OffLineVOManager.offLineTriageVO = offLineTriageVO;
        }
}
