package galvivik;

// Interface representing the speed management functionality
public interface SpeedManager {

    /**
     * SpeedPredictor obtains its instance reflectively through a static getInstance.
     */
    void start();

    void stop();

    void reset();

    double getSpeed();

    void sampleSpeed();

    double getAverageSpeedValue();
}
