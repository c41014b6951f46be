/*
 * Declares a speed record that holds only start and end times.
 */
package galvivik;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public final class SpeedRecord implements ISpeedRecordOld {

    public long startTime;
    public long endTime;

}
