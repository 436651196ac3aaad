/*
 * Holds one process-wide LoginVO in a static field; it is created empty on first access and can be
 * replaced through setLoginVO.
 */
package com.beldatec.android.etriage.online.login.model;

import com.beldatec.android.etriage.online.login.model.service.LoginVO;

public class LoginVOManager {

    static LoginVO loginVO;

    public static LoginVO getLoginVO() {
        if(loginVO == null){
            loginVO = new LoginVO();
        }
        return loginVO;
    }

    public static void setLoginVO(LoginVO loginVO) {
        LoginVOManager.loginVO = loginVO;
    }
}
