/*
 * Lazily creates one shared DeviceVO; every getDeviceVO caller receives that same mutable
 * instance.
 */
package com.beldatec.android.etriage.online.setting.device;

public class DeviceVOManager {
    static DeviceVO deviceVO;

    public static DeviceVO getDeviceVO() {
        if (deviceVO == null) {
            deviceVO = new DeviceVO();
        }
        return deviceVO;
    }
}
