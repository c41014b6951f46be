/*
 * A timer task that asks its owner's SpeedManager for the current speed on every run.
 */
package galvivik;

import java.util.TimerTask;

public final class PredictTask extends TimerTask {
    public final SpeedPredictor owner;

    public PredictTask(SpeedPredictor predictor) {
        this.owner = predictor;
    }

    @Override
    public final void run() {
        owner.manager.getSpeed();
    }
}
