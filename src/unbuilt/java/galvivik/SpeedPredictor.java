/*
 * Adapts a SpeedManager singleton, which it gets by reflection, to the SpeedPredictorApi
 * interface. Averages come from the manager, and timed updates trigger a speed sample. The
 * remaining query methods return fixed values.
 */
package galvivik;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public final class SpeedPredictor implements SpeedPredictorApi {

    public SpeedManager manager = null;
    public Timer timer;

    /**
     * The manager class is looked up by name, and its static getInstance is called with a null
     * receiver. A missing class becomes IllegalStateException. Reflective errors propagate, and an
     * instance that is not a SpeedManager throws ClassCastException.
     */
    public SpeedPredictor() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = null;
        try {
            cls = Class.forName("com.bytedance.vcloud.iesnetworkpredictnative.NetworkSpeedManager");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }

        Method method = cls.getMethod("getInstance");
        manager = (SpeedManager) method.invoke(null);
    }

    @Override
    public final float getSpeedAt(int index) {
        // Every index gives the manager's current average, narrowed to float.
        return (float) manager.getAverageSpeedValue();
    }

    @Override
    public final ArrayList<String> getHistory(int index) {
        return null;
    }

    @Override
    public final float getLastSpeed() {
        return -1;
    }

    @Override
    public final SpeedPredictorResultCollection getPredictResults() {
        return null;
    }

    @Override
    public final SpeedPredictorResultCollection getHistoryResults() {
        return null;
    }

    @Override
    public void update(ISpeedRecordOld record, Map<String, Integer> map) {
    }


    @Override
    public final float getAverageSpeed() {
        // Delegates to getSpeedAt, so the result equals the manager's average.
        return this.getSpeedAt(0);
    }

    @Override
    public void update(String str, Map<String, Integer> map) {
    }

    @Override
    public void update(long size, long time) {
        // A time of zero or less is skipped without sampling; otherwise the manager samples a
        // speed.
        if (time <= 0) {
            return;
        }
        manager.sampleSpeed();
    }
}
