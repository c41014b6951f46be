/*
 * Declares the speed-predictor contract. It has index-based and average speed queries, three
 * update overloads fed by raw size and time, a string, or a record with a map, and queries for
 * prediction and history result collections.
 */
package galvivik;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.ArrayList;
import java.util.Map;

public interface SpeedPredictorApi {
    float getSpeedAt(int index);

    float getAverageSpeed();

    ArrayList<String> getHistory(int index);

    float getLastSpeed();

    void update(long size, long time);

    void update(String str, Map<String, Integer> map);

    void update(ISpeedRecordOld record, Map<String, Integer> map);

    SpeedPredictorResultCollection getPredictResults();

    SpeedPredictorResultCollection getHistoryResults();
}
